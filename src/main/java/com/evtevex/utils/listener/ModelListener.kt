package com.evtevex.utils.listener

import com.evtevex.utils.net.ApiException

/** A listener that NetCommon's calls answer: onSuccess, onApiError for a refusal, onNetError when no answer came. */
abstract class ModelListener<T> : ModelListenerImpl<T>() {
    /**
     * Code "-1" means no answer arrived; any other code is the backend's refusal.
     */
    fun failed(code: String, msg: String?) = if (code == "-1") onNetError() else onApiError(ApiException(code, msg))
}
