/*
 * Fetches the cards through an Rx request answered to a ModelListenerImpl, and buys one through
 * PayModel, which tells PayListenerUtils' waiting screens whether it was paid.
 */
package com.evtevex.utils.model

import android.app.Activity
import com.evtevex.utils.bean.SalableCardBean
import com.evtevex.utils.listener.ModelListenerImpl
import com.evtevex.utils.net.NetCommon
import com.evtevex.utils.net.rx.Rx
import com.evtevex.utils.net.rx.RxRequestFunction

/** The chat cards on sale and their purchase. */
object SalableCardModel {
    /**
     * The request runs on Rx.io() and its answer passes RxRequestFunction before reaching the
     * listener, which posts its callbacks to the main thread itself.
     */
    fun salableCardList(listener: ModelListenerImpl<SalableCardBean>) =
        NetCommon.api.salableCards().map(RxRequestFunction()).subscribeOn(Rx.io()).subscribe(listener)

    /** payType "1" WeChat Pay, "2" Alipay. */
    fun payVip(card: SalableCardBean.ListAllDTO, payType: String, activity: Activity) =
        PayModel().pay(activity, "chat_card", card.id, payType)
}
