// Stand-in for blankj utilcode's ActivityUtils (obfuscated build, class a), with only the member the
// code calls.
package com.blankj.utilcode.util;

import android.app.Activity;
import android.content.Intent;

public final class a {
    private a() {}

    /** Starts the activity from the application context. */
    public static void v(Class<? extends Activity> clz) {
        Intent intent = new Intent(Utils.getApp(), clz);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Utils.getApp().startActivity(intent);
    }
}
