/*
 * Stores and reads CrossRef6 link rows, each pairing a viewTypeName with a moduleDataID and a
 * rowid, through the RoomDatabase passed in. Writes go through three statement adapters built once
 * in the constructor: a replacing insert for the bulk and coroutine methods, an aborting insert
 * for single inserts, and a delete keyed on viewTypeName plus moduleDataID. Reads accept a
 * SupportSQLiteQuery built by the caller and map each row by column name, so the caller chooses
 * the table and columns. The blocking methods assert they are not inside a suspending transaction,
 * and every cursor is closed in a finally block.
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
import com.cyvalix.mobile.cyvalixCore.db.model.modelSets.CrossRef6;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.coroutines.Continuation;

@SuppressWarnings({"unchecked", "deprecation"})
public final class CrossRefDao6_Impl extends CrossRefDao6 {
  private final RoomDatabase __db;

  // The write path for insertAllList, insertAll and upsert; OR REPLACE removes any row that breaks
  // a unique constraint and writes the new values, so repeated keys overwrite instead of throwing.
  private final EntityInsertionAdapter<CrossRef6> __insertionAdapterOfCrossRef6;

  // Reached only from insert; OR ABORT makes a constraint conflict fail that statement with an
  // exception rather than touch the existing row.
  private final EntityInsertionAdapter<CrossRef6> __insertionAdapterOfCrossRef6_1;

  // Serves delete; only viewTypeName and moduleDataID pick the rows, and the entity's rowid is
  // ignored.
  private final EntityDeletionOrUpdateAdapter<CrossRef6> __deletionAdapterOfCrossRef6;

  public CrossRefDao6_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfCrossRef6 = new EntityInsertionAdapter<CrossRef6>(__db) {
      @Override
      public String createQuery() {
        // The column list sets the bind slots used below: viewTypeName at 1, moduleDataID at 2,
        // rowid at 3.
        return "INSERT OR REPLACE INTO `CrossRef6` (`viewTypeName`,`moduleDataID`,`rowid`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CrossRef6 value) {
        // viewTypeName may be null and then goes in as SQL NULL; the two int fields are widened
        // and bound as longs.
        if (value.getViewTypeName() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getViewTypeName());
        }
        stmt.bindLong(2, value.getModuleDataID());
        stmt.bindLong(3, value.getRowid());
      }
    };
    this.__insertionAdapterOfCrossRef6_1 = new EntityInsertionAdapter<CrossRef6>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR ABORT INTO `CrossRef6` (`viewTypeName`,`moduleDataID`,`rowid`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CrossRef6 value) {
        if (value.getViewTypeName() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getViewTypeName());
        }
        stmt.bindLong(2, value.getModuleDataID());
        stmt.bindLong(3, value.getRowid());
      }
    };
    this.__deletionAdapterOfCrossRef6 = new EntityDeletionOrUpdateAdapter<CrossRef6>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `CrossRef6` WHERE `viewTypeName` = ? AND `moduleDataID` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CrossRef6 value) {
        // Binding a null viewTypeName yields `= NULL` in the WHERE clause, which is never true in
        // SQL, so such an entity removes nothing.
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
  public Long[] insertAllList(List<? extends CrossRef6> obj) {
    // Rejects the call before any work if the current thread is running a suspending transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // All elements are written in list order within one transaction, giving one boxed id per
      // element in that order, e.g. four ids for four entities; if any insert throws, the success
      // flag is never set and endTransaction undoes every row.
      Long[] _result = __insertionAdapterOfCrossRef6.insertAndReturnIdsArrayBox(obj);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Long[] insertAll(CrossRef6... obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The varargs entry point, with the same replacing insert and all-or-nothing transaction as
      // insertAllList.
      Long[] _result = __insertionAdapterOfCrossRef6.insertAndReturnIdsArrayBox(obj);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public long insert(CrossRef6 obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Gives the new row id; on a constraint conflict the exception escapes the try and the
      // transaction ends without being marked successful.
      long _result = __insertionAdapterOfCrossRef6_1.insertAndReturnId(obj);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Object upsert(final CrossRef6 obj, Continuation<? super Long> continuation) {
    // Hands the callable to Room's coroutine helper with inTransaction true, so the write runs
    // away from the caller's thread and the id reaches the continuation; the Object return follows
    // Kotlin's suspend-function convention.
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        __db.beginTransaction();
        try {
          // Uses the replacing adapter, so a conflicting row is overwritten and the returned id
          // belongs to the newly written row.
          long _result = __insertionAdapterOfCrossRef6.insertAndReturnId(obj);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public void delete(CrossRef6 obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfCrossRef6.handle(obj);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<BaseModule> getModuleData(SupportSQLiteQuery query) {
    __db.assertNotSuspendingTransaction();
    Cursor _cursor = null;
    // The transaction is opened before the query and marked successful only after the last row is
    // read, keeping the query and all reads within one transaction.
    __db.beginTransaction();
    try {
      _cursor = DBUtil.query(__db, query, false, null);
      // A column absent from the result gives index -1, and the loop substitutes 0 for ints and
      // null for strings; a result holding only moduleDataID 12 yields BaseModule(12, 0, 0, null,
      // null).
      final int _cursorIndexOfModuleDataID = CursorUtil.getColumnIndex(_cursor, "moduleDataID");
      final int _cursorIndexOfOrgId = CursorUtil.getColumnIndex(_cursor, "orgId");
      final int _cursorIndexOfModuleID = CursorUtil.getColumnIndex(_cursor, "moduleID");
      final int _cursorIndexOfModuleName = CursorUtil.getColumnIndex(_cursor, "moduleName");
      final int _cursorIndexOfResponse = CursorUtil.getColumnIndex(_cursor, "response");
      final List<BaseModule> _result = new ArrayList<BaseModule>(_cursor.getCount());
      while(_cursor.moveToNext()) {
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
      if (_cursor != null) {
        _cursor.close();
      }
      __db.endTransaction();
    }
  }

  @Override
  protected List<CrossRef> crossRef(SupportSQLiteQuery query) {
    __db.assertNotSuspendingTransaction();
    Cursor _cursor = null;
    _cursor = DBUtil.query(__db, query, false, null);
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
      if (_cursor != null) {
        _cursor.close();
      }
    }
  }

  @Override
  protected List<CrossRef6> doFindAllValid(SupportSQLiteQuery query) {
    __db.assertNotSuspendingTransaction();
    Cursor _cursor = null;
    _cursor = DBUtil.query(__db, query, false, null);
    try {
      final List<CrossRef6> _result = new ArrayList<CrossRef6>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final CrossRef6 _item;
        _item = __entityCursorConverter_comCyvalixMobileCyvalixCoreDbModelModelSetsCrossRef6(_cursor);
        _result.add(_item);
      }
      return _result;
    } finally {
      if (_cursor != null) {
        _cursor.close();
      }
    }
  }

  @Override
  protected CrossRef6 doFindTop(SupportSQLiteQuery query) {
    __db.assertNotSuspendingTransaction();
    Cursor _cursor = null;
    _cursor = DBUtil.query(__db, query, false, null);
    try {
      final CrossRef6 _result;
      if(_cursor.moveToFirst()) {
        _result = __entityCursorConverter_comCyvalixMobileCyvalixCoreDbModelModelSetsCrossRef6(_cursor);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      if (_cursor != null) {
        _cursor.close();
      }
    }
  }

  @Override
  protected CrossRef6 doFind(SupportSQLiteQuery query) {
    __db.assertNotSuspendingTransaction();
    Cursor _cursor = null;
    _cursor = DBUtil.query(__db, query, false, null);
    try {
      final CrossRef6 _result;
      if(_cursor.moveToFirst()) {
        _result = __entityCursorConverter_comCyvalixMobileCyvalixCoreDbModelModelSetsCrossRef6(_cursor);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      if (_cursor != null) {
        _cursor.close();
      }
    }
  }

  @Override
  protected int doDeleteAll(SupportSQLiteQuery query) {
    __db.assertNotSuspendingTransaction();
    Cursor _cursor = null;
    _cursor = DBUtil.query(__db, query, false, null);
    try {
      final int _result;
      if(_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      if (_cursor != null) {
        _cursor.close();
      }
    }
  }

  // Starts from a CrossRef6 made by the no-arg constructor and sets only fields whose columns are
  // present, so an absent column keeps the constructor's value. The column indexes are looked up
  // again for each row converted.
  private CrossRef6 __entityCursorConverter_comCyvalixMobileCyvalixCoreDbModelModelSetsCrossRef6(
      Cursor cursor) {
    final int _cursorIndexOfViewTypeName = cursor.getColumnIndex("viewTypeName");
    final int _cursorIndexOfModuleDataID = cursor.getColumnIndex("moduleDataID");
    final int _cursorIndexOfRowid = cursor.getColumnIndex("rowid");
    final CrossRef6 entity = new CrossRef6();
    final String _tmpViewTypeName;
    if (_cursorIndexOfViewTypeName != -1) {
      _tmpViewTypeName = cursor.getString(_cursorIndexOfViewTypeName);
      entity.setViewTypeName(_tmpViewTypeName);
    }
    final int _tmpModuleDataID;
    if (_cursorIndexOfModuleDataID != -1) {
      _tmpModuleDataID = cursor.getInt(_cursorIndexOfModuleDataID);
      entity.setModuleDataID(_tmpModuleDataID);
    }
    final int _tmpRowid;
    if (_cursorIndexOfRowid != -1) {
      _tmpRowid = cursor.getInt(_cursorIndexOfRowid);
      entity.setRowid(_tmpRowid);
    }
    return entity;
  }
}
