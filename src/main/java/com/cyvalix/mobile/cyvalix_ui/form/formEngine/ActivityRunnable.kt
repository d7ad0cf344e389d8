package com.cyvalix.mobile.cyvalix_ui.form.formEngine

import android.app.Activity
import android.util.Log
import androidx.appcompat.app.AppCompatActivity
import java.lang.ref.WeakReference

/**
 * Holds the activity weakly so a queued runnable does not keep the activity alive.
 */
abstract class ActivityRunnable : Runnable {
    private var activityRef: WeakReference<Activity>? = null

    /**
     * The screen the runnable acts on, set by the form's callback before run(); null once collected.
     */
    var activity: AppCompatActivity?
        get() = getAppCompatActivity()
        set(value) {
            activityRef = value?.let { WeakReference<Activity>(it) }
        }

    /**
     * Names the form event a runnable stands for; plain field interactions carry none.
     */
    open val formEventName: String? = null
    open val formFieldId: Long = -1L

    override fun run() {
        TODO("Not yet implemented")
    }

    protected fun getAppCompatActivity(): AppCompatActivity? {
        return try {
            // Returns null when no activity is set, it has been collected, or the cast fails.
            activityRef?.get() as AppCompatActivity?
        } catch (e: Exception) {
            null
        }
    }

    fun setActivity(activity: Activity) {
        Log.i("TAG", "setActivity: activity")
        this.activityRef = WeakReference(activity)
    }
}
