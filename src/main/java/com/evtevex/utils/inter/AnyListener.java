package com.evtevex.utils.inter;

/** Hands one untyped result back to the caller. */
public interface AnyListener {
    /**
     * The receiver casts object to the type its producer hands over.
     */
    void result(Object object);
}
