package com.evtevex.utils.net.rx

import com.evtevex.utils.bean.ErrorBean
import com.evtevex.utils.net.ApiException
import io.reactivex.Observer
import io.reactivex.disposables.Disposable

/** An answer's observer: the answer, or what went wrong as the backend's status and message. */
abstract class Callback<T> : Observer<T> {

    abstract fun onSuccess(data: T)

    abstract fun onError(data: ErrorBean?)

    override fun onSubscribe(d: Disposable) {}

    override fun onNext(t: T & Any) = onSuccess(t)

    /**
     * Only an ApiException keeps the backend's status; any other error, a network failure for one,
     * becomes "-1".
     */
    override fun onError(e: Throwable) = onError(ErrorBean(if (e is ApiException) e.code else "-1", e.message))

    override fun onComplete() {}
}
