// Stand-in for blankj utilcode's BarUtils, with only the members the code calls.
// Kept as a stand-in: the served utilcodex 1.31.1 comes whole, and its toasts' text can't be read (Utils.java).
package com.blankj.utilcode.util;

import android.app.Activity;
import android.content.res.Resources;
import android.view.View;

public final class BarUtils {
    private BarUtils() {}

    /** Colours the status bar; isDecor lays the content under it too. */
    public static void setStatusBarColor(Activity activity, int color, boolean isDecor) {
        // Returns nothing here; utilcode returns the fake status bar view it adds.
        activity.getWindow().setStatusBarColor(color);
        if (isDecor) {
            activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        }
    }

    /** The status bar's height in px. */
    public static int getStatusBarHeight() {
        Resources res = Resources.getSystem();
        int id = res.getIdentifier("status_bar_height", "dimen", "android");
        return id == 0 ? 0 : res.getDimensionPixelSize(id);
    }
}
