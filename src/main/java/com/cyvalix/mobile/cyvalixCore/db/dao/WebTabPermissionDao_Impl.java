/*
 * Stores and reads WebTabPermissionMapper rows in the `WebTabPermissionMapper` table through one
 * RoomDatabase. The blocking insert methods write with INSERT OR ABORT, while the two suspending
 * methods go through CoroutinesRoom.execute and write with INSERT OR REPLACE. Deletion matches
 * rows by webTabId and value. Every write runs between beginTransaction, setTransactionSuccessful
 * and endTransaction on the shared database, so a failure commits nothing. The reads take a
 * SupportSQLiteQuery built by the caller and turn rows into objects through one private converter
 * that tolerates missing columns.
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

import com.cyvalix.mobile.cyvalixCore.db.model.application.WebTabPermissionMapper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.coroutines.Continuation;

@SuppressWarnings("unchecked")
public final class WebTabPermissionDao_Impl extends WebTabPermissionDao {
  private final RoomDatabase __db;

  /**
   * With OR ABORT, a row that breaks a uniqueness constraint makes the statement throw instead of
   * overwriting the stored row.
   */
  private final EntityInsertionAdapter<WebTabPermissionMapper> __abortInsertionAdapterOfWebTabPermissionMapper;

  /**
   * With OR REPLACE, a conflicting stored row is removed and the new row is inserted in its place.
   */
  private final EntityInsertionAdapter<WebTabPermissionMapper> __replaceInsertionAdapterOfWebTabPermissionMapper;

  /**
   * Only webTabId and value are bound for deletion, so actionName and displayName on the passed
   * object play no part in choosing rows, and every row with that pair is removed.
   */
  private final EntityDeletionOrUpdateAdapter<WebTabPermissionMapper> __deletionAdapterOfWebTabPermissionMapper;

  public WebTabPermissionDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__abortInsertionAdapterOfWebTabPermissionMapper = new EntityInsertionAdapter<WebTabPermissionMapper>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR ABORT INTO `WebTabPermissionMapper` (`actionName`,`displayName`,`value`,`webTabId`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, WebTabPermissionMapper value) {
        // A null string is bound as SQL NULL explicitly instead of being handed to bindString.
        if (value.getActionName() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getActionName());
        }
        if (value.getDisplayName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getDisplayName());
        }
        // value and webTabId are primitives, so they can never be null and are always bound with
        // bindLong.
        stmt.bindLong(3, value.getValue());
        stmt.bindLong(4, value.getWebTabId());
      }
    };
    this.__replaceInsertionAdapterOfWebTabPermissionMapper = new EntityInsertionAdapter<WebTabPermissionMapper>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `WebTabPermissionMapper` (`actionName`,`displayName`,`value`,`webTabId`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, WebTabPermissionMapper value) {
        if (value.getActionName() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getActionName());
        }
        if (value.getDisplayName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getDisplayName());
        }
        stmt.bindLong(3, value.getValue());
        stmt.bindLong(4, value.getWebTabId());
      }
    };
    this.__deletionAdapterOfWebTabPermissionMapper = new EntityDeletionOrUpdateAdapter<WebTabPermissionMapper>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `WebTabPermissionMapper` WHERE `webTabId` = ? AND `value` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, WebTabPermissionMapper value) {
        stmt.bindLong(1, value.getWebTabId());
        stmt.bindLong(2, value.getValue());
      }
    };
  }

  @Override
  public Long[] insertAll(List<WebTabPermissionMapper> entityList) {
    // Blocking DAO calls are refused while a coroutine-held transaction is active, because mixing
    // the two would break Room's transaction bookkeeping.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The result holds one boxed rowid per element, in list order. With ABORT, a conflict throws
      // before setTransactionSuccessful, so endTransaction rolls back the whole batch: in a list
      // of three where the second conflicts, nothing is stored.
      Long[] _result = __abortInsertionAdapterOfWebTabPermissionMapper.insertAndReturnIdsArrayBox(entityList);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      // endTransaction sits in finally, so the transaction is closed on both success and
      // exception.
      __db.endTransaction();
    }
  }

  @Override
  public Long[] insertAll(WebTabPermissionMapper... entityList) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      Long[] _result = __abortInsertionAdapterOfWebTabPermissionMapper.insertAndReturnIdsArrayBox(entityList);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public long insert(WebTabPermissionMapper entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      long _result = __abortInsertionAdapterOfWebTabPermissionMapper.insertAndReturnId(entity);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Object insert(final WebTabPermissionMapper mapper,
      Continuation<? super Long> $completion) {
    // The true flag runs the callable inside a transaction on Room's executor. The Object return
    // is the Kotlin suspend convention: either the result or a suspension marker, with the value
    // delivered through $completion.
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        __db.beginTransaction();
        try {
          // Unlike the blocking insert, this path replaces a conflicting row, so it never fails on
          // a duplicate key.
          long _result = __replaceInsertionAdapterOfWebTabPermissionMapper.insertAndReturnId(mapper);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object insertAll(final List<WebTabPermissionMapper> entities,
      Continuation<? super Long[]> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Long[]>() {
      @Override
      public Long[] call() throws Exception {
        __db.beginTransaction();
        try {
          Long[] _result = __replaceInsertionAdapterOfWebTabPermissionMapper.insertAndReturnIdsArrayBox(entities);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public void delete(WebTabPermissionMapper entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle runs the DELETE once for this entity. The count of affected rows is discarded.
      __deletionAdapterOfWebTabPermissionMapper.handle(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  protected List<WebTabPermissionMapper> doFindAllValid(SupportSQLiteQuery query) {
    __db.assertNotSuspendingTransaction();
    // The cursor comes straight from the query with no copy and no cancellation signal. It is
    // closed in finally.
    final Cursor _cursor = DBUtil.query(__db, query, false, null);
    try {
      // The list is presized to the cursor's row count.
      final List<WebTabPermissionMapper> _entityList = new ArrayList<WebTabPermissionMapper>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final WebTabPermissionMapper _entity;
        _entity = __entityCursorConverter_comCyvalixMobileCyvalixCoreDbModelApplicationWebTabPermissionMapper(_cursor);
        _entityList.add(_entity);
      }
      return _entityList;
    } finally {
      _cursor.close();
    }
  }

  @Override
  protected WebTabPermissionMapper doFindTop(SupportSQLiteQuery query) {
    // Only the first row is mapped, and any further rows are ignored. An empty result gives null.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, query, false, null);
    try {
      final WebTabPermissionMapper _result;
      if(_cursor.moveToFirst()) {
        _result = __entityCursorConverter_comCyvalixMobileCyvalixCoreDbModelApplicationWebTabPermissionMapper(_cursor);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
    }
  }

  @Override
  protected WebTabPermissionMapper doFind(SupportSQLiteQuery query) {
    // Same logic as doFindTop: the first row, or null when the query returns nothing.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, query, false, null);
    try {
      final WebTabPermissionMapper _result;
      if(_cursor.moveToFirst()) {
        _result = __entityCursorConverter_comCyvalixMobileCyvalixCoreDbModelApplicationWebTabPermissionMapper(_cursor);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
    }
  }

  @Override
  protected int doDeleteAll(SupportSQLiteQuery query) {
    __db.assertNotSuspendingTransaction();
    // The query is read rather than executed as a statement. The result is whatever int the first
    // row holds in its first column, or 0 when there is no row. For example, a query returning a
    // single value 5 yields 5.
    final Cursor _cursor = DBUtil.query(__db, query, false, null);
    try {
      final int _result;
      if(_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
    }
  }

  /**
   * Column indexes are looked up again for every row. getColumnIndex returns -1 for a column the
   * query did not select, and then strings become null and numbers become 0. For example, a query
   * selecting only actionName and webTabId produces displayName null and value 0.
   */
  private WebTabPermissionMapper __entityCursorConverter_comCyvalixMobileCyvalixCoreDbModelApplicationWebTabPermissionMapper(
      Cursor cursor) {
    final int _cursorIndexOfActionName = cursor.getColumnIndex("actionName");
    final int _cursorIndexOfDisplayName = cursor.getColumnIndex("displayName");
    final int _cursorIndexOfValue = cursor.getColumnIndex("value");
    final int _cursorIndexOfWebTabId = cursor.getColumnIndex("webTabId");
    final String _tmpActionName;
    if (_cursorIndexOfActionName == -1) {
      _tmpActionName = null;
    } else {
      _tmpActionName = cursor.getString(_cursorIndexOfActionName);
    }
    final String _tmpDisplayName;
    if (_cursorIndexOfDisplayName == -1) {
      _tmpDisplayName = null;
    } else {
      _tmpDisplayName = cursor.getString(_cursorIndexOfDisplayName);
    }
    final int _tmpValue;
    if (_cursorIndexOfValue == -1) {
      _tmpValue = 0;
    } else {
      _tmpValue = cursor.getInt(_cursorIndexOfValue);
    }
    final long _tmpWebTabId;
    if (_cursorIndexOfWebTabId == -1) {
      _tmpWebTabId = 0;
    } else {
      _tmpWebTabId = cursor.getLong(_cursorIndexOfWebTabId);
    }
    final WebTabPermissionMapper _item = new WebTabPermissionMapper(_tmpActionName,_tmpDisplayName,_tmpValue,_tmpWebTabId);
    return _item;
  }
}
