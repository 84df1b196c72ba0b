package com.evtevex.utils.util

import android.os.SystemClock

object CheckUtil {
    private var lastClick = 0L

    /** Records the click; true when it came within 500 ms of the one before. */
    fun checkFastClick(): Boolean {
        val now = SystemClock.elapsedRealtime()
        return (now - lastClick < 500).also { lastClick = now }
    }
}
