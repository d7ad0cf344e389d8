/*
 * Stores and reads rows of the CrossRef28 table through Room. It binds entity fields into prepared
 * SQLite statements and maps cursor rows back into objects. The constructor builds three statement
 * adapters once: a replacing insert for bulk inserts and upsert, an aborting insert for single
 * inserts, and a delete keyed on view type name plus module data ID. The read methods run a query
 * built by the caller, so a column the query does not select falls back to 0 or null. Every write,
 * and getModuleData, opens and ends its own transaction on the shared RoomDatabase.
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
import com.cyvalix.mobile.cyvalixCore.db.model.modelSets.CrossRef28;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.coroutines.Continuation;

@SuppressWarnings({"unchecked", "deprecation"})
public final class CrossRefDao28_Impl extends CrossRefDao28 {
  // Every statement and cursor here runs against this database, and the adapters are bound to it,
  // so their statements join the transactions opened in this class.
  private final RoomDatabase __db;

  // This adapter uses SQLite's OR REPLACE. A row clashing on a unique key is deleted and the new
  // one inserted, instead of the insert failing.
  private final EntityInsertionAdapter<CrossRef28> __insertionAdapterOfCrossRef28;

  // This is the aborting variant, and only insert uses it. A conflicting row makes SQLite abort
  // the statement, so the call throws instead of overwriting.
  private final EntityInsertionAdapter<CrossRef28> __insertionAdapterOfCrossRef28_1;

  // Only viewTypeName and moduleDataID are matched, and rowid is never bound. Because SQL `= NULL`
  // is never true, an item with a null viewTypeName deletes nothing.
  private final EntityDeletionOrUpdateAdapter<CrossRef28> __deletionAdapterOfCrossRef28;

  public CrossRefDao28_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfCrossRef28 = new EntityInsertionAdapter<CrossRef28>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `CrossRef28` (`viewTypeName`,`moduleDataID`,`rowid`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CrossRef28 value) {
        // Null is bound explicitly, so bindString only ever gets a non-null value.
        if (value.getViewTypeName() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getViewTypeName());
        }
        // Indexes 1 to 3 follow the column order in createQuery, and changing one side alone
        // stores values in the wrong columns.
        stmt.bindLong(2, value.getModuleDataID());
        stmt.bindLong(3, value.getRowid());
      }
    };
    this.__insertionAdapterOfCrossRef28_1 = new EntityInsertionAdapter<CrossRef28>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR ABORT INTO `CrossRef28` (`viewTypeName`,`moduleDataID`,`rowid`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CrossRef28 value) {
        if (value.getViewTypeName() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getViewTypeName());
        }
        stmt.bindLong(2, value.getModuleDataID());
        stmt.bindLong(3, value.getRowid());
      }
    };
    this.__deletionAdapterOfCrossRef28 = new EntityDeletionOrUpdateAdapter<CrossRef28>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `CrossRef28` WHERE `viewTypeName` = ? AND `moduleDataID` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CrossRef28 value) {
        if (value.getViewTypeName() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getViewTypeName());
        }
        stmt.bindLong(2, value.getModuleDataID());
      }
    };
  }

  // The whole list is written in one transaction. If any row throws, endTransaction runs without
  // setTransactionSuccessful and every row from this call rolls back. The result holds one boxed
  // row ID per element, in list order, and an empty list gives an empty array.
  @Override
  public Long[] insertAllList(List<? extends CrossRef28> obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      Long[] _result = __insertionAdapterOfCrossRef28.insertAndReturnIdsArrayBox(obj);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Long[] insertAll(CrossRef28... obj) {
    // This fails fast when called inside a suspending Room transaction, where a blocking write is
    // not allowed.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      Long[] _result = __insertionAdapterOfCrossRef28.insertAndReturnIdsArrayBox(obj);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // This uses the aborting adapter, so a row clashing on a unique key throws and rolls back
  // instead of replacing. On success it returns the new rowid.
  @Override
  public long insert(final CrossRef28 item) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      long _result = __insertionAdapterOfCrossRef28_1.insertAndReturnId(item);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Object upsert(final CrossRef28 item, Continuation<? super Long> continuation) {
    // CoroutinesRoom.execute with inTransaction true runs the callable away from the caller and
    // suspends until it finishes. It returns the suspend marker or the row ID, as a Kotlin suspend
    // function must. The write goes through the replacing adapter.
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        __db.beginTransaction();
        try {
          long _result = __insertionAdapterOfCrossRef28.insertAndReturnId(item);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public void delete(CrossRef28 item) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle binds the item's key and runs the DELETE, and no matching row is not an error.
      __deletionAdapterOfCrossRef28.handle(item);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<BaseModule> getModuleData(SupportSQLiteQuery query) {
    __db.assertNotSuspendingTransaction();
    // The read is wrapped in a transaction so all mapped rows come from one database state. The
    // transaction is marked successful only after the loop ends.
    __db.beginTransaction();
    try {
      Cursor _cursor = DBUtil.query(__db, query, false, null);
      try {
        // A column the query did not select gets index -1, and its field below takes 0 or null
        // instead of throwing. For example, a query selecting only moduleName yields objects whose
        // three IDs are 0 and whose response is null.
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
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        // This inner finally closes the cursor before the outer one ends the transaction.
        _cursor.close();
      }
    } finally {
      __db.endTransaction();
    }
  }

  // Query rows are mapped onto plain CrossRef objects without opening a transaction, and an absent
  // column yields null or 0.
  @Override
  protected List<CrossRef> crossRef(SupportSQLiteQuery query) {
    __db.assertNotSuspendingTransaction();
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

  // Each row goes through the entity converter, and no rows give an empty list, not null.
  @Override
  protected List<CrossRef28> doFindAllValid(SupportSQLiteQuery query) {
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, query, false, null);
    try {
      final List<CrossRef28> _result = new ArrayList<CrossRef28>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final CrossRef28 _item;
        _item = __entityCursorConverter_comCyvalixMobileCyvalixCoreDbModelModelSetsCrossRef28(_cursor);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
    }
  }

  // Only the first row is converted. Later rows are ignored, and an empty result returns null.
  @Override
  protected CrossRef28 doFindTop(SupportSQLiteQuery query) {
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, query, false, null);
    try {
      if(_cursor.moveToFirst()) {
        final CrossRef28 _result;
        _result = __entityCursorConverter_comCyvalixMobileCyvalixCoreDbModelModelSetsCrossRef28(_cursor);
        return _result;
      } else {
        return null;
      }
    } finally {
      _cursor.close();
    }
  }

  @Override
  protected CrossRef28 doFind(SupportSQLiteQuery query) {
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, query, false, null);
    try {
      if(_cursor.moveToFirst()) {
        final CrossRef28 _result;
        _result = __entityCursorConverter_comCyvalixMobileCyvalixCoreDbModelModelSetsCrossRef28(_cursor);
        return _result;
      } else {
        return null;
      }
    } finally {
      _cursor.close();
    }
  }

  // The query runs as a read, and the first column of the first row is returned as an int, or 0
  // when there are no rows. The number returned is whatever integer the caller's query puts in
  // that column.
  @Override
  protected int doDeleteAll(SupportSQLiteQuery query) {
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, query, false, null);
    try {
      if(_cursor.moveToFirst()) {
        final int _result;
        _result = _cursor.getInt(0);
        return _result;
      } else {
        return 0;
      }
    } finally {
      _cursor.close();
    }
  }

  // The entity is built with its no-argument constructor, and a field is set only when its column
  // exists in the cursor. An absent column keeps whatever value the constructor gave.
  private CrossRef28 __entityCursorConverter_comCyvalixMobileCyvalixCoreDbModelModelSetsCrossRef28(
      Cursor cursor) {
    final int viewTypeNameIndex = cursor.getColumnIndex("viewTypeName");
    final int moduleDataIDIndex = cursor.getColumnIndex("moduleDataID");
    final int rowidIndex = cursor.getColumnIndex("rowid");
    final CrossRef28 entity = new CrossRef28();
    if (viewTypeNameIndex != -1) {
      entity.setViewTypeName(cursor.getString(viewTypeNameIndex));
    }
    if (moduleDataIDIndex != -1) {
      entity.setModuleDataID(cursor.getInt(moduleDataIDIndex));
    }
    if (rowidIndex != -1) {
      entity.setRowid(cursor.getInt(rowidIndex));
    }
    return entity;
  }
}
