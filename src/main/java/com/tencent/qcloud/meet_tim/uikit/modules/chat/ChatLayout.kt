/*
 * Builds the chat screen from an inflated layout and wires its parts together. setChatInfo sets
 * the title, gives the input the chat, creates a ChatManager whose change callback calls refresh,
 * and then refreshes. refresh pushes the top card and the manager's current messages into the
 * message list. setChatInfo must run first, because refresh, deleteMessage and initShowAfter read
 * the lateinit chatManager, and reading it earlier throws.
 */
package com.tencent.qcloud.meet_tim.uikit.modules.chat

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.tencent.qcloud.meet_tim.uikit.R
import com.tencent.qcloud.meet_tim.uikit.component.TitleBarLayout
import com.tencent.qcloud.meet_tim.uikit.modules.chat.base.ChatInfo
import com.tencent.qcloud.meet_tim.uikit.modules.chat.layout.input.InputLayout
import com.tencent.qcloud.meet_tim.uikit.modules.chat.layout.message.MessageLayout

/** The chat: title bar (with the intimacy and VIP labels), the message list and the input. */
class ChatLayout(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {
    init {
        orientation = VERTICAL
        LayoutInflater.from(context).inflate(R.layout.chat_layout, this)
    }

    /**
     * Property initializers run after the init block above, in source order, so these lookups find
     * the views it has just inflated.
     */
    val titleBar: TitleBarLayout = findViewById(R.id.chat_title_bar)
    val messageLayout: MessageLayout = findViewById(R.id.chat_message_layout)
    val inputLayout: InputLayout = findViewById(R.id.chat_input_layout)
    /** The intimacy with the peer. */
    val tvHotView: TextView = findViewById(R.id.tv_hot)
    lateinit var chatManager: ChatManager
        private set
    private var chatInfo: ChatInfo? = null

    fun initDefault() {
        messageLayout.onDelete = { deleteMessage(it.id) }
    }

    fun setChatInfo(info: ChatInfo) {
        chatInfo = info
        titleBar.setTitle(info.chatName)
        inputLayout.chatInfo = info
        // A new manager registers itself as a listener. Its callback, posted to the main thread,
        // re-reads the whole history through refresh.
        chatManager = ChatManager(info.id) { refresh() }
        inputLayout.chatManager = chatManager
        refresh()
    }

    private fun refresh() {
        chatInfo?.let { titleBar.setTitle(it.chatName) }
        messageLayout.topInfo = chatInfo?.mChatTopInfoMessage
        messageLayout.messages = chatManager.messages
    }

    /** Shows the action row once the screen is up. */
    fun initShowAfter() {
        refresh()
        // With no chat set, this returns after the refresh and the action row stays unloaded.
        inputLayout.showSecondLine(chatInfo ?: return)
    }

    /** The VIP label: shown for members (is_member "2" and up). */
    fun setVipLabel(isMember: String?, privilege: String?, riche: String?) {
        // For example, "3" gives 3, so the label shows. "1", null or "abc" give 1 or 0, so the
        // label is hidden.
        findViewById<TextView>(R.id.tv_vip_label).visibility = if ((isMember?.toIntOrNull() ?: 0) >= 2) View.VISIBLE else View.GONE
    }

    fun setMemberChat(memberChat: Boolean) {
        inputLayout.memberChat = memberChat
        // The chat-card line updates before the list refresh. It shows only if memberChat is set
        // and cards remain.
        inputLayout.refreshCheckChatCardView(true)
        refresh()
    }

    /** The intimacy text; empty hides it. */
    fun setQMD(text: String?) {
        tvHotView.text = text
        tvHotView.visibility = if (text.isNullOrEmpty()) View.GONE else View.VISIBLE
    }

    fun deleteMessage(id: String?) {
        chatManager.delete(id ?: return)
    }

    fun exitChat() {
        // Without this guard, an exit before setChatInfo would throw on the uninitialized manager.
        // After the guard, the manager stops hearing service changes.
        if (::chatManager.isInitialized) chatManager.exit()
    }
}
