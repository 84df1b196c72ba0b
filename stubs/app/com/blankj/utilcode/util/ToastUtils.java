// Stand-in for blankj utilcode's ToastUtils, with only the member the code calls.
// The served utilcodex 1.31.1 shows its own toast view, whose text can't be read (see Utils.java).
package com.blankj.utilcode.util;

import android.widget.Toast;

public final class ToastUtils {
    private ToastUtils() {}

    /** Shows text in a short Toast, on the main thread. */
    public static void showShort(CharSequence text) {
        ThreadUtils.runOnUiThread(() -> Toast.makeText(Utils.getApp(), text, Toast.LENGTH_SHORT).show());
    }
}
