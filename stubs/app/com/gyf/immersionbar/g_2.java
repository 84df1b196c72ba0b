// Stand-in for ImmersionBar (com.gyf.immersionbar, obfuscated build, class g_2): the chain of bar
// settings the code calls, applied to the activity's window by C().
package com.gyf.immersionbar;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.core.content.ContextCompat;

import com.evtevex.utils.widget.StatusBarTool;

public final class g_2 {
    private final Activity activity;
    private boolean fitsSystemWindows;
    private boolean keyboardEnable;
    private int navigationBarColor;
    private int statusBarColor;
    private boolean darkFont;
    private boolean transparentStatus, transparentNavigation;

    private g_2(Activity activity) {
        this.activity = activity;
    }

    public static g_2 o0(Activity activity) {
        return new g_2(activity);
    }

    /** Whether the content keeps clear of the bars. */
    public g_2 i(boolean fits) {
        fitsSystemWindows = fits;
        return this;
    }

    /** Whether the content resizes for the keyboard. */
    public g_2 M(boolean enable) {
        keyboardEnable = enable;
        return this;
    }

    /** The navigation bar's colour resource. */
    public g_2 K(int colorRes) {
        navigationBarColor = colorRes;
        return this;
    }

    /** The status bar's colour resource. */
    public g_2 c0(int colorRes) {
        statusBarColor = colorRes;
        return this;
    }

    /** Dark status-bar icons. */
    public g_2 e0(boolean dark) {
        darkFont = dark;
        return this;
    }

    /** transparentStatusBar: the content goes under the status bar. */
    public g_2 k0() {
        transparentStatus = true;
        return this;
    }

    /** transparentNavigationBar */
    public g_2 l0() {
        transparentNavigation = true;
        return this;
    }

    public void C() {
        Window window = activity.getWindow();
        window.setStatusBarColor(ContextCompat.getColor(activity, statusBarColor));
        window.setNavigationBarColor(ContextCompat.getColor(activity, navigationBarColor));
        if (keyboardEnable) window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        activity.findViewById(android.R.id.content).setFitsSystemWindows(fitsSystemWindows);
        StatusBarTool.INSTANCE.setStatusBarDarkTheme(activity, darkFont);
        if (transparentNavigation) window.setNavigationBarColor(Color.TRANSPARENT);
        if (transparentStatus) {
            window.setStatusBarColor(Color.TRANSPARENT);
            window.getDecorView().setSystemUiVisibility(window.getDecorView().getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        }
    }
}
