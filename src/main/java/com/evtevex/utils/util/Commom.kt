package com.evtevex.utils.util

import com.blankj.utilcode.util.ToastUtils

/** Small shared helpers of the screens. */
object Commom {
    fun toast(msg: String?) = ToastUtils.E(msg ?: "")
}
