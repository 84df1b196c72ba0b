// Stand-in for blankj utilcode's AppUtils (called by its real name), with only the member the code
// calls.
package com.blankj.utilcode.util;

public final class AppUtils {
    private AppUtils() {}

    /** The app's package name. */
    public static String getAppPackageName() {
        return Utils.getApp().getPackageName();
    }
}
