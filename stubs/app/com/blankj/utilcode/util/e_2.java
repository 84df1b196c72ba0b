// Stand-in for blankj utilcode's BarUtils (obfuscated build, class e_2), with only the members the
// code calls.
package com.blankj.utilcode.util;

import android.app.Activity;
import android.content.res.Resources;
import android.view.View;

public final class e_2 {
    private e_2() {}

    /** Colours the status bar; isDecor lays the content under it too. */
    public static void f(Activity activity, int color, boolean isDecor) {
        activity.getWindow().setStatusBarColor(color);
        if (isDecor) {
            activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        }
    }

    /** The status bar's height in px. */
    public static int e() {
        Resources res = Resources.getSystem();
        int id = res.getIdentifier("status_bar_height", "dimen", "android");
        return id == 0 ? 0 : res.getDimensionPixelSize(id);
    }
}
