package com.evtevex.utils.bean;

/** A comment on a moment: who wrote it (reply_fromId), whom it answers (reply_toId), the moment's author (dynamic_user). */
public class CommentBean {
    /**
     * All of these fields are text as the backend sends them, createtime included.
     */
    public String id;
    public String center;
    public String createtime;
    public UserInfoBean reply_fromId;
    public UserInfoBean reply_toId;
    public UserInfoBean dynamic_user;
}
