package com.evtevex.utils.ui

import androidx.lifecycle.ViewModel

/** The view model of screens that load nothing (HintActivity). */
class TestViewModel : ViewModel()
