package com.evtevex.utils.bean;

import java.io.Serializable;

/** Another user's profile. */
public class UserInfoBean implements Serializable {
    public String uid;
    public String nickname;
    public String head_portrait;
}
