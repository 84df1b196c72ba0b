/*
 * Binds UserViewInfo images into a layout that is shared with video items. Each bind hides the
 * play icon, shows the image view, sizes it by width and loads the item's URL into it.
 */
package com.galrilix.meet.mvvm.view.main.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.galrilix.meet.R
import com.evtevex.utils.bean.UserViewInfo
import com.evtevex.utils.image.ImageLoaderUtils
import com.evtevex.utils.widget.ScaleImageFilterView

class ArticleImageAdapter(images: MutableList<UserViewInfo>? = null) :
    BaseQuickAdapter<UserViewInfo, BaseViewHolder>(R.layout.tt_item_draw_video, images) {

    override fun convert(holder: BaseViewHolder, item: UserViewInfo) {
        val scaleImageView = holder.getView<ScaleImageFilterView>(R.id.v_img)
        // Holders are recycled, so the play icon and image visibility are set on every bind rather
        // than assumed.
        holder.setVisible(R.id.v_play, false)
        holder.setVisible(R.id.v_img, true)

        // 根据图片大小给控件赋值
        scaleImageView.byWidth = true
        ImageLoaderUtils.displayImageBySquareCheckViewWhOnPost(item.url,
            scaleImageView)
    }
}
