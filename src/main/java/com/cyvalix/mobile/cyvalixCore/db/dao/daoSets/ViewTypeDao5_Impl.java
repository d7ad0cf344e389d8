/*
 * Stores and reads ViewType5 rows in a Room-managed SQLite table, and maps caller-supplied queries
 * onto ViewType5, BaseModule and CrossRef objects. The constructor builds three statement adapters
 * over the shared RoomDatabase. The insert-or-replace adapter backs the bulk inserts and upsert,
 * the insert-or-abort adapter backs single insert, and the delete adapter matches on viewTypeName
 * and moduleName. Each write runs in its own transaction and is marked successful only after its
 * statement returns, so a thrown error ends the transaction without committing. The readers accept
 * a prebuilt SupportSQLiteQuery, tolerate columns the query did not select, and close their cursor
 * in a finally block.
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
import com.cyvalix.mobile.cyvalixCore.db.model.modelSets.ViewType5;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.coroutines.Continuation;

public final class ViewTypeDao5_Impl extends ViewTypeDao5 {
  private final RoomDatabase __db;

  /**
   * Backs insertAllList, insertAll and upsert. Under OR REPLACE, a new row that collides with an
   * existing one on a uniqueness constraint removes the old row instead of failing.
   */
  private final EntityInsertionAdapter<ViewType5> __insertionAdapterOfViewType5;

  /**
   * Used only by insert. Under OR ABORT a constraint conflict throws, which skips
   * setTransactionSuccessful in insert, so nothing from that call is committed.
   */
  private final EntityInsertionAdapter<ViewType5> __insertionAdapterOfViewType51;

  /**
   * Used by delete. It matches rows on viewTypeName and moduleName only, so viewDisplayName never
   * affects which rows are removed.
   */
  private final EntityDeletionOrUpdateAdapter<ViewType5> __deletionAdapterOfViewType5;

  public ViewTypeDao5_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfViewType5 = new EntityInsertionAdapter<ViewType5>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `ViewType5` (`viewTypeName`,`moduleName`,`viewDisplayName`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ViewType5 value) {
        // Placeholders 1 to 3 follow the column list in createQuery, so changing either one means
        // changing both. Null fields are bound as SQL NULL rather than passed to bindString.
        if (value.getViewTypeName() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getViewTypeName());
        }
        if (value.getModuleName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getModuleName());
        }
        if (value.getViewDisplayName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getViewDisplayName());
        }
      }
    };
    this.__insertionAdapterOfViewType51 = new EntityInsertionAdapter<ViewType5>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR ABORT INTO `ViewType5` (`viewTypeName`,`moduleName`,`viewDisplayName`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ViewType5 value) {
        if (value.getViewTypeName() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getViewTypeName());
        }
        if (value.getModuleName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getModuleName());
        }
        if (value.getViewDisplayName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getViewDisplayName());
        }
      }
    };
    this.__deletionAdapterOfViewType5 = new EntityDeletionOrUpdateAdapter<ViewType5>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `ViewType5` WHERE `viewTypeName` = ? AND `moduleName` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ViewType5 value) {
        // A null key is bound as NULL, and `= NULL` is never true in SQL, so an item with a null
        // viewTypeName or moduleName deletes no row.
        if (value.getViewTypeName() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getViewTypeName());
        }
        if (value.getModuleName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getModuleName());
        }
      }
    };
  }

  @Override
  public Long[] insertAllList(final List<? extends ViewType5> list) {
    // Throws if this thread carries a suspending transaction's context without being inside that
    // transaction, which would otherwise run this blocking work outside it.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns one boxed rowid per element, in list order: two items yield a two-element array,
      // and an empty list yields an empty array. All rows share one transaction, so a failure
      // part-way commits none of them.
      Long[] _result = __insertionAdapterOfViewType5.insertAndReturnIdsArrayBox(list);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Long[] insertAll(final ViewType5... listOfValues) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Follows the same path as insertAllList but over the varargs array. Replacing a colliding
      // row still reports the id of the row just written.
      Long[] _result = __insertionAdapterOfViewType5.insertAndReturnIdsArrayBox(listOfValues);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public long insert(final ViewType5 item) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Uses the abort adapter, unlike the bulk inserts and upsert, so a duplicate throws instead
      // of overwriting.
      long _result = __insertionAdapterOfViewType51.insertAndReturnId(item);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Object upsert(final ViewType5 obj, Continuation<? super Long> continuation) {
    // No blocking assertion is needed here. CoroutinesRoom.execute with true runs the callable
    // inside a Room transaction and suspends the caller, and the returned Object is either the
    // Long or the coroutine-suspended marker.
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        __db.beginTransaction();
        try {
          // Uses the replace adapter, so upsert overwrites a conflicting row and returns the id of
          // the row written.
          long _result = __insertionAdapterOfViewType5.insertAndReturnId(obj);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public void delete(final ViewType5 item) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle returns the number of rows removed, which is discarded here. Deleting an item that
      // matches no row is not an error.
      __deletionAdapterOfViewType5.handle(item);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<BaseModule> getModuleData(SupportSQLiteQuery _internalQuery) {
    __db.assertNotSuspendingTransaction();
    // Unlike the other readers, this one wraps its read in a transaction. The cursor closes in the
    // inner finally before endTransaction runs.
    __db.beginTransaction();
    try {
      final Cursor _cursor = DBUtil.query(__db, _internalQuery, false, null);
      try {
        // CursorUtil.getColumnIndex gives -1 when the query did not select the column. Each -1
        // below becomes 0 for an int or null for a string.
        final int _cursorIndexOfModuleDataId = CursorUtil.getColumnIndex(_cursor, "moduleDataID");
        final int _cursorIndexOfOrgId = CursorUtil.getColumnIndex(_cursor, "orgId");
        final int _cursorIndexOfModuleId = CursorUtil.getColumnIndex(_cursor, "moduleID");
        final int _cursorIndexOfModuleName = CursorUtil.getColumnIndex(_cursor, "moduleName");
        final int _cursorIndexOfResponse = CursorUtil.getColumnIndex(_cursor, "response");
        final List<BaseModule> _result = new ArrayList<BaseModule>(_cursor.getCount());
        while(_cursor.moveToNext()) {
          final BaseModule _item;
          final int _tmpModuleDataId;
          // For example, a row with moduleDataID 7 from a query that selected neither orgId nor
          // moduleID becomes BaseModule(7, 0, 0, moduleName, response).
          if (_cursorIndexOfModuleDataId == -1) {
            _tmpModuleDataId = 0;
          } else {
            _tmpModuleDataId = _cursor.getInt(_cursorIndexOfModuleDataId);
          }
          final int _tmpOrgId;
          if (_cursorIndexOfOrgId == -1) {
            _tmpOrgId = 0;
          } else {
            _tmpOrgId = _cursor.getInt(_cursorIndexOfOrgId);
          }
          final int _tmpModuleId;
          if (_cursorIndexOfModuleId == -1) {
            _tmpModuleId = 0;
          } else {
            _tmpModuleId = _cursor.getInt(_cursorIndexOfModuleId);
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
          _item = new BaseModule(_tmpModuleDataId,_tmpOrgId,_tmpModuleId,_tmpModuleName,_tmpResponse);
          _result.add(_item);
        }
        // Reached only after every row is mapped, so an exception while reading leaves the
        // transaction unmarked.
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        _cursor.close();
      }
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  protected List<CrossRef> crossRef(SupportSQLiteQuery _internalQuery) {
    __db.assertNotSuspendingTransaction();
    // Runs without a transaction, unlike getModuleData. Column indexes are resolved once, before
    // the loop.
    final Cursor _cursor = DBUtil.query(__db, _internalQuery, false, null);
    try {
      final int _cursorIndexOfViewTypeName = CursorUtil.getColumnIndex(_cursor, "viewTypeName");
      final int _cursorIndexOfModuleDataId = CursorUtil.getColumnIndex(_cursor, "moduleDataID");
      final int _cursorIndexOfRowId = CursorUtil.getColumnIndex(_cursor, "rowid");
      final List<CrossRef> _result = new ArrayList<CrossRef>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final CrossRef _item;
        final String _tmpViewTypeName;
        // Absent columns give null for viewTypeName and 0 for moduleDataID and rowid.
        if (_cursorIndexOfViewTypeName == -1) {
          _tmpViewTypeName = null;
        } else {
          _tmpViewTypeName = _cursor.getString(_cursorIndexOfViewTypeName);
        }
        final int _tmpModuleDataId;
        if (_cursorIndexOfModuleDataId == -1) {
          _tmpModuleDataId = 0;
        } else {
          _tmpModuleDataId = _cursor.getInt(_cursorIndexOfModuleDataId);
        }
        final int _tmpRowId;
        if (_cursorIndexOfRowId == -1) {
          _tmpRowId = 0;
        } else {
          _tmpRowId = _cursor.getInt(_cursorIndexOfRowId);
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
  protected List<ViewType5> doFindAllValid(SupportSQLiteQuery _internalQuery) {
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _internalQuery, false, null);
    try {
      final List<ViewType5> _result = new ArrayList<ViewType5>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ViewType5 _item = new ViewType5();
        // Here the column indexes are looked up again on every row with the plain
        // Cursor.getColumnIndex. A missing column skips its setter, so that field keeps whatever
        // the no-argument ViewType5 constructor gave it.
        final int _cursorIndexOfViewTypeName = _cursor.getColumnIndex("viewTypeName");
        if (_cursorIndexOfViewTypeName != -1) {
          _item.setViewTypeName(_cursor.getString(_cursorIndexOfViewTypeName));
        }
        final int _cursorIndexOfModuleName = _cursor.getColumnIndex("moduleName");
        if (_cursorIndexOfModuleName != -1) {
          _item.setModuleName(_cursor.getString(_cursorIndexOfModuleName));
        }
        final int _cursorIndexOfViewDisplayName = _cursor.getColumnIndex("viewDisplayName");
        if (_cursorIndexOfViewDisplayName != -1) {
          _item.setViewDisplayName(_cursor.getString(_cursorIndexOfViewDisplayName));
        }
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
    }
  }

  @Override
  protected ViewType5 doFindTop(SupportSQLiteQuery _internalQuery) {
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _internalQuery, false, null);
    try {
      final ViewType5 _result;
      // Only the first row is read and any further rows are ignored. An empty result returns null,
      // so callers must handle null.
      if(_cursor.moveToFirst()) {
        _result = new ViewType5();
        final int _cursorIndexOfViewTypeName = _cursor.getColumnIndex("viewTypeName");
        if (_cursorIndexOfViewTypeName != -1) {
          _result.setViewTypeName(_cursor.getString(_cursorIndexOfViewTypeName));
        }
        final int _cursorIndexOfModuleName = _cursor.getColumnIndex("moduleName");
        if (_cursorIndexOfModuleName != -1) {
          _result.setModuleName(_cursor.getString(_cursorIndexOfModuleName));
        }
        final int _cursorIndexOfViewDisplayName = _cursor.getColumnIndex("viewDisplayName");
        if (_cursorIndexOfViewDisplayName != -1) {
          _result.setViewDisplayName(_cursor.getString(_cursorIndexOfViewDisplayName));
        }
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
    }
  }

  @Override
  protected ViewType5 doFind(SupportSQLiteQuery _internalQuery) {
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _internalQuery, false, null);
    try {
      final ViewType5 _result;
      // Reads exactly like doFindTop: first row only, and null when the query yields nothing.
      if(_cursor.moveToFirst()) {
        _result = new ViewType5();
        final int _cursorIndexOfViewTypeName = _cursor.getColumnIndex("viewTypeName");
        if (_cursorIndexOfViewTypeName != -1) {
          _result.setViewTypeName(_cursor.getString(_cursorIndexOfViewTypeName));
        }
        final int _cursorIndexOfModuleName = _cursor.getColumnIndex("moduleName");
        if (_cursorIndexOfModuleName != -1) {
          _result.setModuleName(_cursor.getString(_cursorIndexOfModuleName));
        }
        final int _cursorIndexOfViewDisplayName = _cursor.getColumnIndex("viewDisplayName");
        if (_cursorIndexOfViewDisplayName != -1) {
          _result.setViewDisplayName(_cursor.getString(_cursorIndexOfViewDisplayName));
        }
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
    }
  }

  @Override
  protected int doDeleteAll(SupportSQLiteQuery _internalQuery) {
    __db.assertNotSuspendingTransaction();
    // Executes the supplied query as a read and returns the integer in column 0 of its first row,
    // or 0 if there are no rows. For example, a query yielding one row holding 3 returns 3.
    // Whether anything is deleted depends entirely on that query's SQL.
    final Cursor _cursor = DBUtil.query(__db, _internalQuery, false, null);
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
}
