package com.evtevex.utils.util

import com.blankj.utilcode.util.ToastUtils

object Commom {
    fun toast(text: String?) = ToastUtils.E(text)
}
