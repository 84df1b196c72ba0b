package com.evtevex.utils.widget.tabpager

import android.content.Context
import android.util.AttributeSet
import androidx.viewpager.widget.ViewPager

/** The pager under MyTabLayout: pages turn by swipe and by the tabs. */
class MyViewPager(context: Context, attrs: AttributeSet?) : ViewPager(context, attrs)
