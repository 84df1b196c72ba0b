package com.evtevex.utils.bean;

import java.io.Serializable;
import java.util.ArrayList;

/** Shared resources from the backend; the net layer stores the fetched one with setCommonResource. */
public class CommonResourceBean implements Serializable {
    public ArrayList<String> invitation_poster_url_list;
    public String invitecon;

    /**
     * volatile, so a bean stored on one thread is seen whole on any other.
     */
    private static volatile CommonResourceBean current;

    public static void setCommonResource(CommonResourceBean bean) {
        current = bean;
    }

    /** The stored resources, or an empty one while none was fetched. */
    public static CommonResourceBean getCommonResource() {
        // Read once into a local, so a concurrent set cannot make the null check and the return
        // see different beans.
        CommonResourceBean bean = current;
        // The fallback is new on each call and never stored: its fields are null and changes to it
        // are lost.
        return bean != null ? bean : new CommonResourceBean();
    }
}
