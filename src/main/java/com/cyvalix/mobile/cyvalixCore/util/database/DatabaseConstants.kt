/*
 * Holds the Room database file names and schema version numbers, with the versions in a nested
 * object.
 */
package com.cyvalix.mobile.cyvalixCore.util.database

object DatabaseConstants {
    object Version {
        const val MODULE_VIEW_DATABASE_VERSION = 3
        const val ACCOUNT_DATABASE_VERSION = 1
    }

    const val MODULE_VIEW_DATABASE = "module-view-database"
    const val ACCOUNT_DATABASE = "account-database"
}
