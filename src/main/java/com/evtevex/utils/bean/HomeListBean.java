package com.evtevex.utils.bean;

import java.util.List;

/** A page of users; homeMode "-6" when the signed-in user has no VIP. */
public class HomeListBean {
    /**
     * This is a string, so check it against "-6" as text, not as a number.
     */
    public String homeMode;
    public List<Data> list;

    /** A user in the list; from_uid is who it is. */
    public static class Data {
        public String from_uid;
        public String nickname;
        public String sex;
        public String head_portrait;
        public String is_online;
        public String title_str;
    }
}
