package com.evtevex.utils.net.rx

import com.evtevex.utils.bean.Local1ErrorBean
import com.evtevex.utils.net.ApiException
import io.reactivex.functions.Function

/** Passes a status-200 answer on and turns any other into an ApiException. */
class RxRequestFunction<T> : Function<Local1ErrorBean<T>, Local1ErrorBean<T>> {
    override fun apply(answer: Local1ErrorBean<T>): Local1ErrorBean<T> {
        if (answer.status != 200) throw ApiException("${answer.status}", answer.msg)
        return answer
    }
}
