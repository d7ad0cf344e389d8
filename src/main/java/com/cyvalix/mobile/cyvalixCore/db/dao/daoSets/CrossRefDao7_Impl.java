/*
 * Provides the database reads and writes for the CrossRef7 table on top of one RoomDatabase.
 * Writes go through three statement adapters built once in the constructor: INSERT OR REPLACE for
 * bulk inserts and upsert, INSERT OR ABORT for the single insert, and a delete keyed on
 * viewTypeName and moduleDataID. Reads run a SupportSQLiteQuery supplied by the caller and map
 * each cursor row into CrossRef7, CrossRef or BaseModule objects, filling absent columns with
 * defaults. Every write runs inside beginTransaction/setTransactionSuccessful/endTransaction, so
 * an exception ends the transaction without marking it successful and the change is rolled back.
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
import com.cyvalix.mobile.cyvalixCore.db.model.modelSets.CrossRef7;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.coroutines.Continuation;

@SuppressWarnings("unchecked")
public final class CrossRefDao7_Impl extends CrossRefDao7 {
  /**
   * Single database handle shared by the adapters and every query below.
   */
  private final RoomDatabase __db;

  /**
   * REPLACE adapter used by insertAllList, insertAll and upsert: a row that conflicts on a unique
   * key is deleted and replaced, so duplicates do not raise an error.
   */
  private final EntityInsertionAdapter<CrossRef7> __insertionAdapterOfCrossRef7;

  /**
   * ABORT adapter used only by insert: a conflicting row makes the statement fail with an
   * exception instead of overwriting.
   */
  private final EntityInsertionAdapter<CrossRef7> __insertionAdapterOfCrossRef7_1;

  /**
   * Only the two key columns are bound for deletion, and rowid is ignored.
   */
  private final EntityDeletionOrUpdateAdapter<CrossRef7> __deletionAdapterOfCrossRef7;

  public CrossRefDao7_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfCrossRef7 = new EntityInsertionAdapter<CrossRef7>(__db) {
      @Override
      public String createQuery() {
        // Bind indices 1, 2 and 3 in bind() follow this column order.
        return "INSERT OR REPLACE INTO `CrossRef7` (`viewTypeName`,`moduleDataID`,`rowid`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CrossRef7 value) {
        // A null name is bound as SQL NULL rather than passed to bindString.
        if (value.getViewTypeName() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getViewTypeName());
        }
        stmt.bindLong(2, value.getModuleDataID());
        stmt.bindLong(3, value.getRowid());
      }
    };
    this.__insertionAdapterOfCrossRef7_1 = new EntityInsertionAdapter<CrossRef7>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR ABORT INTO `CrossRef7` (`viewTypeName`,`moduleDataID`,`rowid`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CrossRef7 value) {
        if (value.getViewTypeName() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getViewTypeName());
        }
        stmt.bindLong(2, value.getModuleDataID());
        stmt.bindLong(3, value.getRowid());
      }
    };
    this.__deletionAdapterOfCrossRef7 = new EntityDeletionOrUpdateAdapter<CrossRef7>(__db) {
      @Override
      public String createQuery() {
        // Because `= NULL` is never true in SQL, an entity whose viewTypeName is null matches and
        // deletes no row.
        return "DELETE FROM `CrossRef7` WHERE `viewTypeName` = ? AND `moduleDataID` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CrossRef7 value) {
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
  public Long[] insertAllList(List<? extends CrossRef7> prefs) {
    // Blocking calls throw here if made on a thread that already holds a suspending (coroutine)
    // transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns one boxed row id per element, in list order. The batch shares one transaction, so
      // one failure inserts none, and an empty list gives an empty array.
      Long[] _result = __insertionAdapterOfCrossRef7.insertAndReturnIdsArrayBox(prefs);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Long[] insertAll(CrossRef7... crossRef7) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Same path as insertAllList, taking varargs instead of a list.
      Long[] _result = __insertionAdapterOfCrossRef7.insertAndReturnIdsArrayBox(crossRef7);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public long insert(CrossRef7 CrossRef) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns the new rowid. On a key conflict ABORT throws, and finally ends the transaction
      // without committing.
      long _result = __insertionAdapterOfCrossRef7_1.insertAndReturnId(CrossRef);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Object upsert(final CrossRef7 CrossRef7, Continuation<? super Long> p1) {
    // The `true` asks Room to run the callable in a transaction on its own executor. The Object
    // result follows the Kotlin suspend convention, where the value is delivered through the
    // continuation p1.
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        __db.beginTransaction();
        try {
          // Uses the REPLACE adapter, so an existing row with the same key is overwritten and its
          // new rowid returned.
          long _result = __insertionAdapterOfCrossRef7.insertAndReturnId(CrossRef7);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, p1);
  }

  @Override
  public void delete(CrossRef7 CrossRef) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The number of deleted rows returned by handle is discarded; deleting a missing row is
      // silent.
      __deletionAdapterOfCrossRef7.handle(CrossRef);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<BaseModule> getModuleData(SupportSQLiteQuery query) {
    __db.assertNotSuspendingTransaction();
    // Unlike the other reads, this one runs inside a transaction, which is marked successful only
    // after every row has been mapped.
    __db.beginTransaction();
    try {
      final Cursor _cursor = DBUtil.query(__db, query, false, null);
      try {
        // A column index of -1 means the query did not select that column; int fields then default
        // to 0 and strings to null. For example, selecting only moduleName yields BaseModule(0, 0,
        // 0, name, null).
        final int _cursorIndexOfModuleDataId = CursorUtil.getColumnIndex(_cursor, "moduleDataID");
        final int _cursorIndexOfOrgId = CursorUtil.getColumnIndex(_cursor, "orgId");
        final int _cursorIndexOfModuleId = CursorUtil.getColumnIndex(_cursor, "moduleID");
        final int _cursorIndexOfModuleName = CursorUtil.getColumnIndex(_cursor, "moduleName");
        final int _cursorIndexOfResponse = CursorUtil.getColumnIndex(_cursor, "response");
        // The list is presized from the row count, and an empty cursor gives an empty list.
        final List<BaseModule> _result = new ArrayList<BaseModule>(_cursor.getCount());
        while(_cursor.moveToNext()) {
          final BaseModule _item;
          final int _tmpModuleDataId;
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
        // Not reached if mapping throws, so endTransaction then rolls back.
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
  protected List<CrossRef> crossRef(SupportSQLiteQuery query) {
    __db.assertNotSuspendingTransaction();
    // Plain read with no transaction; column indices are resolved once before the loop.
    final Cursor _cursor = DBUtil.query(__db, query, false, null);
    try {
      final int _cursorIndexOfViewTypeName = CursorUtil.getColumnIndex(_cursor, "viewTypeName");
      final int _cursorIndexOfModuleDataId = CursorUtil.getColumnIndex(_cursor, "moduleDataID");
      final int _cursorIndexOfRowId = CursorUtil.getColumnIndex(_cursor, "rowid");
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
        final int _tmpRowId;
        if (_cursorIndexOfRowId == -1) {
          _tmpRowId = 0;
        } else {
          _tmpRowId = _cursor.getInt(_cursorIndexOfRowId);
        }
        // Builds the shared CrossRef type, not CrossRef7, so callers get table-neutral rows.
        _item = new CrossRef(_tmpViewTypeName,_tmpModuleDataId,_tmpRowId);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
    }
  }

  @Override
  protected List<CrossRef7> doFindAllValid(SupportSQLiteQuery query) {
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, query, false, null);
    try {
      final List<CrossRef7> _result = new ArrayList<CrossRef7>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final CrossRef7 _item;
        // The converter resolves column indices again for each row.
        _item = __entityCursorConverter_comCyvalixMobileCyvalixCoreDbModelModelSetsCrossRef7(_cursor);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
    }
  }

  @Override
  protected CrossRef7 doFindTop(SupportSQLiteQuery query) {
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, query, false, null);
    try {
        // Only the first row is read and any others are ignored; an empty result gives null.
        if (_cursor.moveToFirst()){
          final CrossRef7 _result;
          _result = __entityCursorConverter_comCyvalixMobileCyvalixCoreDbModelModelSetsCrossRef7(_cursor);
          return _result;
        }else {
          return null;
        }
    } finally {
      _cursor.close();
    }
  }

  @Override
  protected CrossRef7 doFind(SupportSQLiteQuery query) {
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, query, false, null);
    try {
        // Same body as doFindTop; which row comes first is decided by the query's ordering.
        if (_cursor.moveToFirst()){
          final CrossRef7 _result;
          _result = __entityCursorConverter_comCyvalixMobileCyvalixCoreDbModelModelSetsCrossRef7(_cursor);
          return _result;
        }else {
          return null;
        }
    } finally {
      _cursor.close();
    }
  }

  @Override
  protected int doDeleteAll(SupportSQLiteQuery query) {
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, query, false, null);
    try {
        if (_cursor.moveToFirst()){
          final int _result;
          // The result is the integer in the first column of the first row, so the query must
          // produce its count there. A cursor with no rows gives 0.
          _result = _cursor.getInt(0);
          return _result;
        }else {
          return 0;
        }
    } finally {
      _cursor.close();
    }
  }

  /**
   * Starts from a no-argument CrossRef7 and sets only the columns present in the cursor, so absent
   * columns keep the constructor's defaults. For example, selecting only viewTypeName leaves
   * moduleDataID and rowid untouched.
   */
  private CrossRef7 __entityCursorConverter_comCyvalixMobileCyvalixCoreDbModelModelSetsCrossRef7(Cursor cursor) {
    final CrossRef7 _entity;
    final int _cursorIndexOfViewTypeName = cursor.getColumnIndex("viewTypeName");
    final int _cursorIndexOfModuleDataId = cursor.getColumnIndex("moduleDataID");
    final int _cursorIndexOfRowId = cursor.getColumnIndex("rowid");
    _entity = new CrossRef7();
    if (_cursorIndexOfViewTypeName != -1) {
      _entity.setViewTypeName(cursor.getString(_cursorIndexOfViewTypeName));
    }
    if (_cursorIndexOfModuleDataId != -1) {
      _entity.setModuleDataID(cursor.getInt(_cursorIndexOfModuleDataId));
    }
    if (_cursorIndexOfRowId != -1) {
      _entity.setRowid(cursor.getInt(_cursorIndexOfRowId));
    }
    return _entity;
  }

}
