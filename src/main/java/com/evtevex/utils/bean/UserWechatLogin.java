package com.evtevex.utils.bean;

/**
 * A WeChat log-in's answer. type "0": the WeChat account is bound to no user yet; "1": it is, and
 * the user's fields and token come with it. reinitTag "1" asks the app to move to baseUrlData.
 */
public class UserWechatLogin extends User {
    /**
     * Read the user fields and the token only when type is "1".
     */
    public String type;
    public String openid;
    public String token;
    public String record_due_time;
    public String reinitTag;
    public String baseUrlData;
}
