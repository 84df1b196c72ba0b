package com.evtevex.utils.model

import com.evtevex.utils.manager.UserManager

/**
 * No stored user, or any other is_member value, means not SVIP.
 */
object CommonUtils {
    /** Whether the logged-in user is an SVIP (is_member "3" or "4"). */
    @JvmStatic
    fun issVip(): Boolean = UserManager.getUser()?.is_member.let { it == "3" || it == "4" }
}
