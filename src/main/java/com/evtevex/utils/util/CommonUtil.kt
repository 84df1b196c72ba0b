package com.evtevex.utils.util

import java.math.BigDecimal
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

object CommonUtil {
    /** Cents as yuan, without trailing zeros: "600" is "6", "650" is "6.5". */
    fun cent2yuan(cents: String?): String =
        BigDecimal(cents ?: "0").movePointLeft(2).stripTrailingZeros().toPlainString()

    /** A time in seconds as text: 刚刚, N分钟前, N小时前, else the date. */
    fun timeLong2Str(seconds: String?): String {
        // Null or non-numeric seconds give an empty string.
        val time = (seconds?.toLongOrNull() ?: return "") * 1000
        val ago = (System.currentTimeMillis() - time) / 60000
        return when {
            // A time in the future gives a negative age and shows 刚刚.
            ago < 1 -> "刚刚"
            ago < 60 -> "${ago}分钟前"
            // 150 minutes ago shows 2小时前; from 24 hours on, the date shows.
            ago < 24 * 60 -> "${ago / 60}小时前"
            else -> SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(Date(time))
        }
    }
}
