// Stand-in for blankj utilcode's SizeUtils, with only the member the code calls.
// Kept as a stand-in: the served utilcodex 1.31.1 comes whole, and its toasts' text can't be read (Utils.java).
package com.blankj.utilcode.util;

import android.content.res.Resources;

public final class SizeUtils {
    private SizeUtils() {}

    /** dp to px. */
    public static int dp2px(float dp) {
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }
}
