/*
 * Maps Module19 rows to and from SQLite through Room, sharing one RoomDatabase among every method.
 * Writes go through three prepared-statement adapters built once in the constructor: a replacing
 * insert, an aborting insert and a delete keyed on moduleDataID. Reads take a caller-built
 * SupportSQLiteQuery, run it through DBUtil.query and turn each cursor row into a BaseModule,
 * CrossRef or Module19. Blocking methods open and close their own transaction, and upsert hands
 * the same work to Room's coroutine executor.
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
import com.cyvalix.mobile.cyvalixCore.db.model.modelSets.Module19;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.coroutines.Continuation;

/**
 * Room data-access implementation for the Module19 table; each method is thread-agnostic but the
 * blocking ones must not run inside a suspending transaction.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class ModuleDataDao19_Impl extends ModuleDataDao19 {
  // The single database handle behind every statement, query and transaction in this class.
  private final RoomDatabase __db;

  // Replacing insert, used by insertAllList, insertAll and upsert, so a conflicting row is
  // overwritten instead of failing.
  private final EntityInsertionAdapter<Module19> __insertionAdapterOfModule19;

  // Aborting insert, used only by insert, so a constraint conflict throws instead of overwriting.
  private final EntityInsertionAdapter<Module19> __insertionAdapterOfModule191;

  // Deletes by moduleDataID alone; the other fields of the passed entity are ignored.
  private final EntityDeletionOrUpdateAdapter<Module19> __deletionAdapterOfModule19;

  // All adapters are bound to the same database, so their statements join whatever transaction
  // that database has open on the calling thread.
  public ModuleDataDao19_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfModule19 = new EntityInsertionAdapter<Module19>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `Module19` (`moduleDataID`,`orgId`,`moduleID`,`moduleName`,`response`) VALUES (?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Module19 value) {
        // Bind indexes are 1-based and follow the column order in the query above.
        stmt.bindLong(1, value.getModuleDataID());
        stmt.bindLong(2, value.getOrgId());
        stmt.bindLong(3, value.getModuleID());
        // Android's bindString does not accept null, so a null string is bound explicitly as SQL
        // NULL.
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
    this.__insertionAdapterOfModule191 = new EntityInsertionAdapter<Module19>(__db) {
      @Override
      public String createQuery() {
        // ABORT makes a conflicting row fail the statement; the exception escapes before
        // setTransactionSuccessful, so endTransaction rolls back.
        return "INSERT OR ABORT INTO `Module19` (`moduleDataID`,`orgId`,`moduleID`,`moduleName`,`response`) VALUES (?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Module19 value) {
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
    this.__deletionAdapterOfModule19 = new EntityDeletionOrUpdateAdapter<Module19>(__db) {
      @Override
      public String createQuery() {
        // The single placeholder is filled from getModuleDataID by the bind method below.
        return "DELETE FROM `Module19` WHERE `moduleDataID` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Module19 value) {
        stmt.bindLong(1, value.getModuleDataID());
      }
    };
  }

  // Inserts every element in one transaction and returns one row id per element in list order,
  // e.g. two posts give a Long array of length two; an empty list yields an empty array.
  @Override
  public Long[] insertAllList(List<? extends Module19> posts) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      Long[] _result = __insertionAdapterOfModule19.insertAndReturnIdsArrayBox(posts);
      // Marking success only after every insert means a failure part way through rolls back all
      // rows of this call.
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // Varargs form of insertAllList with the same replace-on-conflict behaviour and per-element row
  // ids.
  @Override
  public Long[] insertAll(Module19... posts) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      Long[] _result = __insertionAdapterOfModule19.insertAndReturnIdsArrayBox(posts);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // Returns the new row id; unlike insertAll, a conflict raises an exception instead of replacing
  // the row.
  @Override
  public long insert(Module19 post) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      long _result = __insertionAdapterOfModule191.insertAndReturnId(post);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // Suspending form: CoroutinesRoom.execute runs the callable on Room's transaction executor and
  // resumes arg1 with the row id, so the returned Object is either that result or the suspension
  // marker.
  @Override
  public Object upsert(final Module19 post, Continuation<? super Long> arg1) {
    // The true flag asks Room for its transaction dispatcher, which is why the callable can open
    // its own transaction without the blocking assertion.
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        __db.beginTransaction();
        try {
          long _result = __insertionAdapterOfModule19.insertAndReturnId(post);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, arg1);
  }

  // Removes rows whose moduleDataID matches the given entity; the affected count from handle is
  // discarded.
  @Override
  public void delete(Module19 post) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfModule19.handle(post);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Reads any query into BaseModule objects; a column the query does not select becomes 0 for
  // numbers or null for strings, e.g. selecting only moduleDataID and moduleName yields
  // BaseModule(id, 0, 0, name, null).
  @Override
  public List<BaseModule> getModuleData(SupportSQLiteQuery query) {
    __db.assertNotSuspendingTransaction();
    // The read is wrapped in a transaction so all rows come from one consistent snapshot.
    __db.beginTransaction();
    try {
      Cursor _cursor = DBUtil.query(__db, query, false, null);
      try {
        int _cursorIndexOfModuleDataID = CursorUtil.getColumnIndex(_cursor, "moduleDataID");
        int _cursorIndexOfOrgId = CursorUtil.getColumnIndex(_cursor, "orgId");
        int _cursorIndexOfModuleID = CursorUtil.getColumnIndex(_cursor, "moduleID");
        int _cursorIndexOfModuleName = CursorUtil.getColumnIndex(_cursor, "moduleName");
        int _cursorIndexOfResponse = CursorUtil.getColumnIndex(_cursor, "response");
        // Sizing the list from getCount avoids regrowth while every row is appended.
        List<BaseModule> _result = new ArrayList<BaseModule>(_cursor.getCount());
        while(_cursor.moveToNext()) {
          final BaseModule _item;
          final int _tmpModuleDataID;
          // A -1 index means the column is absent from the result, not that the value is NULL.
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
        // Success is marked only after every row is read; the cursor is closed before the
        // transaction ends because the inner finally runs first.
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        _cursor.close();
      }
    } finally {
      __db.endTransaction();
    }
  }

  // Maps rows to CrossRef(viewTypeName, moduleDataID, rowid) with the same 0/null defaults for
  // absent columns, but without opening a transaction.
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
        // Argument order must match the CrossRef constructor: name, data id, then rowid.
        _item = new CrossRef(_tmpViewTypeName,_tmpModuleDataID, _tmpRowid);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
    }
  }

  // Returns an entity per row; what counts as valid is decided entirely by the caller's query.
  @Override
  protected List<Module19> doFindAllValid(SupportSQLiteQuery _sup) {
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _sup, false, null);
    try {
      final List<Module19> _result = new ArrayList<Module19>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Module19 _item;
        // The converter resolves column indexes again on every row rather than once per cursor.
        _item = __entityCursorConverter_comCyvalixMobileCyvalixCoreDbModelModelSetsModule19(_cursor);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
    }
  }

  // Returns only the first row, or null when the query yields none; ordering and limits come from
  // the query.
  @Override
  protected Module19 doFindTop(SupportSQLiteQuery _sup) {
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _sup, false, null);
    try {
      final Module19 _result;
      if(_cursor.moveToFirst()) {
        _result = __entityCursorConverter_comCyvalixMobileCyvalixCoreDbModelModelSetsModule19(_cursor);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
    }
  }

  // Same first-row-or-null behaviour as doFindTop, so a query matching several rows silently drops
  // the rest.
  @Override
  protected Module19 doFind(SupportSQLiteQuery _sup) {
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _sup, false, null);
    try {
      final Module19 _result;
      if(_cursor.moveToFirst()) {
        _result = __entityCursorConverter_comCyvalixMobileCyvalixCoreDbModelModelSetsModule19(_cursor);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
    }
  }

  // Returns the int in column 0 of the first result row, e.g. a row whose first column holds 3
  // gives 3; a query with no rows gives 0.
  @Override
  protected int doDeleteAll(SupportSQLiteQuery _sup) {
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _sup, false, null);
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

  // Builds a Module19 from the cursor's current row without moving it; any column the query omits
  // keeps the default value set by the Module19 constructor.
  private Module19 __entityCursorConverter_comCyvalixMobileCyvalixCoreDbModelModelSetsModule19(
      final Cursor cursor) {
    final Module19 entity;
    final int cursorIndexOfModuleDataID = cursor.getColumnIndex("moduleDataID");
    final int cursorIndexOfOrgId = cursor.getColumnIndex("orgId");
    final int cursorIndexOfModuleID = cursor.getColumnIndex("moduleID");
    final int cursorIndexOfModuleName = cursor.getColumnIndex("moduleName");
    final int cursorIndexOfResponse = cursor.getColumnIndex("response");
    entity = new Module19();
    // Each setter runs only when its column is present, so partial projections still convert
    // without error.
    if (cursorIndexOfModuleDataID != -1) {
      entity.setModuleDataID(cursor.getInt(cursorIndexOfModuleDataID));
    }
    if (cursorIndexOfOrgId != -1) {
      entity.setOrgId(cursor.getInt(cursorIndexOfOrgId));
    }
    if (cursorIndexOfModuleID != -1) {
      entity.setModuleID(cursor.getInt(cursorIndexOfModuleID));
    }
    if (cursorIndexOfModuleName != -1) {
      entity.setModuleName(cursor.getString(cursorIndexOfModuleName));
    }
    if (cursorIndexOfResponse != -1) {
      entity.setResponse(cursor.getString(cursorIndexOfResponse));
    }
    return entity;
  }
}
