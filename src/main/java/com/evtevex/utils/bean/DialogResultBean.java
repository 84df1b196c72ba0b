package com.evtevex.utils.bean;

/** What a queued choice dialog reports: code 1 sure, 2 cancel, 3 dismissed; title is the dialog's title. */
public class DialogResultBean {
    /**
     * Only 1 is an agreement; 3 comes without a button press.
     */
    public int code;
    public String title;

    public DialogResultBean(int code, String title) {
        this.code = code;
        this.title = title;
    }
}
