package com.evtevex.utils.ui

import android.view.View

/** The view's click listener, as a lambda given the view. */
fun View.setOnClickListener2(action: (View) -> Unit) = setOnClickListener { action(it) }
