// Stand-in for the WeChat Pay and Alipay SDKs: no payment can be made here, so every payment
// answers unpaid; only a test's own call to setPaidForTest makes the next one answer paid.
package com.evtevex.utils.pay;

import android.app.Activity;

public final class PayUtils {
    public interface PayResult {
        void result(boolean paid);
    }

    private static boolean paidForTest;
    /** The way the last payment was asked for. */
    public static String lastPayType;

    public static void setPaidForTest(boolean paid) {
        paidForTest = paid;
    }

    /** payType "1" is WeChat Pay, "2" Alipay; payInfo is the signed order the backend made. */
    public static void pay(Activity activity, String payType, String payInfo, PayResult callback) {
        lastPayType = payType;
        boolean paid = paidForTest;
        paidForTest = false;
        callback.result(paid);
    }
}
