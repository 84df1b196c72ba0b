package com.evtevex.utils.constant

import com.blankj.utilcode.util.Utils
import com.evtevex.utils.R

class AppConstants {
    /** The app's flavours; the string setting app_flavour names the one this build is. */
    enum class MAJIA {
        ASJY, CITYMET, COMEMEET, FOREGATHER, HUXI, MEET, NEARBYAPPOINTMENT, NIGHTLOVE, SEARCHLOVE, SHEMISS, WEMISS
    }

    companion object {
        fun appName(): String = Utils.getApp().getString(R.string.app_name)

        fun pName(): MAJIA = MAJIA.valueOf(Utils.getApp().getString(R.string.app_flavour))

        fun simpleName(): String = appName()
    }
}
