package com.evtevex.utils.bean;

import java.io.Serializable;
import java.util.List;

/** Recharge products. Prices are strings in cents as the backend sends them. */
public class PayProductListBean implements Serializable {
    /** The coin products, the offer above them (with the month card) and the pay channels. */
    public List<ProductListBean> list;
    /**
     * member is the single offer shown above the list; it may be null when the answer has none.
     */
    public ProductListBean member;
    public List<PayPlatChannel> channels;

    /**
     * This class has no fields, so a parsed channel keeps nothing of its JSON.
     */
    public static class PayPlatChannel implements Serializable {
    }

    public static class ProductListBean implements Serializable {
        public String id;
        /**
         * price and discount_price are cents as text: "600" is 6 yuan. Parse them before dividing
         * by 100.
         */
        public String price;
        public String discount_price;
        public String activity_type;
        public String day_bili_content;
        public String goldcoin;
        public String addcoin;
        public String addcoin_countent;
        public String icon_sign_type;
        public String onelimit;
        public String typer;
        public String member_lev;
        public String day_give;
        public String pay_give;
        public String directions;
        public String forvip;
        public MonthCard card_info;

        public static class MonthCard implements Serializable {
            public String id;
            public String price;
            public String day_give_coin;
            public String pay_give_coin;
            public String day_give;
            public String pay_give;
            public String expire_time;
        }
    }
}
