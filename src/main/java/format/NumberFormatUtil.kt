package format

import java.math.BigDecimal

/**
 * Going through toString makes 9.9f give "9.9" rather than the float's full binary expansion.
 */
object NumberFormatUtil {
    /** The number without trailing zeros: 30.0 is "30", 9.90 is "9.9". */
    fun format(value: Float): String = BigDecimal(value.toString()).stripTrailingZeros().toPlainString()
}
