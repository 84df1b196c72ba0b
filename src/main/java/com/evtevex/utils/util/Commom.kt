package com.evtevex.utils.util

import com.blankj.utilcode.util.ToastUtils

object Commom {
    /** A short toast; nothing for an empty text. */
    fun toast(text: String?) {
        // Callers may pass a backend message that might be null straight in.
        if (!text.isNullOrEmpty()) ToastUtils.showShort(text)
    }
}
