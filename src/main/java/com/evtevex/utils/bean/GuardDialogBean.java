package com.evtevex.utils.bean;

/** The backend's guard offer: hold_type 2 when the user already guards; consume is the buy button's text. */
public class GuardDialogBean {
    public int hold_type;
    public String title;
    public String content;
    public String consume;
}
