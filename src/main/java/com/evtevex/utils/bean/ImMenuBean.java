package com.evtevex.utils.bean;

/** Which of the chat's action-row entries are open ("0": closed). */
public class ImMenuBean {
    /**
     * The flags are text; compare them with "0", not 0.
     */
    public String ask_wechat_open;
    public String ask_photo_open;
    public String guard_she_open;
    public String send_photo_open;
    public String ask_guard_open;
    public String ask_gift_open;
}
