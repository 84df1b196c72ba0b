package com.tencent.qcloud.meet_tim.uikit

import com.evtevex.utils.manager.IMManager

/**
 * All message ids are built in one place, by delegating to IMManager.
 */
object TUIKit {
    /** A message's id (IMManager's form: time_user_peer). */
    @JvmStatic
    fun generateMsgId(toId: String?): String = IMManager.generateMsgId(toId)
}
