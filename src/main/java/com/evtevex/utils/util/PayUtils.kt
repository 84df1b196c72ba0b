package com.evtevex.utils.util

import com.evtevex.utils.bean.PayOrderBean
import com.evtevex.utils.inter.PayListenerUtils

/** Hands an order to WeChat Pay or Alipay and the outcome to the waiting screens. */
object PayUtils {
    /**
     * The outcome is keyed by prepay_id, falling back to order_id when prepay_id is null.
     */
    fun pay(isWechat: Boolean, order: PayOrderBean) =
        com.evtevex.utils.pay.PayUtils.pay(FProcessUtil.getTopActivity(), if (isWechat) "1" else "2", order.pay_info) { paid ->
            PayListenerUtils.payResult(paid, order.prepay_id ?: order.order_id)
        }
}
