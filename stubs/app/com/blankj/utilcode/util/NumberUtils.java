// Stand-in for blankj utilcode's NumberUtils, with only the members the code calls.
// Kept as a stand-in: the served utilcodex 1.31.1 comes whole, and its toasts' text can't be read (Utils.java).
package com.blankj.utilcode.util;

import java.math.BigDecimal;
import java.math.RoundingMode;

public final class NumberUtils {
    private NumberUtils() {}

    /** The number with exactly fractionDigits decimals, rounded half up: format(12.5f, 2) is "12.50". */
    public static String format(double value, int fractionDigits) {
        return BigDecimal.valueOf(value).setScale(fractionDigits, RoundingMode.HALF_UP).toPlainString();
    }

    public static String format(float value, int fractionDigits) {
        return format(Double.parseDouble(Float.toString(value)), fractionDigits);
    }
}
