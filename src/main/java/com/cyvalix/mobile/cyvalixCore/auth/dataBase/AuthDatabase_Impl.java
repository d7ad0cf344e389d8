/*
 * Supplies the working AuthDatabase: it creates, validates and drops the three account tables,
 * registers them for change tracking, empties them on request and builds each DAO on first use.
 * createOpenHelper wires a RoomOpenHelper delegate into the SQLite open helper from the
 * configuration, so table creation, schema checks and the registered callbacks run as the database
 * is opened. The DAO fields are filled lazily under this object's lock and then shared by every
 * caller.
 */
package com.cyvalix.mobile.cyvalixCore.auth.dataBase;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

/**
 * Room implementation of AuthDatabase: creates and validates the `AssetCategory`, `Site` and
 * `User` tables and hands out one DAO of each kind.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class AuthDatabase_Impl extends AuthDatabase {
  // volatile so the unlocked first check in each getter sees a DAO fully built by another thread.
  private volatile AssetDao _assetDao;

  private volatile SiteDao _siteDao;

  private volatile UserDao _userDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The 1 passed to Delegate is the schema version this helper builds and validates against.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // name is NOT NULL here, unlike the nullable text columns of Site and User.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `AssetCategory` (`id` INTEGER NOT NULL, `name` TEXT NOT NULL, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Site` (`siteId` INTEGER NOT NULL, `siteName` TEXT, PRIMARY KEY(`siteId`))");
        // accessibleSpaces holds the JSON text written by LongConverter.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `User` (`ouid` INTEGER NOT NULL, `name` TEXT, `accessibleSpaces` TEXT, PRIMARY KEY(`ouid`))");
        // room_master_table holds the schema hash in a single fixed row; on later opens
        // RoomOpenHelper compares it with the first hash passed to it below to detect a schema
        // change.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'c1de480e88458bdadd522e63cdb46f87')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Dropping happens on a destructive migration; the registered callbacks are told only
        // after all three tables are gone.
        _db.execSQL("DROP TABLE IF EXISTS `AssetCategory`");
        _db.execSQL("DROP TABLE IF EXISTS `Site`");
        _db.execSQL("DROP TABLE IF EXISTS `User`");
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // The database is stored and the invalidation tracker set up before user callbacks run, so
        // those callbacks can already query through it.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        // Removes any full-text-search sync triggers before migrations run.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      // Returns on the first table whose layout on disk differs from the expected one.
      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        final HashMap<String, TableInfo.Column> _columnsAssetCategory = new HashMap<String, TableInfo.Column>(2);
        // Column arguments are name, type, not-null, primary-key position and default; id is
        // not-null and the first and only key column, while name is not-null and outside the key
        // (position 0).
        _columnsAssetCategory.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAssetCategory.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final TableInfo _infoAssetCategory = new TableInfo("AssetCategory", _columnsAssetCategory, new HashSet<TableInfo.ForeignKey>(0), new HashSet<TableInfo.Index>(0));
        final TableInfo _existingAssetCategory = TableInfo.read(_db, "AssetCategory");
        // TableInfo.equals compares columns, foreign keys and indices; a mismatch returns false
        // with both layouts in the message, and Room then refuses to open the database.
        if (!_infoAssetCategory.equals(_existingAssetCategory)) {
          return new RoomOpenHelper.ValidationResult(false, "AssetCategory(com.cyvalix.mobile.cyvalixCore.auth.model.AssetCategory).\n"
                  + " Expected:\n" + _infoAssetCategory + "\n"
                  + " Found:\n" + _existingAssetCategory);
        }
        final HashMap<String, TableInfo.Column> _columnsSite = new HashMap<String, TableInfo.Column>(2);
        _columnsSite.put("siteId", new TableInfo.Column("siteId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        // siteName is nullable, matching the `String?` type of Site.siteName.
        _columnsSite.put("siteName", new TableInfo.Column("siteName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final TableInfo _infoSite = new TableInfo("Site", _columnsSite, new HashSet<TableInfo.ForeignKey>(0), new HashSet<TableInfo.Index>(0));
        final TableInfo _existingSite = TableInfo.read(_db, "Site");
        if (!_infoSite.equals(_existingSite)) {
          return new RoomOpenHelper.ValidationResult(false, "Site(com.cyvalix.mobile.cyvalixCore.auth.model.Site).\n"
                  + " Expected:\n" + _infoSite + "\n"
                  + " Found:\n" + _existingSite);
        }
        final HashMap<String, TableInfo.Column> _columnsUser = new HashMap<String, TableInfo.Column>(3);
        _columnsUser.put("ouid", new TableInfo.Column("ouid", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("accessibleSpaces", new TableInfo.Column("accessibleSpaces", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final TableInfo _infoUser = new TableInfo("User", _columnsUser, new HashSet<TableInfo.ForeignKey>(0), new HashSet<TableInfo.Index>(0));
        final TableInfo _existingUser = TableInfo.read(_db, "User");
        if (!_infoUser.equals(_existingUser)) {
          return new RoomOpenHelper.ValidationResult(false, "User(com.cyvalix.mobile.cyvalixCore.auth.model.User).\n"
                  + " Expected:\n" + _infoUser + "\n"
                  + " Found:\n" + _existingUser);
        }
        // Reached only when all three tables matched.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "c1de480e88458bdadd522e63cdb46f87", "7d2fe0a4b1b5f7e3e6b2c7b0a5e9d613");
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // The factory from the configuration builds the actual SQLite helper, and the callback runs as
    // the database is opened.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // No shadow tables or views exist, so only the three entity tables are observed for changes.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "AssetCategory","Site","User");
  }

  @Override
  public void clearAllTables() {
    // Throws on the main thread, since deleting and vacuuming can block.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // The three DELETEs share one transaction, so a failure part-way restores all three tables.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `AssetCategory`");
      _db.execSQL("DELETE FROM `Site`");
      _db.execSQL("DELETE FROM `User`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // The checkpoint runs even after a failed delete and copies write-ahead-log pages into the
      // main file before VACUUM.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM cannot run inside a transaction, so it is skipped while the caller still holds an
      // outer one.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  // Each getter builds its DAO once; the second check under the lock keeps racing threads from
  // building two.
  @Override
  public AssetDao getAssetDao() {
    if (_assetDao != null) {
      return _assetDao;
    } else {
      synchronized(this) {
        if(_assetDao == null) {
          _assetDao = new AssetDao_Impl(this);
        }
        return _assetDao;
      }
    }
  }

  @Override
  public SiteDao getSiteDao() {
    if (_siteDao != null) {
      return _siteDao;
    } else {
      synchronized(this) {
        if(_siteDao == null) {
          _siteDao = new SiteDao_Impl(this);
        }
        return _siteDao;
      }
    }
  }

  @Override
  public UserDao getUserDao() {
    if (_userDao != null) {
      return _userDao;
    } else {
      synchronized(this) {
        if(_userDao == null) {
          _userDao = new UserDao_Impl(this);
        }
        return _userDao;
      }
    }
  }
}
