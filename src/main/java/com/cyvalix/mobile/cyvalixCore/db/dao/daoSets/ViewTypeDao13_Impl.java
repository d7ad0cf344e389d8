/*
 * Stores ViewType13 rows in SQLite through Room and maps query results back into ViewType13,
 * BaseModule and CrossRef objects. The constructor builds three statement adapters over the shared
 * RoomDatabase: a replacing insert, an aborting insert, and a delete keyed on viewTypeName and
 * moduleName. Each write method opens a transaction, runs one adapter, marks the transaction
 * successful and ends it in a finally block, so a thrown exception rolls the write back. Each read
 * method takes a query built by the caller, walks the cursor, and closes it in a finally block.
 * Columns missing from a result fall back to 0, to null or to the entity's own defaults.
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
import com.cyvalix.mobile.cyvalixCore.db.model.modelSets.ViewType13;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.coroutines.Continuation;

@SuppressWarnings("unchecked")
public final class ViewTypeDao13_Impl extends ViewTypeDao13 {
  /**
   * Shared database handle. Every adapter and query here runs against it, and its transaction
   * calls bracket each write.
   */
  private final RoomDatabase __db;

  /**
   * Insert adapter that replaces the existing row on a conflict. insertAllList, insertAll and
   * upsert use it.
   */
  private final EntityInsertionAdapter<ViewType13> __insertionAdapterOfViewType13;

  /**
   * Insert adapter that aborts and throws on a conflict. Only insert uses it.
   */
  private final EntityInsertionAdapter<ViewType13> __insertionAdapterOfViewType131;

  /**
   * Delete adapter that matches rows on viewTypeName and moduleName alone. viewDisplayName plays
   * no part in which row is removed.
   */
  private final EntityDeletionOrUpdateAdapter<ViewType13> __deletionAdapterOfViewType13;

  public ViewTypeDao13_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfViewType13 = new EntityInsertionAdapter<ViewType13>(__db) {
      @Override
      public String createQuery() {
        // On a uniqueness conflict SQLite removes the clashing row and then inserts this one, so
        // saving the same key again overwrites the row instead of failing.
        return "INSERT OR REPLACE INTO `ViewType13` (`viewTypeName`,`moduleName`,`viewDisplayName`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ViewType13 value) {
        // Binding positions 1 to 3 follow the column order in the statement above. A null getter
        // value is stored as SQL NULL rather than skipped.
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
    this.__insertionAdapterOfViewType131 = new EntityInsertionAdapter<ViewType13>(__db) {
      @Override
      public String createQuery() {
        // A conflict here makes SQLite abort the statement and throw. The caller then never marks
        // its transaction successful, so the transaction rolls back.
        return "INSERT OR ABORT INTO `ViewType13` (`viewTypeName`,`moduleName`,`viewDisplayName`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ViewType13 value) {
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
    this.__deletionAdapterOfViewType13 = new EntityDeletionOrUpdateAdapter<ViewType13>(__db) {
      @Override
      public String createQuery() {
        // When a key field is null, the comparison "= ?" is made against NULL, which is never true
        // in SQL, so no row is deleted.
        return "DELETE FROM `ViewType13` WHERE `viewTypeName` = ? AND `moduleName` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ViewType13 value) {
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
  public Long[] insertAllList(List<? extends ViewType13> viewType) {
    // Throws if the method is called from inside a suspending Room transaction, which this
    // blocking path must not join.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns one boxed row id per element, in list order. A failure on any element skips
      // setTransactionSuccessful, so the whole batch commits or rolls back together.
      Long[] _result = __insertionAdapterOfViewType13.insertAndReturnIdsArrayBox(viewType);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      // Ending the transaction without the success mark rolls it back.
      __db.endTransaction();
    }
  }

  @Override
  public Long[] insertAll(ViewType13... viewType) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Performs the same replacing batch as insertAllList, but over a varargs array. An empty
      // call inserts nothing and returns an empty array.
      Long[] _result = __insertionAdapterOfViewType13.insertAndReturnIdsArrayBox(viewType);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public long insert(final ViewType13 viewType) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Uses the aborting adapter, so unlike insertAll a duplicate key throws instead of
      // replacing. On success it returns the new row id.
      long _result = __insertionAdapterOfViewType131.insertAndReturnId(viewType);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Object upsert(final ViewType13 viewType,
      final Continuation<? super Long> p1) {
    // Runs the callable in a Room transaction off the caller's thread and suspends the caller
    // until it finishes. The Object return value follows the Kotlin suspend-function convention
    // and resolves to the Long row id.
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        // Uses the replacing adapter, so this behaves like a one-element insertAll. It skips
        // assertNotSuspendingTransaction because it is meant for the coroutine path.
        __db.beginTransaction();
        try {
          long _result = __insertionAdapterOfViewType13.insertAndReturnId(viewType);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, p1);
  }

  @Override
  public void delete(ViewType13 viewType) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Binds the entity's two key fields and runs the delete. The affected-row count from handle
      // is discarded, so deleting a row that does not exist fails silently.
      __deletionAdapterOfViewType13.handle(viewType);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<BaseModule> getModuleData(SupportSQLiteQuery query) {
    __db.assertNotSuspendingTransaction();
    // Unlike crossRef and the find methods, this read is wrapped in a transaction. The inner
    // finally closes the cursor before the outer finally ends the transaction.
    __db.beginTransaction();
    try {
      Cursor _cursor = DBUtil.query(__db, query, false, null);
      try {
        // CursorUtil returns -1 for any column the query did not select, and the loop below turns
        // that into a default value instead of an error.
        final int _cursorIndexOfModuleDataID = CursorUtil.getColumnIndex(_cursor, "moduleDataID");
        final int _cursorIndexOfOrgId = CursorUtil.getColumnIndex(_cursor, "orgId");
        final int _cursorIndexOfModuleID = CursorUtil.getColumnIndex(_cursor, "moduleID");
        final int _cursorIndexOfModuleName = CursorUtil.getColumnIndex(_cursor, "moduleName");
        final int _cursorIndexOfResponse = CursorUtil.getColumnIndex(_cursor, "response");
        // Sizes the list to the cursor's row count up front.
        final List<BaseModule> _result = new ArrayList<BaseModule>(_cursor.getCount());
        while(_cursor.moveToNext()) {
          final BaseModule _item;
          final int _tmpModuleDataID;
          // Example: a query that selects only moduleName and response yields BaseModule(0, 0, 0,
          // name, response) for each row. A NULL integer column also reads as 0.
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
  protected List<CrossRef> crossRef(SupportSQLiteQuery query) {
    __db.assertNotSuspendingTransaction();
    // No transaction is used here. rowid is only read when the query names it, because SELECT *
    // does not include rowid; otherwise every item gets 0.
    final Cursor _cursor = DBUtil.query(__db, query, false, null);
    try {
      final int _cursorIndexOfViewTypeName = CursorUtil.getColumnIndex(_cursor, "viewTypeName");
      final int _cursorIndexOfModuleDataID = CursorUtil.getColumnIndex(_cursor, "moduleDataID");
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
  protected List<ViewType13> doFindAllValid(SupportSQLiteQuery query) {
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, query, false, null);
    try {
      // Each row goes through the same converter, so the list holds one ViewType13 per row in
      // cursor order. An empty result gives an empty list.
      final List<ViewType13> _result = new ArrayList<ViewType13>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ViewType13 _item;
        _item = __entityCursorConverter_comCyvalixMobileCyvalixCoreDbModelModelSetsViewType13(_cursor);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
    }
  }

  @Override
  protected ViewType13 doFindTop(SupportSQLiteQuery query) {
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, query, false, null);
    try {
      // Reads only the first row and ignores any further rows. An empty result returns null.
      if(_cursor.moveToFirst()) {
        final ViewType13 _result;
        _result = __entityCursorConverter_comCyvalixMobileCyvalixCoreDbModelModelSetsViewType13(_cursor);
        return _result;
      } else {
        return null;
      }
    } finally {
      _cursor.close();
    }
  }

  @Override
  protected ViewType13 doFind(SupportSQLiteQuery query) {
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, query, false, null);
    try {
      // Behaves like doFindTop, returning the first row or null. Which row comes first depends
      // entirely on the caller's query.
      if(_cursor.moveToFirst()) {
        final ViewType13 _result;
        _result = __entityCursorConverter_comCyvalixMobileCyvalixCoreDbModelModelSetsViewType13(_cursor);
        return _result;
      } else {
        return null;
      }
    } finally {
      _cursor.close();
    }
  }

  @Override
  protected int doDeleteAll(SupportSQLiteQuery query) {
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, query, false, null);
    try {
      // Returns the first column of the first row as an int, or 0 when there are no rows. For
      // example, a result of one row holding 4 returns 4. Whether anything is deleted depends
      // solely on the SQL the caller supplies.
      if(_cursor.moveToFirst()) {
        final int _result;
        _result = _cursor.getInt(0);
        return _result;
      } else {
        return 0;
      }
    } finally {
      _cursor.close();
    }
  }

  /**
   * Fills a new entity through its setters. It uses Cursor.getColumnIndex directly and looks the
   * indexes up again on every row it converts.
   */
  private ViewType13 __entityCursorConverter_comCyvalixMobileCyvalixCoreDbModelModelSetsViewType13(
      Cursor cursor) {
    final ViewType13 entity = new ViewType13();
    final int indexViewTypeName = cursor.getColumnIndex("viewTypeName");
    final int indexModuleName = cursor.getColumnIndex("moduleName");
    final int indexViewDisplayName = cursor.getColumnIndex("viewDisplayName");
    // A column missing from the result leaves that field as the no-argument constructor set it,
    // rather than overwriting it with null.
    if (indexViewTypeName != -1) {
      final String _tmpViewTypeName;
      _tmpViewTypeName = cursor.getString(indexViewTypeName);
      entity.setViewTypeName(_tmpViewTypeName);
    }
    if (indexModuleName != -1) {
      final String _tmpModuleName;
      _tmpModuleName = cursor.getString(indexModuleName);
      entity.setModuleName(_tmpModuleName);
    }
    if (indexViewDisplayName != -1) {
      final String _tmpViewDisplayName;
      _tmpViewDisplayName = cursor.getString(indexViewDisplayName);
      entity.setViewDisplayName(_tmpViewDisplayName);
    }
    return entity;
  }
}
