/*
 * Writes and reads ViewType6 rows in a Room-managed SQLite table, and turns caller-supplied
 * queries into ViewType6, BaseModule and CrossRef objects. Three statement adapters are built once
 * in the constructor over the shared RoomDatabase. An insert-or-replace adapter serves the bulk
 * inserts and upsert, an insert-or-abort adapter serves single insert, and a delete adapter is
 * keyed on viewTypeName and moduleName. Every write opens its own transaction and marks it
 * successful only after its statement returns, so an exception ends the transaction uncommitted.
 * The readers take a prebuilt SupportSQLiteQuery, tolerate unselected columns, and close their
 * cursor in a finally block.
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
import com.cyvalix.mobile.cyvalixCore.db.model.modelSets.ViewType6;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.coroutines.Continuation;

public final class ViewTypeDao6_Impl extends ViewTypeDao6 {
  private final RoomDatabase __db;

  /**
   * Serves insertAllList, insertAll and upsert. With OR REPLACE, a row that conflicts with an
   * existing one on a uniqueness constraint replaces it rather than raising an error.
   */
  private final EntityInsertionAdapter<ViewType6> __insertionAdapterOfViewType6;

  /**
   * Serves only insert. With OR ABORT a constraint conflict throws, so insert never reaches
   * setTransactionSuccessful and commits nothing.
   */
  private final EntityInsertionAdapter<ViewType6> __insertionAdapterOfViewType61;

  /**
   * Serves delete. Rows are matched by viewTypeName and moduleName alone; viewDisplayName plays no
   * part.
   */
  private final EntityDeletionOrUpdateAdapter<ViewType6> __deletionAdapterOfViewType6;

  public ViewTypeDao6_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfViewType6 = new EntityInsertionAdapter<ViewType6>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `ViewType6` (`viewTypeName`,`moduleName`,`viewDisplayName`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ViewType6 value) {
        // Binding positions 1 to 3 must stay in step with the column order in createQuery. A null
        // field becomes SQL NULL instead of reaching bindString.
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
    this.__insertionAdapterOfViewType61 = new EntityInsertionAdapter<ViewType6>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR ABORT INTO `ViewType6` (`viewTypeName`,`moduleName`,`viewDisplayName`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ViewType6 value) {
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
    this.__deletionAdapterOfViewType6 = new EntityDeletionOrUpdateAdapter<ViewType6>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `ViewType6` WHERE `viewTypeName` = ? AND `moduleName` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ViewType6 value) {
        // Binding NULL makes the comparison `= NULL`, which SQL never treats as true, so an item
        // with either key null removes nothing.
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
  public Long[] insertAllList(final List<? extends ViewType6> list) {
    // Throws when this thread carries a suspending transaction's context but is not inside that
    // transaction, so blocking work is not run outside it.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Yields one boxed rowid per element, in list order: three items give a three-element array,
      // and an empty list gives an empty array. One transaction covers every row, so an error
      // midway commits none of them.
      Long[] _result = __insertionAdapterOfViewType6.insertAndReturnIdsArrayBox(list);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Long[] insertAll(final ViewType6... listOfValues) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Takes the same path as insertAllList, over the varargs array. When a colliding row is
      // replaced, the id reported is that of the row just written.
      Long[] _result = __insertionAdapterOfViewType6.insertAndReturnIdsArrayBox(listOfValues);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public long insert(final ViewType6 item) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The abort adapter is used here, not the replace one, so a duplicate raises an exception
      // rather than overwriting.
      long _result = __insertionAdapterOfViewType61.insertAndReturnId(item);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Object upsert(final ViewType6 obj, Continuation<? super Long> continuation) {
    // Skips the blocking assertion. CoroutinesRoom.execute with true runs the callable inside a
    // Room transaction and suspends the caller, returning either the Long or the
    // coroutine-suspended marker as an Object.
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        __db.beginTransaction();
        try {
          // Goes through the replace adapter, so a conflicting row is overwritten and the written
          // row's id comes back.
          long _result = __insertionAdapterOfViewType6.insertAndReturnId(obj);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public void delete(final ViewType6 item) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle reports how many rows were removed, and that count is ignored here. An item
      // matching no row is simply a no-op.
      __deletionAdapterOfViewType6.handle(item);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<BaseModule> getModuleData(SupportSQLiteQuery _internalQuery) {
    __db.assertNotSuspendingTransaction();
    // Only this reader opens a transaction. The inner finally closes the cursor before
    // endTransaction in the outer finally.
    __db.beginTransaction();
    try {
      final Cursor _cursor = DBUtil.query(__db, _internalQuery, false, null);
      try {
        // CursorUtil.getColumnIndex returns -1 for a column the query did not select. Such a
        // column then yields 0 for an int field or null for a string.
        final int _cursorIndexOfModuleDataId = CursorUtil.getColumnIndex(_cursor, "moduleDataID");
        final int _cursorIndexOfOrgId = CursorUtil.getColumnIndex(_cursor, "orgId");
        final int _cursorIndexOfModuleId = CursorUtil.getColumnIndex(_cursor, "moduleID");
        final int _cursorIndexOfModuleName = CursorUtil.getColumnIndex(_cursor, "moduleName");
        final int _cursorIndexOfResponse = CursorUtil.getColumnIndex(_cursor, "response");
        final List<BaseModule> _result = new ArrayList<BaseModule>(_cursor.getCount());
        while(_cursor.moveToNext()) {
          final BaseModule _item;
          final int _tmpModuleDataId;
          // For example, a row carrying moduleDataID 12 from a query without orgId or moduleID
          // maps to BaseModule(12, 0, 0, moduleName, response).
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
        // Runs only once every row has been mapped, so an error during reading leaves the
        // transaction unmarked.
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
  protected List<CrossRef> crossRef(SupportSQLiteQuery _internalQuery) {
    __db.assertNotSuspendingTransaction();
    // No transaction is opened here, in contrast to getModuleData. Column indexes are found once,
    // ahead of the loop.
    final Cursor _cursor = DBUtil.query(__db, _internalQuery, false, null);
    try {
      final int _cursorIndexOfViewTypeName = CursorUtil.getColumnIndex(_cursor, "viewTypeName");
      final int _cursorIndexOfModuleDataId = CursorUtil.getColumnIndex(_cursor, "moduleDataID");
      final int _cursorIndexOfRowId = CursorUtil.getColumnIndex(_cursor, "rowid");
      final List<CrossRef> _result = new ArrayList<CrossRef>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final CrossRef _item;
        final String _tmpViewTypeName;
        // Missing columns yield null for viewTypeName and 0 for moduleDataID and rowid.
        if (_cursorIndexOfViewTypeName == -1) {
          _tmpViewTypeName = null;
        } else {
          _tmpViewTypeName = _cursor.getString(_cursorIndexOfViewTypeName);
        }
        final int _tmpModuleDataId;
        if (_cursorIndexOfModuleDataId == -1) {
          _tmpModuleDataId = 0;
        } else {
          _tmpModuleDataId = _cursor.getInt(_cursorIndexOfModuleDataId);
        }
        final int _tmpRowId;
        if (_cursorIndexOfRowId == -1) {
          _tmpRowId = 0;
        } else {
          _tmpRowId = _cursor.getInt(_cursorIndexOfRowId);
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
  protected List<ViewType6> doFindAllValid(SupportSQLiteQuery _internalQuery) {
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _internalQuery, false, null);
    try {
      final List<ViewType6> _result = new ArrayList<ViewType6>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ViewType6 _item = new ViewType6();
        // Indexes are looked up per row with the plain Cursor.getColumnIndex. An unselected column
        // skips its setter, leaving the value set by the no-argument ViewType6 constructor.
        final int _cursorIndexOfViewTypeName = _cursor.getColumnIndex("viewTypeName");
        if (_cursorIndexOfViewTypeName != -1) {
          _item.setViewTypeName(_cursor.getString(_cursorIndexOfViewTypeName));
        }
        final int _cursorIndexOfModuleName = _cursor.getColumnIndex("moduleName");
        if (_cursorIndexOfModuleName != -1) {
          _item.setModuleName(_cursor.getString(_cursorIndexOfModuleName));
        }
        final int _cursorIndexOfViewDisplayName = _cursor.getColumnIndex("viewDisplayName");
        if (_cursorIndexOfViewDisplayName != -1) {
          _item.setViewDisplayName(_cursor.getString(_cursorIndexOfViewDisplayName));
        }
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
    }
  }

  @Override
  protected ViewType6 doFindTop(SupportSQLiteQuery _internalQuery) {
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _internalQuery, false, null);
    try {
      final ViewType6 _result;
      // Reads only the first row and ignores the rest. An empty result gives null, which callers
      // have to handle.
      if(_cursor.moveToFirst()) {
        _result = new ViewType6();
        final int _cursorIndexOfViewTypeName = _cursor.getColumnIndex("viewTypeName");
        if (_cursorIndexOfViewTypeName != -1) {
          _result.setViewTypeName(_cursor.getString(_cursorIndexOfViewTypeName));
        }
        final int _cursorIndexOfModuleName = _cursor.getColumnIndex("moduleName");
        if (_cursorIndexOfModuleName != -1) {
          _result.setModuleName(_cursor.getString(_cursorIndexOfModuleName));
        }
        final int _cursorIndexOfViewDisplayName = _cursor.getColumnIndex("viewDisplayName");
        if (_cursorIndexOfViewDisplayName != -1) {
          _result.setViewDisplayName(_cursor.getString(_cursorIndexOfViewDisplayName));
        }
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
    }
  }

  @Override
  protected ViewType6 doFind(SupportSQLiteQuery _internalQuery) {
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _internalQuery, false, null);
    try {
      final ViewType6 _result;
      // Same reading as doFindTop: first row only, and null for an empty result.
      if(_cursor.moveToFirst()) {
        _result = new ViewType6();
        final int _cursorIndexOfViewTypeName = _cursor.getColumnIndex("viewTypeName");
        if (_cursorIndexOfViewTypeName != -1) {
          _result.setViewTypeName(_cursor.getString(_cursorIndexOfViewTypeName));
        }
        final int _cursorIndexOfModuleName = _cursor.getColumnIndex("moduleName");
        if (_cursorIndexOfModuleName != -1) {
          _result.setModuleName(_cursor.getString(_cursorIndexOfModuleName));
        }
        final int _cursorIndexOfViewDisplayName = _cursor.getColumnIndex("viewDisplayName");
        if (_cursorIndexOfViewDisplayName != -1) {
          _result.setViewDisplayName(_cursor.getString(_cursorIndexOfViewDisplayName));
        }
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
    }
  }

  @Override
  protected int doDeleteAll(SupportSQLiteQuery _internalQuery) {
    __db.assertNotSuspendingTransaction();
    // Runs the supplied query as a read and returns column 0 of its first row as an int, or 0 when
    // no row comes back. For example, one row holding 5 returns 5. Any deletion comes from that
    // query's SQL alone.
    final Cursor _cursor = DBUtil.query(__db, _internalQuery, false, null);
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
}
