package com.galrilix.meet.mvvm.inter

/** A main tab's fragment, told when it shows, hides or is picked again. */
interface InterHomeFragmentVisibleChange {
    fun onVisibleChange()

    /**
     * Called when the tab already showing is tapped again.
     */
    fun onFragmentReselect()

    fun onFragmentHide()

    fun onFragmentShow()
}
