package com.evtevex.utils.constant

/** The app's log tags. */
object MC {
    /** The moments list's video playing. */
    const val M_ZZ = "M_ZZ"
}
