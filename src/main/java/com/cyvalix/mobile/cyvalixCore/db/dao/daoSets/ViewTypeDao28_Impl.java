/*
 * Stores, deletes and reads `ViewType28` rows through a Room `RoomDatabase`, and maps the results
 * of caller-supplied raw queries into `BaseModule`, `CrossRef` or `ViewType28` objects. The
 * constructor builds three statement adapters: a replacing insert, an aborting insert and a delete
 * keyed on `viewTypeName` plus `moduleName`. The write methods wrap those adapters in a
 * begin/mark-successful/end transaction sequence. The query methods run the given
 * `SupportSQLiteQuery`, walk its cursor and always close it in `finally`. Only `upsert` suspends;
 * every other method blocks the calling thread.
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
import com.cyvalix.mobile.cyvalixCore.db.model.modelSets.ViewType28;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.coroutines.Continuation;

@SuppressWarnings("unchecked")
public final class ViewTypeDao28_Impl extends ViewTypeDao28 {
  /**
   * Shared by all three adapters and by every method, so transactions opened here cover the
   * adapter statements too.
   */
  private final RoomDatabase __db;

  /**
   * Replacing insert adapter, used by `insertAllList`, `insertAll` and `upsert`.
   */
  private final EntityInsertionAdapter<ViewType28> __insertionAdapterOfViewType28;

  /**
   * Aborting insert adapter, used only by `insert`, so a conflicting row there raises an error
   * instead of being overwritten.
   */
  private final EntityInsertionAdapter<ViewType28> __insertionAdapterOfViewType28Abort;

  private final EntityDeletionOrUpdateAdapter<ViewType28> __deletionAdapterOfViewType28;

  public ViewTypeDao28_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfViewType28 = new EntityInsertionAdapter<ViewType28>(__db) {
      @Override
      public String createQuery() {
        // With OR REPLACE, a row that breaks a uniqueness constraint is deleted and the new row is
        // inserted in its place, so these inserts do not fail on a conflict.
        return "INSERT OR REPLACE INTO `ViewType28` (`viewTypeName`,`moduleName`,`viewDisplayName`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ViewType28 value) {
        // A null field is bound as SQL NULL. Placeholders 1–3 follow the column order of the
        // INSERT text.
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
    this.__insertionAdapterOfViewType28Abort = new EntityInsertionAdapter<ViewType28>(__db) {
      @Override
      public String createQuery() {
        // With OR ABORT, a constraint conflict stops this statement with an exception, which
        // escapes `insert` before the transaction is marked successful.
        return "INSERT OR ABORT INTO `ViewType28` (`viewTypeName`,`moduleName`,`viewDisplayName`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ViewType28 value) {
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
    this.__deletionAdapterOfViewType28 = new EntityDeletionOrUpdateAdapter<ViewType28>(__db) {
      @Override
      public String createQuery() {
        // The row is matched on two columns only, and `viewDisplayName` is never bound. A NULL key
        // never satisfies `=` in SQL, so an entity with a null name deletes nothing.
        return "DELETE FROM `ViewType28` WHERE `viewTypeName` = ? AND `moduleName` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ViewType28 value) {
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
  public Long[] insertAllList(final List<? extends ViewType28> list) {
    // Rejects this blocking call when it is made from inside a suspending Room transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns one boxed row id per element, in list order. For example, a list of three entities
      // yields an array of length three.
      Long[] _result = __insertionAdapterOfViewType28.insertAndReturnIdsArrayBox(list);
      // This must come after the insert succeeds. If the insert throws, the call is skipped and
      // `endTransaction` rolls back every row of the batch.
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Long[] insertAll(final ViewType28... viewtype) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Same as `insertAllList` but takes a vararg array. Calling it with no arguments inserts
      // nothing and returns an empty array.
      Long[] _result = __insertionAdapterOfViewType28.insertAndReturnIdsArrayBox(viewtype);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public long insert(final ViewType28 viewtype) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Uses the aborting adapter. An existing conflicting row makes this throw, so the
      // transaction ends without being marked successful and nothing is written.
      long _result = __insertionAdapterOfViewType28Abort.insertAndReturnId(viewtype);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Object upsert(final ViewType28 viewtype, Continuation<? super Long> continuation) {
    // Passing `true` makes Room run the callable as a transaction on its coroutine dispatcher. The
    // call returns a suspension marker or the row id through `continuation`, and the insert
    // replaces on conflict.
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        __db.beginTransaction();
        try {
          long _result = __insertionAdapterOfViewType28.insertAndReturnId(viewtype);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public void delete(final ViewType28 viewtype) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // `handle` returns the number of deleted rows, which is discarded here, so a delete that
      // matches nothing is silent.
      __deletionAdapterOfViewType28.handle(viewtype);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<BaseModule> getModuleData(SupportSQLiteQuery sql) {
    // This is the only read that opens a transaction. It is marked successful only after every row
    // has been mapped.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final Cursor _cursor = DBUtil.query(__db, sql, false, null);
      try {
        // `CursorUtil.getColumnIndex` gives -1 for a column the query did not select. Each -1
        // below falls back to 0 for ints or null for strings instead of failing.
        final int _cursorIndexOfModuleDataID = CursorUtil.getColumnIndex(_cursor, "moduleDataID");
        final int _cursorIndexOfOrgId = CursorUtil.getColumnIndex(_cursor, "orgId");
        final int _cursorIndexOfModuleID = CursorUtil.getColumnIndex(_cursor, "moduleID");
        final int _cursorIndexOfModuleName = CursorUtil.getColumnIndex(_cursor, "moduleName");
        final int _cursorIndexOfResponse = CursorUtil.getColumnIndex(_cursor, "response");
        // Sized from the row count so the list does not grow while rows are added.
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
          // Argument order is id, org id, module id, name, response. A query that omits `orgId`,
          // for example, still yields objects with 0 there.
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
      // Runs outside a transaction. Despite the variable names, this index reads column
      // `moduleDataID` and the next one reads `rowid`. Each `CrossRef` gets `(viewTypeName,
      // moduleDataID, rowid)`, defaulting to null, 0 and 0 when a column is absent.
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
  protected List<ViewType28> doFindAllValid(SupportSQLiteQuery sql) {
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, sql, false, null);
    try {
      final List<ViewType28> _result = new ArrayList<ViewType28>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final ViewType28 _item;
        _item = entityFromCursor(_cursor);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
    }
  }

  @Override
  protected ViewType28 doFindTop(SupportSQLiteQuery sql) {
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, sql, false, null);
    try {
      final ViewType28 _result;
      // Only the first row is mapped and later rows are ignored. An empty result returns null, so
      // callers must handle null.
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
  protected ViewType28 doFind(SupportSQLiteQuery sql) {
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, sql, false, null);
    try {
      final ViewType28 _result;
      // Same body as `doFindTop`: the first row, or null when the query returns nothing.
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
   * Column indexes are looked up again for every row. A missing column leaves its setter uncalled,
   * so that field keeps whatever `new ViewType28()` gave it, and a stored NULL is passed on as
   * null.
   */
  private ViewType28 entityFromCursor(Cursor cursor) {
    final int _cursorIndexOfViewTypeName = cursor.getColumnIndex("viewTypeName");
    final int _cursorIndexOfModuleName = cursor.getColumnIndex("moduleName");
    final int _cursorIndexOfViewDisplayName = cursor.getColumnIndex("viewDisplayName");
    final ViewType28 entity = new ViewType28();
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
