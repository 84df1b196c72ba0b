package com.evtevex.utils.bean;

/** An order the backend made, unpaid; pay_info is what the payment takes. */
public class PayOrderBean extends BaseBean {
    public String order_id;
    public String pay_info;
}
