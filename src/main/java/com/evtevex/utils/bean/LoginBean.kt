package com.evtevex.utils.bean

/** A log-in's answer: the session token and the user. */
class LoginBean {
    /**
     * Both stay null unless the answer carried them; check them before use.
     */
    var token: String? = null
    var userInfo: User? = null
}
