/*
 * Reads and writes `CrossRef27` rows in a Room database through three statement adapters set up in
 * the constructor and a set of readers for caller-supplied SupportSQLiteQuery objects. Writes go
 * through INSERT OR REPLACE for the bulk inserts and upsert, INSERT OR ABORT for the single
 * insert, and a DELETE keyed on viewTypeName plus moduleDataID. Readers map cursor rows into
 * CrossRef27, CrossRef or BaseModule objects by column name, using defaults for absent columns.
 * Blocking methods refuse to run inside a coroutine transaction, and the writes and getModuleData
 * commit only when their body finishes without an exception.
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
import com.cyvalix.mobile.cyvalixCore.db.model.modelSets.CrossRef27;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.coroutines.Continuation;

@SuppressWarnings("unchecked")
public final class CrossRefDao27_Impl extends CrossRefDao27 {
  /**
   * Shared by every method here; the adapters are tied to it when they are created, so all
   * statements run against this one database.
   */
  private final RoomDatabase __db;

  /**
   * Its REPLACE conflict rule overwrites an existing row with the same key; insertAllList,
   * insertAll and upsert go through it.
   */
  private final EntityInsertionAdapter<CrossRef27> __insertionAdapterOfCrossRef27;

  /**
   * Its ABORT conflict rule raises an error on a duplicate key; insert is its only user.
   */
  private final EntityInsertionAdapter<CrossRef27> __insertionAdapterOfCrossRef27_1;

  /**
   * Its WHERE clause uses only viewTypeName and moduleDataID, so every row sharing that pair is
   * removed, whatever its rowid.
   */
  private final EntityDeletionOrUpdateAdapter<CrossRef27> __deletionAdapterOfCrossRef27;

  /**
   * Creates the adapters once; their bind methods copy the entity's fields into the statement
   * placeholders, numbered from 1.
   */
  public CrossRefDao27_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfCrossRef27 = new EntityInsertionAdapter<CrossRef27>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `CrossRef27` (`viewTypeName`,`moduleDataID`,`rowid`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CrossRef27 value) {
        // A null name must go through bindNull, because bindString does not take null.
        if (value.getViewTypeName() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getViewTypeName());
        }
        stmt.bindLong(2, value.getModuleDataID());
        stmt.bindLong(3, value.getRowid());
      }
    };
    this.__insertionAdapterOfCrossRef27_1 = new EntityInsertionAdapter<CrossRef27>(__db) {
      @Override
      public String createQuery() {
        // ABORT undoes the failing statement and throws, which insert relies on to surface
        // duplicates.
        return "INSERT OR ABORT INTO `CrossRef27` (`viewTypeName`,`moduleDataID`,`rowid`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CrossRef27 value) {
        if (value.getViewTypeName() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getViewTypeName());
        }
        stmt.bindLong(2, value.getModuleDataID());
        stmt.bindLong(3, value.getRowid());
      }
    };
    this.__deletionAdapterOfCrossRef27 = new EntityDeletionOrUpdateAdapter<CrossRef27>(__db) {
      @Override
      public String createQuery() {
        // A null viewTypeName binds NULL here, and NULL never equals anything in SQL, so such an
        // entity deletes nothing.
        return "DELETE FROM `CrossRef27` WHERE `viewTypeName` = ? AND `moduleDataID` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CrossRef27 value) {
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
   * All rows go in under one transaction; the returned array holds one row id per entity, in list
   * order, and any failure rolls back the whole batch.
   */
  @Override
  public Long[] insertAllList(List<? extends CrossRef27> enteties) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      Long[] _result = __insertionAdapterOfCrossRef27.insertAndReturnIdsArrayBox(enteties);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Varargs form of insertAllList with the same transaction and REPLACE behaviour; zero arguments
   * return an empty array.
   */
  @Override
  public Long[] insertAll(CrossRef27... enteties) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      Long[] _result = __insertionAdapterOfCrossRef27.insertAndReturnIdsArrayBox(enteties);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Returns the new row id; a duplicate key throws from the ABORT statement before
   * setTransactionSuccessful, so nothing is committed.
   */
  @Override
  public long insert(CrossRef27 entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      long _result = __insertionAdapterOfCrossRef27_1.insertAndReturnId(entity);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Runs the REPLACE insert as a suspending call: CoroutinesRoom.execute with inTransaction true
   * runs the callable and delivers the row id through $completion.
   */
  @Override
  public Object upsert(final CrossRef27 obj, Continuation<? super Long> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        __db.beginTransaction();
        try {
          long _result = __insertionAdapterOfCrossRef27.insertAndReturnId(obj);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  /**
   * Deletes the rows matching the entity's name and moduleDataID; no match is not an error.
   */
  @Override
  public void delete(CrossRef27 entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfCrossRef27.handle(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Reads BaseModule rows from an arbitrary query inside a transaction that is marked successful
   * only once the whole cursor has been consumed.
   */
  @Override
  public List<BaseModule> getModuleData(SupportSQLiteQuery query) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final Cursor _cursor = DBUtil.query(__db, query, false, null);
      try {
        // A column absent from the query yields -1, and the branches below then use 0 for ints and
        // null for strings; for example, a query selecting only moduleName gives BaseModule(0, 0,
        // 0, name, null).
        final int _cursorIndexOfModuleDataID = CursorUtil.getColumnIndex(_cursor, "moduleDataID");
        final int _cursorIndexOfOrgId = CursorUtil.getColumnIndex(_cursor, "orgId");
        final int _cursorIndexOfModuleID = CursorUtil.getColumnIndex(_cursor, "moduleID");
        final int _cursorIndexOfModuleName = CursorUtil.getColumnIndex(_cursor, "moduleName");
        final int _cursorIndexOfResponse = CursorUtil.getColumnIndex(_cursor, "response");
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
        // Only reached when mapping finishes; an exception skips it, so endTransaction rolls the
        // transaction back.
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
   * Maps rows to the plain CrossRef type without opening a transaction; indexes are looked up
   * once, and absent columns become null or 0.
   */
  @Override
  protected List<CrossRef> crossRef(SupportSQLiteQuery query) {
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, query, false, null);
    try {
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

  /**
   * Builds a CrossRef27 per row with setters, so unselected columns keep the values set by the
   * no-argument constructor; an empty result gives an empty list.
   */
  @Override
  protected List<CrossRef27> doFindAllValid(SupportSQLiteQuery query) {
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, query, false, null);
    try {
      final List<CrossRef27> _result = new ArrayList<CrossRef27>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final CrossRef27 _item;
        // Resolved again on every row through Cursor.getColumnIndex; -1 means the query did not
        // select that column.
        final int _cursorIndexOfViewTypeName = _cursor.getColumnIndex("viewTypeName");
        final int _cursorIndexOfModuleDataID = _cursor.getColumnIndex("moduleDataID");
        final int _cursorIndexOfRowid = _cursor.getColumnIndex("rowid");
        _item = new CrossRef27();
        if (_cursorIndexOfViewTypeName != -1) {
          final String _tmpViewTypeName;
          _tmpViewTypeName = _cursor.getString(_cursorIndexOfViewTypeName);
          _item.setViewTypeName(_tmpViewTypeName);
        }
        if (_cursorIndexOfModuleDataID != -1) {
          final int _tmpModuleDataID;
          _tmpModuleDataID = _cursor.getInt(_cursorIndexOfModuleDataID);
          _item.setModuleDataID(_tmpModuleDataID);
        }
        if (_cursorIndexOfRowid != -1) {
          final int _tmpRowid;
          _tmpRowid = _cursor.getInt(_cursorIndexOfRowid);
          _item.setRowid(_tmpRowid);
        }
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
    }
  }

  /**
   * Only the first row is converted; no rows gives null and extra rows are dropped.
   */
  @Override
  protected CrossRef27 doFindTop(SupportSQLiteQuery query) {
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, query, false, null);
    try {
      final CrossRef27 _result;
      if(_cursor.moveToFirst()) {
        _result = __entityCursorConverter_comCyvalixMobileCyvalixCoreDbModelModelSetsCrossRef27(_cursor);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
    }
  }

  /**
   * Same steps as doFindTop, sharing the converter: the first row, or null on an empty result.
   */
  @Override
  protected CrossRef27 doFind(SupportSQLiteQuery query) {
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, query, false, null);
    try {
      final CrossRef27 _result;
      if(_cursor.moveToFirst()) {
        _result = __entityCursorConverter_comCyvalixMobileCyvalixCoreDbModelModelSetsCrossRef27(_cursor);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
    }
  }

  /**
   * Runs the query through a cursor and reports the first column of the first row as an int,
   * falling back to 0 when no row comes back.
   */
  @Override
  protected int doDeleteAll(SupportSQLiteQuery query) {
    __db.assertNotSuspendingTransaction();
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

  /**
   * Turns the cursor's current row into a CrossRef27; it does not move the cursor, so callers
   * position it first, as doFind and doFindTop do.
   */
  private CrossRef27 __entityCursorConverter_comCyvalixMobileCyvalixCoreDbModelModelSetsCrossRef27(
      Cursor cursor) {
    final CrossRef27 entity = new CrossRef27();
    // Looked up by name on each call, so a missing column simply skips its setter.
    final int indexViewTypeName = cursor.getColumnIndex("viewTypeName");
    final int indexModuleDataID = cursor.getColumnIndex("moduleDataID");
    final int indexRowid = cursor.getColumnIndex("rowid");
    if (indexViewTypeName != -1) {
      final String tmpViewTypeName;
      tmpViewTypeName = cursor.getString(indexViewTypeName);
      entity.setViewTypeName(tmpViewTypeName);
    }
    if (indexModuleDataID != -1) {
      final int tmpModuleDataID;
      tmpModuleDataID = cursor.getInt(indexModuleDataID);
      entity.setModuleDataID(tmpModuleDataID);
    }
    if (indexRowid != -1) {
      final int tmpRowid;
      tmpRowid = cursor.getInt(indexRowid);
      entity.setRowid(tmpRowid);
    }
    return entity;
  }
}
