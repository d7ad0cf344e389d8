/*
 * Implements the Room data access object for the Module14 table on one RoomDatabase. The
 * constructor builds three adapters: a replace-on-conflict insert for insertAllList, insertAll and
 * upsert, an abort-on-conflict insert used only by insert, and a delete matched on moduleDataID.
 * Each read takes a SupportSQLiteQuery from the caller, iterates the cursor and produces
 * BaseModule, CrossRef or Module14 objects, closing the cursor in a finally block. Every blocking
 * method asserts that no suspending transaction is open before it touches the database.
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
import com.cyvalix.mobile.cyvalixCore.db.model.modelSets.Module14;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.coroutines.Continuation;

public final class ModuleDataDao14_Impl extends ModuleDataDao14 {
  /**
   * The one database that all adapters, queries and transactions in this class use.
   */
  private final RoomDatabase __db;

  /**
   * Insert that replaces an existing row on a uniqueness clash instead of failing. Backs
   * insertAllList, insertAll and upsert.
   */
  private final EntityInsertionAdapter<Module14> __insertionAdapterOfModule14;

  /**
   * Binds the columns the same way as the adapter above, but a conflict aborts the statement and
   * throws. Only insert uses it.
   */
  private final EntityInsertionAdapter<Module14> __insertionAdapterOfModule14_1;

  /**
   * Deletes by moduleDataID alone; no other field of the passed entity affects which row goes.
   */
  private final EntityDeletionOrUpdateAdapter<Module14> __deletionAdapterOfModule14;

  public ModuleDataDao14_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfModule14 = new EntityInsertionAdapter<Module14>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `Module14` (`moduleDataID`,`orgId`,`moduleID`,`moduleName`,`response`) VALUES (?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, Module14 value) {
        // Parameters 1 to 5 match the column order in the INSERT text; the int fields are bound as
        // longs.
        statement.bindLong(1, value.getModuleDataID());
        statement.bindLong(2, value.getOrgId());
        statement.bindLong(3, value.getModuleID());
        // A null name or response must be bound with bindNull, which stores SQL NULL.
        if (value.getModuleName() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, value.getModuleName());
        }
        if (value.getResponse() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, value.getResponse());
        }
      }
    };
    this.__insertionAdapterOfModule14_1 = new EntityInsertionAdapter<Module14>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR ABORT INTO `Module14` (`moduleDataID`,`orgId`,`moduleID`,`moduleName`,`response`) VALUES (?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, Module14 value) {
        statement.bindLong(1, value.getModuleDataID());
        statement.bindLong(2, value.getOrgId());
        statement.bindLong(3, value.getModuleID());
        if (value.getModuleName() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, value.getModuleName());
        }
        if (value.getResponse() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, value.getResponse());
        }
      }
    };
    this.__deletionAdapterOfModule14 = new EntityDeletionOrUpdateAdapter<Module14>(__db) {
      @Override
      public String createQuery() {
        // Only one parameter exists, so the bind below sets moduleDataID and nothing else.
        return "DELETE FROM `Module14` WHERE `moduleDataID` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, Module14 value) {
        statement.bindLong(1, value.getModuleDataID());
      }
    };
  }

  @Override
  public Long[] insertAllList(List<? extends Module14> modules) {
    // Rejects the call if a coroutine-based transaction is active on this thread, since this
    // method blocks.
    __db.assertNotSuspendingTransaction();
    // All rows share one transaction. Any exception skips setTransactionSuccessful, so
    // endTransaction rolls back every row inserted so far.
    __db.beginTransaction();
    try {
      // Returns one boxed row id per module, in list order: two modules give a Long[2]. An empty
      // list commits an empty transaction and returns an empty array.
      Long[] _result = __insertionAdapterOfModule14.insertAndReturnIdsArrayBox(modules);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Long[] insertAll(Module14... modules) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Varargs form of insertAllList on the same replace-on-conflict adapter; no arguments gives
      // an empty array.
      Long[] _result = __insertionAdapterOfModule14.insertAndReturnIdsArrayBox(modules);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public long insert(Module14 module) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Uses the abort-on-conflict adapter, so a clash throws. The transaction is then left
      // unmarked and is rolled back, and nothing is written.
      long _result = __insertionAdapterOfModule14_1.insertAndReturnId(module);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Object upsert(final Module14 module, Continuation<? super Long> continuation) {
    // Suspending variant: CoroutinesRoom.execute runs the callable in a transaction context (the
    // true flag) and returns the row id through the continuation. The Object return is the result
    // or the suspension marker.
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        // This explicit transaction nests inside the one requested from execute.
        __db.beginTransaction();
        try {
          // Replace-on-conflict, matching insertAll rather than insert, so a conflicting row is
          // overwritten instead of raising an error.
          long _result = __insertionAdapterOfModule14.insertAndReturnId(module);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public void delete(Module14 module) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Binds moduleDataID and runs the DELETE. When no row matches, nothing is removed and no
      // exception is raised.
      __deletionAdapterOfModule14.handle(module);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<BaseModule> getModuleData(SupportSQLiteQuery query) {
    __db.assertNotSuspendingTransaction();
    // The mapping runs inside a transaction, giving the query one consistent view of the database.
    // The transaction commits only after every row is built.
    __db.beginTransaction();
    try {
      // The caller's query picks the rows and columns. With false the cursor is not copied, so
      // this method owns it and closes it.
      final Cursor _cursor = DBUtil.query(__db, query, false, null);
      try {
        // Each index is -1 when that column is absent from the result; the loop turns those into
        // defaults.
        final int _cursorIndexOfModuleDataID = CursorUtil.getColumnIndex(_cursor, "moduleDataID");
        final int _cursorIndexOfOrgId = CursorUtil.getColumnIndex(_cursor, "orgId");
        final int _cursorIndexOfModuleID = CursorUtil.getColumnIndex(_cursor, "moduleID");
        final int _cursorIndexOfModuleName = CursorUtil.getColumnIndex(_cursor, "moduleName");
        final int _cursorIndexOfResponse = CursorUtil.getColumnIndex(_cursor, "response");
        // Sized from the row count up front so the list never grows while filling.
        final List<BaseModule> _result = new ArrayList<BaseModule>(_cursor.getCount());
        while (_cursor.moveToNext()) {
          final BaseModule _item;
          final int _tmpModuleDataID;
          // Absent int columns become 0 and absent strings null. For example, selecting just
          // moduleDataID and response gives orgId 0, moduleID 0 and moduleName null.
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
          // Rows are returned as BaseModule, not Module14, so this method hands out the shared
          // model type.
          _item = new BaseModule(_tmpModuleDataID,_tmpOrgId,_tmpModuleID,_tmpModuleName,_tmpResponse);
          _result.add(_item);
        }
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        // Closed before the outer finally ends the transaction, on both success and failure.
        _cursor.close();
      }
    } finally {
      __db.endTransaction();
    }
  }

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

  @Override
  protected List<Module14> doFindAllValid(SupportSQLiteQuery query) {
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, query, false, null);
    try {
      final List<Module14> _result = new ArrayList<Module14>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final Module14 _item;
        // The converter builds a Module14 from the current row through its setters.
        _item = __entityCursorConverter_comCyvalixMobileCyvalixCoreDbModelModelSetsModule14(_cursor);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
    }
  }

  @Override
  protected Module14 doFindTop(SupportSQLiteQuery query) {
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, query, false, null);
    try {
      final Module14 _result;
      // Reads only the first row. Extra rows are ignored, and an empty cursor gives null.
      if (_cursor.moveToFirst()) {
        _result = __entityCursorConverter_comCyvalixMobileCyvalixCoreDbModelModelSetsModule14(_cursor);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
    }
  }

  @Override
  protected Module14 doFind(SupportSQLiteQuery query) {
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, query, false, null);
    try {
      final Module14 _result;
      // Same logic as doFindTop: the first row converted, or null if there are no rows.
      if (_cursor.moveToFirst()) {
        _result = __entityCursorConverter_comCyvalixMobileCyvalixCoreDbModelModelSetsModule14(_cursor);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
    }
  }

  @Override
  protected int doDeleteAll(SupportSQLiteQuery query) {
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, query, false, null);
    try {
      final int _result;
      // Returns the int in the first column of the first row, whatever the caller's query puts
      // there. No rows gives 0.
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
   * Reads the row the cursor is currently on, so it must already be positioned. Column indices are
   * looked up again on each call, which means once per row in doFindAllValid.
   */
  private Module14 __entityCursorConverter_comCyvalixMobileCyvalixCoreDbModelModelSetsModule14(
      Cursor cursor) {
    final int _cursorIndexOfModuleDataID = cursor.getColumnIndex("moduleDataID");
    final int _cursorIndexOfOrgId = cursor.getColumnIndex("orgId");
    final int _cursorIndexOfModuleID = cursor.getColumnIndex("moduleID");
    final int _cursorIndexOfModuleName = cursor.getColumnIndex("moduleName");
    final int _cursorIndexOfResponse = cursor.getColumnIndex("response");
    // Columns missing from the query leave their fields unset, at whatever Module14's no-argument
    // constructor assigns.
    final Module14 _item = new Module14();
    if (_cursorIndexOfModuleDataID != -1) {
      _item.setModuleDataID(cursor.getInt(_cursorIndexOfModuleDataID));
    }
    if (_cursorIndexOfOrgId != -1) {
      _item.setOrgId(cursor.getInt(_cursorIndexOfOrgId));
    }
    if (_cursorIndexOfModuleID != -1) {
      _item.setModuleID(cursor.getInt(_cursorIndexOfModuleID));
    }
    if (_cursorIndexOfModuleName != -1) {
      _item.setModuleName(cursor.getString(_cursorIndexOfModuleName));
    }
    if (_cursorIndexOfResponse != -1) {
      _item.setResponse(cursor.getString(_cursorIndexOfResponse));
    }
    return _item;
  }
}
