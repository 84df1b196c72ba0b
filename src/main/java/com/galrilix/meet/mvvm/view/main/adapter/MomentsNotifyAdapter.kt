/*
 * Lists notifications about the user's moments. Each row shows the sender's avatar, a preview of
 * the moment, the sender's name, the time and a line saying what happened. convert picks the
 * preview from the image field and picks the line from comment_id and is_fabulous, writing the
 * chosen type back onto the bean. Tapping a row passes the fast-click and network checks and then
 * opens the moment's detail screen by its dynamic_id.
 */
package com.galrilix.meet.mvvm.view.main.adapter

import android.text.Html
import android.widget.ImageView
import com.blankj.utilcode.util.StringUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.tencent.qcloud.meet_tim.R
import com.evtevex.utils.bean.MomentsBean
import com.evtevex.utils.bean.MomentsNotifyBean
import com.evtevex.utils.image.ImageLoaderUtils
import com.evtevex.utils.manager.RouterManager
import com.evtevex.utils.util.CheckUtil
import com.evtevex.utils.util.CommonUtil

class MomentsNotifyAdapter(list: MutableList<MomentsNotifyBean>) :
    BaseQuickAdapter<MomentsNotifyBean, BaseViewHolder>(R.layout.item_moments_notify, list){

    init {
        setOnItemClickListener{ adapter, _, position ->
            openDynamicDetail(this, adapter, position)
        }
    }

    override fun convert(holder: BaseViewHolder, item: MomentsNotifyBean) {
        val iv_dynamic_image = holder.getView<ImageView>(R.id.iv_dynamic_image)
        // A null avatar is passed as an empty path.
        ImageLoaderUtils.displayImageBySquareCheckViewWhOnPost(item.head_portrait ?: "", iv_dynamic_image)
        val image = item.image ?:""
        // An empty or null image shows the title as text. Otherwise the text is hidden and the
        // image is loaded into iv_dynamic_video.
        if (StringUtils.isEmpty(image)){
            holder.setGone(R.id.tv_dynamic_text, false)
                .setText(R.id.tv_dynamic_text, item.title)
        }else{
            holder.setGone(R.id.tv_dynamic_text, true)
            val imageView = holder.getView<ImageView>(R.id.iv_dynamic_video)
            ImageLoaderUtils.displayImageBySquareCheckViewWhOnPost(image, imageView)
        }
        holder.setText(R.id.tv_name, item.nickname ?: "")
            .setText(com.evtevex.utils.R.id.tv_time, CommonUtil.timeLong2Str(item.createtime ?:""))
        // The type is recomputed on every bind. A nonzero comment id makes the row a comment,
        // which outranks a like, and any other row gets an empty type and an empty content text.
        if (item.comment_id != "0") {
            // The type is written onto the bean itself, so it is still there when the same item is
            // rebound.
            item.type = "1"
        }
        else if (item.is_fabulous == "1") {
            item.type = "0"
        }
        else {
            item.type = ""
        }
        when (item.type) {
            "0" -> {
                holder.setText(R.id.tv_content, "赞了你的动态")
            }
            "1" -> {
                // A comment with a touid gets it as a colored "@touid " span before centers.
                // Without a touid, only centers is shown.
                if (StringUtils.isEmpty(item.touid)){
                    holder.setText(R.id.tv_content, item.centers ?: "")
                }else{
                    holder.setText(R.id.tv_content, Html.fromHtml("<font color= '#DB8CFD'>@${item.touid ?: ""} </font>" + (item.centers ?: "")))
                }
            }
            "2" -> {
                holder.setText(R.id.tv_content, "分享了你的动态")
            }
            "3" -> {
                holder.setText(R.id.tv_content, "转发了你的动态")
            }
            else -> holder.setText(R.id.tv_content, "")
        }
    }
    /**
     * 详情页面
     */
    private fun openDynamicDetail(notifyAdapter: MomentsNotifyAdapter, adapter: BaseQuickAdapter<*, *>, position: Int){
        // A fast click or a missing network stops the navigation.
        if (CheckUtil.checkFastClick()) return
        if (CheckUtil.checkClickNotNetwork()) return
        // The adapter's data is indexed by the position the listener passes in.
        val item = notifyAdapter.data[position]
        // Only the id is set on the MomentsBean handed to the detail screen.
        val moment = MomentsBean()
        moment.id = item.dynamic_id
        RouterManager.openPiazzaDynamicDetailActivity(null, moment, 1)
    }
}
