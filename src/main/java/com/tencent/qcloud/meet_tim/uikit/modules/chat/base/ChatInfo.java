package com.tencent.qcloud.meet_tim.uikit.modules.chat.base;

import com.evtevex.utils.bean.UserInfoBean;
import com.tencent.qcloud.meet_tim.uikit.common.ChatTopInfoMessage;

import java.io.Serializable;

/** One chat: the peer's id (type 1, one to one), its name and profile, and the action row's state (as ImQmInfo gives it). */
public class ChatInfo implements Serializable {
    private String id;
    /**
     * 1 is the only type used: a one-to-one chat.
     */
    public int type = 1;
    public String chatName;
    /**
     * Serialization writes these objects too, so UserInfoBean and ChatTopInfoMessage must stay
     * Serializable or writing a ChatInfo fails.
     */
    public UserInfoBean mUserInfoBean;
    public ChatTopInfoMessage mChatTopInfoMessage;
    public byte is_bind_wx;
    public byte is_wx_state;
    public String click_wx_message;
    public String no_click_wx;
    public int is_private_photo_man;
    public int is_private_photo_count;
    public int is_private_photo_cur;
    public String is_private_photo_alert;
    public int is_ask_gift_show;
    public int is_ask_gift_click;
    public int is_ask_gift_count;
    public int is_ask_gift_cur;
    public String is_ask_gift_alert;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
