package com.evtevex.utils.bean;

import java.util.List;

/** The chat cards on sale: their description and each card (price in yuan, timer in days). */
public class SalableCardBean {
    public String describe;
    public List<ListAllDTO> listAll;

    public static class ListAllDTO {
        public String id;
        /**
         * price and timer are text. A timer of "30" means 30 days.
         */
        public String price;
        public String timer;
        /** 1 for the card chosen. */
        public int is_default;
    }
}
