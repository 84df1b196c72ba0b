// Stand-in for blankj utilcode's string checks under a second obfuscated name (g0_2): hands on to f0_2.
package com.blankj.utilcode.util;

public final class g0_2 {
    private g0_2() {}

    public static boolean a(CharSequence s1, CharSequence s2) {
        return f0_2.a(s1, s2);
    }

    public static boolean e(CharSequence s) {
        return f0_2.e(s);
    }
}
