package com.evtevex.utils.bean

/** A refused or failed request: the backend's status as text ("-1" when none came back) and its message. */
class ErrorBean(var code: String?, var msg: String?)
