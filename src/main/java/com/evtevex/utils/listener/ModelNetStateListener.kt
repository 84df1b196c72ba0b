package com.evtevex.utils.listener

import android.os.Handler
import android.os.Looper
import com.blankj.utilcode.util.ToastUtils
import com.evtevex.utils.base.BaseViewModel
import com.evtevex.utils.bean.ResponseBean
import com.evtevex.utils.net.ApiException
import io.reactivex.Observer
import io.reactivex.disposables.Disposable

/** Observes a view model's backend answer: the model's screen learns that it ended, then its data or the refusal is told on the main thread. */
abstract class ModelNetStateListener<T>(private val model: BaseViewModel) : Observer<ResponseBean<T>> {
    /**
     * Posting is required because setting LiveData.value off the main thread throws.
     */
    private val main = Handler(Looper.getMainLooper())

    abstract fun onSuccess(data: T)

    /** The backend refused: its message is shown. */
    open fun onApiError(e: ApiException) = ToastUtils.showShort(e.message)

    override fun onSubscribe(d: Disposable) {}

    override fun onNext(answer: ResponseBean<T>) = ended { onSuccess(answer.data) }

    /**
     * Unlike ModelListenerImpl, a network failure has no hook here; it always toasts.
     */
    override fun onError(e: Throwable) = ended { if (e is ApiException) onApiError(e) else ToastUtils.showShort("网络错误，请重试") }

    override fun onComplete() {}

    /**
     * loaded turns true before then runs, so the handlers already see loading as ended.
     */
    private fun ended(then: () -> Unit) {
        main.post {
            model.loaded.value = true
            then()
        }
    }
}
