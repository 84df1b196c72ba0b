package com.evtevex.utils.bean;

import java.io.Serializable;

/** A moment (post); the chat hands on only its id. */
public class MomentsBean implements Serializable {
    public String id;
}
