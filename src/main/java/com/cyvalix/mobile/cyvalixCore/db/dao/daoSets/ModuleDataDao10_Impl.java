/*
 * Maps Module10 rows (moduleDataID, orgId, moduleID, moduleName, response) between Java objects
 * and the SQLite database in __db. The constructor builds three statement adapters once: a
 * replacing insert for the bulk inserts and upsert, an aborting insert for the single insert, and
 * a delete matched on moduleDataID alone. Each blocking write brackets its adapter call in a
 * transaction marked successful only after the call returns, so a failure leaves nothing written;
 * upsert does the same through Room's coroutine executor. Reads run caller-supplied
 * SupportSQLiteQuery objects and turn cursor rows into Module10, BaseModule or CrossRef objects,
 * closing the cursor in finally.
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
import com.cyvalix.mobile.cyvalixCore.db.model.modelSets.Module10;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Concrete form of the abstract ModuleDataDao10; all its state is the database handle and three
 * final adapters set once in the constructor.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class ModuleDataDao10_Impl extends ModuleDataDao10 {
  private final RoomDatabase __db;

  // REPLACE conflict handling: a row that clashes on a unique or primary key is removed and
  // written again with the new values.
  private final EntityInsertionAdapter<Module10> __insertionAdapterOfModule10;

  // ABORT conflict handling, used only by insert(): a key clash throws and the surrounding
  // transaction rolls back.
  private final EntityInsertionAdapter<Module10> __insertionAdapterOfModule10Abort;

  // Matches on moduleDataID only, so deleting a Module10 with moduleDataID 7 removes row 7
  // whatever its orgId, moduleName or response hold.
  private final EntityDeletionOrUpdateAdapter<Module10> __deletionAdapterOfModule10;

  public ModuleDataDao10_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfModule10 = new EntityInsertionAdapter<Module10>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `Module10` (`moduleDataID`,`orgId`,`moduleID`,`moduleName`,`response`) VALUES (?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Module10 value) {
        stmt.bindLong(1, value.getModuleDataID());
        stmt.bindLong(2, value.getOrgId());
        stmt.bindLong(3, value.getModuleID());
        if (value.getModuleName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getModuleName());
        }
        if (value.getResponse() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getResponse());
        }
      }
    };
    this.__insertionAdapterOfModule10Abort = new EntityInsertionAdapter<Module10>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR ABORT INTO `Module10` (`moduleDataID`,`orgId`,`moduleID`,`moduleName`,`response`) VALUES (?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Module10 value) {
        stmt.bindLong(1, value.getModuleDataID());
        stmt.bindLong(2, value.getOrgId());
        stmt.bindLong(3, value.getModuleID());
        if (value.getModuleName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getModuleName());
        }
        if (value.getResponse() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getResponse());
        }
      }
    };
    this.__deletionAdapterOfModule10 = new EntityDeletionOrUpdateAdapter<Module10>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `Module10` WHERE `moduleDataID` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Module10 value) {
        stmt.bindLong(1, value.getModuleDataID());
      }
    };
  }

  @NotNull
  @Override
  public Long[] insertAllList(@NotNull final List<? extends Module10> elements) {
    // Throws if called from inside a suspending Room transaction, where this blocking call could
    // stall the coroutine's thread.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns one boxed row id per element in the order given; an empty list gives an empty
      // array.
      Long[] _result = __insertionAdapterOfModule10.insertAndReturnIdsArrayBox(elements);
      // Marking success only after the whole batch lets endTransaction roll back every element if
      // any one of them throws.
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @NotNull
  @Override
  public Long[] insertAll(@NotNull final Module10... elements) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The varargs array takes the same replacing path as the list form, with one id per
      // argument.
      Long[] _result = __insertionAdapterOfModule10.insertAndReturnIdsArrayBox(elements);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public long insert(@NotNull final Module10 element) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The ABORT adapter makes a duplicate key throw here, while insertAll and upsert silently
      // overwrite the existing row.
      long _result = __insertionAdapterOfModule10Abort.insertAndReturnId(element);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Object upsert(@NotNull final Module10 obj, Continuation<? super Long> $completion) {
    // The true flag makes CoroutinesRoom.execute run the Callable in a transaction away from the
    // caller's thread; the Object returned is the suspension result, and $completion gets the row
    // id.
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        // A throw from the insert skips setTransactionSuccessful, so the finally block rolls the
        // write back before the error reaches the coroutine.
        __db.beginTransaction();
        try {
          long _result = __insertionAdapterOfModule10.insertAndReturnId(obj);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public void delete(@NotNull final Module10 element) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Runs the DELETE once for this element and discards the count of rows removed.
      __deletionAdapterOfModule10.handle(element);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @NotNull
  @Override
  public List<BaseModule> getModuleData(@NotNull final SupportSQLiteQuery query) {
    __db.assertNotSuspendingTransaction();
    // The only read wrapped in a transaction; the cursor is filled and fully consumed before the
    // transaction ends.
    __db.beginTransaction();
    try {
      Cursor _cursor = DBUtil.query(__db, query, false, null);
      try {
        // CursorUtil.getColumnIndex gives -1 for a column the query did not select; each -1 below
        // becomes 0 for an int or null for a string.
        int _cursorIndexOfModuleDataID = CursorUtil.getColumnIndex(_cursor, "moduleDataID");
        int _cursorIndexOfOrgId = CursorUtil.getColumnIndex(_cursor, "orgId");
        int _cursorIndexOfModuleID = CursorUtil.getColumnIndex(_cursor, "moduleID");
        int _cursorIndexOfModuleName = CursorUtil.getColumnIndex(_cursor, "moduleName");
        int _cursorIndexOfResponse = CursorUtil.getColumnIndex(_cursor, "response");
        // getCount just sizes the list; a query with no rows returns an empty list.
        final List<BaseModule> _result = new ArrayList<BaseModule>(_cursor.getCount());
        while(_cursor.moveToNext()) {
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
          // Example: a row holding moduleDataID 2, orgId 9 and response "r", with moduleID and
          // moduleName not selected, becomes BaseModule(2, 9, 0, null, "r").
          final BaseModule _item = new BaseModule(_tmpModuleDataID,_tmpOrgId,_tmpModuleID,_tmpModuleName,_tmpResponse);
          _result.add(_item);
        }
        // Reached only after every row converted; a read error leaves the transaction unmarked
        // when it ends.
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        // The inner finally closes the cursor first, then the outer finally ends the transaction.
        _cursor.close();
      }
    } finally {
      __db.endTransaction();
    }
  }

  @NotNull
  @Override
  protected List<CrossRef> crossRef(@NotNull final SupportSQLiteQuery query) {
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, query, false, null);
    try {
      int _cursorIndexOfViewTypeName = CursorUtil.getColumnIndex(_cursor, "viewTypeName");
      int _cursorIndexOfModuleDataID = CursorUtil.getColumnIndex(_cursor, "moduleDataID");
      int _cursorIndexOfRowid = CursorUtil.getColumnIndex(_cursor, "rowid");
      final List<CrossRef> _result = new ArrayList<CrossRef>(_cursor.getCount());
      while(_cursor.moveToNext()) {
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
        // Example: a row with viewTypeName "a" and rowid 4 but no moduleDataID column becomes
        // CrossRef("a", 0, 4).
        final CrossRef _item = new CrossRef(_tmpViewTypeName,_tmpModuleDataID,_tmpRowid);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
    }
  }

  @NotNull
  @Override
  protected List<Module10> doFindAllValid(@NotNull final SupportSQLiteQuery query) {
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, query, false, null);
    try {
      final List<Module10> _result = new ArrayList<Module10>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Module10 _item;
        _item = __entityCursorConverter_comCyvalixMobileCyvalixCoreDbModelModelSetsModule10(_cursor);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
    }
  }

  @Nullable
  @Override
  protected Module10 doFindTop(@NotNull final SupportSQLiteQuery query) {
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, query, false, null);
    try {
      final Module10 _result;
      if (_cursor.moveToFirst()) {
        _result = __entityCursorConverter_comCyvalixMobileCyvalixCoreDbModelModelSetsModule10(_cursor);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
    }
  }

  @Nullable
  @Override
  protected Module10 doFind(@NotNull final SupportSQLiteQuery query) {
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, query, false, null);
    try {
      final Module10 _result;
      if (_cursor.moveToFirst()) {
        _result = __entityCursorConverter_comCyvalixMobileCyvalixCoreDbModelModelSetsModule10(_cursor);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
    }
  }

  @Override
  protected int doDeleteAll(@NotNull final SupportSQLiteQuery query) {
    __db.assertNotSuspendingTransaction();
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

  // Looks up columns by exact name on the cursor's current row, which the caller must already have
  // positioned.
  private Module10 __entityCursorConverter_comCyvalixMobileCyvalixCoreDbModelModelSetsModule10(
      @NotNull final Cursor cursor) {
    final int _columnIndexOfModuleDataID = cursor.getColumnIndex("moduleDataID");
    final int _columnIndexOfOrgId = cursor.getColumnIndex("orgId");
    final int _columnIndexOfModuleID = cursor.getColumnIndex("moduleID");
    final int _columnIndexOfModuleName = cursor.getColumnIndex("moduleName");
    final int _columnIndexOfResponse = cursor.getColumnIndex("response");
    // Setters run only for columns present, so a query selecting just moduleDataID and moduleName
    // leaves orgId, moduleID and response as the no-arg constructor set them.
    final Module10 _entity = new Module10();
    if (_columnIndexOfModuleDataID != -1) {
      _entity.setModuleDataID(cursor.getInt(_columnIndexOfModuleDataID));
    }
    if (_columnIndexOfOrgId != -1) {
      _entity.setOrgId(cursor.getInt(_columnIndexOfOrgId));
    }
    if (_columnIndexOfModuleID != -1) {
      _entity.setModuleID(cursor.getInt(_columnIndexOfModuleID));
    }
    if (_columnIndexOfModuleName != -1) {
      _entity.setModuleName(cursor.getString(_columnIndexOfModuleName));
    }
    if (_columnIndexOfResponse != -1) {
      _entity.setResponse(cursor.getString(_columnIndexOfResponse));
    }
    return _entity;
  }
}
