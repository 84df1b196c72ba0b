package com.tencent.qcloud.meet_tim;

import com.evtevex.utils.bean.UserInfoBean;
import com.evtevex.utils.gift.bean.GiftCategoryEntity;
import com.evtevex.utils.inter.IUIKitCallBack;
import com.evtevex.utils.inter.SuccessInter;
import com.evtevex.utils.inter.SuccessInter3;
import com.evtevex.utils.manager.RouterManager;
import com.evtevex.utils.net.NetCommon;
import com.tencent.qcloud.meet_tim.tuikit.live.helper.TUIKitLiveChatController;
import com.tencent.qcloud.meet_tim.uikit.TUIKit;
import com.tencent.qcloud.meet_tim.uikit.modules.chat.ChatManager;

import java.util.HashMap;
import java.util.Map;

/** The chat module's entry points (IMManager reaches these by reflection). */
public final class TIMHelperJava {
    private TIMHelperJava() {}

    /**
     * Maps an address to its local path. A second put for the same address replaces the path, and
     * entries are never removed.
     */
    private static final Map<String, String> localImages = new HashMap<>();

    /** Greets bean: a first message in the chat with them. */
    public static void accostC2C(UserInfoBean bean, SuccessInter callback) {
        // Sends a fixed greeting text. The callback gets the uid right after the send call.
        ChatManager.send(bean.uid, "text", "你好，很高兴认识你", null);
        if (callback != null) callback.success(bean.uid);
    }

    /** An uploaded image's url shows from its local copy at path. */
    public static void cacheImgPathToUrlPath(String path, String url) {
        localImages.put(url, path);
    }

    /** Where to load an image message from: its local copy when there is one. */
    public static String imagePath(String url) {
        // An address with no local copy comes back unchanged.
        return localImages.containsKey(url) ? localImages.get(url) : url;
    }

    public static void openChat(UserInfoBean bean) {
        RouterManager.Companion.openChatActivity(bean.uid);
    }

    public static void chatVideo(String uid) {
        // Call type 2 is video. chatAudio uses 1 for audio.
        TUIKitLiveChatController.startC2CCall(2, uid, null, "", 0);
    }

    public static void chatAudio(String uid) {
        TUIKitLiveChatController.startC2CCall(1, uid, null, "", 0);
    }

    /** Sends gift (its num of them) to id: the coins go, then the gift shows in the chat. */
    public static void sendGift(String id, GiftCategoryEntity.GiftEntity gift, IUIKitCallBack listener) {
        // The same message id goes to the backend and to the listener.
        String msgId = TUIKit.generateMsgId(id);
        NetCommon.commonSendMessage_Gift(msgId, id, id, gift.getId(), new SuccessInter3() {
            @Override
            public void success(Object data) {
                // Shows only after the backend accepted, as the title then ×num, e.g. "Rose ×3".
                ChatManager.send(id, "gift", gift.getTitle() + " ×" + gift.getNum(), null);
                listener.onSuccess(msgId);
            }

            @Override
            public void failed(String code, String msg, Object data) {
                // Non-numeric codes become -1. For example, "1005" gives 1005 and "err" gives -1.
                listener.onError("gift", code.matches("-?\\d+") ? Integer.parseInt(code) : -1, msg);
            }
        }, 0, gift.getNum());
    }
}
