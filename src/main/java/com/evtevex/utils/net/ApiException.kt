package com.evtevex.utils.net

/** The backend refused a request: its status and message. */
class ApiException(val code: String, message: String?) : RuntimeException(message)
