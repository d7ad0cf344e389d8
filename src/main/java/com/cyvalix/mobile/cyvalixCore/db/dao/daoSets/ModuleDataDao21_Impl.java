/*
 * Maps Module21 objects to and from the `Module21` table through one shared RoomDatabase. The
 * constructor builds three statement adapters: a replacing insert, an aborting insert and a delete
 * keyed on moduleDataID. Blocking writes each run in their own transaction and commit only on
 * success. Reads take caller-supplied queries and turn the cursor rows into BaseModule, CrossRef
 * or Module21 objects. Any column the query leaves out falls back to 0 or null, or is simply not
 * set.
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
import com.cyvalix.mobile.cyvalixCore.db.model.modelSets.Module21;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.coroutines.Continuation;

@SuppressWarnings("unchecked")
public final class ModuleDataDao21_Impl extends ModuleDataDao21 {
  /**
   * Database handle shared by the adapters and by every read and write method in this class.
   */
  private final RoomDatabase __db;

  /**
   * "INSERT OR REPLACE" adapter, used by insertAllList, insertAll and upsert. A conflicting
   * moduleDataID replaces the stored row.
   */
  private final EntityInsertionAdapter<Module21> __insertionAdapterOfModule21;

  /**
   * "INSERT OR ABORT" adapter, used only by insert. A conflicting moduleDataID throws instead of
   * overwriting the stored row.
   */
  private final EntityInsertionAdapter<Module21> __insertionAdapterOfModule211;

  /**
   * Delete adapter whose WHERE clause uses only moduleDataID; the other fields of the object are
   * ignored.
   */
  private final EntityDeletionOrUpdateAdapter<Module21> __deletionAdapterOfModule21;

  public ModuleDataDao21_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfModule21 = new EntityInsertionAdapter<Module21>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `Module21` (`moduleDataID`,`orgId`,`moduleID`,`moduleName`,`response`) VALUES (?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Module21 value) {
        // Positions 1 to 5 line up with the column list in createQuery. The ids are primitive
        // ints, so they are always bound as numbers.
        stmt.bindLong(1, value.getModuleDataID());
        stmt.bindLong(2, value.getOrgId());
        stmt.bindLong(3, value.getModuleID());
        // A null moduleName or response is stored as SQL NULL through bindNull.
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
    this.__insertionAdapterOfModule211 = new EntityInsertionAdapter<Module21>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR ABORT INTO `Module21` (`moduleDataID`,`orgId`,`moduleID`,`moduleName`,`response`) VALUES (?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Module21 value) {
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
    this.__deletionAdapterOfModule21 = new EntityDeletionOrUpdateAdapter<Module21>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `Module21` WHERE `moduleDataID` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Module21 value) {
        // Binds the single key parameter of the DELETE statement.
        stmt.bindLong(1, value.getModuleDataID());
      }
    };
  }

  @Override
  public Long[] insertAllList(final List<? extends Module21> value) {
    // Refuses to run this blocking write while a coroutine (suspending) transaction is in
    // progress.
    __db.assertNotSuspendingTransaction();
    // The transaction wraps the whole batch. An exception on any row skips the commit, so
    // endTransaction undoes the earlier rows as well.
    __db.beginTransaction();
    try {
      // Returns one boxed row id for each list element, in order. An empty list produces an empty
      // array.
      Long[] _result = __insertionAdapterOfModule21.insertAndReturnIdsArrayBox(value);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Long[] insertAll(final Module21... values) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Varargs form of insertAllList, with the same all-or-nothing batch behaviour.
      Long[] _result = __insertionAdapterOfModule21.insertAndReturnIdsArrayBox(values);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public long insert(final Module21 item) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns the inserted row id. A duplicate key throws out of this method, and the
      // transaction rolls back because the commit is never reached.
      long _result = __insertionAdapterOfModule211.insertAndReturnId(item);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Object upsert(final Module21 obj, Continuation<? super Long> $completion) {
    // The true flag runs the callable inside a transaction on Room's coroutine executor. The
    // result reaches the caller through $completion once the callable finishes.
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        __db.beginTransaction();
        try {
          // The replacing adapter is used here, so an existing row with the same key is
          // overwritten instead of failing.
          long _result = __insertionAdapterOfModule21.insertAndReturnId(obj);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public void delete(final Module21 item) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Removes the row with the same moduleDataID, or does nothing if there is none.
      __deletionAdapterOfModule21.handle(item);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<BaseModule> getModuleData(final SupportSQLiteQuery query) {
    __db.assertNotSuspendingTransaction();
    // Wraps the read in a transaction, which is committed once all rows have been mapped.
    __db.beginTransaction();
    try {
      final Cursor _cursor = DBUtil.query(__db, query, false, null);
      try {
        // Indexes are looked up once per query. A value of -1 means the column is absent from the
        // caller's SELECT.
        final int _cursorIndexOfModuleDataID = CursorUtil.getColumnIndex(_cursor, "moduleDataID");
        final int _cursorIndexOfOrgId = CursorUtil.getColumnIndex(_cursor, "orgId");
        final int _cursorIndexOfModuleID = CursorUtil.getColumnIndex(_cursor, "moduleID");
        final int _cursorIndexOfModuleName = CursorUtil.getColumnIndex(_cursor, "moduleName");
        final int _cursorIndexOfResponse = CursorUtil.getColumnIndex(_cursor, "response");
        final List<BaseModule> _result = new ArrayList<BaseModule>(_cursor.getCount());
        while(_cursor.moveToNext()) {
          final BaseModule _item;
          final int _tmpModuleDataID;
          // An absent int column defaults to 0. For example, selecting only response gives
          // moduleDataID, orgId and moduleID all equal to 0.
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
          // Results are returned as BaseModule rather than Module21, so the same list type comes
          // back from every table.
          _item = new BaseModule(_tmpModuleDataID,_tmpOrgId,_tmpModuleID,_tmpModuleName,_tmpResponse);
          _result.add(_item);
        }
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        // Closing the cursor here releases it before the outer finally ends the transaction.
        _cursor.close();
      }
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  protected List<CrossRef> crossRef(final SupportSQLiteQuery query) {
    __db.assertNotSuspendingTransaction();
    // Runs without a transaction, unlike getModuleData.
    final Cursor _cursor = DBUtil.query(__db, query, false, null);
    try {
      final int _cursorIndexOfViewTypeName = CursorUtil.getColumnIndex(_cursor, "viewTypeName");
      final int _cursorIndexOfModuleDataID = CursorUtil.getColumnIndex(_cursor, "moduleDataID");
      final int _cursorIndexOfRowid = CursorUtil.getColumnIndex(_cursor, "rowid");
      final List<CrossRef> _result = new ArrayList<CrossRef>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final CrossRef _item;
        final String _tmpViewTypeName;
        // An absent viewTypeName becomes null; an absent moduleDataID or rowid becomes 0.
        if (_cursorIndexOfViewTypeName == -1) {
          _tmpViewTypeName = null;
        } else {
          _tmpViewTypeName = _cursor.getString(_cursorIndexOfViewTypeName);
        }
        final int _tmpModuleDataId;
        if (_cursorIndexOfModuleDataID == -1) {
          _tmpModuleDataId = 0;
        } else {
          _tmpModuleDataId = _cursor.getInt(_cursorIndexOfModuleDataID);
        }
        final int _tmpRowId;
        if (_cursorIndexOfRowid == -1) {
          _tmpRowId = 0;
        } else {
          _tmpRowId = _cursor.getInt(_cursorIndexOfRowid);
        }
        _item = new CrossRef(_tmpViewTypeName,_tmpModuleDataId,_tmpRowId);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
    }
  }

  @Override
  protected List<Module21> doFindAllValid(final SupportSQLiteQuery query) {
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, query, false, null);
    try {
      // Preallocates the list with the cursor's row count.
      final List<Module21> _result = new ArrayList<Module21>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Module21 _item;
        // Each row is mapped through entityFromCursor, which looks up the column indexes again on
        // every call.
        _item = entityFromCursor(_cursor);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
    }
  }

  @Override
  protected Module21 doFindTop(final SupportSQLiteQuery query) {
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, query, false, null);
    try {
      final Module21 _result;
      // Maps only the first row; returns null if the cursor is empty.
      if(_cursor.moveToFirst()) {
        _result = entityFromCursor(_cursor);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
    }
  }

  @Override
  protected Module21 doFind(final SupportSQLiteQuery query) {
    // Same body as doFindTop. The query alone decides which row is returned first.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, query, false, null);
    try {
      final Module21 _result;
      if(_cursor.moveToFirst()) {
        _result = entityFromCursor(_cursor);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
    }
  }

  @Override
  protected int doDeleteAll(final SupportSQLiteQuery q1) {
    __db.assertNotSuspendingTransaction();
    // Returns the int in column 0 of the first row, or 0 if the cursor has no rows.
    final Cursor _cursor = DBUtil.query(__db, q1, false, null);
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

  /**
   * Calls a setter only for columns that are present. For example, a cursor without orgId leaves
   * orgId as the Module21 no-arg constructor set it.
   */
  private Module21 entityFromCursor(final Cursor cursor) {
    final int _cursorIndexOfModuleDataID = cursor.getColumnIndex("moduleDataID");
    final int _cursorIndexOfOrgId = cursor.getColumnIndex("orgId");
    final int _cursorIndexOfModuleID = cursor.getColumnIndex("moduleID");
    final int _cursorIndexOfModuleName = cursor.getColumnIndex("moduleName");
    final int _cursorIndexOfResponse = cursor.getColumnIndex("response");
    final Module21 _item = new Module21();
    if (_cursorIndexOfModuleDataID != -1) {
      final int _tmpModuleDataID;
      _tmpModuleDataID = cursor.getInt(_cursorIndexOfModuleDataID);
      _item.setModuleDataID(_tmpModuleDataID);
    }
    if (_cursorIndexOfOrgId != -1) {
      final int _tmpOrgId;
      _tmpOrgId = cursor.getInt(_cursorIndexOfOrgId);
      _item.setOrgId(_tmpOrgId);
    }
    if (_cursorIndexOfModuleID != -1) {
      final int _tmpModuleID;
      _tmpModuleID = cursor.getInt(_cursorIndexOfModuleID);
      _item.setModuleID(_tmpModuleID);
    }
    if (_cursorIndexOfModuleName != -1) {
      final String _tmpModuleName;
      _tmpModuleName = cursor.getString(_cursorIndexOfModuleName);
      _item.setModuleName(_tmpModuleName);
    }
    if (_cursorIndexOfResponse != -1) {
      final String _tmpResponse;
      _tmpResponse = cursor.getString(_cursorIndexOfResponse);
      _item.setResponse(_tmpResponse);
    }
    return _item;
  }
}
