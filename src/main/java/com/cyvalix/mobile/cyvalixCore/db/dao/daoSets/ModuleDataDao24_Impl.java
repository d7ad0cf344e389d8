/*
 * Persists and reads Module24 rows through a RoomDatabase. The constructor builds three reusable
 * statement adapters (INSERT OR REPLACE, INSERT OR ABORT, and DELETE by moduleDataID). Each write
 * method runs one of them inside its own begin/setSuccessful/end transaction, so a failure rolls
 * the whole batch back. The read methods execute a query supplied by the caller and map each
 * cursor row into BaseModule, CrossRef or Module24, filling absent columns with 0 or null instead
 * of failing. The blocking methods refuse to run inside a suspending transaction, while upsert is
 * dispatched through CoroutinesRoom.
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
import com.cyvalix.mobile.cyvalixCore.db.model.modelSets.Module24;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.coroutines.Continuation;

@SuppressWarnings({"unchecked", "deprecation"})
public final class ModuleDataDao24_Impl extends ModuleDataDao24 {
  // Shared by every adapter and method; all transactions and queries go through this one database.
  private final RoomDatabase __db;

  // Used by the bulk inserts and upsert; a row whose key collides is replaced rather than
  // rejected.
  private final EntityInsertionAdapter<Module24> __insertionAdapterOfModule24;

  // Used only by insert(Module24), so a duplicate moduleDataID there raises a constraint error
  // instead of overwriting.
  private final EntityInsertionAdapter<Module24> __abortInsertionAdapterOfModule24;

  // Matches rows by moduleDataID alone; the other fields of the entity passed to delete play no
  // part.
  private final EntityDeletionOrUpdateAdapter<Module24> __deletionAdapterOfModule24;

  // Adapters are created once here and reused, so each later call only rebinds values onto an
  // already built statement.
  public ModuleDataDao24_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfModule24 = new EntityInsertionAdapter<Module24>(__db) {
      @Override
      public String createQuery() {
        // Placeholders 1 to 5 follow the column order listed here, which bind must keep in step
        // with.
        return "INSERT OR REPLACE INTO `Module24` (`moduleDataID`,`orgId`,`moduleID`,`moduleName`,`response`) VALUES (?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Module24 value) {
        stmt.bindLong(1, value.getModuleDataID());
        stmt.bindLong(2, value.getOrgId());
        stmt.bindLong(3, value.getModuleID());
        // A null name is bound as SQL NULL rather than passed to bindString; response at
        // placeholder 5 is handled the same way.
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
    this.__abortInsertionAdapterOfModule24 = new EntityInsertionAdapter<Module24>(__db) {
      @Override
      public String createQuery() {
        // Same column order and binding as the replace adapter; only the conflict clause differs.
        return "INSERT OR ABORT INTO `Module24` (`moduleDataID`,`orgId`,`moduleID`,`moduleName`,`response`) VALUES (?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Module24 value) {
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
    this.__deletionAdapterOfModule24 = new EntityDeletionOrUpdateAdapter<Module24>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `Module24` WHERE `moduleDataID` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Module24 value) {
        // Only the key is bound; if no row has this moduleDataID the delete affects nothing.
        stmt.bindLong(1, value.getModuleDataID());
      }
    };
  }

  // Returns one boxed row id per element, in list order; an empty list yields an empty array and
  // commits an empty transaction.
  @Override
  public Long[] insertAllList(List<? extends Module24> list) {
    // Throws if the current thread is inside a suspending transaction, keeping blocking and
    // coroutine transactions apart.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Example: inserting two modules where one's moduleDataID matches an existing row replaces
      // that row, and the array still holds two ids.
      Long[] _result = __insertionAdapterOfModule24.insertAndReturnIdsArrayBox(list);
      // Marking success before endTransaction is what commits; if the insert throws, this is
      // skipped and endTransaction rolls back.
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // Varargs form of insertAllList with the same replace-on-conflict result and transaction
  // handling.
  @Override
  public Long[] insertAll(Module24... modules) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      Long[] _result = __insertionAdapterOfModule24.insertAndReturnIdsArrayBox(modules);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // Unlike the bulk inserts this uses the abort adapter, so an existing moduleDataID makes the
  // call throw and the transaction roll back instead of replacing.
  @Override
  public long insert(Module24 module) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      long _result = __abortInsertionAdapterOfModule24.insertAndReturnId(module);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // Suspending insert-or-replace that resolves to the row id; the true flag tells CoroutinesRoom
  // to run the callable within a database transaction.
  @Override
  public Object upsert(final Module24 obj, Continuation<? super Long> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        // This explicit begin/end nests inside the transaction CoroutinesRoom opens because of the
        // true flag.
        __db.beginTransaction();
        try {
          long _result = __insertionAdapterOfModule24.insertAndReturnId(obj);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Deletes by primary key; the affected-row count from handle is discarded, so callers cannot
  // tell whether a row matched.
  @Override
  public void delete(Module24 module) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfModule24.handle(module);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Maps rows of an arbitrary caller query into BaseModule objects; unlike the other readers it
  // reads inside a transaction, committed only after every row is copied.
  @Override
  public List<BaseModule> getModuleData(SupportSQLiteQuery query) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // false asks for no copy of the cursor and null supplies no cancellation signal.
      final Cursor _cursor = DBUtil.query(__db, query, false, null);
      try {
        // Indexes are resolved once by name before the loop, so the query may return these columns
        // in any order or omit some.
        final int _cursorIndexOfModuleDataID = CursorUtil.getColumnIndex(_cursor, "moduleDataID");
        final int _cursorIndexOfOrgId = CursorUtil.getColumnIndex(_cursor, "orgId");
        final int _cursorIndexOfModuleID = CursorUtil.getColumnIndex(_cursor, "moduleID");
        final int _cursorIndexOfModuleName = CursorUtil.getColumnIndex(_cursor, "moduleName");
        final int _cursorIndexOfResponse = CursorUtil.getColumnIndex(_cursor, "response");
        // getCount only presizes the list; its final length equals the number of rows read.
        final List<BaseModule> _result = new ArrayList<BaseModule>(_cursor.getCount());
        while(_cursor.moveToNext()) {
          final BaseModule _item;
          final int _tmpModuleDataID;
          // A column missing from the result set defaults to 0 here and to null for the text
          // fields; for example a query selecting only moduleDataID and moduleName yields
          // BaseModule(id, 0, 0, name, null).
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
        // Commits only after the loop completes; an exception while reading skips this, and the
        // transaction rolls back.
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        _cursor.close();
      }
    } finally {
      __db.endTransaction();
    }
  }

  // Maps a caller query to CrossRef triples without a transaction; a missing viewTypeName gives
  // null, and a missing moduleDataID or rowid gives 0.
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

  // Converts every row of the query into a full Module24; an empty result gives an empty list,
  // never null.
  @Override
  protected List<Module24> doFindAllValid(SupportSQLiteQuery query) {
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, query, false, null);
    try {
      final List<Module24> _result = new ArrayList<Module24>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        _result.add(__entityCursorConverter_comCyvalixMobileCyvalixCoreDbModelModelSetsModule24(_cursor));
      }
      return _result;
    } finally {
      _cursor.close();
    }
  }

  // Returns the first row as a Module24, or null when the query yields nothing; any further rows
  // are ignored.
  @Override
  protected Module24 doFindTop(SupportSQLiteQuery query) {
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, query, false, null);
    try {
      final Module24 _result;
      if(_cursor.moveToFirst()) {
        _result = __entityCursorConverter_comCyvalixMobileCyvalixCoreDbModelModelSetsModule24(_cursor);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
    }
  }

  // Same mapping as doFindTop: first row converted, or null for an empty result.
  @Override
  protected Module24 doFind(SupportSQLiteQuery query) {
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, query, false, null);
    try {
      final Module24 _result;
      if(_cursor.moveToFirst()) {
        _result = __entityCursorConverter_comCyvalixMobileCyvalixCoreDbModelModelSetsModule24(_cursor);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
    }
  }

  // Reads rather than computes its result: it runs the given query and returns the integer in
  // column 0 of the first row, or 0 when there are no rows.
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

  // Builds a Module24 through its no-arg constructor and setters; a column absent from the cursor
  // leaves that field as the constructor set it.
  private Module24 __entityCursorConverter_comCyvalixMobileCyvalixCoreDbModelModelSetsModule24(
      Cursor cursor) {
    final Module24 entity;
    // These lookups use the plain Cursor index method and are repeated for every row converted.
    final int _cursorIndexOfModuleDataID = cursor.getColumnIndex("moduleDataID");
    final int _cursorIndexOfOrgId = cursor.getColumnIndex("orgId");
    final int _cursorIndexOfModuleID = cursor.getColumnIndex("moduleID");
    final int _cursorIndexOfModuleName = cursor.getColumnIndex("moduleName");
    final int _cursorIndexOfResponse = cursor.getColumnIndex("response");
    entity = new Module24();
    if (_cursorIndexOfModuleDataID != -1) {
      final int _tmpModuleDataID;
      _tmpModuleDataID = cursor.getInt(_cursorIndexOfModuleDataID);
      entity.setModuleDataID(_tmpModuleDataID);
    }
    if (_cursorIndexOfOrgId != -1) {
      final int _tmpOrgId;
      _tmpOrgId = cursor.getInt(_cursorIndexOfOrgId);
      entity.setOrgId(_tmpOrgId);
    }
    if (_cursorIndexOfModuleID != -1) {
      final int _tmpModuleID;
      _tmpModuleID = cursor.getInt(_cursorIndexOfModuleID);
      entity.setModuleID(_tmpModuleID);
    }
    if (_cursorIndexOfModuleName != -1) {
      final String _tmpModuleName;
      _tmpModuleName = cursor.getString(_cursorIndexOfModuleName);
      entity.setModuleName(_tmpModuleName);
    }
    if (_cursorIndexOfResponse != -1) {
      final String _tmpResponse;
      _tmpResponse = cursor.getString(_cursorIndexOfResponse);
      entity.setResponse(_tmpResponse);
    }
    return entity;
  }
}
