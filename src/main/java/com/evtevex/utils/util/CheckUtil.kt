package com.evtevex.utils.util

import android.content.Context
import android.net.ConnectivityManager
import android.os.SystemClock
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.Utils

object CheckUtil {
    /**
     * One timestamp for the whole app, so a click on one button can block another within 500 ms.
     */
    private var lastClick = 0L

    /** Records the click; true when it came within 500 ms of the one before. */
    fun checkFastClick(): Boolean {
        val now = SystemClock.elapsedRealtime()
        // Even a blocked click updates the time, so taps kept under 500 ms apart stay blocked.
        return (now - lastClick < 500).also { lastClick = now }
    }

    /** True (and a toast) when the device has no network. */
    fun checkClickNotNetwork(): Boolean {
        val cm = Utils.getApp().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val none = cm.activeNetworkInfo?.isConnected != true
        if (none) ToastUtils.showShort("没有网络了，检查一下吧")
        return none
    }
}
