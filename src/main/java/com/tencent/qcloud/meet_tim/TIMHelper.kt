package com.tencent.qcloud.meet_tim

import android.os.Bundle
import com.evtevex.utils.manager.RouterManager
import com.evtevex.utils.util.FProcessUtil

object TIMHelper {
    /** Opens the main screen; [clear] closes the screens under it. */
    fun openHomePage(clear: Boolean, extras: Bundle?) {
        // The list is read before the main screen is opened.
        val below = FProcessUtil.getActivities()
        RouterManager.openMainActivity(extras)
        if (clear) below.forEach { it.finish() }
    }
}
