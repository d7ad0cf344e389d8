/*
 * Stores, deletes and reads rows of the CrossRef15 table through the given RoomDatabase, each row
 * tying a viewTypeName to a moduleDataID. The constructor builds three statement adapters once:
 * insert-or-replace for the batch inserts and upsert, insert-or-abort for the single insert, and a
 * delete keyed on viewTypeName plus moduleDataID. Every write opens its own transaction and marks
 * it successful only after the statement returns, so a thrown error rolls the write back. The read
 * methods run a query built by the caller and map each row to a BaseModule, CrossRef or
 * CrossRef15, filling defaults for any column the query leaves out.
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
import com.cyvalix.mobile.cyvalixCore.db.model.modelSets.CrossRef15;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.coroutines.Continuation;

@SuppressWarnings({"unchecked", "deprecation"})
public final class CrossRefDao15_Impl extends CrossRefDao15 {
  // Every adapter and method shares this database; all queries and transactions go through it.
  private final RoomDatabase __db;

  // Replace-on-conflict adapter used by insertAllList, insertAll and upsert, so a row that clashes
  // on a constraint overwrites the stored one instead of failing.
  private final EntityInsertionAdapter<CrossRef15> __insertionAdapterOfCrossRef15;

  // Abort-on-conflict adapter used only by insert, where a constraint clash throws and the
  // enclosing transaction is rolled back.
  private final EntityInsertionAdapter<CrossRef15> __insertionAdapterOfCrossRef15_Abort;

  // Used by delete; it matches on viewTypeName and moduleDataID only, so rowid plays no part in
  // choosing which rows go.
  private final EntityDeletionOrUpdateAdapter<CrossRef15> __deletionAdapterOfCrossRef15;

  public CrossRefDao15_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfCrossRef15 = new EntityInsertionAdapter<CrossRef15>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `CrossRef15` (`viewTypeName`,`moduleDataID`,`rowid`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CrossRef15 value) {
        // A null name is bound as SQL NULL rather than passed to bindString; parameter indexes 1
        // to 3 must follow the column order in createQuery.
        if (value.getViewTypeName() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getViewTypeName());
        }
        stmt.bindLong(2, value.getModuleDataID());
        stmt.bindLong(3, value.getRowid());
      }
    };
    this.__insertionAdapterOfCrossRef15_Abort = new EntityInsertionAdapter<CrossRef15>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR ABORT INTO `CrossRef15` (`viewTypeName`,`moduleDataID`,`rowid`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CrossRef15 value) {
        if (value.getViewTypeName() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getViewTypeName());
        }
        stmt.bindLong(2, value.getModuleDataID());
        stmt.bindLong(3, value.getRowid());
      }
    };
    this.__deletionAdapterOfCrossRef15 = new EntityDeletionOrUpdateAdapter<CrossRef15>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `CrossRef15` WHERE `viewTypeName` = ? AND `moduleDataID` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CrossRef15 value) {
        // With a null viewTypeName the condition becomes `viewTypeName = NULL`, which is never
        // true in SQL, so such a delete removes nothing.
        if (value.getViewTypeName() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getViewTypeName());
        }
        stmt.bindLong(2, value.getModuleDataID());
      }
    };
  }

  @Override
  public Long[] insertAllList(final List<? extends CrossRef15> list) {
    // Rejects a blocking call made from a coroutine context that belongs to a suspending
    // transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns one boxed row id per list element, in list order; a two-element list yields a
      // two-element array and an empty list an empty one.
      Long[] _result = __insertionAdapterOfCrossRef15.insertAndReturnIdsArrayBox(list);
      // Marking success before endTransaction is what commits; if the insert throws, this line is
      // skipped and endTransaction rolls back every row of the batch.
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Long[] insertAll(final CrossRef15... refs) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Same path as insertAllList but over the varargs array; a call with no arguments returns an
      // empty array.
      Long[] _result = __insertionAdapterOfCrossRef15.insertAndReturnIdsArrayBox(refs);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public long insert(final CrossRef15 ref) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns the new row id; a conflict throws instead of replacing, which leaves the
      // transaction unmarked so nothing is written.
      long _result = __insertionAdapterOfCrossRef15_Abort.insertAndReturnId(ref);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Object upsert(final CrossRef15 obj, final Continuation<? super Long> continuation) {
    // The true flag runs the callable inside a transaction as a suspending call; the Long reaches
    // the caller through the continuation, and the returned Object may be a suspension marker
    // rather than the id.
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        __db.beginTransaction();
        try {
          // Uses the replace adapter, so a conflicting row is overwritten and the row id of the
          // written row is returned.
          long _result = __insertionAdapterOfCrossRef15.insertAndReturnId(obj);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public void delete(final CrossRef15 ref) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle reports how many rows were deleted, but the count is dropped here, so callers
      // cannot tell whether any row matched.
      __deletionAdapterOfCrossRef15.handle(ref);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<BaseModule> getModuleData(final SupportSQLiteQuery query) {
    __db.assertNotSuspendingTransaction();
    // Unlike the other reads, this one runs inside a transaction, which commits only after every
    // row has been mapped.
    __db.beginTransaction();
    try {
      Cursor _cursor = DBUtil.query(__db, query, false, null);
      try {
        // CursorUtil.getColumnIndex gives -1 for a column the query did not select; each -1 below
        // becomes 0 for a number or null for a string.
        final int _cursorIndexOfModuleDataID = CursorUtil.getColumnIndex(_cursor, "moduleDataID");
        final int _cursorIndexOfOrgId = CursorUtil.getColumnIndex(_cursor, "orgId");
        final int _cursorIndexOfModuleID = CursorUtil.getColumnIndex(_cursor, "moduleID");
        final int _cursorIndexOfModuleName = CursorUtil.getColumnIndex(_cursor, "moduleName");
        final int _cursorIndexOfResponse = CursorUtil.getColumnIndex(_cursor, "response");
        // Presized to the row count so the list never has to grow while it fills.
        final List<BaseModule> _result = new ArrayList<BaseModule>(_cursor.getCount());
        while(_cursor.moveToNext()) {
          final BaseModule _item;
          final int _tmpModuleDataID;
          // Example: a query selecting only moduleDataID and moduleName yields BaseModule objects
          // with orgId 0, moduleID 0 and response null.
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
        // Reached only after the loop finishes; an exception while reading leaves the transaction
        // unmarked, so endTransaction rolls it back.
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        // The cursor is closed before the outer finally ends the transaction, on success and on
        // failure alike.
        _cursor.close();
      }
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  protected List<CrossRef> crossRef(final SupportSQLiteQuery query) {
    __db.assertNotSuspendingTransaction();
    // Runs outside any transaction; false tells DBUtil not to copy the cursor and null means no
    // cancellation signal.
    final Cursor _cursor = DBUtil.query(__db, query, false, null);
    try {
      // Rows map to the general CrossRef type rather than CrossRef15, with the same -1 defaults: a
      // null name and 0 for moduleDataID and rowid.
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
  protected List<CrossRef15> doFindAllValid(final SupportSQLiteQuery query) {
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, query, false, null);
    try {
      // Each row becomes a CrossRef15 through the converter below; a query with no rows returns an
      // empty list, never null.
      final List<CrossRef15> _result = new ArrayList<CrossRef15>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final CrossRef15 _item = __entityCursorConverter_comCyvalixMobileCyvalixCoreDbModelModelSetsCrossRef15(_cursor);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
    }
  }

  @Override
  protected CrossRef15 doFindTop(final SupportSQLiteQuery query) {
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, query, false, null);
    try {
      final CrossRef15 _result;
      // Only the first row is read; further rows are ignored and an empty result returns null.
      if(_cursor.moveToFirst()) {
        _result = __entityCursorConverter_comCyvalixMobileCyvalixCoreDbModelModelSetsCrossRef15(_cursor);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
    }
  }

  @Override
  protected CrossRef15 doFind(final SupportSQLiteQuery query) {
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, query, false, null);
    try {
      final CrossRef15 _result;
      // Same first-row-or-null logic as doFindTop; any ordering or limit has to come from the
      // query itself.
      if(_cursor.moveToFirst()) {
        _result = __entityCursorConverter_comCyvalixMobileCyvalixCoreDbModelModelSetsCrossRef15(_cursor);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
    }
  }

  @Override
  protected int doDeleteAll(final SupportSQLiteQuery query) {
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, query, false, null);
    try {
      final int _result;
      // Takes the integer in column 0 of the first row as the result; a query that returns no rows
      // yields 0.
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

  private CrossRef15 __entityCursorConverter_comCyvalixMobileCyvalixCoreDbModelModelSetsCrossRef15(
      final Cursor cursor) {
    // Starts from a no-argument CrossRef15, so a column missing from the cursor leaves that field
    // at whatever the constructor set.
    final CrossRef15 _entity = new CrossRef15();
    // Plain Cursor.getColumnIndex is used here; -1 means the column was not selected and its
    // setter is skipped.
    final int _cursorIndexOfViewTypeName = cursor.getColumnIndex("viewTypeName");
    if (_cursorIndexOfViewTypeName != -1) {
      final String _tmpViewTypeName;
      _tmpViewTypeName = cursor.getString(_cursorIndexOfViewTypeName);
      _entity.setViewTypeName(_tmpViewTypeName);
    }
    final int _cursorIndexOfModuleDataID = cursor.getColumnIndex("moduleDataID");
    if (_cursorIndexOfModuleDataID != -1) {
      final int _tmpModuleDataID;
      _tmpModuleDataID = cursor.getInt(_cursorIndexOfModuleDataID);
      _entity.setModuleDataID(_tmpModuleDataID);
    }
    final int _cursorIndexOfRowid = cursor.getColumnIndex("rowid");
    if (_cursorIndexOfRowid != -1) {
      final int _tmpRowid;
      _tmpRowid = cursor.getInt(_cursorIndexOfRowid);
      _entity.setRowid(_tmpRowid);
    }
    return _entity;
  }
}
