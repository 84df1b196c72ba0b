package com.evtevex.utils.bean;

import java.io.Serializable;

/** An order the backend made, unpaid: what the payment SDK is handed. */
public class PayOrderBean implements Serializable {
    public String order_id;
    public String prepay_id;
    public String pay_info;
}
