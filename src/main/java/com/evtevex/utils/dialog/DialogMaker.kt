package com.evtevex.utils.dialog

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.widget.ProgressBar

/** The one progress dialog shown while a request runs; safe to call from any thread. */
object DialogMaker {
    private val main = Handler(Looper.getMainLooper())
    private var dialog: Dialog? = null

    @JvmStatic
    fun showProgressDialog(activity: Activity?) = showProgressDialog(activity, false)

    /** Shows it over the activity that [context] is; [cancelable]: back closes it. */
    fun showProgressDialog(context: Context?, cancelable: Boolean) = main.post {
        val activity = context as? Activity
        // Without an activity, or with one finishing, nothing is shown and the old dialog stays.
        if (activity == null || activity.isFinishing) return@post
        // Only one dialog at a time: a new show replaces the old one.
        dialog?.dismiss()
        dialog = Dialog(activity).apply {
            setContentView(ProgressBar(activity))
            setCancelable(cancelable)
            show()
        }
    }

    @JvmStatic
    fun dismissProgressDialog() = main.post {
        dialog?.takeIf { it.isShowing }?.dismiss()
        // Cleared even when not showing, so a second dismiss does nothing.
        dialog = null
    }
}
