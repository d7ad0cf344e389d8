/*
 * Maps a tab's route to a module name, renaming two routes regardless of case and returning an
 * empty string for a null tab or route.
 */
package com.cyvalix.mobile.cyvalixCore.model

fun WebTabItem?.getModuleName(): String {
    return when {
        this?.route.equals("visitorinvites", ignoreCase = true) -> "visitorinvite"
        this?.route.equals("visits", ignoreCase = true) -> "visitorlogging"
        else -> this?.route.orEmpty()
    }
}
