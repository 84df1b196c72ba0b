/*
 * Shows a comment list. Each row shows the author's avatar, name and formatted time. When the
 * comment replies to someone other than the post's author, the row text becomes "回复 @nickname:
 * text", with the "@nickname" part colored. Otherwise only the comment text is shown. Avatar
 * clicks are registered as child clicks.
 */
package com.galrilix.meet.mvvm.view.main.adapter

import android.graphics.Color
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.ImageView

import com.blankj.utilcode.util.StringUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.galrilix.meet.R
import com.evtevex.utils.bean.CommentBean
import com.evtevex.utils.image.ImageLoaderUtils
import com.evtevex.utils.util.CommonUtil

class CommentAdapter :
    BaseQuickAdapter<CommentBean, BaseViewHolder>(R.layout.item_comment, null) {
    override fun convert(holder: BaseViewHolder, item: CommentBean) {
        val img_head = holder.getView<ImageView>(R.id.img_head)
        // A missing reply_fromId gives an empty avatar URL and an empty name, not a crash.
        val head_portrait: String = item.reply_fromId?.head_portrait ?: ""
        ImageLoaderUtils.displayImageBySquareCheckViewWhOnPost(head_portrait,
            img_head)
        val name = item.reply_fromId?.nickname ?: ""
        holder.setText(R.id.tv_name, name)
            .setText(R.id.tv_time,
                CommonUtil.timeLong2Str(item.createtime))

        val replyText = StringBuilder()
        // The reply prefix appears only when the target uid is non-blank and differs from the post
        // author's uid; replies to the author show plain text.
        if (!StringUtils.isTrimEmpty(item.reply_toId?.uid) && (item.dynamic_user?.uid != item.reply_toId?.uid)) {
            replyText.append("回复")
                .append(" @")
                .append(item.reply_toId?.nickname ?: "")
                .append(": ")
                .append(item.center)
            val spannable = SpannableStringBuilder()
            spannable.append(replyText)
            // Example: nickname "Amy" gives "回复 @Amy: …". "@" sits at index 3, so end = 3 + 3 + 1
            // = 7, and the spans cover "@Amy".
            val start = replyText.indexOf("@")
            (item.reply_toId?.nickname ?: "").let {
                val end: Int =
                    start + it.length + 1
                val nickClickableSpan = object : ClickableSpan() {
                    override fun onClick(widget: View) {
                    }
                }
                spannable.setSpan(nickClickableSpan,
                    start,
                    end,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                spannable.setSpan(ForegroundColorSpan(Color.parseColor("#C785F6")),
                    start,
                    end,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
            holder.setText(R.id.tv_tocomment, spannable)
        } else {
            holder.setText(R.id.tv_tocomment, item.center)
        }

        // The sub-comment container is hidden on every bind, so recycled rows never show it.
        holder.setVisible(R.id.lly_one_sub_comment, false)

    }


    init {
        // An item-child click listener on this adapter receives taps on the avatar.
        addChildClickViewIds(R.id.img_head)//点击头像事件
    }

}
