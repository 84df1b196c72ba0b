/*
 * Tracks live activities in a list whose end is the most recently created or resumed one. init
 * must run before getTopActivity returns anything.
 */
package com.evtevex.utils.util

import android.app.Activity
import android.app.Application
import android.os.Bundle

/** Keeps the app's started activities in order, so that code without a context reaches the top one. */
object FProcessUtil : Application.ActivityLifecycleCallbacks {
    private val activities = ArrayList<Activity>()

    fun init(app: Application) {
        activities.clear()
        app.registerActivityLifecycleCallbacks(this)
    }

    fun getTopActivity(): Activity? = activities.lastOrNull()

    /**
     * Returns a copy, so callers can iterate while lifecycle callbacks change the list.
     */
    fun getActivities(): List<Activity> = ArrayList(activities)

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        activities.add(activity)
    }

    /**
     * Moving the resumed activity to the end keeps the list ordered by last resume, so going back
     * to an older screen makes it top again.
     */
    override fun onActivityResumed(activity: Activity) {
        activities.remove(activity)
        activities.add(activity)
    }

    override fun onActivityDestroyed(activity: Activity) {
        activities.remove(activity)
    }

    override fun onActivityStarted(activity: Activity) {}
    override fun onActivityPaused(activity: Activity) {}
    override fun onActivityStopped(activity: Activity) {}
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
}
