/*
 * Shows a grid of recommended users with a selection marker. Each bind loads the avatar with
 * rounded corners and sets the marker from item.isSelect. Tapping the avatar flips isSelect on the
 * data item and updates the visible marker directly, so the data list holds the current selection.
 */
package com.galrilix.meet.mvvm.view.main.adapter

import android.app.Activity
import android.widget.ImageView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.evtevex.utils.R
import com.evtevex.utils.bean.OneKeySayBean
import com.evtevex.utils.widget.bitmaptransformation.GlideUtil

class FastRecommandAdapter(list: MutableList<OneKeySayBean.BeanList>, boolean: Boolean) :
    BaseQuickAdapter<OneKeySayBean.BeanList, BaseViewHolder>(R.layout.item_list_homepage, list) {
    override fun convert(holder: BaseViewHolder, item: OneKeySayBean.BeanList) {
        var img_recommand = holder.getView<ImageView>(R.id.img_recommand)
        var img_selected = holder.getView<ImageView>(R.id.img_selected)
        // The adapter's context is cast to Activity, so the RecyclerView must belong to an
        // Activity context.
        GlideUtil.loadCornersIms(context as Activity?,
            item.head_portrait,
            img_recommand,
            R.mipmap.icon_list_placehodler)
        if (item.isSelect) {
            img_selected.setBackgroundResource(R.mipmap.icon_recommand_selected)
        } else {
            img_selected.setBackgroundResource(R.mipmap.icon_recommand_unselected)
        }
    }

    init {
        addChildClickViewIds(R.id.img_recommand)
        setOnItemChildClickListener { adapter, view, position ->
            if (position >= data.size) return@setOnItemChildClickListener
            val bean = data[position]
            bean.isSelect = !bean.isSelect
            // getViewByPosition returns null for rows that are not on screen. The model change
            // still sticks, and the next bind shows it.
            var img_selected = adapter.getViewByPosition(position, R.id.img_selected)
            if (bean.isSelect) {
                img_selected?.setBackgroundResource(R.mipmap.icon_recommand_selected)
            } else {
                img_selected?.setBackgroundResource(R.mipmap.icon_recommand_unselected)
            }
        }
    }
}
