package com.evtevex.utils.util

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

object CommonUtil {
    /** A time in seconds as text: 刚刚, N分钟前, N小时前, else the date. */
    fun timeLong2Str(seconds: String?): String {
        val time = (seconds?.toLongOrNull() ?: return "") * 1000
        val ago = (System.currentTimeMillis() - time) / 60000
        return when {
            ago < 1 -> "刚刚"
            ago < 60 -> "${ago}分钟前"
            ago < 24 * 60 -> "${ago / 60}小时前"
            else -> SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(Date(time))
        }
    }
}
