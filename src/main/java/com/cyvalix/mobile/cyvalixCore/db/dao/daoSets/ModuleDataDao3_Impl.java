/*
 * Stores and reads Module3 rows through a RoomDatabase by implementing the abstract operations of
 * ModuleDataDao3. The constructor builds three statement adapters once: a replacing insert for
 * insertAllList, insertAll and upsert, an aborting insert for insert, and a delete keyed on
 * moduleDataID. The write methods and getModuleData wrap their work in a transaction that commits
 * only when setTransactionSuccessful is reached. The protected helpers run a caller-supplied
 * SupportSQLiteQuery directly and map each cursor row, and doFindAllValid, doFindTop and doFind
 * share moduleFromCursor for that mapping.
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
import com.cyvalix.mobile.cyvalixCore.db.model.modelSets.Module3;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.coroutines.Continuation;

@SuppressWarnings("unchecked")
public final class ModuleDataDao3_Impl extends ModuleDataDao3 {
  /**
   * Every adapter and method works against this one database, so all transactions and queries
   * share it.
   */
  private final RoomDatabase __db;

  /**
   * Insert that replaces on conflict: when a row with the same key exists, SQLite removes it and
   * writes the new values, so batch inserts and upsert do not fail on duplicates.
   */
  private final EntityInsertionAdapter<Module3> __insertionAdapterOfModule3;

  /**
   * Insert that aborts on conflict, used only by insert, so a duplicate key raises a constraint
   * error instead of overwriting the stored row.
   */
  private final EntityInsertionAdapter<Module3> __insertAbortAdapterOfModule3;

  private final EntityDeletionOrUpdateAdapter<Module3> __deletionAdapterOfModule3;

  public ModuleDataDao3_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfModule3 = new EntityInsertionAdapter<Module3>(__db) {
      @Override
      public String createQuery() {
        // The placeholders are numbered 1 to 5 in the column order listed here, and bind below
        // must fill the same positions.
        return "INSERT OR REPLACE INTO `Module3` (`moduleDataID`,`orgId`,`moduleID`,`moduleName`,`response`) VALUES (?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Module3 value) {
        // The three int fields widen to long for bindLong. A null string is bound as SQL NULL
        // instead, because bindString rejects null.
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
    this.__insertAbortAdapterOfModule3 = new EntityInsertionAdapter<Module3>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR ABORT INTO `Module3` (`moduleDataID`,`orgId`,`moduleID`,`moduleName`,`response`) VALUES (?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Module3 value) {
        // Binds exactly like the replacing adapter, so both write the same column values and
        // differ only in how they handle a key conflict.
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
    this.__deletionAdapterOfModule3 = new EntityDeletionOrUpdateAdapter<Module3>(__db) {
      @Override
      public String createQuery() {
        // Only the key column is matched, so the other fields of the passed object play no part in
        // choosing the row.
        return "DELETE FROM `Module3` WHERE `moduleDataID` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Module3 value) {
        stmt.bindLong(1, value.getModuleDataID());
      }
    };
  }

  @Override
  public Long[] insertAllList(List<? extends Module3> list) {
    // Fails fast when this blocking write is called from a context inherited from a suspending
    // transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns one row ID per element, in list order. All inserts share one transaction, so an
      // exception on any element rolls back the whole batch.
      Long[] _result = __insertionAdapterOfModule3.insertAndReturnIdsArrayBox(list);
      // Success is marked only after every insert has finished. endTransaction in the finally
      // block then commits, or rolls back if an exception skipped this line.
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Long[] insertAll(Module3... entities) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The varargs array takes the same path as insertAllList; for example, insertAll(a, b)
      // returns a two-element array holding the row IDs of a and b.
      Long[] _result = __insertionAdapterOfModule3.insertAndReturnIdsArrayBox(entities);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public long insert(Module3 entitie) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // On a key conflict this throws, which skips setTransactionSuccessful so nothing is written.
      // Otherwise it returns the new row ID.
      long _result = __insertAbortAdapterOfModule3.insertAndReturnId(entitie);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Object upsert(final Module3 entitie, Continuation<? super Long> continuation) {
    // Passing true makes Room run the callable in a transaction on its transaction executor and
    // resume the coroutine with the row ID. The callable still opens its own transaction, which
    // nests inside that one.
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        __db.beginTransaction();
        try {
          long _result = __insertionAdapterOfModule3.insertAndReturnId(entitie);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public void delete(Module3 entitie) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Deletes by moduleDataID. If no row has that key, nothing changes and no error is raised.
      __deletionAdapterOfModule3.handle(entitie);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<BaseModule> getModuleData(SupportSQLiteQuery query) {
    // Unlike the other read helpers, this one reads inside a transaction and marks it successful
    // before returning, so the whole read runs as one transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final Cursor _cursor = DBUtil.query(__db, query, false, null);
      try {
        // An index is -1 when the query did not select that column. The loop then falls back to 0
        // for the int fields and null for the strings.
        final int _cursorIndexOfModuleDataID = CursorUtil.getColumnIndex(_cursor, "moduleDataID");
        final int _cursorIndexOfOrgId = CursorUtil.getColumnIndex(_cursor, "orgId");
        final int _cursorIndexOfModuleID = CursorUtil.getColumnIndex(_cursor, "moduleID");
        final int _cursorIndexOfModuleName = CursorUtil.getColumnIndex(_cursor, "moduleName");
        final int _cursorIndexOfResponse = CursorUtil.getColumnIndex(_cursor, "response");
        // The list is presized to the row count, so a query with no rows returns an empty list,
        // not null.
        final List<BaseModule> _result = new ArrayList<BaseModule>(_cursor.getCount());
        while(_cursor.moveToNext()) {
          final BaseModule _item;
          final int _tmpModuleDataID;
          // For example, a query that selects only moduleDataID and moduleName yields BaseModule
          // objects with orgId 0, moduleID 0 and response null.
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
        // The cursor closes before endTransaction runs, because this finally block sits inside the
        // outer one.
        _cursor.close();
      }
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  protected List<CrossRef> crossRef(SupportSQLiteQuery query) {
    // Runs without a transaction and maps each row to a CrossRef built from the viewTypeName,
    // moduleDataID and rowid columns.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, query, false, null);
    try {
      final int _cursorIndexOfViewTypeName = CursorUtil.getColumnIndex(_cursor, "viewTypeName");
      final int _cursorIndexOfModuleDataID = CursorUtil.getColumnIndex(_cursor, "moduleDataID");
      // rowid is looked up by name like any other column, so it is filled only when the query
      // selects a column with that name, and is 0 otherwise.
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

  @Override
  protected List<Module3> doFindAllValid(SupportSQLiteQuery query) {
    __db.assertNotSuspendingTransaction();
    // Each row is converted through moduleFromCursor, which looks up the column indices again for
    // every row.
    final Cursor _cursor = DBUtil.query(__db, query, false, null);
    try {
      final List<Module3> _result = new ArrayList<Module3>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Module3 _item;
        _item = moduleFromCursor(_cursor);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
    }
  }

  @Override
  protected Module3 doFindTop(SupportSQLiteQuery query) {
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, query, false, null);
    try {
      final Module3 _result;
      // Only the first row is used. Any further rows are ignored, and an empty result gives null.
      if(_cursor.moveToFirst()) {
        _result = moduleFromCursor(_cursor);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
    }
  }

  @Override
  protected Module3 doFind(SupportSQLiteQuery query) {
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, query, false, null);
    try {
      final Module3 _result;
      if(_cursor.moveToFirst()) {
        _result = moduleFromCursor(_cursor);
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
      // Reads the first column of the first row as an int, so the query must place its result
      // value there. A query with no rows gives 0.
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
   * Builds a Module3 through its setters and skips any column the cursor lacks, so those fields
   * keep the values a newly constructed Module3 holds.
   */
  private Module3 moduleFromCursor(Cursor _cursor) {
    final int _indexOfModuleDataID = _cursor.getColumnIndex("moduleDataID");
    final int _indexOfOrgId = _cursor.getColumnIndex("orgId");
    final int _indexOfModuleID = _cursor.getColumnIndex("moduleID");
    final int _indexOfModuleName = _cursor.getColumnIndex("moduleName");
    final int _indexOfResponse = _cursor.getColumnIndex("response");
    Module3 _result = new Module3();
    if (_indexOfModuleDataID != -1) {
      _result.setModuleDataID(_cursor.getInt(_indexOfModuleDataID));
    }
    if (_indexOfOrgId != -1) {
      _result.setOrgId(_cursor.getInt(_indexOfOrgId));
    }
    if (_indexOfModuleID != -1) {
      _result.setModuleID(_cursor.getInt(_indexOfModuleID));
    }
    if (_indexOfModuleName != -1) {
      // getString returns null for a NULL column, so moduleName and response can be null even when
      // the query selects them.
      _result.setModuleName(_cursor.getString(_indexOfModuleName));
    }
    if (_indexOfResponse != -1) {
      _result.setResponse(_cursor.getString(_indexOfResponse));
    }
    return _result;
  }
}
