/*
 * Maps Module20 objects to and from the `Module20` table through a single shared RoomDatabase.
 * Writes go through three statement adapters built once in the constructor: a replacing insert, an
 * aborting insert and a delete keyed on moduleDataID. Each blocking write opens its own
 * transaction and commits it only after the statement succeeds. Reads run caller-supplied queries
 * and turn the cursor rows into BaseModule, CrossRef or Module20 objects. Any column the query
 * does not select falls back to a default instead of causing an error.
 */
package com.cyvalix.mobile.cyvalixCore.db.dao.daoSets;

import android.database.Cursor;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.cyvalix.mobile.cyvalixCore.db.model.baseModel.BaseModule;
import com.cyvalix.mobile.cyvalixCore.db.model.baseModel.CrossRef;
import com.cyvalix.mobile.cyvalixCore.db.model.modelSets.Module20;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.coroutines.Continuation;

@SuppressWarnings("unchecked")
public final class ModuleDataDao20_Impl extends ModuleDataDao20 {
  /**
   * Shared database handle. The constructor, every adapter and every query method use it to open
   * transactions and run statements.
   */
  private final RoomDatabase __db;

  /**
   * "INSERT OR REPLACE" adapter, used by insertAllList, insertAll and upsert. A row whose
   * moduleDataID already exists is overwritten instead of raising a conflict.
   */
  private final EntityInsertionAdapter<Module20> __insertionAdapterOfModule20;

  /**
   * "INSERT OR ABORT" adapter, used only by insert. A duplicate moduleDataID makes the statement
   * throw, so insert fails where upsert would overwrite.
   */
  private final EntityInsertionAdapter<Module20> __insertionAdapterOfModule201;

  /**
   * Delete adapter that matches on moduleDataID alone, so the other fields of the passed object
   * play no part in which row is removed.
   */
  private final EntityDeletionOrUpdateAdapter<Module20> __deletionAdapterOfModule20;

