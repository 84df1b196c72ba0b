package com.evtevex.utils.util

/** Turns the backend's text values into what is shown. */
object TransDataUtil {
    fun String?.str2NoneNulStr(): String = this ?: ""

    /** The number if it is a whole number above 0, else [default]. */
    fun String?.str2PositiveIntString(default: String): String = this?.toIntOrNull()?.takeIf { it > 0 }?.toString() ?: default

    /** The whole number as text, or [default] when it is none. */
    fun str2IntStringOrDefault(s: String?, default: Int): String = (s?.toIntOrNull() ?: default).toString()
}
