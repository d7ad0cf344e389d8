/*
 * Persists and queries CrossRef23 rows, each made of a viewTypeName, a moduleDataID and a rowid,
 * through the RoomDatabase given to the constructor. Three statement adapters are created once in
 * the constructor. Every insert, upsert and delete method wraps its adapter call in a transaction
 * that is marked successful only after the call returns, so a thrown error leaves nothing written.
 * The read methods execute caller-built SupportSQLiteQuery objects with DBUtil.query and turn each
 * row into a BaseModule, a base CrossRef or a CrossRef23 built by the private mapper. All blocking
 * methods call assertNotSuspendingTransaction first; upsert is the one suspending entry point.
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
import com.cyvalix.mobile.cyvalixCore.db.model.modelSets.CrossRef23;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.coroutines.Continuation;

@SuppressWarnings({"unchecked", "deprecation"})
public final class CrossRefDao23_Impl extends CrossRefDao23 {
  // The single database every adapter, transaction and query in this class works against.
  private final RoomDatabase __db;

  // INSERT OR REPLACE adapter behind insertAllList, insertAll and upsert. A clash on a unique or
  // primary key deletes the old row and writes the new one instead of failing.
  private final EntityInsertionAdapter<CrossRef23> __insertionAdapterOfCrossRef23;

  // INSERT OR ABORT adapter reached only through insert. A key clash raises a constraint error
  // that escapes the method, and the transaction ends without success, which rolls it back.
  private final EntityInsertionAdapter<CrossRef23> __crossRef23InsertionAdapter;

  // Deletes by viewTypeName and moduleDataID only; the rowid plays no part, so all rows sharing
  // that pair go.
  private final EntityDeletionOrUpdateAdapter<CrossRef23> __deletionAdapterOfCrossRef23;

  public CrossRefDao23_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfCrossRef23 = new EntityInsertionAdapter<CrossRef23>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `CrossRef23` (`viewTypeName`,`moduleDataID`,`rowid`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CrossRef23 value) {
        // Bind positions match the column order in the SQL: viewTypeName at 1 (NULL when the
        // getter returns null), moduleDataID at 2, rowid at 3.
        if (value.getViewTypeName() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getViewTypeName());
        }
        stmt.bindLong(2, value.getModuleDataID());
        stmt.bindLong(3, value.getRowid());
      }
    };
    this.__crossRef23InsertionAdapter = new EntityInsertionAdapter<CrossRef23>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR ABORT INTO `CrossRef23` (`viewTypeName`,`moduleDataID`,`rowid`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CrossRef23 value) {
        if (value.getViewTypeName() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getViewTypeName());
        }
        stmt.bindLong(2, value.getModuleDataID());
        stmt.bindLong(3, value.getRowid());
      }
    };
    this.__deletionAdapterOfCrossRef23 = new EntityDeletionOrUpdateAdapter<CrossRef23>(__db) {
      @Override
      public String createQuery() {
        // This statement has just two placeholders, so the bind below sets positions 1 and 2 and
        // skips the rowid.
        return "DELETE FROM `CrossRef23` WHERE `viewTypeName` = ? AND `moduleDataID` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CrossRef23 value) {
        if (value.getViewTypeName() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getViewTypeName());
        }
        stmt.bindLong(2, value.getModuleDataID());
      }
    };
  }

  // Writes all entities of the list in one transaction and returns their row ids in the same
  // order. An empty list returns an empty array, and an exception discards every row this call
  // wrote.
  @Override
  public Long[] insertAllList(List<? extends CrossRef23> ref) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      Long[] _result = __insertionAdapterOfCrossRef23.insertAndReturnIdsArrayBox(ref);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // Same behaviour as insertAllList for a varargs array; for example, three arguments give three
  // ids in argument order.
  @Override
  public Long[] insertAll(CrossRef23... ref) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      Long[] _result = __insertionAdapterOfCrossRef23.insertAndReturnIdsArrayBox(ref);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // Uses the abort adapter rather than the replacing one, so a duplicate key surfaces as an
  // exception here.
  @Override
  public long insert(CrossRef23 ref) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      long _result = __crossRef23InsertionAdapter.insertAndReturnId(ref);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // Suspending, replace-on-conflict insert. The callable runs in a transaction on the executor
  // chosen by CoroutinesRoom.execute, and its row id completes $completion.
  @Override
  public Object upsert(final CrossRef23 obj, Continuation<? super Long> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        __db.beginTransaction();
        try {
          long _result = __insertionAdapterOfCrossRef23.insertAndReturnId(obj);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Deletes the rows matching ref's viewTypeName and moduleDataID. The affected count from handle
  // is not returned, so deleting nothing is not an error.
  @Override
  public void delete(CrossRef23 ref) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfCrossRef23.handle(ref);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Executes the caller's query within a transaction and converts each row into a BaseModule.
  // Column positions are resolved by name, so the select order does not matter.
  @Override
  public List<BaseModule> getModuleData(SupportSQLiteQuery query) {
    __db.assertNotSuspendingTransaction();
    Cursor _cursor = null;
    // The transaction is begun before querying so that the whole cursor read sits inside it. On
    // exit the cursor is closed and only then is the transaction ended.
    __db.beginTransaction();
    try {
      _cursor = DBUtil.query(__db, query, false, null);
      final int _cursorIndexOfModuleDataID = CursorUtil.getColumnIndex(_cursor, "moduleDataID");
      final int _cursorIndexOfOrgId = CursorUtil.getColumnIndex(_cursor, "orgId");
      final int _cursorIndexOfModuleID = CursorUtil.getColumnIndex(_cursor, "moduleID");
      final int _cursorIndexOfModuleName = CursorUtil.getColumnIndex(_cursor, "moduleName");
      final int _cursorIndexOfResponse = CursorUtil.getColumnIndex(_cursor, "response");
      final List<BaseModule> _result = new ArrayList<BaseModule>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final BaseModule _item;
        final int _tmpModuleDataID;
        // An index of -1 means the query did not select that column: ints default to 0 and strings
        // to null. For example, a row with only orgId = 7 and response = "r" becomes BaseModule(0,
        // 7, 0, null, "r").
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
      if(_cursor != null) {
        _cursor.close();
      }
      __db.endTransaction();
    }
  }

  // Reads rows into the base CrossRef type with no transaction. A column the query did not select
  // becomes null for viewTypeName and 0 for moduleDataID or rowid.
  @Override
  protected List<CrossRef> crossRef(SupportSQLiteQuery query) {
    __db.assertNotSuspendingTransaction();
    Cursor _cursor = null;
    try {
      _cursor = DBUtil.query(__db, query, false, null);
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
      if(_cursor != null) {
        _cursor.close();
      }
    }
  }

  // Maps every result row through the private mapper and returns them in cursor order; no rows
  // gives an empty list.
  @Override
  protected List<CrossRef23> doFindAllValid(SupportSQLiteQuery query) {
    __db.assertNotSuspendingTransaction();
    Cursor _cursor = null;
    try {
      _cursor = DBUtil.query(__db, query, false, null);
      final List<CrossRef23> _result = new ArrayList<CrossRef23>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final CrossRef23 _item;
        // Column indexes are looked up again inside the mapper for each row, unlike the loops
        // above, which resolve them once.
        _item = __crossRef23__cursorMapper(_cursor);
        _result.add(_item);
      }
      return _result;
    } finally {
      if(_cursor != null) {
        _cursor.close();
      }
    }
  }

  // Only the first row is mapped; the method returns null if the cursor is empty.
  @Override
  protected CrossRef23 doFindTop(SupportSQLiteQuery query) {
    __db.assertNotSuspendingTransaction();
    Cursor _cursor = null;
    try {
      _cursor = DBUtil.query(__db, query, false, null);
      final CrossRef23 _result;
      if (_cursor.moveToFirst()) {
        _result = __crossRef23__cursorMapper(_cursor);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      if(_cursor != null) {
        _cursor.close();
      }
    }
  }

  // Like doFindTop: the first row becomes the result, an empty cursor gives null, and extra rows
  // are skipped.
  @Override
  protected CrossRef23 doFind(SupportSQLiteQuery query) {
    __db.assertNotSuspendingTransaction();
    Cursor _cursor = null;
    try {
      _cursor = DBUtil.query(__db, query, false, null);
      final CrossRef23 _result;
      if (_cursor.moveToFirst()) {
        _result = __crossRef23__cursorMapper(_cursor);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      if(_cursor != null) {
        _cursor.close();
      }
    }
  }

  // Reads the first column of the first row as an int and returns 0 if there is no row. The number
  // is whatever the supplied query selects there.
  @Override
  protected int doDeleteAll(SupportSQLiteQuery query) {
    __db.assertNotSuspendingTransaction();
    Cursor _cursor = null;
    try {
      _cursor = DBUtil.query(__db, query, false, null);
      final int _result;
      if (_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      if(_cursor != null) {
        _cursor.close();
      }
    }
  }

  // Creates a CrossRef23 through its no-argument constructor and assigns only the fields whose
  // columns exist. Absent columns keep the constructor's values, whereas crossRef substitutes 0 or
  // null.
  private CrossRef23 __crossRef23__cursorMapper(final Cursor cursor) {
    final int _cursorIndexOfViewTypeName = cursor.getColumnIndex("viewTypeName");
    final int _cursorIndexOfModuleDataID = cursor.getColumnIndex("moduleDataID");
    final int _cursorIndexOfRowid = cursor.getColumnIndex("rowid");
    final CrossRef23 _result = new CrossRef23();
    // Looks columns up with Cursor.getColumnIndex itself, not CursorUtil, so matching is on the
    // plain name.
    if (_cursorIndexOfViewTypeName != -1) {
      final String _tmpViewTypeName;
      _tmpViewTypeName = cursor.getString(_cursorIndexOfViewTypeName);
      _result.setViewTypeName(_tmpViewTypeName);
    }
    if (_cursorIndexOfModuleDataID != -1) {
      final int _tmpModuleDataID;
      _tmpModuleDataID = cursor.getInt(_cursorIndexOfModuleDataID);
      _result.setModuleDataID(_tmpModuleDataID);
    }
    if (_cursorIndexOfRowid != -1) {
      final int _tmpRowid;
      _tmpRowid = cursor.getInt(_cursorIndexOfRowid);
      _result.setRowid(_tmpRowid);
    }
    return _result;
  }
}
