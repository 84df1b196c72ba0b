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

        /**
         * valueOf throws IllegalArgumentException when app_flavour names no MAJIA constant, so a
         * new flavour needs its entry in the enum as well.
         */
        fun pName(): MAJIA = MAJIA.valueOf(Utils.getApp().getString(R.string.app_flavour))

        fun simpleName(): String = appName()

        /** Whether this build is for testers (the setting is_tester). */
        fun IS_TESTER(): Boolean = Utils.getApp().resources.getBoolean(R.bool.is_tester)

        /** Whether the app store is reviewing this build (the setting audit_switch). */
        fun auditSwitch(): Boolean = Utils.getApp().resources.getBoolean(R.bool.audit_switch)
    }
}
