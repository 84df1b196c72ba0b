package com.evtevex.utils.bean;

import java.util.ArrayList;

/** Another user's profile (as the profile and the chat read it). follow / follow_me "1": I follow them / they follow me; is_member "1" a plain member. */
public class UserInfoBean extends ParcelBean {
    public String uid;
    public String nickname;
    public String head_portrait;
    public String sex;
    public String age;
    public String birth;
    public String u_code;
    public String up_value;
    public String personal_signature;
    public String is_member;
    public String realperson_auth_state;
    public String idcard_auth_state;
    public String follow;
    public String follow_me;
    /**
     * is_like is an int, while follow and follow_me are text.
     */
    public int is_like;
    public String riche;
    public String charm;
    public String dynamic_num;
    public String privilege;
    public String open_1v1chatcard;
    /** The guard (holder) of this user. */
    public String hold_nickname;
    public String hold_avator;
    public String voice_signature;
    public String signature_time;
    /** The images of the user's moments, newest first. */
    public ArrayList<String> users_dynamic = new ArrayList<>();
    /**
     * users_photo has no default, so it is null when the answer lacks it; users_dynamic starts out
     * empty.
     */
    public ArrayList<PhotoBean> users_photo;

    /**
     * A null nickname or uid prints as "null".
     */
    @Override
    public String toString() {
        return nickname + " (" + uid + ")";
    }
}
