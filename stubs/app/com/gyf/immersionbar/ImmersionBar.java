// Stand-in for ImmersionBar (com.gyf.immersionbar), under its real names: the chain of bar
// settings the code calls, applied to the activity's window by init().
package com.gyf.immersionbar;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.core.content.ContextCompat;

import com.evtevex.utils.widget.StatusBarTool;

public final class ImmersionBar {
    private final Activity activity;
    private boolean fitsSystemWindows;
    private boolean keyboardEnable;
    private int navigationBarColor;
    private int statusBarColor;
    private boolean darkFont;
    private boolean transparentStatus, transparentNavigation;

    private ImmersionBar(Activity activity) {
        this.activity = activity;
    }

    public static ImmersionBar with(Activity activity) {
        return new ImmersionBar(activity);
    }

    /** Whether the content keeps clear of the bars. */
    public ImmersionBar fitsSystemWindows(boolean fits) {
        fitsSystemWindows = fits;
        return this;
    }

    /** Whether the content resizes for the keyboard. */
    public ImmersionBar keyboardEnable(boolean enable) {
        keyboardEnable = enable;
        return this;
    }

    /** The navigation bar's colour resource. */
    public ImmersionBar navigationBarColor(int colorRes) {
        navigationBarColor = colorRes;
        return this;
    }

    /** The status bar's colour resource. */
    public ImmersionBar statusBarColor(int colorRes) {
        statusBarColor = colorRes;
        return this;
    }

    /** Dark status-bar icons. */
    public ImmersionBar statusBarDarkFont(boolean dark) {
        darkFont = dark;
        return this;
    }

    /** The content goes under the status bar. */
    public ImmersionBar transparentStatusBar() {
        transparentStatus = true;
        return this;
    }

    public ImmersionBar transparentNavigationBar() {
        transparentNavigation = true;
        return this;
    }

    public void init() {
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
