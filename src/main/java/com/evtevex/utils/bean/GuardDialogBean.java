package com.evtevex.utils.bean;

/** The guard dialog: hold_type 2 when already guarding; its title, text and button. */
public class GuardDialogBean {
    /**
     * This is an int, unlike the text flags elsewhere, so compare it with 2, not "2".
     */
    public int hold_type;
    public String title;
    public String content;
    public String consume;
}
