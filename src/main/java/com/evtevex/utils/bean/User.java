package com.evtevex.utils.bean;

import java.io.Serializable;

/** The logged-in user. sex "1" man, "2" woman; goldcoin is the coin balance as text. */
public class User implements Serializable {
    public String uid;
    public String nickname;
    public String sex;
    public String goldcoin;
    public String head_portrait;
    /** "2" once the real-name check has passed. */
    public String idcard_auth_state;
    /** The user's token for the IM service. */
    public String imtoken;
    public String u_code;
    /** "1" a plain member, "2" VIP, "3"/"4" SVIP. */
    public String is_member;
}
