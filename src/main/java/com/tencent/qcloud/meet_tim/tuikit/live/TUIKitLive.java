package com.tencent.qcloud.meet_tim.tuikit.live;

import com.blankj.utilcode.util.Utils;
import com.evtevex.utils.util.FProcessUtil;

import im.CallActivity;

/** The running call, as the call service has it (IMManager reaches these by reflection). */
public final class TUIKitLive {
    private TUIKitLive() {}

    /** Starts a call of type (1 audio, 2 video) to toId and shows it. */
    public static void startCall(int type, String toId) {
        CallActivity.start(context(), type, toId);
    }

    /** Shows the call screen again when a call with id is running. */
    public static void openCallActivity(String id) {
        // A null id, or one that is not the current peer, does nothing.
        if (id != null && id.equals(CallActivity.peer())) CallActivity.show(context());
    }

    /** Ends the call with id (a uid or an IM id; both are the user's id here). */
    public static void finishCall(String id, String roomId, boolean isUid) {
        // roomId and isUid are not read; only the match with the current peer decides whether to
        // hang up.
        if (id != null && id.equals(CallActivity.peer())) CallActivity.hangUp();
    }

    public static boolean isCalling() {
        return CallActivity.peer() != null;
    }

    /** The peer of the running call, or "". */
    public static String imCallToId() {
        // Never returns null, so callers can compare the result without a null check.
        return CallActivity.peer() == null ? "" : CallActivity.peer();
    }

    /**
     * The top activity is preferred; when none is on top, the application context is used.
     */
    private static android.content.Context context() {
        android.app.Activity top = FProcessUtil.INSTANCE.getTopActivity();
        return top != null ? top : Utils.getApp();
    }
}
