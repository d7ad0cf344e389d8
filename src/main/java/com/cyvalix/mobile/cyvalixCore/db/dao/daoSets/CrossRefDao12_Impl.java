/*
 * Reads and writes CrossRef12 rows, each holding a viewTypeName, a moduleDataID and a rowid,
 * through the database in __db. The three statement adapters are made once in the constructor. A
 * replace-on-conflict insert serves insertAllList, insertAll and the suspending upsert, an
 * abort-on-conflict insert serves insert only, and a delete keyed on viewTypeName and moduleDataID
 * serves delete. Read methods run a caller-supplied SupportSQLiteQuery via DBUtil.query, turn each
 * cursor row into BaseModule, CrossRef or CrossRef12 objects, and always close the cursor in a
 * finally block.
 */
package com.cyvalix.mobile.cyvalixCore.db.dao.daoSets;

import android.database.Cursor;

import androidx.annotation.NonNull;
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
import com.cyvalix.mobile.cyvalixCore.db.model.modelSets.CrossRef12;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.coroutines.Continuation;

@SuppressWarnings({"unchecked", "deprecation"})
public final class CrossRefDao12_Impl extends CrossRefDao12 {
  // Used by all adapters and methods. Every transaction opened here ends in a finally block, and
  // without setTransactionSuccessful that end is a rollback.
  private final RoomDatabase __db;

  // OR REPLACE deletes a clashing row and inserts the new one instead of failing.
  private final EntityInsertionAdapter<CrossRef12> __insertionAdapterOfCrossRef12;

  // OR ABORT throws on a constraint clash, so the caller's transaction is never marked successful
  // and rolls back.
  private final EntityInsertionAdapter<CrossRef12> __insertionAbortAdapterOfCrossRef12;

  // Matches rows by name and module ID only, so the entity's rowid plays no part in which rows go.
  private final EntityDeletionOrUpdateAdapter<CrossRef12> __deletionAdapterOfCrossRef12;

