/*
 * Stores and reads CrossRef3 rows through the given RoomDatabase. Three statement adapters are
 * built once in the constructor and bind an entity's viewTypeName, moduleDataID and rowid into
 * prepared INSERT OR REPLACE, INSERT OR ABORT and DELETE statements. The write methods wrap those
 * adapters in a transaction. The query methods run a caller-supplied SupportSQLiteQuery, walk the
 * cursor and map each row into a BaseModule, CrossRef or CrossRef3, using 0 or null for any
 * expected column the result lacks. Every method except upsert blocks the caller; upsert suspends
 * through CoroutinesRoom.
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
import com.cyvalix.mobile.cyvalixCore.db.model.modelSets.CrossRef3;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.coroutines.Continuation;

@SuppressWarnings("unchecked")
public final class CrossRefDao3_Impl extends CrossRefDao3 {
  /**
   * Every adapter, transaction and cursor in this class goes through this one database.
   */
  private final RoomDatabase __db;

  /**
   * Used by insertAll, insertAllList and upsert. On a constraint conflict SQLite deletes the
   * clashing row and inserts the new one, so these calls overwrite rather than fail.
   */
  private final EntityInsertionAdapter<CrossRef3> __insertionAdapterOfCrossRef3;

  /**
   * Used only by insert. On a constraint conflict SQLite aborts the statement and the call throws,
   * so insert's transaction ends without being marked successful and that call keeps nothing.
   */
  private final EntityInsertionAdapter<CrossRef3> __insertionAdapterOfCrossRef3Abort;

  /**
   * Matches on all three columns, so an entity whose rowid differs from the stored row's removes
   * nothing.
   */
  private final EntityDeletionOrUpdateAdapter<CrossRef3> __deletionAdapterOfCrossRef3;

  public CrossRefDao3_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfCrossRef3 = new EntityInsertionAdapter<CrossRef3>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `CrossRef3` (`viewTypeName`,`moduleDataID`,`rowid`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CrossRef3 value) {
        // Placeholders are 1-based and follow the column list in the SQL text: 1 is viewTypeName,
        // 2 is moduleDataID, 3 is rowid. A null name is stored as SQL NULL.
        if (value.getViewTypeName() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getViewTypeName());
        }
        stmt.bindLong(2, value.getModuleDataID());
        stmt.bindLong(3, value.getRowid());
      }
    };
    this.__insertionAdapterOfCrossRef3Abort = new EntityInsertionAdapter<CrossRef3>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR ABORT INTO `CrossRef3` (`viewTypeName`,`moduleDataID`,`rowid`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CrossRef3 value) {
        if (value.getViewTypeName() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getViewTypeName());
        }
        stmt.bindLong(2, value.getModuleDataID());
        stmt.bindLong(3, value.getRowid());
      }
    };
    this.__deletionAdapterOfCrossRef3 = new EntityDeletionOrUpdateAdapter<CrossRef3>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `CrossRef3` WHERE `viewTypeName` = ? AND `moduleDataID` = ? AND `rowid` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CrossRef3 value) {
        // A null viewTypeName binds NULL, and in SQL `viewTypeName = NULL` is never true, so
        // deleting such an entity matches no row.
        if (value.getViewTypeName() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getViewTypeName());
        }
        stmt.bindLong(2, value.getModuleDataID());
        stmt.bindLong(3, value.getRowid());
      }
    };
  }

  @Override
  public Long[] insertAllList(final List<? extends CrossRef3> list) {
    // The check rejects this blocking call from inside a coroutine-run transaction. The whole
    // batch then shares one transaction, so if any insert throws, none of the batch is kept.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns one boxed row id per element, in list order. Example: three entities give a
      // three-element Long array; an empty list gives an empty array.
      Long[] _result = __insertionAdapterOfCrossRef3.insertAndReturnIdsArrayBox(list);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Long[] insertAll(final CrossRef3... list) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Same transaction and REPLACE behaviour as insertAllList, but for a varargs array. Called
      // with no arguments, it writes nothing.
      Long[] _result = __insertionAdapterOfCrossRef3.insertAndReturnIdsArrayBox(list);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public long insert(final CrossRef3 crossRef3) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns the new row id. Unlike upsert, a row that conflicts on a constraint makes this
      // throw instead of replacing the stored row.
      long _result = __insertionAdapterOfCrossRef3Abort.insertAndReturnId(crossRef3);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Object upsert(final CrossRef3 crossRef3, Continuation<? super Long> continuation) {
    // Passing true makes CoroutinesRoom.execute run the callable inside a Room transaction off the
    // caller's thread and suspend until it finishes. The returned Object is either the Long result
    // or the coroutine suspension marker.
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        __db.beginTransaction();
        try {
          // This begin/end pair nests inside the transaction that execute already opened. The
          // REPLACE adapter overwrites any conflicting row and returns the id of the row written.
          long _result = __insertionAdapterOfCrossRef3.insertAndReturnId(crossRef3);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public void delete(final CrossRef3 crossRef3) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle runs the DELETE once for this entity. Its affected-row count is dropped, so callers
      // cannot tell whether a row matched.
      __deletionAdapterOfCrossRef3.handle(crossRef3);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<BaseModule> getModuleData(SupportSQLiteQuery sql) {
    __db.assertNotSuspendingTransaction();
    // This is the only query method here that reads inside a transaction. The transaction is
    // marked successful only after every row is mapped; if mapping throws, the cursor is closed
    // and the transaction ends unsuccessful.
    __db.beginTransaction();
    try {
      final Cursor _cursor = DBUtil.query(__db, sql, false, null);
      try {
        // Columns are found by name, so the caller's query may return them in any order. A missing
        // name gives -1, and that field then falls back to 0 for ints or null for strings.
        // Example: a query selecting only moduleDataID and moduleName yields BaseModules with
        // orgId 0, moduleID 0 and response null.
        final int _cursorIndexOfModuleDataID = CursorUtil.getColumnIndex(_cursor, "moduleDataID");
        final int _cursorIndexOfOrgId = CursorUtil.getColumnIndex(_cursor, "orgId");
        final int _cursorIndexOfModuleID = CursorUtil.getColumnIndex(_cursor, "moduleID");
        final int _cursorIndexOfModuleName = CursorUtil.getColumnIndex(_cursor, "moduleName");
        final int _cursorIndexOfResponse = CursorUtil.getColumnIndex(_cursor, "response");
        // Presized from the row count; an empty result returns an empty list, not null.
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
  protected List<CrossRef> crossRef(SupportSQLiteQuery sql) {
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, sql, false, null);
    try {
      // Runs without a transaction and maps each row to a CrossRef. The same missing-column rule
      // applies: a null name and 0 for the ids.
      final int _cursorIndexOfViewTypeName = CursorUtil.getColumnIndex(_cursor, "viewTypeName");
      final int _cursorIndexOfModuleDataID = CursorUtil.getColumnIndex(_cursor, "moduleDataID");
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
  protected List<CrossRef3> doFindAllValid(SupportSQLiteQuery sql) {
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, sql, false, null);
    try {
      final List<CrossRef3> _result = new ArrayList<CrossRef3>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final CrossRef3 _item;
        // The converter reads only the cursor's current row, so it is called once per step of the
        // loop.
        _item = __entityCursorConverter_comCyvalixMobileCyvalixCoreDbModelModelSetsCrossRef3(_cursor);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
    }
  }

  @Override
  protected CrossRef3 doFindTop(SupportSQLiteQuery sql) {
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, sql, false, null);
    try {
      // Only the first row is read and any further rows are ignored. An empty result returns null
      // rather than throwing.
      if (_cursor.moveToFirst()) {
        final CrossRef3 _result;
        _result = __entityCursorConverter_comCyvalixMobileCyvalixCoreDbModelModelSetsCrossRef3(_cursor);
        return _result;
      } else {
        return null;
      }
    } finally {
      _cursor.close();
    }
  }

  @Override
  protected CrossRef3 doFind(SupportSQLiteQuery sql) {
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, sql, false, null);
    try {
      // Reads exactly as doFindTop does: the first row mapped to a CrossRef3, or null when there
      // are no rows.
      if (_cursor.moveToFirst()) {
        final CrossRef3 _result;
        _result = __entityCursorConverter_comCyvalixMobileCyvalixCoreDbModelModelSetsCrossRef3(_cursor);
        return _result;
      } else {
        return null;
      }
    } finally {
      _cursor.close();
    }
  }

  @Override
  protected int doDeleteAll(SupportSQLiteQuery sql) {
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, sql, false, null);
    try {
      // Reads column 0 of the first row as an int and returns 0 when the result has no rows.
      // Example: a single-row result whose first column holds 4 returns 4.
      if (_cursor.moveToFirst()) {
        final int _result;
        _result = _cursor.getInt(0);
        return _result;
      } else {
        return 0;
      }
    } finally {
      _cursor.close();
    }
  }

  private CrossRef3 __entityCursorConverter_comCyvalixMobileCyvalixCoreDbModelModelSetsCrossRef3(
      final Cursor cursor) {
    // Calls Cursor.getColumnIndex directly, so the names are looked up again for every row that
    // doFindAllValid converts.
    final int indexViewTypeName = cursor.getColumnIndex("viewTypeName");
    final int indexModuleDataID = cursor.getColumnIndex("moduleDataID");
    final int indexRowid = cursor.getColumnIndex("rowid");
    final CrossRef3 entity = new CrossRef3();
    // An absent column skips its setter, so the new CrossRef3 keeps whatever value it already
    // holds instead of being set to 0 or null.
    if (indexViewTypeName != -1) {
      entity.setViewTypeName(cursor.getString(indexViewTypeName));
    }
    if (indexModuleDataID != -1) {
      entity.setModuleDataID(cursor.getInt(indexModuleDataID));
    }
    if (indexRowid != -1) {
      entity.setRowid(cursor.getInt(indexRowid));
    }
    return entity;
  }
}
