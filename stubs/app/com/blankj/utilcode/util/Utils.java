// Stand-in for blankj utilcode's Utils (the obfuscated build the code was written against can't be
// had): holds the Application that the other stand-ins read.
package com.blankj.utilcode.util;

import android.app.Application;

public final class Utils {
    private static Application app;

    private Utils() {}

    public static void init(Application application) {
        app = application;
    }

    public static Application getApp() {
        return app;
    }
}
