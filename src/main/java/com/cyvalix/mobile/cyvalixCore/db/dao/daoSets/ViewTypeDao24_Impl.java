/*
 * Maps ViewType24 objects to and from the `ViewType24` table through Room, and reads BaseModule
 * and CrossRef rows from queries the caller supplies. The constructor builds three statement
 * adapters over the one database in __db: a replacing insert used by the bulk inserts and by
 * upsert, an aborting insert used by the single insert, and a delete keyed on viewTypeName and
 * moduleName. Each blocking write opens a transaction, runs its adapter, marks success and ends
 * the transaction in finally, so any throw rolls the write back. The read methods run the given
 * query, turn each cursor row into an object and close the cursor in finally.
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
import com.cyvalix.mobile.cyvalixCore.db.model.modelSets.ViewType24;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.coroutines.Continuation;

@SuppressWarnings({"unchecked", "deprecation"})
public final class ViewTypeDao24_Impl extends ViewTypeDao24 {
  // Every adapter and every method runs its statements and transactions through this one database.
  private final RoomDatabase __db;

  // Replacing insert: a row that collides with an existing row on a unique constraint replaces
  // that row instead of failing.
  private final EntityInsertionAdapter<ViewType24> __insertionAdapterOfViewType24;

  // Aborting insert, used only by insert(): a constraint collision throws, so a duplicate is
  // reported as an error rather than silently overwritten.
  private final EntityInsertionAdapter<ViewType24> __insertionAdapterOfViewType24_1;

  // Deletes by the pair viewTypeName and moduleName; the object's other fields play no part.
  private final EntityDeletionOrUpdateAdapter<ViewType24> __deletionAdapterOfViewType24;

  // The adapters are built once per DAO instance and reused for every call.
  public ViewTypeDao24_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfViewType24 = new EntityInsertionAdapter<ViewType24>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `ViewType24` (`viewTypeName`,`moduleName`,`viewDisplayName`) VALUES (?,?,?)";
      }

      // Parameters are 1-based and follow the column order in the INSERT text; nulls go through
      // bindNull because bindString does not take null. For example, viewTypeName "grid",
      // moduleName null and viewDisplayName "Grid" bind 'grid', NULL, 'Grid'.
      @Override
      public void bind(SupportSQLiteStatement stmt, ViewType24 value) {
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
    this.__insertionAdapterOfViewType24_1 = new EntityInsertionAdapter<ViewType24>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR ABORT INTO `ViewType24` (`viewTypeName`,`moduleName`,`viewDisplayName`) VALUES (?,?,?)";
      }

      // Binds exactly as the replacing adapter does, since both statements share one column list.
      @Override
      public void bind(SupportSQLiteStatement stmt, ViewType24 value) {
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
    this.__deletionAdapterOfViewType24 = new EntityDeletionOrUpdateAdapter<ViewType24>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `ViewType24` WHERE `viewTypeName` = ? AND `moduleName` = ?";
      }

      // Binds only the two key columns. A null key binds NULL, and `col = NULL` is never true in
      // SQL, so such an object deletes no row.
      @Override
      public void bind(SupportSQLiteStatement stmt, ViewType24 value) {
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
  public Long[] insertAllList(List<? extends ViewType24> viewTypes) {
    // Throws if the caller is inside a suspending Room transaction, because this method blocks.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns one boxed row id per element, in list order; an empty list gives an empty array.
      // All rows share one transaction, so a failure partway through leaves none of them written.
      Long[] _result = __insertionAdapterOfViewType24.insertAndReturnIdsArrayBox(viewTypes);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Long[] insertAll(final ViewType24... viewType) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Varargs form of insertAllList, with the same replace-on-conflict rule and all-or-nothing
      // transaction.
      Long[] _result = __insertionAdapterOfViewType24.insertAndReturnIdsArrayBox(viewType);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public long insert(final ViewType24 viewType) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // On a constraint conflict the exception skips setTransactionSuccessful, and endTransaction
      // in finally then rolls back.
      long _result = __insertionAdapterOfViewType24_1.insertAndReturnId(viewType);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Object upsert(final ViewType24 viewType, Continuation<? super Long> continuation) {
    // The true argument runs the callable inside Room's transaction handling for coroutines; the
    // Object result carries either the id or the suspension marker back to the Kotlin caller.
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        __db.beginTransaction();
        try {
          // Uses the replacing adapter, so a conflicting row is overwritten and the new row's id
          // is returned.
          Long _result = __insertionAdapterOfViewType24.insertAndReturnId(viewType);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public void delete(final ViewType24 viewType) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle runs the delete for this one object; the count of deleted rows it yields is not
      // used.
      __deletionAdapterOfViewType24.handle(viewType);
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
      // The caller's SQL runs unchanged. Fields are matched by column name, so the select list
      // must use the names looked up below.
      Cursor _cursor = DBUtil.query(__db, query, false, null);
      try {
        // CursorUtil.getColumnIndex gives -1 for a column the query did not select. The matching
        // field then falls back to 0 or null instead of throwing; for example, selecting only
        // moduleName and response yields BaseModule(0, 0, 0, name, response) for each row.
        final int _cursorIndexOfModuleDataID = CursorUtil.getColumnIndex(_cursor, "moduleDataID");
        final int _cursorIndexOfOrgId = CursorUtil.getColumnIndex(_cursor, "orgId");
        final int _cursorIndexOfModuleID = CursorUtil.getColumnIndex(_cursor, "moduleID");
        final int _cursorIndexOfModuleName = CursorUtil.getColumnIndex(_cursor, "moduleName");
        final int _cursorIndexOfResponse = CursorUtil.getColumnIndex(_cursor, "response");
        // getCount only sets the list's starting capacity.
        final List<BaseModule> _result = new ArrayList<BaseModule>(_cursor.getCount());
        while(_cursor.moveToNext()) {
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
        // Success is marked only after every row has been mapped, so an exception while mapping
        // lets endTransaction roll back.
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
    // This read runs without the transaction that getModuleData opens.
    final Cursor _cursor = DBUtil.query(__db, query, false, null);
    try {
      final int _cursorIndexOfViewTypeName = CursorUtil.getColumnIndex(_cursor, "viewTypeName");
      final int _cursorIndexOfModuleDataID = CursorUtil.getColumnIndex(_cursor, "moduleDataID");
      // rowid is read like any other column: unless the query selects a column named rowid, every
      // CrossRef gets 0.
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
  protected List<ViewType24> doFindAllValid(SupportSQLiteQuery query) {
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, query, false, null);
    try {
      final List<ViewType24> _result = new ArrayList<ViewType24>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ViewType24 _item;
        // Each row goes through the shared converter, which fills only the columns present.
        _item = __entityCursorConverter_comCyvalixMobileCyvalixCoreDbModelModelSetsViewType24(_cursor);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
    }
  }

  @Override
  protected ViewType24 doFindTop(SupportSQLiteQuery query) {
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, query, false, null);
    try {
      final ViewType24 _result;
      // Only the first row is read; an empty result gives null, and any further rows are ignored.
      if(_cursor.moveToFirst()) {
        _result = __entityCursorConverter_comCyvalixMobileCyvalixCoreDbModelModelSetsViewType24(_cursor);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
    }
  }

  @Override
  protected ViewType24 doFind(SupportSQLiteQuery query) {
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, query, false, null);
    try {
      final ViewType24 _result;
      // Same first-row-or-null mapping as doFindTop; which row comes first depends on the caller's
      // query.
      if(_cursor.moveToFirst()) {
        _result = __entityCursorConverter_comCyvalixMobileCyvalixCoreDbModelModelSetsViewType24(_cursor);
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
      // Returns the integer in the first column of the first row, or 0 when the query yields no
      // rows.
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

  // Column indexes are looked up with plain Cursor.getColumnIndex again for every row; -1 marks a
  // column the cursor lacks.
  private ViewType24 __entityCursorConverter_comCyvalixMobileCyvalixCoreDbModelModelSetsViewType24(
      Cursor cursor) {
    final int _cursorIndexOfViewTypeName = cursor.getColumnIndex("viewTypeName");
    final int _cursorIndexOfModuleName = cursor.getColumnIndex("moduleName");
    final int _cursorIndexOfViewDisplayName = cursor.getColumnIndex("viewDisplayName");
    // Starts from a default-constructed entity, so a missing column leaves that field as the
    // no-argument constructor set it.
    final ViewType24 entity = new ViewType24();
    final String tmpViewTypeName;
    if (_cursorIndexOfViewTypeName != -1) {
      // A SQL NULL comes back as a Java null and is stored as null.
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
