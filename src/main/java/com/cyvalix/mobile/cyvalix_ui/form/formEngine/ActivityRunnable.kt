package com.cyvalix.mobile.cyvalix_ui.form.formEngine

import android.app.Activity
import android.util.Log
import androidx.appcompat.app.AppCompatActivity
import java.lang.ref.WeakReference

/**
 * Holds the activity weakly so a queued runnable does not keep the activity alive.
 */
abstract class ActivityRunnable : Runnable {
    var activity: WeakReference<Activity>? = null

    override fun run() {
        TODO("Not yet implemented")
    }

    protected fun getAppCompatActivity(): AppCompatActivity? {
        return try {
            // Returns null when no activity is set, it has been collected, or the cast fails.
            activity?.get() as AppCompatActivity?
        } catch (e: Exception) {
            null
        }
    }

    fun setActivity(activity: Activity) {
        Log.i("TAG", "setActivity: activity")
        this.activity = WeakReference(activity)
    }
}
