/*
 * Gives blocking and coroutine access to the ViewType26 table through the RoomDatabase passed to
 * the constructor. Writes go through three statement adapters built once in the constructor:
 * INSERT OR REPLACE for the bulk inserts and upsert, INSERT OR ABORT for the single insert, and a
 * DELETE keyed on viewTypeName and moduleName. Reads take a SupportSQLiteQuery supplied by the
 * caller and run it with DBUtil.query. Each result row becomes a ViewType26 through the private
 * converter at the bottom, or a BaseModule or CrossRef built by column name. Every method except
 * upsert first asserts that no suspending transaction is active.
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
import com.cyvalix.mobile.cyvalixCore.db.model.modelSets.ViewType26;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.coroutines.Continuation;

@SuppressWarnings({"unchecked", "deprecation"})
public final class ViewTypeDao26_Impl extends ViewTypeDao26 {
  // Shared by all three adapters and every method; each transaction begun on it is ended in a
  // finally block.
  private final RoomDatabase __db;

  // Used by insertAllList, insertAll and upsert; REPLACE means a row that conflicts with an
  // existing key or unique constraint overwrites the stored row instead of failing.
  private final EntityInsertionAdapter<ViewType26> __insertionAdapterOfViewType26;

  // Used only by insert; ABORT makes a conflicting row fail the statement with an exception, and
  // the stored row is left unchanged.
  private final EntityInsertionAdapter<ViewType26> __insertionAbortAdapterOfViewType26;

  // Used only by delete; rows are matched by viewTypeName and moduleName, so viewDisplayName has
  // no effect on which row is removed.
  private final EntityDeletionOrUpdateAdapter<ViewType26> __deletionAdapterOfViewType26;

  // Each adapter is built once here and keeps its SQL for every later call on this instance.
  public ViewTypeDao26_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfViewType26 = new EntityInsertionAdapter<ViewType26>(__db) {
      @Override
      public String createQuery() {
        // The column order fixes the placeholder indexes used in bind: 1 is viewTypeName, 2 is
        // moduleName, 3 is viewDisplayName.
        return "INSERT OR REPLACE INTO `ViewType26` (`viewTypeName`,`moduleName`,`viewDisplayName`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ViewType26 value) {
        // A null getter result binds SQL NULL because bindString rejects null; an entity with only
        // viewTypeName set is written as ('name', NULL, NULL).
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
    this.__insertionAbortAdapterOfViewType26 = new EntityInsertionAdapter<ViewType26>(__db) {
      @Override
      public String createQuery() {
        // Columns and binding match the REPLACE adapter; only the conflict clause differs.
        return "INSERT OR ABORT INTO `ViewType26` (`viewTypeName`,`moduleName`,`viewDisplayName`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ViewType26 value) {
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
    this.__deletionAdapterOfViewType26 = new EntityDeletionOrUpdateAdapter<ViewType26>(__db) {
      @Override
      public String createQuery() {
        // Placeholder 1 is viewTypeName and placeholder 2 is moduleName, in the same order as bind
        // below.
        return "DELETE FROM `ViewType26` WHERE `viewTypeName` = ? AND `moduleName` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ViewType26 value) {
        if (value.getViewTypeName() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getViewTypeName());
        }
        // A null key binds NULL, and since `= NULL` is never true in SQL, an entity with a null
        // key field matches no row.
        if (value.getModuleName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getModuleName());
        }
      }
    };
  }

  @Override
  public Long[] insertAllList(List<? extends ViewType26> types) {
    // Fails fast, before any transaction is begun, if the caller is inside a suspending
    // transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Inserts the entities in list order and returns their row ids in that same order; if two
      // entities in one list conflict, REPLACE leaves only the later one stored.
      Long[] _result = __insertionAdapterOfViewType26.insertAndReturnIdsArrayBox(types);
      // The batch is committed only when this line is reached; if any insert throws,
      // endTransaction rolls back every row in the batch.
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Long[] insertAll(ViewType26... types) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Gives the same all-or-nothing batch as insertAllList for a varargs array; an empty array
      // returns an empty id array.
      Long[] _result = __insertionAdapterOfViewType26.insertAndReturnIdsArrayBox(types);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public long insert(ViewType26 type) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Because this goes through the ABORT adapter, an entity that conflicts with a stored row
      // throws and the transaction rolls back without overwriting anything.
      long _result = __insertionAbortAdapterOfViewType26.insertAndReturnId(type);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Object upsert(ViewType26 type, Continuation<? super Long> $completion) {
    // Passing true makes Room run the callable inside its transaction executor; the Object
    // returned is the suspend-function result, and the Long is delivered through $completion.
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        __db.beginTransaction();
        try {
          // Unlike insert, this goes through the REPLACE adapter, so a conflicting stored row is
          // overwritten and the new row id is returned.
          long _result = __insertionAdapterOfViewType26.insertAndReturnId(type);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public void delete(ViewType26 type) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle binds the key fields and runs the DELETE; the affected-row count it returns is
      // discarded, so deleting an entity that is not stored is silent.
      __deletionAdapterOfViewType26.handle(type);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<BaseModule> getModuleData(SupportSQLiteQuery query) {
    __db.assertNotSuspendingTransaction();
    // This read runs in a transaction that is marked successful only after every row is mapped, so
    // an exception while mapping ends it without a commit.
    __db.beginTransaction();
    try {
      Cursor _cursor = DBUtil.query(__db, query, false, null);
      try {
        // CursorUtil.getColumnIndex returns -1 for a column the query did not select; below, -1
        // becomes 0 for int fields and null for String fields instead of raising an error.
        int _cursorIndexOfModuleDataID = CursorUtil.getColumnIndex(_cursor, "moduleDataID");
        int _cursorIndexOfOrgId = CursorUtil.getColumnIndex(_cursor, "orgId");
        int _cursorIndexOfModuleID = CursorUtil.getColumnIndex(_cursor, "moduleID");
        int _cursorIndexOfModuleName = CursorUtil.getColumnIndex(_cursor, "moduleName");
        int _cursorIndexOfResponse = CursorUtil.getColumnIndex(_cursor, "response");
        // getCount sizes the list up front; moveToNext then walks the cursor once, starting from
        // before the first row.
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
          // Example: a query selecting only moduleName and response yields BaseModule(0, 0, 0,
          // moduleName, response) for every row.
          _item = new BaseModule(_tmpModuleDataID,_tmpOrgId,_tmpModuleID,_tmpModuleName,_tmpResponse);
          _result.add(_item);
        }
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        // The inner finally closes the cursor before the outer finally calls endTransaction.
        _cursor.close();
      }
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  protected List<CrossRef> crossRef(SupportSQLiteQuery query) {
    __db.assertNotSuspendingTransaction();
    // Unlike getModuleData, this read begins no explicit transaction.
    final Cursor _cursor = DBUtil.query(__db, query, false, null);
    try {
      int _cursorIndexOfViewTypeName = CursorUtil.getColumnIndex(_cursor, "viewTypeName");
      int _cursorIndexOfModuleDataID = CursorUtil.getColumnIndex(_cursor, "moduleDataID");
      // rowid is SQLite's implicit row identifier; it is read only if the query selects a column
      // with that name, and otherwise every CrossRef gets 0.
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
        // Example: a row ('list', 12) from a query that does not select rowid becomes
        // CrossRef('list', 12, 0).
        _item = new CrossRef(_tmpViewTypeName,_tmpModuleDataID,_tmpRowId);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
    }
  }

  @Override
  protected List<ViewType26> doFindAllValid(SupportSQLiteQuery query) {
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, query, false, null);
    try {
      final List<ViewType26> _result = new ArrayList<ViewType26>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final ViewType26 _item;
        // The converter looks up its column indexes again on every row it maps.
        _item = __entityCursorConverter_comCyvalixMobileCyvalixCoreDbModelModelSetsViewType26(_cursor);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
    }
  }

  @Override
  protected ViewType26 doFindTop(SupportSQLiteQuery query) {
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, query, false, null);
    try {
      final ViewType26 _result;
      // Only the first row is mapped, and any further rows are ignored; an empty result returns
      // null.
      if (_cursor.moveToFirst()) {
        _result = __entityCursorConverter_comCyvalixMobileCyvalixCoreDbModelModelSetsViewType26(_cursor);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
    }
  }

  @Override
  protected ViewType26 doFind(SupportSQLiteQuery query) {
    __db.assertNotSuspendingTransaction();
    // Maps rows the same way as doFindTop: the first row becomes the result, or null if there are
    // no rows.
    final Cursor _cursor = DBUtil.query(__db, query, false, null);
    try {
      final ViewType26 _result;
      if (_cursor.moveToFirst()) {
        _result = __entityCursorConverter_comCyvalixMobileCyvalixCoreDbModelModelSetsViewType26(_cursor);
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
      // The result is column 0 of the first row read as an int; a first row holding 4 returns 4,
      // and a query that returns no rows gives 0.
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

  private ViewType26 __entityCursorConverter_comCyvalixMobileCyvalixCoreDbModelModelSetsViewType26(
      Cursor cursor) {
    // Calls Cursor.getColumnIndex directly; a column that is missing gives -1, and its setter is
    // then skipped.
    final int _cursorIndexOfViewTypeName = cursor.getColumnIndex("viewTypeName");
    final int _cursorIndexOfModuleName = cursor.getColumnIndex("moduleName");
    final int _cursorIndexOfViewDisplayName = cursor.getColumnIndex("viewDisplayName");
    final ViewType26 _entity;
    // A field whose column is absent keeps whatever value the no-argument constructor gave it; it
    // is not set to null here.
    _entity = new ViewType26();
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
