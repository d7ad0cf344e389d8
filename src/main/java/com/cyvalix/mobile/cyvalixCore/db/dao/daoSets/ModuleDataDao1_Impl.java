/*
 * Stores and reads Module1 rows through Room, using a database handle held for the object's
 * lifetime. The constructor prepares a replace-on-conflict insert, an abort-on-conflict insert and
 * a delete matched on moduleDataID, and the write methods choose among them. Query methods execute
 * a caller-supplied SupportSQLiteQuery and convert cursor rows into BaseModule, CrossRef or
 * Module1 values, using defaults for columns the query leaves out. Synchronous calls manage their
 * own transaction, while upsert runs on Room's coroutine transaction executor.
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
import com.cyvalix.mobile.cyvalixCore.db.model.modelSets.Module1;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.coroutines.Continuation;

/**
 * Room DAO implementation for the Module1 table; blocking methods assert they are not called from
 * within a suspending transaction.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class ModuleDataDao1_Impl extends ModuleDataDao1 {
  // Shared by every adapter and query, so all work here runs against one database and its
  // per-thread transaction.
  private final RoomDatabase __db;

  // INSERT OR REPLACE adapter backing the bulk inserts and upsert; an existing conflicting row is
  // replaced.
  private final EntityInsertionAdapter<Module1> __insertionAdapterOfModule1;

  // INSERT OR ABORT adapter used by insert alone; a conflict raises an exception.
  private final EntityInsertionAdapter<Module1> __insertionAdapterOfModule11;

  // Delete adapter that matches on moduleDataID only.
  private final EntityDeletionOrUpdateAdapter<Module1> __deletionAdapterOfModule1;

  // Adapters are created once here and reuse their compiled statements on later calls.
  public ModuleDataDao1_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfModule1 = new EntityInsertionAdapter<Module1>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `Module1` (`moduleDataID`,`orgId`,`moduleID`,`moduleName`,`response`) VALUES (?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Module1 value) {
        // Placeholders are numbered from 1 in the same order as the column list of the query.
        stmt.bindLong(1, value.getModuleDataID());
        stmt.bindLong(2, value.getOrgId());
        stmt.bindLong(3, value.getModuleID());
        // Null strings need bindNull because Android's bindString rejects null.
        if (value.getModuleName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getModuleName());
        }
        if (value.getResponse() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getResponse());
        }
      }
    };
    this.__insertionAdapterOfModule11 = new EntityInsertionAdapter<Module1>(__db) {
      @Override
      public String createQuery() {
        // With ABORT the failing statement throws, setTransactionSuccessful is skipped, and the
        // surrounding transaction is rolled back.
        return "INSERT OR ABORT INTO `Module1` (`moduleDataID`,`orgId`,`moduleID`,`moduleName`,`response`) VALUES (?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Module1 value) {
        stmt.bindLong(1, value.getModuleDataID());
        stmt.bindLong(2, value.getOrgId());
        stmt.bindLong(3, value.getModuleID());
        if (value.getModuleName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getModuleName());
        }
        if (value.getResponse() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getResponse());
        }
      }
    };
    this.__deletionAdapterOfModule1 = new EntityDeletionOrUpdateAdapter<Module1>(__db) {
      @Override
      public String createQuery() {
        // The placeholder receives the entity's moduleDataID from the bind method below.
        return "DELETE FROM `Module1` WHERE `moduleDataID` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Module1 value) {
        stmt.bindLong(1, value.getModuleDataID());
      }
    };
  }

  // Writes all list elements in one transaction; the returned array holds a row id for each
  // element, in the same order.
  @Override
  public Long[] insertAllList(List<? extends Module1> posts) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      Long[] _result = __insertionAdapterOfModule1.insertAndReturnIdsArrayBox(posts);
      // Reached only if every insert succeeded; any exception leaves the transaction unmarked so
      // none of the rows persist.
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // Array form of insertAllList; conflicts replace rows and ids come back per argument.
  @Override
  public Long[] insertAll(Module1... posts) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      Long[] _result = __insertionAdapterOfModule1.insertAndReturnIdsArrayBox(posts);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // Single-row insert returning its row id, failing rather than replacing on a constraint
  // conflict.
  @Override
  public long insert(Module1 post) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      long _result = __insertionAdapterOfModule11.insertAndReturnId(post);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // Runs the replacing insert off the caller's thread via CoroutinesRoom.execute and delivers the
  // row id through arg1; the Object result may be the suspension marker.
  @Override
  public Object upsert(final Module1 post, Continuation<? super Long> arg1) {
    // Passing true routes the work to the transaction dispatcher, where beginTransaction is
    // allowed.
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        __db.beginTransaction();
        try {
          long _result = __insertionAdapterOfModule1.insertAndReturnId(post);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, arg1);
  }

  // Deletes the row or rows matching the entity's moduleDataID; the count removed is not returned.
  @Override
  public void delete(Module1 post) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfModule1.handle(post);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Converts each row of the given query into a BaseModule; absent columns default to 0 or null,
  // e.g. selecting only orgId and response gives BaseModule(0, org, 0, null, response).
  @Override
  public List<BaseModule> getModuleData(SupportSQLiteQuery query) {
    __db.assertNotSuspendingTransaction();
    // A transaction keeps the whole read consistent while the cursor is walked.
    __db.beginTransaction();
    try {
      Cursor _cursor = DBUtil.query(__db, query, false, null);
      try {
        int _cursorIndexOfModuleDataID = CursorUtil.getColumnIndex(_cursor, "moduleDataID");
        int _cursorIndexOfOrgId = CursorUtil.getColumnIndex(_cursor, "orgId");
        int _cursorIndexOfModuleID = CursorUtil.getColumnIndex(_cursor, "moduleID");
        int _cursorIndexOfModuleName = CursorUtil.getColumnIndex(_cursor, "moduleName");
        int _cursorIndexOfResponse = CursorUtil.getColumnIndex(_cursor, "response");
        // Initial capacity equals the row count, so appending never resizes the list.
        List<BaseModule> _result = new ArrayList<BaseModule>(_cursor.getCount());
        while(_cursor.moveToNext()) {
          final BaseModule _item;
          final int _tmpModuleDataID;
          // -1 signals the query did not select this column at all.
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
        // Marked successful after the last row; the cursor closes in the inner finally before
        // endTransaction runs.
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        _cursor.close();
      }
    } finally {
      __db.endTransaction();
    }
  }

  // Builds CrossRef values from viewTypeName, moduleDataID and rowid, defaulting absent columns,
  // and reads outside any explicit transaction.
  @Override
  protected List<CrossRef> crossRef(SupportSQLiteQuery query) {
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, query, false, null);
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
        // Order of arguments follows the CrossRef constructor: name, data id, rowid.
        _item = new CrossRef(_tmpViewTypeName,_tmpModuleDataID,_tmpRowid);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
    }
  }

  // One Module1 per result row; the filtering that makes them valid lives in the caller's query.
  @Override
  protected List<Module1> doFindAllValid(SupportSQLiteQuery _sup) {
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _sup, false, null);
    try {
      final List<Module1> _result = new ArrayList<Module1>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Module1 _item;
        // Column lookup is repeated for every row inside the converter.
        _item = __entityCursorConverter_comCyvalixMobileCyvalixCoreDbModelModelSetsModule1(_cursor);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
    }
  }

  // First row as a Module1, or null for an empty result; limit and sort order belong to the query.
  @Override
  protected Module1 doFindTop(SupportSQLiteQuery _sup) {
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _sup, false, null);
    try {
      final Module1 _result;
      if(_cursor.moveToFirst()) {
        _result = __entityCursorConverter_comCyvalixMobileCyvalixCoreDbModelModelSetsModule1(_cursor);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
    }
  }

  // Behaves exactly like doFindTop: the first row wins and any further rows are ignored.
  @Override
  protected Module1 doFind(SupportSQLiteQuery _sup) {
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _sup, false, null);
    try {
      final Module1 _result;
      if(_cursor.moveToFirst()) {
        _result = __entityCursorConverter_comCyvalixMobileCyvalixCoreDbModelModelSetsModule1(_cursor);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
    }
  }

  // Reads an int from column 0 of the first row, e.g. a first column of 5 returns 5; an empty
  // result returns 0.
  @Override
  protected int doDeleteAll(SupportSQLiteQuery _sup) {
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _sup, false, null);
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

  // Converts the cursor's current row into a new Module1 without advancing it; fields whose column
  // is missing keep the Module1 constructor's defaults.
  private Module1 __entityCursorConverter_comCyvalixMobileCyvalixCoreDbModelModelSetsModule1(
      final Cursor cursor) {
    final Module1 entity;
    final int cursorIndexOfModuleDataID = cursor.getColumnIndex("moduleDataID");
    final int cursorIndexOfOrgId = cursor.getColumnIndex("orgId");
    final int cursorIndexOfModuleID = cursor.getColumnIndex("moduleID");
    final int cursorIndexOfModuleName = cursor.getColumnIndex("moduleName");
    final int cursorIndexOfResponse = cursor.getColumnIndex("response");
    entity = new Module1();
    // Guarded setters let queries that select only some columns convert without throwing.
    if (cursorIndexOfModuleDataID != -1) {
      entity.setModuleDataID(cursor.getInt(cursorIndexOfModuleDataID));
    }
    if (cursorIndexOfOrgId != -1) {
      entity.setOrgId(cursor.getInt(cursorIndexOfOrgId));
    }
    if (cursorIndexOfModuleID != -1) {
      entity.setModuleID(cursor.getInt(cursorIndexOfModuleID));
    }
    if (cursorIndexOfModuleName != -1) {
      entity.setModuleName(cursor.getString(cursorIndexOfModuleName));
    }
    if (cursorIndexOfResponse != -1) {
      entity.setResponse(cursor.getString(cursorIndexOfResponse));
    }
    return entity;
  }
}
