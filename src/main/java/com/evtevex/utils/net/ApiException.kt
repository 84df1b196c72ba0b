package com.evtevex.utils.net

/** The backend refused a request: its status as text and its message. */
class ApiException(val code: String, val msg: String?) : RuntimeException(msg)
