/*
 * A title bar built from an inflated layout with a left view, a title text and a right icon;
 * callers set the title and the two click listeners through it.
 */
package com.tencent.qcloud.meet_tim.uikit.component

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.tencent.qcloud.meet_tim.uikit.R

/** The chat's title bar: back on the left, the title, the menu icon on the right. */
class TitleBarLayout(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {
    init {
        LayoutInflater.from(context).inflate(R.layout.title_bar_layout, this)
    }

    /**
     * Each read looks the view up again; it only resolves because init has already inflated the
     * layout into this view.
     */
    val rightIcon: TextView get() = findViewById(R.id.page_title_right_icon)

    fun setTitle(title: String?) {
        findViewById<TextView>(R.id.page_title).text = title
    }

    fun setOnLeftClickListener(listener: View.OnClickListener) = findViewById<View>(R.id.page_title_left_icon).setOnClickListener(listener)

    fun setOnRightClickListener(listener: View.OnClickListener) = rightIcon.setOnClickListener(listener)
}
