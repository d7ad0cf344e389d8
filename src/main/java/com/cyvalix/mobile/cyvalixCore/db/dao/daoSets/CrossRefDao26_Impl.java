/*
 * Reads and writes `CrossRef26` rows in a Room database: the constructor builds three statement
 * adapters that do the writes, and the query methods turn caller-supplied SupportSQLiteQuery
 * objects into CrossRef26, CrossRef or BaseModule objects. The bulk inserts and upsert replace
 * conflicting rows, while the single insert aborts on conflict, and delete matches only
 * viewTypeName and moduleDataID. Each blocking method first checks that it is not running inside a
 * coroutine transaction. The writes and getModuleData run in a transaction that commits only if
 * setTransactionSuccessful is reached. Readers find columns by name and fall back to defaults when
 * one is missing, so a query may select any subset of columns.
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
import com.cyvalix.mobile.cyvalixCore.db.model.modelSets.CrossRef26;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.coroutines.Continuation;

@SuppressWarnings("unchecked")
public final class CrossRefDao26_Impl extends CrossRefDao26 {
  /**
   * Shared by every method here; all adapters are bound to it in the constructor, so they write to
   * the same database.
   */
  private final RoomDatabase __db;

  /**
   * Uses INSERT OR REPLACE, so on a key conflict SQLite removes the old row and inserts the new
   * one; used by insertAllList, insertAll and upsert.
   */
  private final EntityInsertionAdapter<CrossRef26> __insertionAdapterOfCrossRef26;

  /**
   * Uses INSERT OR ABORT, so a conflict throws instead of overwriting; only insert uses it.
   */
  private final EntityInsertionAdapter<CrossRef26> __insertionAdapterOfCrossRef26_1;

  /**
   * Matches rows by viewTypeName and moduleDataID, so rowid plays no part in choosing which row is
   * deleted.
   */
  private final EntityDeletionOrUpdateAdapter<CrossRef26> __deletionAdapterOfCrossRef26;

  /**
   * Builds all three adapters up front; each one keeps its SQL and binds the entity's getters into
   * the placeholders in column order.
   */
  public CrossRefDao26_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfCrossRef26 = new EntityInsertionAdapter<CrossRef26>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `CrossRef26` (`viewTypeName`,`moduleDataID`,`rowid`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CrossRef26 value) {
        // SQLite needs bindNull for a null string, so a null name is stored as SQL NULL.
        if (value.getViewTypeName() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getViewTypeName());
        }
        stmt.bindLong(2, value.getModuleDataID());
        // The int rowid is widened to long for binding, so the value written matches the entity
        // exactly.
        stmt.bindLong(3, value.getRowid());
      }
    };
    this.__insertionAdapterOfCrossRef26_1 = new EntityInsertionAdapter<CrossRef26>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR ABORT INTO `CrossRef26` (`viewTypeName`,`moduleDataID`,`rowid`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CrossRef26 value) {
        if (value.getViewTypeName() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getViewTypeName());
        }
        stmt.bindLong(2, value.getModuleDataID());
        stmt.bindLong(3, value.getRowid());
      }
    };
    this.__deletionAdapterOfCrossRef26 = new EntityDeletionOrUpdateAdapter<CrossRef26>(__db) {
      @Override
      public String createQuery() {
        // When viewTypeName is null, the bound NULL makes `viewTypeName = ?` never true in SQL, so
        // no row is deleted.
        return "DELETE FROM `CrossRef26` WHERE `viewTypeName` = ? AND `moduleDataID` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CrossRef26 value) {
        if (value.getViewTypeName() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getViewTypeName());
        }
        stmt.bindLong(2, value.getModuleDataID());
      }
    };
  }

  /**
   * Inserts the list in one transaction and returns the new row ids in input order; an exception
   * skips setTransactionSuccessful, so endTransaction rolls back every row of the batch.
   */
  @Override
  public Long[] insertAllList(List<? extends CrossRef26> enteties) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      Long[] _result = __insertionAdapterOfCrossRef26.insertAndReturnIdsArrayBox(enteties);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Same flow as insertAllList but for varargs; an empty call returns an empty array and writes
   * nothing.
   */
  @Override
  public Long[] insertAll(CrossRef26... enteties) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      Long[] _result = __insertionAdapterOfCrossRef26.insertAndReturnIdsArrayBox(enteties);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Returns the id of the inserted row; on a constraint conflict the ABORT statement throws, and
   * the transaction ends without being marked successful, so it rolls back.
   */
  @Override
  public long insert(CrossRef26 entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      long _result = __insertionAdapterOfCrossRef26_1.insertAndReturnId(entity);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Suspending form: CoroutinesRoom.execute with inTransaction true runs the callable for the
   * coroutine and resumes $completion with the row id, which is why there is no
   * assertNotSuspendingTransaction here.
   */
  @Override
  public Object upsert(final CrossRef26 obj, Continuation<? super Long> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        __db.beginTransaction();
        try {
          // Goes through the REPLACE adapter, so an existing row with the same key is overwritten
          // rather than causing a failure.
          long _result = __insertionAdapterOfCrossRef26.insertAndReturnId(obj);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  /**
   * handle binds the entity's two key fields and runs the DELETE; if no row matches, nothing
   * changes and no error is raised.
   */
  @Override
  public void delete(CrossRef26 entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfCrossRef26.handle(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Runs an arbitrary query inside a transaction and maps each row to a BaseModule. The
   * transaction is marked successful only after the cursor has been read to the end.
   */
  @Override
  public List<BaseModule> getModuleData(SupportSQLiteQuery query) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final Cursor _cursor = DBUtil.query(__db, query, false, null);
      try {
        // CursorUtil.getColumnIndex returns -1 for a column the query did not select, and the
        // checks below use that to substitute 0 or null.
        final int _cursorIndexOfModuleDataID = CursorUtil.getColumnIndex(_cursor, "moduleDataID");
        final int _cursorIndexOfOrgId = CursorUtil.getColumnIndex(_cursor, "orgId");
        final int _cursorIndexOfModuleID = CursorUtil.getColumnIndex(_cursor, "moduleID");
        final int _cursorIndexOfModuleName = CursorUtil.getColumnIndex(_cursor, "moduleName");
        final int _cursorIndexOfResponse = CursorUtil.getColumnIndex(_cursor, "response");
        // getCount sizes the list up front, so an empty result yields an empty list, never null.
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
        // Reached only after every row is mapped; a read failure skips this line, and
        // endTransaction then rolls back.
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        _cursor.close();
      }
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Unlike getModuleData, this runs without its own transaction; column indexes are resolved once
   * before the loop, and missing columns give null or 0.
   */
  @Override
  protected List<CrossRef> crossRef(SupportSQLiteQuery query) {
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, query, false, null);
    try {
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

  /**
   * Returns all rows of the query as CrossRef26 objects, filled through setters. A missing column
   * leaves that field at whatever the no-argument constructor sets.
   */
  @Override
  protected List<CrossRef26> doFindAllValid(SupportSQLiteQuery query) {
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, query, false, null);
    try {
      final List<CrossRef26> _result = new ArrayList<CrossRef26>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final CrossRef26 _item;
        // Index lookup repeats on every row with plain Cursor.getColumnIndex, which also returns
        // -1 for an absent column.
        final int _cursorIndexOfViewTypeName = _cursor.getColumnIndex("viewTypeName");
        final int _cursorIndexOfModuleDataID = _cursor.getColumnIndex("moduleDataID");
        final int _cursorIndexOfRowid = _cursor.getColumnIndex("rowid");
        _item = new CrossRef26();
        if (_cursorIndexOfViewTypeName != -1) {
          final String _tmpViewTypeName;
          _tmpViewTypeName = _cursor.getString(_cursorIndexOfViewTypeName);
          _item.setViewTypeName(_tmpViewTypeName);
        }
        if (_cursorIndexOfModuleDataID != -1) {
          final int _tmpModuleDataID;
          _tmpModuleDataID = _cursor.getInt(_cursorIndexOfModuleDataID);
          _item.setModuleDataID(_tmpModuleDataID);
        }
        if (_cursorIndexOfRowid != -1) {
          final int _tmpRowid;
          _tmpRowid = _cursor.getInt(_cursorIndexOfRowid);
          _item.setRowid(_tmpRowid);
        }
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
    }
  }

  /**
   * Converts only the first row; an empty result gives null, and any further rows are ignored.
   */
  @Override
  protected CrossRef26 doFindTop(SupportSQLiteQuery query) {
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, query, false, null);
    try {
      final CrossRef26 _result;
      if(_cursor.moveToFirst()) {
        _result = __entityCursorConverter_comCyvalixMobileCyvalixCoreDbModelModelSetsCrossRef26(_cursor);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
    }
  }

  /**
   * Same steps as doFindTop: the first row or null, through the shared converter.
   */
  @Override
  protected CrossRef26 doFind(SupportSQLiteQuery query) {
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, query, false, null);
    try {
      final CrossRef26 _result;
      if(_cursor.moveToFirst()) {
        _result = __entityCursorConverter_comCyvalixMobileCyvalixCoreDbModelModelSetsCrossRef26(_cursor);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
    }
  }

  /**
   * Runs the supplied query through a cursor and returns the first column of its first row as an
   * int, or 0 when the query returns no rows. Whatever the query does, the count is whatever value
   * that first column holds.
   */
  @Override
  protected int doDeleteAll(SupportSQLiteQuery query) {
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, query, false, null);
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

  /**
   * Fills a new CrossRef26 from the cursor's current row; callers must have positioned the cursor
   * first, as doFind and doFindTop do with moveToFirst.
   */
  private CrossRef26 __entityCursorConverter_comCyvalixMobileCyvalixCoreDbModelModelSetsCrossRef26(
      Cursor cursor) {
    final CrossRef26 entity = new CrossRef26();
    // Looks up columns by name on each call, so a query that omits a column simply leaves the
    // matching setter uncalled.
    final int indexViewTypeName = cursor.getColumnIndex("viewTypeName");
    final int indexModuleDataID = cursor.getColumnIndex("moduleDataID");
    final int indexRowid = cursor.getColumnIndex("rowid");
    if (indexViewTypeName != -1) {
      final String tmpViewTypeName;
      tmpViewTypeName = cursor.getString(indexViewTypeName);
      entity.setViewTypeName(tmpViewTypeName);
    }
    if (indexModuleDataID != -1) {
      final int tmpModuleDataID;
      tmpModuleDataID = cursor.getInt(indexModuleDataID);
      entity.setModuleDataID(tmpModuleDataID);
    }
    if (indexRowid != -1) {
      final int tmpRowid;
      tmpRowid = cursor.getInt(indexRowid);
      entity.setRowid(tmpRowid);
    }
    return entity;
  }
}
