/*
 * Binds each benefit item to item_vip_top, always setting the content text and icon and optionally
 * showing the tv_des badge. Badge visibility is decided twice, and the second check, on
 * imgDesBgRes, has the final say.
 */
package com.galrilix.meet.mvvm.view.main.per.vip

import android.graphics.Color
import com.blankj.utilcode.util.StringUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.tencent.qcloud.meet_tim.R
import com.evtevex.utils.bean.VipIntegerBean

/**
 * VIP顶部重要配置
 */
class VipTopAdapter(list: MutableList<VipIntegerBean.TopData>?) : BaseQuickAdapter<VipIntegerBean.TopData, BaseViewHolder>(com.galrilix.meet.R.layout.item_vip_top, list) {
    override fun convert(
        helper: BaseViewHolder,
        item: VipIntegerBean.TopData
    ) {
        // If the StringUtils.isTrimEmpty check on imgDes passes, the badge is hidden. Otherwise it is shown with that
        // text.
        if(StringUtils.isTrimEmpty(item.imgDes)){
            helper.setVisible( R.id.tv_des,false)
        }else{
            helper.setText( R.id.tv_des,item.imgDes)
                .setVisible( R.id.tv_des,true)

        }

        helper.setText(com.tencent.qcloud.meet_tim.tuikit.live.R.id.tv, item.content)
            .setImageResource(com.tencent.qcloud.meet_tim.tuikit.live.R.id.iv,item.imgUrlRes)

        // With a nonzero background, the badge gets that background and imgDesColor parsed by
        // Color.parseColor, and its visibility repeats the text check. For example, "送2条" with
        // shape_0_8_0_8_333 and "#FFCE87" is shown. With a background of 0 the badge is hidden
        // even when imgDes has text.
        if(item.imgDesBgRes != 0){
            helper.setBackgroundResource( R.id.tv_des,item.imgDesBgRes)
                .setTextColor(R.id.tv_des, Color.parseColor(item.imgDesColor))
                .setVisible( R.id.tv_des,!StringUtils.isTrimEmpty(item.imgDes))
        }else{
            helper.setVisible(R.id.tv_des, false)
        }
    }
}
