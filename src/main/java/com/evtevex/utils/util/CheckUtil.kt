package com.evtevex.utils.util

import android.content.Context
import android.net.ConnectivityManager
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.Utils

/** Checks before a click acts. */
object CheckUtil {
    private var lastClick = 0L

    /** True when this click comes within half a second of the last. */
    fun checkFastClick(): Boolean {
        val now = System.currentTimeMillis()
        val fast = now - lastClick < 500
        lastClick = now
        return fast
    }

    /** True (and a toast) when the device has no network. */
    fun checkClickNotNetwork(): Boolean {
        val cm = Utils.getApp().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val none = cm.activeNetworkInfo?.isConnected != true
        if (none) ToastUtils.E("没有网络了，检查一下吧")
        return none
    }
}
