package com.evtevex.utils.time

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

object DateUtils {
    /** Whether the date in that pattern is today; false when it doesn't parse. */
    @JvmStatic
    fun isToday(date: String?, pattern: String): Boolean {
        val format = SimpleDateFormat(pattern, Locale.getDefault())
        val day = runCatching { format.parse(date ?: return false) }.getOrNull() ?: return false
        // Both sides are formatted with the pattern, so any fields finer than a day must match
        // too.
        return format.format(day) == format.format(Date())
    }
}