  public ModuleDataDao20_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfModule20 = new EntityInsertionAdapter<Module20>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `Module20` (`moduleDataID`,`orgId`,`moduleID`,`moduleName`,`response`) VALUES (?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Module20 value) {
        // Bind positions 1 to 5 must follow the column order in createQuery. The three int ids are
        // primitives and are always bound as numbers, never NULL.
        stmt.bindLong(1, value.getModuleDataID());
        stmt.bindLong(2, value.getOrgId());
        stmt.bindLong(3, value.getModuleID());
        // A null string is bound explicitly as SQL NULL so that bindString is never handed a null
        // value.
        if (value.getModuleName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getModuleName());
        }
        if (value.getResponse() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getResponse());
        }
      }
    };
    this.__insertionAdapterOfModule201 = new EntityInsertionAdapter<Module20>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR ABORT INTO `Module20` (`moduleDataID`,`orgId`,`moduleID`,`moduleName`,`response`) VALUES (?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Module20 value) {
        stmt.bindLong(1, value.getModuleDataID());
        stmt.bindLong(2, value.getOrgId());
        stmt.bindLong(3, value.getModuleID());
        if (value.getModuleName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getModuleName());
        }
        if (value.getResponse() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getResponse());
        }
      }
    };
    this.__deletionAdapterOfModule20 = new EntityDeletionOrUpdateAdapter<Module20>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `Module20` WHERE `moduleDataID` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Module20 value) {
        // Only the key is bound, matching the single placeholder in the DELETE statement.
        stmt.bindLong(1, value.getModuleDataID());
      }
    };
  }

  @Override
  public Long[] insertAllList(final List<? extends Module20> value) {
    // Stops this blocking write from running inside a coroutine (suspending) transaction, which it
    // must not join.
    __db.assertNotSuspendingTransaction();
    // The transaction makes the whole batch all-or-nothing. If any row throws,
    // setTransactionSuccessful is skipped and endTransaction rolls back the rows already inserted.
    __db.beginTransaction();
    try {
      // Returns one boxed row id per element, in list order; for example, three items give an
      // array of three ids. An empty list gives an empty array.
      Long[] _result = __insertionAdapterOfModule20.insertAndReturnIdsArrayBox(value);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Long[] insertAll(final Module20... values) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Same batch behaviour as insertAllList, but takes the items as varargs.
      Long[] _result = __insertionAdapterOfModule20.insertAndReturnIdsArrayBox(values);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public long insert(final Module20 item) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns the new row id. On a key conflict the exception propagates, the commit is skipped
      // and the transaction in the finally block rolls back.
      long _result = __insertionAdapterOfModule201.insertAndReturnId(item);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Object upsert(final Module20 obj, Continuation<? super Long> $completion) {
    // Passing true runs the callable as a transaction on Room's coroutine executor. The caller
    // suspends, and the row id is handed back through $completion.
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        __db.beginTransaction();
        try {
          // Uses the replacing adapter, so an existing moduleDataID is overwritten and its row id
          // returned.
          long _result = __insertionAdapterOfModule20.insertAndReturnId(obj);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public void delete(final Module20 item) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Deletes the row whose key matches. If no row matches, nothing changes and no error is
      // raised.
      __deletionAdapterOfModule20.handle(item);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<BaseModule> getModuleData(final SupportSQLiteQuery query) {
    __db.assertNotSuspendingTransaction();
    // The read is wrapped in a transaction, and the commit at the end closes it; no data is
    // written here.
    __db.beginTransaction();
    try {
      final Cursor _cursor = DBUtil.query(__db, query, false, null);
      try {
        // Column indexes are resolved once before the loop. A value of -1 means the caller's query
        // did not select that column.
        final int _cursorIndexOfModuleDataID = CursorUtil.getColumnIndex(_cursor, "moduleDataID");
        final int _cursorIndexOfOrgId = CursorUtil.getColumnIndex(_cursor, "orgId");
        final int _cursorIndexOfModuleID = CursorUtil.getColumnIndex(_cursor, "moduleID");
        final int _cursorIndexOfModuleName = CursorUtil.getColumnIndex(_cursor, "moduleName");
        final int _cursorIndexOfResponse = CursorUtil.getColumnIndex(_cursor, "response");
        final List<BaseModule> _result = new ArrayList<BaseModule>(_cursor.getCount());
        while(_cursor.moveToNext()) {
          final BaseModule _item;
          final int _tmpModuleDataID;
          // A missing int column becomes 0. For example, a query that selects only moduleName
          // yields items whose three ids are all 0.
          if (_cursorIndexOfModuleDataID == -1) {
            _tmpModuleDataID = 0;
          } else {
            _tmpModuleDataID = _cursor.getInt(_cursorIndexOfModuleDataID);
          }
          final int _tmpOrgId;
          if (_cursorIndexOfOrgId == -1) {
            _tmpOrgId = 0;
          } else {
            _tmpOrgId = _cursor.getInt(_cursorIndexOfOrgId);
          }
          final int _tmpModuleID;
          if (_cursorIndexOfModuleID == -1) {
            _tmpModuleID = 0;
          } else {
            _tmpModuleID = _cursor.getInt(_cursorIndexOfModuleID);
          }
          final String _tmpModuleName;
          if (_cursorIndexOfModuleName == -1) {
            _tmpModuleName = null;
          } else {
            _tmpModuleName = _cursor.getString(_cursorIndexOfModuleName);
          }
          final String _tmpResponse;
          if (_cursorIndexOfResponse == -1) {
            _tmpResponse = null;
          } else {
            _tmpResponse = _cursor.getString(_cursorIndexOfResponse);
          }
          // Builds BaseModule objects, not Module20, so callers get a common type no matter which
          // table was queried.
          _item = new BaseModule(_tmpModuleDataID,_tmpOrgId,_tmpModuleID,_tmpModuleName,_tmpResponse);
          _result.add(_item);
        }
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        // The cursor is closed in this inner finally, so it is released before endTransaction runs
        // in the outer one.
        _cursor.close();
      }
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  protected List<CrossRef> crossRef(final SupportSQLiteQuery query) {
    __db.assertNotSuspendingTransaction();
    // Unlike getModuleData, this read runs without a transaction.
    final Cursor _cursor = DBUtil.query(__db, query, false, null);
    try {
      final int _cursorIndexOfViewTypeName = CursorUtil.getColumnIndex(_cursor, "viewTypeName");
      final int _cursorIndexOfModuleDataID = CursorUtil.getColumnIndex(_cursor, "moduleDataID");
      final int _cursorIndexOfRowid = CursorUtil.getColumnIndex(_cursor, "rowid");
      final List<CrossRef> _result = new ArrayList<CrossRef>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final CrossRef _item;
        final String _tmpViewTypeName;
        // A missing viewTypeName column becomes null, while the two int fields fall back to 0.
        if (_cursorIndexOfViewTypeName == -1) {
          _tmpViewTypeName = null;
        } else {
          _tmpViewTypeName = _cursor.getString(_cursorIndexOfViewTypeName);
        }
        final int _tmpModuleDataId;
        if (_cursorIndexOfModuleDataID == -1) {
          _tmpModuleDataId = 0;
        } else {
          _tmpModuleDataId = _cursor.getInt(_cursorIndexOfModuleDataID);
        }
        final int _tmpRowId;
        if (_cursorIndexOfRowid == -1) {
          _tmpRowId = 0;
        } else {
          _tmpRowId = _cursor.getInt(_cursorIndexOfRowid);
        }
        _item = new CrossRef(_tmpViewTypeName,_tmpModuleDataId,_tmpRowId);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
    }
  }

  @Override
  protected List<Module20> doFindAllValid(final SupportSQLiteQuery query) {
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, query, false, null);
    try {
      // The list is sized from the row count up front, so it does not have to grow while rows are
      // added.
      final List<Module20> _result = new ArrayList<Module20>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Module20 _item;
        // entityFromCursor looks up the column indexes again for every row, because it is shared
        // with the single-row finders.
        _item = entityFromCursor(_cursor);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
    }
  }

  @Override
  protected Module20 doFindTop(final SupportSQLiteQuery query) {
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, query, false, null);
    try {
      final Module20 _result;
      // Only the first row is mapped and any further rows are ignored. An empty result gives null.
      if(_cursor.moveToFirst()) {
        _result = entityFromCursor(_cursor);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
    }
  }

  @Override
  protected Module20 doFind(final SupportSQLiteQuery query) {
    // Behaves exactly like doFindTop. Which row comes first depends entirely on the query passed
    // in.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, query, false, null);
    try {
      final Module20 _result;
      if(_cursor.moveToFirst()) {
        _result = entityFromCursor(_cursor);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
    }
  }

  @Override
  protected int doDeleteAll(final SupportSQLiteQuery q1) {
    __db.assertNotSuspendingTransaction();
    // The result is the first column of the first row, read as an int, or 0 when the query returns
    // no rows.
    final Cursor _cursor = DBUtil.query(__db, q1, false, null);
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
   * Uses plain Cursor.getColumnIndex. Any field whose column is absent keeps the value left by the
   * Module20 no-arg constructor, because its setter is not called.
   */
  private Module20 entityFromCursor(final Cursor cursor) {
    final int _cursorIndexOfModuleDataID = cursor.getColumnIndex("moduleDataID");
    final int _cursorIndexOfOrgId = cursor.getColumnIndex("orgId");
    final int _cursorIndexOfModuleID = cursor.getColumnIndex("moduleID");
    final int _cursorIndexOfModuleName = cursor.getColumnIndex("moduleName");
    final int _cursorIndexOfResponse = cursor.getColumnIndex("response");
    final Module20 _item = new Module20();
    if (_cursorIndexOfModuleDataID != -1) {
      final int _tmpModuleDataID;
      _tmpModuleDataID = cursor.getInt(_cursorIndexOfModuleDataID);
      _item.setModuleDataID(_tmpModuleDataID);
    }
    if (_cursorIndexOfOrgId != -1) {
      final int _tmpOrgId;
      _tmpOrgId = cursor.getInt(_cursorIndexOfOrgId);
      _item.setOrgId(_tmpOrgId);
    }
    if (_cursorIndexOfModuleID != -1) {
      final int _tmpModuleID;
      _tmpModuleID = cursor.getInt(_cursorIndexOfModuleID);
      _item.setModuleID(_tmpModuleID);
    }
    if (_cursorIndexOfModuleName != -1) {
      final String _tmpModuleName;
      _tmpModuleName = cursor.getString(_cursorIndexOfModuleName);
      _item.setModuleName(_tmpModuleName);
    }
    if (_cursorIndexOfResponse != -1) {
      final String _tmpResponse;
      _tmpResponse = cursor.getString(_cursorIndexOfResponse);
      _item.setResponse(_tmpResponse);
    }
    return _item;
  }
}
