/*
 * Persists and queries ViewType30 rows through a Room database, and maps cursor rows into
 * ViewType30, BaseModule and CrossRef objects. The constructor prepares three statement adapters
 * that the write methods reuse: a replacing insert, an aborting insert, and a delete keyed on
 * viewTypeName plus moduleName. Each blocking call first asserts it is not running inside a
 * suspending transaction, and each write opens and ends its own transaction. The protected query
 * methods accept a caller-built SupportSQLiteQuery and close the cursor in a finally block whether
 * mapping succeeds or throws.
 */
package com.cyvalix.mobile.cyvalixCore.db.dao.daoSets;

import android.database.Cursor;

import androidx.annotation.NonNull;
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
import com.cyvalix.mobile.cyvalixCore.db.model.modelSets.ViewType30;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.coroutines.Continuation;

@SuppressWarnings("unchecked")
public final class ViewTypeDao30_Impl extends ViewTypeDao30 {
  /**
   * Database every method runs against; writes and the module-data read bracket their work in its
   * transactions.
   */
  private final RoomDatabase __db;

  /**
   * INSERT OR REPLACE adapter, used by insertAll, insertAllList and upsert, so a key collision
   * overwrites the stored row.
   */
  private final EntityInsertionAdapter<ViewType30> __insertionAdapterOfViewType30;

  /**
   * INSERT OR ABORT adapter, used only by insert(item), so a key collision throws rather than
   * overwriting.
   */
  private final EntityInsertionAdapter<ViewType30> __insertionAdapterOfViewType30_1;

  private final EntityDeletionOrUpdateAdapter<ViewType30> __deletionAdapterOfViewType30;

