package com.evtevex.utils.util

import android.graphics.Rect
import android.view.View

object ViewUtil {
    /** Where the view sits on screen (an empty rect for none). */
    fun getViewRectOnScreen(view: View?): Rect {
        val at = IntArray(2)
        // A null view returns an empty rect before its width is read.
        view?.getLocationOnScreen(at) ?: return Rect()
        return Rect(at[0], at[1], at[0] + view.width, at[1] + view.height)
    }
}
