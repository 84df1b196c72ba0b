package com.evtevex.utils.util

import java.math.BigDecimal

/** Number formats of the screens. */
object CommonUtil {
    /** Cents as yuan, without trailing zeros: "1990" is "19.9". */
    fun cent2yuan(cents: String?): String =
        BigDecimal(cents ?: "0").movePointLeft(2).stripTrailingZeros().toPlainString()
}
