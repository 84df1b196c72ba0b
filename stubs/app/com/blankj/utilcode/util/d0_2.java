// Stand-in for blankj utilcode's SizeUtils (obfuscated build, class d0_2), with only the member the
// code calls.
package com.blankj.utilcode.util;

import android.content.res.Resources;

public final class d0_2 {
    private d0_2() {}

    /** dp to px. */
    public static int a(float dp) {
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }
}
