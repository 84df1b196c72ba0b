package com.tencent.qcloud.meet_tim.uikit.modules.message;

import com.evtevex.utils.manager.UserManager;

import im.ImService;

/** A message as the list shows it: who sent it, whether it is the user's own, its kind and content. */
public class MessageInfo {
    public final ImService.Message message;

    public MessageInfo(ImService.Message message) {
        this.message = message;
    }

    public String getId() {
        return message.id;
    }

    public boolean isSelf() {
        // Compared with the logged-in user each time it is called.
        return message.sender.equals(UserManager.INSTANCE.getUserId());
    }

    /** What the list shows for it. */
    public String getSummary() {
        // Text, tip and unknown types show the text as it is; gifts get a prefix before the text.
        switch (message.type) {
            case "image": return "[图片]";
            case "gift": return "[礼物] " + message.text;
            default: return message.text;
        }
    }
}
