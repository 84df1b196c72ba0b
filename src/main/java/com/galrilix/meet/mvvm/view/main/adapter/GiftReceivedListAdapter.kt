/*
 * Binds received gifts into rows showing the icon, title and "x" count. The class is open, passes
 * 0 as its layout id and has a protected constructor, so it is created only through a subclass.
 */
package com.galrilix.meet.mvvm.view.main.adapter

import android.widget.ImageView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.tencent.qcloud.meet_tim.tuikit.live.R
import com.evtevex.utils.gift.bean.GiftCategoryEntity.GiftEntity
import com.evtevex.utils.image.ImageLoaderUtils

open class GiftReceivedListAdapter protected constructor() : BaseQuickAdapter<GiftEntity?, BaseViewHolder>(0) {

    override fun convert(holder: BaseViewHolder, item: GiftEntity?) {
        holder.run {
            val iv: ImageView = getView(R.id.iv)
            ImageLoaderUtils.setNormalImage2(iv.context,
                item?.icon,
                iv,
                0,
                0, R.mipmap.icon_list_placehodler)

            setText(com.tencent.qcloud.meet_tim.R.id.tv_name, item?.title)
                .setText(com.tencent.qcloud.meet_tim.R.id.tv_count, "x" + item?.num)
        }
    }
}
