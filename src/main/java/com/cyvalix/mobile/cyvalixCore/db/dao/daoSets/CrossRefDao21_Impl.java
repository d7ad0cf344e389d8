/*
 * Stores and reads CrossRef21 rows through Room, each row linking a viewTypeName to a moduleDataID
 * and carrying an explicit rowid. Three adapters, created once in the constructor, serve the
 * writes: INSERT OR REPLACE for the list, varargs and coroutine upsert paths, INSERT OR ABORT for
 * the single insert, and a delete matched on viewTypeName and moduleDataID. Queries come in as
 * SupportSQLiteQuery objects, and their rows are turned into BaseModule, CrossRef or CrossRef21,
 * with missing columns falling back to defaults. Each blocking method checks that it is not inside
 * a suspending transaction, and each cursor is closed in a finally block.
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
import com.cyvalix.mobile.cyvalixCore.db.model.modelSets.CrossRef21;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.coroutines.Continuation;

@SuppressWarnings("unchecked")
public final class CrossRefDao21_Impl extends CrossRefDao21 {
  private final RoomDatabase __db;

  /**
   * Binds the three columns to an INSERT OR REPLACE, so on a constraint conflict the old row is
   * removed and this one is written.
   */
  private final EntityInsertionAdapter<CrossRef21> __insertionAdapterOfCrossRef21;

  /**
   * Binds the same parameters to an INSERT OR ABORT, so a constraint conflict raises an exception
   * instead of replacing the row.
   */
  private final EntityInsertionAdapter<CrossRef21> __insertionAdapterOfCrossRef21_1;

  /**
   * The WHERE clause uses only viewTypeName and moduleDataID, and the entity's rowid is never
   * bound, so every row with that pair is removed.
   */
  private final EntityDeletionOrUpdateAdapter<CrossRef21> __deletionAdapterOfCrossRef21;

  public CrossRefDao21_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfCrossRef21 = new EntityInsertionAdapter<CrossRef21>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `CrossRef21` (`viewTypeName`,`moduleDataID`,`rowid`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CrossRef21 value) {
        // bindString rejects null, so a missing name goes in as SQL NULL.
        if (value.getViewTypeName() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getViewTypeName());
        }
        stmt.bindLong(2, value.getModuleDataID());
        stmt.bindLong(3, value.getRowid());
      }
    };
    this.__insertionAdapterOfCrossRef21_1 = new EntityInsertionAdapter<CrossRef21>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR ABORT INTO `CrossRef21` (`viewTypeName`,`moduleDataID`,`rowid`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CrossRef21 value) {
        if (value.getViewTypeName() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getViewTypeName());
        }
        stmt.bindLong(2, value.getModuleDataID());
        stmt.bindLong(3, value.getRowid());
      }
    };
    this.__deletionAdapterOfCrossRef21 = new EntityDeletionOrUpdateAdapter<CrossRef21>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `CrossRef21` WHERE `viewTypeName` = ? AND `moduleDataID` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CrossRef21 value) {
        // A NULL bound here never satisfies `=` in SQL, so deleting an entity whose name is null
        // removes no rows.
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
   * All of the inserts share one transaction: the ids come back in list order, and an exception
   * part way through rolls back the rows already written.
   */
  @Override
  public Long[] insertAllList(List<? extends CrossRef21> crossRefs) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      Long[] _result = __insertionAdapterOfCrossRef21.insertAndReturnIdsArrayBox(crossRefs);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Same as insertAllList, but for a varargs array; an empty call yields an empty Long array.
   */
  @Override
  public Long[] insertAll(CrossRef21... crossRefs) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      Long[] _result = __insertionAdapterOfCrossRef21.insertAndReturnIdsArrayBox(crossRefs);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Unlike the bulk paths, this uses the ABORT adapter, so a duplicate throws rather than silently
   * replacing; the return value is the inserted row id.
   */
  @Override
  public long insert(CrossRef21 crossRef) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      long _result = __insertionAdapterOfCrossRef21_1.insertAndReturnId(crossRef);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * The boolean passed to CoroutinesRoom.execute requests a transaction, so the callable runs on
   * Room's transaction executor and the continuation receives the row id.
   */
  @Override
  public Object upsert(final CrossRef21 obj, Continuation<? super Long> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        // The write goes through the REPLACE adapter, so an existing conflicting row is swapped
        // out and the returned id belongs to the newly inserted row.
        __db.beginTransaction();
        try {
          long _result = __insertionAdapterOfCrossRef21.insertAndReturnId(obj);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  /**
   * Deletes inside a transaction; the count returned by handle is not used, so a call that matches
   * nothing looks the same as one that matches.
   */
  @Override
  public void delete(CrossRef21 crossRef) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfCrossRef21.handle(crossRef);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Reads a caller query into BaseModule objects within a transaction. The cursor is closed before
   * endTransaction runs.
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
          // Each lookup that returns -1 means the query did not select that column, and the field
          // takes 0 or null. Selecting only moduleName "x" gives BaseModule(0, 0, 0, "x", null).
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
        // The transaction is marked successful only after the loop completes without throwing.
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
   * Maps rows into CrossRef without a transaction, substituting null for a missing viewTypeName
   * and 0 for a missing moduleDataID or rowid.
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
   * Produces a CrossRef21 for each row in cursor order; a query with no matches returns an empty
   * list.
   */
  @Override
  protected List<CrossRef21> doFindAllValid(SupportSQLiteQuery query) {
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, query, false, null);
    try {
      final List<CrossRef21> _result = new ArrayList<CrossRef21>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final CrossRef21 _item;
        _item = __entityCursorConverter_comCyvalixMobileCyvalixCoreDbModelModelSetsCrossRef21(_cursor);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
    }
  }

  /**
   * Only the first row is converted; further rows are ignored, and no rows gives null.
   */
  @Override
  protected CrossRef21 doFindTop(SupportSQLiteQuery query) {
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, query, false, null);
    try {
      final CrossRef21 _result;
      if(_cursor.moveToFirst()) {
        _result = __entityCursorConverter_comCyvalixMobileCyvalixCoreDbModelModelSetsCrossRef21(_cursor);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
    }
  }

  /**
   * Same result as doFindTop: the first row converted, or null.
   */
  @Override
  protected CrossRef21 doFind(SupportSQLiteQuery query) {
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, query, false, null);
    try {
      final CrossRef21 _result;
      if(_cursor.moveToFirst()) {
        _result = __entityCursorConverter_comCyvalixMobileCyvalixCoreDbModelModelSetsCrossRef21(_cursor);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
    }
  }

  /**
   * Reads the first column of the first row as an int and returns 0 for an empty result; a single
   * row containing 2 yields 2.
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
   * Starts from a default-constructed CrossRef21 and assigns only the columns present in the
   * cursor; Cursor.getColumnIndex gives -1 for the absent ones, which leaves those fields at their
   * constructed values.
   */
  private CrossRef21 __entityCursorConverter_comCyvalixMobileCyvalixCoreDbModelModelSetsCrossRef21(
      Cursor cursor) {
    final CrossRef21 entity = new CrossRef21();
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
