package com.tencent.qcloud.meet_tim.tuikit.live.helper;

/** IMManager reaches this chat module class by reflection; its members come with the chat screens. */
public final class TUIKitLiveChatController {
    private TUIKitLiveChatController() {}
}
