package com.tencent.qcloud.meet_tim.uikit.modules.chat.layout.inputmore;

/** One entry of the action row: its title, icon and action type (0 picture ... 8 more). */
public class ActionDataBean {
    public String title;
    public int resourceImg;
    /**
     * An entry's action is fixed when it is created; its title and icon can still change.
     */
    public final int actionType;

    public ActionDataBean(String title, int resourceImg, int actionType) {
        this.title = title;
        this.resourceImg = resourceImg;
        this.actionType = actionType;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
