// Stand-in for blankj utilcode's StringUtils under another obfuscated name (f0), with only the
// member the code calls.
package com.blankj.utilcode.util;

public final class f0 {
    private f0() {}

    /** True for null or "". */
    public static boolean e(CharSequence s) {
        return StringUtils.e(s);
    }
}
