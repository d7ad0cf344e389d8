/*
 * Maps rows of the `ViewType4` table to `ViewType4` objects and back through Room, overriding the
 * data methods of `ViewTypeDao4`. The constructor builds three statement adapters on the shared
 * `RoomDatabase`: a REPLACE insert, an ABORT insert, and a delete keyed on viewTypeName plus
 * moduleName. Blocking write methods wrap one adapter call in a transaction, while upsert runs the
 * REPLACE insert as a suspending call. Read methods run a caller-built `SupportSQLiteQuery` and
 * turn each cursor row into a `ViewType4`, `BaseModule` or `CrossRef`, using 0 or null for any
 * column the query does not return.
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
import com.cyvalix.mobile.cyvalixCore.db.model.modelSets.ViewType4;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.coroutines.Continuation;

@SuppressWarnings({"unchecked", "deprecation"})
public final class ViewTypeDao4_Impl extends ViewTypeDao4 {
  // Every transaction and query below goes through this one database, and all three adapters are
  // bound to it.
  private final RoomDatabase __db;

  // Backs insertAll, insertAllList and upsert; a row whose unique key already exists is replaced
  // rather than rejected.
  private final EntityInsertionAdapter<ViewType4> __insertionAdapterOfViewType4;

  // Used only by insert; a key conflict makes the statement throw instead of overwriting the
  // existing row.
  private final EntityInsertionAdapter<ViewType4> __insertionAbortAdapterOfViewType4;

  // Used only by delete; rows are matched on viewTypeName and moduleName, and viewDisplayName
  // plays no part.
  private final EntityDeletionOrUpdateAdapter<ViewType4> __deletionAdapterOfViewType4;

  public ViewTypeDao4_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfViewType4 = new EntityInsertionAdapter<ViewType4>(__db) {
      @Override
      public String createQuery() {
        // The column order fixes the parameter positions that bind fills: 1 is viewTypeName, 2 is
        // moduleName, 3 is viewDisplayName.
        return "INSERT OR REPLACE INTO `ViewType4` (`viewTypeName`,`moduleName`,`viewDisplayName`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ViewType4 value) {
        // Null fields are bound as SQL NULL explicitly, because Android's bindString rejects a
        // null value. The same pattern repeats for each column.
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
    this.__insertionAbortAdapterOfViewType4 = new EntityInsertionAdapter<ViewType4>(__db) {
      @Override
      public String createQuery() {
        // Same columns and binding as the REPLACE adapter; only the conflict clause differs.
        return "INSERT OR ABORT INTO `ViewType4` (`viewTypeName`,`moduleName`,`viewDisplayName`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ViewType4 value) {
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
    this.__deletionAdapterOfViewType4 = new EntityDeletionOrUpdateAdapter<ViewType4>(__db) {
      @Override
      public String createQuery() {
        // A null key field binds NULL, and NULL = NULL is never true in SQL, so an entity with a
        // null key deletes nothing.
        return "DELETE FROM `ViewType4` WHERE `viewTypeName` = ? AND `moduleName` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ViewType4 value) {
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

  // Writes the whole list in one transaction and returns each element's rowid in list order. For
  // example, if the second of two entities reuses an existing key, the second id is that of the
  // replacement row.
  @Override
  public Long[] insertAllList(List<? extends ViewType4> viewType) {
    // Throws if this thread is inside one of Room's suspending transactions, which this blocking
    // call must not join.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      Long[] _result = __insertionAdapterOfViewType4.insertAndReturnIdsArrayBox(viewType);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      // endTransaction commits only if setTransactionSuccessful was reached. An exception from the
      // adapter skips that call and rolls back every row of the batch.
      __db.endTransaction();
    }
  }

  // Varargs form of insertAllList with the same REPLACE rule; called with no arguments, it writes
  // nothing and returns an empty array.
  @Override
  public Long[] insertAll(ViewType4... viewType) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      Long[] _result = __insertionAdapterOfViewType4.insertAndReturnIdsArrayBox(viewType);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // If the row conflicts with an existing key, ABORT makes the adapter throw, the transaction
  // rolls back, and no id is returned.
  @Override
  public long insert(ViewType4 viewType) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      long _result = __insertionAbortAdapterOfViewType4.insertAndReturnId(viewType);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Object upsert(final ViewType4 obj, Continuation<? super Long> p1) {
    // Passing true makes Room run the Callable inside a transaction in its own coroutine context.
    // The result reaches the caller through p1.
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        __db.beginTransaction();
        try {
          long _result = __insertionAdapterOfViewType4.insertAndReturnId(obj);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, p1);
  }

  @Override
  public void delete(ViewType4 viewType) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle binds the two key fields and executes the DELETE. The number of affected rows is
      // discarded, so callers cannot tell whether anything matched.
      __deletionAdapterOfViewType4.handle(viewType);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Runs an arbitrary query inside a transaction and builds one `BaseModule` per row. The inner
  // finally closes the cursor before the outer one ends the transaction.
  @Override
  public List<BaseModule> getModuleData(SupportSQLiteQuery query) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      Cursor _cursor = DBUtil.query(__db, query, false, null);
      try {
        // CursorUtil.getColumnIndex yields -1 for a column the query does not select, and the
        // checks below turn -1 into a default.
        final int _cursorIndexOfModuleDataID = CursorUtil.getColumnIndex(_cursor, "moduleDataID");
        final int _cursorIndexOfOrgId = CursorUtil.getColumnIndex(_cursor, "orgId");
        final int _cursorIndexOfModuleID = CursorUtil.getColumnIndex(_cursor, "moduleID");
        final int _cursorIndexOfModuleName = CursorUtil.getColumnIndex(_cursor, "moduleName");
        final int _cursorIndexOfResponse = CursorUtil.getColumnIndex(_cursor, "response");
        final List<BaseModule> _result = new ArrayList<BaseModule>(_cursor.getCount());
        while(_cursor.moveToNext()) {
          final BaseModule _item;
          final int _tmpModuleDataID;
          // Missing int columns become 0 and missing text columns become null. For example,
          // selecting only moduleName and response gives items whose moduleDataID, orgId and
          // moduleID are all 0.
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
        // Marked successful only after every row is mapped, so an exception while reading rolls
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
    Cursor _cursor = DBUtil.query(__db, query, false, null);
    try {
      final int _cursorIndexOfViewTypeName = CursorUtil.getColumnIndex(_cursor, "viewTypeName");
      final int _cursorIndexOfModuleDataID = CursorUtil.getColumnIndex(_cursor, "moduleDataID");
      // SQLite leaves rowid out of SELECT *, so unless the query names rowid explicitly, every
      // `CrossRef` gets 0 here.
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
        final int _tmprowid;
        if (_cursorIndexOfRowid == -1) {
          _tmprowid = 0;
        } else {
          _tmprowid = _cursor.getInt(_cursorIndexOfRowid);
        }
        _item = new CrossRef(_tmpViewTypeName,_tmpModuleDataID,_tmprowid);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
    }
  }

  // Returns one entity per row in cursor order, or an empty list when nothing matches.
  @Override
  protected List<ViewType4> doFindAllValid(SupportSQLiteQuery query) {
    __db.assertNotSuspendingTransaction();
    Cursor _cursor = DBUtil.query(__db, query, false, null);
    try {
      final List<ViewType4> _result = new ArrayList<ViewType4>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ViewType4 _item;
        // The converter looks up column indexes afresh for each row, so any column order or subset
        // in the query maps correctly.
        _item = __entityCursorConverter_comCyvalixMobileCyvalixCoreDbModelModelSetsViewType4(_cursor);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
    }
  }

  // Builds the entity from the first row only, ignores any further rows, and returns null when
  // there is none.
  @Override
  protected ViewType4 doFindTop(SupportSQLiteQuery query) {
    __db.assertNotSuspendingTransaction();
    Cursor _cursor = DBUtil.query(__db, query, false, null);
    try {
      final ViewType4 _result;
      if(_cursor.moveToFirst()) {
        _result = __entityCursorConverter_comCyvalixMobileCyvalixCoreDbModelModelSetsViewType4(_cursor);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
    }
  }

  // Same first-row-or-null mapping as doFindTop; the caller's query alone decides which row comes
  // first.
  @Override
  protected ViewType4 doFind(SupportSQLiteQuery query) {
    __db.assertNotSuspendingTransaction();
    Cursor _cursor = DBUtil.query(__db, query, false, null);
    try {
      final ViewType4 _result;
      if(_cursor.moveToFirst()) {
        _result = __entityCursorConverter_comCyvalixMobileCyvalixCoreDbModelModelSetsViewType4(_cursor);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
    }
  }

  // Executes the query as a read and returns the integer in the first column of its first row, or
  // 0 with no rows. For example, a first row holding 3 yields 3.
  @Override
  protected int doDeleteAll(SupportSQLiteQuery query) {
    __db.assertNotSuspendingTransaction();
    Cursor _cursor = DBUtil.query(__db, query, false, null);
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

  // Reads only the cursor's current row, without moving the cursor, into a `ViewType4` built with
  // its no-argument constructor and setters.
  private ViewType4 __entityCursorConverter_comCyvalixMobileCyvalixCoreDbModelModelSetsViewType4(
      Cursor cursor) {
    final int _columnIndexOfViewTypeName = cursor.getColumnIndex("viewTypeName");
    final int _columnIndexOfModuleName = cursor.getColumnIndex("moduleName");
    final int  _columnIndexOfViewDisplayName = cursor.getColumnIndex("viewDisplayName");
    final ViewType4 entity = new ViewType4();
    // An absent column skips its setter, leaving the field as the constructor set it.
    if (_columnIndexOfViewTypeName != -1) {
      entity.setViewTypeName(cursor.getString(_columnIndexOfViewTypeName));
    }
    if (_columnIndexOfModuleName != -1) {
      entity.setModuleName(cursor.getString(_columnIndexOfModuleName));
    }
    if (_columnIndexOfViewDisplayName != -1) {
      entity.setViewDisplayName(cursor.getString(_columnIndexOfViewDisplayName));
    }
    return entity;
  }
}
