/*
 * Turns ModuleMapper entities into SQLite rows through Room adapters, and turns rows back into
 * entities through one private converter that findTable, doFind and doFindAllValid all share. Each
 * blocking write opens its own transaction and first asserts that no suspending transaction is
 * active. upsert runs the same insert on Room's coroutine path. getModuleData, crossRef and the
 * do* methods run queries that the caller builds, and they map only the columns those queries
 * select. The adapters are built once in the constructor, and every call reuses them against the
 * single database field.
 */
package com.cyvalix.mobile.cyvalixCore.db.dao;

import android.database.Cursor;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.cyvalix.mobile.cyvalixCore.db.model.ModuleMapper;
import com.cyvalix.mobile.cyvalixCore.db.model.baseModel.BaseModule;
import com.cyvalix.mobile.cyvalixCore.db.model.baseModel.CrossRef;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.coroutines.Continuation;

/**
 * Room DAO for the ModuleMapper table, which gives each module name the number of its
 * Module/ViewType/CrossRef tables. The id is autoincremented: an id of 0 is bound as NULL
 * (nullif), so SQLite assigns the next one.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class ModuleMapperDao_Impl extends ModuleMapperDao {
  // The database that every query, adapter and transaction in this DAO runs against.
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<ModuleMapper> __insertionAdapterOfModuleMapper;

  private final EntityDeletionOrUpdateAdapter<ModuleMapper> __deletionAdapterOfModuleMapper;

  public ModuleMapperDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // With OR REPLACE, a row that conflicts on a unique key is deleted before the new one is
    // written, so an upsert never fails on a duplicate.
    this.__insertionAdapterOfModuleMapper = new EntityInsertionAdapter<ModuleMapper>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `ModuleMapper` (`id`,`moduleName`) VALUES (nullif(?, 0),?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ModuleMapper value) {
        // Position 1 feeds the nullif in the SQL above. Position 2 takes moduleName, or NULL when
        // the name is absent.
        stmt.bindLong(1, value.getId());
        if (value.getModuleName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getModuleName());
        }
      }
    };
    // Matches on id alone. The entity's moduleName plays no part, and an id with no stored row
    // changes nothing.
    this.__deletionAdapterOfModuleMapper = new EntityDeletionOrUpdateAdapter<ModuleMapper>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `ModuleMapper` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ModuleMapper value) {
        stmt.bindLong(1, value.getId());
      }
    };
  }

  @Override
  public ModuleMapper findTable(final String moduleName) {
    // A null name binds NULL. In SQLite, "moduleName = NULL" is never true, so findTable(null)
    // returns null.
    final String _sql = "SELECT * FROM ModuleMapper WHERE moduleName = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    if (moduleName == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, moduleName);
    }
    // Room rejects this blocking call when a suspending transaction is active on the calling
    // thread.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final ModuleMapper _result;
      // Only the first matching row is read. If several rows share the name, SQLite's scan order
      // decides which one is returned.
      if(_cursor.moveToFirst()) {
        _result = __entityCursorConverter_comCyvalixMobileCyvalixCoreDbModelModuleMapper(_cursor);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed before the statement is released back to Room, and the statement must
      // not be used after release.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public Long[] insertAllList(final List<? extends ModuleMapper> obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      Long[] _result = __insertionAdapterOfModuleMapper.insertAndReturnIdsArrayBox(obj);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Long[] insertAll(final ModuleMapper... obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      Long[] _result = __insertionAdapterOfModuleMapper.insertAndReturnIdsArrayBox(obj);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public long insert(final ModuleMapper obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      long _result = __insertionAdapterOfModuleMapper.insertAndReturnId(obj);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Object upsert(final ModuleMapper obj, Continuation<? super Long> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        __db.beginTransaction();
        try {
          long _result = __insertionAdapterOfModuleMapper.insertAndReturnId(obj);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public void delete(final ModuleMapper obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfModuleMapper.handle(obj);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<BaseModule> getModuleData(final SupportSQLiteQuery query) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final Cursor _cursor = DBUtil.query(__db, query, false, null);
      try {
        // getColumnIndex returns -1 for a column the query did not select, and the matching field
        // below then gets 0 or null. For example, a query that selects only moduleName and
        // response yields rows whose three ids are all 0.
        final int _cursorIndexOfModuleDataID = CursorUtil.getColumnIndex(_cursor, "moduleDataID");
        final int _cursorIndexOfOrgId = CursorUtil.getColumnIndex(_cursor, "orgId");
        final int _cursorIndexOfModuleID = CursorUtil.getColumnIndex(_cursor, "moduleID");
        final int _cursorIndexOfModuleName = CursorUtil.getColumnIndex(_cursor, "moduleName");
        final int _cursorIndexOfResponse = CursorUtil.getColumnIndex(_cursor, "response");
        final List<BaseModule> _result = new ArrayList<BaseModule>(_cursor.getCount());
        while(_cursor.moveToNext()) {
          _result.add(new BaseModule(
              _cursorIndexOfModuleDataID == -1 ? 0 : _cursor.getInt(_cursorIndexOfModuleDataID),
              _cursorIndexOfOrgId == -1 ? 0 : _cursor.getInt(_cursorIndexOfOrgId),
              _cursorIndexOfModuleID == -1 ? 0 : _cursor.getInt(_cursorIndexOfModuleID),
              _cursorIndexOfModuleName == -1 ? null : _cursor.getString(_cursorIndexOfModuleName),
              _cursorIndexOfResponse == -1 ? null : _cursor.getString(_cursorIndexOfResponse)));
        }
        // The transaction is marked successful only after every row has been read. An exception
        // while reading ends it without that mark.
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
    final Cursor _cursor = DBUtil.query(__db, query, false, null);
    try {
      final int _cursorIndexOfViewTypeName = CursorUtil.getColumnIndex(_cursor, "viewTypeName");
      final int _cursorIndexOfModuleDataID = CursorUtil.getColumnIndex(_cursor, "moduleDataID");
      final int _cursorIndexOfRowid = CursorUtil.getColumnIndex(_cursor, "rowid");
      final List<CrossRef> _result = new ArrayList<CrossRef>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        _result.add(new CrossRef(
            _cursorIndexOfViewTypeName == -1 ? null : _cursor.getString(_cursorIndexOfViewTypeName),
            _cursorIndexOfModuleDataID == -1 ? 0 : _cursor.getInt(_cursorIndexOfModuleDataID),
            _cursorIndexOfRowid == -1 ? 0 : _cursor.getInt(_cursorIndexOfRowid)));
      }
      return _result;
    } finally {
      _cursor.close();
    }
  }

  @Override
  protected List<ModuleMapper> doFindAllValid(final SupportSQLiteQuery query) {
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, query, false, null);
    try {
      final List<ModuleMapper> _result = new ArrayList<ModuleMapper>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        _result.add(__entityCursorConverter_comCyvalixMobileCyvalixCoreDbModelModuleMapper(_cursor));
      }
      return _result;
    } finally {
      _cursor.close();
    }
  }

  @Override
  protected ModuleMapper doFindTop(final SupportSQLiteQuery query) {
    return doFind(query);
  }

  @Override
  protected ModuleMapper doFind(final SupportSQLiteQuery query) {
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, query, false, null);
    try {
      ModuleMapper _result = null;
      if(_cursor.moveToFirst()) {
        _result = __entityCursorConverter_comCyvalixMobileCyvalixCoreDbModelModuleMapper(_cursor);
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
      int _result = 0;
      if(_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      }
      return _result;
    } finally {
      _cursor.close();
    }
  }

  // moduleName is a constructor value; id is set afterwards. Missing columns give "" and 0.
  private ModuleMapper __entityCursorConverter_comCyvalixMobileCyvalixCoreDbModelModuleMapper(
      Cursor cursor) {
    final int _cursorIndexOfId = cursor.getColumnIndex("id");
    final int _cursorIndexOfModuleName = cursor.getColumnIndex("moduleName");
    // If the query did not select moduleName, the no-argument constructor is used instead.
    final ModuleMapper _entity = _cursorIndexOfModuleName == -1
        ? new ModuleMapper() : new ModuleMapper(cursor.getString(_cursorIndexOfModuleName));
    // If the query did not select id, the field keeps the value the constructor gave it.
    if (_cursorIndexOfId != -1) {
      _entity.setId(cursor.getInt(_cursorIndexOfId));
    }
    return _entity;
  }
}
