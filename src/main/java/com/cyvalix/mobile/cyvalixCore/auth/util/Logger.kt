package com.cyvalix.mobile.cyvalixCore.auth.util

import timber.log.Timber

/**
 * The app's logger: Logger.d, Logger.Forest.d, Logger.plant and Logger.DebugTree go to Timber.
 */
object Logger {
    val Forest = Timber.Forest

    /**
     * Nothing is printed until a tree is planted through plant.
     */
    fun d(message: String?) = Timber.d(message)

    fun plant(tree: Timber.Tree) = Timber.plant(tree)

    class DebugTree : Timber.DebugTree()
}
