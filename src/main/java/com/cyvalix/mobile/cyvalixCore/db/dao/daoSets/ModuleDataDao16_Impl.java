/*
 * Stores and loads Module16 rows through a RoomDatabase, with one statement adapter for each write
 * kind: a replacing insert, an aborting insert and a delete matched on moduleDataID. Write methods
 * begin a transaction, run an adapter, mark success and end the transaction in finally, so an
 * exception rolls back everything the call wrote. Read methods run a SupportSQLiteQuery supplied
 * by the caller and map each Cursor row to a Module16, BaseModule or CrossRef, using 0 or null for
 * columns the query did not return. upsert is the only suspending method. Every other overridden
 * method runs on the calling thread after asserting that it is not inside a suspending
 * transaction.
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
import com.cyvalix.mobile.cyvalixCore.db.model.modelSets.Module16;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.coroutines.Continuation;

@SuppressWarnings({"unchecked", "deprecation"})
public final class ModuleDataDao16_Impl extends ModuleDataDao16 {
  // The database used by every adapter and method; each write is wrapped in its transaction calls.
  private final RoomDatabase __db;

  // Backs insertAll, insertAllList and upsert; OR REPLACE overwrites a row that collides on a
  // unique or primary key.
  private final EntityInsertionAdapter<Module16> __insertionAdapterOfModule16;

  // Backs only insert; OR ABORT throws on a constraint conflict, and the unsuccessful transaction
  // end in insert then leaves the table unchanged.
  private final EntityInsertionAdapter<Module16> __insertAbortAdapterOfModule16;

  // Matches rows on moduleDataID alone; the other fields of the passed Module16 are ignored.
  private final EntityDeletionOrUpdateAdapter<Module16> __deletionAdapterOfModule16;

  public ModuleDataDao16_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfModule16 = new EntityInsertionAdapter<Module16>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `Module16` (`moduleDataID`,`orgId`,`moduleID`,`moduleName`,`response`) VALUES (?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Module16 value) {
        // Parameters are 1-based in column-list order. A Module16 with moduleDataID 4, orgId 2,
        // moduleID 16, name "a" and a null response binds 4, 2, 16, "a", NULL.
        stmt.bindLong(1, value.getModuleDataID());
        stmt.bindLong(2, value.getOrgId());
        stmt.bindLong(3, value.getModuleID());
        // bindString rejects null, so both string columns branch to bindNull; the int ids are
        // bound as longs without a null check.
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
    this.__insertAbortAdapterOfModule16 = new EntityInsertionAdapter<Module16>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR ABORT INTO `Module16` (`moduleDataID`,`orgId`,`moduleID`,`moduleName`,`response`) VALUES (?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Module16 value) {
        // Binding matches the replacing adapter; only the OR ABORT clause in the SQL differs.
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
    this.__deletionAdapterOfModule16 = new EntityDeletionOrUpdateAdapter<Module16>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `Module16` WHERE `moduleDataID` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Module16 value) {
        // Binds the one placeholder in the WHERE clause.
        stmt.bindLong(1, value.getModuleDataID());
      }
    };
  }

  @Override
  public Long[] insertAllList(List<? extends Module16> moduleList) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns a boxed row id for each element, in list order. One transaction covers the whole
      // list, so an exception on any element rolls back all of them.
      Long[] _result = __insertionAdapterOfModule16.insertAndReturnIdsArrayBox(moduleList);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Long[] insertAll(final Module16... module) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Varargs form of insertAllList; ids come back in argument order.
      Long[] _result = __insertionAdapterOfModule16.insertAndReturnIdsArrayBox(module);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public long insert(final Module16 module) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns the inserted row id, or throws if the key already exists.
      long _result = __insertAbortAdapterOfModule16.insertAndReturnId(module);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Object upsert(final Module16 moduleData, Continuation<? super Long> continuation) {
    // Passing true makes the coroutine executor run the callable in a Room transaction context.
    // The replacing adapter overwrites a colliding row, and the row id is returned through the
    // continuation.
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        __db.beginTransaction();
        try {
          long _result = __insertionAdapterOfModule16.insertAndReturnId(moduleData);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public void delete(final Module16 module) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The count returned by handle is dropped, so deleting a missing row is silent.
      __deletionAdapterOfModule16.handle(module);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<BaseModule> getModuleData(final SupportSQLiteQuery query) {
    __db.assertNotSuspendingTransaction();
    // The transaction is marked successful only after the loop finishes, so an exception while
    // reading ends it unsuccessfully.
    __db.beginTransaction();
    try {
      Cursor _cursor = DBUtil.query(__db, query, false, null);
      try {
        // A -1 index means the query did not select that column, and the loop then substitutes 0
        // or null. A query selecting only response gives BaseModules with a null name and all
        // three ids 0.
        final int _cursorIndexOfModuleDataID = CursorUtil.getColumnIndex(_cursor, "moduleDataID");
        final int _cursorIndexOfOrgId = CursorUtil.getColumnIndex(_cursor, "orgId");
        final int _cursorIndexOfModuleID = CursorUtil.getColumnIndex(_cursor, "moduleID");
        final int _cursorIndexOfModuleName = CursorUtil.getColumnIndex(_cursor, "moduleName");
        final int _cursorIndexOfResponse = CursorUtil.getColumnIndex(_cursor, "response");
        final List<BaseModule> _result = new ArrayList<BaseModule>(_cursor.getCount());
        while(_cursor.moveToNext()) {
          final BaseModule _item;
          final int _tmpModuleDataID;
          if (_cursorIndexOfModuleDataID == -1) {
            _tmpModuleDataID = 0;
          } else {
            // A SQL NULL read with getInt comes back as 0, the same value used for a missing
            // column.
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
        // The cursor closes in the inner finally before the outer finally ends the transaction.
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
    // This read does not open a transaction, unlike getModuleData.
    final Cursor _cursor = DBUtil.query(__db, query, false, null);
    try {
      // viewTypeName becomes the first CrossRef argument, moduleDataID the second and rowid the
      // third; without rowid in the query, every id is 0.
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
  protected List<Module16> doFindAllValid(final SupportSQLiteQuery query) {
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, query, false, null);
    try {
      final List<Module16> _result = new ArrayList<Module16>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Module16 _item;
        // The converter below repeats its column-index lookups for every row.
        _item = __entityCursorConverter_comCyvalixMobileCyvalixCoreDbModelModelSetsModule16(_cursor);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
    }
  }

  @Override
  protected Module16 doFindTop(final SupportSQLiteQuery query) {
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, query, false, null);
    try {
      final Module16 _result;
      // Reads only the first row and returns null for an empty result.
      if(_cursor.moveToFirst()) {
        _result = __entityCursorConverter_comCyvalixMobileCyvalixCoreDbModelModelSetsModule16(_cursor);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
    }
  }

  @Override
  protected Module16 doFind(final SupportSQLiteQuery query) {
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, query, false, null);
    try {
      final Module16 _result;
      // Behaves like doFindTop: the first row wins, and an empty cursor gives null.
      if(_cursor.moveToFirst()) {
        _result = __entityCursorConverter_comCyvalixMobileCyvalixCoreDbModelModelSetsModule16(_cursor);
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
      // The int result comes from column 0 of the first row; an empty cursor gives 0.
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

  private Module16 __entityCursorConverter_comCyvalixMobileCyvalixCoreDbModelModelSetsModule16(
      final Cursor cursor) {
    // Fields for absent columns are not set and keep the defaults of the no-argument constructor,
    // whereas getModuleData always passes 0 or null.
    final Module16 entity = new Module16();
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
