package com.evtevex.utils.util

object TransDataUtil {
    /** The text as a positive whole number, else the default. */
    @JvmStatic
    fun str2PositiveIntString(text: String?, default: String): String =
        text?.trim()?.toIntOrNull()?.takeIf { it > 0 }?.toString() ?: default

    fun String?.str2NoneNulStr(): String = this ?: ""

    /** The same for a text called on. */
    @JvmName("positiveIntStringOf")
    fun String?.str2PositiveIntString(default: String): String = str2PositiveIntString(this, default)

    /** The whole number as text, or [default] when it is none. */
    fun str2IntStringOrDefault(s: String?, default: Int): String = (s?.toIntOrNull() ?: default).toString()
}
