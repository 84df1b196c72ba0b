// Stand-in for blankj utilcode's string checks (obfuscated build, class f0_2): empty, blank and
// equality checks, with only the members the code calls.
package com.blankj.utilcode.util;

public final class f0_2 {
    private f0_2() {}

    /** True when both are null or have the same characters. */
    public static boolean a(CharSequence s1, CharSequence s2) {
        if (s1 == s2) {
            return true;
        }
        if (s1 == null || s2 == null || s1.length() != s2.length()) {
            return false;
        }
        return s1.toString().contentEquals(s2);
    }

    /** True for null or "". */
    public static boolean e(CharSequence s) {
        return s == null || s.length() == 0;
    }

    /** True for null, "" or whitespace only. */
    public static boolean g(String s) {
        return s == null || s.trim().isEmpty();
    }
}
