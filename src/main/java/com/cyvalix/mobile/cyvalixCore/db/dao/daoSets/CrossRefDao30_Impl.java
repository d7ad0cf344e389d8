/*
 * Stores, removes and queries CrossRef30 rows in a Room database, where each row pairs a view type
 * name with a module data ID and carries its own rowid. Two insert adapters, replace and abort,
 * plus one delete adapter are created once in the constructor and reused. Each write runs in a
 * transaction of its own. Query methods receive a prepared SupportSQLiteQuery and turn cursor rows
 * into BaseModule, CrossRef or CrossRef30 values by column name. Blocking calls guard against
 * running inside a coroutine transaction, and upsert offers the suspending route.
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
import com.cyvalix.mobile.cyvalixCore.db.model.modelSets.CrossRef30;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.coroutines.Continuation;

public final class CrossRefDao30_Impl extends CrossRefDao30 {
  /**
   * Single database handle used by every method, both to run queries and to open and close the
   * transaction around each write.
   */
  private final RoomDatabase __db;

  /**
   * Insert with OR REPLACE, shared by insertAllList, insertAll and upsert. On a key or rowid
   * collision the old row is removed and this one written.
   */
  private final EntityInsertionAdapter<CrossRef30> __insertionAdapterOfCrossRef30;

  /**
   * Insert with OR ABORT, reached only from insert, so a duplicate key throws rather than
   * replacing data.
   */
  private final EntityInsertionAdapter<CrossRef30> __insertionAdapterOfCrossRef30_1;

  /**
   * Delete keyed on the pair viewTypeName and moduleDataID; the rowid is not bound.
   */
  private final EntityDeletionOrUpdateAdapter<CrossRef30> __deletionAdapterOfCrossRef30;

  public CrossRefDao30_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfCrossRef30 = new EntityInsertionAdapter<CrossRef30>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `CrossRef30` (`viewTypeName`,`moduleDataID`,`rowid`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CrossRef30 value) {
        // Nulls go through bindNull because bindString does not take a null value; index 1 is the
        // first placeholder.
        if (value.getViewTypeName() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getViewTypeName());
        }
        stmt.bindLong(2, value.getModuleDataID());
        // An explicit rowid is written, so the row keeps the entity's value instead of one chosen
        // by SQLite.
        stmt.bindLong(3, value.getRowid());
      }
    };
    this.__insertionAdapterOfCrossRef30_1 = new EntityInsertionAdapter<CrossRef30>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR ABORT INTO `CrossRef30` (`viewTypeName`,`moduleDataID`,`rowid`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CrossRef30 value) {
        if (value.getViewTypeName() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getViewTypeName());
        }
        stmt.bindLong(2, value.getModuleDataID());
        stmt.bindLong(3, value.getRowid());
      }
    };
    this.__deletionAdapterOfCrossRef30 = new EntityDeletionOrUpdateAdapter<CrossRef30>(__db) {
      @Override
      public String createQuery() {
        // SQL = never matches NULL, so deleting an entity with a null view type name removes no
        // rows.
        return "DELETE FROM `CrossRef30` WHERE `viewTypeName` = ? AND `moduleDataID` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CrossRef30 value) {
        if (value.getViewTypeName() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getViewTypeName());
        }
        stmt.bindLong(2, value.getModuleDataID());
      }
    };
  }

  @Override
  public Long[] insertAllList(final List<? extends CrossRef30> crossRefList) {
    // Throws if this thread is already inside a suspending Room transaction; every non-suspending
    // method starts with this check.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // One id per input entity, same order as the list. Entities with rowids 10 and 11 yield {10,
      // 11}; an empty list yields an empty array.
      final Long[] _result = __insertionAdapterOfCrossRef30.insertAndReturnIdsArrayBox(crossRefList);
      // Reached only when every insert succeeded. An exception skips it, and endTransaction then
      // discards all rows of the batch.
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Long[] insertAll(final CrossRef30... crossRefs) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final Long[] _result = __insertionAdapterOfCrossRef30.insertAndReturnIdsArrayBox(crossRefs);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public long insert(final CrossRef30 crossRef) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Goes through the abort adapter: a conflict throws, nothing is committed, and the caller
      // gets no id.
      final long _result = __insertionAdapterOfCrossRef30_1.insertAndReturnId(crossRef);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Object upsert(final CrossRef30 obj, Continuation<? super Long> continuation) {
    // Suspending variant of the replace insert. CoroutinesRoom runs the callable as a transaction,
    // and the Object returned stands for the suspended call's rowid result.
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        __db.beginTransaction();
        try {
          long _result = __insertionAdapterOfCrossRef30.insertAndReturnId(obj);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public void delete(final CrossRef30 crossRef) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Executes the keyed delete. The affected-row count is dropped, so a call that matched
      // nothing returns just like one that removed a row.
      __deletionAdapterOfCrossRef30.handle(crossRef);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<BaseModule> getModuleData(final SupportSQLiteQuery query) {
    __db.assertNotSuspendingTransaction();
    // The query runs inside a transaction, and it is marked successful only once every row has
    // been turned into a BaseModule.
    __db.beginTransaction();
    try {
      final Cursor _cursor = DBUtil.query(__db, query, false, null);
      try {
        final int _cursorIndexOfModuleDataID = CursorUtil.getColumnIndex(_cursor, "moduleDataID");
        final int _cursorIndexOfOrgId = CursorUtil.getColumnIndex(_cursor, "orgId");
        final int _cursorIndexOfModuleID = CursorUtil.getColumnIndex(_cursor, "moduleID");
        final int _cursorIndexOfModuleName = CursorUtil.getColumnIndex(_cursor, "moduleName");
        final int _cursorIndexOfResponse = CursorUtil.getColumnIndex(_cursor, "response");
        // Capacity taken from the row count; no rows gives an empty list.
        final List<BaseModule> _result = new ArrayList<BaseModule>(_cursor.getCount());
        while(_cursor.moveToNext()) {
          final BaseModule _item;
          final int _tmpModuleDataID;
          // -1 signals a column absent from the query's result, so ints default to 0 and strings
          // to null rather than throwing.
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
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        // Closed in the inner finally so the cursor is released before the outer finally ends the
        // transaction.
        _cursor.close();
      }
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  protected List<CrossRef> crossRef(final SupportSQLiteQuery query) {
    __db.assertNotSuspendingTransaction();
    // No transaction here, unlike getModuleData; rows are built as plain CrossRef objects from the
    // three named columns.
    final Cursor _cursor = DBUtil.query(__db, query, false, null);
    try {
      final int _cursorIndexOfViewTypeName = CursorUtil.getColumnIndex(_cursor, "viewTypeName");
      final int _cursorIndexOfModuleDataID = CursorUtil.getColumnIndex(_cursor, "moduleDataID");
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
  protected List<CrossRef30> doFindAllValid(final SupportSQLiteQuery query) {
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, query, false, null);
    try {
      // Each row is handed to the converter below and appended in cursor order.
      final List<CrossRef30> _result = new ArrayList<CrossRef30>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        _result.add(__entityCursorConverter_comCyvalixMobileCyvalixCoreDbModelModelSetsCrossRef30(_cursor));
      }
      return _result;
    } finally {
      _cursor.close();
    }
  }

  @Override
  protected CrossRef30 doFindTop(final SupportSQLiteQuery query) {
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, query, false, null);
    try {
      final CrossRef30 _result;
      // First row only. Additional rows are skipped, and no rows returns null.
      if(_cursor.moveToFirst()) {
        _result = __entityCursorConverter_comCyvalixMobileCyvalixCoreDbModelModelSetsCrossRef30(_cursor);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
    }
  }

  @Override
  protected CrossRef30 doFind(final SupportSQLiteQuery query) {
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, query, false, null);
    try {
      final CrossRef30 _result;
      if(_cursor.moveToFirst()) {
        _result = __entityCursorConverter_comCyvalixMobileCyvalixCoreDbModelModelSetsCrossRef30(_cursor);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
    }
  }

  @Override
  protected int doDeleteAll(final SupportSQLiteQuery query) {
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, query, false, null);
    try {
      final int _result;
      // Reads the first column of the first row as an int and returns it, or 0 when the cursor is
      // empty.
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

  private CrossRef30 __entityCursorConverter_comCyvalixMobileCyvalixCoreDbModelModelSetsCrossRef30(
      Cursor cursor) {
    // Looked up each time the converter runs, which is once per row.
    final int _columnIndexOf_viewTypeName = cursor.getColumnIndex("viewTypeName");
    final int _columnIndexOf_moduleDataID = cursor.getColumnIndex("moduleDataID");
    final int _columnIndexOf_rowid = cursor.getColumnIndex("rowid");
    CrossRef30 _entity = new CrossRef30();
    // Setters are called only for columns the query returned; absent ones leave the defaults from
    // the no-argument constructor.
    if (_columnIndexOf_viewTypeName != -1) {
      _entity.setViewTypeName(cursor.getString(_columnIndexOf_viewTypeName));
    }
    if (_columnIndexOf_moduleDataID != -1) {
      _entity.setModuleDataID(cursor.getInt(_columnIndexOf_moduleDataID));
    }
    if (_columnIndexOf_rowid != -1) {
      _entity.setRowid(cursor.getInt(_columnIndexOf_rowid));
    }
    return _entity;
  }
}
