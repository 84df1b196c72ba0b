package com.evtevex.utils.widget

import android.content.Context
import android.os.CountDownTimer
import android.widget.TextView
import com.evtevex.utils.inter.AnyListener

/** Counts down on a button, showing the seconds left after its text, and tells the listener at the end. */
class CodeCount(total: Long, interval: Long, private val view: TextView, context: Context) :
    CountDownTimer(total, interval) {
    /**
     * This is the label before counting starts, restored at the end, so create the timer after the
     * label is set.
     */
    private val text = view.text.toString()
    private var listener: AnyListener? = null

    fun setListener(listener: AnyListener?) {
        this.listener = listener
    }

    override fun onTick(millisUntilFinished: Long) {
        // Rounds up: 4,001 ms left shows 5s, and 4,000 ms shows 4s.
        view.text = "$text(${(millisUntilFinished + 999) / 1000}s)"
    }

    override fun onFinish() {
        view.text = text
        listener?.result(null)
    }
}
