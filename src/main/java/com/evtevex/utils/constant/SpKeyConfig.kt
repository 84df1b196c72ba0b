package com.evtevex.utils.constant

import com.blankj.utilcode.util.SPUtils

/** The app's stored values and their keys. */
object SpKeyConfig {
    /**
     * The key must match getSignInCardNum's; both write and read the same entry.
     */
    fun putSignInCardNum(num: Int) = SPUtils.getInstance().put("sp_key_sign_in_card_num", num)

    /** The token of the last one-key log-in. */
    fun putOneKeyLoginResult(token: String) = SPUtils.getInstance().put("sp_key_one_key_login_result", token)

    /** Whether the one-key page has been shown. */
    fun putOneKeyLoginBookNo(shown: Boolean) = SPUtils.getInstance().put("sp_key_one_key_login_book_no", shown)

    /**
     * Null is stored as an empty string, so a read cannot tell a cleared time from one never set.
     */
    fun putRecordDueTime(time: String?) = SPUtils.getInstance().put("sp_key_record_due_time", time ?: "")

    /** The real-name check's state ("2": passed). */
    fun putAuthState(state: String?) = SPUtils.getInstance().put("sp_key_auth_state", state ?: "")

    /**
     * With nothing stored, SPUtils' getInt gives -1, not 0, so an unset count reads as negative.
     */
    fun getSignInCardNum(): Int = SPUtils.getInstance().getInt("sp_key_sign_in_card_num")

    /** The open chat's peer: auth level (2 ID card, 1 real person, 0 none), privilege and VIP. */
    fun putChatAuth(auth: Int) = SPUtils.getInstance().put("sp_key_chat_auth", auth)

    /**
     * Key is separate from putChatAuth's; each of the peer's values is stored on its own.
     */
    fun putChatPrivilege(privilege: Int) = SPUtils.getInstance().put("sp_key_chat_privilege", privilege)

    fun putChatVip(vip: Int) = SPUtils.getInstance().put("sp_key_chat_vip", vip)

    /** The prepay id of the last order handed to a payment; read back when the pay page returns. */
    var prepayId: String?
        get() = SPUtils.getInstance().getString("sp_key_prepay_id", "")
        set(value) = SPUtils.getInstance().put("sp_key_prepay_id", value ?: "")

    /**
     * Never null: the getter already falls back to an empty string, and this covers the nullable
     * type.
     */
    fun prepayId(): String = prepayId ?: ""

    /** The id of the last order handed to a payment. */
    var orderString: String
        get() = SPUtils.getInstance().getString("sp_key_order_string", "")
        set(value) = SPUtils.getInstance().put("sp_key_order_string", value)
}
