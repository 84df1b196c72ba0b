package com.evtevex.utils.widget

import android.app.Activity
import android.view.View

object StatusBarTool {
    /** Dark status-bar icons (for a light bar) or light ones. */
    fun setStatusBarDarkTheme(activity: Activity, dark: Boolean) {
        val decor = activity.window.decorView
        // Clears the light flag first, so false turns dark icons off; other flags stay as they
        // are.
        val flags = decor.systemUiVisibility and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv()
        decor.systemUiVisibility = if (dark) flags or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR else flags
    }
}
