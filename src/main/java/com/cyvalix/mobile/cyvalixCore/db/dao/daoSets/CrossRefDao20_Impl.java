/*
 * Stores and reads CrossRef20 rows through Room, each row pairing a viewTypeName with a
 * moduleDataID and an explicit rowid. The constructor builds three statement adapters that the
 * write methods share: a REPLACE insert for the bulk inserts and the coroutine upsert, an ABORT
 * insert for the single insert, and a delete keyed on viewTypeName and moduleDataID. Reads run
 * caller-built SupportSQLiteQuery objects and map rows into BaseModule or CrossRef column by
 * column, or into CrossRef20 through the converter at the end. Every blocking method first asserts
 * it is not inside a suspending transaction, and each cursor is closed in a finally block.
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
import com.cyvalix.mobile.cyvalixCore.db.model.modelSets.CrossRef20;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.coroutines.Continuation;

@SuppressWarnings("unchecked")
public final class CrossRefDao20_Impl extends CrossRefDao20 {
  private final RoomDatabase __db;

  /**
   * Binds viewTypeName, moduleDataID and rowid, in that order, to an INSERT OR REPLACE, so a row
   * that conflicts with an existing one replaces it instead of failing.
   */
  private final EntityInsertionAdapter<CrossRef20> __insertionAdapterOfCrossRef20;

  /**
   * Binds the same three values, but uses INSERT OR ABORT, so a conflicting row makes the
   * statement throw and the enclosing transaction rolls back.
   */
  private final EntityInsertionAdapter<CrossRef20> __insertionAdapterOfCrossRef20_1;

  /**
   * Binds only the two key columns; rowid plays no part in the match, so one entity deletes every
   * row that shares its viewTypeName and moduleDataID.
   */
  private final EntityDeletionOrUpdateAdapter<CrossRef20> __deletionAdapterOfCrossRef20;

  public CrossRefDao20_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfCrossRef20 = new EntityInsertionAdapter<CrossRef20>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `CrossRef20` (`viewTypeName`,`moduleDataID`,`rowid`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CrossRef20 value) {
        // A null name is bound as SQL NULL, because bindString does not accept null.
        if (value.getViewTypeName() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getViewTypeName());
        }
        stmt.bindLong(2, value.getModuleDataID());
        stmt.bindLong(3, value.getRowid());
      }
    };
    this.__insertionAdapterOfCrossRef20_1 = new EntityInsertionAdapter<CrossRef20>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR ABORT INTO `CrossRef20` (`viewTypeName`,`moduleDataID`,`rowid`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CrossRef20 value) {
        if (value.getViewTypeName() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getViewTypeName());
        }
        stmt.bindLong(2, value.getModuleDataID());
        stmt.bindLong(3, value.getRowid());
      }
    };
    this.__deletionAdapterOfCrossRef20 = new EntityDeletionOrUpdateAdapter<CrossRef20>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `CrossRef20` WHERE `viewTypeName` = ? AND `moduleDataID` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CrossRef20 value) {
        // In SQL, `viewTypeName = NULL` is never true, so an entity with a null name matches no
        // row and nothing is deleted.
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
   * Inserts the whole list in one transaction and returns the row ids in list order, so three
   * items give three Longs. If any insert throws, endTransaction runs without
   * setTransactionSuccessful and all of the inserts roll back.
   */
  @Override
  public Long[] insertAllList(List<? extends CrossRef20> crossRefs) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      Long[] _result = __insertionAdapterOfCrossRef20.insertAndReturnIdsArrayBox(crossRefs);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Varargs form of insertAllList with the same REPLACE behaviour; a call with no arguments
   * returns an empty array.
   */
  @Override
  public Long[] insertAll(CrossRef20... crossRefs) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      Long[] _result = __insertionAdapterOfCrossRef20.insertAndReturnIdsArrayBox(crossRefs);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Uses the ABORT adapter, unlike the bulk inserts, so a conflicting row throws instead of
   * overwriting; otherwise it returns the new row id.
   */
  @Override
  public long insert(CrossRef20 crossRef) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      long _result = __insertionAdapterOfCrossRef20_1.insertAndReturnId(crossRef);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * CoroutinesRoom.execute with inTransaction set to true runs the callable on Room's transaction
   * executor and resumes the continuation with the id. The Object it returns is either that result
   * or the coroutine suspension marker.
   */
  @Override
  public Object upsert(final CrossRef20 obj, Continuation<? super Long> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        // Writes through the REPLACE adapter: a conflicting row is deleted, the new row is
        // inserted, and the id returned is that of the inserted row.
        __db.beginTransaction();
        try {
          long _result = __insertionAdapterOfCrossRef20.insertAndReturnId(obj);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  /**
   * Runs the keyed delete inside a transaction. The affected-row count from handle is dropped, so
   * callers cannot tell whether anything was removed.
   */
  @Override
  public void delete(CrossRef20 crossRef) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfCrossRef20.handle(crossRef);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Maps rows of any caller query to BaseModule inside a transaction. The inner finally closes the
   * cursor before the outer one ends the transaction.
   */
  @Override
  public List<BaseModule> getModuleData(SupportSQLiteQuery query) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final Cursor _cursor = DBUtil.query(__db, query, false, null);
      try {
        final int _cursorIndexOfModuleDataID = CursorUtil.getColumnIndex(_cursor, "moduleDataID");
        final int _cursorIndexOfOrgId = CursorUtil.getColumnIndex(_cursor, "orgId");
        final int _cursorIndexOfModuleID = CursorUtil.getColumnIndex(_cursor, "moduleID");
        final int _cursorIndexOfModuleName = CursorUtil.getColumnIndex(_cursor, "moduleName");
        final int _cursorIndexOfResponse = CursorUtil.getColumnIndex(_cursor, "response");
        final List<BaseModule> _result = new ArrayList<BaseModule>(_cursor.getCount());
        while (_cursor.moveToNext()) {
          final BaseModule _item;
          final int _tmpModuleDataID;
          // A column absent from the query gets a default: 0 for the int fields and null for the
          // strings. A query selecting only moduleDataID 7 yields BaseModule(7, 0, 0, null, null).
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
        // Reached only after every row is mapped; if the loop throws, the transaction stays
        // unmarked.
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
   * Uses the same column-tolerant mapping as getModuleData, but into CrossRef and with no
   * transaction. A missing viewTypeName becomes null, and a missing moduleDataID or rowid becomes
   * 0.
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
   * Returns one CrossRef20 per row, in cursor order, or an empty list when nothing matches.
   */
  @Override
  protected List<CrossRef20> doFindAllValid(SupportSQLiteQuery query) {
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, query, false, null);
    try {
      final List<CrossRef20> _result = new ArrayList<CrossRef20>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final CrossRef20 _item;
        _item = __entityCursorConverter_comCyvalixMobileCyvalixCoreDbModelModelSetsCrossRef20(_cursor);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
    }
  }

  /**
   * Converts only the first row: any further rows are ignored, and an empty result gives null.
   */
  @Override
  protected CrossRef20 doFindTop(SupportSQLiteQuery query) {
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, query, false, null);
    try {
      final CrossRef20 _result;
      if(_cursor.moveToFirst()) {
        _result = __entityCursorConverter_comCyvalixMobileCyvalixCoreDbModelModelSetsCrossRef20(_cursor);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
    }
  }

  /**
   * Behaves like doFindTop: it converts the first row and returns null when there is none.
   */
  @Override
  protected CrossRef20 doFind(SupportSQLiteQuery query) {
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, query, false, null);
    try {
      final CrossRef20 _result;
      if(_cursor.moveToFirst()) {
        _result = __entityCursorConverter_comCyvalixMobileCyvalixCoreDbModelModelSetsCrossRef20(_cursor);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
    }
  }

  /**
   * Runs the caller's query as a read and returns the first column of the first row as an int, or
   * 0 when no row comes back. A query whose single row holds 4 returns 4.
   */
  @Override
  protected int doDeleteAll(SupportSQLiteQuery query) {
    __db.assertNotSuspendingTransaction();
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
   * Creates a CrossRef20 with the no-argument constructor and sets only the columns the cursor
   * has, so an absent column keeps the constructor's value. Cursor.getColumnIndex returns -1 for a
   * name it does not have.
   */
  private CrossRef20 __entityCursorConverter_comCyvalixMobileCyvalixCoreDbModelModelSetsCrossRef20(
      Cursor cursor) {
    final CrossRef20 entity = new CrossRef20();
    final int indexViewTypeName = cursor.getColumnIndex("viewTypeName");
    final int indexModuleDataID = cursor.getColumnIndex("moduleDataID");
    final int indexRowid = cursor.getColumnIndex("rowid");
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
