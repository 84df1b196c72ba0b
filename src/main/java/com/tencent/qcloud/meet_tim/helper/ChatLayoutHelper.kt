package com.tencent.qcloud.meet_tim.helper

import android.app.Activity
import com.tencent.qcloud.meet_tim.uikit.modules.chat.ChatLayout

/** The app's touches on the chat layout. */
class ChatLayoutHelper(private val activity: Activity?) {
    fun customizeChatLayout(layout: ChatLayout) {
        // Only the hint is changed; the input's behaviour stays as InputLayout sets it up.
        layout.inputLayout.mTextInput.hint = "说点什么…"
    }

    /** Back from the WeChat setup: ask again. */
    fun clickWechatApply(layout: ChatLayout) {
        // Does nothing until the action row has been shown, because secondLine stays null before
        // then.
        layout.inputLayout.secondLine?.requestWechat()
    }
}
