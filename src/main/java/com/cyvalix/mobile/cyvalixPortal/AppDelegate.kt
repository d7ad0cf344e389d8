/*
 * Application subclass that, in onCreate, publishes itself as the static instance and obtains the
 * GoogleAnalytics handle from which trackers configured by R.xml.global_tracker are made.
 */
package com.cyvalix.mobile.cyvalixPortal

import android.app.Application
import com.google.android.gms.analytics.GoogleAnalytics
import com.google.android.gms.analytics.Tracker

class AppDelegate : Application()
{

    override fun onCreate()
    {
        super.onCreate()
        instance = this
        this.sAnalytics = GoogleAnalytics.getInstance(this)
    }

    val defaultTracker: Tracker? get() = getDefaultTracker()

    @Synchronized @JvmName("defaultTrackerOf")
    fun getDefaultTracker(): Tracker?
    {
        // Calls newTracker on every access, including through defaultTracker, and yields null
        // before onCreate has set the handle.
        return this.sAnalytics?.newTracker(R.xml.global_tracker)
    }

    private var sAnalytics: GoogleAnalytics? = null
    private var sTracker: Tracker? = null

    companion object
    {
        // lateinit, so reading it before onCreate has run throws.
        lateinit var instance: AppDelegate
            private set
        private fun setInstance(appDelegate: AppDelegate)
        {
            instance = appDelegate
        }

        @JvmName("instanceOf") fun getInstance(): AppDelegate
        {
            return instance
        }
    }


}
