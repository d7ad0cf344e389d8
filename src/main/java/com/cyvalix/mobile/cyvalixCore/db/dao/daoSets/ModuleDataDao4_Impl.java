/*
 * Stores and reads Module4 rows through a RoomDatabase by implementing the abstract operations of
 * ModuleDataDao4. Three statement adapters are created once in the constructor: insertAllList,
 * insertAll and upsert use a replacing insert, insert uses an aborting insert, and delete uses a
 * statement matched on moduleDataID. Writes and getModuleData run inside a transaction that
 * commits only if setTransactionSuccessful is reached. The protected helpers execute a
 * caller-supplied SupportSQLiteQuery without a transaction, and doFindAllValid, doFindTop and
 * doFind turn rows into Module4 objects through moduleFromCursor.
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
import com.cyvalix.mobile.cyvalixCore.db.model.modelSets.Module4;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.coroutines.Continuation;

@SuppressWarnings("unchecked")
public final class ModuleDataDao4_Impl extends ModuleDataDao4 {
  /**
   * Every adapter and method in this class shares this one database handle.
   */
  private final RoomDatabase __db;

  /**
   * Replacing insert: on a key conflict SQLite deletes the existing row and stores the new one, so
   * duplicates never make the batch methods or upsert throw.
   */
  private final EntityInsertionAdapter<Module4> __insertionAdapterOfModule4;

  /**
   * Aborting insert, used only by insert, so an existing key makes the statement fail instead of
   * overwriting the row.
   */
  private final EntityInsertionAdapter<Module4> __insertAbortAdapterOfModule4;

  private final EntityDeletionOrUpdateAdapter<Module4> __deletionAdapterOfModule4;

  public ModuleDataDao4_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfModule4 = new EntityInsertionAdapter<Module4>(__db) {
      @Override
      public String createQuery() {
        // The placeholder positions 1 to 5 follow the column order written here, and bind must use
        // the same positions.
        return "INSERT OR REPLACE INTO `Module4` (`moduleDataID`,`orgId`,`moduleID`,`moduleName`,`response`) VALUES (?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Module4 value) {
        // The int getters are passed to bindLong. A null string goes through bindNull, because
        // bindString does not accept null.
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
    this.__insertAbortAdapterOfModule4 = new EntityInsertionAdapter<Module4>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR ABORT INTO `Module4` (`moduleDataID`,`orgId`,`moduleID`,`moduleName`,`response`) VALUES (?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Module4 value) {
        // Binding matches the replacing adapter, so the two adapters differ only in their conflict
        // clause.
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
    this.__deletionAdapterOfModule4 = new EntityDeletionOrUpdateAdapter<Module4>(__db) {
      @Override
      public String createQuery() {
        // The row is chosen by moduleDataID alone, and the object's other fields are not compared.
        return "DELETE FROM `Module4` WHERE `moduleDataID` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Module4 value) {
        stmt.bindLong(1, value.getModuleDataID());
      }
    };
  }

  @Override
  public Long[] insertAllList(List<? extends Module4> list) {
    // Throws if this blocking write is called from a context inherited from a suspending
    // transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The row IDs come back in the same order as the list. A failure on any element rolls back
      // every insert, because they share one transaction.
      Long[] _result = __insertionAdapterOfModule4.insertAndReturnIdsArrayBox(list);
      // Reached only when all inserts succeed. Without it, endTransaction in the finally block
      // rolls back instead of committing.
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Long[] insertAll(Module4... entities) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Same path as insertAllList, but for a varargs array; insertAll(x) returns a one-element
      // array with x's row ID.
      Long[] _result = __insertionAdapterOfModule4.insertAndReturnIdsArrayBox(entities);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public long insert(Module4 entitie) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // A duplicate key throws before the transaction is marked successful, so the transaction is
      // rolled back and the exception reaches the caller.
      long _result = __insertAbortAdapterOfModule4.insertAndReturnId(entitie);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Object upsert(final Module4 entitie, Continuation<? super Long> continuation) {
    // With true, Room runs the callable in a transaction on its transaction executor and resumes
    // the caller with the row ID. The inner begin and end calls nest within that transaction.
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        __db.beginTransaction();
        try {
          long _result = __insertionAdapterOfModule4.insertAndReturnId(entitie);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public void delete(Module4 entitie) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Removes the row with the object's moduleDataID. A missing row is not an error; the
      // statement simply affects nothing.
      __deletionAdapterOfModule4.handle(entitie);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<BaseModule> getModuleData(SupportSQLiteQuery query) {
    // This read, unlike crossRef and the doFind helpers, runs inside a transaction that is marked
    // successful once all rows are read.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final Cursor _cursor = DBUtil.query(__db, query, false, null);
      try {
        // Each index is -1 when the query did not select that column, and every row then gets the
        // default for it.
        final int _cursorIndexOfModuleDataID = CursorUtil.getColumnIndex(_cursor, "moduleDataID");
        final int _cursorIndexOfOrgId = CursorUtil.getColumnIndex(_cursor, "orgId");
        final int _cursorIndexOfModuleID = CursorUtil.getColumnIndex(_cursor, "moduleID");
        final int _cursorIndexOfModuleName = CursorUtil.getColumnIndex(_cursor, "moduleName");
        final int _cursorIndexOfResponse = CursorUtil.getColumnIndex(_cursor, "response");
        final List<BaseModule> _result = new ArrayList<BaseModule>(_cursor.getCount());
        while(_cursor.moveToNext()) {
          final BaseModule _item;
          final int _tmpModuleDataID;
          // For example, with no moduleDataID column in the query, every BaseModule gets
          // moduleDataID 0. Missing string columns give null.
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
        // Marked successful only after the loop finishes, so an exception while reading rolls the
        // transaction back.
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        // This inner finally closes the cursor before the outer finally ends the transaction.
        _cursor.close();
      }
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  protected List<CrossRef> crossRef(SupportSQLiteQuery query) {
    __db.assertNotSuspendingTransaction();
    // Maps rows to CrossRef from viewTypeName, moduleDataID and rowid, defaulting to null or 0 for
    // any column the query lacks.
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

  @Override
  protected List<Module4> doFindAllValid(SupportSQLiteQuery query) {
    __db.assertNotSuspendingTransaction();
    // Collects every row through moduleFromCursor, so the list has one Module4 per row and is
    // empty when no rows match.
    final Cursor _cursor = DBUtil.query(__db, query, false, null);
    try {
      final List<Module4> _result = new ArrayList<Module4>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Module4 _item;
        _item = moduleFromCursor(_cursor);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
    }
  }

  @Override
  protected Module4 doFindTop(SupportSQLiteQuery query) {
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, query, false, null);
    try {
      final Module4 _result;
      // Takes the first row only; if the query returns nothing, the caller gets null.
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
  protected Module4 doFind(SupportSQLiteQuery query) {
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, query, false, null);
    try {
      final Module4 _result;
      // Same first-row-or-null rule as doFindTop.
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
      // The result is the first column of the first row read as an int, so the query has to return
      // its value in that position. With no rows the method returns 0.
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
   * Fills a new Module4 only for columns present in the cursor. Fields for absent columns keep
   * what the Module4 constructor sets.
   */
  private Module4 moduleFromCursor(Cursor _cursor) {
    final int _indexOfModuleDataID = _cursor.getColumnIndex("moduleDataID");
    final int _indexOfOrgId = _cursor.getColumnIndex("orgId");
    final int _indexOfModuleID = _cursor.getColumnIndex("moduleID");
    final int _indexOfModuleName = _cursor.getColumnIndex("moduleName");
    final int _indexOfResponse = _cursor.getColumnIndex("response");
    Module4 _result = new Module4();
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
      // A NULL value in either string column arrives as null through getString.
      _result.setModuleName(_cursor.getString(_indexOfModuleName));
    }
    if (_indexOfResponse != -1) {
      _result.setResponse(_cursor.getString(_indexOfResponse));
    }
    return _result;
  }
}
