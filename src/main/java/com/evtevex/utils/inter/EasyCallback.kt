package com.evtevex.utils.inter

import com.evtevex.utils.bean.BaseBean

/** A backend call's answer: its data, or the failed answer with its code and message. */
interface EasyCallback<T> {
    fun result(t: T)

    fun error(value: BaseBean?, msgCode: String?, errMsg: String?) {}
}
