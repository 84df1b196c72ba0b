package com.evtevex.utils.ui

import android.view.View
import com.evtevex.utils.util.CheckUtil

/** A click listener that lets a second tap within half a second pass unheard. */
fun View.setOnClickListener2(action: (View) -> Unit) = setOnClickListener { if (!CheckUtil.checkFastClick()) action(it) }