  public CrossRefDao12_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfCrossRef12 = new EntityInsertionAdapter<CrossRef12>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        return "INSERT OR REPLACE INTO `CrossRef12` (`viewTypeName`,`moduleDataID`,`rowid`) VALUES (?,?,?)";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          final CrossRef12 value) {
        // A null name is bound as SQL NULL rather than passed to bindString.
        if (value.getViewTypeName() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, value.getViewTypeName());
        }
        // Indexes 1, 2 and 3 must stay in step with the column list in createQuery; a mismatch
        // would store moduleDataID and rowid in each other's columns.
        statement.bindLong(2, value.getModuleDataID());
        statement.bindLong(3, value.getRowid());
      }
    };
    this.__insertionAbortAdapterOfCrossRef12 = new EntityInsertionAdapter<CrossRef12>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        return "INSERT OR ABORT INTO `CrossRef12` (`viewTypeName`,`moduleDataID`,`rowid`) VALUES (?,?,?)";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          final CrossRef12 value) {
        if (value.getViewTypeName() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, value.getViewTypeName());
        }
        statement.bindLong(2, value.getModuleDataID());
        statement.bindLong(3, value.getRowid());
      }
    };
    this.__deletionAdapterOfCrossRef12 = new EntityDeletionOrUpdateAdapter<CrossRef12>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        return "DELETE FROM `CrossRef12` WHERE `viewTypeName` = ? AND `moduleDataID` = ?";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          final CrossRef12 value) {
        if (value.getViewTypeName() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, value.getViewTypeName());
        }
        // The delete has two placeholders, so rowid is not bound.
        statement.bindLong(2, value.getModuleDataID());
      }
    };
  }

  @Override
  public Long[] insertAllList(final List<? extends CrossRef12> list) {
    // Stops this blocking call from running while a suspending transaction is open.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Yields one boxed row ID per list element, in the same order; an empty list gives an empty
      // array. A failure on any element rolls back the whole batch.
      final Long[] _result = __insertionAdapterOfCrossRef12.insertAndReturnIdsArrayBox(list);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Long[] insertAll(final CrossRef12... vararg) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Same as insertAllList with varargs input; two entities give a two-element ID array.
      final Long[] _result = __insertionAdapterOfCrossRef12.insertAndReturnIdsArrayBox(vararg);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public long insert(final CrossRef12 crossRef) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // On success returns the new row ID; a clash throws and nothing from this call is kept.
      long _result = __insertionAbortAdapterOfCrossRef12.insertAndReturnId(crossRef);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Object upsert(final CrossRef12 crossRef,
      final Continuation<? super Long> arg1) {
    // The true flag makes CoroutinesRoom.execute wrap the callable in a transaction and resume
    // arg1 with its Long result. The Object return type is the Java view of a Kotlin suspend
    // function.
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        __db.beginTransaction();
        try {
          // The replace adapter means an existing row with the same key is overwritten rather than
          // rejected.
          long _result = __insertionAdapterOfCrossRef12.insertAndReturnId(crossRef);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, arg1);
  }

  @Override
  public void delete(final CrossRef12 crossRef) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Binds the key of crossRef and deletes matching rows, ignoring how many were removed.
      __deletionAdapterOfCrossRef12.handle(crossRef);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<BaseModule> getModuleData(final SupportSQLiteQuery query) {
    __db.assertNotSuspendingTransaction();
    // The read runs in a transaction that commits only once every row has become a BaseModule.
    __db.beginTransaction();
    try {
      final Cursor _cursor = DBUtil.query(__db, query, false, null);
      try {
        // Each index is -1 when the query lacks that column, and the field then defaults to 0 or
        // null. For example, selecting just moduleDataID and response gives BaseModule(id, 0, 0,
        // null, response).
        final int _cursorIndexOfModuleDataID = CursorUtil.getColumnIndex(_cursor, "moduleDataID");
        final int _cursorIndexOfOrgId = CursorUtil.getColumnIndex(_cursor, "orgId");
        final int _cursorIndexOfModuleID = CursorUtil.getColumnIndex(_cursor, "moduleID");
        final int _cursorIndexOfModuleName = CursorUtil.getColumnIndex(_cursor, "moduleName");
        final int _cursorIndexOfResponse = CursorUtil.getColumnIndex(_cursor, "response");
        // getCount sizes the list up front; rows are still consumed with moveToNext.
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
        // Reached only if mapping finished, so an exception mid-loop leaves the transaction to
        // roll back.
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
  protected List<CrossRef> crossRef(final SupportSQLiteQuery query) {
    __db.assertNotSuspendingTransaction();
    // No transaction wraps this read, unlike getModuleData.
    final Cursor _cursor = DBUtil.query(__db, query, false, null);
    try {
      // Missing columns give -1, so the CrossRef gets null for the name or 0 for the numbers.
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
  protected List<CrossRef12> doFindAllValid(final SupportSQLiteQuery query) {
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, query, false, null);
    try {
      final List<CrossRef12> _result = new ArrayList<CrossRef12>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final CrossRef12 _item;
        // The converter looks up the three column indexes again on each row.
        _item = __entityCursorConverter_comMobilefaciliocoreDbModelModelSetsCrossRef12(_cursor);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
    }
  }

  @Override
  protected CrossRef12 doFindTop(final SupportSQLiteQuery query) {
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, query, false, null);
    try {
      final CrossRef12 _result;
      // Reads the first row only: no rows gives null, and extra rows are ignored.
      if(_cursor.moveToFirst()) {
        _result = __entityCursorConverter_comMobilefaciliocoreDbModelModelSetsCrossRef12(_cursor);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
    }
  }

  @Override
  protected CrossRef12 doFind(final SupportSQLiteQuery query) {
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, query, false, null);
    try {
      final CrossRef12 _result;
      // Same behaviour as doFindTop, returning the first row or null.
      if(_cursor.moveToFirst()) {
        _result = __entityCursorConverter_comMobilefaciliocoreDbModelModelSetsCrossRef12(_cursor);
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
    // The query goes through a read cursor. The return value is the int in column 0 of the first
    // row, or 0 if there is none, so the number reflects whatever the given query selects.
    final Cursor _cursor = DBUtil.query(__db, query, false, null);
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

  private CrossRef12 __entityCursorConverter_comMobilefaciliocoreDbModelModelSetsCrossRef12(
      @NonNull final Cursor cursor) {
    final CrossRef12 entity;
    // Cursor.getColumnIndex returns -1 for an absent column, and that setter is then skipped, so
    // the field keeps its value from new CrossRef12().
    final int _cursorIndexOfViewTypeName = cursor.getColumnIndex("viewTypeName");
    final int _cursorIndexOfModuleDataID = cursor.getColumnIndex("moduleDataID");
    final int _cursorIndexOfRowid = cursor.getColumnIndex("rowid");
    entity = new CrossRef12();
    if (_cursorIndexOfViewTypeName != -1) {
      entity.setViewTypeName(cursor.getString(_cursorIndexOfViewTypeName));
    }
    if (_cursorIndexOfModuleDataID != -1) {
      entity.setModuleDataID(cursor.getInt(_cursorIndexOfModuleDataID));
    }
    if (_cursorIndexOfRowid != -1) {
      entity.setRowid(cursor.getInt(_cursorIndexOfRowid));
    }
    return entity;
  }
}
