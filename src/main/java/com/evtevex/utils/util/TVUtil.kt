package com.evtevex.utils.util

import android.widget.TextView
import androidx.core.content.ContextCompat

object TVUtil {
    /** Puts the image [res], [size] px square, left of the text. */
    fun drawableLeft(tv: TextView?, res: Int, size: Int) {
        // Bounds must be set because setCompoundDrawables draws at the drawable's own bounds; a
        // null view returns early.
        val drawable = ContextCompat.getDrawable(tv?.context ?: return, res)?.apply { setBounds(0, 0, size, size) }
        tv.setCompoundDrawables(drawable, null, null, null)
    }
}
