/*
 * Shows a RecyclerView whose adapter places the peer's card at position 0 and message i at
 * position i + 1. Assigning messages notifies the adapter and scrolls to the last row. The
 * long-press menu reports deletes through onDelete, which ChatLayout points at its ChatManager.
 * Row clicks go to the optional OnItemClickListener.
 */
package com.tencent.qcloud.meet_tim.uikit.modules.chat.layout.message

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.PopupMenu
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.tencent.qcloud.meet_tim.TIMHelperJava
import com.tencent.qcloud.meet_tim.uikit.R
import com.tencent.qcloud.meet_tim.uikit.common.ChatTopInfoMessage
import com.tencent.qcloud.meet_tim.uikit.modules.message.MessageInfo

/** The message list: the peer's card at position 0, then the messages (a message's index is its position - 1). */
class MessageLayout(context: Context, attrs: AttributeSet?) : RecyclerView(context, attrs) {
    interface OnItemClickListener {
        fun onMessageLongClick(view: View?, position: Int, messageInfo: MessageInfo?)
        fun onUserIconClick(view: View?, position: Int, messageInfo: MessageInfo?)
    }

    private var listener: OnItemClickListener? = null
    var topInfo: ChatTopInfoMessage? = null
    /**
     * A new list always rebinds every row and jumps to the bottom, even when nothing changed.
     */
    var messages: List<MessageInfo> = emptyList()
        set(value) {
            field = value
            adapter?.notifyDataSetChanged()
            scrollToEnd()
        }
    /** Deletes a message the menu chose. */
    var onDelete: (MessageInfo) -> Unit = {}

    init {
        layoutManager = LinearLayoutManager(context)
        adapter = Adapter()
    }

    fun setOnItemClickListener(listener: OnItemClickListener) {
        this.listener = listener
    }

    /**
     * With three messages the rows run from 0 (card) to 3, so messages.size is the last position.
     */
    fun scrollToEnd() = scrollToPosition(messages.size)

    /** The menu of the message at [index]: copy for text, delete. */
    fun showItemPopMenu(index: Int, messageInfo: MessageInfo?, view: View?) {
        // A supplied message wins. Otherwise index is a message index, not an adapter position,
        // and one out of range shows no menu.
        val info = messageInfo ?: messages.getOrNull(index) ?: return
        PopupMenu(context, view ?: this).apply {
            // Only text messages get the copy entry. Every message gets the delete entry.
            if (info.message.type == "text") menu.add("复制")
            menu.add("删除")
            setOnMenuItemClickListener {
                // Any entry other than delete falls through to copying the message's text to the
                // clipboard.
                if (it.title == "删除") onDelete(info)
                else (context.getSystemService(Context.CLIPBOARD_SERVICE) as android.content.ClipboardManager)
                    .setPrimaryClip(android.content.ClipData.newPlainText("", info.message.text))
                true
            }
        }.show()
    }

    private inner class Adapter : RecyclerView.Adapter<ViewHolder>() {
        /**
         * One extra row for the card, so an empty list still shows one row.
         */
        override fun getItemCount() = messages.size + 1

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            object : ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.chat_message_item, parent, false)) {}

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            val row = holder.itemView as LinearLayout
            val content = row.findViewById<TextView>(R.id.message_content)
            val avatar = row.findViewById<View>(R.id.message_avatar)
            val image = row.findViewById<ImageView>(R.id.message_image)
            // Rows are recycled, so the card branch must reset gravity and hide the avatar and
            // image a message row may have shown.
            if (position == 0) {
                row.gravity = Gravity.CENTER
                content.text = topInfo?.name ?: ""
                avatar.visibility = View.GONE
                image.visibility = View.GONE
                return
            }
            // Shifts past the card: position 1 is messages[0].
            val info = messages[position - 1]
            val tip = info.message.type == "tip"
            // Tips are centred, the user's own messages end-aligned, and the peer's start-aligned.
            row.gravity = if (tip) Gravity.CENTER else if (info.isSelf) Gravity.END else Gravity.START
            content.text = info.summary
            avatar.visibility = if (tip || info.isSelf) View.GONE else View.VISIBLE
            // bindingAdapterPosition is read at click time, so it reflects the row's current
            // position, which counts the card.
            avatar.setOnClickListener { listener?.onUserIconClick(it, holder.bindingAdapterPosition, info) }
            // Non-image rows hide the image view, which clears any picture left by a recycled
            // image row.
            image.visibility = if (info.message.type == "image") View.VISIBLE else View.GONE
            if (info.message.type == "image") Glide.with(image).load(TIMHelperJava.imagePath(info.message.path)).into(image)
            row.setOnLongClickListener { listener?.onMessageLongClick(it, holder.bindingAdapterPosition, info); true }
        }
    }
}
