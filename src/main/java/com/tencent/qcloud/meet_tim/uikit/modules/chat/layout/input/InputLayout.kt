/*
 * Builds the chat's input area. The text row sends through the ChatManager that ChatLayout
 * assigns, the gift button opens the gift popup, and showSecondLine hosts the action-row fragment
 * in a container. Setting the manager loads the conversation's draft into the text box, and
 * setDraft stores it back. While attached to a window, the view listens on RxBus for the
 * private-photo event. Several methods cast the context to FragmentActivity, so the view must sit
 * in one.
 */
package com.tencent.qcloud.meet_tim.uikit.modules.chat.layout.input

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.evtevex.utils.bean.Local5StringBean
import com.evtevex.utils.constant.SpKeyConfig
import com.evtevex.utils.manager.GiftManager
import com.evtevex.utils.util.PhotoUtils
import com.hwangjr.rxbus.RxBus
import com.hwangjr.rxbus.annotation.Subscribe
import com.hwangjr.rxbus.annotation.Tag
import com.tencent.qcloud.meet_tim.uikit.R
import com.tencent.qcloud.meet_tim.uikit.modules.chat.ChatManager
import com.tencent.qcloud.meet_tim.uikit.modules.chat.base.ChatInfo
import com.tencent.qcloud.meet_tim.uikit.modules.chat.layout.inputmore.ImInputSecondLineFragment
import im.ImService

/** The chat's input: the chat-card line, the text row (gift, send) and the action row (ImInputSecondLineFragment) under it. */
class InputLayout(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs), View.OnClickListener {
    init {
        orientation = VERTICAL
        LayoutInflater.from(context).inflate(R.layout.chat_input_layout, this)
        // Only these two views route to onClick. Any other id reaching onClick would match neither
        // branch.
        findViewById<View>(R.id.send_btn).setOnClickListener(this)
        findViewById<View>(R.id.iv_gift).setOnClickListener(this)
    }

    /**
     * Runs after the init block, so the inflated input is found.
     */
    val mTextInput: EditText = findViewById(R.id.chat_message_input)
    val linearLayout: LinearLayout = findViewById(R.id.input_row)
    var chatInfo: ChatInfo? = null
    var chatManager: ChatManager? = null
        set(value) {
            field = value
            // A null manager passes a null peer to the draft lookup.
            mTextInput.setText(ImService.draft(value?.peerId))
        }
    /** Chats may be paid with chat cards. */
    var memberChat = false
    val giftPopupWindow get() = GiftManager.popup
    var secondLine: ImInputSecondLineFragment? = null
        private set

    override fun onClick(v: View) {
        // Until ChatLayout sets a chat, send and gift taps are ignored.
        val info = chatInfo ?: return
        if (v.id == R.id.send_btn) {
            val text = mTextInput.text.toString().trim()
            // The text is trimmed first, so input of only spaces sends nothing and is kept in the
            // box.
            if (text.isEmpty()) return
            chatManager?.send("text", text)
            // The box is cleared only after the send call, so sent text does not stay as a draft.
            mTextInput.setText("")
        } else if (v.id == R.id.iv_gift) {
            GiftManager.showGift(info.id, info.chatName, "3")
        }
    }

    /** Hosts the action row and loads its state. */
    fun showSecondLine(info: ChatInfo) {
        // The fragment is kept in secondLine so that refreshInputPrivatePhoto can reach it later.
        // Each call creates and stores a new fragment.
        val fragment = ImInputSecondLineFragment.newInstance().also { secondLine = it }
        // The container is made visible before the fragment goes in, undoing an earlier
        // hideSecondLine.
        findViewById<View>(R.id.input_second_line).visibility = VISIBLE
        (context as FragmentActivity).supportFragmentManager.beginTransaction()
            .replace(R.id.input_second_line, fragment)
            .runOnCommit { fragment.requestSecondLineInfo(info) }
            .commit()
    }

    fun hideSecondLine() {
        findViewById<View>(R.id.input_second_line).visibility = GONE
    }

    fun hideSoftInput(clearFocus: Boolean) {
        (context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).hideSoftInputFromWindow(windowToken, 0)
        // The keyboard is hidden in either case. Focus is cleared only on request.
        if (clearFocus) mTextInput.clearFocus()
    }

    /** Shows or hides the gift button. */
    fun hideShowViewGIft(show: Boolean) {
        findViewById<View>(R.id.iv_gift).visibility = if (show) VISIBLE else GONE
    }

    /** While the keyboard is open the action row steps aside. */
    fun showBgCurrentStateIsNotInputOrEmoji() = hideSecondLine()

    fun hideBgCurrentStateIsNotInputOrEmoji() {
        findViewById<View>(R.id.input_second_line).visibility = VISIBLE
    }

    /** Adds a mention of [nick] to the text. */
    fun updateInputText(nick: String?, uid: String?) {
        mTextInput.append("@$nick ")
    }

    fun sendImageMsg(path: String?) {
        // A null path sends nothing.
        chatManager?.send("image", null, path ?: return)
    }

    fun refreshInputPrivatePhoto(isClickAble: Boolean, isAsk: Boolean, countAll: Int, countAsk: Int) =
        secondLine?.setPrivatePhotoUIClickAble(isClickAble, isAsk, countAll, countAsk)

    /** Keeps the unsent text as the conversation's draft. */
    fun setDraft() {
        // Without a manager there is no peer id, so nothing is stored.
        ImService.setDraft(chatManager?.peerId ?: return, mTextInput.text.toString())
    }

    /** Shows the chat cards left when chats may be paid with them. */
    fun refreshCheckChatCardView(show: Boolean) {
        val count = SpKeyConfig.getSignInCardNum()
        findViewById<TextView>(R.id.tv_chat_card).apply {
            // For example, with show and memberChat true and a count of 2, the line shows "×2". A
            // count of 0 hides it whatever the flags are.
            visibility = if (show && memberChat && count > 0) VISIBLE else GONE
            text = "聊天卡 ×$count"
        }
    }

    /** A woman's private photo: pick it first (result 321). */
    @Subscribe(tags = [Tag("tag_im_chat_private_photo_send")])
    fun onPrivatePhotoSend(bean: Local5StringBean) = PhotoUtils.selectPhoto(context as FragmentActivity, 321, 1, false)

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Registering on attach and unregistering on detach makes the @Subscribe method receive
        // events only while the view is on screen.
        RxBus.get().register(this)
    }

    override fun onDetachedFromWindow() {
        RxBus.get().unregister(this)
        super.onDetachedFromWindow()
    }
}
