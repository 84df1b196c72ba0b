package com.evtevex.utils.util

import android.util.Log

/** The app's log. */
object L {
    @JvmStatic
    fun d(msg: String) {
        // Everything logged through d goes under the tag "meet".
        Log.d("meet", msg)
    }

    /** Logs under the tag. */
    fun m(tag: String, msg: String) {
        Log.d(tag, msg)
    }
}
