package com.tencent.qcloud.meet_tim.uikit

import com.evtevex.utils.inter.IUIKitCallBack
import com.tencent.qcloud.meet_tim.uikit.modules.chat.ChatManager

/** Tip messages in a chat. */
object TUIKitTips {
    /** Invites the peer [toId] to verify their identity. */
    fun sendTip_ToRealName(toId: String, callback: IUIKitCallBack) {
        // The send is not awaited, so the callback hears success with toId at once.
        ChatManager.send(toId, "tip", "已邀请对方进行真人认证")
        callback.onSuccess(toId)
    }
}
