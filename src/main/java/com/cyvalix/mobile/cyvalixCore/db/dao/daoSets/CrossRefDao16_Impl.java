/*
 * Stores, deletes and reads rows of the CrossRef16 table through the given RoomDatabase, each row
 * tying a viewTypeName to a moduleDataID. Three statement adapters made in the constructor carry
 * the SQL: insert-or-replace for batch inserts and upsert, insert-or-abort for the single insert,
 * and a delete that matches viewTypeName together with moduleDataID. Each write opens a
 * transaction and marks it successful only after its statement returns, so an exception rolls it
 * back. The read methods execute a caller-supplied query and turn rows into BaseModule, CrossRef
 * or CrossRef16 objects, filling defaults for columns the query does not select.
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
import com.cyvalix.mobile.cyvalixCore.db.model.modelSets.CrossRef16;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.coroutines.Continuation;

@SuppressWarnings({"unchecked", "deprecation"})
public final class CrossRefDao16_Impl extends CrossRefDao16 {
  // Shared by all three adapters and every method below; each query and transaction runs against
  // it.
  private final RoomDatabase __db;

  // Replace-on-conflict adapter behind insertAllList, insertAll and upsert; a constraint clash
  // overwrites the existing row rather than raising an error.
  private final EntityInsertionAdapter<CrossRef16> __insertionAdapterOfCrossRef16;

  // Abort-on-conflict adapter used only by insert, so a clash there throws and the surrounding
  // transaction rolls back.
  private final EntityInsertionAdapter<CrossRef16> __insertionAdapterOfCrossRef16_Abort;

  // Backs delete; only viewTypeName and moduleDataID are bound, so rowid has no effect on which
  // rows are removed.
  private final EntityDeletionOrUpdateAdapter<CrossRef16> __deletionAdapterOfCrossRef16;

  public CrossRefDao16_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfCrossRef16 = new EntityInsertionAdapter<CrossRef16>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `CrossRef16` (`viewTypeName`,`moduleDataID`,`rowid`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CrossRef16 value) {
        // bindString is never handed null; a missing name goes in as SQL NULL, and indexes 1 to 3
        // follow the column list in createQuery.
        if (value.getViewTypeName() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getViewTypeName());
        }
        stmt.bindLong(2, value.getModuleDataID());
        stmt.bindLong(3, value.getRowid());
      }
    };
    this.__insertionAdapterOfCrossRef16_Abort = new EntityInsertionAdapter<CrossRef16>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR ABORT INTO `CrossRef16` (`viewTypeName`,`moduleDataID`,`rowid`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CrossRef16 value) {
        if (value.getViewTypeName() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getViewTypeName());
        }
        stmt.bindLong(2, value.getModuleDataID());
        stmt.bindLong(3, value.getRowid());
      }
    };
    this.__deletionAdapterOfCrossRef16 = new EntityDeletionOrUpdateAdapter<CrossRef16>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `CrossRef16` WHERE `viewTypeName` = ? AND `moduleDataID` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CrossRef16 value) {
        // A null viewTypeName turns the condition into `viewTypeName = NULL`, which SQL never
        // treats as true, so the delete then removes no rows.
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
  public Long[] insertAllList(final List<? extends CrossRef16> list) {
    // Refuses a blocking call from a coroutine context tied to a suspending transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Yields one boxed row id per element in list order; for example, three elements give an
      // array of three ids, and an empty list an empty array.
      Long[] _result = __insertionAdapterOfCrossRef16.insertAndReturnIdsArrayBox(list);
      // Commit happens only because success is marked before endTransaction; if any insert throws,
      // the whole batch is rolled back.
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Long[] insertAll(final CrossRef16... refs) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Identical to insertAllList except that the input is the varargs array; calling with no
      // arguments returns an empty array.
      Long[] _result = __insertionAdapterOfCrossRef16.insertAndReturnIdsArrayBox(refs);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public long insert(final CrossRef16 ref) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns the new row id; on a conflict the insert throws, success is never marked and
      // nothing is kept.
      long _result = __insertionAdapterOfCrossRef16_Abort.insertAndReturnId(ref);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Object upsert(final CrossRef16 obj, final Continuation<? super Long> continuation) {
    // With the true flag the callable runs in a transaction as a suspending call; the id is
    // delivered through the continuation, and the Object returned here may be a suspension marker
    // instead of a Long.
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        __db.beginTransaction();
        try {
          // Goes through the replace adapter, so a clashing row is overwritten and the written
          // row's id comes back.
          long _result = __insertionAdapterOfCrossRef16.insertAndReturnId(obj);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public void delete(final CrossRef16 ref) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The number of deleted rows that handle reports is not returned, so a caller cannot see
      // whether anything matched.
      __deletionAdapterOfCrossRef16.handle(ref);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<BaseModule> getModuleData(final SupportSQLiteQuery query) {
    __db.assertNotSuspendingTransaction();
    // This is the only read wrapped in a transaction; it commits after all rows are mapped into
    // the list.
    __db.beginTransaction();
    try {
      Cursor _cursor = DBUtil.query(__db, query, false, null);
      try {
        // -1 from CursorUtil.getColumnIndex marks a column absent from the query; each check below
        // then uses 0 for numbers and null for strings.
        final int _cursorIndexOfModuleDataID = CursorUtil.getColumnIndex(_cursor, "moduleDataID");
        final int _cursorIndexOfOrgId = CursorUtil.getColumnIndex(_cursor, "orgId");
        final int _cursorIndexOfModuleID = CursorUtil.getColumnIndex(_cursor, "moduleID");
        final int _cursorIndexOfModuleName = CursorUtil.getColumnIndex(_cursor, "moduleName");
        final int _cursorIndexOfResponse = CursorUtil.getColumnIndex(_cursor, "response");
        // Sized from the cursor row count so adding rows never reallocates.
        final List<BaseModule> _result = new ArrayList<BaseModule>(_cursor.getCount());
        while(_cursor.moveToNext()) {
          final BaseModule _item;
          final int _tmpModuleDataID;
          // Example: selecting just moduleDataID and response produces BaseModule objects with
          // orgId 0, moduleID 0 and moduleName null.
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
        // Only reached once every row is read; an exception earlier leaves the transaction
        // unmarked and endTransaction rolls it back.
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        // Closing the cursor here happens before the outer finally ends the transaction, whether
        // or not mapping succeeded.
        _cursor.close();
      }
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  protected List<CrossRef> crossRef(final SupportSQLiteQuery query) {
    __db.assertNotSuspendingTransaction();
    // No transaction here; false stops DBUtil from copying the cursor and null supplies no
    // cancellation signal.
    final Cursor _cursor = DBUtil.query(__db, query, false, null);
    try {
      // Results use the general CrossRef type, not CrossRef16, defaulting to a null name and 0 for
      // moduleDataID and rowid when a column is missing.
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
  protected List<CrossRef16> doFindAllValid(final SupportSQLiteQuery query) {
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, query, false, null);
    try {
      // The converter below builds each CrossRef16; with no rows the method returns an empty list
      // rather than null.
      final List<CrossRef16> _result = new ArrayList<CrossRef16>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final CrossRef16 _item = __entityCursorConverter_comCyvalixMobileCyvalixCoreDbModelModelSetsCrossRef16(_cursor);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
    }
  }

  @Override
  protected CrossRef16 doFindTop(final SupportSQLiteQuery query) {
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, query, false, null);
    try {
      final CrossRef16 _result;
      // Reads just the first row; extra rows are ignored, and no rows gives null.
      if(_cursor.moveToFirst()) {
        _result = __entityCursorConverter_comCyvalixMobileCyvalixCoreDbModelModelSetsCrossRef16(_cursor);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
    }
  }

  @Override
  protected CrossRef16 doFind(final SupportSQLiteQuery query) {
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, query, false, null);
    try {
      final CrossRef16 _result;
      // Behaves exactly like doFindTop; which row counts as first depends only on the query.
      if(_cursor.moveToFirst()) {
        _result = __entityCursorConverter_comCyvalixMobileCyvalixCoreDbModelModelSetsCrossRef16(_cursor);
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
      // The result is the integer in column 0 of the first row; when the query returns no rows it
      // is 0.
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

  private CrossRef16 __entityCursorConverter_comCyvalixMobileCyvalixCoreDbModelModelSetsCrossRef16(
      final Cursor cursor) {
    // Built with the no-argument constructor, so any column missing from the cursor keeps the
    // field value that constructor set.
    final CrossRef16 _entity = new CrossRef16();
    // Cursor.getColumnIndex is called directly; -1 means the column is absent and its setter is
    // not called.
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
