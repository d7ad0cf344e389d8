/*
 * Stores and reads CrossRef4 rows through the given RoomDatabase. REPLACE and ABORT insert
 * adapters bind viewTypeName, moduleDataID and rowid. The delete adapter binds only viewTypeName
 * and moduleDataID. The write methods run the adapters inside a transaction. The query methods
 * execute a caller's SupportSQLiteQuery and map the cursor into BaseModule, CrossRef or CrossRef4
 * objects, using 0 or null for any column the result lacks. Every method except upsert blocks the
 * caller; upsert suspends through CoroutinesRoom.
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
import com.cyvalix.mobile.cyvalixCore.db.model.modelSets.CrossRef4;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.coroutines.Continuation;

@SuppressWarnings("unchecked")
public final class CrossRefDao4_Impl extends CrossRefDao4 {
  /**
   * The single database that every adapter, transaction and cursor in this class uses.
   */
  private final RoomDatabase __db;

  /**
   * Backs insertAll, insertAllList and upsert. When a constraint conflicts, SQLite removes the
   * existing row and writes this one, so the write succeeds as an overwrite.
   */
  private final EntityInsertionAdapter<CrossRef4> __insertionAdapterOfCrossRef4;

  /**
   * Backs only insert. A constraint conflict aborts the statement and throws, and insert's
   * transaction then closes unmarked, so nothing from that call is kept.
   */
  private final EntityInsertionAdapter<CrossRef4> __insertionAdapterOfCrossRef4Abort;

  /**
   * Its WHERE clause leaves rowid out, so one call removes every row sharing the entity's
   * viewTypeName and moduleDataID. Example: three stored rows with name "a" and moduleDataID 7 but
   * different rowids are all deleted.
   */
  private final EntityDeletionOrUpdateAdapter<CrossRef4> __deletionAdapterOfCrossRef4;

  public CrossRefDao4_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfCrossRef4 = new EntityInsertionAdapter<CrossRef4>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `CrossRef4` (`viewTypeName`,`moduleDataID`,`rowid`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CrossRef4 value) {
        // Placeholder order follows the SQL column list: 1 is viewTypeName, 2 is moduleDataID, 3
        // is rowid. A null name is written as SQL NULL.
        if (value.getViewTypeName() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getViewTypeName());
        }
        stmt.bindLong(2, value.getModuleDataID());
        stmt.bindLong(3, value.getRowid());
      }
    };
    this.__insertionAdapterOfCrossRef4Abort = new EntityInsertionAdapter<CrossRef4>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR ABORT INTO `CrossRef4` (`viewTypeName`,`moduleDataID`,`rowid`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CrossRef4 value) {
        if (value.getViewTypeName() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getViewTypeName());
        }
        stmt.bindLong(2, value.getModuleDataID());
        stmt.bindLong(3, value.getRowid());
      }
    };
    this.__deletionAdapterOfCrossRef4 = new EntityDeletionOrUpdateAdapter<CrossRef4>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `CrossRef4` WHERE `viewTypeName` = ? AND `moduleDataID` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CrossRef4 value) {
        // Only two placeholders are bound here, matching the two conditions. A null name binds
        // NULL, which `=` never matches in SQL, so such an entity deletes nothing.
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
  public Long[] insertAllList(final List<? extends CrossRef4> list) {
    // The check refuses this blocking call inside a coroutine-run transaction. All elements then
    // go through one transaction, so an exception on any of them discards the whole batch.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Gives back one boxed row id per element, in input order. Example: two entities yield a
      // two-element array; an empty list yields an empty array.
      Long[] _result = __insertionAdapterOfCrossRef4.insertAndReturnIdsArrayBox(list);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Long[] insertAll(final CrossRef4... list) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Works like insertAllList on a varargs array. An empty call writes nothing and returns an
      // empty array.
      Long[] _result = __insertionAdapterOfCrossRef4.insertAndReturnIdsArrayBox(list);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public long insert(final CrossRef4 crossRef4) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns the inserted row id. Unlike upsert, a conflicting row causes an exception here
      // instead of being replaced.
      long _result = __insertionAdapterOfCrossRef4Abort.insertAndReturnId(crossRef4);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Object upsert(final CrossRef4 crossRef4, Continuation<? super Long> continuation) {
    // With true, CoroutinesRoom.execute runs the callable in a Room transaction away from the
    // calling thread and suspends until it finishes. The Object returned is the Long result or the
    // coroutine suspension marker.
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        __db.beginTransaction();
        try {
          // This transaction nests in the one execute opened. The REPLACE adapter overwrites any
          // clashing row and returns the id of the row written.
          long _result = __insertionAdapterOfCrossRef4.insertAndReturnId(crossRef4);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public void delete(final CrossRef4 crossRef4) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Executes the DELETE once. The count of removed rows is not returned, so callers cannot
      // tell how many rows, if any, went away.
      __deletionAdapterOfCrossRef4.handle(crossRef4);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<BaseModule> getModuleData(SupportSQLiteQuery sql) {
    __db.assertNotSuspendingTransaction();
    // Reading happens inside a transaction that is marked successful only after every row is
    // built. Any exception while mapping closes the cursor and ends the transaction unsuccessful.
    __db.beginTransaction();
    try {
      final Cursor _cursor = DBUtil.query(__db, sql, false, null);
      try {
        // Lookup is by column name, so column order in the query does not matter. An absent column
        // gives -1, and the field then becomes 0 for ints or null for strings. Example: selecting
        // only moduleDataID yields BaseModules with orgId 0, moduleID 0 and null moduleName and
        // response.
        final int _cursorIndexOfModuleDataID = CursorUtil.getColumnIndex(_cursor, "moduleDataID");
        final int _cursorIndexOfOrgId = CursorUtil.getColumnIndex(_cursor, "orgId");
        final int _cursorIndexOfModuleID = CursorUtil.getColumnIndex(_cursor, "moduleID");
        final int _cursorIndexOfModuleName = CursorUtil.getColumnIndex(_cursor, "moduleName");
        final int _cursorIndexOfResponse = CursorUtil.getColumnIndex(_cursor, "response");
        // Capacity comes from the row count; no rows give an empty list rather than null.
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
        // Closes the cursor before the outer finally ends the transaction.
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
      // Runs with no transaction and maps each row to a CrossRef. A missing column gives a null
      // name or 0 for the ids.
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
  protected List<CrossRef4> doFindAllValid(SupportSQLiteQuery sql) {
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, sql, false, null);
    try {
      final List<CrossRef4> _result = new ArrayList<CrossRef4>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final CrossRef4 _item;
        // The converter maps only the current row, so it runs once for each row the loop visits.
        _item = __entityCursorConverter_comCyvalixMobileCyvalixCoreDbModelModelSetsCrossRef4(_cursor);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
    }
  }

  @Override
  protected CrossRef4 doFindTop(SupportSQLiteQuery sql) {
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, sql, false, null);
    try {
      // Reads only the first row, so extra rows have no effect. No rows returns null.
      if (_cursor.moveToFirst()) {
        final CrossRef4 _result;
        _result = __entityCursorConverter_comCyvalixMobileCyvalixCoreDbModelModelSetsCrossRef4(_cursor);
        return _result;
      } else {
        return null;
      }
    } finally {
      _cursor.close();
    }
  }

  @Override
  protected CrossRef4 doFind(SupportSQLiteQuery sql) {
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, sql, false, null);
    try {
      // Same reading as doFindTop: the first row as a CrossRef4, or null when the result is empty.
      if (_cursor.moveToFirst()) {
        final CrossRef4 _result;
        _result = __entityCursorConverter_comCyvalixMobileCyvalixCoreDbModelModelSetsCrossRef4(_cursor);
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
      if (_cursor.moveToFirst()) {
        final int _result;
        // Returns the first column of the first row as an int, or 0 when the result has no rows.
        // Example: a result whose only row starts with 2 returns 2.
        _result = _cursor.getInt(0);
        return _result;
      } else {
        return 0;
      }
    } finally {
      _cursor.close();
    }
  }

  private CrossRef4 __entityCursorConverter_comCyvalixMobileCyvalixCoreDbModelModelSetsCrossRef4(
      final Cursor cursor) {
    // Uses Cursor.getColumnIndex on every call, so doFindAllValid repeats these name lookups for
    // each row.
    final int indexViewTypeName = cursor.getColumnIndex("viewTypeName");
    final int indexModuleDataID = cursor.getColumnIndex("moduleDataID");
    final int indexRowid = cursor.getColumnIndex("rowid");
    final CrossRef4 entity = new CrossRef4();
    // An absent column skips its setter, leaving the new CrossRef4's existing value in place
    // instead of 0 or null.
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
