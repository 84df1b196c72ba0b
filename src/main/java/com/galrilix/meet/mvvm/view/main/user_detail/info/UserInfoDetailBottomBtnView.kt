/*
 * Inflates the bar and wires its chat button to IMManager.openChat with the user from the latest
 * bindUserInfo call; a tap before any binding passes null.
 */
package com.galrilix.meet.mvvm.view.main.user_detail.info

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import com.evtevex.utils.bean.UserInfoBean
import com.evtevex.utils.manager.IMManager
import com.galrilix.meet.R

/** The bar under another user's profile: its button opens the chat with them. */
class UserInfoDetailBottomBtnView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {
    private var user: UserInfoBean? = null

    init {
        View.inflate(context, R.layout.uid_bottom_btn, this)
        // The user is read when the button is tapped, so a later bindUserInfo takes effect without
        // rewiring.
        findViewById<View>(R.id.tv_chat).setOnClickListener { IMManager.openChat(user) }
    }

    fun bindUserInfo(user: UserInfoBean?) {
        this.user = user
    }
}
