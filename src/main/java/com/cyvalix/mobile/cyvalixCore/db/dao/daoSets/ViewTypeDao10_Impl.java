/*
 * Room data-access implementation for the ViewType10 table. The constructor builds three statement
 * adapters once: a replace-on-conflict insert, an abort-on-conflict insert and a delete by
 * viewTypeName and moduleName. The write methods run these adapters inside transactions. The read
 * methods take caller-built SupportSQLiteQuery objects and map the cursor's columns by name into
 * BaseModule, CrossRef or ViewType10, and the entity reads share one private converter. When a
 * column is absent from a result, the string field is null, the int field is 0, or the setter is
 * skipped, depending on the method.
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
import com.cyvalix.mobile.cyvalixCore.db.model.modelSets.ViewType10;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.coroutines.Continuation;

@SuppressWarnings({"unchecked", "deprecation"})
public final class ViewTypeDao10_Impl extends ViewTypeDao10 {
  private final RoomDatabase __db;

  // Adapter with INSERT OR REPLACE, used by insertAllList, insertAll and upsert. A row that
  // conflicts with an existing one overwrites it instead of failing.
  private final EntityInsertionAdapter<ViewType10> __insertionAdapterOfViewType10;

  // Adapter with INSERT OR ABORT, used only by insert. A conflict raises an exception instead of
  // replacing the row.
  private final EntityInsertionAdapter<ViewType10> __insertionAdapterOfViewType10_1;

  // Deletes by both viewTypeName and moduleName, so both values must match the stored row.
  private final EntityDeletionOrUpdateAdapter<ViewType10> __deletionAdapterOfViewType10;

  public ViewTypeDao10_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfViewType10 = new EntityInsertionAdapter<ViewType10>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `ViewType10` (`viewTypeName`,`moduleName`,`viewDisplayName`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ViewType10 value) {
        // Bind positions 1 to 3 follow the column list in createQuery, and a null getter value is
        // bound as SQL NULL.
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
    this.__insertionAdapterOfViewType10_1 = new EntityInsertionAdapter<ViewType10>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR ABORT INTO `ViewType10` (`viewTypeName`,`moduleName`,`viewDisplayName`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ViewType10 value) {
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
    this.__deletionAdapterOfViewType10 = new EntityDeletionOrUpdateAdapter<ViewType10>(__db) {
      @Override
      public String createQuery() {
        // Because the match uses =, an entity whose viewTypeName or moduleName is null binds NULL,
        // matches nothing in SQL, and deletes no row.
        return "DELETE FROM `ViewType10` WHERE `viewTypeName` = ? AND `moduleName` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ViewType10 value) {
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
  public Long[] insertAllList(List<? extends ViewType10> viewType) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns one boxed row id per element, in list order. The whole list runs in one
      // transaction, so a failure partway through leaves none of the rows committed.
      Long[] _result = __insertionAdapterOfViewType10.insertAndReturnIdsArrayBox(viewType);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Long[] insertAll(ViewType10... viewType) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Same replace behavior as insertAllList, for varargs input.
      Long[] _result = __insertionAdapterOfViewType10.insertAndReturnIdsArrayBox(viewType);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public long insert(ViewType10 viewType) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Uses the abort adapter, so a conflicting row throws and the transaction ends without a
      // commit.
      long _result = __insertionAdapterOfViewType10_1.insertAndReturnId(viewType);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Object upsert(final ViewType10 obj, Continuation<? super Long> p1) {
    // Suspending form of insert. CoroutinesRoom.execute runs the callable with inTransaction set
    // to true and delivers the row id through p1. It uses the REPLACE adapter, so an existing row
    // is overwritten rather than rejected.
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        __db.beginTransaction();
        try {
          long _result = __insertionAdapterOfViewType10.insertAndReturnId(obj);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, p1);
  }

  @Override
  public void delete(ViewType10 viewType) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Runs the key-based delete; the number of affected rows is not returned.
      __deletionAdapterOfViewType10.handle(viewType);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Maps each row of the caller's query into a BaseModule through its constructor. A missing int
  // column becomes 0 and a missing string column becomes null; for example, a query selecting only
  // moduleName yields BaseModule(0, 0, 0, name, null).
  @Override
  public List<BaseModule> getModuleData(SupportSQLiteQuery _internalQuery) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final Cursor _cursor = DBUtil.query(__db, _internalQuery, false, null);
      try {
        final int _cursorIndexOfModuleDataID = CursorUtil.getColumnIndex(_cursor, "moduleDataID");
        final int _cursorIndexOfOrgId = CursorUtil.getColumnIndex(_cursor, "orgId");
        final int _cursorIndexOfModuleID = CursorUtil.getColumnIndex(_cursor, "moduleID");
        final int _cursorIndexOfModuleName = CursorUtil.getColumnIndex(_cursor, "moduleName");
        final int _cursorIndexOfResponse = CursorUtil.getColumnIndex(_cursor, "response");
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
          _item = new BaseModule(_tmpModuleDataID,_tmpOrgId,_tmpModuleID,_tmpModuleName,_tmpResponse);
          _result.add(_item);
        }
        // Reached only after every row has been mapped, so an exception leaves the transaction
        // uncommitted.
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
    final Cursor _cursor = DBUtil.query(__db, _internalQuery, false, null);
    try {
      final int _cursorIndexOfViewTypeName = CursorUtil.getColumnIndex(_cursor, "viewTypeName");
      final int _cursorIndexOfModuleDataID = CursorUtil.getColumnIndex(_cursor, "moduleDataID");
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
  protected List<ViewType10> doFindAllValid(SupportSQLiteQuery _internalQuery) {
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _internalQuery, false, null);
    try {
      final List<ViewType10> _result = new ArrayList<ViewType10>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final ViewType10 _item;
        _item = __entityCursorConverter_comCyvalixMobileCyvalixCoreDbModelModelSetsViewType10(_cursor);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
    }
  }

  @Override
  protected ViewType10 doFindTop(SupportSQLiteQuery _internalQuery) {
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _internalQuery, false, null);
    try {
      final ViewType10 _result;
      if(_cursor.moveToFirst()) {
        _result = __entityCursorConverter_comCyvalixMobileCyvalixCoreDbModelModelSetsViewType10(_cursor);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
    }
  }

  @Override
  protected ViewType10 doFind(SupportSQLiteQuery _internalQuery) {
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _internalQuery, false, null);
    try {
      final ViewType10 _result;
      if(_cursor.moveToFirst()) {
        _result = __entityCursorConverter_comCyvalixMobileCyvalixCoreDbModelModelSetsViewType10(_cursor);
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

  // Builds a ViewType10 from the cursor's current row. Column positions are looked up on every
  // call, so the converter accepts any cursor shape, and a column missing from the cursor leaves
  // that field unset.
  private ViewType10 __entityCursorConverter_comCyvalixMobileCyvalixCoreDbModelModelSetsViewType10(
      final Cursor cursor) {
    final int cursorIndexOfViewTypeName = cursor.getColumnIndex("viewTypeName");
    final int cursorIndexOfModuleName = cursor.getColumnIndex("moduleName");
    final int cursorIndexOfViewDisplayName = cursor.getColumnIndex("viewDisplayName");
    final ViewType10 entity = new ViewType10();
    if (cursorIndexOfViewTypeName != -1) {
      final String _tmpViewTypeName;
      _tmpViewTypeName = cursor.getString(cursorIndexOfViewTypeName);
      entity.setViewTypeName(_tmpViewTypeName);
    }
    if (cursorIndexOfModuleName != -1) {
      final String _tmpModuleName;
      _tmpModuleName = cursor.getString(cursorIndexOfModuleName);
      entity.setModuleName(_tmpModuleName);
    }
    if (cursorIndexOfViewDisplayName != -1) {
      final String _tmpViewDisplayName;
      _tmpViewDisplayName = cursor.getString(cursorIndexOfViewDisplayName);
      entity.setViewDisplayName(_tmpViewDisplayName);
    }
    return entity;
  }
}
