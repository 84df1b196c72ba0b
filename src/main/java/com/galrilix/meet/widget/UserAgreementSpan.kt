package com.galrilix.meet.widget

import android.text.style.ClickableSpan
import android.view.View

/** The service agreement link in the consent text; the agreement page joins with WebH5Activity. */
class UserAgreementSpan : ClickableSpan() {
    /**
     * The tap does nothing here.
     */
    override fun onClick(widget: View) {}
}
