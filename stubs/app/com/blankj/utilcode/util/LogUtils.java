// Stand-in for blankj utilcode's LogUtils, with only the member the code calls.
// Kept as a stand-in: the served utilcodex 1.31.1 comes whole, and its toasts' text can't be read (Utils.java).
package com.blankj.utilcode.util;

import android.util.Log;

import java.util.Arrays;

public final class LogUtils {
    private LogUtils() {}

    /** Logs the contents under tag (debug level), arrays shown element by element. */
    public static void dTag(String tag, Object... contents) {
        StringBuilder sb = new StringBuilder();
        if (contents == null) {
            sb.append("null");
        } else {
            for (Object o : contents) {
                if (sb.length() > 0) {
                    sb.append(' ');
                }
                sb.append(o instanceof Object[] ? Arrays.deepToString((Object[]) o) : String.valueOf(o));
            }
        }
        // Plain Log.d; utilcode adds borders and call-site headers.
        Log.d(tag, sb.toString());
    }
}
