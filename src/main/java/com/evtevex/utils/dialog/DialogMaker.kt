package com.evtevex.utils.dialog

import android.app.Activity
import android.app.Dialog
import android.os.Handler
import android.os.Looper
import android.widget.ProgressBar

/** The one progress dialog shown while a request runs; safe to call from any thread. */
object DialogMaker {
    private val main = Handler(Looper.getMainLooper())
    private var dialog: Dialog? = null

    @JvmStatic
    @JvmOverloads
    fun showProgressDialog(activity: Activity?, cancelable: Boolean = false) = main.post {
        if (activity == null || activity.isFinishing) return@post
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
        dialog = null
    }
}
