// Stand-in for blankj utilcode's SPUtils under its obfuscated name (class a0_2): the same store as
// SPUtils, with only the members the code calls.
package com.blankj.utilcode.util;

public final class a0_2 {
    private static final a0_2 INSTANCE = new a0_2();

    private a0_2() {}

    public static a0_2 c() {
        return INSTANCE;
    }

    /** Stores a string under key. */
    public void q(String key, String value) {
        SPUtils.getInstance().put(key, value);
    }

    /** The int under key, or -1 when unset. */
    public int f(String key) {
        return SPUtils.getInstance().f(key);
    }
}
