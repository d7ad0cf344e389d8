/*
 * Stores and reads Module11 entities in the `Module11` table, filling in the abstract insert,
 * delete and query methods of ModuleDataDao11. Writes go through three statement adapters, all
 * built once in the constructor over the shared RoomDatabase. Two of them insert and differ only
 * in conflict policy, REPLACE or ABORT, and the third deletes by moduleDataID. Blocking methods
 * first assert that the caller is not inside a suspending transaction. They then either open a
 * transaction or run a SupportSQLiteQuery from the caller, map the cursor rows into Module11,
 * BaseModule or CrossRef values, and close the cursor in a finally block. upsert is the only
 * suspending method and hands its work to CoroutinesRoom.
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
import com.cyvalix.mobile.cyvalixCore.db.model.modelSets.Module11;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.coroutines.Continuation;

@SuppressWarnings("unchecked")
public final class ModuleDataDao11_Impl extends ModuleDataDao11 {
  /**
   * Shared database handle: each adapter is bound to it, and every method uses it to open a
   * transaction or run a query.
   */
  private final RoomDatabase __db;

  /**
   * Used by insertAll, insertAllList and upsert; with OR REPLACE, a row that conflicts on a unique
   * key is removed and the new row inserted, instead of the statement failing.
   */
  private final EntityInsertionAdapter<Module11> __insertionAdapterOfModule11;

  /**
   * Used only by insert; with OR ABORT, a conflicting row makes the statement throw instead of
   * overwriting.
   */
  private final EntityInsertionAdapter<Module11> __insertionAbortAdapterOfModule11;

  /**
   * Used by delete; it matches rows by moduleDataID alone, so the other fields of the passed
   * entity play no part.
   */
  private final EntityDeletionOrUpdateAdapter<Module11> __deletionAdapterOfModule11;

  public ModuleDataDao11_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfModule11 = new EntityInsertionAdapter<Module11>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `Module11` (`moduleDataID`,`orgId`,`moduleID`,`moduleName`,`response`) VALUES (?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Module11 value) {
        // Placeholders are bound in the column order written in the INSERT text; changing one list
        // without the other would put values into the wrong columns.
        stmt.bindLong(1, value.getModuleDataID());
        stmt.bindLong(2, value.getOrgId());
        stmt.bindLong(3, value.getModuleID());
        // A null string is bound as SQL NULL explicitly, because bindString does not accept null.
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
    this.__insertionAbortAdapterOfModule11 = new EntityInsertionAdapter<Module11>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR ABORT INTO `Module11` (`moduleDataID`,`orgId`,`moduleID`,`moduleName`,`response`) VALUES (?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Module11 value) {
        // Binding is identical to the REPLACE adapter; only the conflict clause in the SQL
        // differs.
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
    this.__deletionAdapterOfModule11 = new EntityDeletionOrUpdateAdapter<Module11>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `Module11` WHERE `moduleDataID` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Module11 value) {
        // Only the key is bound, matching the single placeholder in the DELETE statement.
        stmt.bindLong(1, value.getModuleDataID());
      }
    };
  }

  @Override
  public Long[] insertAllList(final List<? extends Module11> dataModules) {
    // This method blocks and opens its own transaction, so it refuses to run inside a suspending
    // transaction on this thread.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // All rows go in within one transaction, so an exception on any element commits none of
      // them. The array holds one row id per element, e.g. two entities give two ids, and an empty
      // list gives an empty array.
      Long[] _result = __insertionAdapterOfModule11.insertAndReturnIdsArrayBox(dataModules);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Long[] insertAll(final Module11... dataModules) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Same as insertAllList but takes varargs; calling it with no arguments returns an empty
      // array.
      Long[] _result = __insertionAdapterOfModule11.insertAndReturnIdsArrayBox(dataModules);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public long insert(final Module11 dataModule) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns the new row id. On a conflict the ABORT statement throws before
      // setTransactionSuccessful, so endTransaction rolls the transaction back.
      long _result = __insertionAbortAdapterOfModule11.insertAndReturnId(dataModule);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Object upsert(final Module11 dataModule, final Continuation<? super Long> $completion) {
    // With the true flag, CoroutinesRoom runs the callable in a transaction context. The Object
    // returned is either the Long result or the coroutine suspension marker.
    return CoroutinesRoom.execute(__db, true,
        new Callable<Long>() {
          @Override
          public Long call() throws Exception {
            __db.beginTransaction();
            try {
              // Uses the REPLACE adapter, so a conflicting row is overwritten here, while insert
              // would throw.
              Long _result = __insertionAdapterOfModule11.insertAndReturnId(dataModule);
              __db.setTransactionSuccessful();
              return _result;
            } finally {
              __db.endTransaction();
            }
          }
        }, $completion);
  }

  @Override
  public void delete(final Module11 dataModule) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Deletes by moduleDataID; an entity with no matching row changes nothing and raises no
      // error.
      __deletionAdapterOfModule11.handle(dataModule);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<BaseModule> getModuleData(final SupportSQLiteQuery query) {
    __db.assertNotSuspendingTransaction();
    // The read runs inside a transaction, which is marked successful only after every row has been
    // mapped.
    __db.beginTransaction();
    try {
      final Cursor _cursor = DBUtil.query(__db, query, false, null);
      try {
        // Columns are looked up by name once, before the loop. A column the query does not return
        // gives -1, and the loop then uses 0 or null for it instead of failing.
        final int _cursorIndexOfModuleDataID = CursorUtil.getColumnIndex(_cursor, "moduleDataID");
        final int _cursorIndexOfOrgId = CursorUtil.getColumnIndex(_cursor, "orgId");
        final int _cursorIndexOfModuleID = CursorUtil.getColumnIndex(_cursor, "moduleID");
        final int _cursorIndexOfModuleName = CursorUtil.getColumnIndex(_cursor, "moduleName");
        final int _cursorIndexOfResponse = CursorUtil.getColumnIndex(_cursor, "response");
        // The list is sized to the cursor's row count up front.
        final List<BaseModule> _result = new ArrayList<BaseModule>(_cursor.getCount());
        while (_cursor.moveToNext()) {
          final BaseModule _item;
          final int _tmpModuleDataID;
          // For example, a query that selects only moduleName and response yields BaseModule
          // objects whose three ids are 0 and whose strings hold the selected values.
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
        _cursor.close();
      }
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  protected List<CrossRef> crossRef(final SupportSQLiteQuery query) {
    __db.assertNotSuspendingTransaction();
    // Unlike getModuleData, this read runs without an explicit transaction.
    final Cursor _cursor = DBUtil.query(__db, query, false, null);
    try {
      final int _cursorIndexOfViewTypeName = CursorUtil.getColumnIndex(_cursor, "viewTypeName");
      final int _cursorIndexOfModuleDataID = CursorUtil.getColumnIndex(_cursor, "moduleDataID");
      // A column absent from the result maps to null for viewTypeName and to 0 for the two int
      // fields.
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
  protected List<Module11> doFindAllValid(SupportSQLiteQuery query) {
    __db.assertNotSuspendingTransaction();
    // An empty result yields an empty list, never null.
    final Cursor _cursor = DBUtil.query(__db, query, false, null);
    try {
      final List<Module11> _result = new ArrayList<Module11>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final Module11 _item;
        // The converter looks up the column indexes again for every row, not once per query.
        _item = __entityCursorConverterModule11(_cursor);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
    }
  }

  @Override
  protected Module11 doFindTop(SupportSQLiteQuery query) {
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, query, false, null);
    try {
      final Module11 _result;
      // Only the first row is read; any later rows are ignored, and an empty result gives null.
      if(_cursor.moveToFirst()) {
        _result = __entityCursorConverterModule11(_cursor);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
    }
  }

  @Override
  protected Module11 doFind(SupportSQLiteQuery query) {
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, query, false, null);
    try {
      final Module11 _result;
      // Same mapping as doFindTop: the first row as an entity, or null when no row comes back.
      if(_cursor.moveToFirst()) {
        _result = __entityCursorConverterModule11(_cursor);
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
      // Returns the int in column 0 of the first row, e.g. a query whose single row holds 7
      // returns 7; a query that returns no rows gives 0.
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
   * Builds the entity through its no-arg constructor and setters. A column missing from the cursor
   * therefore keeps whatever value the constructor set, rather than the 0 or null that
   * getModuleData uses.
   */
  private Module11 __entityCursorConverterModule11(Cursor cursor) {
    final int _cursorIndexOfModuleDataID = cursor.getColumnIndex("moduleDataID");
    final int _cursorIndexOfOrgId = cursor.getColumnIndex("orgId");
    final int _cursorIndexOfModuleID = cursor.getColumnIndex("moduleID");
    final int _cursorIndexOfModuleName = cursor.getColumnIndex("moduleName");
    final int _cursorIndexOfResponse = cursor.getColumnIndex("response");
    final Module11 _entity = new Module11();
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
