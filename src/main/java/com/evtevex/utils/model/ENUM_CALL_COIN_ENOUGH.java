package com.evtevex.utils.model;

/** Where a call was started from, for the "not enough coins" handling. The first commit names no value. */
public enum ENUM_CALL_COIN_ENOUGH {
    /**
     * The lone semicolon ends an empty constant list, so the enum has no values.
     */
    ;
}
