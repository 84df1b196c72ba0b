package com.evtevex.utils.bean;

import java.io.Serializable;

/** Another user's profile. */
public class UserInfoBean implements Serializable {
    public String uid;
    public String nickname;
    public String head_portrait;
    /** As the chat reads it: follow/follow_me "1" when following; auth states "2" passed; VIP and levels. */
    public String follow;
    public String follow_me;
    public String idcard_auth_state;
    public String realperson_auth_state;
    public String is_member;
    public String privilege;
    public String riche;
    public String open_1v1chatcard;
}
