package com.evtevex.utils.inter;

/** Told how a payment ended (PayListenerUtils). */
public interface PayResultsListener {
    /**
     * When sent by PayListenerUtils, msg is the paid order's id.
     */
    void onPaySuccess(String msg);

    void onPayCancel();

    void onPayFailure();
}
