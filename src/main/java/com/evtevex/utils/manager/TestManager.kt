package com.evtevex.utils.manager

import android.view.View
import com.evtevex.utils.constant.AppConstants

object TestManager {
    /** The testers' marker shows only for testers. */
    fun showTestView(view: View) {
        view.visibility = if (AppConstants.IS_TESTER()) View.VISIBLE else View.GONE
    }
}
