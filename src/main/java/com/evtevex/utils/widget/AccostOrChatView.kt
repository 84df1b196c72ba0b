package com.evtevex.utils.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout

/** The accost or chat button of a user's row. */
class AccostOrChatView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {
    /** Hears the button: an accost sent to [uid], a video call or a message asked for. */
    interface AccostChatListener {
        /**
         * Called with the uid of the user the accost went to; the view may be null.
         */
        fun onClickAccostSuccess(view: View?, uid: String)
        fun onClickVideo(view: View?)
        fun onClickMsg(view: View?)
    }
}
