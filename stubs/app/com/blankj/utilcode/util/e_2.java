// Stand-in for blankj utilcode's BarUtils (obfuscated build, class e_2), with only the member the
// code calls.
package com.blankj.utilcode.util;

import android.content.res.Resources;

public final class e_2 {
    private e_2() {}

    /** The status bar's height in px. */
    public static int e() {
        Resources res = Resources.getSystem();
        int id = res.getIdentifier("status_bar_height", "dimen", "android");
        return id == 0 ? 0 : res.getDimensionPixelSize(id);
    }
}
