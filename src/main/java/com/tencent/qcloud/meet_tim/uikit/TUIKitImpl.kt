package com.tencent.qcloud.meet_tim.uikit

import android.app.Activity
import com.tencent.qcloud.meet_tim.tuikit.live.helper.TUIKitLiveChatController

/** Calls from the chat: the coin check first, then the call screen. */
object TUIKitImpl {
    /**
     * Type 2 is video. activity and from are not read, and the empty toast lets the backend's
     * message show.
     */
    @JvmStatic
    fun requestAVCoinJustVideo(activity: Activity, toId: String, from: String, de: Int) =
        TUIKitLiveChatController.startC2CCall(2, toId, null, "", de)

    /**
     * Type 1 is audio, with the same arguments as video.
     */
    @JvmStatic
    fun requestAVCoinJustAudio(activity: Activity, toId: String, from: String, de: Int) =
        TUIKitLiveChatController.startC2CCall(1, toId, null, "", de)
}
