// Stand-in for blankj utilcode's ActivityUtils, with only the members the code calls; the open
// activities come from FProcessUtil.
// Kept as a stand-in: the served utilcodex 1.31.1 comes whole, and its toasts' text can't be read (Utils.java).
package com.blankj.utilcode.util;

import android.app.Activity;
import android.content.Intent;

import com.evtevex.utils.util.FProcessUtil;

import java.util.ArrayList;

public final class ActivityUtils {
    private ActivityUtils() {}

    /** Starts the activity from the application context. */
    public static void startActivity(Class<? extends Activity> clz) {
        Intent intent = new Intent(Utils.getApp(), clz);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Utils.getApp().startActivity(intent);
    }

    /** The top activity, or null when none is open. */
    public static Activity getTopActivity() {
        return FProcessUtil.INSTANCE.getTopActivity();
    }

    /** Finishes every open activity of the class. */
    public static void finishActivity(Class<? extends Activity> clz) {
        for (Activity activity : new ArrayList<>(FProcessUtil.INSTANCE.getActivities())) {
            if (activity.getClass().equals(clz)) {
                activity.finish();
            }
        }
    }

    /** Whether the context's activity is alive (not finishing or destroyed); true for other contexts. */
    public static boolean isActivityAlive(android.content.Context context) {
        while (context instanceof android.content.ContextWrapper && !(context instanceof Activity)) {
            context = ((android.content.ContextWrapper) context).getBaseContext();
        }
        // True for a context with no activity behind it; utilcode's gives false there.
        return !(context instanceof Activity) || (!((Activity) context).isFinishing() && !((Activity) context).isDestroyed());
    }
}
