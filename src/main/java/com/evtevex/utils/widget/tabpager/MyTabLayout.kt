package com.evtevex.utils.widget.tabpager

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewpager.widget.ViewPager

/** A row of tabs over a ViewPager, one per title: a tap turns the page, the page marks its tab selected. */
class MyTabLayout(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {
    private var onSelected: ((Int) -> Unit)? = null

    /** tabLayout is the tab's layout, a TextView. */
    fun setData(tabLayout: Int, titles: List<String>, pager: ViewPager) {
        // Rebuilds the tabs from titles. The titles should match the pager's pages, since a tap
        // sets that index.
        removeAllViews()
        titles.forEachIndexed { i, title ->
            val tab = LayoutInflater.from(context).inflate(tabLayout, this, false) as TextView
            tab.text = title
            tab.setOnClickListener { pager.currentItem = i }
            addView(tab)
        }
        pager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) = select(position)
        })
        // Marks the current page's tab at once, before any swipe.
        select(pager.currentItem)
    }

    /** Told the position of each tab selected. */
    fun setSelectedPosition(listener: (Int) -> Unit) {
        onSelected = listener
        // Reports the already selected tab right away, so a listener set later still learns the
        // current page.
        for (i in 0 until childCount) if (getChildAt(i).isSelected) listener(i)
    }

    private fun select(position: Int) {
        // At most one tab is selected; a position past the last tab leaves none selected.
        for (i in 0 until childCount) getChildAt(i).isSelected = i == position
        onSelected?.invoke(position)
    }
}
