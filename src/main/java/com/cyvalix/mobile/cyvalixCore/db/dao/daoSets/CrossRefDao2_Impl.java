/*
 * Writes, deletes and reads rows of the CrossRef2 table through Room, each row holding a view type
 * name, a module data ID and an explicit rowid. The constructor builds three statement adapters
 * once: two inserts that differ only in conflict policy, and one keyed delete. Every write wraps
 * its adapter call in its own transaction. Reads take a caller-built SupportSQLiteQuery and only
 * map result columns by name into BaseModule, CrossRef or CrossRef2 objects. The blocking methods
 * first assert they are not inside a coroutine transaction, while upsert is the suspending path.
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
import com.cyvalix.mobile.cyvalixCore.db.model.modelSets.CrossRef2;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.coroutines.Continuation;

public final class CrossRefDao2_Impl extends CrossRefDao2 {
  private final RoomDatabase __db;

  /**
   * Replace-on-conflict insert, used by insertAllList, insertAll and upsert. A row that collides
   * on a unique key or rowid is deleted and the new one stored.
   */
  private final EntityInsertionAdapter<CrossRef2> __insertionAdapterOfCrossRef2;

  /**
   * Abort-on-conflict insert, used only by insert, so a collision throws a constraint exception
   * instead of overwriting the existing row.
   */
  private final EntityInsertionAdapter<CrossRef2> __insertionAdapterOfCrossRef2_1;

  /**
   * Deletes by viewTypeName plus moduleDataID; rowid plays no part in matching.
   */
  private final EntityDeletionOrUpdateAdapter<CrossRef2> __deletionAdapterOfCrossRef2;

  public CrossRefDao2_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfCrossRef2 = new EntityInsertionAdapter<CrossRef2>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `CrossRef2` (`viewTypeName`,`moduleDataID`,`rowid`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CrossRef2 value) {
        // A null view type name is bound as SQL NULL rather than passed to bindString.
        // Placeholders are numbered from 1 in column order.
        if (value.getViewTypeName() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getViewTypeName());
        }
        stmt.bindLong(2, value.getModuleDataID());
        // The rowid is bound as given rather than left for SQLite to assign, so the stored rowid
        // is the entity's own value.
        stmt.bindLong(3, value.getRowid());
      }
    };
    this.__insertionAdapterOfCrossRef2_1 = new EntityInsertionAdapter<CrossRef2>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR ABORT INTO `CrossRef2` (`viewTypeName`,`moduleDataID`,`rowid`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CrossRef2 value) {
        if (value.getViewTypeName() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getViewTypeName());
        }
        stmt.bindLong(2, value.getModuleDataID());
        stmt.bindLong(3, value.getRowid());
      }
    };
    this.__deletionAdapterOfCrossRef2 = new EntityDeletionOrUpdateAdapter<CrossRef2>(__db) {
      @Override
      public String createQuery() {
        // Because the match uses =, an entity whose view type name is null binds NULL and matches
        // no row, so nothing is deleted.
        return "DELETE FROM `CrossRef2` WHERE `viewTypeName` = ? AND `moduleDataID` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CrossRef2 value) {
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
  public Long[] insertAllList(final List<? extends CrossRef2> crossReflist) {
    // Fails fast when called while a suspending Room transaction is active on this thread; the
    // same guard opens every blocking method here.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns one boxed id per entity, in list order. For three entities with rowids 5, 6 and 7
      // the result is {5, 6, 7}, and an empty list gives an empty array.
      final Long[] _result = __insertionAdapterOfCrossRef2.insertAndReturnIdsArrayBox(crossReflist);
      // Marked successful only after every row is written. If any insert throws, this line is
      // skipped and endTransaction rolls the whole batch back.
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Long[] insertAll(final CrossRef2... crossRefs) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final Long[] _result = __insertionAdapterOfCrossRef2.insertAndReturnIdsArrayBox(crossRefs);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public long insert(final CrossRef2 crossRef) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Uses the abort adapter, so a conflicting row raises an exception, the transaction is
      // rolled back, and no id is returned.
      final long _result = __insertionAdapterOfCrossRef2_1.insertAndReturnId(crossRef);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Object upsert(final CrossRef2 obj, Continuation<? super Long> continuation) {
    // Runs the replace-on-conflict insert through CoroutinesRoom with inTransaction set, so it
    // suspends rather than blocking. The returned Object is the coroutine result carrying the
    // written rowid.
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        __db.beginTransaction();
        try {
          long _result = __insertionAdapterOfCrossRef2.insertAndReturnId(obj);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public void delete(final CrossRef2 crossRef) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Runs the keyed delete for this entity. The count of rows removed is not passed back, so
      // zero matches and one match look the same to the caller.
      __deletionAdapterOfCrossRef2.handle(crossRef);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<BaseModule> getModuleData(final SupportSQLiteQuery query) {
    __db.assertNotSuspendingTransaction();
    // The read is wrapped in a transaction so every row comes from one view of the database.
    // Success is set only after all rows have been mapped.
    __db.beginTransaction();
    try {
      final Cursor _cursor = DBUtil.query(__db, query, false, null);
      try {
        final int _cursorIndexOfModuleDataID = CursorUtil.getColumnIndex(_cursor, "moduleDataID");
        final int _cursorIndexOfOrgId = CursorUtil.getColumnIndex(_cursor, "orgId");
        final int _cursorIndexOfModuleID = CursorUtil.getColumnIndex(_cursor, "moduleID");
        final int _cursorIndexOfModuleName = CursorUtil.getColumnIndex(_cursor, "moduleName");
        final int _cursorIndexOfResponse = CursorUtil.getColumnIndex(_cursor, "response");
        // Presized to the row count; an empty result yields an empty list, not null.
        final List<BaseModule> _result = new ArrayList<BaseModule>(_cursor.getCount());
        while(_cursor.moveToNext()) {
          final BaseModule _item;
          final int _tmpModuleDataID;
          // An index of -1 means the query did not select this column, so the field falls back to
          // 0 for ints or null for strings instead of failing.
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
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        // The cursor is closed in the inner finally, before endTransaction in the outer one, so it
        // never outlives the transaction.
        _cursor.close();
      }
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  protected List<CrossRef> crossRef(final SupportSQLiteQuery query) {
    __db.assertNotSuspendingTransaction();
    // Unlike getModuleData, this read runs without a transaction, mapping each row into the base
    // CrossRef type through its constructor.
    final Cursor _cursor = DBUtil.query(__db, query, false, null);
    try {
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
  protected List<CrossRef2> doFindAllValid(final SupportSQLiteQuery query) {
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, query, false, null);
    try {
      final List<CrossRef2> _result = new ArrayList<CrossRef2>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        _result.add(__entityCursorConverter_comCyvalixMobileCyvalixCoreDbModelModelSetsCrossRef2(_cursor));
      }
      return _result;
    } finally {
      _cursor.close();
    }
  }

  @Override
  protected CrossRef2 doFindTop(final SupportSQLiteQuery query) {
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, query, false, null);
    try {
      final CrossRef2 _result;
      // Only the first row is read; further rows are ignored and an empty result gives null.
      if(_cursor.moveToFirst()) {
        _result = __entityCursorConverter_comCyvalixMobileCyvalixCoreDbModelModelSetsCrossRef2(_cursor);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
    }
  }

  @Override
  protected CrossRef2 doFind(final SupportSQLiteQuery query) {
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, query, false, null);
    try {
      final CrossRef2 _result;
      if(_cursor.moveToFirst()) {
        _result = __entityCursorConverter_comCyvalixMobileCyvalixCoreDbModelModelSetsCrossRef2(_cursor);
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
      // Returns the integer in the first column of the first row, or 0 when the query returns no
      // rows. Whatever the query computes there is passed through unchanged.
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

  private CrossRef2 __entityCursorConverter_comCyvalixMobileCyvalixCoreDbModelModelSetsCrossRef2(
      Cursor cursor) {
    // Column positions are looked up on every call, and this converter is called once for each
    // cursor row.
    final int _columnIndexOf_viewTypeName = cursor.getColumnIndex("viewTypeName");
    final int _columnIndexOf_moduleDataID = cursor.getColumnIndex("moduleDataID");
    final int _columnIndexOf_rowid = cursor.getColumnIndex("rowid");
    CrossRef2 _entity = new CrossRef2();
    // A setter runs only when its column is present, so fields missing from the query keep
    // whatever the no-argument constructor set.
    if (_columnIndexOf_viewTypeName != -1) {
      _entity.setViewTypeName(cursor.getString(_columnIndexOf_viewTypeName));
    }
    if (_columnIndexOf_moduleDataID != -1) {
      _entity.setModuleDataID(cursor.getInt(_columnIndexOf_moduleDataID));
    }
    if (_columnIndexOf_rowid != -1) {
      _entity.setRowid(cursor.getInt(_columnIndexOf_rowid));
    }
    return _entity;
  }
}
