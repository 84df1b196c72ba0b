package com.evtevex.utils.bean

/** The answer as a code and message: code "1" when the backend took it, else its status. */
fun <T> ResponseBean<T>.respConvert() = ErrorBean(if (status == 200) "1" else "$status", msg)
