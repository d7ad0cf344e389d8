/*
 * Implements the ApplicationDetail DAO on Room. Writes go through statement adapters bound to the
 * one RoomDatabase, each inside its own transaction. Reads run caller-supplied queries and map
 * rows through a shared cursor converter. An id of 0 is inserted as NULL through nullif. The
 * blocking inserts use INSERT OR ABORT, and the suspending insert uses INSERT OR REPLACE on Room's
 * coroutine executor.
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

import com.cyvalix.mobile.cyvalixCore.db.model.application.ApplicationDetail;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.coroutines.Continuation;

public final class ApplicationDetailDao_Impl extends ApplicationDetailDao {
  private final RoomDatabase __db;
  
  private final EntityInsertionAdapter<ApplicationDetail> __insertionAdapterOfApplicationDetail;
  
  private final EntityInsertionAdapter<ApplicationDetail> __insertionAdapterOfApplicationDetail_1;
  
  private final EntityDeletionOrUpdateAdapter<ApplicationDetail> __deletionAdapterOfApplicationDetail;
  
  public ApplicationDetailDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfApplicationDetail = new EntityInsertionAdapter<ApplicationDetail>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns a bound id of 0 into NULL and passes any other id through unchanged.
        // For example, id 0 is stored from NULL and id 7 is inserted as 7. With ABORT, a
        // constraint conflict throws.
        return "INSERT OR ABORT INTO `ApplicationDetail` (`result`,`responseCode`,`message`,`id`) VALUES (?,?,?,nullif(?, 0))";
      }
      
      @Override
      public void bind(SupportSQLiteStatement stmt, ApplicationDetail value) {
        // Placeholders follow the createQuery column order. id is bound last, as the argument
        // nullif wraps. Null result or message strings become SQL NULL.
        if (value.getResult() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getResult());
        }
        stmt.bindLong(2, value.getResponseCode());
        if (value.getMessage() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getMessage());
        }
        stmt.bindLong(4, value.getId());
      }
    };
    this.__insertionAdapterOfApplicationDetail_1 = new EntityInsertionAdapter<ApplicationDetail>(__db) {
      @Override
      public String createQuery() {
        // Same columns and the same nullif handling of id 0, but a row that conflicts with an
        // existing one replaces it instead of failing.
        return "INSERT OR REPLACE INTO `ApplicationDetail` (`result`,`responseCode`,`message`,`id`) VALUES (?,?,?,nullif(?, 0))";
      }
      
      @Override
      public void bind(SupportSQLiteStatement stmt, ApplicationDetail value) {
        if (value.getResult() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getResult());
        }
        stmt.bindLong(2, value.getResponseCode());
        if (value.getMessage() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getMessage());
        }
        stmt.bindLong(4, value.getId());
      }
    };
    this.__deletionAdapterOfApplicationDetail = new EntityDeletionOrUpdateAdapter<ApplicationDetail>(__db) {
      @Override
      public String createQuery() {
        // Matches on id only. The plain id is bound here, without the nullif mapping used on
        // insert.
        return "DELETE FROM `ApplicationDetail` WHERE `id` = ?";
      }
      
      @Override
      public void bind(SupportSQLiteStatement stmt, ApplicationDetail value) {
        stmt.bindLong(1, value.getId());
      }
    };
  }
  
  @Override
  public Long[] insertAll(final List<ApplicationDetail> applicationDetails) {
    // Throws if a suspending transaction is active. All rows are inserted in one transaction, so a
    // failure on any entity rolls back the whole batch. One row id is returned per input entity.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final Long[] _result = __insertionAdapterOfApplicationDetail.insertAndReturnIdsArrayBox(applicationDetails);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }
  
  @Override
  public Long[] insertAll(final ApplicationDetail... applicationDetails) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Varargs or array form of the list insert, with the same single-transaction and ABORT
      // behaviour.
      final Long[] _result = __insertionAdapterOfApplicationDetail.insertAndReturnIdsArrayBox(applicationDetails);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }
  
  @Override
  public long insert(final ApplicationDetail applicationDetail) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns the row id of the new row. A conflict throws, and endTransaction then discards the
      // insert.
      long _result = __insertionAdapterOfApplicationDetail.insertAndReturnId(applicationDetail);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }
  
  @Override
  public Object insert(final ApplicationDetail applicationDetail, Continuation<? super Long> p1) {
    // true makes Room run the callable on its transaction executor while the caller suspends. This
    // path uses the REPLACE adapter, so an existing conflicting row is overwritten rather than
    // raising an error.
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        __db.beginTransaction();
        try {
          long _result = __insertionAdapterOfApplicationDetail_1.insertAndReturnId(applicationDetail);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, p1);
  }
  
  @Override
  public void delete(final ApplicationDetail applicationDetail) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // A missing row deletes nothing and raises no error; the transaction still commits.
      __deletionAdapterOfApplicationDetail.handle(applicationDetail);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }
  
  @Override
  protected List<ApplicationDetail> doFindAllValid(SupportSQLiteQuery p0) {
    __db.assertNotSuspendingTransaction();
    // The caller supplies the query. The cursor is neither copied nor cancellable, and it is
    // closed in the finally block even if mapping throws.
    final Cursor _cursor = DBUtil.query(__db, p0, false, null);
    try {
      // Sized from the row count and filled in cursor order. No rows gives an empty list.
      final List<ApplicationDetail> _result = new ArrayList<ApplicationDetail>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ApplicationDetail _item;
        _item = __entityCursorConverter_comCyvalixMobileCyvalixCoreDbModelApplicationApplicationDetail(_cursor);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
    }
  }
  
  @Override
  protected ApplicationDetail doFindTop(SupportSQLiteQuery p0) {
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, p0, false, null);
    try {
      final ApplicationDetail _result;
      // Maps just the first row; an empty cursor yields null.
      if(_cursor.moveToFirst()) {
        _result = __entityCursorConverter_comCyvalixMobileCyvalixCoreDbModelApplicationApplicationDetail(_cursor);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
    }
  }
  
  @Override
  protected ApplicationDetail doFind(SupportSQLiteQuery p0) {
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, p0, false, null);
    try {
      final ApplicationDetail _result;
      // Same rule as doFindTop: only the first row counts, and no rows means null.
      if(_cursor.moveToFirst()) {
        _result = __entityCursorConverter_comCyvalixMobileCyvalixCoreDbModelApplicationApplicationDetail(_cursor);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
    }
  }
  
  @Override
  protected int doDeleteAll(SupportSQLiteQuery p0) {
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, p0, false, null);
    try {
      final int _result;
      // Returns column 0 of the first row as an int, or 0 when the query produced no rows.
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
   * Finds each column by name, so partial selections work. A column missing from the cursor (index
   * -1) gives null for strings and 0 for ints. For example, a cursor holding only message and id 3
   * yields result null, responseCode 0, message as read, and id 3.
   */
  private ApplicationDetail __entityCursorConverter_comCyvalixMobileCyvalixCoreDbModelApplicationApplicationDetail(
      Cursor cursor) {
    final int _cursorIndexOfResult = cursor.getColumnIndex("result");
    final int _cursorIndexOfResponseCode = cursor.getColumnIndex("responseCode");
    final int _cursorIndexOfMessage = cursor.getColumnIndex("message");
    final int _cursorIndexOfId = cursor.getColumnIndex("id");
    final String _tmpResult;
    if (_cursorIndexOfResult == -1) {
      _tmpResult = null;
    } else {
      _tmpResult = cursor.getString(_cursorIndexOfResult);
    }
    final int _tmpResponseCode;
    if (_cursorIndexOfResponseCode == -1) {
      _tmpResponseCode = 0;
    } else {
      _tmpResponseCode = cursor.getInt(_cursorIndexOfResponseCode);
    }
    final String _tmpMessage;
    if (_cursorIndexOfMessage == -1) {
      _tmpMessage = null;
    } else {
      _tmpMessage = cursor.getString(_cursorIndexOfMessage);
    }
    final int _tmpId;
    if (_cursorIndexOfId == -1) {
      _tmpId = 0;
    } else {
      // An id stored as NULL reads back as 0 through getInt, which is the value nullif turned into
      // NULL on insert.
      _tmpId = cursor.getInt(_cursorIndexOfId);
    }
    return new ApplicationDetail(_tmpResult, _tmpResponseCode, _tmpMessage, _tmpId);
  }
}
