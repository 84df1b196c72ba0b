package com.evtevex.utils.dialog

import android.app.Activity
import com.evtevex.utils.bean.RechargeGuideBean
import com.evtevex.utils.model.ReChargeUtils
import com.evtevex.utils.net.NetCommon

object DialogCommon {
    /** The recharge offer: its products in the low-balance sheet; a chosen way orders and pays the product. */
    fun rechargeGuideDialog(activity: Activity?, outDismiss: Boolean, bean: RechargeGuideBean) {
        // A null or empty list shows no sheet at all.
        if (bean.list.isNullOrEmpty()) return
        DialogUtils.showLackMoneyDialog(activity, outDismiss, bean.list, false) { payWay, product ->
            if (product != null && (payWay == "1" || payWay == "2")) {
                NetCommon.payOrder("coin", product.id, payWay) {
                    if (it != null) ReChargeUtils.payOrder(it.get("order_id").asString, it.toString(), it.get("pay_info").asString)
                }
            }
        }
    }
}
