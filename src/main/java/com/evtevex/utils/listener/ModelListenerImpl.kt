package com.evtevex.utils.listener

import android.os.Handler
import android.os.Looper
import com.blankj.utilcode.util.ToastUtils
import com.evtevex.utils.bean.ResponseBean
import com.evtevex.utils.net.ApiException
import io.reactivex.Observer
import io.reactivex.disposables.Disposable

/** Observes a backend answer and tells on the main thread: its data, the backend's refusal, or a network failure. */
abstract class ModelListenerImpl<T> : Observer<ResponseBean<T>> {
    /**
     * Answers may arrive off the main thread, so every callback is posted here for UI work.
     */
    private val main = Handler(Looper.getMainLooper())

    abstract fun onSuccess(content: T?)

    /** The backend refused: its message is shown. */
    open fun onApiError(e: ApiException) = ToastUtils.showShort(e.message)

    open fun onNetError() = ToastUtils.showShort("网络错误，请重试")

    override fun onSubscribe(d: Disposable) {}

    override fun onNext(answer: ResponseBean<T>) {
        // onSuccess takes T?, so an answer without data arrives as null.
        main.post { onSuccess(answer.data) }
    }

    override fun onError(e: Throwable) {
        // Only ApiException counts as a refusal; any other throwable, parsing failures included,
        // is a network error.
        main.post { if (e is ApiException) onApiError(e) else onNetError() }
    }

    override fun onComplete() {}
}
