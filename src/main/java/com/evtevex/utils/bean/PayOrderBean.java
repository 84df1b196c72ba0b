package com.evtevex.utils.bean;

/** An order the backend made, unpaid; pay_info is what the payment takes, prepay_id what a web page's pay reports back. */
public class PayOrderBean extends BaseBean {
    /**
     * code and msg come from BaseBean, next to the order fields.
     */
    public String order_id;
    public String pay_info;
    public String prepay_id;
}
