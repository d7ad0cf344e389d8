/*
 * Stores ViewType17 objects in the `ViewType17` SQLite table through Room, and maps the rows of
 * caller-built queries into BaseModule, CrossRef or ViewType17 objects. The constructor builds
 * three statement adapters, one time only. A replacing insert serves the batch and coroutine
 * paths, an aborting insert serves insert, and a delete matches on viewTypeName plus moduleName.
 * Every write, and getModuleData, runs between beginTransaction and endTransaction, so an
 * exception skips setTransactionSuccessful and the work is rolled back. The read methods run a
 * SupportSQLiteQuery passed in by the caller, fall back to 0 or null when a column is absent, and
 * close their cursor in a finally block.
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
import com.cyvalix.mobile.cyvalixCore.db.model.modelSets.ViewType17;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.coroutines.Continuation;

@SuppressWarnings({"unchecked", "deprecation"})
public final class ViewTypeDao17_Impl extends ViewTypeDao17 {
  // The database that every adapter compiles against and that every method here opens transactions
  // and cursors on.
  private final RoomDatabase __db;

  // Replacing insert, used by insertAllList, insertAll and upsert, so saving a row that already
  // exists overwrites it instead of failing.
  private final EntityInsertionAdapter<ViewType17> __insertionAdapterOfViewType17;

  // Aborting insert, used only by insert: a constraint conflict throws out of insertAndReturnId
  // instead of overwriting the stored row.
  private final EntityInsertionAdapter<ViewType17> __insertionAdapterOfViewType17_1;

  // Delete that matches on viewTypeName and moduleName only; viewDisplayName plays no part in
  // which row is removed.
  private final EntityDeletionOrUpdateAdapter<ViewType17> __deletionAdapterOfViewType17;

  public ViewTypeDao17_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfViewType17 = new EntityInsertionAdapter<ViewType17>(__db) {
      @Override
      public String createQuery() {
        // With OR REPLACE, SQLite first deletes any row that clashes on a unique or primary-key
        // constraint and then inserts, so the returned rowid can differ from that of the removed
        // row.
        return "INSERT OR REPLACE INTO `ViewType17` (`viewTypeName`,`moduleName`,`viewDisplayName`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ViewType17 value) {
        // Placeholders are 1-based and follow the column list order; a null getter result is bound
        // as SQL NULL instead of being passed to bindString.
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
    this.__insertionAdapterOfViewType17_1 = new EntityInsertionAdapter<ViewType17>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT turns a conflicting row into a constraint error; the calling method then leaves
        // its transaction without marking it successful.
        return "INSERT OR ABORT INTO `ViewType17` (`viewTypeName`,`moduleName`,`viewDisplayName`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ViewType17 value) {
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
    this.__deletionAdapterOfViewType17 = new EntityDeletionOrUpdateAdapter<ViewType17>(__db) {
      @Override
      public String createQuery() {
        // A null key field is bound as NULL, and `= NULL` matches no row in SQL, so an entity with
        // a null viewTypeName or moduleName deletes nothing.
        return "DELETE FROM `ViewType17` WHERE `viewTypeName` = ? AND `moduleName` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ViewType17 value) {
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
  public Long[] insertAllList(List<? extends ViewType17> viewTypes) {
    // Throws if called while a coroutine-based Room transaction is active, which keeps this
    // blocking path apart from the suspending one.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Inserts in list order and returns one boxed rowid per entity, so two entities give an
      // array of length 2 with the first entity's rowid at index 0; a failure partway leaves none
      // of them stored.
      Long[] _result = __insertionAdapterOfViewType17.insertAndReturnIdsArrayBox(viewTypes);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Long[] insertAll(final ViewType17... viewTypes) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Calling the varargs form with no arguments returns an empty array.
      Long[] _result = __insertionAdapterOfViewType17.insertAndReturnIdsArrayBox(viewTypes);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public long insert(final ViewType17 viewType) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns the new rowid. Unlike the batch methods, a conflicting existing row makes this
      // throw, and endTransaction below rolls the insert back.
      long _result = __insertionAdapterOfViewType17_1.insertAndReturnId(viewType);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Object upsert(final ViewType17 viewType, Continuation<? super Long> continuation) {
    // The true flag runs the callable on Room's transaction dispatcher. The returned Object is
    // either the Long or Kotlin's suspension marker, as with any suspend function called from
    // Java.
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        __db.beginTransaction();
        try {
          // The replacing adapter overwrites a conflicting row instead of throwing, which is what
          // lets this act as an upsert.
          long _result = __insertionAdapterOfViewType17.insertAndReturnId(viewType);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public void delete(ViewType17 viewType) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle returns a deleted-row count, which is discarded here, so deleting an entity that is
      // not stored is silent.
      __deletionAdapterOfViewType17.handle(viewType);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<BaseModule> getModuleData(SupportSQLiteQuery query) {
    __db.assertNotSuspendingTransaction();
    // The transaction is marked successful only after every row is mapped, and the inner finally
    // closes the cursor before endTransaction runs.
    __db.beginTransaction();
    try {
      // Runs the caller's query without copying the cursor and without a cancellation signal; the
      // columns it selects decide which BaseModule fields get filled.
      Cursor _cursor = DBUtil.query(__db, query, false, null);
      try {
        // Each index is -1 when the query lacks that column, and the field then takes its default
        // on every row. For a query that selects only moduleID and moduleName, moduleDataID and
        // orgId become 0 and response becomes null.
        int _cursorIndexOfModuleDataID = CursorUtil.getColumnIndex(_cursor, "moduleDataID");
        int _cursorIndexOfOrgId = CursorUtil.getColumnIndex(_cursor, "orgId");
        int _cursorIndexOfModuleID = CursorUtil.getColumnIndex(_cursor, "moduleID");
        int _cursorIndexOfModuleName = CursorUtil.getColumnIndex(_cursor, "moduleName");
        int _cursorIndexOfResponse = CursorUtil.getColumnIndex(_cursor, "response");
        // Sized to the row count so the list never grows; an empty result gives an empty list,
        // never null.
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
          // Arguments are positional, so reordering BaseModule's constructor would silently swap
          // the three int ids.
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
  protected List<CrossRef> crossRef(SupportSQLiteQuery query) {
    __db.assertNotSuspendingTransaction();
    // Unlike getModuleData, this read opens no transaction of its own.
    final Cursor _cursor = DBUtil.query(__db, query, false, null);
    try {
      // Column indexes are looked up once before the loop. An absent column gives null for
      // viewTypeName and 0 for moduleDataID and rowid on every row.
      int _cursorIndexOfViewTypeName = CursorUtil.getColumnIndex(_cursor, "viewTypeName");
      int _cursorIndexOfModuleDataID = CursorUtil.getColumnIndex(_cursor, "moduleDataID");
      int _cursorIndexOfRowid = CursorUtil.getColumnIndex(_cursor, "rowid");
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
        // The CrossRef constructor takes viewTypeName, moduleDataID and rowid in that positional
        // order.
        _item = new CrossRef(_tmpViewTypeName,_tmpModuleDataID,_tmpRowid);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
    }
  }

  @Override
  protected List<ViewType17> doFindAllValid(SupportSQLiteQuery query) {
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, query, false, null);
    try {
      final List<ViewType17> _result = new ArrayList<ViewType17>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final ViewType17 _item;
        // Each row becomes a new entity built by the converter at the end of the class.
        _item = __entityCursorConverter_comCyvalixMobileCyvalixCoreDbModelModelSetsViewType17(_cursor);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
    }
  }

  @Override
  protected ViewType17 doFindTop(SupportSQLiteQuery query) {
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, query, false, null);
    try {
      final ViewType17 _result;
      // Only the first row is mapped and any further rows are ignored; a query that returns no
      // rows gives null.
      if(_cursor.moveToFirst()) {
        _result = __entityCursorConverter_comCyvalixMobileCyvalixCoreDbModelModelSetsViewType17(_cursor);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
    }
  }

  @Override
  protected ViewType17 doFind(SupportSQLiteQuery query) {
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, query, false, null);
    try {
      final ViewType17 _result;
      // Same first-row-or-null rule as doFindTop; the two differ only in which query the caller
      // passes in.
      if(_cursor.moveToFirst()) {
        _result = __entityCursorConverter_comCyvalixMobileCyvalixCoreDbModelModelSetsViewType17(_cursor);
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
      // Returns the int in the first column of the first row, or 0 when the query returns no rows.
      // The value is whatever the query selects, since no delete statement runs here.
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

  // Builds an entity with the no-arg constructor and sets only the columns the cursor has. An
  // absent column skips its setter, so that field keeps whatever ViewType17 sets by default.
  private ViewType17 __entityCursorConverter_comCyvalixMobileCyvalixCoreDbModelModelSetsViewType17(
      Cursor cursor) {
    final ViewType17 entity = new ViewType17();
    final int _columnIndexOfViewTypeName = cursor.getColumnIndex("viewTypeName");
    if (_columnIndexOfViewTypeName != -1) {
      entity.setViewTypeName(cursor.getString(_columnIndexOfViewTypeName));
    }
    final int _columnIndexOfModuleName = cursor.getColumnIndex("moduleName");
    if (_columnIndexOfModuleName != -1) {
      entity.setModuleName(cursor.getString(_columnIndexOfModuleName));
    }
    final int _columnIndexOfViewDisplayName = cursor.getColumnIndex("viewDisplayName");
    if (_columnIndexOfViewDisplayName != -1) {
      entity.setViewDisplayName(cursor.getString(_columnIndexOfViewDisplayName));
    }
    return entity;
  }
}
