/*
 * Packs the device's brand, model, system release and SDK level, together with the app's package
 * name, into one bean and passes it to the listener.
 */
package com.galrilix.meet.utils

import android.app.Activity
import android.os.Build
import com.evtevex.utils.bean.Local5StringBean
import com.evtevex.utils.inter.AnyListener2

/** Reads the device's model and system facts and hands them on. */
class PhoneUtils private constructor() {

    /**
     * This is synchronous: the listener gets the bean once, before this returns, with SDK_INT 33
     * sent as "33".
     */
    fun collectPhoneInfo(activity: Activity, listener: AnyListener2<Local5StringBean>) {
        listener.result(
            Local5StringBean(
                Build.BRAND, Build.MODEL, Build.VERSION.RELEASE,
                Build.VERSION.SDK_INT.toString(), activity.packageName
            )
        )
    }

    companion object {
        @JvmField
        val instance = PhoneUtils()
    }
}
