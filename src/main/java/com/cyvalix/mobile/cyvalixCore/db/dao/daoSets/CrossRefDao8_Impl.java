/*
 * Implements the persistence operations for the CrossRef8 table, in the same shape as the other
 * cross-reference DAOs in this package. The constructor prepares a replacing insert, an aborting
 * insert and a two-key delete. Bulk inserts, the coroutine upsert, the single insert and delete
 * each wrap their statement in a transaction that is committed only if the statement returns
 * normally. Query methods execute a caller-built SupportSQLiteQuery, walk the cursor, and turn
 * rows into CrossRef8, the generic CrossRef or BaseModule, substituting 0 or null for columns the
 * query did not select.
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
import com.cyvalix.mobile.cyvalixCore.db.model.modelSets.CrossRef8;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.coroutines.Continuation;

@SuppressWarnings("unchecked")
public final class CrossRefDao8_Impl extends CrossRefDao8 {
  /**
   * Database handle through which every adapter and query in this class runs.
   */
  private final RoomDatabase __db;

  /**
   * Conflict policy REPLACE: a clashing row is removed and the new one written. It backs
   * insertAllList, insertAll and upsert.
   */
  private final EntityInsertionAdapter<CrossRef8> __insertionAdapterOfCrossRef8;

  /**
   * Conflict policy ABORT: a clashing row raises an exception. It is used only by insert.
   */
  private final EntityInsertionAdapter<CrossRef8> __insertionAdapterOfCrossRef8_1;

  /**
   * Matches rows by viewTypeName and moduleDataID only; rowid plays no part.
   */
  private final EntityDeletionOrUpdateAdapter<CrossRef8> __deletionAdapterOfCrossRef8;

  public CrossRefDao8_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfCrossRef8 = new EntityInsertionAdapter<CrossRef8>(__db) {
      @Override
      public String createQuery() {
        // The placeholder order here fixes the indices used in bind().
        return "INSERT OR REPLACE INTO `CrossRef8` (`viewTypeName`,`moduleDataID`,`rowid`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CrossRef8 value) {
        // A missing name is stored as NULL instead of being handed to bindString.
        if (value.getViewTypeName() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getViewTypeName());
        }
        stmt.bindLong(2, value.getModuleDataID());
        stmt.bindLong(3, value.getRowid());
      }
    };
    this.__insertionAdapterOfCrossRef8_1 = new EntityInsertionAdapter<CrossRef8>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR ABORT INTO `CrossRef8` (`viewTypeName`,`moduleDataID`,`rowid`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CrossRef8 value) {
        if (value.getViewTypeName() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getViewTypeName());
        }
        stmt.bindLong(2, value.getModuleDataID());
        stmt.bindLong(3, value.getRowid());
      }
    };
    this.__deletionAdapterOfCrossRef8 = new EntityDeletionOrUpdateAdapter<CrossRef8>(__db) {
      @Override
      public String createQuery() {
        // An entity with a null viewTypeName binds NULL, and `= NULL` never matches, so nothing is
        // deleted.
        return "DELETE FROM `CrossRef8` WHERE `viewTypeName` = ? AND `moduleDataID` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CrossRef8 value) {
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
  public Long[] insertAllList(List<? extends CrossRef8> prefs) {
    // Throws if this thread is already inside a suspending transaction, to keep blocking calls out
    // of coroutine transactions.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Ids come back boxed, one per element, in input order. The transaction makes the batch
      // all-or-nothing, and an empty list yields an empty array.
      Long[] _result = __insertionAdapterOfCrossRef8.insertAndReturnIdsArrayBox(prefs);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Long[] insertAll(CrossRef8... crossRef8) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Identical to insertAllList, except that the entities arrive as varargs.
      Long[] _result = __insertionAdapterOfCrossRef8.insertAndReturnIdsArrayBox(crossRef8);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public long insert(CrossRef8 CrossRef) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Yields the new rowid. A key clash throws, and the finally block ends the transaction
      // uncommitted.
      long _result = __insertionAdapterOfCrossRef8_1.insertAndReturnId(CrossRef);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Object upsert(final CrossRef8 CrossRef8, Continuation<? super Long> p1) {
    // Room runs the callable on its transaction executor (`true`) and resumes p1 with the id. The
    // Object return type carries the suspend result convention.
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        __db.beginTransaction();
        try {
          // REPLACE semantics again: an existing row with the same key is overwritten.
          long _result = __insertionAdapterOfCrossRef8.insertAndReturnId(CrossRef8);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, p1);
  }

  @Override
  public void delete(CrossRef8 CrossRef) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle reports how many rows were deleted, but the count is dropped here, so no match is
      // not an error.
      __deletionAdapterOfCrossRef8.handle(CrossRef);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<BaseModule> getModuleData(SupportSQLiteQuery query) {
    __db.assertNotSuspendingTransaction();
    // This read is wrapped in a transaction that is committed only once every row is built.
    __db.beginTransaction();
    try {
      final Cursor _cursor = DBUtil.query(__db, query, false, null);
      try {
        // Missing columns give index -1 and then default to 0 for ints and null for strings. For
        // example, a query returning only orgId and response produces BaseModule(0, orgId, 0,
        // null, response).
        final int _cursorIndexOfModuleDataId = CursorUtil.getColumnIndex(_cursor, "moduleDataID");
        final int _cursorIndexOfOrgId = CursorUtil.getColumnIndex(_cursor, "orgId");
        final int _cursorIndexOfModuleId = CursorUtil.getColumnIndex(_cursor, "moduleID");
        final int _cursorIndexOfModuleName = CursorUtil.getColumnIndex(_cursor, "moduleName");
        final int _cursorIndexOfResponse = CursorUtil.getColumnIndex(_cursor, "response");
        // Sized from getCount; zero rows return an empty list.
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
        // Skipped when mapping throws, leaving endTransaction to roll back.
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
    // No transaction here; column positions are looked up once for the whole cursor.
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
        // Produces the shared CrossRef type rather than CrossRef8.
        _item = new CrossRef(_tmpViewTypeName,_tmpModuleDataId,_tmpRowId);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
    }
  }

  @Override
  protected List<CrossRef8> doFindAllValid(SupportSQLiteQuery query) {
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, query, false, null);
    try {
      final List<CrossRef8> _result = new ArrayList<CrossRef8>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final CrossRef8 _item;
        // Column positions are looked up again by the converter on every row.
        _item = __entityCursorConverter_comCyvalixMobileCyvalixCoreDbModelModelSetsCrossRef8(_cursor);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
    }
  }

  @Override
  protected CrossRef8 doFindTop(SupportSQLiteQuery query) {
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, query, false, null);
    try {
        // Reads just the first row; a query with no rows gives null.
        if (_cursor.moveToFirst()){
          final CrossRef8 _result;
          _result = __entityCursorConverter_comCyvalixMobileCyvalixCoreDbModelModelSetsCrossRef8(_cursor);
          return _result;
        }else {
          return null;
        }
    } finally {
      _cursor.close();
    }
  }

  @Override
  protected CrossRef8 doFind(SupportSQLiteQuery query) {
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, query, false, null);
    try {
        // Behaves exactly like doFindTop; the query alone decides which row is first.
        if (_cursor.moveToFirst()){
          final CrossRef8 _result;
          _result = __entityCursorConverter_comCyvalixMobileCyvalixCoreDbModelModelSetsCrossRef8(_cursor);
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
          // Returns the first column of the first row as an int, so the query must place its count
          // there; no rows means 0.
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
   * Creates an empty CrossRef8 and sets only the fields whose columns exist, so fields the query
   * omitted keep their constructor values.
   */
  private CrossRef8 __entityCursorConverter_comCyvalixMobileCyvalixCoreDbModelModelSetsCrossRef8(Cursor cursor) {
    final CrossRef8 _entity;
    final int _cursorIndexOfViewTypeName = cursor.getColumnIndex("viewTypeName");
    final int _cursorIndexOfModuleDataId = cursor.getColumnIndex("moduleDataID");
    final int _cursorIndexOfRowId = cursor.getColumnIndex("rowid");
    _entity = new CrossRef8();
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
