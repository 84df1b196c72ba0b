package com.evtevex.utils.bean;

import java.io.Serializable;

/** The chat's action-row state with one peer: WeChat, private photos (asked/all), gifts asked, chat cards. */
public class ImQmInfo implements Serializable {
    /**
     * Only chat_card_num is text here. The photo and gift counts are ints, and the WeChat flags
     * are bytes.
     */
    public String chat_card_num;
    public byte is_bind_wx;
    public byte is_wx_state;
    public String click_wx_message;
    public String no_click_wx;
    public int is_photo_click;
    public int photo_count_all;
    public int photo_count_ask;
    public String alert_photo_click;
    public int is_gift_show;
    public int is_gift_click;
    public int gift_all;
    public int gift_num;
    public String alert_gift_click;
}
