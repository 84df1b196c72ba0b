package com.evtevex.utils.constant

import com.blankj.utilcode.util.Utils
import com.evtevex.utils.R

class AppConstants {
    companion object {
        fun appName(): String = Utils.getApp().getString(R.string.app_name)
    }
}
