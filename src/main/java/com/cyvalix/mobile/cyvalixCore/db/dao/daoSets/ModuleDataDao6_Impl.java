/*
 * Persists and queries Module6 rows through Room, with every method sharing one database handle.
 * Three statements are prepared once in the constructor: INSERT OR REPLACE backs insertAll,
 * insertAllList and upsert, INSERT OR ABORT backs insert, and a DELETE keyed on moduleDataID backs
 * delete. The read methods execute a query supplied by the caller and map result columns by name,
 * so unselected columns become 0 or null, or keep Module6 defaults. Blocking calls assert they are
 * not inside a suspending transaction; upsert is the suspending path and runs on Room's
 * transaction dispatcher.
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
import com.cyvalix.mobile.cyvalixCore.db.model.modelSets.Module6;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.coroutines.Continuation;

@SuppressWarnings("unchecked")
public final class ModuleDataDao6_Impl extends ModuleDataDao6 {
  private final RoomDatabase db;

  /**
   * Replacing insert shared by the bulk inserts and upsert; a conflicting row is overwritten
   * rather than raising an error.
   */
  private final EntityInsertionAdapter<Module6> insertionAdapterOfModule6;

  /**
   * Aborting insert used only by insert; a constraint violation throws, and with
   * setTransactionSuccessful never called the write rolls back.
   */
  private final EntityInsertionAdapter<Module6> abortInsertionAdapterOfModule6;

  /**
   * Its WHERE uses moduleDataID only, so a Module6 carrying just that id is enough to delete a
   * row.
   */
  private final EntityDeletionOrUpdateAdapter<Module6> deletionAdapterOfModule6;

  public ModuleDataDao6_Impl(RoomDatabase __db) {
    this.db = __db;
    this.insertionAdapterOfModule6 = new EntityInsertionAdapter<Module6>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `Module6` (`moduleDataID`,`orgId`,`moduleID`,`moduleName`,`response`) VALUES (?,?,?,?,?)";
      }

      // Placeholder positions 1 to 5 follow the column list in the INSERT text; null strings need
      // bindNull because bindString does not take null.
      @Override
      public void bind(SupportSQLiteStatement stmt, Module6 value) {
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
    this.abortInsertionAdapterOfModule6 = new EntityInsertionAdapter<Module6>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR ABORT INTO `Module6` (`moduleDataID`,`orgId`,`moduleID`,`moduleName`,`response`) VALUES (?,?,?,?,?)";
      }

      // Mirrors the replacing adapter's binding; changing one column list means changing both.
      @Override
      public void bind(SupportSQLiteStatement stmt, Module6 value) {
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
    this.deletionAdapterOfModule6 = new EntityDeletionOrUpdateAdapter<Module6>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `Module6` WHERE `moduleDataID` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Module6 value) {
        stmt.bindLong(1, value.getModuleDataID());
      }
    };
  }

  /**
   * All elements go in under one transaction, so a failure on any row discards the whole batch.
   * The array holds the row ids in list order, so two modules yield two ids.
   */
  @Override
  public Long[] insertAllList(List<? extends Module6> configs) {
    // Throws when the calling thread belongs to a suspending transaction, where blocking work is
    // not allowed.
    this.db.assertNotSuspendingTransaction();
    this.db.beginTransaction();
    try {
      Long[] _result = this.insertionAdapterOfModule6.insertAndReturnIdsArrayBox(configs);
      this.db.setTransactionSuccessful();
      return _result;
    } finally {
      this.db.endTransaction();
    }
  }

  /**
   * Array variant of insertAllList with identical transaction and conflict handling.
   */
  @Override
  public Long[] insertAll(Module6... configs) {
    this.db.assertNotSuspendingTransaction();
    this.db.beginTransaction();
    try {
      Long[] _result = this.insertionAdapterOfModule6.insertAndReturnIdsArrayBox(configs);
      this.db.setTransactionSuccessful();
      return _result;
    } finally {
      this.db.endTransaction();
    }
  }

  /**
   * Conflicts abort here instead of replacing, so a duplicate throws; on success the new row id is
   * returned.
   */
  @Override
  public long insert(Module6 config) {
    this.db.assertNotSuspendingTransaction();
    this.db.beginTransaction();
    try {
      long _result = this.abortInsertionAdapterOfModule6.insertAndReturnId(config);
      this.db.setTransactionSuccessful();
      return _result;
    } finally {
      this.db.endTransaction();
    }
  }

  /**
   * The Object result is either the row id or the suspension marker. With inTransaction true,
   * CoroutinesRoom already holds a transaction, which the begin and end below nest within. Because
   * REPLACE deletes the clashing row first, every stored column is taken from config.
   */
  @Override
  public Object upsert(final Module6 config, Continuation<? super Long> $completion) {
    return CoroutinesRoom.execute(db, true, new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        db.beginTransaction();
        try {
          long _result = insertionAdapterOfModule6.insertAndReturnId(config);
          db.setTransactionSuccessful();
          return _result;
        } finally {
          db.endTransaction();
        }
      }
    }, $completion);
  }

  /**
   * Deleting a moduleDataID that is not stored is silent, since handle's count of removed rows is
   * not returned.
   */
  @Override
  public void delete(Module6 config) {
    this.db.assertNotSuspendingTransaction();
    this.db.beginTransaction();
    try {
      this.deletionAdapterOfModule6.handle(config);
      this.db.setTransactionSuccessful();
    } finally {
      this.db.endTransaction();
    }
  }

  /**
   * Produces BaseModule items from a caller query, resolving columns by name; selecting only
   * moduleDataID and orgId gives moduleID 0, moduleName null and response null. Runs inside a
   * transaction, so an exception during mapping ends it without commit.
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
          // A -1 index marks a column the query left out; the fallback is 0 for ints and null for
          // strings.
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
        // Commit is marked only once all rows are mapped, and the cursor is closed before the
        // outer finally ends the transaction.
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
   * Builds CrossRef items from viewTypeName, moduleDataID and rowid with the same defaults,
   * without a transaction. rowid appears only when the query selects it by name; otherwise it is
   * 0.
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
   * Maps each row through cursorToModule6 in cursor order; an empty result gives an empty list.
   */
  @Override
  protected List<Module6> doFindAllValid(SupportSQLiteQuery query) {
    this.db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(db, query, false, null);
    try {
      final List<Module6> _result = new ArrayList<Module6>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        _result.add(cursorToModule6(_cursor));
      }
      return _result;
    } finally {
      _cursor.close();
    }
  }

  /**
   * Returns the first row only, or null when the result is empty, so which row comes back depends
   * on the query's ordering.
   */
  @Override
  protected Module6 doFindTop(SupportSQLiteQuery query) {
    this.db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(db, query, false, null);
    try {
      if(_cursor.moveToFirst()){
        return cursorToModule6(_cursor);
      } else {
        return null;
      }
    } finally {
      _cursor.close();
    }
  }

  /**
   * Identical to doFindTop: extra matching rows are skipped and no match yields null.
   */
  @Override
  protected Module6 doFind(SupportSQLiteQuery query) {
    this.db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(db, query, false, null);
    try {
      if(_cursor.moveToFirst()){
        return cursorToModule6(_cursor);
      } else {
        return null;
      }
    } finally {
      _cursor.close();
    }
  }

  /**
   * Reads one int from column 0 of the first row, e.g. 7 for a row holding 7, or 0 when there are
   * no rows. Nothing here counts affected rows, so the query itself must return the number.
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
   * Sets on a new Module6 only the fields whose columns are present, leaving others at the
   * no-argument constructor's values. Column indexes are resolved on each call, i.e. once per row
   * when building a list.
   */
  private Module6 cursorToModule6(Cursor cursor) {
    final int _cursorIndexOfModuleDataID = cursor.getColumnIndex("moduleDataID");
    final int _cursorIndexOfOrgId = cursor.getColumnIndex("orgId");
    final int _cursorIndexOfModuleID = cursor.getColumnIndex("moduleID");
    final int _cursorIndexOfModuleName = cursor.getColumnIndex("moduleName");
    final int _cursorIndexOfResponse = cursor.getColumnIndex("response");
    final Module6 _item = new Module6();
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
