/*
 * Adapts java.util.Observer callbacks into a typed update(data) for subclasses.
 */
package com.cyvalix.mobile.cyvalix_ui.form.formEngine.observer

import java.util.Observable
import java.util.Observer

abstract class FormEngineObserver<T> : Observer {
    override fun update(o: Observable, arg: Any) {
        // This cast is unchecked because T is erased at runtime.
        update(arg as T)
    }

    abstract fun update(data: T)
}
