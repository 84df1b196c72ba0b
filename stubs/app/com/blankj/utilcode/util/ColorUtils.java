// Stand-in for blankj utilcode's ColorUtils, with only the member the code calls.
// Kept as a stand-in: the served utilcodex 1.31.1 comes whole, and its toasts' text can't be read (Utils.java).
package com.blankj.utilcode.util;

import androidx.core.content.ContextCompat;

public final class ColorUtils {
    private ColorUtils() {}

    /** The colour of a colour resource. */
    public static int getColor(int colorRes) {
        return ContextCompat.getColor(Utils.getApp(), colorRes);
    }
}
