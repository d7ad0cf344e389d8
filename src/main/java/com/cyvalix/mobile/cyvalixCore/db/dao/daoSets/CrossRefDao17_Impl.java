/*
 * Stores and reads rows of the CrossRef17 table, which holds a viewTypeName, a moduleDataID and a
 * rowid, on behalf of the abstract CrossRefDao17. The constructor builds three statement adapters
 * over one RoomDatabase. The write methods open a transaction, pass entities to one of those
 * adapters and commit. The read methods run a caller-supplied SupportSQLiteQuery and map cursor
 * rows to CrossRef17, the shared CrossRef shape or BaseModule, looking columns up by name so that
 * columns a query does not select fall back to defaults. Every method except upsert first asserts
 * it is not inside a suspending transaction; upsert alone runs as a coroutine.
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
import com.cyvalix.mobile.cyvalixCore.db.model.modelSets.CrossRef17;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.coroutines.Continuation;

@SuppressWarnings({"unchecked", "deprecation"})
public final class CrossRefDao17_Impl extends CrossRefDao17 {
  // Single database handle: all three adapters are bound to it, and every method opens its
  // transactions and cursors on it.
  private final RoomDatabase __db;

  // Backs insertAll, insertAllList and upsert: a row that conflicts on a unique key is replaced
  // instead of raising an error.
  private final EntityInsertionAdapter<CrossRef17> __insertionAdapterOfCrossRef17;

  // Backs insert only: a constraint conflict aborts the statement and throws, so the surrounding
  // transaction is rolled back.
  private final EntityInsertionAdapter<CrossRef17> __insertionAdapterOfCrossRef17Abort;

  private final EntityDeletionOrUpdateAdapter<CrossRef17> __deletionAdapterOfCrossRef17;

  public CrossRefDao17_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfCrossRef17 = new EntityInsertionAdapter<CrossRef17>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `CrossRef17` (`viewTypeName`,`moduleDataID`,`rowid`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CrossRef17 value) {
        // bindString rejects null, so a missing viewTypeName is bound as SQL NULL; parameter
        // positions 1 to 3 follow the column order in the INSERT text.
        if (value.getViewTypeName() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getViewTypeName());
        }
        stmt.bindLong(2, value.getModuleDataID());
        stmt.bindLong(3, value.getRowid());
      }
    };
    this.__insertionAdapterOfCrossRef17Abort = new EntityInsertionAdapter<CrossRef17>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR ABORT INTO `CrossRef17` (`viewTypeName`,`moduleDataID`,`rowid`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CrossRef17 value) {
        if (value.getViewTypeName() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getViewTypeName());
        }
        stmt.bindLong(2, value.getModuleDataID());
        stmt.bindLong(3, value.getRowid());
      }
    };
    this.__deletionAdapterOfCrossRef17 = new EntityDeletionOrUpdateAdapter<CrossRef17>(__db) {
      @Override
      public String createQuery() {
        // Rows match on viewTypeName and moduleDataID only, so rowid is never bound and every row
        // sharing that pair is removed; a null viewTypeName binds NULL, which `=` never matches,
        // so such an entity deletes nothing.
        return "DELETE FROM `CrossRef17` WHERE `viewTypeName` = ? AND `moduleDataID` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CrossRef17 value) {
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
  public Long[] insertAllList(final List<? extends CrossRef17> list) {
    // Throws when called from inside a suspending transaction, keeping these blocking calls off
    // that path.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns one boxed row id per element, in list order, so a 3-element list gives a Long[3];
      // if any element throws, setTransactionSuccessful is skipped and none of the batch is kept.
      Long[] _result = __insertionAdapterOfCrossRef17.insertAndReturnIdsArrayBox(list);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Long[] insertAll(final CrossRef17... crossRef) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Same REPLACE path as insertAllList, taking varargs; a call with no arguments yields an
      // empty array.
      Long[] _result = __insertionAdapterOfCrossRef17.insertAndReturnIdsArrayBox(crossRef);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public long insert(final CrossRef17 crossRef) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Uses the ABORT adapter, so unlike insertAll a duplicate key throws here instead of
      // overwriting, and the finally block rolls back.
      long _result = __insertionAdapterOfCrossRef17Abort.insertAndReturnId(crossRef);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Object upsert(final CrossRef17 crossRef, Continuation<? super Long> $completion) {
    // The true flag makes Room run the callable inside a transaction on its own executor and
    // resume $completion with the row id.
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        __db.beginTransaction();
        try {
          // REPLACE semantics turn this into insert-or-overwrite, and the assert used elsewhere is
          // omitted because this block already runs within the coroutine transaction.
          long _result = __insertionAdapterOfCrossRef17.insertAndReturnId(crossRef);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public void delete(final CrossRef17 crossRef) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle binds the key columns and executes the DELETE; the affected-row count it returns is
      // discarded.
      __deletionAdapterOfCrossRef17.handle(crossRef);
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
      // A transaction wraps this read, unlike the other queries; false means the cursor is used as
      // returned instead of being copied into memory, and null passes no cancellation signal.
      final Cursor _cursor = DBUtil.query(__db, query, false, null);
      try {
        // Each lookup gives -1 for a column the query did not select, and that field then defaults
        // to 0 for ints or null for strings. For example, SELECT moduleDataID, moduleName
        // returning (5, 'A') builds BaseModule(5, 0, 0, 'A', null).
        final int _cursorIndexOfModuleDataID = CursorUtil.getColumnIndex(_cursor, "moduleDataID");
        final int _cursorIndexOfOrgId = CursorUtil.getColumnIndex(_cursor, "orgId");
        final int _cursorIndexOfModuleID = CursorUtil.getColumnIndex(_cursor, "moduleID");
        final int _cursorIndexOfModuleName = CursorUtil.getColumnIndex(_cursor, "moduleName");
        final int _cursorIndexOfResponse = CursorUtil.getColumnIndex(_cursor, "response");
        // The list is presized from the cursor's row count.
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
        // Marked successful only after every row is mapped; an exception while mapping skips this,
        // so endTransaction rolls back.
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
    // Runs without a transaction, reading the rows straight into the base CrossRef type.
    final Cursor _cursor = DBUtil.query(__db, query, false, null);
    try {
      final int _cursorIndexOfViewTypeName = CursorUtil.getColumnIndex(_cursor, "viewTypeName");
      final int _cursorIndexOfModuleDataID = CursorUtil.getColumnIndex(_cursor, "moduleDataID");
      final int _cursorIndexOfRowid = CursorUtil.getColumnIndex(_cursor, "rowid");
      final List<CrossRef> _result = new ArrayList<CrossRef>(_cursor.getCount());
      // A column the query omits yields null for viewTypeName and 0 for moduleDataID and rowid.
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
  protected List<CrossRef17> doFindAllValid(SupportSQLiteQuery query) {
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, query, false, null);
    try {
      final List<CrossRef17> _result = new ArrayList<CrossRef17>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final CrossRef17 _item;
        // The shared converter resolves the column indexes again for each row.
        _item = __entityCursorConverter_comCyvalixMobileCyvalixCoreDbModelModelSetsCrossRef17(_cursor);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
    }
  }

  @Override
  protected CrossRef17 doFindTop(SupportSQLiteQuery query) {
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, query, false, null);
    try {
      final CrossRef17 _result;
      // Only the first row is read, and an empty result returns null instead of throwing.
      if(_cursor.moveToFirst()) {
        _result = __entityCursorConverter_comCyvalixMobileCyvalixCoreDbModelModelSetsCrossRef17(_cursor);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
    }
  }

  @Override
  protected CrossRef17 doFind(SupportSQLiteQuery query) {
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, query, false, null);
    try {
      final CrossRef17 _result;
      // Same first-row-or-null mapping as doFindTop; any further rows are ignored.
      if(_cursor.moveToFirst()) {
        _result = __entityCursorConverter_comCyvalixMobileCyvalixCoreDbModelModelSetsCrossRef17(_cursor);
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
      // Returns the integer in column 0 of the first row, or 0 when the query yields no rows; what
      // that number means depends on the supplied query text.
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

  // Starts from a no-argument CrossRef17 and calls a setter only for columns present in the
  // cursor, so an omitted column keeps the constructor's value instead of being forced to 0 or
  // null. It uses Cursor.getColumnIndex directly and is shared by doFindAllValid, doFindTop and
  // doFind.
  private CrossRef17 __entityCursorConverter_comCyvalixMobileCyvalixCoreDbModelModelSetsCrossRef17(
      Cursor cursor) {
    final int _cursorIndexOfViewTypeName = cursor.getColumnIndex("viewTypeName");
    final int _cursorIndexOfModuleDataID = cursor.getColumnIndex("moduleDataID");
    final int _cursorIndexOfRowid = cursor.getColumnIndex("rowid");
    final CrossRef17 entity = new CrossRef17();
    if(_cursorIndexOfViewTypeName != -1) {
      entity.setViewTypeName(cursor.getString(_cursorIndexOfViewTypeName));
    }
    if(_cursorIndexOfModuleDataID != -1) {
      entity.setModuleDataID(cursor.getInt(_cursorIndexOfModuleDataID));
    }
    if(_cursorIndexOfRowid != -1) {
      entity.setRowid(cursor.getInt(_cursorIndexOfRowid));
    }
    return entity;
  }
}
