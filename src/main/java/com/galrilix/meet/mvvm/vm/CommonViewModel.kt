package com.galrilix.meet.mvvm.vm

import androidx.lifecycle.ViewModel

/** The web pages' view model: the page loads its own data. */
class CommonViewModel : ViewModel()
