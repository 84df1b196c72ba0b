// Stand-in for blankj utilcode's ColorUtils (obfuscated build, class g_2), with only the member the
// code calls.
package com.blankj.utilcode.util;

import androidx.core.content.ContextCompat;

public final class g_2 {
    private g_2() {}

    /** The colour of a colour resource. */
    public static int a(int colorRes) {
        return ContextCompat.getColor(Utils.getApp(), colorRes);
    }
}
