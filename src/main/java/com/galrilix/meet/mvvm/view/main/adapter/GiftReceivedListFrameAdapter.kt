/*
 * Binds each received gift row: the icon is loaded into the image view with a fallback drawable,
 * and the title and a count prefixed with "x" are set as text.
 */
package com.galrilix.meet.mvvm.view.main.adapter

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.tencent.qcloud.meet_tim.tuikit.live.R
import com.evtevex.utils.gift.bean.GiftCategoryEntity
import com.evtevex.utils.image.ImageLoaderUtils

//收到礼物列表
open class GiftReceivedListFrameAdapter(list: MutableList<GiftCategoryEntity.GiftEntity?>) : BaseQuickAdapter<GiftCategoryEntity.GiftEntity?, BaseViewHolder>(R.layout.item_gift_receive_frame, list) {
    override fun convert(holder: BaseViewHolder, item: GiftCategoryEntity.GiftEntity?) {
        holder.getView<ImageView>(R.id.iv).let {
            ImageLoaderUtils.setNormalImage2(it.context,item?.icon,it,0,0,R.mipmap.icon_empty_banner_default)
        }
        // A null item still binds, which gives a null title and the count text "xnull".
        holder.setText(com.tencent.qcloud.meet_tim.R.id.tv_name, item?.title)
            .setText(com.tencent.qcloud.meet_tim.R.id.tv_count, "x${item?.num}")
    }
}
