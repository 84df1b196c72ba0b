/*
 * dp to pixels by the app's density: 3 dp at 1.5 gives 5 px.
 */
package com.evtevex.utils.util

import com.blankj.utilcode.util.Utils

object DensityUtil {
    fun dip2px(dp: Float): Int = (dp * Utils.getApp().resources.displayMetrics.density + 0.5f).toInt()
}
