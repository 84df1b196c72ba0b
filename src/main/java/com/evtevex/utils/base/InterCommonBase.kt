package com.evtevex.utils.base

/** A list's screen: shows its empty state when the list has run empty. */
interface InterCommonBase {
    /**
     * The element type is left open so that every list screen can share this one check.
     */
    fun checkEmptyAndShowMultipleStatusView(data: List<*>)
}
