package com.evtevex.utils.model

import android.app.Activity
import com.evtevex.utils.bean.PayOrderBean
import com.evtevex.utils.inter.EasyCallback
import com.evtevex.utils.inter.PayListenerUtils
import com.evtevex.utils.net.NetCommon
import com.evtevex.utils.pay.PayUtils

/** Orders made at the backend for the app's payments. */
class PayModel {
    /** payType "1" WeChat Pay, "2" Alipay; the order as the backend made it, unpaid. */
    fun interface PayMonthCard {
        fun order(payType: String, orderId: String, order: String, payInfo: String)
    }

    /** Orders a month card, to be paid by Alipay or else WeChat Pay. */
    fun payPramMonth(cardId: String, aliPay: Boolean, payMonthCard: PayMonthCard) {
        // Anything but Alipay is WeChat Pay ("1").
        val payType = if (aliPay) "2" else "1"
        NetCommon.payOrder("month_card", cardId, payType) {
            // A refused or failed order is dropped, and payMonthCard is not called.
            if (it != null) {
                // order is the whole answer as JSON text; ReChargeUtils.payOrder reads its
                // pay_type back from it.
                payMonthCard.order(payType, it.get("order_id").asString, it.toString(), it.get("pay_info").asString)
            }
        }
    }

    /** Orders num of the product, with the month card when withMonthCard; the order comes back unpaid. */
    fun payCreateOrderH5(
        productId: String, num: Int, price: String, withMonthCard: Boolean, awardId: String, callback: EasyCallback<PayOrderBean>
    ) = with(NetCommon) {
        // monthCard is sent as "1" or "0". A success with null data calls neither result nor
        // error.
        api.createOrder(productId, num, price, if (withMonthCard) "1" else "0", awardId)
            .answer({ code, msg -> callback.error(null, code, msg) }) { callback.result(it ?: return@answer) }
    }

    /** Orders the product (kind as the backend files it) and pays it; the waiting screens hear how it ended. */
    fun pay(activity: Activity?, kind: String, productId: String, payType: String) =
        NetCommon.payOrder(kind, productId, payType) { order ->
            if (order == null) PayListenerUtils.payResult(false, "")
            else PayUtils.pay(activity, payType, order.get("pay_info").asString) {
                // A null order tells the listeners a failure with an empty id; otherwise they get
                // PayUtils' outcome with the order id.
                PayListenerUtils.payResult(it, order.get("order_id").asString)
            }
        }
}
