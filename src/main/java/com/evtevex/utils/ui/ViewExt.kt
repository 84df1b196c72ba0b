package com.evtevex.utils.ui

import android.view.View

/** Runs the block on each click. */
fun View.setOnClickListener2(block: (View) -> Unit) = setOnClickListener { block(it) }
