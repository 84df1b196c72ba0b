package com.evtevex.utils.bean;

import java.util.List;

/** The task center's daily and new-user tasks. */
public class MissionBean {
    public List<Data> day;
    public List<Data> new_user;

    /** A task: done when users_task_num reaches task_num; gold_type 1 pays chat cards, else coins. */
    public static class Data {
        public String id;
        public String name;
        public String center;
        public String imgage;
        public String android_action;
        public String gold_money;
        public int gold_type;
        /**
         * These are Integer, not int: either count may be null, so unbox only after a null check.
         */
        public Integer task_num;
        public Integer users_task_num;
    }
}
