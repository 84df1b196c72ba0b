package com.evtevex.utils.bean;

import java.io.Serializable;

/** One-key greeting offer; BeanList is one recommended user in it. */
public class OneKeySayBean implements Serializable {

    public static class BeanList implements Serializable {
        public String head_portrait;
        /**
         * isSelect starts as false for each new entry.
         */
        public boolean isSelect;
    }
}
