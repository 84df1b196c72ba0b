// Stand-in for blankj utilcode's StringUtils: empty, blank and equality checks and string
// resources, with only the members the code calls.
// Kept as a stand-in: the served utilcodex 1.31.1 comes whole, and its toasts' text can't be read (Utils.java).
package com.blankj.utilcode.util;

public final class StringUtils {
    private StringUtils() {}

    /** True for null or "". */
    public static boolean isEmpty(CharSequence s) {
        return s == null || s.length() == 0;
    }

    /** True for null, "" or whitespace only. */
    public static boolean isTrimEmpty(String s) {
        return s == null || s.trim().isEmpty();
    }

    /** True when both are null or have the same characters. */
    public static boolean equals(CharSequence s1, CharSequence s2) {
        if (s1 == s2) {
            return true;
        }
        if (s1 == null || s2 == null || s1.length() != s2.length()) {
            return false;
        }
        return s1.toString().contentEquals(s2);
    }

    /** The string, or "" for null (callers pass it on where null is not allowed). */
    public static String null2Length0(String s) {
        return s == null ? "" : s;
    }

    /** The string resource. */
    public static String getString(int resId) {
        return Utils.getApp().getString(resId);
    }

    /** The string resource formatted with args. */
    public static String getString(int resId, Object... args) {
        return Utils.getApp().getString(resId, args);
    }
}
