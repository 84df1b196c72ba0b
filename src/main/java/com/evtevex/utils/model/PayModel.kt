package com.evtevex.utils.model

import com.evtevex.utils.bean.PayOrderBean
import com.evtevex.utils.inter.EasyCallback
import com.evtevex.utils.net.NetCommon
import com.evtevex.utils.net.NetCommon.answer

/** Orders made at the backend for the app's payments. */
class PayModel {
    /** payType "1" WeChat Pay, "2" Alipay; the order as the backend made it, unpaid. */
    fun interface PayMonthCard {
        fun order(payType: String, orderId: String, order: String, payInfo: String)
    }

    /** Orders a month card, to be paid by Alipay or else WeChat Pay. */
    fun payPramMonth(cardId: String, aliPay: Boolean, payMonthCard: PayMonthCard) {
        val payType = if (aliPay) "2" else "1"
        NetCommon.payOrder("month_card", cardId, payType) {
            if (it != null) {
                payMonthCard.order(payType, it.get("order_id").asString, it.toString(), it.get("pay_info").asString)
            }
        }
    }

    /** A web page's order of num of the product at price (cents), with the month card when isCoin. */
    fun payCreateOrderH5(productId: String, num: Int, price: String, isCoin: Boolean, awardId: String, callback: EasyCallback<PayOrderBean>) =
        NetCommon.api.payCreateOrderH5(productId, num, price, isCoin, awardId).answer(callback)
}
