package com.evtevex.utils.model

import com.evtevex.utils.bean.CoinDialogBean
import com.evtevex.utils.dialog.DialogUtils
import com.evtevex.utils.inter.PayListenerUtils
import com.evtevex.utils.net.NetCommon
import com.evtevex.utils.pay.PayUtils
import com.evtevex.utils.util.FProcessUtil
import com.evtevex.utils.util.FToastUtils
import com.google.gson.JsonParser

object ReChargeUtils {
    /** Claims today's coins of the month card. */
    fun getMonthDayCoin() = NetCommon.monthDayCoin {
        // No toast when the claim brings back no data.
        if (it != null) FToastUtils.toastCoinOrCard("1", it.get("coin").asString)
    }

    /** Pays an order the backend made; one left unpaid queues the pay-failed dialog (type 13), a paid one is told to the waiting screens. */
    fun payOrder(orderId: String, order: String, payInfo: String) {
        // pay_type comes from the order JSON that PayModel.payPramMonth hands over as order.
        val payType = JsonParser.parseString(order).asJsonObject.get("pay_type").asString
        // Unlike PayModel.pay, an unpaid order is not told to the listeners; dialog type 13 is
        // queued instead.
        PayUtils.pay(FProcessUtil.getTopActivity(), payType, payInfo) { paid ->
            if (!paid) DialogUtils.addCoinBean(CoinDialogBean().apply { dialogType = 13 })
            else PayListenerUtils.payResult(true, orderId)
        }
    }
}
