/*
 * Wraps java.util.Observable so each notifyObservers(arg) call logs the argument and then reaches
 * registered observers.
 */
package com.cyvalix.mobile.cyvalix_ui.form.formEngine.observer

import android.util.Log
import java.io.Serializable
import java.util.Observable

class FormEngineObservable<T> : Observable(), Serializable {
    override fun notifyObservers(arg: Any) {
        Log.i(TAG, "notifyObservers: notified $arg")
        // Without setChanged the base class skips notifying observers.
        setChanged()
        super.notifyObservers(arg)
    }

    companion object {
        private const val TAG = "FormEngineObservable"
    }
}
