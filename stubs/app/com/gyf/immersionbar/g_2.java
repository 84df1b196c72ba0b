// Stand-in for ImmersionBar (com.geyifeng.immersionbar, obfuscated build, class g_2): the status and
// navigation bars of an activity's window, set with Android's API when C() applies them. Only the
// members the code calls.
package com.gyf.immersionbar;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.view.Window;

import androidx.core.content.ContextCompat;

public final class g_2 {
    private final Activity activity;
    private boolean fits, darkFont, fullScreen, transparentStatus, transparentNavigation;
    private int statusColor = Color.BLACK, navigationColor = Color.BLACK;

    private g_2(Activity activity) {
        this.activity = activity;
    }

    /** with(activity) */
    public static g_2 o0(Activity activity) {
        return new g_2(activity);
    }

    /** fitsSystemWindows */
    public g_2 i(boolean fits) {
        this.fits = fits;
        return this;
    }

    /** statusBarDarkFont */
    public g_2 M(boolean dark) {
        darkFont = dark;
        return this;
    }

    /** navigationBarColor, a colour resource */
    public g_2 K(int colorRes) {
        navigationColor = ContextCompat.getColor(activity, colorRes);
        return this;
    }

    /** statusBarColor, a colour resource */
    public g_2 c0(int colorRes) {
        statusColor = ContextCompat.getColor(activity, colorRes);
        return this;
    }

    /** fullScreen: hides the bars */
    public g_2 e0(boolean full) {
        fullScreen = full;
        return this;
    }

    /** transparentStatusBar: the content goes under the status bar */
    public g_2 k0() {
        transparentStatus = true;
        return this;
    }

    /** transparentNavigationBar */
    public g_2 l0() {
        transparentNavigation = true;
        return this;
    }

    /** init: applies the settings to the window */
    public void C() {
        Window window = activity.getWindow();
        window.setStatusBarColor(transparentStatus ? Color.TRANSPARENT : statusColor);
        window.setNavigationBarColor(transparentNavigation ? Color.TRANSPARENT : navigationColor);
        int flags = darkFont ? View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR : 0;
        if (transparentStatus) flags |= View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
        if (fullScreen) flags |= View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION;
        window.getDecorView().setSystemUiVisibility(flags);
        View content = activity.findViewById(android.R.id.content);
        content.setFitsSystemWindows(fits);
    }
}
