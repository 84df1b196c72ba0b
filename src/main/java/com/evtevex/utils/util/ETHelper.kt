package com.evtevex.utils.util

import com.blankj.utilcode.util.SPUtils

/** The phone number typed on the log-in screen, kept until a log-in succeeds. */
object ETHelper {
    /**
     * Stores "" rather than deleting the key, so readers' defaults no longer apply.
     */
    fun remove() = SPUtils.getInstance().put("sp_key_login_phone_input", "")
}
