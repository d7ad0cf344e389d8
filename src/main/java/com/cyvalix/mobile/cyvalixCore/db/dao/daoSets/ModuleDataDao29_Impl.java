/*
 * Does for the Module29 table what the DAO above does for Module28, with the same five columns and
 * the same three adapters. One binds replace inserts, one binds abort inserts, and one deletes by
 * moduleDataID. Every write runs its adapter inside a transaction, marks it successful only after
 * the statement succeeds, and always ends it, so failures commit nothing. Queries are supplied by
 * callers as SupportSQLiteQuery objects and mapped row by row, by column name, into Module29,
 * BaseModule or CrossRef. A missing column becomes a default.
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
import com.cyvalix.mobile.cyvalixCore.db.model.modelSets.Module29;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.coroutines.Continuation;

@SuppressWarnings({"unchecked", "deprecation"})
public final class ModuleDataDao29_Impl extends ModuleDataDao29 {
  // The one database that every adapter acquires statements from and every method uses for
  // transactions.
  private final RoomDatabase __db;

  // Overwrites a conflicting existing row; shared by insertAllList, insertAll and upsert.
  private final EntityInsertionAdapter<Module29> __insertionAdapterOfModule29;

  // Fails with an exception on a constraint conflict instead of replacing; insert is the only
  // caller.
  private final EntityInsertionAdapter<Module29> __abortInsertionAdapterOfModule29;

  // Binds just moduleDataID, so the row removed depends only on that field of the passed Module29.
  private final EntityDeletionOrUpdateAdapter<Module29> __deletionAdapterOfModule29;

  public ModuleDataDao29_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfModule29 = new EntityInsertionAdapter<Module29>(__db) {
      @Override
      public String createQuery() {
        // The bind method below fills positions 1 to 5 in exactly this column order, so the two
        // must change together.
        return "INSERT OR REPLACE INTO `Module29` (`moduleDataID`,`orgId`,`moduleID`,`moduleName`,`response`) VALUES (?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Module29 value) {
        stmt.bindLong(1, value.getModuleDataID());
        stmt.bindLong(2, value.getOrgId());
        stmt.bindLong(3, value.getModuleID());
        // Null strings become SQL NULL rather than failing; the int fields are always written.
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
    this.__abortInsertionAdapterOfModule29 = new EntityInsertionAdapter<Module29>(__db) {
      @Override
      public String createQuery() {
        // Differs from the replace adapter only in its conflict clause: a duplicate key aborts the
        // statement.
        return "INSERT OR ABORT INTO `Module29` (`moduleDataID`,`orgId`,`moduleID`,`moduleName`,`response`) VALUES (?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Module29 value) {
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
    this.__deletionAdapterOfModule29 = new EntityDeletionOrUpdateAdapter<Module29>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `Module29` WHERE `moduleDataID` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Module29 value) {
        stmt.bindLong(1, value.getModuleDataID());
      }
    };
  }

  // Writes the whole list in one transaction and returns one row id per element, in list order; an
  // empty list gives an empty array.
  @Override
  public Long[] insertAllList(final List<? extends Module29> model) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // A failure on any element skips setTransactionSuccessful, so every row already written in
      // this call is rolled back.
      Long[] _result = __insertionAdapterOfModule29.insertAndReturnIdsArrayBox(model);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // Same as insertAllList but takes varargs; ids follow argument order.
  @Override
  public Long[] insertAll(final Module29... model) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      Long[] _result = __insertionAdapterOfModule29.insertAndReturnIdsArrayBox(model);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // Uses the abort adapter, so a Module29 with an existing key throws here, whereas insertAll and
  // upsert would replace the row.
  @Override
  public long insert(final Module29 model) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Row id of the inserted row. If the insert conflicts, the exception leaves the transaction
      // uncommitted.
      long _result = __abortInsertionAdapterOfModule29.insertAndReturnId(model);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // Coroutine form of a replace insert. It returns Object because a suspend function hands back
  // either the row id or a suspension marker, and the id reaches the caller through $completion.
  @Override
  public Object upsert(final Module29 obj, Continuation<? super Long> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        __db.beginTransaction();
        try {
          long _result = __insertionAdapterOfModule29.insertAndReturnId(obj);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // The deleted-row count from handle is dropped; deleting an absent id is silently a no-op.
  @Override
  public void delete(final Module29 obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfModule29.handle(obj);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Reads the caller's query inside a transaction into BaseModule items. Matching is by the column
  // names moduleDataID, orgId, moduleID, moduleName and response.
  @Override
  public List<BaseModule> getModuleData(SupportSQLiteQuery sql) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final Cursor _cursor = DBUtil.query(__db, sql, false, null);
      try {
        final int _cursorIndexOfModuleDataID = CursorUtil.getColumnIndex(_cursor, "moduleDataID");
        final int _cursorIndexOfOrgId = CursorUtil.getColumnIndex(_cursor, "orgId");
        final int _cursorIndexOfModuleID = CursorUtil.getColumnIndex(_cursor, "moduleID");
        final int _cursorIndexOfModuleName = CursorUtil.getColumnIndex(_cursor, "moduleName");
        final int _cursorIndexOfResponse = CursorUtil.getColumnIndex(_cursor, "response");
        // Sized from the cursor's row count. An empty result yields an empty list, not null.
        final List<BaseModule> _result = new ArrayList<BaseModule>(_cursor.getCount());
        while(_cursor.moveToNext()) {
          final BaseModule _item;
          final int _tmpModuleDataID;
          // A column absent from the result has index -1. It defaults to 0 for ints and null for
          // strings; for example, a query with only response returns items whose three ids are all
          // 0.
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
        // Closing the cursor in this inner finally means it is released before endTransaction runs
        // in the outer one.
        _cursor.close();
      }
    } finally {
      __db.endTransaction();
    }
  }

  // Reads viewTypeName, moduleDataID and rowid into CrossRef objects without starting a
  // transaction.
  @Override
  protected List<CrossRef> crossRef(SupportSQLiteQuery sql) {
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, sql, false, null);
    try {
      final int _cursorIndexOfViewTypeName = CursorUtil.getColumnIndex(_cursor, "viewTypeName");
      final int _cursorIndexOfModuleDataID = CursorUtil.getColumnIndex(_cursor, "moduleDataID");
      // SELECT * omits SQLite's rowid, so unless the query names rowid, every CrossRef receives 0
      // for it.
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
        final int _tmpRowId;
        if (_cursorIndexOfRowid == -1) {
          _tmpRowId = 0;
        } else {
          _tmpRowId = _cursor.getInt(_cursorIndexOfRowid);
        }
        _item = new CrossRef(_tmpViewTypeName,_tmpModuleDataID,_tmpRowId);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
    }
  }

  // Converts every row in cursor order. Nothing is filtered here, so validity must be expressed in
  // the query.
  @Override
  protected List<Module29> doFindAllValid(SupportSQLiteQuery sql) {
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, sql, false, null);
    try {
      final List<Module29> _result = new ArrayList<Module29>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Module29 _item;
        _item = __entityCursorConverter_comCyvalixMobileCyvalixCoreDbModelModelSetsModule29(_cursor);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
    }
  }

  // Converts only the first row, or returns null for an empty result; the query's ordering decides
  // which row that is.
  @Override
  protected Module29 doFindTop(SupportSQLiteQuery sql) {
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, sql, false, null);
    try {
      final Module29 _result;
      if(_cursor.moveToFirst()) {
        _result = __entityCursorConverter_comCyvalixMobileCyvalixCoreDbModelModelSetsModule29(_cursor);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
    }
  }

  // Identical first-row-or-null behaviour to doFindTop; extra rows are never read.
  @Override
  protected Module29 doFind(SupportSQLiteQuery sql) {
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, sql, false, null);
    try {
      final Module29 _result;
      if(_cursor.moveToFirst()) {
        _result = __entityCursorConverter_comCyvalixMobileCyvalixCoreDbModelModelSetsModule29(_cursor);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
    }
  }

  // Yields the first column of the first row as an int, or 0 if there is no row; a result row
  // containing 5 returns 5.
  @Override
  protected int doDeleteAll(SupportSQLiteQuery sql) {
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, sql, false, null);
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

  // Reads the cursor's current row into a new Module29 without advancing the cursor, fetching the
  // five indices again for each row.
  private Module29 __entityCursorConverter_comCyvalixMobileCyvalixCoreDbModelModelSetsModule29(
      Cursor cursor) {
    final Module29 entity;
    final int _cursorIndexOfModuleDataID = cursor.getColumnIndex("moduleDataID");
    final int _cursorIndexOfOrgId = cursor.getColumnIndex("orgId");
    final int _cursorIndexOfModuleID = cursor.getColumnIndex("moduleID");
    final int _cursorIndexOfModuleName = cursor.getColumnIndex("moduleName");
    final int _cursorIndexOfResponse = cursor.getColumnIndex("response");
    entity = new Module29();
    // A setter is called only for columns that exist, so absent columns keep the defaults from
    // Module29's no-argument constructor.
    if (_cursorIndexOfModuleDataID != -1) {
      entity.setModuleDataID(cursor.getInt(_cursorIndexOfModuleDataID));
    }
    if (_cursorIndexOfOrgId != -1) {
      entity.setOrgId(cursor.getInt(_cursorIndexOfOrgId));
    }
    if (_cursorIndexOfModuleID != -1) {
      entity.setModuleID(cursor.getInt(_cursorIndexOfModuleID));
    }
    if (_cursorIndexOfModuleName != -1) {
      entity.setModuleName(cursor.getString(_cursorIndexOfModuleName));
    }
    if (_cursorIndexOfResponse != -1) {
      entity.setResponse(cursor.getString(_cursorIndexOfResponse));
    }
    return entity;
  }
}
