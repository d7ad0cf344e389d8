/*
 * Persists WebTabGroup rows through Room. The blocking insert methods write with INSERT OR ABORT,
 * while the two Continuation overloads write with INSERT OR REPLACE, so a conflicting row fails on
 * one path and is overwritten on the other. Every write runs inside its own transaction that is
 * marked successful only after the statement completes, and endTransaction in finally rolls back
 * on any exception. The protected query helpers run a caller-built query and turn rows into
 * WebTabGroup objects through one shared cursor converter, closing the cursor in finally.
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

import com.cyvalix.mobile.cyvalixCore.db.model.application.WebTabGroup;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.coroutines.Continuation;

@SuppressWarnings({"unchecked", "deprecation"})
public final class WebTabGroupDao_Impl extends WebTabGroupDao {
  // Shared database handle; every adapter below is built on it, and every method opens its
  // transactions or queries through it.
  private final RoomDatabase __db;

  // Used by the blocking insert methods; INSERT OR ABORT makes a constraint clash fail the
  // statement, and the enclosing transaction is then rolled back.
  private final EntityInsertionAdapter<WebTabGroup> __insertionAdapterOfWebTabGroup;

  // Used only by the two suspending insert overloads; INSERT OR REPLACE removes a conflicting row
  // and writes the new one instead of failing.
  private final EntityInsertionAdapter<WebTabGroup> __insertionAdapterOfWebTabGroupReplace;

  // Deletes match on both appId and id, so an object whose appId differs from the stored row
  // deletes nothing.
  private final EntityDeletionOrUpdateAdapter<WebTabGroup> __deletionAdapterOfWebTabGroup;

  public WebTabGroupDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfWebTabGroup = new EntityInsertionAdapter<WebTabGroup>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR ABORT INTO `WebTabGroup` (`id`,`appId`,`featureLicense`,`iconType`,`name`,`order`,`route`) VALUES (?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, WebTabGroup value) {
        // Placeholders are 1-based and follow the column list in createQuery; e.g. a group with id
        // 5 and appId 2 binds 5 to slot 1 and 2 to slot 2. Changing one order without the other
        // writes values into the wrong columns.
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getAppId());
        stmt.bindLong(3, value.getFeatureLicense());
        stmt.bindLong(4, value.getIconType());
        // Nullable text goes through bindNull because bindString does not accept null; name and
        // route are the only text columns here.
        if (value.getName() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getName());
        }
        stmt.bindLong(6, value.getOrder());
        if (value.getRoute() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getRoute());
        }
      }
    };
    this.__insertionAdapterOfWebTabGroupReplace = new EntityInsertionAdapter<WebTabGroup>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `WebTabGroup` (`id`,`appId`,`featureLicense`,`iconType`,`name`,`order`,`route`) VALUES (?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, WebTabGroup value) {
        // Same binding as the ABORT adapter; only the conflict clause in the SQL differs, so both
        // must change together when columns change.
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getAppId());
        stmt.bindLong(3, value.getFeatureLicense());
        stmt.bindLong(4, value.getIconType());
        if (value.getName() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getName());
        }
        stmt.bindLong(6, value.getOrder());
        if (value.getRoute() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getRoute());
        }
      }
    };
    this.__deletionAdapterOfWebTabGroup = new EntityDeletionOrUpdateAdapter<WebTabGroup>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `WebTabGroup` WHERE `appId` = ? AND `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, WebTabGroup value) {
        // Binding order matches the WHERE clause: appId first, then id.
        stmt.bindLong(1, value.getAppId());
        stmt.bindLong(2, value.getId());
      }
    };
  }

  @Override
  public Long[] insertAll(final List<WebTabGroup> param) {
    // Rejects being called while a suspending Room transaction is active, keeping this blocking
    // write out of that context.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns one row id per element, in list order; an empty list yields an empty array. A
      // constraint failure on any element throws, and because setTransactionSuccessful is then
      // skipped, earlier rows from the same call are rolled back.
      Long[] _result = __insertionAdapterOfWebTabGroup.insertAndReturnIdsArrayBox(param);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      // Runs on every exit; without the success mark from the step above it rolls the transaction
      // back.
      __db.endTransaction();
    }
  }

  @Override
  public Long[] insertAll(final WebTabGroup... param) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      Long[] _result = __insertionAdapterOfWebTabGroup.insertAndReturnIdsArrayBox(param);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public long insert(final WebTabGroup param) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns the new row id; with ABORT a conflicting row throws instead of returning.
      long _result = __insertionAdapterOfWebTabGroup.insertAndReturnId(param);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Object insert(final WebTabGroup param, Continuation<? super Long> continuation) {
    // The true flag makes Room run the callable as a transaction on its own executor, so the
    // caller suspends rather than blocks, and the result reaches it through the continuation.
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        __db.beginTransaction();
        try {
          // Unlike the blocking insert, this path replaces a conflicting stored row instead of
          // throwing.
          long _result = __insertionAdapterOfWebTabGroupReplace.insertAndReturnId(param);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object insertAll(final List<WebTabGroup> param, Continuation<? super Long[]> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Long[]>() {
      @Override
      public Long[] call() throws Exception {
        __db.beginTransaction();
        try {
          // Ids come back in list order; colliding rows replace the stored ones, all inside one
          // transaction.
          Long[] _result = __insertionAdapterOfWebTabGroupReplace.insertAndReturnIdsArrayBox(param);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public void delete(final WebTabGroup param) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The affected-row count returned by handle is discarded, so deleting a row that does not
      // exist is silent.
      __deletionAdapterOfWebTabGroup.handle(param);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  protected List<WebTabGroup> doFindAllValid(SupportSQLiteQuery sql) {
    __db.assertNotSuspendingTransaction();
    // Runs the caller-supplied query as-is, without copying the cursor and without a cancellation
    // signal.
    Cursor _cursor = DBUtil.query(__db, sql, false, null);
    try {
      // The row count only sizes the list; an empty result gives an empty list, never null.
      List<WebTabGroup> _result = new ArrayList<WebTabGroup>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final WebTabGroup _item;
        _item = __entityCursorConverter_comCyvalixMobileCyvalixCoreDbModelApplicationWebTabGroup(_cursor);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
    }
  }

  @Override
  protected WebTabGroup doFindTop(SupportSQLiteQuery sql) {
    __db.assertNotSuspendingTransaction();
    Cursor _cursor = DBUtil.query(__db, sql, false, null);
    try {
      WebTabGroup _result = null;
      // Only the first row is read; further rows are ignored, and an empty result returns null.
      if(_cursor.moveToFirst()) {
        _result = __entityCursorConverter_comCyvalixMobileCyvalixCoreDbModelApplicationWebTabGroup(_cursor);
      }
      return _result;
    } finally {
      _cursor.close();
    }
  }

  @Override
  protected WebTabGroup doFind(SupportSQLiteQuery sql) {
    __db.assertNotSuspendingTransaction();
    Cursor _cursor = DBUtil.query(__db, sql, false, null);
    try {
      WebTabGroup _result = null;
      // Same single-row read as doFindTop: null when the query matches nothing.
      if(_cursor.moveToFirst()) {
        _result = __entityCursorConverter_comCyvalixMobileCyvalixCoreDbModelApplicationWebTabGroup(_cursor);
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
        // Reads the first column of the first row as an int; if the query returns no rows the
        // result stays 0.
        _result = _cursor.getInt(0);
      }
      return _result;
    } finally {
      _cursor.close();
    }
  }

  private WebTabGroup __entityCursorConverter_comCyvalixMobileCyvalixCoreDbModelApplicationWebTabGroup(
      Cursor cursor) {
    // Columns are found by name, so a query may select them in any order; getColumnIndex gives -1
    // for a column the query did not select.
    final int _cursorIndexOfId = cursor.getColumnIndex("id");
    final int _cursorIndexOfAppId = cursor.getColumnIndex("appId");
    final int _cursorIndexOfFeatureLicense = cursor.getColumnIndex("featureLicense");
    final int _cursorIndexOfIconType = cursor.getColumnIndex("iconType");
    final int _cursorIndexOfName = cursor.getColumnIndex("name");
    final int _cursorIndexOfOrder = cursor.getColumnIndex("order");
    final int _cursorIndexOfRoute = cursor.getColumnIndex("route");
    final long _tmpId;
    // A missing numeric column falls back to 0 rather than throwing, so a query that omits id
    // yields groups with id 0.
    if (_cursorIndexOfId == -1) {
      _tmpId = 0L;
    } else {
      _tmpId = cursor.getLong(_cursorIndexOfId);
    }
    final long _tmpAppId;
    if (_cursorIndexOfAppId == -1) {
      _tmpAppId = 0L;
    } else {
      _tmpAppId = cursor.getLong(_cursorIndexOfAppId);
    }
    final long _tmpFeatureLicense;
    if (_cursorIndexOfFeatureLicense == -1) {
      _tmpFeatureLicense = 0L;
    } else {
      _tmpFeatureLicense = cursor.getLong(_cursorIndexOfFeatureLicense);
    }
    final int _tmpIconType;
    if (_cursorIndexOfIconType == -1) {
      _tmpIconType = 0;
    } else {
      _tmpIconType = cursor.getInt(_cursorIndexOfIconType);
    }
    final java.lang.String _tmpName;
    if (_cursorIndexOfName == -1) {
      // Missing text columns become null, the same value a stored SQL NULL produces.
      _tmpName = null;
    } else {
      _tmpName = cursor.getString(_cursorIndexOfName);
    }
    final int _tmpOrder;
    if (_cursorIndexOfOrder == -1) {
      _tmpOrder = 0;
    } else {
      _tmpOrder = cursor.getInt(_cursorIndexOfOrder);
    }
    final java.lang.String _tmpRoute;
    if (_cursorIndexOfRoute == -1) {
      _tmpRoute = null;
    } else {
      _tmpRoute = cursor.getString(_cursorIndexOfRoute);
    }
    // Arguments are passed positionally as id, appId, featureLicense, iconType, name, order,
    // route.
    return new com.cyvalix.mobile.cyvalixCore.db.model.application.WebTabGroup(_tmpId,_tmpAppId,_tmpFeatureLicense,_tmpIconType,_tmpName,_tmpOrder,_tmpRoute);
  }
}
