package com.evtevex.utils.bean;

import java.io.Serializable;

/** Gift prompt pushed over the socket: types names the occasion ("1".."9"), liwu_* the suggested gift. */
public class SocketBeanTv implements Serializable {
    /**
     * types and liwu_num are text, even though they hold numbers.
     */
    public String types;
    public String liwu_id;
    public String liwu_name;
    public String liwu_path;
    public String liwu_num;
}
