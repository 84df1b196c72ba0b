package com.evtevex.utils.inter;

/** Hands one typed result back to the caller. */
public interface AnyListener2<T> {
    /**
     * Like AnyListener, but the compiler checks the result's type.
     */
    void result(T t);
}
