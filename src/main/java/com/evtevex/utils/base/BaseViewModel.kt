package com.evtevex.utils.base

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/** A screen's view model; [loaded] tells the screen that a request has ended (its status view and refresh stop). */
open class BaseViewModel : ViewModel() {
    /**
     * The screen's observer ignores the value, so each post counts, true or false.
     */
    val loaded = MutableLiveData<Boolean>()
}
