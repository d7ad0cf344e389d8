/*
 * Stores SubModuleData rows through two insertion adapters that share one binder and differ only
 * in conflict handling. The insert overloads write through the REPLACE adapter, and the insertAll
 * overloads write through the IGNORE one. getResponse reads the data column for one key inside a
 * transaction. The do* methods run queries that the caller builds and map rows through a converter
 * that sets only the fields the query selected. Every blocking method asserts that no suspending
 * transaction is active before it touches the database.
 */
package com.cyvalix.mobile.cyvalixCore.db.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.cyvalix.mobile.cyvalixCore.db.model.SubModuleData;

import java.util.ArrayList;
import java.util.List;

/**
 * Room DAO for SubModuleData rows, keyed by id and moduleName. insert(obj) and insert(list) replace
 * a stored row with the same key; the insertAll methods inherited from BaseDao skip it.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class SubModuleDao_Impl extends SubModuleDao {
  private final RoomDatabase __db;

  // Used by both insert overloads. On a key conflict, the stored row is deleted and the new one is
  // written.
  private final EntityInsertionAdapter<SubModuleData> __insertionAdapterOfSubModuleData;

  // Used by both insertAll overloads. A conflicting row is skipped, and Android reports -1 as its
  // rowid.
  private final EntityInsertionAdapter<SubModuleData> __insertionAdapterOfSubModuleData_1;

  private final EntityDeletionOrUpdateAdapter<SubModuleData> __deletionAdapterOfSubModuleData;

  public SubModuleDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfSubModuleData = new EntityInsertionAdapter<SubModuleData>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `SubModuleData` (`id`,`moduleName`,`data`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SubModuleData value) {
        bindSubModuleData(stmt, value);
      }
    };
    this.__insertionAdapterOfSubModuleData_1 = new EntityInsertionAdapter<SubModuleData>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR IGNORE INTO `SubModuleData` (`id`,`moduleName`,`data`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SubModuleData value) {
        bindSubModuleData(stmt, value);
      }
    };
    this.__deletionAdapterOfSubModuleData = new EntityDeletionOrUpdateAdapter<SubModuleData>(__db) {
      @Override
      public String createQuery() {
        // Both parts of the key must match. A null in either part binds NULL, which never compares
        // equal, so such an entity deletes nothing.
        return "DELETE FROM `SubModuleData` WHERE `id` = ? AND `moduleName` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SubModuleData value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        if (value.getModuleName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getModuleName());
        }
      }
    };
  }

  // Both insert adapters share this binder, so positions 1 to 3 stay in step with the column list
  // (id, moduleName, data) in each statement. Reordering the columns in either statement needs the
  // same change here.
  private static void bindSubModuleData(SupportSQLiteStatement stmt, SubModuleData value) {
    if (value.getId() == null) {
      stmt.bindNull(1);
    } else {
      stmt.bindString(1, value.getId());
    }
    if (value.getModuleName() == null) {
      stmt.bindNull(2);
    } else {
      stmt.bindString(2, value.getModuleName());
    }
    if (value.getData() == null) {
      stmt.bindNull(3);
    } else {
      stmt.bindString(3, value.getData());
    }
  }

  @Override
  public String getResponse(final String moduleName, final String id) {
    // Parameter 1 is id and parameter 2 is moduleName, which is the reverse of the method's
    // argument order.
    final String _sql = "SELECT data FROM subModuleData WHERE id = ?  AND moduleName = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    if (id == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, id);
    }
    if (moduleName == null) {
      _statement.bindNull(2);
    } else {
      _statement.bindString(2, moduleName);
    }
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
      try {
        // No row gives null.
        final String _result;
        // A stored NULL in data also gives null, so the caller cannot tell a missing row from a
        // row that has no data.
        if(_cursor.moveToFirst() && !_cursor.isNull(0)) {
          _result = _cursor.getString(0);
        } else {
          _result = null;
        }
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        // The cursor is closed before the pooled statement is released, and both happen even if
        // the read throws.
        _cursor.close();
        _statement.release();
      }
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public long insert(final SubModuleData obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      long _result = __insertionAdapterOfSubModuleData.insertAndReturnId(obj);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Long[] insert(final List<SubModuleData> obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      Long[] _result = __insertionAdapterOfSubModuleData.insertAndReturnIdsArrayBox(obj);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Long[] insertAll(final List<SubModuleData> obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      Long[] _result = __insertionAdapterOfSubModuleData_1.insertAndReturnIdsArrayBox(obj);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Long[] insertAll(final SubModuleData... obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      Long[] _result = __insertionAdapterOfSubModuleData_1.insertAndReturnIdsArrayBox(obj);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final SubModuleData obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfSubModuleData.handle(obj);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  protected List<SubModuleData> doFindAllValid(SupportSQLiteQuery sql) {
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, sql, false, null);
    try {
      final List<SubModuleData> _result = new ArrayList<SubModuleData>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        _result.add(__entityCursorConverter_comCyvalixMobileCyvalixCoreDbModelSubModuleData(_cursor));
      }
      return _result;
    } finally {
      _cursor.close();
    }
  }

  @Override
  protected SubModuleData doFindTop(SupportSQLiteQuery sql) {
    return doFind(sql);
  }

  @Override
  protected SubModuleData doFind(SupportSQLiteQuery sql) {
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, sql, false, null);
    try {
      SubModuleData _result = null;
      if(_cursor.moveToFirst()) {
        _result = __entityCursorConverter_comCyvalixMobileCyvalixCoreDbModelSubModuleData(_cursor);
      }
      return _result;
    } finally {
      _cursor.close();
    }
  }

  @Override
  protected int doDeleteAll(SupportSQLiteQuery sql) {
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, sql, false, null);
    try {
      int _result = 0;
      if(_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      }
      return _result;
    } finally {
      _cursor.close();
    }
  }

  private SubModuleData __entityCursorConverter_comCyvalixMobileCyvalixCoreDbModelSubModuleData(
      Cursor cursor) {
    final int _cursorIndexOfId = cursor.getColumnIndex("id");
    final int _cursorIndexOfModuleName = cursor.getColumnIndex("moduleName");
    final int _cursorIndexOfData = cursor.getColumnIndex("data");
    // Starts from the no-argument constructor and sets only the fields whose columns the query
    // selected. Fields for unselected columns keep the constructor's values.
    final SubModuleData _entity = new SubModuleData();
    if (_cursorIndexOfId != -1) {
      _entity.setId(cursor.getString(_cursorIndexOfId));
    }
    if (_cursorIndexOfModuleName != -1) {
      _entity.setModuleName(cursor.getString(_cursorIndexOfModuleName));
    }
    if (_cursorIndexOfData != -1) {
      _entity.setData(cursor.getString(_cursorIndexOfData));
    }
    return _entity;
  }
}
