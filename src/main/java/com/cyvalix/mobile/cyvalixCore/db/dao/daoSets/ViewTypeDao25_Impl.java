/*
 * Stores, finds and deletes ViewType25 rows in the `ViewType25` table through Room, and maps
 * caller-supplied queries into BaseModule and CrossRef lists. Three adapters made in the
 * constructor share the database in __db. Conflicting rows are replaced by insertAll,
 * insertAllList and upsert, insert() rejects them, and delete matches on viewTypeName plus
 * moduleName. Blocking writes follow the same order each time: assert no suspending transaction,
 * begin, run the adapter, mark success, then end in finally. Reads run the query, build one object
 * per row (or from the first row only) and close the cursor in finally.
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
import com.cyvalix.mobile.cyvalixCore.db.model.modelSets.ViewType25;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.coroutines.Continuation;

@SuppressWarnings({"unchecked", "deprecation"})
public final class ViewTypeDao25_Impl extends ViewTypeDao25 {
  // The single database through which all statements and transactions in this class run.
  private final RoomDatabase __db;

  // INSERT OR REPLACE adapter: an existing row that clashes on a unique constraint is removed and
  // the new one written.
  private final EntityInsertionAdapter<ViewType25> __insertionAdapterOfViewType25;

  // INSERT OR ABORT adapter, reached only through insert(): a clash raises an exception instead of
  // overwriting.
  private final EntityInsertionAdapter<ViewType25> __insertionAdapterOfViewType25_1;

  // Removes the row whose viewTypeName and moduleName both match the object.
  private final EntityDeletionOrUpdateAdapter<ViewType25> __deletionAdapterOfViewType25;

  // Each adapter is created once here and reused across calls.
  public ViewTypeDao25_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfViewType25 = new EntityInsertionAdapter<ViewType25>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `ViewType25` (`viewTypeName`,`moduleName`,`viewDisplayName`) VALUES (?,?,?)";
      }

      // Fills ?1 to ?3 in column order, using bindNull for null fields since bindString cannot
      // take null. For example, moduleName null with the other two fields set binds the pair of
      // strings around a NULL in slot 2.
      @Override
      public void bind(SupportSQLiteStatement stmt, ViewType25 value) {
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
    this.__insertionAdapterOfViewType25_1 = new EntityInsertionAdapter<ViewType25>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR ABORT INTO `ViewType25` (`viewTypeName`,`moduleName`,`viewDisplayName`) VALUES (?,?,?)";
      }

      // Identical binding to the replacing adapter; only the conflict clause in the SQL differs.
      @Override
      public void bind(SupportSQLiteStatement stmt, ViewType25 value) {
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
    this.__deletionAdapterOfViewType25 = new EntityDeletionOrUpdateAdapter<ViewType25>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `ViewType25` WHERE `viewTypeName` = ? AND `moduleName` = ?";
      }

      // Only the key pair is bound. A null in either binds NULL, which never equals anything in
      // SQL, so no row is removed.
      @Override
      public void bind(SupportSQLiteStatement stmt, ViewType25 value) {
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
  public Long[] insertAllList(List<? extends ViewType25> viewTypes) {
    // Guards against running this blocking call from inside a suspending Room transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Gives back the row ids boxed, one per list element and in the same order, or an empty
      // array for an empty list. One transaction covers every row, so a failure writes none.
      Long[] _result = __insertionAdapterOfViewType25.insertAndReturnIdsArrayBox(viewTypes);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Long[] insertAll(final ViewType25... viewType) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Same as insertAllList, but takes varargs.
      Long[] _result = __insertionAdapterOfViewType25.insertAndReturnIdsArrayBox(viewType);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public long insert(final ViewType25 viewType) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // A unique-constraint clash throws here, bypassing setTransactionSuccessful; the finally
      // block then rolls back.
      long _result = __insertionAdapterOfViewType25_1.insertAndReturnId(viewType);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Object upsert(final ViewType25 viewType, Continuation<? super Long> continuation) {
    // Passing true makes Room run the callable inside its coroutine transaction handling. The
    // returned Object is the id or the suspension marker for the Kotlin caller.
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        __db.beginTransaction();
        try {
          // Goes through the replacing adapter, so an existing clashing row gives way and the new
          // id comes back.
          Long _result = __insertionAdapterOfViewType25.insertAndReturnId(viewType);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public void delete(final ViewType25 viewType) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Deletes for this single object; the row count that handle produces is dropped.
      __deletionAdapterOfViewType25.handle(viewType);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<BaseModule> getModuleData(SupportSQLiteQuery query) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Executes whatever SQL the caller built; fields are filled by column name, so the select
      // list must use the names below.
      Cursor _cursor = DBUtil.query(__db, query, false, null);
      try {
        // A column absent from the result gets index -1 from CursorUtil.getColumnIndex, and the
        // field then defaults to 0 for ints or null for strings.
        final int _cursorIndexOfModuleDataID = CursorUtil.getColumnIndex(_cursor, "moduleDataID");
        final int _cursorIndexOfOrgId = CursorUtil.getColumnIndex(_cursor, "orgId");
        final int _cursorIndexOfModuleID = CursorUtil.getColumnIndex(_cursor, "moduleID");
        final int _cursorIndexOfModuleName = CursorUtil.getColumnIndex(_cursor, "moduleName");
        final int _cursorIndexOfResponse = CursorUtil.getColumnIndex(_cursor, "response");
        // The row count only pre-sizes the list.
        final List<BaseModule> _result = new ArrayList<BaseModule>(_cursor.getCount());
        while(_cursor.moveToNext()) {
          final BaseModule _item;
          final int _tmpModuleDataID;
          // For example, a query that selects only moduleDataID yields BaseModule(id, 0, 0, null,
          // null) for each row.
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
        // Reached only after the loop finishes, so a failure while mapping rolls the transaction
        // back.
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
    // Plain read, with no transaction around it, unlike getModuleData.
    final Cursor _cursor = DBUtil.query(__db, query, false, null);
    try {
      final int _cursorIndexOfViewTypeName = CursorUtil.getColumnIndex(_cursor, "viewTypeName");
      final int _cursorIndexOfModuleDataID = CursorUtil.getColumnIndex(_cursor, "moduleDataID");
      // rowid counts only if the query selects a column by that name; otherwise every CrossRef has
      // rowid 0.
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
  protected List<ViewType25> doFindAllValid(SupportSQLiteQuery query) {
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, query, false, null);
    try {
      final List<ViewType25> _result = new ArrayList<ViewType25>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ViewType25 _item;
        // Every row is turned into an entity by the private converter below.
        _item = __entityCursorConverter_comCyvalixMobileCyvalixCoreDbModelModelSetsViewType25(_cursor);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
    }
  }

  @Override
  protected ViewType25 doFindTop(SupportSQLiteQuery query) {
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, query, false, null);
    try {
      final ViewType25 _result;
      // Takes the first row if there is one; zero rows yield null, and any rows after the first
      // are skipped.
      if(_cursor.moveToFirst()) {
        _result = __entityCursorConverter_comCyvalixMobileCyvalixCoreDbModelModelSetsViewType25(_cursor);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
    }
  }

  @Override
  protected ViewType25 doFind(SupportSQLiteQuery query) {
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, query, false, null);
    try {
      final ViewType25 _result;
      // Same first-row-or-null result as doFindTop; the caller's query decides which row is first.
      if(_cursor.moveToFirst()) {
        _result = __entityCursorConverter_comCyvalixMobileCyvalixCoreDbModelModelSetsViewType25(_cursor);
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
      // The result is the first column of the first row read as an int, with 0 for an empty
      // result.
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

  private ViewType25 __entityCursorConverter_comCyvalixMobileCyvalixCoreDbModelModelSetsViewType25(
      Cursor cursor) {
    // Indexes are fetched with Cursor.getColumnIndex on each call, once per row; -1 means the
    // column was not selected.
    final int _cursorIndexOfViewTypeName = cursor.getColumnIndex("viewTypeName");
    final int _cursorIndexOfModuleName = cursor.getColumnIndex("moduleName");
    final int _cursorIndexOfViewDisplayName = cursor.getColumnIndex("viewDisplayName");
    // A column the cursor lacks leaves the matching field as the no-argument constructor set it.
    final ViewType25 entity = new ViewType25();
    final String tmpViewTypeName;
    if (_cursorIndexOfViewTypeName != -1) {
      // A NULL in the database is passed through as a Java null.
      tmpViewTypeName = cursor.getString(_cursorIndexOfViewTypeName);
      entity.setViewTypeName(tmpViewTypeName);
    }
    final String tmpModuleName;
    if (_cursorIndexOfModuleName != -1) {
      tmpModuleName = cursor.getString(_cursorIndexOfModuleName);
      entity.setModuleName(tmpModuleName);
    }
    final String tmpViewDisplayName;
    if (_cursorIndexOfViewDisplayName != -1) {
      tmpViewDisplayName = cursor.getString(_cursorIndexOfViewDisplayName);
      entity.setViewDisplayName(tmpViewDisplayName);
    }
    return entity;
  }
}
