/*
 * Stores, reads and deletes Module28 rows through a RoomDatabase. The constructor builds three
 * statement adapters: one inserts with replace-on-conflict, one inserts with abort-on-conflict,
 * and one deletes by moduleDataID. Each write method begins a transaction, runs one adapter, marks
 * the transaction successful and ends it in a finally block, so an exception rolls back the whole
 * write. Read methods run a query passed in by the caller and map each cursor row by column name
 * into Module28, BaseModule or CrossRef objects. A column the query does not return gets a default
 * value.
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
import com.cyvalix.mobile.cyvalixCore.db.model.modelSets.Module28;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.coroutines.Continuation;

@SuppressWarnings({"unchecked", "deprecation"})
public final class ModuleDataDao28_Impl extends ModuleDataDao28 {
  // Shared by all adapters and methods; every transaction here begins and ends on this database.
  private final RoomDatabase __db;

  // Replace-on-conflict adapter used by insertAllList, insertAll and upsert: a row whose key
  // conflicts with an existing one overwrites it instead of failing.
  private final EntityInsertionAdapter<Module28> __insertionAdapterOfModule28;

  // Abort-on-conflict adapter, used only by insert: a constraint conflict throws instead of
  // replacing the row.
  private final EntityInsertionAdapter<Module28> __abortInsertionAdapterOfModule28;

  // Only moduleDataID is bound, so the other fields of the passed object have no effect on which
  // row is deleted.
  private final EntityDeletionOrUpdateAdapter<Module28> __deletionAdapterOfModule28;

  public ModuleDataDao28_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfModule28 = new EntityInsertionAdapter<Module28>(__db) {
      @Override
      public String createQuery() {
        // Placeholders 1 to 5 follow the column list (moduleDataID, orgId, moduleID, moduleName,
        // response), and the bind method below must keep that same order.
        return "INSERT OR REPLACE INTO `Module28` (`moduleDataID`,`orgId`,`moduleID`,`moduleName`,`response`) VALUES (?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Module28 value) {
        stmt.bindLong(1, value.getModuleDataID());
        stmt.bindLong(2, value.getOrgId());
        stmt.bindLong(3, value.getModuleID());
        // A null string field is stored as SQL NULL. The int fields are always bound, widened to
        // long.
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
    this.__abortInsertionAdapterOfModule28 = new EntityInsertionAdapter<Module28>(__db) {
      @Override
      public String createQuery() {
        // Same columns and binding as the replace adapter. Only the conflict clause differs, so a
        // duplicate key aborts the statement.
        return "INSERT OR ABORT INTO `Module28` (`moduleDataID`,`orgId`,`moduleID`,`moduleName`,`response`) VALUES (?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Module28 value) {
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
    this.__deletionAdapterOfModule28 = new EntityDeletionOrUpdateAdapter<Module28>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `Module28` WHERE `moduleDataID` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Module28 value) {
        stmt.bindLong(1, value.getModuleDataID());
      }
    };
  }

  // Inserts every element in one transaction and returns the new row ids in list order; an empty
  // list gives an empty array.
  @Override
  public Long[] insertAllList(final List<? extends Module28> model) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // If any element fails, setTransactionSuccessful is skipped and endTransaction rolls back
      // the whole batch, not just the failing row.
      Long[] _result = __insertionAdapterOfModule28.insertAndReturnIdsArrayBox(model);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // Varargs form of insertAllList, with the same replace semantics and one transaction; ids come
  // back in argument order.
  @Override
  public Long[] insertAll(final Module28... model) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      Long[] _result = __insertionAdapterOfModule28.insertAndReturnIdsArrayBox(model);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // Unlike the other inserts, this one uses the abort adapter, so inserting a Module28 whose key
  // already exists throws instead of overwriting.
  @Override
  public long insert(final Module28 model) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns the SQLite row id of the new row; on a conflict the exception leaves the
      // transaction unmarked and nothing is committed.
      long _result = __abortInsertionAdapterOfModule28.insertAndReturnId(model);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // Suspending insert with replace semantics. The Object return follows Kotlin's suspend
  // convention: either the row id or a suspension marker, with the result delivered through
  // $completion.
  @Override
  public Object upsert(final Module28 obj, Continuation<? super Long> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        __db.beginTransaction();
        try {
          long _result = __insertionAdapterOfModule28.insertAndReturnId(obj);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // The number of deleted rows returned by handle is discarded; an id with no matching row deletes
  // nothing and raises no error.
  @Override
  public void delete(final Module28 obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfModule28.handle(obj);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Maps each row of the caller's query into a BaseModule, reading inside a transaction. Columns
  // are matched by name, so the query needs to expose these five names.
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
        // The list is presized to the row count; an empty result gives an empty list, never null.
        final List<BaseModule> _result = new ArrayList<BaseModule>(_cursor.getCount());
        while(_cursor.moveToNext()) {
          final BaseModule _item;
          final int _tmpModuleDataID;
          // An index of -1 means the query lacks that column: int fields become 0 and strings
          // become null, so a query selecting only moduleName yields items with moduleDataID 0.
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
        // The inner finally closes the cursor before the outer one ends the transaction, so the
        // cursor never outlives the transaction it was read in.
        _cursor.close();
      }
    } finally {
      __db.endTransaction();
    }
  }

  // Builds CrossRef items from the columns viewTypeName, moduleDataID and rowid; unlike
  // getModuleData, it opens no transaction of its own.
  @Override
  protected List<CrossRef> crossRef(SupportSQLiteQuery sql) {
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, sql, false, null);
    try {
      final int _cursorIndexOfViewTypeName = CursorUtil.getColumnIndex(_cursor, "viewTypeName");
      final int _cursorIndexOfModuleDataID = CursorUtil.getColumnIndex(_cursor, "moduleDataID");
      // rowid is looked up by that exact name, and SQLite's SELECT * does not include it, so the
      // query must name rowid; otherwise every CrossRef gets 0.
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

  // Returns every row of the caller's query in cursor order. Any condition on which rows count as
  // valid has to be in the query, since no filtering happens here.
  @Override
  protected List<Module28> doFindAllValid(SupportSQLiteQuery sql) {
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, sql, false, null);
    try {
      final List<Module28> _result = new ArrayList<Module28>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Module28 _item;
        _item = __entityCursorConverter_comCyvalixMobileCyvalixCoreDbModelModelSetsModule28(_cursor);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
    }
  }

  // Only the first row is converted, and null means the result was empty; which row comes first
  // depends on the query's ordering.
  @Override
  protected Module28 doFindTop(SupportSQLiteQuery sql) {
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, sql, false, null);
    try {
      final Module28 _result;
      if(_cursor.moveToFirst()) {
        _result = __entityCursorConverter_comCyvalixMobileCyvalixCoreDbModelModelSetsModule28(_cursor);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
    }
  }

  // Same first-row-or-null mapping as doFindTop; any further rows are ignored.
  @Override
  protected Module28 doFind(SupportSQLiteQuery sql) {
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, sql, false, null);
    try {
      final Module28 _result;
      if(_cursor.moveToFirst()) {
        _result = __entityCursorConverter_comCyvalixMobileCyvalixCoreDbModelModelSetsModule28(_cursor);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
    }
  }

  // Returns the integer in the first column of the first result row, or 0 when the result is
  // empty; a single result row holding 3 gives 3.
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

  // Converts the row the cursor is currently on and never moves the cursor, so callers position it
  // first; the five column indices are looked up again on every call.
  private Module28 __entityCursorConverter_comCyvalixMobileCyvalixCoreDbModelModelSetsModule28(
      Cursor cursor) {
    final Module28 entity;
    final int _cursorIndexOfModuleDataID = cursor.getColumnIndex("moduleDataID");
    final int _cursorIndexOfOrgId = cursor.getColumnIndex("orgId");
    final int _cursorIndexOfModuleID = cursor.getColumnIndex("moduleID");
    final int _cursorIndexOfModuleName = cursor.getColumnIndex("moduleName");
    final int _cursorIndexOfResponse = cursor.getColumnIndex("response");
    entity = new Module28();
    // Each setter runs only when its column exists, so a missing column leaves that field at the
    // value set by Module28's no-argument constructor.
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
