package com.evtevex.utils.bean;

import java.io.Serializable;

/** A photo on a profile. */
public class PhotoBean implements Serializable {
    /**
     * Serializable, so a profile's photos can be passed along with it.
     */
    public String img;
}
