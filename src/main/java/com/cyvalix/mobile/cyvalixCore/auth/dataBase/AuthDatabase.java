/*
 * Opens and shares the account database that stores AssetCategory, Site and User rows, with
 * LongConverter registered for field conversions. Callers obtain the single instance through
 * getDatabase and then reach each table through its abstract DAO getter, which Room fills in.
 */
package com.cyvalix.mobile.cyvalixCore.auth.dataBase;

import android.content.Context;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;
import androidx.room.TypeConverters;

import com.cyvalix.mobile.cyvalixCore.auth.model.AssetCategory;
import com.cyvalix.mobile.cyvalixCore.auth.model.LongConverter;
import com.cyvalix.mobile.cyvalixCore.auth.model.Site;
import com.cyvalix.mobile.cyvalixCore.auth.model.User;

/**
 * The account database ("account-database") that holds the asset categories, sites and users read
 * from the account API.
 */
@Database(entities = {AssetCategory.class, Site.class, User.class},
        version = com.cyvalix.mobile.cyvalixCore.util.database.DatabaseConstants.Version.ACCOUNT_DATABASE_VERSION,
        exportSchema = false)
@TypeConverters(LongConverter.class)
public abstract class AuthDatabase extends RoomDatabase {

    // volatile lets a thread that skips the lock see a fully built instance written by another
    // thread.
    private static volatile AuthDatabase INSTANCE;

    public abstract AssetDao getAssetDao();

    public abstract SiteDao getSiteDao();

    public abstract UserDao getUserDao();

    /**
     * One instance per process, opened on the application context.
     */
    public static AuthDatabase getDatabase(Context context) {
        if (INSTANCE == null) {
            synchronized (AuthDatabase.class) {
                // Checked again under the lock, since another thread may have built the instance
                // while this one waited.
                if (INSTANCE == null) {
                    INSTANCE = Room.databaseBuilder(context.getApplicationContext(), AuthDatabase.class,
                            com.cyvalix.mobile.cyvalixCore.util.database.DatabaseConstants.ACCOUNT_DATABASE)
                            .build();
                }
            }
        }
        return INSTANCE;
    }
}
