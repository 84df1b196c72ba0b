// Stand-in for blankj utilcode's AppUtils (obfuscated build, class d), with only the member the code
// calls.
package com.blankj.utilcode.util;

import android.app.Application;

public final class d {
    private d() {}

    /** The app's name (its application label). */
    public static String a() {
        Application app = Utils.getApp();
        return app.getApplicationInfo().loadLabel(app.getPackageManager()).toString();
    }
}
