/*
 * Rebuilds a vertical list of text lines on each showUserInfo call, from that call's argument;
 * setUserInfo only stores the user and redraws nothing.
 */
package com.galrilix.meet.mvvm.view.main.user_detail.info

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.TextView
import com.evtevex.utils.bean.UserInfoBean

/** The profile's details row: the user's facts, a line each, those the user has. */
class UserInfoDetailBottomView(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {
    private var user: UserInfoBean? = null

    init {
        orientation = VERTICAL
    }

    fun setUserInfo(user: UserInfoBean?) {
        this.user = user
    }

    fun showUserInfo(user: UserInfoBean?) {
        removeAllViews()
        // The order is fixed, and facts with null or empty values are left out; a user with only a
        // nickname and an age gets two lines.
        listOf("昵称" to user?.nickname, "年龄" to user?.age, "生日" to user?.birth, "心动值" to user?.up_value)
            .filter { !it.second.isNullOrEmpty() }
            .forEach { addView(TextView(context).apply { text = "${it.first}：${it.second}"; setPadding(0, 8, 0, 8) }) }
    }
}
