package com.evtevex.utils.bean;

/** A like or comment on one of the user's moments: who (nickname, head_portrait), the moment (dynamic_id, its image or title), the comment (comment_id "0" for a like, centers, touid the one answered). */
public class MomentsNotifyBean {
    public String dynamic_id;
    public String nickname;
    public String head_portrait;
    public String image;
    public String title;
    public String createtime;
    /**
     * comment_id is text; compare it with "0" as a string to tell a like from a comment.
     */
    public String comment_id;
    public String is_fabulous;
    public String centers;
    public String touid;
    public String type;
}
