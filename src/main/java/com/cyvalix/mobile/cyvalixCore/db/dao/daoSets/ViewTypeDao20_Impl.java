/*
 * Stores and reads ViewType20 rows in SQLite through the RoomDatabase passed to the constructor,
 * which every method shares. The constructor builds three statement adapters once. Batch inserts
 * and upsert use insert-or-replace, the single insert uses insert-or-abort, and deletes match on
 * viewTypeName plus moduleName. Reads take a caller-built SupportSQLiteQuery and walk the returned
 * Cursor. Rows become ViewType20 through the private converter, or BaseModule and CrossRef objects
 * built inline. Each blocking method opens and closes its own cursor or transaction, so callers
 * need no setup calls or ordering.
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
import com.cyvalix.mobile.cyvalixCore.db.model.modelSets.ViewType20;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.coroutines.Continuation;

@SuppressWarnings("unchecked")
public final class ViewTypeDao20_Impl extends ViewTypeDao20 {
  /**
   * Shared database handle; every statement, cursor and transaction in this class runs on it.
   */
  private final RoomDatabase __db;

  /**
   * Backs insertAllList, insertAll and upsert; a row that clashes with an existing one on a unique
   * constraint replaces it instead of failing.
   */
  private final EntityInsertionAdapter<ViewType20> __insertOrReplaceAdapterOfViewType20;

  /**
   * Backs only insert, so a clashing row makes the statement fail instead of overwriting.
   */
  private final EntityInsertionAdapter<ViewType20> __insertOrAbortAdapterOfViewType20;

  /**
   * Deletes by the pair viewTypeName and moduleName; both must equal the stored values for a row
   * to be removed.
   */
  private final EntityDeletionOrUpdateAdapter<ViewType20> __deletionAdapterOfViewType20;

  public ViewTypeDao20_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertOrReplaceAdapterOfViewType20 = new EntityInsertionAdapter<ViewType20>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `ViewType20` (`viewTypeName`,`moduleName`,`viewDisplayName`) VALUES (?,?,?)";
      }

      // Placeholder positions 1 to 3 follow the column list in createQuery, so a change to the
      // column order must be made in both places. A null field binds SQL NULL instead of calling
      // bindString.
      @Override
      public void bind(SupportSQLiteStatement stmt, ViewType20 value) {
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
    // Binds exactly like the replace adapter; only the conflict clause in the SQL differs.
    this.__insertOrAbortAdapterOfViewType20 = new EntityInsertionAdapter<ViewType20>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR ABORT INTO `ViewType20` (`viewTypeName`,`moduleName`,`viewDisplayName`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ViewType20 value) {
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
    this.__deletionAdapterOfViewType20 = new EntityDeletionOrUpdateAdapter<ViewType20>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `ViewType20` WHERE `viewTypeName` = ? AND `moduleName` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ViewType20 value) {
        // A null key field binds NULL, and in SQL `= NULL` is never true, so an entity with a null
        // viewTypeName or moduleName deletes nothing.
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
  public Long[] insertAllList(List<? extends ViewType20> vts) {
    // Fails fast if the current thread is inside a suspending transaction, where this blocking
    // call must not run.
    __db.assertNotSuspendingTransaction();
    // The whole batch shares one transaction. If any insert throws, setTransactionSuccessful is
    // skipped and endTransaction rolls back every row of the batch.
    __db.beginTransaction();
    try {
      // Returns one boxed row id per element, in list order; three entities give an array of
      // length three, an empty list an empty array.
      Long[] _result = __insertOrReplaceAdapterOfViewType20.insertAndReturnIdsArrayBox(vts);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Long[] insertAll(final ViewType20... viewTypes2) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Varargs form of insertAllList with the same replace handling and all-or-nothing rollback.
      Long[] _result = __insertOrReplaceAdapterOfViewType20.insertAndReturnIdsArrayBox(viewTypes2);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public long insert(final ViewType20 viewType2) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Under the abort clause a constraint clash throws, the transaction rolls back and no id is
      // returned; otherwise the new row id comes back.
      long _result = __insertOrAbortAdapterOfViewType20.insertAndReturnId(viewType2);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Object upsert(final ViewType20 viewType2, Continuation<? super Long> continuation) {
    // Suspending form. The true argument asks CoroutinesRoom to run the Callable inside a
    // transaction, and the returned Object is the suspend result delivered through the
    // continuation. No assertNotSuspendingTransaction is made because this path is itself the
    // suspending one.
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        // The Callable still brackets the write with begin and end, so the replace commits only
        // once it has been marked successful.
        __db.beginTransaction();
        try {
          long _result = __insertOrReplaceAdapterOfViewType20.insertAndReturnId(viewType2);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public void delete(final ViewType20 viewType2) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The affected-row count from handle is discarded, so deleting an entity that matches no row
      // completes silently.
      __deletionAdapterOfViewType20.handle(viewType2);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<BaseModule> getModuleData(SupportSQLiteQuery query) {
    __db.assertNotSuspendingTransaction();
    // Unlike the other read methods, this query runs inside a transaction that commits only after
    // every row has been mapped.
    __db.beginTransaction();
    try {
      Cursor _cursor = DBUtil.query(__db, query, false, null);
      try {
        // A column absent from the result gives index -1, and the loop then uses 0 for int fields
        // and null for strings. For example, a query selecting only moduleName and response yields
        // BaseModule(0, 0, 0, name, response) for each row.
        final int _cursorIndexOfModuleDataID = CursorUtil.getColumnIndex(_cursor, "moduleDataID");
        final int _cursorIndexOfOrgId = CursorUtil.getColumnIndex(_cursor, "orgId");
        final int _cursorIndexOfModuleID = CursorUtil.getColumnIndex(_cursor, "moduleID");
        final int _cursorIndexOfModuleName = CursorUtil.getColumnIndex(_cursor, "moduleName");
        final int _cursorIndexOfResponse = CursorUtil.getColumnIndex(_cursor, "response");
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
          _item = new BaseModule(_tmpModuleDataID,_tmpOrgId,_tmpModuleID,_tmpModuleName,_tmpResponse);
          _result.add(_item);
        }
        // Marked inside the cursor try, so an exception while reading rows leaves the transaction
        // unmarked and endTransaction rolls it back.
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        // The cursor is closed first, then the outer finally ends the transaction.
        _cursor.close();
      }
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  protected List<CrossRef> crossRef(SupportSQLiteQuery query) {
    __db.assertNotSuspendingTransaction();
    // No transaction here; rows are read straight from the cursor.
    final Cursor _cursor = DBUtil.query(__db, query, false, null);
    try {
      final int _cursorIndexOfViewTypeName = CursorUtil.getColumnIndex(_cursor, "viewTypeName");
      final int _cursorIndexOfModuleDataID = CursorUtil.getColumnIndex(_cursor, "moduleDataID");
      // Absent columns fall back to null for viewTypeName and to 0 for moduleDataID and rowid, the
      // same defaults getModuleData uses.
      final int _cursorIndexOfRowid = CursorUtil.getColumnIndex(_cursor, "rowid");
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
        final int _tmpRowid;
        if (_cursorIndexOfRowid == -1) {
          _tmpRowid = 0;
        } else {
          _tmpRowid = _cursor.getInt(_cursorIndexOfRowid);
        }
        _item = new CrossRef(_tmpViewTypeName,_tmpModuleDataID,_tmpRowid);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
    }
  }

  @Override
  protected List<ViewType20> doFindAllValid(SupportSQLiteQuery query) {
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, query, false, null);
    try {
      // Presized from the row count; an empty result gives an empty list, not null.
      final List<ViewType20> _result = new ArrayList<ViewType20>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        // Each row goes through the converter, which looks up the column indexes again on every
        // call.
        _result.add(__entityCursorConverter_comCyvalixMobileCyvalixCoreDbModelModelSetsViewType20(_cursor));
      }
      return _result;
    } finally {
      _cursor.close();
    }
  }

  @Override
  protected ViewType20 doFindTop(SupportSQLiteQuery query) {
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, query, false, null);
    try {
      final ViewType20 _result;
      // Only the first row is mapped and any further rows are ignored; an empty result returns
      // null.
      if (_cursor.moveToFirst()) {
        _result = __entityCursorConverter_comCyvalixMobileCyvalixCoreDbModelModelSetsViewType20(_cursor);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
    }
  }

  @Override
  protected ViewType20 doFind(SupportSQLiteQuery query) {
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, query, false, null);
    try {
      final ViewType20 _result;
      // Same first-row-or-null mapping as doFindTop; the two differ only in the query the caller
      // supplies.
      if (_cursor.moveToFirst()) {
        _result = __entityCursorConverter_comCyvalixMobileCyvalixCoreDbModelModelSetsViewType20(_cursor);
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
    // The statement runs as a query, and the result is the integer in the first column of the
    // first row; with no rows the method returns 0.
    final Cursor _cursor = DBUtil.query(__db, query, false, null);
    try {
      final int _result;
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

  /**
   * Builds one ViewType20 from the cursor's current row without moving the cursor, so the caller
   * must already have positioned it.
   */
  private ViewType20 __entityCursorConverter_comCyvalixMobileCyvalixCoreDbModelModelSetsViewType20(
      Cursor cursor) {
    // Plain Cursor.getColumnIndex, which returns -1 for a column the query did not select.
    final int _cursorIndexOfViewTypeName = cursor.getColumnIndex("viewTypeName");
    final int  _cursorIndexOfModuleName = cursor.getColumnIndex("moduleName");
    final int _cursorIndexOfViewDisplayName = cursor.getColumnIndex("viewDisplayName");
    final ViewType20 _entity = new ViewType20();
    // A missing column skips its setter, so that field keeps whatever the no-argument constructor
    // left. A present column holding SQL NULL sets null through getString.
    if (_cursorIndexOfViewTypeName != -1) {
      final String _tmpViewTypeName;
      _tmpViewTypeName = cursor.getString(_cursorIndexOfViewTypeName);
      _entity.setViewTypeName(_tmpViewTypeName);
    }
    if (_cursorIndexOfModuleName != -1) {
      final String _tmpModuleName;
      _tmpModuleName = cursor.getString(_cursorIndexOfModuleName);
      _entity.setModuleName(_tmpModuleName);
    }
    if (_cursorIndexOfViewDisplayName != -1) {
      final String _tmpViewDisplayName;
      _tmpViewDisplayName = cursor.getString(_cursorIndexOfViewDisplayName);
      _entity.setViewDisplayName(_tmpViewDisplayName);
    }
    return _entity;
  }
}
