/*
 * Keeps a text in a content view capped at four lines, with a toggle under it that flips expanded
 * and reapplies the cap. Setting new text collapses it again, and hides the whole view when the
 * text is null or empty.
 */
package com.evtevex.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.evtevex.utils.R

/** A text shown in four lines at most, with 全文 / 收起 to open or close it when it is longer. */
class ExpandableTextView(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {
    private val content: TextView
    private val toggle: TextView
    private var expanded = false

    init {
        orientation = VERTICAL
        View.inflate(context, R.layout.view_expandable_text, this)
        content = findViewById(R.id.expandable_text)
        toggle = findViewById(R.id.expand_collapse)
        toggle.setOnClickListener {
            expanded = !expanded
            show()
        }
    }

    var text: CharSequence?
        get() = content.text
        set(value) {
            expanded = false
            content.text = value
            visibility = if (value.isNullOrEmpty()) GONE else VISIBLE
            show()
        }

    private fun show() {
        content.maxLines = if (expanded) Int.MAX_VALUE else 4
        // The line count is read after the next layout pass, once the new text and cap are laid
        // out. The toggle shows while expanded, or when more than four lines were counted.
        content.post {
            toggle.visibility = if (expanded || content.lineCount > 4) VISIBLE else GONE
            toggle.text = if (expanded) "收起" else "全文"
        }
    }
}
