package com.galrilix.meet.widget

import android.text.style.ClickableSpan
import android.view.View

/** The privacy terms link in the consent text; the terms page joins with WebH5Activity. */
class PrivacyPolicySpan : ClickableSpan() {
    /**
     * The tap does nothing here.
     */
    override fun onClick(widget: View) {}
}
