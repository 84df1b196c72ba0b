/*
 * Fills the gift panel. bind shows the balance and adds one tappable row per gift the backend
 * lists. The tapped row's gift is kept in chosen, the only state shared between the rows and the
 * send button. Send posts that gift on the event bus, then calls sent, which GiftPopupWindow uses
 * to close itself.
 */
package com.evtevex.utils.ui

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.TextView
import com.evtevex.utils.R
import com.evtevex.utils.bean.SocketBeanTv
import com.evtevex.utils.gift.bean.GiftCategoryEntity
import com.evtevex.utils.inter.AnyListener
import com.evtevex.utils.net.NetCommon
import com.evtevex.utils.util.Commom
import com.jeremyliao.liveeventbus.LiveEventBus

/** The gifts on sale and the coins left; send hands the chosen gift to the chat (event_send_gift_submit). */
class GiftView(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {
    private var chosen: GiftCategoryEntity.GiftEntity? = null

    fun bind(toId: String, sent: () -> Unit) {
        refreshCoin(null)
        // Rows are appended to gift_list; a refused or failed list adds none.
        NetCommon.giftList { gifts ->
            val list = findViewById<LinearLayout>(R.id.gift_list)
            gifts?.forEach { gift ->
                list.addView(TextView(context).apply {
                    text = "${gift.title} ${gift.price}金币"
                    setPadding(24, 24, 24, 24)
                    setOnClickListener {
                        chosen = gift
                        // Only the tapped row ends up selected; every other child of the list is
                        // cleared.
                        for (i in 0 until list.childCount) list.getChildAt(i).isSelected = list.getChildAt(i) == this
                    }
                    setBackgroundResource(R.drawable.gift_item_bg)
                })
            }
        }
        findViewById<TextView>(R.id.gift_send).setOnClickListener {
            // Without a tapped gift the button only toasts, and neither posts nor calls sent.
            val gift = chosen ?: return@setOnClickListener Commom.toast("请选择礼物")
            LiveEventBus.get<Any>("event_send_gift_submit").post(SocketBeanTv().apply {
                liwu_id = gift.id
                liwu_name = gift.title
                // Each send carries a quantity of one.
                liwu_num = "1"
            })
            sent()
        }
    }

    /** Shows [coin] coins; null asks the backend. */
    fun refreshCoin(coin: Long?) {
        val view = findViewById<TextView>(R.id.gift_coin)
        // A refused profile leaves the text as it was; a null profile shows 0.
        if (coin != null) view.text = "金币：$coin" else NetCommon.loginUserInfo(AnyListener {
            view.text = "金币：${(it as? com.evtevex.utils.bean.User)?.goldcoin ?: 0}"
        })
    }
}
