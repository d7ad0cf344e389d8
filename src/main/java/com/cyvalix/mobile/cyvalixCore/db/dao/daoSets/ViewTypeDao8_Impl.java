/*
 * Implements ViewTypeDao8 on a RoomDatabase, keeping the ViewType8 table in step with ViewType8
 * objects. Writes use three adapters created in the constructor. A replace-on-conflict insert
 * serves insertAllList, insertAll and upsert, an abort-on-conflict insert serves insert, and a
 * delete is keyed by viewTypeName and moduleName. Reads run a caller-supplied SupportSQLiteQuery
 * and map rows by column name into ViewType8, BaseModule or CrossRef, using defaults for columns
 * the query omits. Blocking methods check they are not inside a suspending transaction, and upsert
 * instead suspends through CoroutinesRoom.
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
import com.cyvalix.mobile.cyvalixCore.db.model.modelSets.ViewType8;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.coroutines.Continuation;

public final class ViewTypeDao8_Impl extends ViewTypeDao8 {
  /**
   * Shared database for all adapters and queries; its transaction calls wrap each write and
   * getModuleData.
   */
  private final RoomDatabase __db;

  /**
   * Insert with REPLACE: a row that conflicts on a uniqueness constraint of ViewType8 replaces the
   * stored row. Backs insertAllList, insertAll and upsert.
   */
  private final EntityInsertionAdapter<ViewType8> __insertionAdapterOfViewType8;

  /**
   * Insert with ABORT, used only by insert: a conflict throws and the surrounding transaction ends
   * unsuccessful, so the row is not stored.
   */
  private final EntityInsertionAdapter<ViewType8> __insertionAdapterOfViewType8_1;

  /**
   * Delete keyed on viewTypeName and moduleName; viewDisplayName is ignored when matching.
   */
  private final EntityDeletionOrUpdateAdapter<ViewType8> __deletionAdapterOfViewType8;

  /**
   * Creating the adapters here means each write path reuses one adapter for the life of the DAO.
   */
  public ViewTypeDao8_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfViewType8 = new EntityInsertionAdapter<ViewType8>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `ViewType8` (`viewTypeName`,`moduleName`,`viewDisplayName`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ViewType8 value) {
        // bindString needs a non-null value, so each null property is bound as SQL NULL instead.
        // Indexes 1 to 3 match the column list of the INSERT.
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
    this.__insertionAdapterOfViewType8_1 = new EntityInsertionAdapter<ViewType8>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR ABORT INTO `ViewType8` (`viewTypeName`,`moduleName`,`viewDisplayName`) VALUES (?,?,?)";
      }

      // Binds the same three values as the REPLACE adapter; only the conflict clause in the
      // statement differs.
      @Override
      public void bind(SupportSQLiteStatement stmt, ViewType8 value) {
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
    this.__deletionAdapterOfViewType8 = new EntityDeletionOrUpdateAdapter<ViewType8>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `ViewType8` WHERE `viewTypeName` = ? AND `moduleName` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ViewType8 value) {
        // The two indexes fill the WHERE placeholders in order, viewTypeName first, then
        // moduleName.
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
  public Long[] insertAllList(List<? extends ViewType8> list) {
    // All rows land or none do, because endTransaction in finally rolls back when
    // setTransactionSuccessful was skipped by an exception.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns one rowid per element in input order; 2 entities give a 2-element array, and an
      // empty list gives an empty array.
      Long[] _result = __insertionAdapterOfViewType8.insertAndReturnIdsArrayBox(list);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Long[] insertAll(ViewType8... list) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Varargs form of insertAllList, with the same replace-on-conflict behaviour.
      Long[] _result = __insertionAdapterOfViewType8.insertAndReturnIdsArrayBox(list);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public long insert(ViewType8 t) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns the rowid of the inserted row; a conflict throws before setTransactionSuccessful,
      // so the transaction rolls back.
      long _result = __insertionAdapterOfViewType8_1.insertAndReturnId(t);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Object upsert(final ViewType8 t, Continuation<? super Long> continuation) {
    // The true flag makes CoroutinesRoom.execute run the Callable in a transaction on Room's
    // coroutine path, resuming continuation with the rowid. The Object return is Kotlin's suspend
    // convention, and no blocking assertion is made here.
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        __db.beginTransaction();
        try {
          // Goes through the REPLACE adapter, so a conflicting row is overwritten instead of
          // raising an error.
          long _result = __insertionAdapterOfViewType8.insertAndReturnId(t);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public void delete(ViewType8 t) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle binds the key pair and runs the DELETE; the affected-row count it returns is
      // dropped, so removing a missing row passes silently.
      __deletionAdapterOfViewType8.handle(t);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<BaseModule> getModuleData(SupportSQLiteQuery query) {
    __db.assertNotSuspendingTransaction();
    // This is the only read wrapped in a transaction, which is marked successful only once every
    // row has been mapped.
    __db.beginTransaction();
    try {
      // false leaves the cursor uncopied, and null supplies no cancellation signal.
      final Cursor _cursor = DBUtil.query(__db, query, false, null);
      try {
        // Lookup by name lets the query return columns in any order or leave some out; a missing
        // column gives -1.
        final int _cursorIndexOfModuleDataId = CursorUtil.getColumnIndex(_cursor, "moduleDataID");
        final int _cursorIndexOfOrgId = CursorUtil.getColumnIndex(_cursor, "orgId");
        final int _cursorIndexOfModuleId = CursorUtil.getColumnIndex(_cursor, "moduleID");
        final int _cursorIndexOfModuleName = CursorUtil.getColumnIndex(_cursor, "moduleName");
        final int _cursorIndexOfResponse = CursorUtil.getColumnIndex(_cursor, "response");
        // The row count sets the list's initial capacity; with zero rows the result is an empty
        // list.
        final List<BaseModule> _result = new ArrayList<BaseModule>(_cursor.getCount());
        while(_cursor.moveToNext()) {
          final BaseModule _item;
          final int _tmpModuleDataId;
          // Missing int columns become 0 and missing string columns become null. For example,
          // selecting only moduleDataID and response yields BaseModule(id, 0, 0, null, response).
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
        // The cursor is closed by this inner finally before the outer finally ends the
        // transaction.
        _cursor.close();
      }
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  protected List<CrossRef> crossRef(SupportSQLiteQuery query) {
    __db.assertNotSuspendingTransaction();
    // No transaction wraps this read; rows map to CrossRef(viewTypeName, moduleDataID, rowid) with
    // the same missing-column defaults as getModuleData.
    final Cursor _cursor = DBUtil.query(__db, query, false, null);
    try {
      final int _cursorIndexOfViewTypeName = CursorUtil.getColumnIndex(_cursor, "viewTypeName");
      final int _cursorIndexOfModuleDataId = CursorUtil.getColumnIndex(_cursor, "moduleDataID");
      // rowid is filled only if the query selects a column named exactly rowid; otherwise each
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
  protected List<ViewType8> doFindAllValid(SupportSQLiteQuery query) {
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, query, false, null);
    try {
      // Rows are converted one by one through the shared converter, preserving the query's order.
      final List<ViewType8> _result = new ArrayList<ViewType8>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ViewType8 _item;
        _item = __entityCursorConverter_comCyvalixMobileCyvalixCoreDbModelModelSetsViewType8(_cursor);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
    }
  }

  @Override
  protected ViewType8 doFindTop(SupportSQLiteQuery query) {
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, query, false, null);
    try {
      final ViewType8 _result;
      // Reads the first row only, ignoring any rest, and returns null when the result is empty.
      if(_cursor.moveToFirst()) {
        _result = __entityCursorConverter_comCyvalixMobileCyvalixCoreDbModelModelSetsViewType8(_cursor);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
    }
  }

  @Override
  protected ViewType8 doFind(SupportSQLiteQuery query) {
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, query, false, null);
    try {
      final ViewType8 _result;
      // Same first-row-or-null logic as doFindTop; the caller's query decides which row is first.
      if(_cursor.moveToFirst()) {
        _result = __entityCursorConverter_comCyvalixMobileCyvalixCoreDbModelModelSetsViewType8(_cursor);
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
      // Returns the integer in column 0 of the first row, e.g. a single row holding 7 gives 7; no
      // rows gives 0.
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
   * Builds a ViewType8 from the cursor's current row without moving it, so the caller must
   * position the cursor first. Column indexes are looked up afresh on each call.
   */
  private ViewType8 __entityCursorConverter_comCyvalixMobileCyvalixCoreDbModelModelSetsViewType8(
      Cursor cursor) {
    final ViewType8 entity;
    final int _cursorIndexOfViewTypeName = cursor.getColumnIndex("viewTypeName");
    final int _cursorIndexOfModuleName = cursor.getColumnIndex("moduleName");
    final int _cursorIndexOfViewDisplayName = cursor.getColumnIndex("viewDisplayName");
    entity = new ViewType8();
    // When a column is not in the query, the property keeps whatever the no-argument constructor
    // set instead of becoming null.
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
