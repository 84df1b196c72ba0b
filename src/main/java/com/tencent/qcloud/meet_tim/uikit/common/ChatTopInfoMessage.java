package com.tencent.qcloud.meet_tim.uikit.common;

import com.evtevex.utils.bean.UserInfoBean;

import java.io.Serializable;

/** The peer's card at the top of the message list. */
public class ChatTopInfoMessage implements Serializable {
    /**
     * msgType stays 0 until initMessageType sets it to this value.
     */
    public static final int TYPE_TOP_INFO = 1001;
    public int msgType;
    /** The profile has come back. */
    public boolean requestOver;
    public String uid;
    public String name;
    public UserInfoBean mUserInfoBean;

    public void initMessageType() {
        msgType = TYPE_TOP_INFO;
    }
}
