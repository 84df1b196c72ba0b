package com.evtevex.utils.util

object TransDataUtil {
    /** The text as a positive whole number, else the default. */
    @JvmStatic
    fun str2PositiveIntString(text: String?, default: String): String =
        text?.trim()?.toIntOrNull()?.takeIf { it > 0 }?.toString() ?: default
}
