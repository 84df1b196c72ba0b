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
    /** "1": on the white list (the chat's action row puts private photos first). */
    public String is_white;
    /** "1": a customer-service account; is_restrict "1": a restricted user, who may talk to service only. */
    public String is_service;
    public String is_restrict;
}
