/*
 * Stores and reads Module27 rows, converting them to Module27 or BaseModule objects through the
 * database kept in __db. The constructor creates three reusable statement adapters: a replacing
 * insert, an aborting insert, and a delete matched on moduleDataID. Write methods run their
 * adapter inside a transaction that is committed only when setTransactionSuccessful is reached
 * before the finally block. Read methods execute a SupportSQLiteQuery from the caller and fill
 * objects by looking up columns by name, so a missing column leaves a default value rather than
 * failing. Each cursor is closed in a finally block.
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
import com.cyvalix.mobile.cyvalixCore.db.model.modelSets.Module27;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.coroutines.Continuation;

@SuppressWarnings("unchecked")
public final class ModuleDataDao27_Impl extends ModuleDataDao27 {
  /**
   * All queries and transactions below go through this database; this class receives it and never
   * closes it.
   */
  private final RoomDatabase __db;

  /**
   * INSERT OR REPLACE adapter shared by insertAllList, insertAll and upsert; a conflicting row is
   * overwritten rather than rejected.
   */
  private final EntityInsertionAdapter<Module27> __insertionAdapterOfModule27;

  /**
   * INSERT OR ABORT adapter used only by insert; on a constraint conflict the statement throws and
   * the transaction is not committed.
   */
  private final EntityInsertionAdapter<Module27> __insertionAdapterOfModule27_1;

  /**
   * Delete adapter whose WHERE clause uses only moduleDataID, so the entity's other fields are
   * ignored.
   */
  private final EntityDeletionOrUpdateAdapter<Module27> __deletionAdapterOfModule27;

  public ModuleDataDao27_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfModule27 = new EntityInsertionAdapter<Module27>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `Module27` (`moduleDataID`,`orgId`,`moduleID`,`moduleName`,`response`) VALUES (?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Module27 value) {
        // The int ids are bound as longs to placeholders 1 to 3; null name or response strings are
        // bound as SQL NULL, because bindString is only given non-null values.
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
    this.__insertionAdapterOfModule27_1 = new EntityInsertionAdapter<Module27>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR ABORT INTO `Module27` (`moduleDataID`,`orgId`,`moduleID`,`moduleName`,`response`) VALUES (?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Module27 value) {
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
    this.__deletionAdapterOfModule27 = new EntityDeletionOrUpdateAdapter<Module27>(__db) {
      @Override
      public String createQuery() {
        // Example: passing an entity with moduleDataID 12 removes any row holding 12 in that
        // column, whatever its other values.
        return "DELETE FROM `Module27` WHERE `moduleDataID` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Module27 value) {
        stmt.bindLong(1, value.getModuleDataID());
      }
    };
  }

  @Override
  public Long[] insertAllList(List<? extends Module27> records) {
    // Guards against a blocking call from inside a transaction started by a coroutine.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns boxed row IDs, one per record in the list's order; an empty list returns an empty
      // array.
      Long[] _result = __insertionAdapterOfModule27.insertAndReturnIdsArrayBox(records);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      // When an exception prevents setTransactionSuccessful, ending the transaction rolls it back,
      // so a partly inserted batch is undone.
      __db.endTransaction();
    }
  }

  @Override
  public Long[] insertAll(Module27... records) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      Long[] _result = __insertionAdapterOfModule27.insertAndReturnIdsArrayBox(records);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public long insert(Module27 module) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Uses the aborting adapter, unlike insertAll and upsert, so a duplicate clashing with a
      // constraint raises an exception rather than replacing the row.
      long _result = __insertionAdapterOfModule27_1.insertAndReturnId(module);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Object upsert(final Module27 obj, Continuation<? super Long> $completion) {
    // Passes the callable to Room's coroutine support, with true requesting a transaction context;
    // the caller receives the Long through $completion rather than through this return value.
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        __db.beginTransaction();
        try {
          // Uses the replacing adapter: a clash deletes the old row and returns the ID of the row
          // just written.
          long _result = __insertionAdapterOfModule27.insertAndReturnId(obj);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public void delete(Module27 data) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The affected-row count that handle returns is ignored; a row that is not stored causes no
      // error.
      __deletionAdapterOfModule27.handle(data);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<BaseModule> getModuleData(SupportSQLiteQuery query) {
    __db.assertNotSuspendingTransaction();
    // The read runs in a transaction that commits only after every row is copied; an exception
    // ends it without committing.
    __db.beginTransaction();
    try {
      final Cursor _cursor = DBUtil.query(__db, query, false, null);
      try {
        // Each index is -1 when the query result lacks that column, and the loop then falls back
        // to 0 for int fields and null for strings; selecting only orgId and response yields
        // BaseModule(0, orgId, 0, null, response).
        final int _cursorIndexOfModuleDataID = CursorUtil.getColumnIndex(_cursor, "moduleDataID");
        final int _cursorIndexOfOrgId = CursorUtil.getColumnIndex(_cursor, "orgId");
        final int _cursorIndexOfModuleID = CursorUtil.getColumnIndex(_cursor, "moduleID");
        final int _cursorIndexOfModuleName = CursorUtil.getColumnIndex(_cursor, "moduleName");
        final int _cursorIndexOfResponse = CursorUtil.getColumnIndex(_cursor, "response");
        // Sized to the cursor's row count; with no rows the method returns an empty list.
        final List<BaseModule> _result = new ArrayList<BaseModule>(_cursor.getCount());
        while(_cursor.moveToNext()) {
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
          final BaseModule _item = new BaseModule(_tmpModuleDataID,_tmpOrgId,_tmpModuleID,_tmpModuleName,_tmpResponse);
          _result.add(_item);
        }
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        // Runs before the outer finally ends the transaction.
        _cursor.close();
      }
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  protected List<CrossRef> crossRef(SupportSQLiteQuery sql) {
    __db.assertNotSuspendingTransaction();
    // This read is not wrapped in a transaction, unlike getModuleData.
    final Cursor _cursor = DBUtil.query(__db, sql, false, null);
    try {
      // rowid is SQLite's implicit row key when the query selects it; a missing column gives null
      // for viewTypeName and 0 for the ids.
      final int _cursorIndexOfViewTypeName = CursorUtil.getColumnIndex(_cursor, "viewTypeName");
      final int _cursorIndexOfModuleDataID = CursorUtil.getColumnIndex(_cursor, "moduleDataID");
      final int _cursorIndexOfRowid = CursorUtil.getColumnIndex(_cursor, "rowid");
      final List<CrossRef> _result = new ArrayList<CrossRef>(_cursor.getCount());
      while(_cursor.moveToNext()) {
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
        final int _tmpRowID;
        if (_cursorIndexOfRowid == -1) {
          _tmpRowID = 0;
        } else {
          _tmpRowID = _cursor.getInt(_cursorIndexOfRowid);
        }
        final CrossRef _item = new CrossRef(_tmpViewTypeName,_tmpModuleDataID,_tmpRowID);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
    }
  }

  @Override
  protected List<Module27> doFindAllValid(SupportSQLiteQuery sql) {
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, sql, false, null);
    try {
      final List<Module27> _result = new ArrayList<Module27>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        // Every row goes through the converter below, which looks up the column indexes again for
        // each row.
        final Module27 _item = __entityCursorConverter_comCyvalixMobileCyvalixCoreDbModelModelSetsModule27(_cursor);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
    }
  }

  @Override
  protected Module27 doFindTop(SupportSQLiteQuery sql) {
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, sql, false, null);
    try {
      final Module27 _result;
      // Reads only the first row; with no matching row the result is null.
      if(_cursor.moveToFirst()) {
        _result = __entityCursorConverter_comCyvalixMobileCyvalixCoreDbModelModelSetsModule27(_cursor);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
    }
  }

  @Override
  protected Module27 doFind(SupportSQLiteQuery sql) {
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, sql, false, null);
    try {
      final Module27 _result;
      // Behaves exactly like doFindTop: the first row mapped, or null when the result is empty.
      if(_cursor.moveToFirst()) {
        _result = __entityCursorConverter_comCyvalixMobileCyvalixCoreDbModelModelSetsModule27(_cursor);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
    }
  }

  @Override
  protected int doDeleteAll(SupportSQLiteQuery sql) {
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, sql, false, null);
    try {
      final int _result;
      if(_cursor.moveToFirst()) {
        // Takes the first column of the first row as an int, for example 5 when the query yields
        // one row holding 5, or 0 when no row is returned; its meaning is set by the query.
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
   * Starts from a Module27 made by its no-argument constructor and calls a setter only for the
   * columns present; a missing column keeps the constructor's value, unlike the fixed 0 or null
   * that getModuleData uses.
   */
  private Module27 __entityCursorConverter_comCyvalixMobileCyvalixCoreDbModelModelSetsModule27(
      Cursor cursor) {
    final int _cursorIndexOfModuleDataID = cursor.getColumnIndex("moduleDataID");
    final int _cursorIndexOfOrgId = cursor.getColumnIndex("orgId");
    final int _cursorIndexOfModuleID = cursor.getColumnIndex("moduleID");
    final int _cursorIndexOfModuleName = cursor.getColumnIndex("moduleName");
    final int _cursorIndexOfResponse = cursor.getColumnIndex("response");
    final Module27 _entity = new Module27();
    if (_cursorIndexOfModuleDataID != -1) {
      final int _tmpModuleDataID;
      _tmpModuleDataID = cursor.getInt(_cursorIndexOfModuleDataID);
      _entity.setModuleDataID(_tmpModuleDataID);
    }
    if (_cursorIndexOfOrgId != -1) {
      final int _tmpOrgId;
      _tmpOrgId = cursor.getInt(_cursorIndexOfOrgId);
      _entity.setOrgId(_tmpOrgId);
    }
    if (_cursorIndexOfModuleID != -1) {
      final int _tmpModuleID;
      _tmpModuleID = cursor.getInt(_cursorIndexOfModuleID);
      _entity.setModuleID(_tmpModuleID);
    }
    if (_cursorIndexOfModuleName != -1) {
      final String _tmpModuleName;
      _tmpModuleName = cursor.getString(_cursorIndexOfModuleName);
      _entity.setModuleName(_tmpModuleName);
    }
    if (_cursorIndexOfResponse != -1) {
      final String _tmpResponse;
      _tmpResponse = cursor.getString(_cursorIndexOfResponse);
      _entity.setResponse(_tmpResponse);
    }
    return _entity;
  }
}
