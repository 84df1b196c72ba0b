// Stand-in for blankj utilcode's Utils under an obfuscated name (j0_2), with only the member the
// code calls.
package com.blankj.utilcode.util;

import android.app.Application;

public final class j0_2 {
    private j0_2() {}

    /** The app. */
    public static Application a() {
        return Utils.getApp();
    }
}
