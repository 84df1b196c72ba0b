package com.evtevex.utils.net

/** The backend refused a request: its status and message. */
class ApiException(val code: Int, message: String?) : RuntimeException(message)
