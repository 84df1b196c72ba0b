/*
 * Keeps the running Application in a static field and starts the utility libraries when the
 * process starts.
 */
package com.galrilix.meet.application

import android.app.Application
import android.content.Context
import com.blankj.utilcode.util.Utils
import com.evtevex.utils.util.FProcessUtil

class MeetApplication : Application() {

    override fun onCreate() {
        super.onCreate()
        instance = this
        Utils.init(this)
        FProcessUtil.init(this)
    }

    companion object {
        /**
         * Read before onCreate has run, getInstance and getAppContext throw, because the field is
         * lateinit.
         */
        private lateinit var instance: MeetApplication

        @JvmStatic
        fun getInstance(): MeetApplication = instance

        @JvmStatic
        fun getAppContext(): Context = instance.applicationContext
    }
}
