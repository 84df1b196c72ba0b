package com.evtevex.utils.util

import android.util.Log

/** The app's log. */
object L {
    @JvmStatic
    fun d(msg: String) {
        Log.d("meet", msg)
    }
}
