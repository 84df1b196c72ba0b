package com.evtevex.utils.util

import java.math.BigDecimal

object CommonUtil {
    /** Cents as yuan, without trailing zeros: "600" is "6", "650" is "6.5". */
    fun cent2yuan(cents: String?): String =
        BigDecimal(cents ?: "0").movePointLeft(2).stripTrailingZeros().toPlainString()
}
