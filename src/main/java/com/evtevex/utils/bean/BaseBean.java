package com.evtevex.utils.bean;

import java.io.Serializable;

/** A backend answer that failed: its status and message. */
public class BaseBean implements Serializable {
    public int status;
    public String msg;
}
