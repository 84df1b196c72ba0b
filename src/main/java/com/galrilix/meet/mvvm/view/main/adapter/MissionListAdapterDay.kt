/*
 * Binds each daily mission row from a MissionBean.Data and routes taps on it. A row counts as
 * finished when its users_task_num equals its task_num. convert uses that test to style the tv_3
 * button, and the click listener set in init uses it to ignore taps on finished rows. Unfinished
 * rows take their button background and text color from the flavor that AppConstants.pName()
 * returns. The title, reward text, reward icon and picture are filled for every row.
 */
package com.galrilix.meet.mvvm.view.main.adapter

import android.annotation.SuppressLint
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.tencent.qcloud.meet_tim.R
import com.galrilix.meet.application.MeetApplication
import com.evtevex.utils.bean.InitBean
import com.evtevex.utils.bean.MissionBean
import com.evtevex.utils.constant.AppConstants
import com.evtevex.utils.image.ImageLoaderUtils
import com.evtevex.utils.manager.RouterManager

class MissionListAdapterDay(list: MutableList<MissionBean.Data?>) :
    BaseQuickAdapter<MissionBean.Data?, BaseViewHolder>(R.layout.item_mission_day, list) {

    init {
        addChildClickViewIds(R.id.tv_3)
        setOnItemClickListener{_, _, position ->
            if (position >= list.size) return@setOnItemClickListener
            val bean = list[position]
            // Finished rows open nothing. A null item also counts as finished, because both counts
            // are then null and compare equal.
            if (bean?.users_task_num==bean?.task_num) return@setOnItemClickListener
            // Unfinished rows hand their android_action to RouterManager to open the target
            // screen.
            RouterManager.openUrlActivity(bean?.android_action)
        }
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    override fun convert(holder: BaseViewHolder, item: MissionBean.Data?) {
        // This is the same test the click listener uses, so the button's look and its tap behavior
        // always agree.
        val isFinished = item?.users_task_num == item?.task_num
        val action = holder.getView<TextView>(R.id.tv_3)
        if (isFinished) {
            action.background =
                ContextCompat.getDrawable(
                    MeetApplication.getInstance(), R.drawable.shape_stroke_ccc_100
                )
            action.setTextColor(context.getColor(com.evtevex.utils.R.color.c_yf_text_minor_2))
            action.text = "已完成"
        } else {
            // The unfinished background has three choices: ys_shape_100_pure for HUXI, FOREGATHER
            // and SHEMISS, shape_100_111 for SEARCHLOVE, and ys_shape_100_gradient for any other
            // flavor.
            action.background =
                ContextCompat.getDrawable(
                    MeetApplication.getInstance(),
                    if (AppConstants.pName()==AppConstants.MAJIA.HUXI || AppConstants.pName()==AppConstants.MAJIA.FOREGATHER || AppConstants.pName()==AppConstants.MAJIA.SHEMISS) {
                        com.evtevex.utils.R.drawable.ys_shape_100_pure
                    } else if (AppConstants.pName()==AppConstants.MAJIA.SEARCHLOVE) {
                        com.evtevex.utils.R.drawable.shape_100_111
                    } else {
                        com.evtevex.utils.R.drawable.ys_shape_100_gradient
                    }
                )
            action.setTextColor(context.getColor(
                if (AppConstants.pName()==AppConstants.MAJIA.FOREGATHER || AppConstants.pName()==AppConstants.MAJIA.SEARCHLOVE) {
                    com.evtevex.utils.R.color.c_yf_theme
                } else {
                    com.evtevex.utils.R.color.c_yf_btn_text_gradient
                }))
            action.text = "去完成"
        }
        // A gold_type of 1 switches the reward icon to icon_salable_card and puts a card label
        // before the reward text. Any other value, null included, uses img_coin and no label.
        val isSalableCard = item?.gold_type == 1
        val coinImgRes =
            if (isSalableCard) R.mipmap.icon_salable_card else R.mipmap.img_coin
        // With name "Check in", users_task_num 2 and task_num 5, the title reads "Check in(2/5)".
        // With gold_money 10, tv_2 reads "+10", preceded by the card label for card rewards.
        holder.setText(R.id.tv_1, item?.name + "(" + item?.users_task_num + "/" + item?.task_num + ")")
            .setText(R.id.tv_2, (if (isSalableCard) "聊天卡" else "") + "+" +item?.gold_money)
            .setImageResource(R.id.iv_1, coinImgRes)
        // Only these four flavors recolor the reward text, using ys_primary for card rewards and
        // ys_gold for coins. Every other flavor keeps the layout's color.
        if(AppConstants.pName()==AppConstants.MAJIA.FOREGATHER||AppConstants.pName()==AppConstants.MAJIA.SHEMISS||AppConstants.pName()==AppConstants.MAJIA.NIGHTLOVE||AppConstants.pName()==AppConstants.MAJIA.SEARCHLOVE){
            holder.setTextColor(R.id.tv_2,context.getColor(if (isSalableCard)R.color.ys_primary else R.color.ys_gold))
        }
        val ivImage = holder.getView<ImageView>(R.id.iv_image)
        // The image path is passed through InitBean.imgAddPrefix before it is loaded into
        // iv_image.
        ImageLoaderUtils.setNormalImage(
            ivImage.context, InitBean.imgAddPrefix(item?.imgage), ivImage
        )
    }

}
