// Stand-in for blankj utilcode's ToastUtils (obfuscated build), with only the members the code calls.
package com.blankj.utilcode.util;

import android.widget.Toast;

public final class ToastUtils {
    private ToastUtils() {}

    /** Shows text in a short Toast, on the main thread. */
    public static void E(CharSequence text) {
        ThreadUtils.runOnUiThread(() -> Toast.makeText(Utils.getApp(), text, Toast.LENGTH_SHORT).show());
    }

    /** The same short Toast (the builds' other names for it). */
    public static void C(CharSequence text) {
        E(text);
    }

    public static void F(CharSequence text) {
        E(text);
    }

    /** Same as E. */
    public static void B(CharSequence text) {
        E(text);
    }

    /** Same as E. */
    public static void showShort(CharSequence text) {
        E(text);
    }
}
