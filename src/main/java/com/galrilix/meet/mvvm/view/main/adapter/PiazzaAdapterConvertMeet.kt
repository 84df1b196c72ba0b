package com.galrilix.meet.mvvm.view.main.adapter

import android.view.View
import android.widget.TextView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.evtevex.utils.bean.MomentsBean
import com.evtevex.utils.manager.UserManager
import com.evtevex.utils.util.CommonUtil
import com.galrilix.meet.R
import com.galrilix.meet.widget.MomentPicListView
import com.galrilix.meet.widget.MomentUserInfoView

/** A moment's row: its author (none when [isCompact]), text and pictures, time, likes, comments, and the more or delete button. */
open class PiazzaAdapterConvertMeet(private val isCompact: Boolean) : PiazzaAdapterConvertInter {

    /**
     * There is a single row type, 0.
     */
    override fun itemTypes() = mapOf<Int, Int>(0 to R.layout.item_piazza_moment)

    override fun convert(holder: BaseViewHolder, item: MomentsBean) {
        // In compact mode the author view is hidden, but it is still bound.
        holder.getView<MomentUserInfoView>(R.id.muiv).apply {
            visibility = if (isCompact) View.GONE else View.VISIBLE
            bindMoments(item, holder.layoutPosition)
            // Follow changes reach the adapter only when it implements OnFollowChangeListener.
            // Otherwise null is set.
            setListener(holder.bindingAdapter as? MomentUserInfoView.OnFollowChangeListener)
        }
        holder.getView<MomentPicListView>(R.id.cptKtvPic).bind(item, holder.layoutPosition)
        holder.setText(R.id.tv_time, CommonUtil.timeLong2Str(item.createtime))
        // A null comment count shows "0".
        holder.setText(com.evtevex.utils.R.id.tv_comment, item.comment_num ?: "0")
        // Delete shows only on one's own moments and more only on others', so exactly one of the
        // two is visible.
        holder.setGone(R.id.tv_delete, item.uid != UserManager.userId)
        holder.setGone(R.id.tv_more, item.uid == UserManager.userId)
        bindLike(holder, item)
    }

    /** "like": the like count; "follow": the author's follow button. */
    override fun convertPayloads(holder: BaseViewHolder, item: MomentsBean, payloads: List<Any>) {
        // Only the first payload is read. Any other value leaves the row as it was.
        when (payloads.firstOrNull()) {
            "like" -> bindLike(holder, item)
            "follow" -> holder.getView<MomentUserInfoView>(R.id.muiv).updateMoments(item)
        }
    }

    private fun bindLike(holder: BaseViewHolder, item: MomentsBean) {
        holder.getView<TextView>(R.id.iv_video).apply {
            // For example, is_fabulous "1" with fabulous_num "5" shows "已赞 5" and is selected. Any
            // other is_fabulous shows "赞 5". A null count shows "0".
            text = "${if (item.is_fabulous == "1") "已赞" else "赞"} ${item.fabulous_num ?: "0"}"
            isSelected = item.is_fabulous == "1"
        }
    }
}

/** The ASJY flavour's rows: the default rows (its author row draws the flavour's follow button). */
class PiazzaAdapterConvertMeet_AS(isCompact: Boolean) : PiazzaAdapterConvertMeet(isCompact)

/** The FOREGATHER flavours' rows: the default rows (their author row draws the flavours' user line). */
class PiazzaAdapterConvertMeet_FOR(isCompact: Boolean) : PiazzaAdapterConvertMeet(isCompact)
