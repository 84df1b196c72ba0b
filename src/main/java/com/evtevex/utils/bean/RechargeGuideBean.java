package com.evtevex.utils.bean;

import java.io.Serializable;
import java.util.ArrayList;

/** Recharge guide offer shown by queue type 15: the products offered. */
public class RechargeGuideBean implements Serializable {
    /**
     * ArrayList is Serializable, so the whole offer can go in a bundle.
     */
    public ArrayList<RechargeBean> list;
}
