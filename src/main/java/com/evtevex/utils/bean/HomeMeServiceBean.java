package com.evtevex.utils.bean;

/** One entry of the Me tab's service grid: its title, icon, type (what a tap opens) and badge count. */
public class HomeMeServiceBean {
    public String title;
    public int img;
    public int type;
    public int size;

    /**
     * Built in the app with all four values at once; there is no empty constructor.
     */
    public HomeMeServiceBean(String title, int img, int type, int size) {
        this.title = title;
        this.img = img;
        this.type = type;
        this.size = size;
    }
}
