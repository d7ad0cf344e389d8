/*
 * Stores WebTabModuleMapper rows, each holding a webTabId, a moduleId, a moduleName and a
 * moduleDisplayName, through Room. Blocking inserts use INSERT OR ABORT and the Continuation
 * overloads use INSERT OR REPLACE, so writing a conflicting row throws on the first path and
 * overwrites on the second. Each write runs in its own transaction that commits only after the
 * statement finishes, with endTransaction in finally rolling back on failure. The protected query
 * helpers execute caller-built queries and map rows through one name-based cursor converter.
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

import com.cyvalix.mobile.cyvalixCore.db.model.application.WebTabModuleMapper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.coroutines.Continuation;

@SuppressWarnings({"unchecked", "deprecation"})
public final class WebTabModuleDao_Impl extends WebTabModuleDao {
  private final RoomDatabase __db;

  // Backs both insertAll overloads and the blocking insert; a constraint conflict aborts the
  // statement, and the unmarked transaction then undoes the call's earlier rows.
  private final EntityInsertionAdapter<WebTabModuleMapper> __insertionAdapterOfWebTabModuleMapper;

  // Backs only the two Continuation overloads, where a conflicting row is deleted and the new one
  // written in its place.
  private final EntityInsertionAdapter<WebTabModuleMapper> __insertionAdapterOfWebTabModuleMapperReplace;

  // Rows are removed by the webTabId and moduleId pair; the name fields of the passed object play
  // no part.
  private final EntityDeletionOrUpdateAdapter<WebTabModuleMapper> __deletionAdapterOfWebTabModuleMapper;

  public WebTabModuleDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfWebTabModuleMapper = new EntityInsertionAdapter<WebTabModuleMapper>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR ABORT INTO `WebTabModuleMapper` (`webTabId`,`moduleId`,`moduleName`,`moduleDisplayName`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, WebTabModuleMapper value) {
        // Slot numbers follow the column list in createQuery: webTabId 1, moduleId 2, moduleName
        // 3, moduleDisplayName 4; e.g. webTabId 7 and moduleId 3 bind as 7 then 3.
        stmt.bindLong(1, value.getWebTabId());
        stmt.bindLong(2, value.getModuleId());
        // Both text columns may be null and are bound with bindNull, since bindString does not
        // accept null.
        if (value.getModuleName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getModuleName());
        }
        if (value.getModuleDisplayName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getModuleDisplayName());
        }
      }
    };
    this.__insertionAdapterOfWebTabModuleMapperReplace = new EntityInsertionAdapter<WebTabModuleMapper>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `WebTabModuleMapper` (`webTabId`,`moduleId`,`moduleName`,`moduleDisplayName`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, WebTabModuleMapper value) {
        // Identical binding to the ABORT adapter; a column change has to be made in both adapters
        // and in the converter below.
        stmt.bindLong(1, value.getWebTabId());
        stmt.bindLong(2, value.getModuleId());
        if (value.getModuleName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getModuleName());
        }
        if (value.getModuleDisplayName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getModuleDisplayName());
        }
      }
    };
    this.__deletionAdapterOfWebTabModuleMapper = new EntityDeletionOrUpdateAdapter<WebTabModuleMapper>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `WebTabModuleMapper` WHERE `webTabId` = ? AND `moduleId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, WebTabModuleMapper value) {
        // Bound in the WHERE clause order, webTabId before moduleId.
        stmt.bindLong(1, value.getWebTabId());
        stmt.bindLong(2, value.getModuleId());
      }
    };
  }

  @Override
  public Long[] insertAll(final List<WebTabModuleMapper> param) {
    // Throws if invoked while a suspending Room transaction is active, keeping blocking writes out
    // of that context.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Yields one row id per mapper in list order; an empty list opens and commits an empty
      // transaction and returns an empty array.
      Long[] _result = __insertionAdapterOfWebTabModuleMapper.insertAndReturnIdsArrayBox(param);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Long[] insertAll(final WebTabModuleMapper... param) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Varargs form of the same write, with the same all-or-nothing behaviour.
      Long[] _result = __insertionAdapterOfWebTabModuleMapper.insertAndReturnIdsArrayBox(param);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public long insert(final WebTabModuleMapper param) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // A conflicting row makes this throw instead of returning an id, and nothing is written.
      long _result = __insertionAdapterOfWebTabModuleMapper.insertAndReturnId(param);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Object insert(final WebTabModuleMapper param, Continuation<? super Long> continuation) {
    // Passing true runs the callable as a transaction on Room's executor; the row id is delivered
    // through the continuation once the write commits.
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        __db.beginTransaction();
        try {
          // Replace semantics: writing a mapper that conflicts with a stored one overwrites it
          // instead of failing.
          long _result = __insertionAdapterOfWebTabModuleMapperReplace.insertAndReturnId(param);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object insertAll(final List<WebTabModuleMapper> param, Continuation<? super Long[]> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Long[]>() {
      @Override
      public Long[] call() throws Exception {
        __db.beginTransaction();
        try {
          // All mappers are written in one transaction, so a failure part way through undoes the
          // earlier replacements too.
          Long[] _result = __insertionAdapterOfWebTabModuleMapperReplace.insertAndReturnIdsArrayBox(param);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public void delete(final WebTabModuleMapper param) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // No count is returned to the caller, so a delete that matches no row looks the same as one
      // that does.
      __deletionAdapterOfWebTabModuleMapper.handle(param);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  protected List<WebTabModuleMapper> doFindAllValid(SupportSQLiteQuery sql) {
    __db.assertNotSuspendingTransaction();
    // The query text and arguments come entirely from the caller; this method only executes it and
    // reads the cursor.
    Cursor _cursor = DBUtil.query(__db, sql, false, null);
    try {
      // getCount sizes the list up front; no rows yields an empty list rather than null.
      List<WebTabModuleMapper> _result = new ArrayList<WebTabModuleMapper>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final WebTabModuleMapper _item;
        _item = __entityCursorConverter_comCyvalixMobileCyvalixCoreDbModelApplicationWebTabModuleMapper(_cursor);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
    }
  }

  @Override
  protected WebTabModuleMapper doFindTop(SupportSQLiteQuery sql) {
    __db.assertNotSuspendingTransaction();
    Cursor _cursor = DBUtil.query(__db, sql, false, null);
    try {
      WebTabModuleMapper _result = null;
      // Takes the first row only; an empty cursor leaves the result null.
      if(_cursor.moveToFirst()) {
        _result = __entityCursorConverter_comCyvalixMobileCyvalixCoreDbModelApplicationWebTabModuleMapper(_cursor);
      }
      return _result;
    } finally {
      _cursor.close();
    }
  }

  @Override
  protected WebTabModuleMapper doFind(SupportSQLiteQuery sql) {
    __db.assertNotSuspendingTransaction();
    Cursor _cursor = DBUtil.query(__db, sql, false, null);
    try {
      WebTabModuleMapper _result = null;
      // Behaves like doFindTop: the first row or null.
      if(_cursor.moveToFirst()) {
        _result = __entityCursorConverter_comCyvalixMobileCyvalixCoreDbModelApplicationWebTabModuleMapper(_cursor);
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
        // Whatever int the query puts in its first column is returned; with no rows the result is
        // 0.
        _result = _cursor.getInt(0);
      }
      return _result;
    } finally {
      _cursor.close();
    }
  }

  private WebTabModuleMapper __entityCursorConverter_comCyvalixMobileCyvalixCoreDbModelApplicationWebTabModuleMapper(
      Cursor cursor) {
    // Indexes are looked up by column name on each call, so projection order does not matter, and
    // absent columns come back as -1.
    final int _cursorIndexOfWebTabId = cursor.getColumnIndex("webTabId");
    final int _cursorIndexOfModuleId = cursor.getColumnIndex("moduleId");
    final int _cursorIndexOfModuleName = cursor.getColumnIndex("moduleName");
    final int _cursorIndexOfModuleDisplayName = cursor.getColumnIndex("moduleDisplayName");
    final long _tmpWebTabId;
    // An absent id column gives 0 instead of an exception; e.g. a query selecting only moduleName
    // yields mappers with webTabId 0 and moduleId 0.
    if (_cursorIndexOfWebTabId == -1) {
      _tmpWebTabId = 0L;
    } else {
      _tmpWebTabId = cursor.getLong(_cursorIndexOfWebTabId);
    }
    final long _tmpModuleId;
    if (_cursorIndexOfModuleId == -1) {
      _tmpModuleId = 0L;
    } else {
      _tmpModuleId = cursor.getLong(_cursorIndexOfModuleId);
    }
    final java.lang.String _tmpModuleName;
    if (_cursorIndexOfModuleName == -1) {
      // Absent text columns map to null, indistinguishable from a stored NULL.
      _tmpModuleName = null;
    } else {
      _tmpModuleName = cursor.getString(_cursorIndexOfModuleName);
    }
    final java.lang.String _tmpModuleDisplayName;
    if (_cursorIndexOfModuleDisplayName == -1) {
      _tmpModuleDisplayName = null;
    } else {
      _tmpModuleDisplayName = cursor.getString(_cursorIndexOfModuleDisplayName);
    }
    // Arguments are passed positionally as webTabId, moduleId, moduleName, moduleDisplayName.
    return new com.cyvalix.mobile.cyvalixCore.db.model.application.WebTabModuleMapper(_tmpWebTabId,_tmpModuleId,_tmpModuleName,_tmpModuleDisplayName);
  }
}
