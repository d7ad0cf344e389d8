/*
 * Stores and reads Module5 rows through Room over one shared database handle. Writes use three
 * statements prepared once in the constructor: a replacing insert for the bulk inserts and upsert,
 * an aborting insert for the single insert, and a delete keyed on moduleDataID. Reads run a
 * caller-built query as a cursor and map columns by name, so a query may select a subset and
 * absent columns fall back to defaults. The blocking methods refuse to run inside a suspending
 * transaction, while upsert suspends and does its work on Room's transaction dispatcher.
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
import com.cyvalix.mobile.cyvalixCore.db.model.modelSets.Module5;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.coroutines.Continuation;

@SuppressWarnings("unchecked")
public final class ModuleDataDao5_Impl extends ModuleDataDao5 {
  private final RoomDatabase db;

  /**
   * Replace on conflict: used by insertAll, insertAllList and upsert, so a conflicting row is
   * overwritten instead of the call failing.
   */
  private final EntityInsertionAdapter<Module5> insertionAdapterOfModule5;

  /**
   * Used only by insert; a constraint conflict makes the statement throw, and the transaction
   * rolls back because setTransactionSuccessful is skipped.
   */
  private final EntityInsertionAdapter<Module5> abortInsertionAdapterOfModule5;

  /**
   * Matches on moduleDataID alone, so other fields of the passed object need not equal the stored
   * row.
   */
  private final EntityDeletionOrUpdateAdapter<Module5> deletionAdapterOfModule5;

  public ModuleDataDao5_Impl(RoomDatabase __db) {
    this.db = __db;
    this.insertionAdapterOfModule5 = new EntityInsertionAdapter<Module5>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `Module5` (`moduleDataID`,`orgId`,`moduleID`,`moduleName`,`response`) VALUES (?,?,?,?,?)";
      }

      // Binds placeholders 1 to 5 in the column order of the INSERT text; the two strings are
      // bound as NULL explicitly because bindString rejects null.
      @Override
      public void bind(SupportSQLiteStatement stmt, Module5 value) {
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
    this.abortInsertionAdapterOfModule5 = new EntityInsertionAdapter<Module5>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR ABORT INTO `Module5` (`moduleDataID`,`orgId`,`moduleID`,`moduleName`,`response`) VALUES (?,?,?,?,?)";
      }

      // Keep this binding in step with the replacing adapter, since both share one column list.
      @Override
      public void bind(SupportSQLiteStatement stmt, Module5 value) {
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
    this.deletionAdapterOfModule5 = new EntityDeletionOrUpdateAdapter<Module5>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `Module5` WHERE `moduleDataID` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Module5 value) {
        stmt.bindLong(1, value.getModuleDataID());
      }
    };
  }

  /**
   * One transaction covers the whole list, so if any row throws none are kept. Returns one row id
   * per element in list order, e.g. three modules give a three-element array.
   */
  @Override
  public Long[] insertAllList(List<? extends Module5> configs) {
    // Rejects calls from inside a suspending transaction's coroutine, where blocking database work
    // is not allowed.
    this.db.assertNotSuspendingTransaction();
    this.db.beginTransaction();
    try {
      Long[] _result = this.insertionAdapterOfModule5.insertAndReturnIdsArrayBox(configs);
      this.db.setTransactionSuccessful();
      return _result;
    } finally {
      this.db.endTransaction();
    }
  }

  /**
   * Varargs form of insertAllList, with the same replace-on-conflict and all-or-nothing rules.
   */
  @Override
  public Long[] insertAll(Module5... configs) {
    this.db.assertNotSuspendingTransaction();
    this.db.beginTransaction();
    try {
      Long[] _result = this.insertionAdapterOfModule5.insertAndReturnIdsArrayBox(configs);
      this.db.setTransactionSuccessful();
      return _result;
    } finally {
      this.db.endTransaction();
    }
  }

  /**
   * Uses INSERT OR ABORT, so a row violating a constraint throws instead of overwriting; returns
   * the new row id.
   */
  @Override
  public long insert(Module5 config) {
    this.db.assertNotSuspendingTransaction();
    this.db.beginTransaction();
    try {
      long _result = this.abortInsertionAdapterOfModule5.insertAndReturnId(config);
      this.db.setTransactionSuccessful();
      return _result;
    } finally {
      this.db.endTransaction();
    }
  }

  /**
   * Returns the row id or the coroutine suspension marker as Object. CoroutinesRoom opens a
   * transaction for inTransaction true, and the begin and end here nest inside it. REPLACE removes
   * a conflicting row before inserting, so an existing row is overwritten whole.
   */
  @Override
  public Object upsert(final Module5 config, Continuation<? super Long> $completion) {
    return CoroutinesRoom.execute(db, true, new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        db.beginTransaction();
        try {
          long _result = insertionAdapterOfModule5.insertAndReturnId(config);
          db.setTransactionSuccessful();
          return _result;
        } finally {
          db.endTransaction();
        }
      }
    }, $completion);
  }

  /**
   * No match leaves the table unchanged without error, because the affected count from handle is
   * discarded.
   */
  @Override
  public void delete(Module5 config) {
    this.db.assertNotSuspendingTransaction();
    this.db.beginTransaction();
    try {
      this.deletionAdapterOfModule5.handle(config);
      this.db.setTransactionSuccessful();
    } finally {
      this.db.endTransaction();
    }
  }

  /**
   * Builds BaseModule items from any query, looking columns up by name: a query selecting only
   * moduleDataID and response yields orgId 0, moduleID 0 and moduleName null. The only reader here
   * wrapped in a transaction; if mapping throws, endTransaction rolls it back.
   */
  @Override
  public List<BaseModule> getModuleData(SupportSQLiteQuery query) {
    this.db.assertNotSuspendingTransaction();
    this.db.beginTransaction();
    try {
      final Cursor _cursor = DBUtil.query(db, query, false, null);
      try {
        final int _cursorIndexOfModuleDataID = CursorUtil.getColumnIndex(_cursor, "moduleDataID");
        final int _cursorIndexOfOrgId = CursorUtil.getColumnIndex(_cursor, "orgId");
        final int _cursorIndexOfModuleID = CursorUtil.getColumnIndex(_cursor, "moduleID");
        final int _cursorIndexOfModuleName = CursorUtil.getColumnIndex(_cursor, "moduleName");
        final int _cursorIndexOfResponse = CursorUtil.getColumnIndex(_cursor, "response");
        final List<BaseModule> _result = new ArrayList<BaseModule>(_cursor.getCount());
        while(_cursor.moveToNext()) {
          final BaseModule _item;
          final int _tmpModuleDataID;
          // Index -1 means the query did not select the column; ints then default to 0 and strings
          // to null.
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
        // Reached only after every row is mapped; the inner finally closes the cursor before
        // endTransaction commits.
        this.db.setTransactionSuccessful();
        return _result;
      } finally {
        _cursor.close();
      }
    } finally {
      this.db.endTransaction();
    }
  }

  /**
   * Maps rows to CrossRef by column name with the same missing-column defaults, outside any
   * transaction. SQLite returns rowid only when the query names it, so otherwise each item gets 0.
   */
  @Override
  protected List<CrossRef> crossRef(SupportSQLiteQuery query) {
    this.db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(db, query, false, null);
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

  /**
   * Every row becomes a Module5 in cursor order; no rows give an empty list, not null.
   */
  @Override
  protected List<Module5> doFindAllValid(SupportSQLiteQuery query) {
    this.db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(db, query, false, null);
    try {
      final List<Module5> _result = new ArrayList<Module5>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        _result.add(cursorToModule5(_cursor));
      }
      return _result;
    } finally {
      _cursor.close();
    }
  }

  /**
   * First row or null; later rows are ignored, so the query's ordering decides which row is
   * returned.
   */
  @Override
  protected Module5 doFindTop(SupportSQLiteQuery query) {
    this.db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(db, query, false, null);
    try {
      if(_cursor.moveToFirst()){
        return cursorToModule5(_cursor);
      } else {
        return null;
      }
    } finally {
      _cursor.close();
    }
  }

  /**
   * Same first-row-or-null mapping as doFindTop; a query matching several rows returns only the
   * first.
   */
  @Override
  protected Module5 doFind(SupportSQLiteQuery query) {
    this.db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(db, query, false, null);
    try {
      if(_cursor.moveToFirst()){
        return cursorToModule5(_cursor);
      } else {
        return null;
      }
    } finally {
      _cursor.close();
    }
  }

  /**
   * Returns the first column of the first result row as an int: a row holding 4 gives 4, and no
   * rows give 0. The caller's query must produce that number itself, since nothing here counts
   * rows.
   */
  @Override
  protected int doDeleteAll(SupportSQLiteQuery query) {
    this.db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(db, query, false, null);
    try {
      final int _result;
      if(_cursor.moveToFirst()){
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
   * Fills a new Module5 from the current row, setting only fields whose column was selected; the
   * rest keep what the no-argument constructor gives. Indexes are looked up on every call, so once
   * per row in doFindAllValid.
   */
  private Module5 cursorToModule5(Cursor cursor) {
    final int _cursorIndexOfModuleDataID = cursor.getColumnIndex("moduleDataID");
    final int _cursorIndexOfOrgId = cursor.getColumnIndex("orgId");
    final int _cursorIndexOfModuleID = cursor.getColumnIndex("moduleID");
    final int _cursorIndexOfModuleName = cursor.getColumnIndex("moduleName");
    final int _cursorIndexOfResponse = cursor.getColumnIndex("response");
    final Module5 _item = new Module5();
    if (_cursorIndexOfModuleDataID != -1) {
      final int _tmpModuleDataID;
      _tmpModuleDataID = cursor.getInt(_cursorIndexOfModuleDataID);
      _item.setModuleDataID(_tmpModuleDataID);
    }
    if (_cursorIndexOfOrgId != -1) {
      final int _tmpOrgId;
      _tmpOrgId = cursor.getInt(_cursorIndexOfOrgId);
      _item.setOrgId(_tmpOrgId);
    }
    if (_cursorIndexOfModuleID != -1) {
      final int _tmpModuleID;
      _tmpModuleID = cursor.getInt(_cursorIndexOfModuleID);
      _item.setModuleID(_tmpModuleID);
    }
    if (_cursorIndexOfModuleName != -1) {
      final String _tmpModuleName;
      _tmpModuleName = cursor.getString(_cursorIndexOfModuleName);
      _item.setModuleName(_tmpModuleName);
    }
    if (_cursorIndexOfResponse != -1) {
      final String _tmpResponse;
      _tmpResponse = cursor.getString(_cursorIndexOfResponse);
      _item.setResponse(_tmpResponse);
    }
    return _item;
  }
}