  public ViewTypeDao30_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfViewType30 = new EntityInsertionAdapter<ViewType30>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `ViewType30` (`viewTypeName`,`moduleName`,`viewDisplayName`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ViewType30 value) {
        // Null fields are bound as SQL NULL, keeping positions 1 to 3 aligned with the column list
        // in the INSERT.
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
    this.__insertionAdapterOfViewType30_1 = new EntityInsertionAdapter<ViewType30>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR ABORT INTO `ViewType30` (`viewTypeName`,`moduleName`,`viewDisplayName`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ViewType30 value) {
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
    // The delete keys on viewTypeName and moduleName only. A null in either binds NULL, and NULL =
    // NULL is never true in SQL, so no row is removed.
    this.__deletionAdapterOfViewType30 = new EntityDeletionOrUpdateAdapter<ViewType30>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `ViewType30` WHERE `viewTypeName` = ? AND `moduleName` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ViewType30 value) {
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
  public Long[] insertAllList(List<? extends ViewType30> items) {
    // Throws if this thread is already inside a suspending (coroutine) transaction, where a
    // blocking write is not permitted.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Yields one id per item, in the order given. The rows commit together, since
      // setTransactionSuccessful runs only after all of them are written, and an exception rolls
      // the whole batch back.
      Long[] _result = __insertionAdapterOfViewType30.insertAndReturnIdsArrayBox(items);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Long[] insertAll(ViewType30... items) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      Long[] _result = __insertionAdapterOfViewType30.insertAndReturnIdsArrayBox(items);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public long insert(ViewType30 item) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // A conflict throws before setTransactionSuccessful, so endTransaction rolls back and the
      // caller gets the exception instead of an id.
      long _result = __insertionAdapterOfViewType30_1.insertAndReturnId(item);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Object upsert(final ViewType30 obj, Continuation<? super Long> arg1) {
    // The true flag asks CoroutinesRoom to run the callable in a transaction. The returned Object
    // is the id or the suspension marker, and arg1 receives the eventual result.
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      @NonNull
      public Long call() throws Exception {
        __db.beginTransaction();
        try {
          // Shares the REPLACE adapter with the bulk inserts, so an existing matching row is
          // replaced, not rejected.
          final Long _result = __insertionAdapterOfViewType30.insertAndReturnId(obj);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, arg1);
  }

  @Override
  public void delete(ViewType30 item) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Executes the keyed delete for this one item and ignores the number of rows it removed.
      __deletionAdapterOfViewType30.handle(item);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<BaseModule> getModuleData(SupportSQLiteQuery query) {
    __db.assertNotSuspendingTransaction();
    // The read is bracketed by a transaction, and the outer finally ends it even if reading the
    // cursor fails.
    __db.beginTransaction();
    try {
      final Cursor _cursor = DBUtil.query(__db, query, false, null);
      try {
        // Column positions are resolved once, before iterating. A result of -1 marks a column the
        // query did not return.
        final int _cursorIndexOfModuleDataId = CursorUtil.getColumnIndex(_cursor, "moduleDataID");
        final int _cursorIndexOfOrgId = CursorUtil.getColumnIndex(_cursor, "orgId");
        final int _cursorIndexOfModuleId = CursorUtil.getColumnIndex(_cursor, "moduleID");
        final int _cursorIndexOfModuleName = CursorUtil.getColumnIndex(_cursor, "moduleName");
        final int _cursorIndexOfResponse = CursorUtil.getColumnIndex(_cursor, "response");
        // The list starts sized to the cursor's row count.
        final List<BaseModule> _result = new ArrayList<BaseModule>(_cursor.getCount());
        while(_cursor.moveToNext()) {
          final BaseModule _item;
          final int _tmpModuleDataId;
          // Absent int columns become 0 and absent text columns become null. For example, a query
          // returning just moduleDataID = 4 yields BaseModule(4, 0, 0, null, null).
          if (_cursorIndexOfModuleDataId == -1) {
            _tmpModuleDataId = 0;
          } else {
            _tmpModuleDataId = _cursor.getInt(_cursorIndexOfModuleDataId);
          }
          final int _tmpOrgId;
          if (_cursorIndexOfOrgId == -1) {
            _tmpOrgId = 0;
          } else {
            _tmpOrgId = _cursor.getInt(_cursorIndexOfOrgId);
          }
          final int _tmpModuleId;
          if (_cursorIndexOfModuleId == -1) {
            _tmpModuleId = 0;
          } else {
            _tmpModuleId = _cursor.getInt(_cursorIndexOfModuleId);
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
          _item = new BaseModule(_tmpModuleDataId,_tmpOrgId,_tmpModuleId,_tmpModuleName,_tmpResponse);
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
    // This read runs without a transaction, in contrast to getModuleData.
    final Cursor _cursor = DBUtil.query(__db, query, false, null);
    try {
      final int _cursorIndexOfViewTypeName = CursorUtil.getColumnIndex(_cursor, "viewTypeName");
      final int _cursorIndexOfModuleDataID = CursorUtil.getColumnIndex(_cursor, "moduleDataID");
      // rowid appears in a result only when the query selects it by name, since SQLite omits it
      // from SELECT *; otherwise the CrossRef gets 0.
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
      _cursor.close();
    }
  }

  @Override
  protected List<ViewType30> doFindAllValid(SupportSQLiteQuery query) {
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, query, false, null);
    try {
      final List<ViewType30> _result = new ArrayList<ViewType30>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ViewType30 _item;
        // Every row goes through the converter, which re-resolves column positions each time.
        _item = __entityCursorConverter_comCyvalixMobileCyvalixCoreDbModelModelSetsViewType30(_cursor);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
    }
  }

  @Override
  protected ViewType30 doFindTop(SupportSQLiteQuery query) {
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, query, false, null);
    try {
      final ViewType30 _result;
      // Maps only the first row and ignores the rest; with no rows the method returns null.
      if(_cursor.moveToFirst()) {
        _result = __entityCursorConverter_comCyvalixMobileCyvalixCoreDbModelModelSetsViewType30(_cursor);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
    }
  }

  @Override
  protected ViewType30 doFind(SupportSQLiteQuery query) {
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, query, false, null);
    try {
      final ViewType30 _result;
      // Identical in effect to doFindTop; the supplied query decides which row comes first.
      if(_cursor.moveToFirst()) {
        _result = __entityCursorConverter_comCyvalixMobileCyvalixCoreDbModelModelSetsViewType30(_cursor);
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
      if(_cursor.moveToFirst()) {
        // The result is the int in column 0 of the first row, or 0 if the query returns nothing.
        // For example, a one-row result holding 3 gives 3.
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
   * Creates the entity with its no-argument constructor and fills it by setters. A column missing
   * from the cursor (index -1) skips its setter, so that field keeps the constructor's value.
   */
  private ViewType30 __entityCursorConverter_comCyvalixMobileCyvalixCoreDbModelModelSetsViewType30(
      @NonNull final Cursor cursor) {
    final int viewtypename = cursor.getColumnIndex("viewTypeName");
    final int modulename = cursor.getColumnIndex("moduleName");
    final int viewdisplayname = cursor.getColumnIndex("viewDisplayName");
    final ViewType30 item = new ViewType30();
    final String _tmpViewTypeName;
    if (viewtypename != -1) {
      _tmpViewTypeName = cursor.getString(viewtypename);
      item.setViewTypeName(_tmpViewTypeName);
    }
    final String _tmpModuleName;
    if (modulename != -1) {
      _tmpModuleName = cursor.getString(modulename);
      item.setModuleName(_tmpModuleName);
    }
    final String _tmpViewDisplayName;
    if (viewdisplayname != -1) {
      _tmpViewDisplayName = cursor.getString(viewdisplayname);
      item.setViewDisplayName(_tmpViewDisplayName);
    }
    return item;
  }
}
