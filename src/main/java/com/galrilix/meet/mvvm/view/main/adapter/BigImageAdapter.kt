/*
 * Shows a list of image URL strings, loading each into the item's v_img view through the same
 * sizing loader used by the other image adapters.
 */
package com.galrilix.meet.mvvm.view.main.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.galrilix.meet.R
import com.evtevex.utils.image.ImageLoaderUtils

class BigImageAdapter(list: MutableList<String>? = null) :
    BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_big_image, list) {

    override fun convert(holder: BaseViewHolder, item: String) {
        ImageLoaderUtils.displayImageBySquareCheckViewWhOnPost(item,
            holder.getView(R.id.v_img))
    }

}
