package com.evtevex.utils.bean;

import java.io.Serializable;

/** The user's own invitation code. */
public class InvitationCodeBean implements Serializable {
    /**
     * Serializable, so it can be passed in an intent or bundle as is.
     */
    public String user_code;
}
