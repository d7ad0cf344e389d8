/*
 * Persists WebTab rows through two insertion adapters that share bindWebTab, so the only
 * difference between the insert paths is how each handles key conflicts. Which adapter runs
 * depends on whether the overload blocks or suspends. Blocking methods assert that no suspending
 * transaction is active. Suspending methods run their transaction on Room's transaction path.
 * Reads run queries that the caller builds, and one converter turns each row into a WebTab through
 * the full constructor.
 */
package com.cyvalix.mobile.cyvalixCore.db.dao;

import android.database.Cursor;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.cyvalix.mobile.cyvalixCore.db.model.application.WebTab;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.coroutines.Continuation;

/**
 * Room DAO for WebTab rows, keyed by groupId and id. The blocking inserts inherited from BaseDao
 * use INSERT OR IGNORE; the suspending ones declared in WebTabDao use INSERT OR REPLACE.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class WebTabDao_Impl extends WebTabDao {
  private final RoomDatabase __db;

  // With OR IGNORE, a conflicting row is left as stored, and Android reports -1 for it.
  private final EntityInsertionAdapter<WebTab> __insertionAdapterOfWebTab;

  // With OR REPLACE, the conflicting stored row is deleted before the new one is written.
  private final EntityInsertionAdapter<WebTab> __insertionAdapterOfWebTab_1;

  private final EntityDeletionOrUpdateAdapter<WebTab> __deletionAdapterOfWebTab;

  public WebTabDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfWebTab = new EntityInsertionAdapter<WebTab>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR IGNORE INTO `WebTab` (`id`,`config`,`groupId`,`name`,`order`,`permissionVal`,`type`,`typeEnum`) VALUES (?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, WebTab value) {
        bindWebTab(stmt, value);
      }
    };
    this.__insertionAdapterOfWebTab_1 = new EntityInsertionAdapter<WebTab>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `WebTab` (`id`,`config`,`groupId`,`name`,`order`,`permissionVal`,`type`,`typeEnum`) VALUES (?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, WebTab value) {
        bindWebTab(stmt, value);
      }
    };
    this.__deletionAdapterOfWebTab = new EntityDeletionOrUpdateAdapter<WebTab>(__db) {
      @Override
      public String createQuery() {
        // Only groupId and id are bound, so an entity whose other fields differ from the stored
        // row still deletes that row.
        return "DELETE FROM `WebTab` WHERE `groupId` = ? AND `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, WebTab value) {
        stmt.bindLong(1, value.getGroupId());
        stmt.bindLong(2, value.getId());
      }
    };
  }

  // Bind positions follow the column order of both insert statements above.
  private static void bindWebTab(SupportSQLiteStatement stmt, WebTab value) {
    // id, groupId, order, permissionVal and type are bound as longs and are never NULL. config,
    // name and typeEnum bind NULL when absent.
    stmt.bindLong(1, value.getId());
    if (value.getConfig() == null) {
      stmt.bindNull(2);
    } else {
      stmt.bindString(2, value.getConfig());
    }
    stmt.bindLong(3, value.getGroupId());
    if (value.getName() == null) {
      stmt.bindNull(4);
    } else {
      stmt.bindString(4, value.getName());
    }
    stmt.bindLong(5, value.getOrder());
    stmt.bindLong(6, value.getPermissionVal());
    stmt.bindLong(7, value.getType());
    if (value.getTypeEnum() == null) {
      stmt.bindNull(8);
    } else {
      stmt.bindString(8, value.getTypeEnum());
    }
  }

  @Override
  public Long[] insertAll(final List<WebTab> param) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      Long[] _result = __insertionAdapterOfWebTab.insertAndReturnIdsArrayBox(param);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Long[] insertAll(final WebTab... param) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      Long[] _result = __insertionAdapterOfWebTab.insertAndReturnIdsArrayBox(param);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public long insert(final WebTab param) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      long _result = __insertionAdapterOfWebTab.insertAndReturnId(param);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Object insert(final WebTab param, Continuation<? super Long> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        __db.beginTransaction();
        try {
          long _result = __insertionAdapterOfWebTab_1.insertAndReturnId(param);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object insertAll(final List<WebTab> param, Continuation<? super Long[]> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Long[]>() {
      @Override
      public Long[] call() throws Exception {
        __db.beginTransaction();
        try {
          Long[] _result = __insertionAdapterOfWebTab_1.insertAndReturnIdsArrayBox(param);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public void delete(final WebTab param) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfWebTab.handle(param);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  protected List<WebTab> doFindAllValid(SupportSQLiteQuery sql) {
    __db.assertNotSuspendingTransaction();
    Cursor _cursor = DBUtil.query(__db, sql, false, null);
    try {
      List<WebTab> _result = new ArrayList<WebTab>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        _result.add(__entityCursorConverter_comCyvalixMobileCyvalixCoreDbModelApplicationWebTab(_cursor));
      }
      return _result;
    } finally {
      _cursor.close();
    }
  }

  @Override
  protected WebTab doFindTop(SupportSQLiteQuery sql) {
    return doFind(sql);
  }

  @Override
  protected WebTab doFind(SupportSQLiteQuery sql) {
    __db.assertNotSuspendingTransaction();
    Cursor _cursor = DBUtil.query(__db, sql, false, null);
    try {
      WebTab _result = null;
      if(_cursor.moveToFirst()) {
        _result = __entityCursorConverter_comCyvalixMobileCyvalixCoreDbModelApplicationWebTab(_cursor);
      }
      return _result;
    } finally {
      _cursor.close();
    }
  }

  @Override
  protected int doDeleteAll(SupportSQLiteQuery sql) {
    __db.assertNotSuspendingTransaction();
    Cursor _cursor = DBUtil.query(__db, sql, false, null);
    try {
      int _result = 0;
      if(_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      }
      return _result;
    } finally {
      _cursor.close();
    }
  }

  // A column the query did not select leaves its field at 0 or null.
  private WebTab __entityCursorConverter_comCyvalixMobileCyvalixCoreDbModelApplicationWebTab(
      Cursor cursor) {
    final int _cursorIndexOfId = cursor.getColumnIndex("id");
    final int _cursorIndexOfConfig = cursor.getColumnIndex("config");
    final int _cursorIndexOfGroupId = cursor.getColumnIndex("groupId");
    final int _cursorIndexOfName = cursor.getColumnIndex("name");
    final int _cursorIndexOfOrder = cursor.getColumnIndex("order");
    final int _cursorIndexOfPermissionVal = cursor.getColumnIndex("permissionVal");
    final int _cursorIndexOfType = cursor.getColumnIndex("type");
    final int _cursorIndexOfTypeEnum = cursor.getColumnIndex("typeEnum");
    // Every value is read into a local first, because WebTab is built in a single constructor call
    // whose argument order must match these eight locals.
    final long _tmpId = _cursorIndexOfId == -1 ? 0L : cursor.getLong(_cursorIndexOfId);
    final String _tmpConfig = _cursorIndexOfConfig == -1 ? null : cursor.getString(_cursorIndexOfConfig);
    final long _tmpGroupId = _cursorIndexOfGroupId == -1 ? 0L : cursor.getLong(_cursorIndexOfGroupId);
    final String _tmpName = _cursorIndexOfName == -1 ? null : cursor.getString(_cursorIndexOfName);
    final int _tmpOrder = _cursorIndexOfOrder == -1 ? 0 : cursor.getInt(_cursorIndexOfOrder);
    final long _tmpPermissionVal = _cursorIndexOfPermissionVal == -1 ? 0L : cursor.getLong(_cursorIndexOfPermissionVal);
    final int _tmpType = _cursorIndexOfType == -1 ? 0 : cursor.getInt(_cursorIndexOfType);
    final String _tmpTypeEnum = _cursorIndexOfTypeEnum == -1 ? null : cursor.getString(_cursorIndexOfTypeEnum);
    return new WebTab(_tmpId, _tmpConfig, _tmpGroupId, _tmpName, _tmpOrder, _tmpPermissionVal, _tmpType, _tmpTypeEnum);
  }
}
