package com.evtevex.utils.ui

import android.app.Activity
import android.view.Gravity
import android.view.View
import com.evtevex.utils.R
import com.orhanobut.dialogplus.DialogPlus
import com.orhanobut.dialogplus.ViewHolder

/** The gift panel, from the bottom of [activity]: a GiftView (id gv) for the gifts to [toId]. */
class GiftPopupWindow(activity: Activity, toId: String) {
    private val holder = ViewHolder(R.layout.gift_popup)
    private val dialog: DialogPlus = DialogPlus.newDialog(activity).setContentHolder(holder).setGravity(Gravity.BOTTOM).setCancelable(true).create()

    init {
        // Sending dismisses the panel. Each window binds its own GiftView, so a new window loads
        // the gifts and coins again.
        holder.getInflatedView().findViewById<GiftView>(R.id.gv).bind(toId) { dialog.dismiss() }
    }

    fun show() = dialog.show()

    /** Whether it is showing. */
    fun isShowing(): Boolean = dialog.isShowing

    /** Its view. */
    fun getContentView(): View = holder.getInflatedView()
}
