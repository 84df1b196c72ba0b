/*
 * Binds each new-user mission row and, like the daily list, opens the mission's android_action on
 * tap unless users_task_num equals task_num. Unlike the daily row, the reward is shown inside the
 * tv_3 button. Finished rows get a centered label, a stroke background on cl_bg and a hidden coin
 * icon. Unfinished rows show the coin or card icon and "+gold_money" right-aligned on a
 * flavor-chosen background. Both branches set gravity, coin visibility, background and text color,
 * so a recycled row carries none of these over from its previous item.
 */
package com.galrilix.meet.mvvm.view.main.adapter

import android.annotation.SuppressLint
import android.view.Gravity
import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.tencent.qcloud.meet_tim.R
import com.evtevex.utils.bean.InitBean
import com.evtevex.utils.bean.MissionBean
import com.evtevex.utils.constant.AppConstants
import com.evtevex.utils.image.ImageLoaderUtils
import com.evtevex.utils.manager.RouterManager

class MissionListAdapterNewUser(list: MutableList<MissionBean.Data?>) :
    BaseQuickAdapter<MissionBean.Data?, BaseViewHolder>(R.layout.item_mission_new_user, list) {

    init {
        addChildClickViewIds(R.id.tv_3)
        setOnItemClickListener{_, _, position ->
            if (position >= list.size) return@setOnItemClickListener
            val bean = list[position]
            if (bean?.users_task_num==bean?.task_num) return@setOnItemClickListener
            RouterManager.openUrlActivity(bean?.android_action)
        }
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    override fun convert(holder: BaseViewHolder, item: MissionBean.Data?) {
        val isFinished = item?.users_task_num == item?.task_num
        val action = holder.getView<TextView>(R.id.tv_3)
        if (isFinished) {
            action.gravity = Gravity.CENTER_HORIZONTAL or Gravity.CENTER_VERTICAL
            holder.setBackgroundResource(R.id.cl_bg, R.drawable.shape_stroke_black_100)
                .setGone(R.id.iv_coin, true)

            action.setTextColor(context.getColor(com.evtevex.utils.R.color.c_yf_text_minor_2))
            action.text = "已完成"
        } else {
            // A gold_type of 1 picks icon_salable_card for the iv_coin view. Any other value, null
            // included, picks img_coin.
            val isSalableCard = item?.gold_type == 1
            val coinImgRes =
                if (isSalableCard) R.mipmap.icon_salable_card else R.mipmap.img_coin
            // FOREGATHER and SEARCHLOVE use the theme color for the reward text. Every other
            // flavor uses the gradient button text color.
            val textColor = context.getColor(
                if(AppConstants.pName()==AppConstants.MAJIA.FOREGATHER || AppConstants.pName()==AppConstants.MAJIA.SEARCHLOVE) com.evtevex.utils.R.color.c_yf_theme  else com.evtevex.utils.R.color.c_yf_btn_text_gradient
            )
            action.setTextColor(textColor)
            // The background choice matches the daily list: ys_shape_100_pure for HUXI, FOREGATHER
            // and SHEMISS, shape_100_111 for SEARCHLOVE, and the gradient shape otherwise. The
            // background is set on cl_bg rather than on the button.
            holder.setBackgroundResource(
                R.id.cl_bg,
                if (AppConstants.pName()==AppConstants.MAJIA.HUXI || AppConstants.pName()==AppConstants.MAJIA.FOREGATHER || AppConstants.pName()==AppConstants.MAJIA.SHEMISS) {
                    com.evtevex.utils.R.drawable.ys_shape_100_pure
                }else if (AppConstants.pName()==AppConstants.MAJIA.SEARCHLOVE) {
                    com.evtevex.utils.R.drawable.shape_100_111
                }
                else {
                    com.evtevex.utils.R.drawable.ys_shape_100_gradient
                }
            ).setGone(R.id.iv_coin, false).setImageResource(R.id.iv_coin, coinImgRes)
            // For gold_money 20, the button reads "+20".
            action.text = "+" +item?.gold_money
            action.gravity = Gravity.RIGHT
        }
        holder.setText(R.id.tv_1, item?.name + "(" + item?.users_task_num + "/" + item?.task_num + ")")
            .setText(R.id.tv_2, item?.center)
        val ivImage = holder.getView<ImageView>(R.id.iv_image)
        ImageLoaderUtils.setNormalImage(
            ivImage.context, InitBean.imgAddPrefix(item?.imgage), ivImage
        )
    }

}
