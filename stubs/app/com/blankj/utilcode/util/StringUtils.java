// Stand-in for blankj utilcode's StringUtils (obfuscated build): empty/blank checks and string
// resources, with only the members the code calls.
package com.blankj.utilcode.util;

public final class StringUtils {
    private StringUtils() {}

    /** True for null or "". */
    public static boolean e(CharSequence s) {
        return s == null || s.length() == 0;
    }

    /** Same as e. */
    public static boolean isEmpty(CharSequence s) {
        return e(s);
    }

    /** True for null, "" or whitespace only. */
    public static boolean g(String s) {
        return s == null || s.trim().isEmpty();
    }

    /** The string resource. */
    public static String c(int resId) {
        return Utils.getApp().getString(resId);
    }

    /** The string resource formatted with args. */
    public static String d(int resId, Object... args) {
        return Utils.getApp().getString(resId, args);
    }
}
