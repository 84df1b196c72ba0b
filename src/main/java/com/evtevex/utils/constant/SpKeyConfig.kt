package com.evtevex.utils.constant

import com.blankj.utilcode.util.SPUtils

/** The app's stored values and their keys. */
object SpKeyConfig {
    fun putSignInCardNum(num: Int) = SPUtils.getInstance().put("sp_key_sign_in_card_num", num)
}
