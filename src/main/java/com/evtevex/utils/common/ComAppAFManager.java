/*
 * Singleton facade that answers the current activity by asking FProcessUtil for its top activity;
 * it keeps no state of its own.
 */
package com.evtevex.utils.common;

import android.app.Activity;

import com.evtevex.utils.util.FProcessUtil;

/** The app's activity stack, as FProcessUtil keeps it. */
public final class ComAppAFManager {
    private static final ComAppAFManager INSTANCE = new ComAppAFManager();

    public static ComAppAFManager getInstance() {
        return INSTANCE;
    }

    public Activity currentActivity() {
        return FProcessUtil.INSTANCE.getTopActivity();
    }
}
