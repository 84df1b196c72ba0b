/*
 * Swaps a FrameLayout's children for one full-size status view. Showing a status hides every
 * visible child and remembers it, and showContent removes the status view and shows only those
 * remembered children again.
 */
package com.evtevex.utils.widget

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.ProgressBar
import android.widget.TextView

/** Shows its content, or in its place a loading sign or an empty message. */
class MultipleStatusView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {
    private var status: View? = null
    private val hidden = ArrayList<View>()

    fun showLoading() = show(ProgressBar(context))

    /** The message [text], under the icon [icon] when [showIcon]. */
    fun showEmpty(showIcon: Boolean, icon: Int, text: String) = show(TextView(context).apply {
        this.text = text
        gravity = Gravity.CENTER
        if (showIcon) setCompoundDrawablesWithIntrinsicBounds(0, icon, 0, 0)
    })

    fun showContent() {
        status?.let { removeView(it) }
        status = null
        hidden.forEach { it.visibility = VISIBLE }
        hidden.clear()
    }

    private fun show(view: View) {
        // Clears any earlier status first, so the loop below never hides an old status view and
        // hidden holds each child once.
        showContent()
        // Children that were already gone are not recorded, so showContent leaves them gone.
        for (i in 0 until childCount) getChildAt(i).takeIf { it.visibility == VISIBLE }?.let {
            it.visibility = GONE
            hidden.add(it)
        }
        status = view
        addView(view, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
    }
}
