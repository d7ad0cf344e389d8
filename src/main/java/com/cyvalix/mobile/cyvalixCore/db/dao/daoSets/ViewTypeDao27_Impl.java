/*
 * Gives blocking and coroutine access to the ViewType27 table through the RoomDatabase handed to
 * the constructor. Three statement adapters are built once: an INSERT OR REPLACE used by the bulk
 * inserts and upsert, an INSERT OR ABORT used by the single insert, and a DELETE matching
 * viewTypeName and moduleName. Read methods run a SupportSQLiteQuery supplied by the caller
 * through DBUtil.query. They turn rows into ViewType27 objects through the private converter at
 * the end, or into BaseModule and CrossRef values found by column name. All methods other than
 * upsert assert that they are not running inside a suspending transaction.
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
import com.cyvalix.mobile.cyvalixCore.db.model.modelSets.ViewType27;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.coroutines.Continuation;

@SuppressWarnings({"unchecked", "deprecation"})
public final class ViewTypeDao27_Impl extends ViewTypeDao27 {
  // Every adapter and method works against this database, and each transaction opened on it is
  // closed in a finally block.
  private final RoomDatabase __db;

  // Shared by insertAllList, insertAll and upsert; on a key or unique-constraint conflict, REPLACE
  // overwrites the existing row.
  private final EntityInsertionAdapter<ViewType27> __insertionAdapterOfViewType27;

  // Only insert uses this adapter; with ABORT, a conflicting row raises an exception and the
  // stored row stays as it was.
  private final EntityInsertionAdapter<ViewType27> __insertionAbortAdapterOfViewType27;

  // Only delete uses this adapter; viewTypeName and moduleName choose the row, and viewDisplayName
  // is ignored.
  private final EntityDeletionOrUpdateAdapter<ViewType27> __deletionAdapterOfViewType27;

  // The adapters are created once per instance and keep their SQL for every later call.
  public ViewTypeDao27_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfViewType27 = new EntityInsertionAdapter<ViewType27>(__db) {
      @Override
      public String createQuery() {
        // Placeholder indexes follow this column list: 1 viewTypeName, 2 moduleName, 3
        // viewDisplayName.
        return "INSERT OR REPLACE INTO `ViewType27` (`viewTypeName`,`moduleName`,`viewDisplayName`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ViewType27 value) {
        // A null value is bound as SQL NULL because bindString does not accept null; an entity
        // with only viewTypeName set is stored as ('name', NULL, NULL).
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
    this.__insertionAbortAdapterOfViewType27 = new EntityInsertionAdapter<ViewType27>(__db) {
      @Override
      public String createQuery() {
        // The only difference from the REPLACE adapter is the conflict clause; the columns and
        // binding are identical.
        return "INSERT OR ABORT INTO `ViewType27` (`viewTypeName`,`moduleName`,`viewDisplayName`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ViewType27 value) {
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
    this.__deletionAdapterOfViewType27 = new EntityDeletionOrUpdateAdapter<ViewType27>(__db) {
      @Override
      public String createQuery() {
        // viewTypeName binds to placeholder 1 and moduleName to placeholder 2, matching bind
        // below.
        return "DELETE FROM `ViewType27` WHERE `viewTypeName` = ? AND `moduleName` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ViewType27 value) {
        if (value.getViewTypeName() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getViewTypeName());
        }
        // A null key is bound as NULL, and `= NULL` is never true in SQL, so an entity with a null
        // key field deletes nothing.
        if (value.getModuleName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getModuleName());
        }
      }
    };
  }

  @Override
  public Long[] insertAllList(List<? extends ViewType27> types) {
    // Throws before opening a transaction if a suspending transaction is already active for the
    // caller.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Row ids come back boxed and in the same order as the input list; when two list entries
      // conflict, REPLACE keeps only the later one.
      Long[] _result = __insertionAdapterOfViewType27.insertAndReturnIdsArrayBox(types);
      // The batch commits only if this line is reached; if any insert throws, this line is skipped
      // and endTransaction discards all rows from the call.
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Long[] insertAll(ViewType27... types) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Behaves as insertAllList does, but for a varargs array; passing no entities returns an
      // empty id array.
      Long[] _result = __insertionAdapterOfViewType27.insertAndReturnIdsArrayBox(types);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public long insert(ViewType27 type) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // With the ABORT adapter, inserting an entity that conflicts with a stored row throws, and
      // nothing is overwritten.
      long _result = __insertionAbortAdapterOfViewType27.insertAndReturnId(type);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Object upsert(ViewType27 type, Continuation<? super Long> $completion) {
    // The argument true runs the callable inside Room's transaction executor; the Long result is
    // delivered through $completion, and the Object returned is the suspend-function result.
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        __db.beginTransaction();
        try {
          // Here the REPLACE adapter is used, so a conflicting stored row is replaced and the new
          // row id is returned, where insert would throw instead.
          long _result = __insertionAdapterOfViewType27.insertAndReturnId(type);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public void delete(ViewType27 type) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle binds both key fields and executes the DELETE; the row count it returns is dropped,
      // so removing an entity that is not stored raises no error.
      __deletionAdapterOfViewType27.handle(type);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<BaseModule> getModuleData(SupportSQLiteQuery query) {
    __db.assertNotSuspendingTransaction();
    // A transaction wraps this read and is marked successful only after every row is mapped; a
    // mapping error ends it without a commit.
    __db.beginTransaction();
    try {
      Cursor _cursor = DBUtil.query(__db, query, false, null);
      try {
        // A column missing from the query gives -1 here; below, each -1 yields 0 for int fields or
        // null for strings rather than an exception.
        int _cursorIndexOfModuleDataID = CursorUtil.getColumnIndex(_cursor, "moduleDataID");
        int _cursorIndexOfOrgId = CursorUtil.getColumnIndex(_cursor, "orgId");
        int _cursorIndexOfModuleID = CursorUtil.getColumnIndex(_cursor, "moduleID");
        int _cursorIndexOfModuleName = CursorUtil.getColumnIndex(_cursor, "moduleName");
        int _cursorIndexOfResponse = CursorUtil.getColumnIndex(_cursor, "response");
        // The list is sized from getCount, then the cursor is read once, starting from before the
        // first row.
        final List<BaseModule> _result = new ArrayList<BaseModule>(_cursor.getCount());
        while (_cursor.moveToNext()) {
          final BaseModule _item;
          final int _tmpModuleDataID;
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
          // Example: if the query selects only moduleName and response, each row becomes
          // BaseModule(0, 0, 0, moduleName, response).
          _item = new BaseModule(_tmpModuleDataID,_tmpOrgId,_tmpModuleID,_tmpModuleName,_tmpResponse);
          _result.add(_item);
        }
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        // The cursor is closed here, before the outer finally ends the transaction.
        _cursor.close();
      }
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  protected List<CrossRef> crossRef(SupportSQLiteQuery query) {
    __db.assertNotSuspendingTransaction();
    // This read opens no explicit transaction, unlike getModuleData.
    final Cursor _cursor = DBUtil.query(__db, query, false, null);
    try {
      int _cursorIndexOfViewTypeName = CursorUtil.getColumnIndex(_cursor, "viewTypeName");
      int _cursorIndexOfModuleDataID = CursorUtil.getColumnIndex(_cursor, "moduleDataID");
      // rowid is SQLite's implicit row identifier; it is read only when the query selects a column
      // named rowid, and otherwise every CrossRef gets 0.
      int _cursorIndexOfRowid = CursorUtil.getColumnIndex(_cursor, "rowid");
      final List<CrossRef> _result = new ArrayList<CrossRef>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final CrossRef _item;
        final String _tmpViewTypeName;
        if (_cursorIndexOfViewTypeName == -1) {
          _tmpViewTypeName = null;
        } else {
          _tmpViewTypeName = _cursor.getString(_cursorIndexOfViewTypeName);
        }
        final int _tmpModuleDataID;
        if (_cursorIndexOfModuleDataID == -1) {
          _tmpModuleDataID = 0;
        } else {
          _tmpModuleDataID = _cursor.getInt(_cursorIndexOfModuleDataID);
        }
        final int _tmpRowId;
        if (_cursorIndexOfRowid == -1) {
          _tmpRowId = 0;
        } else {
          _tmpRowId = _cursor.getInt(_cursorIndexOfRowid);
        }
        // Example: a result row ('grid', 7) with no rowid column becomes CrossRef('grid', 7, 0).
        _item = new CrossRef(_tmpViewTypeName,_tmpModuleDataID,_tmpRowId);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
    }
  }

  @Override
  protected List<ViewType27> doFindAllValid(SupportSQLiteQuery query) {
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, query, false, null);
    try {
      final List<ViewType27> _result = new ArrayList<ViewType27>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final ViewType27 _item;
        // For every row, the converter looks up its column indexes again.
        _item = __entityCursorConverter_comCyvalixMobileCyvalixCoreDbModelModelSetsViewType27(_cursor);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
    }
  }

  @Override
  protected ViewType27 doFindTop(SupportSQLiteQuery query) {
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, query, false, null);
    try {
      final ViewType27 _result;
      // Only the first row is mapped and the rest are ignored; if the query returns no rows, null
      // is returned.
      if (_cursor.moveToFirst()) {
        _result = __entityCursorConverter_comCyvalixMobileCyvalixCoreDbModelModelSetsViewType27(_cursor);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
    }
  }

  @Override
  protected ViewType27 doFind(SupportSQLiteQuery query) {
    __db.assertNotSuspendingTransaction();
    // Maps rows as doFindTop does: the first row, or null when there are none.
    final Cursor _cursor = DBUtil.query(__db, query, false, null);
    try {
      final ViewType27 _result;
      if (_cursor.moveToFirst()) {
        _result = __entityCursorConverter_comCyvalixMobileCyvalixCoreDbModelModelSetsViewType27(_cursor);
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
    final Cursor _cursor = DBUtil.query(__db, query, false, null);
    try {
      final int _result;
      // Returns column 0 of the first row as an int, so a first row holding 2 gives 2; a query
      // that returns no rows gives 0.
      if (_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
    }
  }

  private ViewType27 __entityCursorConverter_comCyvalixMobileCyvalixCoreDbModelModelSetsViewType27(
      Cursor cursor) {
    // Calls Cursor.getColumnIndex directly; any column that is missing returns -1, and its setter
    // is skipped.
    final int _cursorIndexOfViewTypeName = cursor.getColumnIndex("viewTypeName");
    final int _cursorIndexOfModuleName = cursor.getColumnIndex("moduleName");
    final int _cursorIndexOfViewDisplayName = cursor.getColumnIndex("viewDisplayName");
    final ViewType27 _entity;
    // Fields whose columns are missing keep the value the no-argument constructor gives them; they
    // are not set to null here.
    _entity = new ViewType27();
    final java.lang.String _tmpViewTypeName;
    if (_cursorIndexOfViewTypeName != -1) {
      _tmpViewTypeName = cursor.getString(_cursorIndexOfViewTypeName);
      _entity.setViewTypeName(_tmpViewTypeName);
    }
    final java.lang.String _tmpModuleName;
    if (_cursorIndexOfModuleName != -1) {
      _tmpModuleName = cursor.getString(_cursorIndexOfModuleName);
      _entity.setModuleName(_tmpModuleName);
    }
    final java.lang.String _tmpViewDisplayName;
    if (_cursorIndexOfViewDisplayName != -1) {
      _tmpViewDisplayName = cursor.getString(_cursorIndexOfViewDisplayName);
      _entity.setViewDisplayName(_tmpViewDisplayName);
    }
    return _entity;
  }
}
