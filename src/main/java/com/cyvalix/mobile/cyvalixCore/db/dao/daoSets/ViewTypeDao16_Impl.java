/*
 * Writes and reads ViewType16 rows through a single RoomDatabase. Three adapters are created once
 * in the constructor: an insert that replaces on conflict, an insert that aborts on conflict, and
 * a delete matching viewTypeName and moduleName together. Write methods wrap their adapter in a
 * transaction that is marked successful only after the adapter returns, so a thrown error undoes
 * the write. Read methods execute a caller-built query and copy rows, column by name, into
 * BaseModule, CrossRef or ViewType16 objects, defaulting absent columns to 0 or null. Blocking
 * calls assert that no suspending transaction is open, and upsert goes through the coroutine
 * executor.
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
import com.cyvalix.mobile.cyvalixCore.db.model.modelSets.ViewType16;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.coroutines.Continuation;

@SuppressWarnings("unchecked")
public final class ViewTypeDao16_Impl extends ViewTypeDao16 {
  /**
   * Shared by all adapters and queries, and the source of every transaction call here.
   */
  private final RoomDatabase __db;

  /**
   * INSERT OR REPLACE: a conflicting key causes SQLite to drop the existing row and insert this
   * one, so repeat saves overwrite. insertAllList, insertAll and upsert use this adapter.
   */
  private final EntityInsertionAdapter<ViewType16> __insertionAdapterOfViewType16;

  /**
   * Same bindings with INSERT OR ABORT, so a conflicting key fails with a constraint error and
   * nothing is overwritten. Only insert uses this adapter.
   */
  private final EntityInsertionAdapter<ViewType16> __insertionAdapterOfViewType16_1;

  private final EntityDeletionOrUpdateAdapter<ViewType16> __deletionAdapterOfViewType16;

  public ViewTypeDao16_Impl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfViewType16 = new EntityInsertionAdapter<ViewType16>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `ViewType16` (`viewTypeName`,`moduleName`,`viewDisplayName`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ViewType16 value) {
        // Each getter is null-checked because bindString rejects null; absent values go in as SQL
        // NULL at positions 1, 2 and 3, matching the column list.
        if (value.getViewTypeName() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getViewTypeName());
        }
        if (value.getModuleName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getModuleName());
        }
        if (value.getViewDisplayName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getViewDisplayName());
        }
      }
    };
    this.__insertionAdapterOfViewType16_1 = new EntityInsertionAdapter<ViewType16>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR ABORT INTO `ViewType16` (`viewTypeName`,`moduleName`,`viewDisplayName`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ViewType16 value) {
        if (value.getViewTypeName() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getViewTypeName());
        }
        if (value.getModuleName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getModuleName());
        }
        if (value.getViewDisplayName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getViewDisplayName());
        }
      }
    };
    this.__deletionAdapterOfViewType16 = new EntityDeletionOrUpdateAdapter<ViewType16>(__db) {
      @Override
      public String createQuery() {
        // Both key columns must match. Since NULL = NULL is not true in SQL, an entity with either
        // key field null removes no row.
        return "DELETE FROM `ViewType16` WHERE `viewTypeName` = ? AND `moduleName` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ViewType16 value) {
        if (value.getViewTypeName() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getViewTypeName());
        }
        if (value.getModuleName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getModuleName());
        }
      }
    };
  }

  /**
   * Inserts every list element in one transaction through the replacing adapter and returns their
   * row ids in the same order; three entities yield a three-element array. An exception from any
   * element skips setTransactionSuccessful, so none of them are kept.
   */
  @Override
  public Long[] insertAllList(final List<? extends ViewType16> viewType) {
    // Fails fast if called from within a suspending Room transaction, where blocking calls are not
    // allowed.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      Long[] _result = __insertionAdapterOfViewType16.insertAndReturnIdsArrayBox(viewType);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Same as insertAllList but takes varargs; no arguments gives an empty id array.
   */
  @Override
  public Long[] insertAll(final ViewType16... viewType) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      Long[] _result = __insertionAdapterOfViewType16.insertAndReturnIdsArrayBox(viewType);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Single insert through the aborting adapter, returning the new row id. An existing key makes it
   * throw before setTransactionSuccessful, so the transaction rolls back.
   */
  @Override
  public long insert(final ViewType16 viewType) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      long _result = __insertionAdapterOfViewType16_1.insertAndReturnId(viewType);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Coroutine version of a replacing insert. CoroutinesRoom.execute runs the callable with the
   * transaction flag set and resumes the continuation with the id; the Object result is either
   * that id or the suspension marker.
   */
  @Override
  public Object upsert(final ViewType16 viewType, Continuation<? super Long> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        // A transaction is opened inside the callable too, and it commits only when
        // insertAndReturnId completes without throwing.
        __db.beginTransaction();
        try {
          long _result = __insertionAdapterOfViewType16.insertAndReturnId(viewType);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  /**
   * Removes the row whose two key fields equal the entity's. handle reports how many rows changed,
   * but that count is dropped, so a missing row is not an error.
   */
  @Override
  public void delete(final ViewType16 viewType) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfViewType16.handle(viewType);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Maps the caller's query to BaseModule objects inside a transaction. The cursor is closed in
   * the inner finally before endTransaction runs in the outer one, and success is set only after
   * the loop finishes.
   */
  @Override
  public List<BaseModule> getModuleData(final SupportSQLiteQuery query) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final Cursor _cursor = DBUtil.query(__db, query, false, null);
      try {
        // Column lookups happen once, before the loop; -1 means the query did not return that
        // column.
        final int _cursorIndexOfModuleDataID = CursorUtil.getColumnIndex(_cursor, "moduleDataID");
        final int _cursorIndexOfOrgId = CursorUtil.getColumnIndex(_cursor, "orgId");
        final int _cursorIndexOfModuleID = CursorUtil.getColumnIndex(_cursor, "moduleID");
        final int _cursorIndexOfModuleName = CursorUtil.getColumnIndex(_cursor, "moduleName");
        final int _cursorIndexOfResponse = CursorUtil.getColumnIndex(_cursor, "response");
        final List<BaseModule> _result = new ArrayList<BaseModule>(_cursor.getCount());
        while (_cursor.moveToNext()) {
          final BaseModule _item;
          final int _tmpModuleDataID;
          // Absent int columns become 0 and absent strings become null. For example, a query
          // returning only moduleDataID and moduleName gives BaseModule(id, 0, 0, name, null).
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

  /**
   * Turns each row of the caller's query into a CrossRef. No transaction is opened here, and no
   * rows give an empty list.
   */
  @Override
  protected List<CrossRef> crossRef(final SupportSQLiteQuery query) {
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, query, false, null);
    try {
      final int _cursorIndexOfViewTypeName = CursorUtil.getColumnIndex(_cursor, "viewTypeName");
      final int _cursorIndexOfModuleDataID = CursorUtil.getColumnIndex(_cursor, "moduleDataID");
      // Only a query that selects a column named rowid fills this value; without it, every
      // CrossRef holds 0.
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
   * Converts every row of the caller's query through convertCursorToViewType16; zero rows give an
   * empty list, not null.
   */
  @Override
  protected List<ViewType16> doFindAllValid(final SupportSQLiteQuery query) {
    __db.assertNotSuspendingTransaction();
    final Cursor resultCursor = DBUtil.query(__db, query, false, null);
    try {
      final List<ViewType16> output = new ArrayList<>(resultCursor.getCount());
      while(resultCursor.moveToNext()) {
        final ViewType16 tmpResult = convertCursorToViewType16(resultCursor);
        output.add(tmpResult);
      }
      return output;
    } finally {
      resultCursor.close();
    }
  }

  /**
   * Returns the first row as a ViewType16, or null on an empty result; later rows are never read,
   * so the query's ordering decides the pick.
   */
  @Override
  protected ViewType16 doFindTop(final SupportSQLiteQuery query) {
    __db.assertNotSuspendingTransaction();
    final Cursor resultCursor = DBUtil.query(__db, query, false, null);
    try {
      if(resultCursor.moveToFirst()) {
        final ViewType16 output = convertCursorToViewType16(resultCursor);
        return output;
      } else  {
        return null;
      }
    } finally {
      resultCursor.close();
    }
  }

  /**
   * Behaves exactly like doFindTop: the first row mapped, or null when the query returns nothing.
   */
  @Override
  protected ViewType16 doFind(final SupportSQLiteQuery query) {
    __db.assertNotSuspendingTransaction();
    final Cursor resultCursor = DBUtil.query(__db, query, false, null);
    try {
      if(resultCursor.moveToFirst()) {
        final ViewType16 output = convertCursorToViewType16(resultCursor);
        return output;
      } else  {
        return null;
      }
    } finally {
      resultCursor.close();
    }
  }

  /**
   * Reads the caller's query and returns the int in column 0 of its first row, or 0 if there are
   * no rows. The method itself runs no DELETE statement; the number is whatever that column
   * contains.
   */
  @Override
  protected int doDeleteAll(final SupportSQLiteQuery query) {
    __db.assertNotSuspendingTransaction();
    final Cursor resultCursor = DBUtil.query(__db, query, false, null);
    try {
      if(resultCursor.moveToFirst()) {
        // Reads column 0 by position, regardless of its name.
        return resultCursor.getInt(0);
      } else  {
        return 0;
      }
    } finally {
      resultCursor.close();
    }
  }

  /**
   * Maps the current cursor row to a new ViewType16, resolving the column indexes on every call.
   * Columns the query did not select are left at the values set by the no-argument constructor.
   */
  private ViewType16 convertCursorToViewType16(Cursor cursor) {
    int viewTypeNameIndex = cursor.getColumnIndex("viewTypeName");
    int moduleNameIndex = cursor.getColumnIndex("moduleName");
    int viewDisplayNameIndex = cursor.getColumnIndex("viewDisplayName");
    ViewType16 output = new ViewType16();
    if(viewTypeNameIndex != -1) {
      final String tmpValue;
      // A stored NULL comes back from getString as null and is passed to the setter unchanged.
      tmpValue = cursor.getString(viewTypeNameIndex);
      output.setViewTypeName(tmpValue);
    }
    if(moduleNameIndex != -1) {
      final String tmpValue;
      tmpValue = cursor.getString(moduleNameIndex);
      output.setModuleName(tmpValue);
    }
    if(viewDisplayNameIndex != -1) {
      final String tmpValue;
      tmpValue = cursor.getString(viewDisplayNameIndex);
      output.setViewDisplayName(tmpValue);
    }
    return output;
  }
}
