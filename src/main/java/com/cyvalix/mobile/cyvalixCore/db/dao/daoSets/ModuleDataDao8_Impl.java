/*
 * Stores and reads Module8 rows through Room, sending every statement and query to the
 * RoomDatabase passed to the constructor. Three adapters prepared in the constructor handle the
 * writes: a replacing insert for the bulk inserts and the coroutine upsert, an aborting insert for
 * single inserts, and a delete by moduleDataID. Each write is wrapped in begin, set-successful and
 * end, so an exception undoes it. Reads run a SupportSQLiteQuery built by the caller and map rows
 * by column name into BaseModule, CrossRef or Module8 objects. The Module8 objects come through
 * the private cursor converter. Blocking calls first assert that they are not inside a suspending
 * transaction.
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
import com.cyvalix.mobile.cyvalixCore.db.model.modelSets.Module8;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.coroutines.Continuation;

@SuppressWarnings("unchecked")
public final class ModuleDataDao8_Impl extends ModuleDataDao8 {
  /**
   * Every adapter and query in this class uses this database, and it owns the transactions they
   * run in.
   */
  private final RoomDatabase __db;

  /**
   * On a unique-key conflict this INSERT OR REPLACE overwrites the stored row instead of failing.
   * insertAll, insertAllList and upsert all rely on that.
   */
  private final EntityInsertionAdapter<Module8> __insertionAdapterOfModule8;

  /**
   * This INSERT OR ABORT serves only insert(): a conflicting row makes the statement throw instead
   * of replacing anything.
   */
  private final EntityInsertionAdapter<Module8> __abortInsertionAdapterOfModule8;

  /**
   * The WHERE clause uses moduleDataID only, so two entities with the same id delete the same row.
   */
  private final EntityDeletionOrUpdateAdapter<Module8> __deletionAdapterOfModule8;

  public ModuleDataDao8_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfModule8 = new EntityInsertionAdapter<Module8>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `Module8` (`moduleDataID`,`orgId`,`moduleID`,`moduleName`,`response`) VALUES (?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Module8 value) {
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
    this.__abortInsertionAdapterOfModule8 = new EntityInsertionAdapter<Module8>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR ABORT INTO `Module8` (`moduleDataID`,`orgId`,`moduleID`,`moduleName`,`response`) VALUES (?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Module8 value) {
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
    this.__deletionAdapterOfModule8 = new EntityDeletionOrUpdateAdapter<Module8>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `Module8` WHERE `moduleDataID` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Module8 value) {
        stmt.bindLong(1, value.getModuleDataID());
      }
    };
  }

  @Override
  public Long[] insertAllList(List<? extends Module8> item) {
    // Room throws here if this blocking method is called from within a suspending coroutine
    // transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The call returns one boxed row id per element, in the order given. All rows commit
      // together, and an exception on any of them leaves the table as it was.
      Long[] _result = __insertionAdapterOfModule8.insertAndReturnIdsArrayBox(item);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      // endTransaction commits only if setTransactionSuccessful ran first; otherwise it rolls
      // back.
      __db.endTransaction();
    }
  }

  @Override
  public Long[] insertAll(Module8... item) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      Long[] _result = __insertionAdapterOfModule8.insertAndReturnIdsArrayBox(item);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public long insert(final Module8 item) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Because this insert aborts on conflict, a clashing Module8 throws and nothing is written.
      // Otherwise the new row id is returned.
      long _result = __abortInsertionAdapterOfModule8.insertAndReturnId(item);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Object upsert(final Module8 obj, Continuation<? super Long> continuation) {
    // With true, Room runs the callable in a transaction context and suspends the caller until it
    // finishes. The Object result is either the Long or a suspension marker, per the Kotlin
    // suspend convention.
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        __db.beginTransaction();
        try {
          // This goes through the replacing adapter, so a row that conflicts is overwritten and
          // its row id comes back.
          long _result = __insertionAdapterOfModule8.insertAndReturnId(obj);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public void delete(final Module8 item) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Only moduleDataID is bound. A delete that matches no row leaves the table unchanged, and
      // the affected count is discarded.
      __deletionAdapterOfModule8.handle(item);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<BaseModule> getModuleData(SupportSQLiteQuery sup) {
    __db.assertNotSuspendingTransaction();
    // Wrapping the read in a transaction makes all mapped rows reflect a single database state.
    __db.beginTransaction();
    try {
      // false avoids copying the cursor into memory first, and null passes no cancellation signal.
      Cursor _cursor = DBUtil.query(__db, sup, false, null);
      try {
        // An index of -1 means the caller's query lacks that column. The loop below substitutes 0
        // or null for it instead of failing.
        final int _cursorIndexOfModuleDataID = CursorUtil.getColumnIndex(_cursor, "moduleDataID");
        final int _cursorIndexOfOrgId = CursorUtil.getColumnIndex(_cursor, "orgId");
        final int _cursorIndexOfModuleID = CursorUtil.getColumnIndex(_cursor, "moduleID");
        final int _cursorIndexOfModuleName = CursorUtil.getColumnIndex(_cursor, "moduleName");
        final int _cursorIndexOfResponse = CursorUtil.getColumnIndex(_cursor, "response");
        // This only pre-sizes the list. A query with no rows returns an empty list.
        final List<BaseModule> _result = new ArrayList<BaseModule>(_cursor.getCount());
        while (_cursor.moveToNext()) {
          final BaseModule _item;
          final int _tmpModuleDataID;
          // For example, if only orgId and moduleName are selected, a row (3, "a") becomes
          // BaseModule(0, 3, 0, "a", null).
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
        // The transaction is set successful only after the loop finishes. The inner finally closes
        // the cursor before the outer one ends the transaction.
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        _cursor.close();
      }
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * This read runs outside any transaction. Each row becomes a CrossRef from viewTypeName,
   * moduleDataID and rowid, with null or 0 where a column is absent.
   */
  @Override
  protected List<CrossRef> crossRef(SupportSQLiteQuery sup) {
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, sup, false, null);
    try {
      final int _cursorIndexOfViewTypeName = CursorUtil.getColumnIndex(_cursor, "viewTypeName");
      final int _cursorIndexOfModuleDataID = CursorUtil.getColumnIndex(_cursor, "moduleDataID");
      // The caller's query must expose a column literally named rowid; otherwise each CrossRef
      // receives 0.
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

  /**
   * Validity is whatever the caller's query filters for. Here each returned row is simply
   * converted, keeping the cursor's order.
   */
  @Override
  protected List<Module8> doFindAllValid(SupportSQLiteQuery query) {
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, query, false, null);
    try {
      final List<Module8> _result = new ArrayList<Module8>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final Module8 _item;
        _item = __entityCursorConverter_comCyvalixMobileCyvalixCoreDbModelModelSetsModule8(_cursor);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
    }
  }

  @Override
  protected Module8 doFindTop(SupportSQLiteQuery query) {
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, query, false, null);
    try {
      final Module8 _result;
      // Only the first row is mapped and the rest are ignored. No rows gives null.
      if(_cursor.moveToFirst()) {
        _result = __entityCursorConverter_comCyvalixMobileCyvalixCoreDbModelModelSetsModule8(_cursor);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
    }
  }

  @Override
  protected Module8 doFind(SupportSQLiteQuery query) {
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, query, false, null);
    try {
      final Module8 _result;
      // This returns the same as doFindTop: the first matching row or null.
      if(_cursor.moveToFirst()) {
        _result = __entityCursorConverter_comCyvalixMobileCyvalixCoreDbModelModelSetsModule8(_cursor);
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
      // The count is read as an int from column 0 of the first row, so the caller's query must
      // return it there. An empty cursor gives 0.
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
   * This fills a fresh Module8 through its setters using cursor.getColumnIndex. A field whose
   * column is absent keeps the value from the no-argument constructor.
   */
  private Module8 __entityCursorConverter_comCyvalixMobileCyvalixCoreDbModelModelSetsModule8(
      Cursor cursor) {
    final int indexModuleDataID = cursor.getColumnIndex("moduleDataID");
    final int indexOrgId = cursor.getColumnIndex("orgId");
    final int indexModuleID = cursor.getColumnIndex("moduleID");
    final int indexModuleName = cursor.getColumnIndex("moduleName");
    final int indexResponse = cursor.getColumnIndex("response");
    final Module8 entity = new Module8();
    if(indexModuleDataID != -1) {
      entity.setModuleDataID(cursor.getInt(indexModuleDataID));
    }
    if(indexOrgId != -1) {
      entity.setOrgId(cursor.getInt(indexOrgId));
    }
    if(indexModuleID != -1) {
      entity.setModuleID(cursor.getInt(indexModuleID));
    }
    if(indexModuleName != -1) {
      entity.setModuleName(cursor.getString(indexModuleName));
    }
    if(indexResponse != -1) {
      entity.setResponse(cursor.getString(indexResponse));
    }
    return entity;
  }
}
