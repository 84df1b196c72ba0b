// Stand-in for blankj utilcode's Utils: holds the Application that the other stand-ins read.
// The served utilcodex 1.31.1 passes aapt 1 and compiles here, but its ToastUtils.showShort puts the
// text in a toast view of its own and not in the toast's text, so the toasts that the tests and the
// start command read come back empty; the package comes whole, so all of utilcode stays stand-ins
// under its real names.
package com.blankj.utilcode.util;

import android.app.Application;

public final class Utils {
    private static Application app;

    private Utils() {}

    public static void init(Application application) {
        app = application;
    }

    public static Application getApp() {
        // Null before init here; utilcode finds the app by reflection.
        return app;
    }
}
