package com.tencent.qcloud.meet_tim.tuikit.live.helper;

import com.evtevex.utils.manager.RouterManager;
import com.evtevex.utils.model.ENUM_CALL_COIN_ENOUGH;
import com.evtevex.utils.net.NetCommon;
import com.evtevex.utils.util.Commom;
import com.tencent.qcloud.meet_tim.tuikit.live.TUIKitLive;

/** Starts one-to-one calls (IMManager reaches this by reflection). */
public final class TUIKitLiveChatController {
    private TUIKitLiveChatController() {}

    /**
     * type 1 audio, 2 video: the backend checks the coins against the peer's price first; too few
     * shows enoughToast (or the backend's message) and opens the recharge screen.
     */
    public static void startC2CCall(int type, String toId, ENUM_CALL_COIN_ENOUGH enoughEnum, String enoughToast, int de) {
        // A second call is refused here, before any request reaches the backend.
        if (TUIKitLive.isCalling()) {
            Commom.INSTANCE.toast("正在通话中");
            return;
        }
        NetCommon.INSTANCE.callCheck(toId, type, (code, msg) -> {
            // A null code means the check passed; any other code means the call was refused.
            if (code == null) {
                TUIKitLive.startCall(type, toId);
            } else {
                // A null or empty enoughToast falls back to the backend's message. enoughEnum and
                // de are not read.
                Commom.INSTANCE.toast(enoughToast == null || enoughToast.isEmpty() ? msg : enoughToast);
                // Only code "2" opens the recharge screen; other refusals only show the toast.
                if ("2".equals(code)) RouterManager.Companion.openRechargeActivity(null, -1);
            }
            // The callback is a Kotlin function type, so the lambda has to return Unit.
            return kotlin.Unit.INSTANCE;
        });
    }
}
