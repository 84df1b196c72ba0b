// Stand-in for blankj utilcode's ThreadUtils, with only the members the code calls.
// Kept as a stand-in: the served utilcodex 1.31.1 comes whole, and its toasts' text can't be read (Utils.java).
package com.blankj.utilcode.util;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class ThreadUtils {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static ExecutorService pool;

    private ThreadUtils() {}

    /** Runs now when on the main thread, else posts to it. */
    public static void runOnUiThread(Runnable runnable) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            MAIN.post(runnable);
        }
    }

    public static void runOnUiThreadDelayed(Runnable runnable, long delayMillis) {
        MAIN.postDelayed(runnable, delayMillis);
    }

    /** A shared pool for background work. */
    public static synchronized ExecutorService getCachedPool() {
        if (pool == null) {
            pool = Executors.newCachedThreadPool();
        }
        return pool;
    }
}
