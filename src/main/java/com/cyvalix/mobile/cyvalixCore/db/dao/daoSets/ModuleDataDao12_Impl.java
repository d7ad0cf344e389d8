/*
 * Stores and reads Module12 entities in the `Module12` table, filling in the abstract insert,
 * delete and query methods of ModuleDataDao12. Three statement adapters are built once in the
 * constructor over the shared RoomDatabase: REPLACE and ABORT inserts, and a delete keyed on
 * moduleDataID. Each blocking method checks that it is not inside a suspending transaction. It
 * then opens a transaction or runs a SupportSQLiteQuery from the caller, maps the cursor rows into
 * Module12, BaseModule or CrossRef values, and closes the cursor in a finally block. upsert alone
 * suspends, running its work through CoroutinesRoom.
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
import com.cyvalix.mobile.cyvalixCore.db.model.modelSets.Module12;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.coroutines.Continuation;

@SuppressWarnings("unchecked")
public final class ModuleDataDao12_Impl extends ModuleDataDao12 {
  /**
   * Database every adapter is bound to; each method uses it to run a query or open a transaction.
   */
  private final RoomDatabase __db;

  /**
   * Backs insertAll, insertAllList and upsert; with OR REPLACE, an existing row that conflicts on
   * a unique key is removed and the new one is written.
   */
  private final EntityInsertionAdapter<Module12> __insertionAdapterOfModule12;

  /**
   * Backs only insert; with OR ABORT, a key conflict throws instead of replacing the row.
   */
  private final EntityInsertionAdapter<Module12> __insertionAbortAdapterOfModule12;

  /**
   * Backs delete and matches rows on moduleDataID only; the entity's other fields are ignored.
   */
  private final EntityDeletionOrUpdateAdapter<Module12> __deletionAdapterOfModule12;

  public ModuleDataDao12_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfModule12 = new EntityInsertionAdapter<Module12>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `Module12` (`moduleDataID`,`orgId`,`moduleID`,`moduleName`,`response`) VALUES (?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Module12 value) {
        // Indexes 1 to 5 follow the column order in the INSERT text, so the two lists must be
        // changed together.
        stmt.bindLong(1, value.getModuleDataID());
        stmt.bindLong(2, value.getOrgId());
        stmt.bindLong(3, value.getModuleID());
        // bindString does not accept null, so a missing string is bound as SQL NULL instead.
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
    this.__insertionAbortAdapterOfModule12 = new EntityInsertionAdapter<Module12>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR ABORT INTO `Module12` (`moduleDataID`,`orgId`,`moduleID`,`moduleName`,`response`) VALUES (?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Module12 value) {
        // Binds exactly like the REPLACE adapter; the conflict clause in the SQL is the only
        // difference.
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
    this.__deletionAdapterOfModule12 = new EntityDeletionOrUpdateAdapter<Module12>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `Module12` WHERE `moduleDataID` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Module12 value) {
        // The key is the only value bound, matching the single placeholder.
        stmt.bindLong(1, value.getModuleDataID());
      }
    };
  }

  @Override
  public Long[] insertAllList(final List<? extends Module12> dataModules) {
    // This call blocks and opens its own transaction, so it is rejected when this thread is inside
    // a suspending transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // A single transaction covers the whole list, so an exception on one element commits
      // nothing. One row id is returned per element, e.g. three entities give three ids, and an
      // empty list gives an empty array.
      Long[] _result = __insertionAdapterOfModule12.insertAndReturnIdsArrayBox(dataModules);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Long[] insertAll(final Module12... dataModules) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Varargs form of insertAllList; with no arguments it returns an empty array.
      Long[] _result = __insertionAdapterOfModule12.insertAndReturnIdsArrayBox(dataModules);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public long insert(final Module12 dataModule) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns the inserted row id. A conflict throws before setTransactionSuccessful, so
      // endTransaction discards the transaction.
      long _result = __insertionAbortAdapterOfModule12.insertAndReturnId(dataModule);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Object upsert(final Module12 dataModule, final Continuation<? super Long> $completion) {
    // The true flag makes CoroutinesRoom run the callable in a transaction context. The result is
    // either the Long id or the coroutine suspension marker.
    return CoroutinesRoom.execute(__db, true,
        new Callable<Long>() {
          @Override
          public Long call() throws Exception {
            __db.beginTransaction();
            try {
              // The REPLACE adapter overwrites a conflicting row, where insert would throw.
              Long _result = __insertionAdapterOfModule12.insertAndReturnId(dataModule);
              __db.setTransactionSuccessful();
              return _result;
            } finally {
              __db.endTransaction();
            }
          }
        }, $completion);
  }

  @Override
  public void delete(final Module12 dataModule) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Removes the row with the entity's moduleDataID; if none matches, nothing changes and no
      // error is raised.
      __deletionAdapterOfModule12.handle(dataModule);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<BaseModule> getModuleData(final SupportSQLiteQuery query) {
    __db.assertNotSuspendingTransaction();
    // The whole read is one transaction, which is marked successful only once the cursor is fully
    // mapped.
    __db.beginTransaction();
    try {
      final Cursor _cursor = DBUtil.query(__db, query, false, null);
      try {
        // Indexes are resolved by name before the loop. A column missing from the query returns
        // -1, and the loop then substitutes 0 or null for it.
        final int _cursorIndexOfModuleDataID = CursorUtil.getColumnIndex(_cursor, "moduleDataID");
        final int _cursorIndexOfOrgId = CursorUtil.getColumnIndex(_cursor, "orgId");
        final int _cursorIndexOfModuleID = CursorUtil.getColumnIndex(_cursor, "moduleID");
        final int _cursorIndexOfModuleName = CursorUtil.getColumnIndex(_cursor, "moduleName");
        final int _cursorIndexOfResponse = CursorUtil.getColumnIndex(_cursor, "response");
        // Capacity is set from the cursor's row count.
        final List<BaseModule> _result = new ArrayList<BaseModule>(_cursor.getCount());
        while (_cursor.moveToNext()) {
          final BaseModule _item;
          final int _tmpModuleDataID;
          // For example, selecting only moduleDataID from a row holding 5 yields a BaseModule with
          // 5, 0, 0, null and null.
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
        _cursor.close();
      }
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  protected List<CrossRef> crossRef(final SupportSQLiteQuery query) {
    __db.assertNotSuspendingTransaction();
    // This read opens no explicit transaction, unlike getModuleData.
    final Cursor _cursor = DBUtil.query(__db, query, false, null);
    try {
      final int _cursorIndexOfViewTypeName = CursorUtil.getColumnIndex(_cursor, "viewTypeName");
      final int _cursorIndexOfModuleDataID = CursorUtil.getColumnIndex(_cursor, "moduleDataID");
      // An absent viewTypeName becomes null, and an absent moduleDataID or rowid becomes 0.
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

  @Override
  protected List<Module12> doFindAllValid(SupportSQLiteQuery query) {
    __db.assertNotSuspendingTransaction();
    // No rows gives an empty list rather than null.
    final Cursor _cursor = DBUtil.query(__db, query, false, null);
    try {
      final List<Module12> _result = new ArrayList<Module12>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final Module12 _item;
        // Column indexes are resolved anew for each row inside the converter.
        _item = __entityCursorConverterModule12(_cursor);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
    }
  }

  @Override
  protected Module12 doFindTop(SupportSQLiteQuery query) {
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, query, false, null);
    try {
      final Module12 _result;
      // Reads just the first row; extra rows are ignored, and an empty cursor returns null.
      if(_cursor.moveToFirst()) {
        _result = __entityCursorConverterModule12(_cursor);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
    }
  }

  @Override
  protected Module12 doFind(SupportSQLiteQuery query) {
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, query, false, null);
    try {
      final Module12 _result;
      // Same behaviour as doFindTop: the first row as an entity, or null when nothing comes back.
      if(_cursor.moveToFirst()) {
        _result = __entityCursorConverterModule12(_cursor);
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
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, query, false, null);
    try {
      final int _result;
      // The result is the int in column 0 of the first row, e.g. a single row holding 3 returns 3;
      // no rows returns 0.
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
   * Fills a Module12 from its no-arg constructor through setters. Any column missing from the
   * cursor keeps the constructor's value, unlike getModuleData, which uses 0 or null.
   */
  private Module12 __entityCursorConverterModule12(Cursor cursor) {
    final int _cursorIndexOfModuleDataID = cursor.getColumnIndex("moduleDataID");
    final int _cursorIndexOfOrgId = cursor.getColumnIndex("orgId");
    final int _cursorIndexOfModuleID = cursor.getColumnIndex("moduleID");
    final int _cursorIndexOfModuleName = cursor.getColumnIndex("moduleName");
    final int _cursorIndexOfResponse = cursor.getColumnIndex("response");
    final Module12 _entity = new Module12();
    if (_cursorIndexOfModuleDataID != -1) {
      final int _tmpModuleDataID;
      _tmpModuleDataID = cursor.getInt(_cursorIndexOfModuleDataID);
      _entity.setModuleDataID(_tmpModuleDataID);
    }
    if (_cursorIndexOfOrgId != -1) {
      final int _tmpOrgId;
      _tmpOrgId = cursor.getInt(_cursorIndexOfOrgId);
      _entity.setOrgId(_tmpOrgId);
    }
    if (_cursorIndexOfModuleID != -1) {
      final int _tmpModuleID;
      _tmpModuleID = cursor.getInt(_cursorIndexOfModuleID);
      _entity.setModuleID(_tmpModuleID);
    }
    if (_cursorIndexOfModuleName != -1) {
      final String _tmpModuleName;
      _tmpModuleName = cursor.getString(_cursorIndexOfModuleName);
      _entity.setModuleName(_tmpModuleName);
    }
    if (_cursorIndexOfResponse != -1) {
      final String _tmpResponse;
      _tmpResponse = cursor.getString(_cursorIndexOfResponse);
      _entity.setResponse(_tmpResponse);
    }
    return _entity;
  }
}
