package com.evtevex.utils.bean;

/** A WeChat request to a peer: wx_state "0" none yet, "1" asked, "2" agreed; wx_coin its price. */
public class WxBean {
    /**
     * Both fields are text; parse wx_coin before comparing it with a balance.
     */
    public String wx_state;
    public String wx_coin;
}
