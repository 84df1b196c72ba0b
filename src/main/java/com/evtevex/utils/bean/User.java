package com.evtevex.utils.bean;

import java.io.Serializable;

/** The logged-in user. sex "1" man, "2" woman; goldcoin is the coin balance as text. */
public class User implements Serializable {
    /**
     * Serializable, so the user can be stored or passed whole; any field added must be
     * Serializable too.
     */
    public String uid;
    public String nickname;
    public String sex;
    /**
     * goldcoin is text; parse it before comparing it with a price.
     */
    public String goldcoin;
    public String head_portrait;
    /** "2" once the real-name check has passed. */
    public String idcard_auth_state;
    /** The user's token for the IM service. */
    public String imtoken;
    /* The Me tab's fields, each computed by the backend. */
    public String u_code;
    /**
     * From here on, every flag is text. Compare them with "1" or "2" as strings, never as numbers.
     */
    public String audit_state;
    public String friends_num;
    public String follow_num;
    /** Fans: the users that follow this one. */
    public String fol_num;
    /** Points, and what they come to in yuan. */
    public String integral_score;
    /**
     * This is the backend's figure, not derived here from integral_score.
     */
    public String integral_tomoney;
    /** How many have visited this user. */
    public String look_count;
    /** "1": on the white list, whose members earn points by exclusive tasks. */
    public String is_white;
    /** "0" while an exclusive task waits to be claimed. */
    public String is_exclusive_task;
    /** "1" while a task is unfinished; gold_money: the coins the unfinished daily tasks pay. */
    public String is_task;
    public String gold_money;
    /** The white list's reply and answer rates. */
    public String messg;
    public String ans;
    /** "1" no membership, "2" VIP, "3" and "4" SVIP; its name and end. */
    public String is_member;
    public String member_name;
    public String endtimer;
    /** "2" once both verifications passed. */
    public String approve;
    public String realperson_auth_state;
    /** The private-chat discount's text for members. */
    public String is_member_chat;
    /** "1" once the user has paid; newtask: the new user's tasks; comtask "1" once they are done. */
    public String newpay;
    public String newtask;
    public String comtask;
    /** "1": a customer-service account; is_restrict "1": a restricted user, who may talk to service only. */
    public String is_service;
    public String is_restrict;
}
