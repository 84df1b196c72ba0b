package com.evtevex.utils.inter

import com.blankj.utilcode.util.ToastUtils
import com.evtevex.utils.bean.BaseBean

/** A backend answer: its data, or what went wrong (the backend's message is shown). */
interface EasyCallback<T> {
    fun result(result: T)

    /**
     * By default only errMsg is toasted; override to act on msgCode.
     */
    fun error(value: BaseBean?, msgCode: String?, errMsg: String?) = ToastUtils.showShort(errMsg)
}
