/*
 * Listens to global layouts of the anchor's tree and compares the decor view's height with the
 * bottom of the window's visible frame. The listener hears only when the open state flips, and it
 * gets the gap in pixels.
 */
package com.evtevex.utils.util.softkeyboard

import android.app.Activity
import android.graphics.Rect
import android.view.View
import android.view.ViewTreeObserver

/** Tells when the soft keyboard opens or closes: the window's visible height shrinks by more than a quarter. */
class KeyboardHeightProvider(
    private val activity: Activity, anchor: View, private val listener: KeyboardHeightListener, flag: Boolean
) : ViewTreeObserver.OnGlobalLayoutListener {
    private var open = false

    interface KeyboardHeightListener {
        fun onKeyboardHeightChanged(height: Int, isOpen: Boolean, a: Boolean)
    }

    init {
        anchor.viewTreeObserver.addOnGlobalLayoutListener(this)
    }

    override fun onGlobalLayout() {
        val root = activity.window.decorView
        val frame = Rect().also { root.getWindowVisibleDisplayFrame(it) }
        // For example, a 2000 px root whose visible frame ends at 1200 gives 800, above the 500
        // threshold, so the keyboard counts as open.
        val height = root.height - frame.bottom
        val isOpen = height > root.height / 4
        if (isOpen != open) {
            open = isOpen
            listener.onKeyboardHeightChanged(height, isOpen, false)
        }
    }
}
