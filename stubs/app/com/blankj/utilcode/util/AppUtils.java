// Stand-in for blankj utilcode's AppUtils, with only the members the code calls.
// Kept as a stand-in: the served utilcodex 1.31.1 comes whole, and its toasts' text can't be read (Utils.java).
package com.blankj.utilcode.util;

import android.app.Application;

public final class AppUtils {
    private AppUtils() {}

    /** The app's package name. */
    public static String getAppPackageName() {
        return Utils.getApp().getPackageName();
    }

    /** The app's name (its application label). */
    public static String getAppName() {
        Application app = Utils.getApp();
        return app.getApplicationInfo().loadLabel(app.getPackageManager()).toString();
    }
}
