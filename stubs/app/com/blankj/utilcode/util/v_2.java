// Stand-in for blankj utilcode's NumberUtils (obfuscated build, class v_2), with only the members
// the code calls.
package com.blankj.utilcode.util;

import java.math.BigDecimal;
import java.math.RoundingMode;

public final class v_2 {
    private v_2() {}

    /** The number with exactly fractionDigits decimals, rounded half up: d(12.5f, 2) is "12.50". */
    public static String d(double value, int fractionDigits) {
        return BigDecimal.valueOf(value).setScale(fractionDigits, RoundingMode.HALF_UP).toPlainString();
    }

    public static String d(float value, int fractionDigits) {
        return d(Double.parseDouble(Float.toString(value)), fractionDigits);
    }
}
