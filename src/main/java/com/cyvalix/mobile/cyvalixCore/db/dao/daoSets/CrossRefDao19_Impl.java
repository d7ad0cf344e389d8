/*
 * Stores and reads rows of the CrossRef19 table through a Room database, each pairing a view type
 * name with a module data id and an explicit rowid. The constructor builds three statement
 * adapters once: a replacing insert for the batch inserts and upsert, an aborting insert for the
 * single insert, and a delete keyed on name and id. Reads take a caller-built SupportSQLiteQuery,
 * run it with DBUtil.query and map each cursor row into CrossRef19, the shared CrossRef type or
 * BaseModule, closing the cursor in a finally block. Each blocking write runs in its own
 * transaction that commits only if no exception escapes.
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
import com.cyvalix.mobile.cyvalixCore.db.model.modelSets.CrossRef19;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.coroutines.Continuation;

public final class CrossRefDao19_Impl extends CrossRefDao19 {
  /**
   * Shared by every adapter and method, so all transactions and queries below run against this one
   * database.
   */
  private final RoomDatabase __db;

  /**
   * Replacing insert: a row that clashes on a unique key is removed and the new one written, so a
   * key conflict does not fail the call.
   */
  private final EntityInsertionAdapter<CrossRef19> __insertionAdapterOfCrossRef19;

  /**
   * Aborting insert, used only by insert: a key conflict throws, and the surrounding transaction
   * is rolled back.
   */
  private final EntityInsertionAdapter<CrossRef19> __insertionAdapterOfCrossRef19_1;

  /**
   * Matches on viewTypeName and moduleDataID only, so every row with that pair is removed whatever
   * its rowid.
   */
  private final EntityDeletionOrUpdateAdapter<CrossRef19> __deletionAdapterOfCrossRef19;

  public CrossRefDao19_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfCrossRef19 = new EntityInsertionAdapter<CrossRef19>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `CrossRef19` (`viewTypeName`,`moduleDataID`,`rowid`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CrossRef19 value) {
        // A null name is bound as SQL NULL; the int ids widen to long without loss.
        if (value.getViewTypeName() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getViewTypeName());
        }
        stmt.bindLong(2, value.getModuleDataID());
        stmt.bindLong(3, value.getRowid());
      }
    };
    this.__insertionAdapterOfCrossRef19_1 = new EntityInsertionAdapter<CrossRef19>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR ABORT INTO `CrossRef19` (`viewTypeName`,`moduleDataID`,`rowid`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CrossRef19 value) {
        if (value.getViewTypeName() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getViewTypeName());
        }
        stmt.bindLong(2, value.getModuleDataID());
        stmt.bindLong(3, value.getRowid());
      }
    };
    this.__deletionAdapterOfCrossRef19 = new EntityDeletionOrUpdateAdapter<CrossRef19>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `CrossRef19` WHERE `viewTypeName` = ? AND `moduleDataID` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CrossRef19 value) {
        // Same null binding as the inserts, but in a WHERE clause `= NULL` is never true, so an
        // entity with a null name deletes no row.
        if (value.getViewTypeName() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getViewTypeName());
        }
        stmt.bindLong(2, value.getModuleDataID());
      }
    };
  }

  /**
   * Writes the whole list in one transaction and returns the rowids in list order; if any row
   * throws, none is kept. An empty list yields an empty array.
   */
  @Override
  public Long[] insertAllList(List<? extends CrossRef19> list) {
    this.__db.assertNotSuspendingTransaction();
    this.__db.beginTransaction();
    try {
      Long[] _result = this.__insertionAdapterOfCrossRef19.insertAndReturnIdsArrayBox(list);
      this.__db.setTransactionSuccessful();
      return _result;
    } finally {
      this.__db.endTransaction();
    }

  }

  /**
   * Varargs form of insertAllList with the same replacing, all-or-nothing behavior; three entities
   * give a three-element array of their rowids.
   */
  @Override
  public Long[] insertAll(CrossRef19... value) {
    this.__db.assertNotSuspendingTransaction();
    this.__db.beginTransaction();
    try {
      Long[] _result = this.__insertionAdapterOfCrossRef19.insertAndReturnIdsArrayBox(value);
      this.__db.setTransactionSuccessful();
      return _result;
    } finally {
      this.__db.endTransaction();
    }

  }

  /**
   * Uses the aborting adapter, so inserting a row whose key already exists throws instead of
   * replacing it as the batch methods do.
   */
  @Override
  public long insert(CrossRef19 value) {
    this.__db.assertNotSuspendingTransaction();
    this.__db.beginTransaction();
    try {
      long _result = this.__insertionAdapterOfCrossRef19_1.insertAndReturnId(value);
      this.__db.setTransactionSuccessful();
      return _result;
    } finally {
      this.__db.endTransaction();
    }

  }

  /**
   * Returns either the rowid or the coroutine-suspended marker, as any Kotlin suspend function
   * seen from Java does; the real result reaches the caller through the continuation.
   */
  @Override
  public Object upsert(CrossRef19 obj, Continuation<? super Long> continuation) {
    // The true flag makes Room run the callable through its transaction dispatcher rather than on
    // the caller's thread.
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        // Replacing insert, so an existing row with the same key is overwritten and the new rowid
        // returned.
        __db.beginTransaction();
        try {
          long _result = __insertionAdapterOfCrossRef19.insertAndReturnId(obj);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  /**
   * Returns no count, so a call that matches nothing completes silently.
   */
  @Override
  public void delete(CrossRef19 value) {
    this.__db.assertNotSuspendingTransaction();
    this.__db.beginTransaction();
    try {
      this.__deletionAdapterOfCrossRef19.handle(value);
      this.__db.setTransactionSuccessful();
    } finally {
      this.__db.endTransaction();
    }

  }

  /**
   * Maps rows of any query that selects these column names into BaseModule objects.
   */
  @Override
  public List<BaseModule> getModuleData(SupportSQLiteQuery obj) {
    __db.assertNotSuspendingTransaction();
    // The nested finally closes the cursor before endTransaction runs.
    __db.beginTransaction();
    try {
      final Cursor _cursor = DBUtil.query(__db, obj, false, null);
      try {
        // CursorUtil gives -1 for a column the query did not select, and that field falls back
        // below; a query selecting only moduleDataID and moduleName yields orgId 0, moduleID 0 and
        // response null.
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
        // Marked successful only after every row is mapped; an exception while mapping leaves the
        // transaction to roll back in endTransaction.
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        _cursor.close();
      }
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Same fallback mapping as getModuleData, into the shared CrossRef type and without a
   * transaction: a missing name gives null, missing ids give 0.
   */
  @Override
  protected List<CrossRef> crossRef(SupportSQLiteQuery obj) {
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, obj, false, null);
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

  /**
   * Maps every row through the private converter; an empty result gives an empty list, never null.
   */
  @Override
  protected List<CrossRef19> doFindAllValid(SupportSQLiteQuery obj) {
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, obj, false, null);
    try {
      final List<CrossRef19> _result = new ArrayList<CrossRef19>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final CrossRef19 _item = __entityCursorConverter_comCyvalixMobileCyvalixCoreDbModelModelSetsCrossRef19(_cursor);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
    }
  }

  /**
   * Only the first row is read, or null is returned when there is none; any ordering or limit must
   * come from the query.
   */
  @Override
  protected CrossRef19 doFindTop(SupportSQLiteQuery obj) {
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, obj, false, null);
    try {
      if(_cursor.moveToFirst()) {
        final CrossRef19 _result = __entityCursorConverter_comCyvalixMobileCyvalixCoreDbModelModelSetsCrossRef19(_cursor);
        return _result;
      } else {
        return null;
      }
    } finally {
      _cursor.close();
    }
  }

  /**
   * Behaves exactly like doFindTop: first row mapped, later rows ignored, null on no rows.
   */
  @Override
  protected CrossRef19 doFind(SupportSQLiteQuery obj) {
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, obj, false, null);
    try {
      if(_cursor.moveToFirst()) {
        final CrossRef19 _result = __entityCursorConverter_comCyvalixMobileCyvalixCoreDbModelModelSetsCrossRef19(_cursor);
        return _result;
      } else {
        return null;
      }
    } finally {
      _cursor.close();
    }
  }

  /**
   * Runs the query as a read and returns column 0 of its first row as an int, so the number is
   * whatever the query selects.
   */
  @Override
  protected int doDeleteAll(SupportSQLiteQuery obj) {
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, obj, false, null);
    try {
      if(_cursor.moveToFirst()) {
        // A first row holding 4 returns 4; with no rows the method returns 0.
        final int _result = _cursor.getInt(0);
        return _result;
      } else {
        return 0;
      }
    } finally {
      _cursor.close();
    }
  }

  /**
   * Builds one CrossRef19 from the row the cursor is on; callers must position the cursor first.
   */
  private CrossRef19 __entityCursorConverter_comCyvalixMobileCyvalixCoreDbModelModelSetsCrossRef19(
       Cursor cursor) {

    final int columnIndexOfViewTypeName = cursor.getColumnIndex("viewTypeName");

    final int columnIndexOfModuleDataID = cursor.getColumnIndex("moduleDataID");

    final int columnIndexOfRowid = cursor.getColumnIndex("rowid");

    // Filled through setters after a no-argument constructor, so a column absent from the query
    // leaves that field as the constructor set it.
    com.cyvalix.mobile.cyvalixCore.db.model.modelSets.CrossRef19 toBeReturned4_create = new com.cyvalix.mobile.cyvalixCore.db.model.modelSets.CrossRef19();

    if(columnIndexOfViewTypeName != -1) {
        toBeReturned4_create.setViewTypeName(cursor.getString(columnIndexOfViewTypeName));
    }

    if(columnIndexOfModuleDataID != -1) {
        toBeReturned4_create.setModuleDataID(cursor.getInt(columnIndexOfModuleDataID));
    }

    if(columnIndexOfRowid != -1) {
        toBeReturned4_create.setRowid(cursor.getInt(columnIndexOfRowid));
    }

    return toBeReturned4_create;

  }
}
