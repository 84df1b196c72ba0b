package com.evtevex.utils.bean;

import java.io.Serializable;

/** Month-card state: month_type "2" daily gift available, "3" expired; coin and content are display texts. */
public class MonthCardInfo implements Serializable {
    public String id;
    /**
     * month_type is text; compare it with "2" and "3" as strings.
     */
    public String month_type;
    public String coin;
    public String content;
}
