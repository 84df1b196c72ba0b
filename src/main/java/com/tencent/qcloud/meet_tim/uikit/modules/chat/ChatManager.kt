package com.tencent.qcloud.meet_tim.uikit.modules.chat

import android.os.Handler
import android.os.Looper
import com.evtevex.utils.manager.UserManager
import com.tencent.qcloud.meet_tim.uikit.TUIKit
import com.tencent.qcloud.meet_tim.uikit.modules.message.MessageInfo
import im.ImService

/** One conversation through the message service: its messages, sending, deleting; [changed] runs on the main thread. */
class ChatManager(val peerId: String, private val changed: () -> Unit) : ImService.Listener {
    private val main = Handler(Looper.getMainLooper())
    private var show = false

    init {
        // The manager stays registered with the service until exit removes it.
        ImService.addListener(this)
    }

    /**
     * This is rebuilt from the service's history on every read, mapping each message again.
     */
    val messages: List<MessageInfo> get() = ImService.history(peerId).map { MessageInfo(it) }

    /** While the chat is on screen its messages count as read. */
    fun setChatFragmentShow(show: Boolean) {
        this.show = show
        if (show) ImService.markRead(peerId)
    }

    /**
     * Sends through the companion, using this chat's peer.
     */
    fun send(type: String, text: String?, path: String? = null) = send(peerId, type, text, path)

    fun delete(id: String) = ImService.delete(peerId, id)

    override fun onChanged(conversation: String) {
        // Changes to other conversations are ignored.
        if (conversation != peerId) return
        // Posted to the main thread to keep the class's promise about where changed runs.
        main.post {
            // Messages that arrive while the chat is on screen are marked read at once.
            if (show) ImService.markRead(peerId)
            changed()
        }
    }

    fun exit() = ImService.removeListener(this)

    companion object {
        /** Sends a message of [type] ("text", "image", "gift", "tip") to [peerId]. */
        @JvmStatic
        fun send(peerId: String, type: String, text: String?, path: String? = null) = ImService.send(ImService.Message().also {
            // Each message gets a fresh id built for this peer.
            it.id = TUIKit.generateMsgId(peerId)
            it.conversation = peerId
            it.sender = UserManager.getUserId()
            it.type = type
            it.text = text
            it.path = path
        })
    }
}
