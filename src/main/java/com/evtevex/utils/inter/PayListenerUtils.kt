package com.evtevex.utils.inter

/** The screens waiting for a payment's outcome. */
object PayListenerUtils {
    private val listeners = mutableListOf<PayResultsListener>()

    fun addPayResultListener(listener: PayResultsListener) {
        // Adding a listener twice is a no-op, so each one hears a payment once.
        if (listener !in listeners) listeners.add(listener)
    }

    /**
     * May be called from inside a callback, because payResult walks a copy of the list.
     */
    fun removePayResultListener(listener: PayResultsListener) {
        listeners.remove(listener)
    }

    /** Tells each one: paid, with the order's id, or failed. */
    fun payResult(paid: Boolean, orderId: String) =
        listeners.toList().forEach { if (paid) it.onPaySuccess(orderId) else it.onPayFailure() }
}
