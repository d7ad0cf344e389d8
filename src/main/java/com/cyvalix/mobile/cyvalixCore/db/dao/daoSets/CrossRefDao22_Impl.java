/*
 * Stores and reads CrossRef22 rows, each holding a viewTypeName, a moduleDataID and a rowid,
 * through the RoomDatabase passed to the constructor. The constructor builds three statement
 * adapters once. The insert, upsert and delete methods send entities through those adapters inside
 * begin, setTransactionSuccessful and end blocks, so an exception thrown midway rolls the write
 * back. The query methods take a SupportSQLiteQuery built by the caller and run it through
 * DBUtil.query. They then map each cursor row to a BaseModule, to the base CrossRef type, or to
 * CrossRef22 through the private row mapper. Each blocking method first calls
 * assertNotSuspendingTransaction; only upsert suspends.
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
import com.cyvalix.mobile.cyvalixCore.db.model.modelSets.CrossRef22;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.coroutines.Continuation;

@SuppressWarnings({"unchecked", "deprecation"})
public final class CrossRefDao22_Impl extends CrossRefDao22 {
  // Shared by every adapter and method, so all transactions and queries run on this one database.
  private final RoomDatabase __db;

  // Replace-on-conflict inserter shared by insertAllList, insertAll and upsert: a row that clashes
  // on a unique or primary key is removed and the new values are written, so these calls do not
  // fail on duplicates.
  private final EntityInsertionAdapter<CrossRef22> __insertionAdapterOfCrossRef22;

  // Abort-on-conflict inserter used only by insert. A duplicate key makes SQLite raise a
  // constraint error, which propagates out before the transaction is marked successful, so the
  // write is rolled back.
  private final EntityInsertionAdapter<CrossRef22> __crossRef22InsertionAdapter;

  // Matches rows on the viewTypeName and moduleDataID pair alone; rowid is not bound, so every row
  // with that pair is removed whatever its rowid.
  private final EntityDeletionOrUpdateAdapter<CrossRef22> __deletionAdapterOfCrossRef22;

  public CrossRefDao22_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfCrossRef22 = new EntityInsertionAdapter<CrossRef22>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `CrossRef22` (`viewTypeName`,`moduleDataID`,`rowid`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CrossRef22 value) {
        // Parameter indexes follow the column list in the SQL above: 1 is viewTypeName (bound as
        // NULL when absent), 2 is moduleDataID and 3 is rowid.
        if (value.getViewTypeName() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getViewTypeName());
        }
        stmt.bindLong(2, value.getModuleDataID());
        stmt.bindLong(3, value.getRowid());
      }
    };
    this.__crossRef22InsertionAdapter = new EntityInsertionAdapter<CrossRef22>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR ABORT INTO `CrossRef22` (`viewTypeName`,`moduleDataID`,`rowid`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CrossRef22 value) {
        if (value.getViewTypeName() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getViewTypeName());
        }
        stmt.bindLong(2, value.getModuleDataID());
        stmt.bindLong(3, value.getRowid());
      }
    };
    this.__deletionAdapterOfCrossRef22 = new EntityDeletionOrUpdateAdapter<CrossRef22>(__db) {
      @Override
      public String createQuery() {
        // Only two placeholders here, so bind below fills indexes 1 and 2 and never reads the
        // entity's rowid.
        return "DELETE FROM `CrossRef22` WHERE `viewTypeName` = ? AND `moduleDataID` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CrossRef22 value) {
        if (value.getViewTypeName() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getViewTypeName());
        }
        stmt.bindLong(2, value.getModuleDataID());
      }
    };
  }

  // Inserts the whole list in one transaction and returns the new row ids in list order. An empty
  // list gives an empty array, and a failure undoes every row already written in the call.
  @Override
  public Long[] insertAllList(List<? extends CrossRef22> ref) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      Long[] _result = __insertionAdapterOfCrossRef22.insertAndReturnIdsArrayBox(ref);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // Varargs form of insertAllList; for example, insertAll(a, b) yields a two-element array holding
  // the row id of a, then of b.
  @Override
  public Long[] insertAll(CrossRef22... ref) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      Long[] _result = __insertionAdapterOfCrossRef22.insertAndReturnIdsArrayBox(ref);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // Unlike the bulk methods, this uses the abort adapter, so inserting a row whose key already
  // exists throws instead of replacing it.
  @Override
  public long insert(CrossRef22 ref) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      long _result = __crossRef22InsertionAdapter.insertAndReturnId(ref);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // Suspending insert that replaces on conflict. CoroutinesRoom.execute, with inTransaction true,
  // runs the callable off the caller's thread and completes $completion with the row id.
  @Override
  public Object upsert(final CrossRef22 obj, Continuation<? super Long> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        __db.beginTransaction();
        try {
          long _result = __insertionAdapterOfCrossRef22.insertAndReturnId(obj);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Removes the rows that match ref's viewTypeName and moduleDataID. The count returned by handle
  // is dropped, so a call that matches nothing still returns normally.
  @Override
  public void delete(CrossRef22 ref) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfCrossRef22.handle(ref);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Runs a query supplied by the caller inside a transaction and builds one BaseModule per row.
  // Columns are found by name, so the query may select them in any order.
  @Override
  public List<BaseModule> getModuleData(SupportSQLiteQuery query) {
    __db.assertNotSuspendingTransaction();
    Cursor _cursor = null;
    // The transaction opens before the query so that the cursor is read within it. The finally
    // block closes the cursor first, then ends the transaction.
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
        // A column absent from the result has index -1 and yields a default: 0 for the int fields,
        // null for the strings. For example, selecting only moduleDataID = 5 and moduleName = "x"
        // gives BaseModule(5, 0, 0, "x", null).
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

  // Maps rows to the base CrossRef type without opening a transaction. It uses the same -1
  // fallbacks: a missing viewTypeName becomes null, and a missing moduleDataID or rowid becomes 0.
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

  // Returns every row of the query mapped through the private mapper; an empty result gives an
  // empty list, not null.
  @Override
  protected List<CrossRef22> doFindAllValid(SupportSQLiteQuery query) {
    __db.assertNotSuspendingTransaction();
    Cursor _cursor = null;
    try {
      _cursor = DBUtil.query(__db, query, false, null);
      final List<CrossRef22> _result = new ArrayList<CrossRef22>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final CrossRef22 _item;
        // The mapper looks up the column indexes again on every row, whereas getModuleData and
        // crossRef look them up once before the loop.
        _item = __crossRef22__cursorMapper(_cursor);
        _result.add(_item);
      }
      return _result;
    } finally {
      if(_cursor != null) {
        _cursor.close();
      }
    }
  }

  // Maps only the first row and returns null when the query yields no rows.
  @Override
  protected CrossRef22 doFindTop(SupportSQLiteQuery query) {
    __db.assertNotSuspendingTransaction();
    Cursor _cursor = null;
    try {
      _cursor = DBUtil.query(__db, query, false, null);
      final CrossRef22 _result;
      if (_cursor.moveToFirst()) {
        _result = __crossRef22__cursorMapper(_cursor);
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

  // Same first-row mapping as doFindTop, with null on an empty result; any later rows are ignored.
  @Override
  protected CrossRef22 doFind(SupportSQLiteQuery query) {
    __db.assertNotSuspendingTransaction();
    Cursor _cursor = null;
    try {
      _cursor = DBUtil.query(__db, query, false, null);
      final CrossRef22 _result;
      if (_cursor.moveToFirst()) {
        _result = __crossRef22__cursorMapper(_cursor);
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

  // Returns the int in the first column of the first row, or 0 when the cursor has no rows. The
  // value is whatever the query selects in that column.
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

  // Builds a CrossRef22 with its no-argument constructor and sets only the fields whose column is
  // present. A missing column keeps the constructor's value, whereas crossRef forces 0 or null.
  private CrossRef22 __crossRef22__cursorMapper(final Cursor cursor) {
    final int _cursorIndexOfViewTypeName = cursor.getColumnIndex("viewTypeName");
    final int _cursorIndexOfModuleDataID = cursor.getColumnIndex("moduleDataID");
    final int _cursorIndexOfRowid = cursor.getColumnIndex("rowid");
    final CrossRef22 _result = new CrossRef22();
    // Calls Cursor.getColumnIndex directly instead of CursorUtil, so each lookup uses the plain
    // column name.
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
