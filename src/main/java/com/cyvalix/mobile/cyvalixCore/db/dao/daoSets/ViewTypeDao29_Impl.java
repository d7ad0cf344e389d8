/*
 * Stores, deletes and reads `ViewType29` rows through a Room `RoomDatabase`, and maps
 * caller-supplied raw query results into `BaseModule`, `CrossRef` or `ViewType29` objects. Three
 * adapters are built once in the constructor: a replacing insert, an aborting insert and a
 * two-column-keyed delete. Each write method runs one of them inside a transaction that commits
 * only when it is marked successful. Each read executes the given query and maps the cursor rows,
 * closing the cursor in `finally`. Only `upsert` is suspending; the rest block the caller.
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
import com.cyvalix.mobile.cyvalixCore.db.model.modelSets.ViewType29;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.coroutines.Continuation;

@SuppressWarnings("unchecked")
public final class ViewTypeDao29_Impl extends ViewTypeDao29 {
  /**
   * One database handle shared by the adapters and every method below.
   */
  private final RoomDatabase __db;

  /**
   * Replace-on-conflict insert adapter behind `insertAllList`, `insertAll` and `upsert`.
   */
  private final EntityInsertionAdapter<ViewType29> __insertionAdapterOfViewType29;

  /**
   * Abort-on-conflict adapter, reached only through `insert`.
   */
  private final EntityInsertionAdapter<ViewType29> __insertionAdapterOfViewType29Abort;

  /**
   * Delete adapter behind `delete`.
   */
  private final EntityDeletionOrUpdateAdapter<ViewType29> __deletionAdapterOfViewType29;

  public ViewTypeDao29_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfViewType29 = new EntityInsertionAdapter<ViewType29>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE drops any row that would violate a uniqueness constraint before inserting, so
        // conflicts overwrite instead of failing.
        return "INSERT OR REPLACE INTO `ViewType29` (`viewTypeName`,`moduleName`,`viewDisplayName`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ViewType29 value) {
        // Nulls are bound as SQL NULL. Indexes 1, 2 and 3 match the column list order in the
        // INSERT.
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
    this.__insertionAdapterOfViewType29Abort = new EntityInsertionAdapter<ViewType29>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT makes a conflicting insert throw, which aborts this statement.
        return "INSERT OR ABORT INTO `ViewType29` (`viewTypeName`,`moduleName`,`viewDisplayName`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ViewType29 value) {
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
    this.__deletionAdapterOfViewType29 = new EntityDeletionOrUpdateAdapter<ViewType29>(__db) {
      @Override
      public String createQuery() {
        // Only `viewTypeName` and `moduleName` select the row. Because NULL never equals anything
        // in SQL, a null in either field matches no row.
        return "DELETE FROM `ViewType29` WHERE `viewTypeName` = ? AND `moduleName` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ViewType29 value) {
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

  @Override
  public Long[] insertAllList(final List<? extends ViewType29> list) {
    // Fails fast if this blocking call is made inside a suspending Room transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Row ids come back boxed, one per entity in list order. The whole batch commits together or
      // not at all.
      Long[] _result = __insertionAdapterOfViewType29.insertAndReturnIdsArrayBox(list);
      // Reached only if every insert worked. Without it, `endTransaction` rolls the batch back.
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Long[] insertAll(final ViewType29... viewtype) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Vararg form of `insertAllList`. An empty argument list inserts nothing and gives an empty
      // array.
      Long[] _result = __insertionAdapterOfViewType29.insertAndReturnIdsArrayBox(viewtype);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public long insert(final ViewType29 viewtype) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Unlike the batch methods, a conflict here throws, and the unmarked transaction is rolled
      // back.
      long _result = __insertionAdapterOfViewType29Abort.insertAndReturnId(viewtype);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Object upsert(final ViewType29 viewtype, Continuation<? super Long> continuation) {
    // The `true` flag asks Room to wrap the callable in a transaction on its coroutine dispatcher.
    // The inserted row id is delivered through `continuation`, with replace-on-conflict behaviour.
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        __db.beginTransaction();
        try {
          long _result = __insertionAdapterOfViewType29.insertAndReturnId(viewtype);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public void delete(final ViewType29 viewtype) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The affected-row count from `handle` is dropped, so deleting a missing row raises no
      // error.
      __deletionAdapterOfViewType29.handle(viewtype);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<BaseModule> getModuleData(SupportSQLiteQuery sql) {
    __db.assertNotSuspendingTransaction();
    // Only this read runs inside a transaction, which is marked successful after all rows are
    // mapped.
    __db.beginTransaction();
    try {
      final Cursor _cursor = DBUtil.query(__db, sql, false, null);
      try {
        // A column missing from the query gives index -1. That field then becomes 0 for ints or
        // null for strings rather than throwing.
        final int _cursorIndexOfModuleDataID = CursorUtil.getColumnIndex(_cursor, "moduleDataID");
        final int _cursorIndexOfOrgId = CursorUtil.getColumnIndex(_cursor, "orgId");
        final int _cursorIndexOfModuleID = CursorUtil.getColumnIndex(_cursor, "moduleID");
        final int _cursorIndexOfModuleName = CursorUtil.getColumnIndex(_cursor, "moduleName");
        final int _cursorIndexOfResponse = CursorUtil.getColumnIndex(_cursor, "response");
        // Pre-sized to the cursor's row count.
        final List<BaseModule> _result = new ArrayList<BaseModule>(_cursor.getCount());
        while (_cursor.moveToNext()) {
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
          // Fields go in the order id, org id, module id, name, response. A row with NULL
          // `moduleName` gives a null name.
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
  protected List<CrossRef> crossRef(SupportSQLiteQuery sql) {
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, sql, false, null);
    try {
      final int _cursorIndexOfViewTypeName = CursorUtil.getColumnIndex(_cursor, "viewTypeName");
      // Runs without a transaction. Column `moduleDataID` is read into the variable named for the
      // module name, and `rowid` into the one named for the org id. The result is
      // `CrossRef(viewTypeName, moduleDataID, rowid)`, with defaults null, 0 and 0.
      final int _cursorIndexOfModuleName = CursorUtil.getColumnIndex(_cursor, "moduleDataID");
      final int _cursorIndexOfOrgId = CursorUtil.getColumnIndex(_cursor, "rowid");
      final List<CrossRef> _result = new ArrayList<CrossRef>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final CrossRef _item;
        final String _tmpViewTypeName;
        if (_cursorIndexOfViewTypeName == -1) {
          _tmpViewTypeName = null;
        } else {
          _tmpViewTypeName = _cursor.getString(_cursorIndexOfViewTypeName);
        }
        final int _tmpModuleName;
        if (_cursorIndexOfModuleName == -1) {
          _tmpModuleName = 0;
        } else {
          _tmpModuleName = _cursor.getInt(_cursorIndexOfModuleName);
        }
        final int _tmpOrgId;
        if (_cursorIndexOfOrgId == -1) {
          _tmpOrgId = 0;
        } else {
          _tmpOrgId = _cursor.getInt(_cursorIndexOfOrgId);
        }
        _item = new CrossRef(_tmpViewTypeName,_tmpModuleName,_tmpOrgId);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
    }
  }

  @Override
  protected List<ViewType29> doFindAllValid(SupportSQLiteQuery sql) {
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, sql, false, null);
    try {
      final List<ViewType29> _result = new ArrayList<ViewType29>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final ViewType29 _item;
        _item = entityFromCursor(_cursor);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
    }
  }

  @Override
  protected ViewType29 doFindTop(SupportSQLiteQuery sql) {
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, sql, false, null);
    try {
      final ViewType29 _result;
      // Maps only the first row. No rows gives null.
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
  protected ViewType29 doFind(SupportSQLiteQuery sql) {
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, sql, false, null);
    try {
      final ViewType29 _result;
      // Identical logic to `doFindTop`: the first row or null, with extra rows ignored.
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
  protected int doDeleteAll(SupportSQLiteQuery sql) {
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, sql, false, null);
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
   * Resolves column indexes anew per call. A column that is not in the result is skipped, leaving
   * that field as set by `new ViewType29()`, and NULL values arrive as null strings.
   */
  private ViewType29 entityFromCursor(Cursor cursor) {
    final int _cursorIndexOfViewTypeName = cursor.getColumnIndex("viewTypeName");
    final int _cursorIndexOfModuleName = cursor.getColumnIndex("moduleName");
    final int _cursorIndexOfViewDisplayName = cursor.getColumnIndex("viewDisplayName");
    final ViewType29 entity = new ViewType29();
    if (_cursorIndexOfViewTypeName != -1) {
      final String _tmpViewTypeName;
      _tmpViewTypeName = cursor.getString(_cursorIndexOfViewTypeName);
      entity.setViewTypeName(_tmpViewTypeName);
    }
    if (_cursorIndexOfModuleName != -1) {
      final String _tmpModuleName;
      _tmpModuleName = cursor.getString(_cursorIndexOfModuleName);
      entity.setModuleName(_tmpModuleName);
    }
    if (_cursorIndexOfViewDisplayName != -1) {
      final String _tmpViewDisplayName;
      _tmpViewDisplayName = cursor.getString(_cursorIndexOfViewDisplayName);
      entity.setViewDisplayName(_tmpViewDisplayName);
    }
    return entity;
  }
}
