package com.evtevex.utils.bean;

import java.util.List;

/** The white list's exclusive tasks. */
public class MissionWhiteBean {
    public List<Data> list;

    /** A task paying points: state "0" unfinished, "1" to claim, "2" claimed. */
    public static class Data {
        public String id;
        public String name;
        public String android_action;
        public String gold_money;
        /**
         * state is text, so compare it with "0", "1" and "2" as strings. num and task_num may be
         * null.
         */
        public String state;
        public Integer num;
        public Integer task_num;
    }
}
