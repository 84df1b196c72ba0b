package com.evtevex.utils.manager

import com.evtevex.utils.ui.GiftPopupWindow
import com.evtevex.utils.util.FProcessUtil

object GiftManager {
    /** The gift panel last shown. */
    var popup: GiftPopupWindow? = null
        private set

    /** Shows the gift panel for sending to [toId] over the top screen; [from] names the place. */
    fun showGift(toId: String?, name: String?, from: String) {
        val activity = FProcessUtil.getTopActivity() ?: return
        // With a null toId or no top activity, nothing is shown and popup keeps the previous
        // panel.
        popup = GiftPopupWindow(activity, toId ?: return).also { it.show() }
    }
}
