/*
 * Names the offline database and keeps its version numbers in one place.
 */
package com.cyvalix.mobile.cyvalixCore.auth.dataBase;

public class DatabaseConstants {

    public static final String  OFFLINE_DATABASE = "cyvalix-auth";
    public static final int OFFLINE_DATABASE_VERSION = 1;

    public static final int MODULE_VIEW_DATABASE_VERSION = 1;
}
