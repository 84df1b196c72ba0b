package com.evtevex.utils.net.rx

import com.evtevex.utils.bean.ResponseBean
import com.evtevex.utils.net.ApiException
import io.reactivex.functions.Function

/** Passes a status-200 answer on and turns any other into an ApiException. */
class RxRequestFunction<T> : Function<ResponseBean<T>, ResponseBean<T>> {
    override fun apply(answer: ResponseBean<T>): ResponseBean<T> {
        // A status-300 answer throws ApiException("300", msg), and Callback reports that code.
        if (answer.status != 200) throw ApiException("${answer.status}", answer.msg)
        return answer
    }
}
