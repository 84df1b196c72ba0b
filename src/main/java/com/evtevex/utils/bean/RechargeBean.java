package com.evtevex.utils.bean;

import java.io.Serializable;

/** One product of the "not enough coins" dialog. type 1 shows the icon; typer 0 none, 1 new-user, else recommended. */
public class RechargeBean implements Serializable {
    public String id;
    /**
     * type and typer are ints here, unlike the text flags of other beans.
     */
    public int type;
    public int typer;
    public String title;
    public String title2;
    public String describe;
    public String price;
    public boolean isSelected;
}
