package com.evtevex.utils.util

import android.os.SystemClock

/** Guards against double taps. */
object CheckUtil {
    private var lastClick = 0L

    /** True when this tap follows the last one within half a second. */
    fun checkFastClick(): Boolean {
        val now = SystemClock.elapsedRealtime()
        val fast = now - lastClick < 500
        lastClick = now
        return fast
    }
}
