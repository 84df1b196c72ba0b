/*
 * Shows IM group rows. convert fills each row with the avatar, name, notice and a formatted
 * member-count line. The click listener set in init runs a fast-click check and stops early when
 * CheckUtil reports no network.
 */
package com.galrilix.meet.mvvm.view.main.adapter

import android.text.Html
import android.widget.ImageView
import android.widget.TextView
import com.blankj.utilcode.util.SizeUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.tencent.qcloud.meet_tim.R
import com.evtevex.utils.bean.ImGroupBean
import com.evtevex.utils.bean.InitBean
import com.evtevex.utils.image.ImageLoaderUtils
import com.evtevex.utils.util.CheckUtil

// 群组列表
class GroupListAdapter(list:MutableList<ImGroupBean>, load:Boolean): BaseQuickAdapter<ImGroupBean,BaseViewHolder>(R.layout.aa_item_group_list,list){
    init {
        setOnItemClickListener { adapter, view, position ->
            CheckUtil.checkFastClick()
            if (CheckUtil.checkClickNotNetwork()) {
                return@setOnItemClickListener
            }
            val bean = data[position]
        }
    }

    /**
     * The description line is formatted from a string resource and then passed through
     * Html.fromHtml, so any markup in that resource takes effect.
     */
    override fun convert(holder: BaseViewHolder, item: ImGroupBean) {
        //图片
        holder.getView<ImageView>(R.id.iv_header).let {
            // The avatar path is prefixed through InitBean.imgAddPrefix before loading, with 10dp
            // converted to pixels for the size argument and a fallback drawable.
            ImageLoaderUtils.displayImageBorder(it.context,InitBean.imgAddPrefix(item.gAvatar),it,SizeUtils.dp2px(10f),0,R.mipmap.icon_empty_banner_default
            )
        }
        //添加文本
        holder.setText(R.id.tv_name,item.gName)
            .setText(R.id.tv_content,item.gNotice)
            .getView<TextView>(R.id.tv_des).setText(Html.fromHtml(String.format(context.getString(com.evtevex.utils.R.string.im_group_list_item_num), item.gMembersCount,item.prestige_value)))
    }
}
