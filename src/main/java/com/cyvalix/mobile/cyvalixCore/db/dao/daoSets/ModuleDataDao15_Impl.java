/*
 * Persists and reads Module15 rows through Room's RoomDatabase, holding one prepared-statement
 * adapter for each kind of write: a replacing insert, an aborting insert and a delete keyed by
 * moduleDataID. Each write method opens a transaction, runs one adapter, marks the transaction
 * successful and ends it in finally, so a thrown error rolls the work back. Each read method takes
 * a SupportSQLiteQuery built by the caller, walks the resulting Cursor and turns each row into a
 * Module15, BaseModule or CrossRef, filling absent columns with 0 or null. upsert is the one
 * suspending entry point. Every other overridden method runs on the caller's thread and first
 * asserts that it is not inside a suspending transaction.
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
import com.cyvalix.mobile.cyvalixCore.db.model.modelSets.Module15;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.coroutines.Continuation;

@SuppressWarnings({"unchecked", "deprecation"})
public final class ModuleDataDao15_Impl extends ModuleDataDao15 {
  // The database shared by all three adapters and every method; its transaction calls bracket each
  // write.
  private final RoomDatabase __db;

  // Used by insertAll, insertAllList and upsert; with OR REPLACE, a row that collides on a unique
  // or primary key is overwritten instead of failing.
  private final EntityInsertionAdapter<Module15> __insertionAdapterOfModule15;

  // Used only by insert; with OR ABORT, a constraint conflict makes the statement throw, and
  // because insert's finally ends the transaction without success, nothing is written.
  private final EntityInsertionAdapter<Module15> __insertAbortAdapterOfModule15;

  // Deletes by moduleDataID alone, so the other field values of the passed Module15 have no
  // effect.
  private final EntityDeletionOrUpdateAdapter<Module15> __deletionAdapterOfModule15;

  public ModuleDataDao15_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfModule15 = new EntityInsertionAdapter<Module15>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `Module15` (`moduleDataID`,`orgId`,`moduleID`,`moduleName`,`response`) VALUES (?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Module15 value) {
        // Positions are 1-based and follow the column list. A Module15 with moduleDataID 7, orgId
        // 3, moduleID 15, a null name and response "ok" binds 7, 3, 15, NULL, "ok".
        stmt.bindLong(1, value.getModuleDataID());
        stmt.bindLong(2, value.getOrgId());
        stmt.bindLong(3, value.getModuleID());
        // Strings need an explicit bindNull because bindString rejects null; the three int getters
        // are bound as longs with no null case.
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
    this.__insertAbortAdapterOfModule15 = new EntityInsertionAdapter<Module15>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR ABORT INTO `Module15` (`moduleDataID`,`orgId`,`moduleID`,`moduleName`,`response`) VALUES (?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Module15 value) {
        // Binds exactly as the replacing adapter does; only the conflict clause in the SQL
        // differs.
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
    this.__deletionAdapterOfModule15 = new EntityDeletionOrUpdateAdapter<Module15>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `Module15` WHERE `moduleDataID` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Module15 value) {
        // Only parameter 1 exists, matching the single placeholder in the WHERE clause.
        stmt.bindLong(1, value.getModuleDataID());
      }
    };
  }

  @Override
  public Long[] insertAllList(List<? extends Module15> moduleList) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns one boxed row id per list element, in list order. All rows share this one
      // transaction, so a failure partway through leaves none of them written.
      Long[] _result = __insertionAdapterOfModule15.insertAndReturnIdsArrayBox(moduleList);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Long[] insertAll(final Module15... module) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Same as insertAllList but takes varargs; the ids come back in argument order.
      Long[] _result = __insertionAdapterOfModule15.insertAndReturnIdsArrayBox(module);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public long insert(final Module15 module) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns the new row id; a key conflict throws here instead of replacing the row.
      long _result = __insertAbortAdapterOfModule15.insertAndReturnId(module);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Object upsert(final Module15 moduleData, Continuation<? super Long> continuation) {
    // The true flag runs the callable inside a Room transaction context through the coroutine
    // executor. The replacing adapter overwrites a colliding row, and the resulting row id is
    // delivered to the continuation.
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        __db.beginTransaction();
        try {
          long _result = __insertionAdapterOfModule15.insertAndReturnId(moduleData);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public void delete(final Module15 module) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle's affected-row count is discarded, so deleting a row that does not exist completes
      // without error.
      __deletionAdapterOfModule15.handle(module);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<BaseModule> getModuleData(final SupportSQLiteQuery query) {
    __db.assertNotSuspendingTransaction();
    // The read runs inside a transaction that is marked successful only after every row is read;
    // any thrown error ends it unsuccessfully.
    __db.beginTransaction();
    try {
      Cursor _cursor = DBUtil.query(__db, query, false, null);
      try {
        // CursorUtil.getColumnIndex gives -1 when the query did not select a column. Each -1 below
        // becomes 0 for ints and null for strings, so a query selecting only moduleName yields
        // BaseModules whose three ids are all 0.
        final int _cursorIndexOfModuleDataID = CursorUtil.getColumnIndex(_cursor, "moduleDataID");
        final int _cursorIndexOfOrgId = CursorUtil.getColumnIndex(_cursor, "orgId");
        final int _cursorIndexOfModuleID = CursorUtil.getColumnIndex(_cursor, "moduleID");
        final int _cursorIndexOfModuleName = CursorUtil.getColumnIndex(_cursor, "moduleName");
        final int _cursorIndexOfResponse = CursorUtil.getColumnIndex(_cursor, "response");
        // getCount only sizes the list up front; rows are still added one by one in the loop.
        final List<BaseModule> _result = new ArrayList<BaseModule>(_cursor.getCount());
        while(_cursor.moveToNext()) {
          final BaseModule _item;
          final int _tmpModuleDataID;
          if (_cursorIndexOfModuleDataID == -1) {
            _tmpModuleDataID = 0;
          } else {
            // getInt on a SQL NULL yields 0, so a NULL value and a missing column look the same to
            // callers.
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
        // The inner finally closes the cursor before the outer finally ends the transaction.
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
    // Unlike getModuleData, this read runs without a transaction.
    final Cursor _cursor = DBUtil.query(__db, query, false, null);
    try {
      // Column viewTypeName feeds the first CrossRef argument, moduleDataID the second and rowid
      // the third. A query that omits rowid gives every CrossRef an id of 0.
      final int _cursorIndexOfAssociatedEntity = CursorUtil.getColumnIndex(_cursor, "viewTypeName");
      final int _cursorIndexOfAssociateId = CursorUtil.getColumnIndex(_cursor, "moduleDataID");
      final int _cursorIndexOfId = CursorUtil.getColumnIndex(_cursor, "rowid");
      final List<CrossRef> _result = new ArrayList<CrossRef>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final CrossRef _item;
        final String _tmpAssociatedEntity;
        if (_cursorIndexOfAssociatedEntity == -1) {
          _tmpAssociatedEntity = null;
        } else {
          _tmpAssociatedEntity = _cursor.getString(_cursorIndexOfAssociatedEntity);
        }
        final int _tmpAssociateId;
        if (_cursorIndexOfAssociateId == -1) {
          _tmpAssociateId = 0;
        } else {
          _tmpAssociateId = _cursor.getInt(_cursorIndexOfAssociateId);
        }
        final int _tmpId;
        if (_cursorIndexOfId == -1) {
          _tmpId = 0;
        } else {
          _tmpId = _cursor.getInt(_cursorIndexOfId);
        }
        _item = new CrossRef(_tmpAssociatedEntity,_tmpAssociateId,_tmpId);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
    }
  }

  @Override
  protected List<Module15> doFindAllValid(final SupportSQLiteQuery query) {
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, query, false, null);
    try {
      final List<Module15> _result = new ArrayList<Module15>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Module15 _item;
        // Each row goes through the converter below, which looks up the column indexes again on
        // every call.
        _item = __entityCursorConverter_comCyvalixMobileCyvalixCoreDbModelModelSetsModule15(_cursor);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
    }
  }

  @Override
  protected Module15 doFindTop(final SupportSQLiteQuery query) {
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, query, false, null);
    try {
      final Module15 _result;
      // Only the first row is read; an empty result returns null, so callers must handle null.
      if(_cursor.moveToFirst()) {
        _result = __entityCursorConverter_comCyvalixMobileCyvalixCoreDbModelModelSetsModule15(_cursor);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
    }
  }

  @Override
  protected Module15 doFind(final SupportSQLiteQuery query) {
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, query, false, null);
    try {
      final Module15 _result;
      // Reads like doFindTop: the first row or null, with any further rows ignored.
      if(_cursor.moveToFirst()) {
        _result = __entityCursorConverter_comCyvalixMobileCyvalixCoreDbModelModelSetsModule15(_cursor);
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
      // Reads the first column of the first row as the int result; with no rows the result is 0.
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

  private Module15 __entityCursorConverter_comCyvalixMobileCyvalixCoreDbModelModelSetsModule15(
      final Cursor cursor) {
    // A field whose column is absent is skipped and keeps whatever the no-argument constructor
    // set. getModuleData differs here, because it writes 0 or null explicitly.
    final Module15 entity = new Module15();
    final int indexModuleDataID = cursor.getColumnIndex("moduleDataID");
    final int indexOrgId = cursor.getColumnIndex("orgId");
    final int indexModuleID = cursor.getColumnIndex("moduleID");
    final int indexModuleName = cursor.getColumnIndex("moduleName");
    final int indexResponse = cursor.getColumnIndex("response");
    if (indexModuleDataID != -1) {
      entity.setModuleDataID(cursor.getInt(indexModuleDataID));
    }
    if (indexOrgId != -1) {
      entity.setOrgId(cursor.getInt(indexOrgId));
    }
    if (indexModuleID != -1) {
      entity.setModuleID(cursor.getInt(indexModuleID));
    }
    if (indexModuleName != -1) {
      entity.setModuleName(cursor.getString(indexModuleName));
    }
    if (indexResponse != -1) {
      entity.setResponse(cursor.getString(indexResponse));
    }
    return entity;
  }
}
