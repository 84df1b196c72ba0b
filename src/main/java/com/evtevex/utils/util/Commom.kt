package com.evtevex.utils.util

import com.blankj.utilcode.util.ToastUtils

object Commom {
    /** Shows the text in a toast, from any thread. */
    fun toast(text: String?) = ToastUtils.E(text ?: "")
}
