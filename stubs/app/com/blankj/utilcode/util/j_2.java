// Stand-in for a blankj utilcode string helper (obfuscated build, class j_2), with only the member
// the code calls.
package com.blankj.utilcode.util;

public final class j_2 {
    private j_2() {}

    /** The string, or "" for null (callers pass it on where null is not allowed). */
    public static String c(String s) {
        return s == null ? "" : s;
    }
}
