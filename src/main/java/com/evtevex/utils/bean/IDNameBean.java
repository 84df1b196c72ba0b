package com.evtevex.utils.bean;

import java.io.Serializable;

/** An option with an id and a shown name. */
public class IDNameBean implements Serializable {
    /**
     * Serializable, so options can travel in intents and bundles.
     */
    public String id;
    public String name;
}
