package com.evtevex.utils.bean;

import java.io.Serializable;

/** The turntable page's coin offer (price in cents); isCardCharge "1" pays it in the page. */
public class TurntablePayBean implements Serializable {
    public String id;
    /**
     * The price is cents as text: "1200" is 12 yuan.
     */
    public String price;
    public String goldcoin;
    public String sendWord;
    public String sendGold;
    public String award_id;
    public String isCardCharge;
    public PayProductListBean.ProductListBean.MonthCard card_info;
}
