package com.galrilix.meet.mvvm.view.login

import com.blankj.utilcode.util.SPUtils

/** What log-in paths share. */
class LoginCommon {
    /** -1 failed, 0 go on, 1 network error. */
    fun interface ReinitResult {
        fun result(code: Int)
    }

    companion object {
        /**
         * reinitTag "1": the backend moves this user to the address in baseUrlData, kept for the next
         * start; without an address the log-in fails. Any other tag goes on as it is.
         */
        fun handleReinit(reinitTag: String?, baseUrlData: String?, result: ReinitResult) {
            // Any tag but "1", null included, goes on at once; every path calls result exactly
            // once.
            if (reinitTag != "1") return result.result(0)
            if (baseUrlData.isNullOrEmpty()) return result.result(-1)
            // Stored before result is called, so the address is already kept whatever the caller
            // does next.
            SPUtils.getInstance().put("sp_key_reinit_base_url", baseUrlData)
            result.result(0)
        }
    }
}
