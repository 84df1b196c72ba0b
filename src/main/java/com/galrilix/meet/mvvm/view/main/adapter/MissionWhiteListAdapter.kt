/*
 * Binds white-list mission rows and lets the user claim a reward from each row's button. convert
 * styles tv_3 from the item's state string: "0" shows an unfinished bordered button, "1" a
 * claimable gradient button with a click listener, and "2" a grey claimed button. A click calls
 * onRewardClick, which sends the claim through NetCommon. On success it shows a toast, writes the
 * new state into the same data object and rebinds the holder, so the button changes without
 * reloading the list. A tap elsewhere on the row opens the item's android_action.
 */
package com.galrilix.meet.mvvm.view.main.adapter

import android.annotation.SuppressLint
import android.text.Html
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.blankj.utilcode.util.ToastUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.galrilix.meet.application.MeetApplication
import com.evtevex.utils.R
import com.evtevex.utils.bean.MissionWhiteBean
import com.evtevex.utils.inter.AnyListener2
import com.evtevex.utils.manager.RouterManager
import com.evtevex.utils.net.NetCommon

class MissionWhiteListAdapter(list: MutableList<MissionWhiteBean.Data?>) :
    BaseQuickAdapter<MissionWhiteBean.Data?, BaseViewHolder>(R.layout.item_mission_white, list) {

    init {
        addChildClickViewIds(R.id.tv_3)
        setOnItemClickListener{_, _, position ->
            val bean = list[position]
            RouterManager.openUrlActivity(bean?.android_action)
        }
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    override fun convert(holder: BaseViewHolder, item: MissionWhiteBean.Data?) {
        val action = holder.getView<TextView>(com.tencent.qcloud.meet_tim.R.id.tv_3)
        action.setOnClickListener(null)
        when (item?.state) {
            "2" -> {
                action.setTextColor(
                    ContextCompat.getColor(
                        MeetApplication.getInstance(), com.tencent.qcloud.meet_tim.uikit.R.color.white
                    )
                )
                action.background =
                    ContextCompat.getDrawable(
                        MeetApplication.getInstance(),
                        R.drawable.shape_b7b7b7_corners_100
                    )
                action.text = "已领取"
            }
            "1" -> {
                action.setTextColor(
                    ContextCompat.getColor(
                        MeetApplication.getInstance(),R.color.c_yf_btn_text_gradient
                    )
                )
                action.background =
                    ContextCompat.getDrawable(
                        MeetApplication.getInstance(),
                        R.drawable.ys_shape_100_gradient
                    )
                action.text = "领取"
                // Only the claimable state sets a click listener; every bind clears the previous one.
                action.setOnClickListener{view: View?->
                    onRewardClick(item, this, holder, view)
                }
            }
            "0" -> {
                action.text = "未完成"
                action.background =
                    ContextCompat.getDrawable(
                        MeetApplication.getInstance(),
                        R.drawable.shape_border_black_white_corners_100
                    )
                action.setTextColor(
                    ContextCompat.getColor(
                        MeetApplication.getInstance(), R.color.c_333333
                    )
                )
            }
        }
        val name = item?.name
        var taskName = name
        // Progress is appended only when task_num is above zero. Name "Invite" with num 1 and
        // task_num 3 gives "Invite (1/3)". A null or zero task_num leaves just the name.
        if ((item?.task_num ?: 0) > 0) {
            taskName = "$name (${item?.num}/${item?.task_num})"
        }
        holder.getView<TextView>(com.tencent.qcloud.meet_tim.R.id.tv_1).text = taskName
        // A gold_money of 50 shows as "50" followed by a fixed suffix.
        holder.getView<TextView>(com.tencent.qcloud.meet_tim.R.id.tv_2).text =
            item?.gold_money + "积分"
    }

    companion object {
        /**
         * Because this lives in the companion, the adapter and holder are passed in rather than
         * reached through this.
         */
        private fun onRewardClick(
            item: MissionWhiteBean.Data?, adapter: MissionWhiteListAdapter,
            holder: BaseViewHolder, view: View?
        ) {
            // The claim is sent with the item's id, and the listener receives the outcome as a
            // nullable Boolean.
            NetCommon.applyMissionWhite(item?.id, object : AnyListener2<Boolean> {
                override fun result(success: Boolean?) {
                    // A failed or null result leaves both the item and the button unchanged, so
                    // the claimable button stays tappable.
                    if (success != true) return
                    val format = adapter.context.getString(R.string.toast_mission_white_complete)
                    // The item name and gold_money fill the two slots of the string resource, with
                    // empty text in place of nulls. The result is then parsed as HTML before the
                    // toast shows it.
                    ToastUtils.showShort(Html.fromHtml(
                        String.format(format, "${item?.name ?: ""}", "${item?.gold_money ?: ""}")
                    ))
                    // If num has reached task_num, the item becomes "2" (claimed). Otherwise it
                    // becomes "0" (unfinished).
                    if (item?.num==item?.task_num) {
                        item?.state = "2"
                    } else {
                        item?.state = "0"
                    }
                    // The holder is rebound directly with no adapter notify, while it still shows
                    // this item; a holder rebound meanwhile shows the new state on its next bind.
                    if (adapter.getItemPosition(item) + adapter.headerLayoutCount == holder.layoutPosition) adapter.convert(holder, item)
                }
            })
        }
    }
}
