// Stand-in for blankj utilcode's StringUtils under another obfuscated name (g0_2), with only the
// member the code calls.
package com.blankj.utilcode.util;

public final class g0_2 {
    private g0_2() {}

    /** True for null or "". */
    public static boolean e(CharSequence s) {
        return StringUtils.e(s);
    }
}
