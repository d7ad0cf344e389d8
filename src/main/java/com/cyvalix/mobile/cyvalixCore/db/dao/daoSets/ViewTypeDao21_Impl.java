/*
 * Stores and reads ViewType21 rows in SQLite through the RoomDatabase given to the constructor,
 * which all methods share. Writes use three adapters prepared once in the constructor. Batch
 * inserts and upsert go through insert-or-replace, the single insert through insert-or-abort, and
 * deletes through a statement keyed on viewTypeName and moduleName. Reads run a caller-supplied
 * SupportSQLiteQuery and map each Cursor row into ViewType21 through the private converter, or
 * into BaseModule and CrossRef values built in place. Every blocking method manages its own cursor
 * and transaction, so no call order is required.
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
import com.cyvalix.mobile.cyvalixCore.db.model.modelSets.ViewType21;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.coroutines.Continuation;

@SuppressWarnings("unchecked")
public final class ViewTypeDao21_Impl extends ViewTypeDao21 {
  /**
   * Database handle behind every statement, cursor and transaction in this class.
   */
  private final RoomDatabase __db;

  /**
   * Used by insertAllList, insertAll and upsert; a row clashing on a unique constraint overwrites
   * the stored one.
   */
  private final EntityInsertionAdapter<ViewType21> __insertOrReplaceAdapterOfViewType21;

  /**
   * Used only by insert, so a clashing row raises an error instead of replacing.
   */
  private final EntityInsertionAdapter<ViewType21> __insertOrAbortAdapterOfViewType21;

  /**
   * Removes rows whose viewTypeName and moduleName both equal the entity's values.
   */
  private final EntityDeletionOrUpdateAdapter<ViewType21> __deletionAdapterOfViewType21;

  public ViewTypeDao21_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertOrReplaceAdapterOfViewType21 = new EntityInsertionAdapter<ViewType21>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `ViewType21` (`viewTypeName`,`moduleName`,`viewDisplayName`) VALUES (?,?,?)";
      }

      // Binding order 1, 2, 3 must match the column list in createQuery, so a change to either
      // needs the other changed too. Null fields bind SQL NULL rather than going through
      // bindString.
      @Override
      public void bind(SupportSQLiteStatement stmt, ViewType21 value) {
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
    // Identical binding to the replace adapter; only the OR ABORT clause differs.
    this.__insertOrAbortAdapterOfViewType21 = new EntityInsertionAdapter<ViewType21>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR ABORT INTO `ViewType21` (`viewTypeName`,`moduleName`,`viewDisplayName`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ViewType21 value) {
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
    this.__deletionAdapterOfViewType21 = new EntityDeletionOrUpdateAdapter<ViewType21>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `ViewType21` WHERE `viewTypeName` = ? AND `moduleName` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ViewType21 value) {
        // A null key binds NULL, and SQL `= NULL` never matches, so such an entity removes no row.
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
  public Long[] insertAllList(List<? extends ViewType21> vts) {
    // Throws if this thread is inside a suspending transaction, since a blocking call must not run
    // there.
    __db.assertNotSuspendingTransaction();
    // One transaction covers the whole list. An exception from any row skips
    // setTransactionSuccessful, so endTransaction undoes all rows of the call.
    __db.beginTransaction();
    try {
      // One boxed row id per element, in the same order; two entities give a two-element array and
      // an empty list an empty array.
      Long[] _result = __insertOrReplaceAdapterOfViewType21.insertAndReturnIdsArrayBox(vts);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Long[] insertAll(final ViewType21... viewTypes2) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Varargs counterpart of insertAllList, with the same replace handling and the same rollback
      // on failure.
      Long[] _result = __insertOrReplaceAdapterOfViewType21.insertAndReturnIdsArrayBox(viewTypes2);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public long insert(final ViewType21 viewType2) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // With OR ABORT a constraint clash throws and rolls the transaction back; on success the new
      // row id is returned.
      long _result = __insertOrAbortAdapterOfViewType21.insertAndReturnId(viewType2);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Object upsert(final ViewType21 viewType2, Continuation<? super Long> continuation) {
    // Suspending path. The true flag makes CoroutinesRoom run the Callable in a transaction, and
    // the returned Object carries the suspend result through the continuation. The blocking-path
    // assertion is left out because this path is the suspending one.
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        // Begin and end still wrap the write, so the replace commits only after it is marked
        // successful.
        __db.beginTransaction();
        try {
          long _result = __insertOrReplaceAdapterOfViewType21.insertAndReturnId(viewType2);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public void delete(final ViewType21 viewType2) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The count of deleted rows that handle returns is dropped, so an entity with no matching
      // row leaves no trace.
      __deletionAdapterOfViewType21.handle(viewType2);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<BaseModule> getModuleData(SupportSQLiteQuery query) {
    __db.assertNotSuspendingTransaction();
    // This read, unlike the others, runs in a transaction that commits only once all rows are
    // mapped.
    __db.beginTransaction();
    try {
      Cursor _cursor = DBUtil.query(__db, query, false, null);
      try {
        // Index -1 marks a column the query did not return; the loop then substitutes 0 for ints
        // and null for strings. For example, selecting only moduleDataID gives BaseModule(id, 0,
        // 0, null, null) per row.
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
        // Set inside the cursor try, so a failure while mapping rows leaves it unset and
        // endTransaction rolls back.
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        // The cursor is released before the outer finally ends the transaction.
        _cursor.close();
      }
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  protected List<CrossRef> crossRef(SupportSQLiteQuery query) {
    __db.assertNotSuspendingTransaction();
    // Reads rows directly from the cursor, with no transaction around them.
    final Cursor _cursor = DBUtil.query(__db, query, false, null);
    try {
      // Missing columns default to null for viewTypeName and to 0 for moduleDataID and rowid.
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
  protected List<ViewType21> doFindAllValid(SupportSQLiteQuery query) {
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, query, false, null);
    try {
      // Sized from the row count; no rows give an empty list rather than null.
      final List<ViewType21> _result = new ArrayList<ViewType21>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        // The converter resolves the three column indexes anew for each row it maps.
        _result.add(__entityCursorConverter_comCyvalixMobileCyvalixCoreDbModelModelSetsViewType21(_cursor));
      }
      return _result;
    } finally {
      _cursor.close();
    }
  }

  @Override
  protected ViewType21 doFindTop(SupportSQLiteQuery query) {
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, query, false, null);
    try {
      final ViewType21 _result;
      // Maps only the first row and ignores the rest; an empty cursor yields null.
      if (_cursor.moveToFirst()) {
        _result = __entityCursorConverter_comCyvalixMobileCyvalixCoreDbModelModelSetsViewType21(_cursor);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
    }
  }

  @Override
  protected ViewType21 doFind(SupportSQLiteQuery query) {
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, query, false, null);
    try {
      final ViewType21 _result;
      // Same first-row-or-null handling as doFindTop; only the caller's query tells them apart.
      if (_cursor.moveToFirst()) {
        _result = __entityCursorConverter_comCyvalixMobileCyvalixCoreDbModelModelSetsViewType21(_cursor);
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
    // Executed as a query whose first column of the first row is read as the int result; an empty
    // result yields 0.
    final Cursor _cursor = DBUtil.query(__db, query, false, null);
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
   * Turns the cursor's current row into a ViewType21 and leaves the cursor where it is, so the
   * caller must have positioned it first.
   */
  private ViewType21 __entityCursorConverter_comCyvalixMobileCyvalixCoreDbModelModelSetsViewType21(Cursor cursor) {
    // Cursor.getColumnIndex gives -1 for any column the query left out.
    final int _cursorIndexOfViewTypeName = cursor.getColumnIndex("viewTypeName");
    final int _cursorIndexOfModuleName = cursor.getColumnIndex("moduleName");
    final int _cursorIndexOfViewDisplayName = cursor.getColumnIndex("viewDisplayName");
    final ViewType21 _entity = new ViewType21();
    // An absent column skips its setter and that field keeps the no-argument constructor's value.
    // A column present but NULL sets null via getString.
    if (_cursorIndexOfViewTypeName != -1) {
      final String _tmpViewTypeName;
      _tmpViewTypeName = cursor.getString(_cursorIndexOfViewTypeName);
      _entity.setViewTypeName(_tmpViewTypeName);
    }
    if (_cursorIndexOfModuleName != -1) {
      final String _tmpModuleName;
      _tmpModuleName = cursor.getString(_cursorIndexOfModuleName);
      _entity.setModuleName(_tmpModuleName);
    }
    if (_cursorIndexOfViewDisplayName != -1) {
      final String _tmpViewDisplayName;
      _tmpViewDisplayName = cursor.getString(_cursorIndexOfViewDisplayName);
      _entity.setViewDisplayName(_tmpViewDisplayName);
    }
    return _entity;
  }
}
