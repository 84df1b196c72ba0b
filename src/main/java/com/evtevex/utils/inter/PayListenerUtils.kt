package com.evtevex.utils.inter

/** The screens waiting on a payment, and the outcome handed to each of them. */
object PayListenerUtils {
    private val listeners = ArrayList<PayResultsListener>()

    fun addPayResultListener(listener: PayResultsListener) {
        if (listener !in listeners) listeners.add(listener)
    }

    fun removePayResultListener(listener: PayResultsListener) = listeners.remove(listener)

    fun addSuccess(prepayId: String?) = ArrayList(listeners).forEach { it.onPaySuccess(prepayId) }

    fun addFail() = ArrayList(listeners).forEach { it.onPayFailure() }
}
