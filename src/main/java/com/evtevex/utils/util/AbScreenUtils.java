/*
 * dp to pixels, rounded: 10 dp at density 2.75 gives 28 px.
 */
package com.evtevex.utils.util;

import android.content.Context;

public final class AbScreenUtils {
    private AbScreenUtils() {}

    public static int dp2px(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
