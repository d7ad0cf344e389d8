/*
 * Maps CrossRef9 rows (viewTypeName, moduleDataID, rowid) between Java objects and the SQLite
 * database held in __db. The constructor builds three statement adapters once: a replacing insert
 * used by the bulk inserts and upsert, an aborting insert used by the single insert, and a delete
 * matched on viewTypeName plus moduleDataID. Each blocking write wraps its adapter call in a
 * transaction that is marked successful only after the call returns, so a thrown error rolls the
 * write back. Reads run caller-built SupportSQLiteQuery objects, walk the cursor into CrossRef9,
 * CrossRef or BaseModule objects, and close the cursor in finally. upsert is the one suspending
 * entry point and goes through Room's coroutine executor.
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
import com.cyvalix.mobile.cyvalixCore.db.model.modelSets.CrossRef9;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Concrete form of the abstract CrossRefDao9; its only state is the database handle and three
 * adapters, all final and fixed in the constructor.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class CrossRefDao9_Impl extends CrossRefDao9 {
  private final RoomDatabase __db;

  // Replacing insert: a row that clashes with a unique or primary key is removed and written anew,
  // so bulk inserts and upsert overwrite instead of failing.
  private final EntityInsertionAdapter<CrossRef9> __insertionAdapterOfCrossRef9;

  // Aborting insert, used only by insert(): a constraint clash throws, setTransactionSuccessful is
  // then skipped, and the transaction rolls back.
  private final EntityInsertionAdapter<CrossRef9> __insertionAdapterOfCrossRef9Abort;

  // Binds only viewTypeName and moduleDataID, so the rowid of the element plays no part in which
  // rows are removed.
  private final EntityDeletionOrUpdateAdapter<CrossRef9> __deletionAdapterOfCrossRef9;

  public CrossRefDao9_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfCrossRef9 = new EntityInsertionAdapter<CrossRef9>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `CrossRef9` (`viewTypeName`,`moduleDataID`,`rowid`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CrossRef9 value) {
        if (value.getViewTypeName() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getViewTypeName());
        }
        stmt.bindLong(2, value.getModuleDataID());
        stmt.bindLong(3, value.getRowid());
      }
    };
    this.__insertionAdapterOfCrossRef9Abort = new EntityInsertionAdapter<CrossRef9>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR ABORT INTO `CrossRef9` (`viewTypeName`,`moduleDataID`,`rowid`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CrossRef9 value) {
        if (value.getViewTypeName() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getViewTypeName());
        }
        stmt.bindLong(2, value.getModuleDataID());
        stmt.bindLong(3, value.getRowid());
      }
    };
    this.__deletionAdapterOfCrossRef9 = new EntityDeletionOrUpdateAdapter<CrossRef9>(__db) {
      @Override
      public String createQuery() {
        // In SQL `viewTypeName = NULL` is never true, so an element whose viewTypeName is null
        // matches no row here.
        return "DELETE FROM `CrossRef9` WHERE `viewTypeName` = ? AND `moduleDataID` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CrossRef9 value) {
        if (value.getViewTypeName() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getViewTypeName());
        }
        stmt.bindLong(2, value.getModuleDataID());
      }
    };
  }

  @NotNull
  @Override
  public Long[] insertAllList(@NotNull final List<? extends CrossRef9> elements) {
    // Throws if this blocking call is made from inside a suspending Room transaction, where it
    // could block the coroutine's thread.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Gives one boxed row id per element, in input order; an empty list yields an empty array.
      Long[] _result = __insertionAdapterOfCrossRef9.insertAndReturnIdsArrayBox(elements);
      // Reached only if every element was inserted; without it endTransaction rolls back the whole
      // batch, so one failing element leaves none of the list stored.
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @NotNull
  @Override
  public Long[] insertAll(@NotNull final CrossRef9... elements) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      Long[] _result = __insertionAdapterOfCrossRef9.insertAndReturnIdsArrayBox(elements);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public long insert(@NotNull final CrossRef9 element) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Uses the ABORT adapter, unlike the bulk methods and upsert, so an existing row with the
      // same key makes this call throw instead of being overwritten.
      long _result = __insertionAdapterOfCrossRef9Abort.insertAndReturnId(element);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Object upsert(@NotNull final CrossRef9 obj, Continuation<? super Long> $completion) {
    // The true flag runs the Callable inside a transaction off the caller's thread; the returned
    // Object is the suspension result, and $completion later receives the row id.
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        __db.beginTransaction();
        try {
          // Uses the REPLACE adapter, so an existing row with the same key is replaced and the id
          // of the newly written row comes back.
          long _result = __insertionAdapterOfCrossRef9.insertAndReturnId(obj);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public void delete(@NotNull final CrossRef9 element) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Runs the DELETE once for this element; the number of rows removed is not returned to the
      // caller.
      __deletionAdapterOfCrossRef9.handle(element);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @NotNull
  @Override
  public List<BaseModule> getModuleData(@NotNull final SupportSQLiteQuery query) {
    __db.assertNotSuspendingTransaction();
    // Unlike the other reads, this one opens a transaction, so the query runs and every row is
    // read before the transaction ends.
    __db.beginTransaction();
    try {
      Cursor _cursor = DBUtil.query(__db, query, false, null);
      try {
        // CursorUtil.getColumnIndex returns -1 when the result has no such column; below, each -1
        // becomes 0 for an int field or null for a string instead of an error.
        int _cursorIndexOfModuleDataID = CursorUtil.getColumnIndex(_cursor, "moduleDataID");
        int _cursorIndexOfOrgId = CursorUtil.getColumnIndex(_cursor, "orgId");
        int _cursorIndexOfModuleID = CursorUtil.getColumnIndex(_cursor, "moduleID");
        int _cursorIndexOfModuleName = CursorUtil.getColumnIndex(_cursor, "moduleName");
        int _cursorIndexOfResponse = CursorUtil.getColumnIndex(_cursor, "response");
        // getCount only pre-sizes the list; a query with no rows skips the loop and returns an
        // empty list.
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
          // Example: a row with moduleDataID 5 and moduleName "x" from a query that selects no
          // orgId, moduleID or response yields BaseModule(5, 0, 0, "x", null).
          final BaseModule _item = new BaseModule(_tmpModuleDataID,_tmpOrgId,_tmpModuleID,_tmpModuleName,_tmpResponse);
          _result.add(_item);
        }
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        // Closed in this inner finally before the outer finally ends the transaction, so the
        // cursor never outlives it.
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
        // Example: a result with only a moduleDataID column holding 3 gives CrossRef(null, 3, 0).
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
  protected List<CrossRef9> doFindAllValid(@NotNull final SupportSQLiteQuery query) {
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, query, false, null);
    try {
      final List<CrossRef9> _result = new ArrayList<CrossRef9>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final CrossRef9 _item;
        _item = __entityCursorConverter_comCyvalixMobileCyvalixCoreDbModelModelSetsCrossRef9(_cursor);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
    }
  }

  @Nullable
  @Override
  protected CrossRef9 doFindTop(@NotNull final SupportSQLiteQuery query) {
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, query, false, null);
    try {
      final CrossRef9 _result;
      if (_cursor.moveToFirst()) {
        _result = __entityCursorConverter_comCyvalixMobileCyvalixCoreDbModelModelSetsCrossRef9(_cursor);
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
  protected CrossRef9 doFind(@NotNull final SupportSQLiteQuery query) {
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, query, false, null);
    try {
      final CrossRef9 _result;
      if (_cursor.moveToFirst()) {
        _result = __entityCursorConverter_comCyvalixMobileCyvalixCoreDbModelModelSetsCrossRef9(_cursor);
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

  // Reads only the row the cursor points at, so callers move the cursor first; a column missing
  // from the result leaves that property as the no-arg constructor set it, whereas the BaseModule
  // and CrossRef paths put in 0 or null.
  private CrossRef9 __entityCursorConverter_comCyvalixMobileCyvalixCoreDbModelModelSetsCrossRef9(
      @NotNull final Cursor cursor) {
    final int _columnIndexOfViewTypeName = cursor.getColumnIndex("viewTypeName");
    final int _columnIndexOfModuleDataID = cursor.getColumnIndex("moduleDataID");
    final int _columnIndexOfRowid = cursor.getColumnIndex("rowid");
    final CrossRef9 _entity = new CrossRef9();
    if (_columnIndexOfViewTypeName != -1) {
      _entity.setViewTypeName(cursor.getString(_columnIndexOfViewTypeName));
    }
    if (_columnIndexOfModuleDataID != -1) {
      _entity.setModuleDataID(cursor.getInt(_columnIndexOfModuleDataID));
    }
    if (_columnIndexOfRowid != -1) {
      _entity.setRowid(cursor.getInt(_columnIndexOfRowid));
    }
    return _entity;
  }
}
