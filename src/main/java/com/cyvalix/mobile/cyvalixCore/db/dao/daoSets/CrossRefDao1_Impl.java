/*
 * Stores and reads rows of the CrossRef1 table through a Room database, each linking a view type
 * name to a module data id with an explicit rowid. Three statement adapters are built once in the
 * constructor: a replacing insert behind the batch inserts and upsert, an aborting insert behind
 * insert, and a delete that matches name and id. Each read runs a caller-supplied
 * SupportSQLiteQuery through DBUtil.query and turns rows into CrossRef1, CrossRef or BaseModule,
 * always closing the cursor in finally. Blocking writes each open a transaction that is committed
 * only when the adapter call returns normally.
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
import com.cyvalix.mobile.cyvalixCore.db.model.modelSets.CrossRef1;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.coroutines.Continuation;

public final class CrossRefDao1_Impl extends CrossRefDao1 {
  /**
   * The single database behind every adapter, transaction and query in this class.
   */
  private final RoomDatabase __db;

  /**
   * Replacing insert: on a unique-key clash the old row gives way to the new one instead of the
   * statement failing.
   */
  private final EntityInsertionAdapter<CrossRef1> __insertionAdapterOfCrossRef1;

  /**
   * Aborting insert behind insert only; a key clash throws and the open transaction rolls back.
   */
  private final EntityInsertionAdapter<CrossRef1> __insertionAdapterOfCrossRef1_1;

  /**
   * Deletes by viewTypeName plus moduleDataID; the entity's rowid plays no part in which rows go.
   */
  private final EntityDeletionOrUpdateAdapter<CrossRef1> __deletionAdapterOfCrossRef1;

  public CrossRefDao1_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfCrossRef1 = new EntityInsertionAdapter<CrossRef1>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `CrossRef1` (`viewTypeName`,`moduleDataID`,`rowid`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CrossRef1 value) {
        // Null names become SQL NULL; int ids are bound through bindLong, which holds them
        // exactly.
        if (value.getViewTypeName() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getViewTypeName());
        }
        stmt.bindLong(2, value.getModuleDataID());
        stmt.bindLong(3, value.getRowid());
      }
    };
    this.__insertionAdapterOfCrossRef1_1 = new EntityInsertionAdapter<CrossRef1>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR ABORT INTO `CrossRef1` (`viewTypeName`,`moduleDataID`,`rowid`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CrossRef1 value) {
        if (value.getViewTypeName() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getViewTypeName());
        }
        stmt.bindLong(2, value.getModuleDataID());
        stmt.bindLong(3, value.getRowid());
      }
    };
    this.__deletionAdapterOfCrossRef1 = new EntityDeletionOrUpdateAdapter<CrossRef1>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `CrossRef1` WHERE `viewTypeName` = ? AND `moduleDataID` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CrossRef1 value) {
        // In this WHERE clause a bound NULL compares as `= NULL`, which is never true, so an
        // entity whose name is null removes nothing.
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
   * One transaction for the whole list; the returned rowids follow list order, and a throw on any
   * row discards them all. An empty list returns an empty array.
   */
  @Override
  public Long[] insertAllList(List<? extends CrossRef1> list) {
    this.__db.assertNotSuspendingTransaction();
    this.__db.beginTransaction();
    try {
      Long[] _result = this.__insertionAdapterOfCrossRef1.insertAndReturnIdsArrayBox(list);
      this.__db.setTransactionSuccessful();
      return _result;
    } finally {
      this.__db.endTransaction();
    }

  }

  /**
   * Varargs version of insertAllList, equally replacing and all-or-nothing; two entities produce a
   * two-element array of rowids.
   */
  @Override
  public Long[] insertAll(CrossRef1... value) {
    this.__db.assertNotSuspendingTransaction();
    this.__db.beginTransaction();
    try {
      Long[] _result = this.__insertionAdapterOfCrossRef1.insertAndReturnIdsArrayBox(value);
      this.__db.setTransactionSuccessful();
      return _result;
    } finally {
      this.__db.endTransaction();
    }

  }

  /**
   * Goes through the aborting adapter, so a duplicate key throws here where the batch methods
   * would overwrite.
   */
  @Override
  public long insert(CrossRef1 value) {
    this.__db.assertNotSuspendingTransaction();
    this.__db.beginTransaction();
    try {
      long _result = this.__insertionAdapterOfCrossRef1_1.insertAndReturnId(value);
      this.__db.setTransactionSuccessful();
      return _result;
    } finally {
      this.__db.endTransaction();
    }

  }

  /**
   * From Java this returns the rowid or the suspended marker; the caller's coroutine gets the
   * rowid through the continuation.
   */
  @Override
  public Object upsert(CrossRef1 obj, Continuation<? super Long> continuation) {
    // Passing true routes the callable through Room's transaction dispatcher instead of running it
    // on the calling thread.
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        // The replacing adapter means a row with the same key is overwritten, and the rowid of the
        // written row is returned.
        __db.beginTransaction();
        try {
          long _result = __insertionAdapterOfCrossRef1.insertAndReturnId(obj);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  /**
   * Nothing reports how many rows matched, so deleting an absent pair does not signal anything.
   */
  @Override
  public void delete(CrossRef1 value) {
    this.__db.assertNotSuspendingTransaction();
    this.__db.beginTransaction();
    try {
      this.__deletionAdapterOfCrossRef1.handle(value);
      this.__db.setTransactionSuccessful();
    } finally {
      this.__db.endTransaction();
    }

  }

  /**
   * Builds BaseModule objects from any query whose result uses these column names.
   */
  @Override
  public List<BaseModule> getModuleData(SupportSQLiteQuery obj) {
    __db.assertNotSuspendingTransaction();
    // The inner finally closes the cursor first, then the outer one ends the transaction.
    __db.beginTransaction();
    try {
      final Cursor _cursor = DBUtil.query(__db, obj, false, null);
      try {
        // A column missing from the query gives index -1 and a default below; selecting only
        // moduleID and response yields moduleDataID 0, orgId 0 and moduleName null.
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
        // Reached only after all rows are mapped, so a failure partway leaves endTransaction to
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

  /**
   * Builds the shared CrossRef type with the same -1 fallbacks as getModuleData but outside any
   * transaction: null for a missing name, 0 for missing ids.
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
   * Every row passes through the private converter; no rows give an empty list rather than null.
   */
  @Override
  protected List<CrossRef1> doFindAllValid(SupportSQLiteQuery obj) {
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, obj, false, null);
    try {
      final List<CrossRef1> _result = new ArrayList<CrossRef1>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final CrossRef1 _item = __entityCursorConverter_comCyvalixMobileCyvalixCoreDbModelModelSetsCrossRef1(_cursor);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
    }
  }

  /**
   * Maps just the first row and returns null for an empty result; the query itself must decide
   * which row comes first.
   */
  @Override
  protected CrossRef1 doFindTop(SupportSQLiteQuery obj) {
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, obj, false, null);
    try {
      if(_cursor.moveToFirst()) {
        final CrossRef1 _result = __entityCursorConverter_comCyvalixMobileCyvalixCoreDbModelModelSetsCrossRef1(_cursor);
        return _result;
      } else {
        return null;
      }
    } finally {
      _cursor.close();
    }
  }

  /**
   * Identical in effect to doFindTop: the first row or null, with any further rows ignored.
   */
  @Override
  protected CrossRef1 doFind(SupportSQLiteQuery obj) {
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, obj, false, null);
    try {
      if(_cursor.moveToFirst()) {
        final CrossRef1 _result = __entityCursorConverter_comCyvalixMobileCyvalixCoreDbModelModelSetsCrossRef1(_cursor);
        return _result;
      } else {
        return null;
      }
    } finally {
      _cursor.close();
    }
  }

  /**
   * Executes the query as a read and reports the int in column 0 of the first row, whatever that
   * column holds.
   */
  @Override
  protected int doDeleteAll(SupportSQLiteQuery obj) {
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, obj, false, null);
    try {
      if(_cursor.moveToFirst()) {
        // If the first row's first column is 7 the method returns 7; an empty result returns 0.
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
   * Converts the cursor's current row into a CrossRef1; the cursor must already sit on a row.
   */
  private CrossRef1 __entityCursorConverter_comCyvalixMobileCyvalixCoreDbModelModelSetsCrossRef1(
       Cursor cursor) {

    final int columnIndexOfViewTypeName = cursor.getColumnIndex("viewTypeName");

    final int columnIndexOfModuleDataID = cursor.getColumnIndex("moduleDataID");

    final int columnIndexOfRowid = cursor.getColumnIndex("rowid");

    // Built empty and then filled by setters, so any column the query left out keeps the
    // constructor's value.
    com.cyvalix.mobile.cyvalixCore.db.model.modelSets.CrossRef1 toBeReturned4_create = new com.cyvalix.mobile.cyvalixCore.db.model.modelSets.CrossRef1();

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
