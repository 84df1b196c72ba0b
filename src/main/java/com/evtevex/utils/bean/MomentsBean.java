package com.evtevex.utils.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.ArrayList;

/** A moment: its author (uid, reply_fromId), text (title), images or one video, likes and comments; follow / follow_me as on a profile. */
public class MomentsBean extends ParcelBean implements MultiItemEntity {
    /**
     * This travels as a ParcelBean, serialized whole, so every field type must stay Serializable.
     */
    public String id;
    public String uid;
    public String title;
    public ArrayList<String> image;
    public String createtime;
    public String follow;
    public String follow_me;
    public String is_fabulous;
    public String fabulous_num;
    public String comment_num;
    public String accosted;
    public String is_member;
    public String online_title;
    public UserInfoBean reply_fromId;
    /**
     * Not read from the backend's keys; the list adapter picks each row's layout from getItemType.
     */
    public int itemType;

    @Override
    public int getItemType() {
        return itemType;
    }
}
