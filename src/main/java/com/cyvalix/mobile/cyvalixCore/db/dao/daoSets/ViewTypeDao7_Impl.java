/*
 * Implements ViewTypeDao7 on top of a RoomDatabase, reading and writing the ViewType7 table. All
 * writes go through three statement adapters built once in the constructor. A replacing insert
 * serves batch inserts and upsert, an aborting insert serves insert, and a delete matches on
 * viewTypeName plus moduleName. Reads take a caller-built SupportSQLiteQuery, run it against the
 * shared __db and map each cursor row to ViewType7, BaseModule or CrossRef by column name, so a
 * query may return only some of the columns. Blocking methods first assert they are not inside a
 * suspending transaction, while upsert takes the coroutine path instead.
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
import com.cyvalix.mobile.cyvalixCore.db.model.modelSets.ViewType7;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.coroutines.Continuation;

public final class ViewTypeDao7_Impl extends ViewTypeDao7 {
  /**
   * Database that every adapter and query here runs against; its begin, setTransactionSuccessful
   * and end calls bracket each write and getModuleData.
   */
  private final RoomDatabase __db;

  /**
   * Replacing insert: a new row that collides on a uniqueness constraint of ViewType7 overwrites
   * the existing row instead of failing. Used by insertAllList, insertAll and upsert.
   */
  private final EntityInsertionAdapter<ViewType7> __insertionAdapterOfViewType7;

  /**
   * Aborting insert, used only by insert: on a constraint conflict the statement throws, and the
   * open transaction then ends without being marked successful, so nothing from that call is kept.
   */
  private final EntityInsertionAdapter<ViewType7> __insertionAdapterOfViewType7_1;

  /**
   * Delete matching rows on viewTypeName and moduleName only; viewDisplayName has no part in
   * choosing which row is removed.
   */
  private final EntityDeletionOrUpdateAdapter<ViewType7> __deletionAdapterOfViewType7;

  /**
   * The adapters are created once per DAO, so each write path reuses its own adapter on every
   * call.
   */
  public ViewTypeDao7_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfViewType7 = new EntityInsertionAdapter<ViewType7>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `ViewType7` (`viewTypeName`,`moduleName`,`viewDisplayName`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ViewType7 value) {
        // Each getter result is checked because bindString needs a non-null value, so a null
        // property is stored as SQL NULL. Indexes 1 to 3 follow the column order in the INSERT
        // text.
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
    this.__insertionAdapterOfViewType7_1 = new EntityInsertionAdapter<ViewType7>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR ABORT INTO `ViewType7` (`viewTypeName`,`moduleName`,`viewDisplayName`) VALUES (?,?,?)";
      }

      // Binding matches the replacing adapter exactly; only the conflict clause in the statement
      // differs.
      @Override
      public void bind(SupportSQLiteStatement stmt, ViewType7 value) {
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
    this.__deletionAdapterOfViewType7 = new EntityDeletionOrUpdateAdapter<ViewType7>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `ViewType7` WHERE `viewTypeName` = ? AND `moduleName` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ViewType7 value) {
        // Indexes 1 and 2 fill the two WHERE placeholders in order, viewTypeName then moduleName.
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
  public Long[] insertAllList(List<? extends ViewType7> list) {
    // The batch commits or rolls back as one unit, because endTransaction in finally rolls back
    // whenever setTransactionSuccessful was not reached.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns one rowid per element, in input order; a list of 3 entities gives an array of
      // length 3, and an empty list gives an empty array.
      Long[] _result = __insertionAdapterOfViewType7.insertAndReturnIdsArrayBox(list);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Long[] insertAll(ViewType7... list) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Same replace-on-conflict path as insertAllList, but taking varargs instead of a list.
      Long[] _result = __insertionAdapterOfViewType7.insertAndReturnIdsArrayBox(list);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public long insert(ViewType7 t) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns the new row's rowid; a conflicting row throws here, which skips
      // setTransactionSuccessful.
      long _result = __insertionAdapterOfViewType7_1.insertAndReturnId(t);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Object upsert(final ViewType7 t, Continuation<? super Long> continuation) {
    // CoroutinesRoom.execute with inTransaction true runs the Callable on Room's coroutine path
    // and completes continuation with the rowid. The returned Object follows Kotlin's suspend
    // calling convention, and no assertNotSuspendingTransaction is needed on this path.
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        __db.beginTransaction();
        try {
          // Uses the replacing adapter, so an existing conflicting row is overwritten rather than
          // raising an error.
          long _result = __insertionAdapterOfViewType7.insertAndReturnId(t);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public void delete(ViewType7 t) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle binds the two key columns and runs the DELETE; its count of removed rows is
      // discarded, so deleting an absent row does nothing and reports nothing.
      __deletionAdapterOfViewType7.handle(t);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<BaseModule> getModuleData(SupportSQLiteQuery query) {
    __db.assertNotSuspendingTransaction();
    // Unlike the other reads, this runs inside a transaction that is marked successful only after
    // every row is mapped; an exception mid-read ends it unsuccessful.
    __db.beginTransaction();
    try {
      // The false argument leaves the cursor uncopied, and null means there is no cancellation
      // signal.
      final Cursor _cursor = DBUtil.query(__db, query, false, null);
      try {
        // Columns are found by name, so the query may order or omit them freely; a missing column
        // gives -1.
        final int _cursorIndexOfModuleDataId = CursorUtil.getColumnIndex(_cursor, "moduleDataID");
        final int _cursorIndexOfOrgId = CursorUtil.getColumnIndex(_cursor, "orgId");
        final int _cursorIndexOfModuleId = CursorUtil.getColumnIndex(_cursor, "moduleID");
        final int _cursorIndexOfModuleName = CursorUtil.getColumnIndex(_cursor, "moduleName");
        final int _cursorIndexOfResponse = CursorUtil.getColumnIndex(_cursor, "response");
        // The cursor's row count sizes the list; with zero rows the loop is skipped and an empty
        // list is returned.
        final List<BaseModule> _result = new ArrayList<BaseModule>(_cursor.getCount());
        while(_cursor.moveToNext()) {
          final BaseModule _item;
          final int _tmpModuleDataId;
          // An absent int column becomes 0 and an absent string column becomes null. For example,
          // a query selecting only moduleName and response yields BaseModule(0, 0, 0, name,
          // response).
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
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        // The inner finally closes the cursor before the outer one ends the transaction.
        _cursor.close();
      }
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  protected List<CrossRef> crossRef(SupportSQLiteQuery query) {
    __db.assertNotSuspendingTransaction();
    // Mapping happens without a transaction, and each row becomes CrossRef(viewTypeName,
    // moduleDataID, rowid) with the same absent-column defaults as getModuleData.
    final Cursor _cursor = DBUtil.query(__db, query, false, null);
    try {
      final int _cursorIndexOfViewTypeName = CursorUtil.getColumnIndex(_cursor, "viewTypeName");
      final int _cursorIndexOfModuleDataId = CursorUtil.getColumnIndex(_cursor, "moduleDataID");
      // rowid is read only when the query selects a column under that exact name; otherwise every
      // CrossRef gets 0.
      final int _cursorIndexOfRowid = CursorUtil.getColumnIndex(_cursor, "rowid");
      final List<CrossRef> _result = new ArrayList<CrossRef>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final CrossRef _item;
        final String _tmpViewTypeName;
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
        final int _tmpRowid;
        if (_cursorIndexOfRowid == -1) {
          _tmpRowid = 0;
        } else {
          _tmpRowid = _cursor.getInt(_cursorIndexOfRowid);
        }
        _item = new CrossRef(_tmpViewTypeName,_tmpModuleDataId,_tmpRowid);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
    }
  }

  @Override
  protected List<ViewType7> doFindAllValid(SupportSQLiteQuery query) {
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, query, false, null);
    try {
      // Every row goes through the shared converter, so the list keeps the query's row order.
      final List<ViewType7> _result = new ArrayList<ViewType7>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ViewType7 _item;
        _item = __entityCursorConverter_comCyvalixMobileCyvalixCoreDbModelModelSetsViewType7(_cursor);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
    }
  }

  @Override
  protected ViewType7 doFindTop(SupportSQLiteQuery query) {
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, query, false, null);
    try {
      final ViewType7 _result;
      // Only the first row is read, so extra rows are ignored, and a result with no rows gives
      // null.
      if(_cursor.moveToFirst()) {
        _result = __entityCursorConverter_comCyvalixMobileCyvalixCoreDbModelModelSetsViewType7(_cursor);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
    }
  }

  @Override
  protected ViewType7 doFind(SupportSQLiteQuery query) {
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, query, false, null);
    try {
      final ViewType7 _result;
      // Same first-row-or-null mapping as doFindTop; which row comes first depends entirely on the
      // supplied query.
      if(_cursor.moveToFirst()) {
        _result = __entityCursorConverter_comCyvalixMobileCyvalixCoreDbModelModelSetsViewType7(_cursor);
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
      // The result is the integer in the first column of the first row, not a count kept by the
      // cursor. A query returning one row holding 4 yields 4, and an empty result yields 0.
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
   * Maps the cursor's current row to a new ViewType7 without moving the cursor, so callers
   * position it first. Column indexes are looked up again on every call.
   */
  private ViewType7 __entityCursorConverter_comCyvalixMobileCyvalixCoreDbModelModelSetsViewType7(
      Cursor cursor) {
    final ViewType7 entity;
    final int _cursorIndexOfViewTypeName = cursor.getColumnIndex("viewTypeName");
    final int _cursorIndexOfModuleName = cursor.getColumnIndex("moduleName");
    final int _cursorIndexOfViewDisplayName = cursor.getColumnIndex("viewDisplayName");
    entity = new ViewType7();
    // A column absent from the query leaves that property as the no-argument constructor set it,
    // rather than overwriting it with null.
    if(_cursorIndexOfViewTypeName != -1) {
      entity.setViewTypeName(cursor.getString(_cursorIndexOfViewTypeName));
    }
    if(_cursorIndexOfModuleName != -1) {
      entity.setModuleName(cursor.getString(_cursorIndexOfModuleName));
    }
    if(_cursorIndexOfViewDisplayName != -1) {
      entity.setViewDisplayName(cursor.getString(_cursorIndexOfViewDisplayName));
    }
    return entity;
  }
}
