/*
 * Stores CrossRef10 rows that link a viewTypeName to a moduleDataID, and runs queries supplied by
 * the caller that map results into CrossRef10, CrossRef or BaseModule objects. Both bulk inserts
 * and the suspending upsert use INSERT OR REPLACE, while the single blocking insert uses INSERT OR
 * ABORT. Deletion matches on viewTypeName and moduleDataID. Writes and getModuleData run inside a
 * transaction on the shared RoomDatabase, and the blocking methods first assert that no suspending
 * transaction is active. Two mapping styles appear: CrossRef10 is built empty and filled through
 * setters only for the columns present, while CrossRef and BaseModule receive 0 or null through
 * their constructors for absent columns.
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
import com.cyvalix.mobile.cyvalixCore.db.model.modelSets.CrossRef10;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.coroutines.Continuation;

@SuppressWarnings("unchecked")
public final class CrossRefDao10_Impl extends CrossRefDao10 {
  private final RoomDatabase __db;

  /**
   * The replace adapter serves insertAllList, insertAll and upsert, so a conflicting row is
   * overwritten there.
   */
  private final EntityInsertionAdapter<CrossRef10> __replaceInsertionAdapterOfCrossRef10;

  /**
   * The abort adapter is used only by the single insert, where a conflict throws instead of
   * replacing the stored row.
   */
  private final EntityInsertionAdapter<CrossRef10> __abortInsertionAdapterOfCrossRef10;

  /**
   * The rowid is not bound here, so every row with the same viewTypeName and moduleDataID is
   * removed, however many there are.
   */
  private final EntityDeletionOrUpdateAdapter<CrossRef10> __deletionAdapterOfCrossRef10;

  public CrossRefDao10_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__replaceInsertionAdapterOfCrossRef10 = new EntityInsertionAdapter<CrossRef10>(__db) {
      @Override
      public String createQuery() {
        // rowid is bound from the object's own value like the other columns, rather than being
        // left out of the column list.
        return "INSERT OR REPLACE INTO `CrossRef10` (`viewTypeName`,`moduleDataID`,`rowid`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CrossRef10 value) {
        if (value.getViewTypeName() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getViewTypeName());
        }
        stmt.bindLong(2, value.getModuleDataID());
        stmt.bindLong(3, value.getRowid());
      }
    };
    this.__abortInsertionAdapterOfCrossRef10 = new EntityInsertionAdapter<CrossRef10>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR ABORT INTO `CrossRef10` (`viewTypeName`,`moduleDataID`,`rowid`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CrossRef10 value) {
        if (value.getViewTypeName() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getViewTypeName());
        }
        stmt.bindLong(2, value.getModuleDataID());
        stmt.bindLong(3, value.getRowid());
      }
    };
    this.__deletionAdapterOfCrossRef10 = new EntityDeletionOrUpdateAdapter<CrossRef10>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `CrossRef10` WHERE `viewTypeName` = ? AND `moduleDataID` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CrossRef10 value) {
        // With a null viewTypeName, the clause becomes `viewTypeName = NULL`, which is never true
        // in SQL, so such an object deletes no rows.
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
  public Long[] insertAllList(List<? extends CrossRef10> entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      Long[] _result = __replaceInsertionAdapterOfCrossRef10.insertAndReturnIdsArrayBox(entity);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Long[] insertAll(CrossRef10... entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      Long[] _result = __replaceInsertionAdapterOfCrossRef10.insertAndReturnIdsArrayBox(entity);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public long insert(CrossRef10 entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // An ABORT conflict throws before setTransactionSuccessful, so endTransaction rolls the
      // insert back.
      long _result = __abortInsertionAdapterOfCrossRef10.insertAndReturnId(entity);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Object upsert(final CrossRef10 ref, Continuation<? super Long> $completion) {
    // This is the suspending counterpart of insert, but it uses REPLACE, so an existing
    // conflicting row is overwritten instead of causing a failure.
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        __db.beginTransaction();
        try {
          long _result = __replaceInsertionAdapterOfCrossRef10.insertAndReturnId(ref);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public void delete(CrossRef10 ref) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The matching rows are deleted in one transaction. The number of removed rows is not
      // reported.
      __deletionAdapterOfCrossRef10.handle(ref);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<BaseModule> getModuleData(SupportSQLiteQuery query) {
    __db.assertNotSuspendingTransaction();
    // The read runs inside a transaction. setTransactionSuccessful is reached only after every row
    // has been mapped, so an exception during mapping ends the transaction unsuccessfully.
    __db.beginTransaction();
    try {
      final List<BaseModule> _result;
      final Cursor _cursor = DBUtil.query(__db, query, false, null);
      try {
        // Indexes are resolved once before the loop. CursorUtil.getColumnIndex returns -1 when the
        // query did not select a column.
        final int _cursorIndexOfModuleDataID = CursorUtil.getColumnIndex(_cursor, "moduleDataID");
        final int _cursorIndexOfOrgId = CursorUtil.getColumnIndex(_cursor, "orgId");
        final int _cursorIndexOfModuleID = CursorUtil.getColumnIndex(_cursor, "moduleID");
        final int _cursorIndexOfModuleName = CursorUtil.getColumnIndex(_cursor, "moduleName");
        final int _cursorIndexOfResponse = CursorUtil.getColumnIndex(_cursor, "response");
        _result = new ArrayList<BaseModule>(_cursor.getCount());
        while(_cursor.moveToNext()) {
          final BaseModule _item;
          final int _tmpModuleDataID;
          // A missing column yields 0 for the int fields and null for the strings, and this is
          // passed straight into the BaseModule constructor.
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
      } finally {
        _cursor.close();
      }
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  protected List<CrossRef> crossRef(SupportSQLiteQuery query) {
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, query, false, null);
    try {
      final int _cursorIndexOfViewTypeName = CursorUtil.getColumnIndex(_cursor, "viewTypeName");
      final int _cursorIndexOfModuleDataID = CursorUtil.getColumnIndex(_cursor, "moduleDataID");
      final int _cursorIndexOfRowid = CursorUtil.getColumnIndex(_cursor, "rowid");
      // The list is presized from getCount, and the cursor is closed in finally even if mapping
      // throws.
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
  protected List<CrossRef10> doFindAllValid(SupportSQLiteQuery query) {
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, query, false, null);
    try {
      final List<CrossRef10> _entityList = new ArrayList<CrossRef10>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final CrossRef10 _entity;
        _entity = __entityCursorConverter_comCyvalixMobileCyvalixCoreDbModelModelSetsCrossRef10(_cursor);
        _entityList.add(_entity);
      }
      return _entityList;
    } finally {
      _cursor.close();
    }
  }

  @Override
  protected CrossRef10 doFindTop(SupportSQLiteQuery query) {
    // Only the first row is used, and an empty result returns null.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, query, false, null);
    try {
      final CrossRef10 _result;
      if(_cursor.moveToFirst()) {
        _result = __entityCursorConverter_comCyvalixMobileCyvalixCoreDbModelModelSetsCrossRef10(_cursor);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
    }
  }

  @Override
  protected CrossRef10 doFind(SupportSQLiteQuery query) {
    // Same logic as doFindTop: the first matching row, or null.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, query, false, null);
    try {
      final CrossRef10 _result;
      if(_cursor.moveToFirst()) {
        _result = __entityCursorConverter_comCyvalixMobileCyvalixCoreDbModelModelSetsCrossRef10(_cursor);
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
    // The first column of the first row is returned as an int, or 0 when the query returns no row.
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
   * The object is created with the no-arg constructor, and each setter runs only when its column
   * exists. A missing column therefore leaves the constructor's default in place rather than
   * overwriting it. The indexes are looked up anew on every call, which means once per row.
   */
  private CrossRef10 __entityCursorConverter_comCyvalixMobileCyvalixCoreDbModelModelSetsCrossRef10(
      Cursor cursor) {
    final int _cursorIndexOfViewTypeName = cursor.getColumnIndex("viewTypeName");
    final int _cursorIndexOfModuleDataID = cursor.getColumnIndex("moduleDataID");
    final int _cursorIndexOfRowid = cursor.getColumnIndex("rowid");
    final CrossRef10 _item = new CrossRef10();
    if (_cursorIndexOfViewTypeName != -1) {
      final String _tmpViewTypeName;
      _tmpViewTypeName = cursor.getString(_cursorIndexOfViewTypeName);
      _item.setViewTypeName(_tmpViewTypeName);
    }
    if (_cursorIndexOfModuleDataID != -1) {
      final int _tmpModuleDataID;
      _tmpModuleDataID = cursor.getInt(_cursorIndexOfModuleDataID);
      _item.setModuleDataID(_tmpModuleDataID);
    }
    if (_cursorIndexOfRowid != -1) {
      final int _tmpRowid;
      _tmpRowid = cursor.getInt(_cursorIndexOfRowid);
      _item.setRowid(_tmpRowid);
    }
    return _item;
  }
}
