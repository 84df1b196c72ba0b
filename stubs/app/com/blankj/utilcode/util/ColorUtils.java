// Stand-in for blankj utilcode's ColorUtils, with only the member the code calls.
package com.blankj.utilcode.util;

import androidx.core.content.ContextCompat;

public final class ColorUtils {
    private ColorUtils() {}

    /** The colour of a colour resource. */
    public static int getColor(int colorRes) {
        return ContextCompat.getColor(Utils.getApp(), colorRes);
    }
}
