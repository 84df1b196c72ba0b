package com.evtevex.utils.inter

/** A screen told how a payment ended. */
interface PayResultsListener {
    fun onPaySuccess(prepayId: String?)
    fun onPayFailure()
    fun onPayCancel()
}
