/*
 * Persists and queries the CrossRef18 table, whose rows carry a viewTypeName, a moduleDataID and a
 * rowid, implementing the abstract CrossRefDao18. One RoomDatabase is shared by three statement
 * adapters created in the constructor, two for inserting and one for deleting. Writes wrap an
 * adapter call in a begin, mark-successful, end transaction sequence, so a failure part-way leaves
 * nothing committed. Reads execute whatever SupportSQLiteQuery the caller passes and turn rows
 * into CrossRef18, CrossRef or BaseModule objects, tolerating queries that omit columns. upsert is
 * the coroutine entry point; the remaining methods block the calling thread.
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
import com.cyvalix.mobile.cyvalixCore.db.model.modelSets.CrossRef18;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.coroutines.Continuation;

@SuppressWarnings({"unchecked", "deprecation"})
public final class CrossRefDao18_Impl extends CrossRefDao18 {
  // The database every adapter, transaction and cursor in this class uses.
  private final RoomDatabase __db;

  // Overwriting inserter used by insertAllList, insertAll and upsert; a row with a conflicting key
  // is deleted and the new one written.
  private final EntityInsertionAdapter<CrossRef18> __insertionAdapterOfCrossRef18;

  // Strict inserter used only by insert; on a key conflict SQLite aborts the statement and an
  // exception reaches the caller.
  private final EntityInsertionAdapter<CrossRef18> __insertionAdapterOfCrossRef18Abort;

  private final EntityDeletionOrUpdateAdapter<CrossRef18> __deletionAdapterOfCrossRef18;

  public CrossRefDao18_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfCrossRef18 = new EntityInsertionAdapter<CrossRef18>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `CrossRef18` (`viewTypeName`,`moduleDataID`,`rowid`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CrossRef18 value) {
        // A null viewTypeName must go through bindNull, because bindString refuses null values.
        if (value.getViewTypeName() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getViewTypeName());
        }
        stmt.bindLong(2, value.getModuleDataID());
        stmt.bindLong(3, value.getRowid());
      }
    };
    this.__insertionAdapterOfCrossRef18Abort = new EntityInsertionAdapter<CrossRef18>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR ABORT INTO `CrossRef18` (`viewTypeName`,`moduleDataID`,`rowid`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CrossRef18 value) {
        if (value.getViewTypeName() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getViewTypeName());
        }
        stmt.bindLong(2, value.getModuleDataID());
        stmt.bindLong(3, value.getRowid());
      }
    };
    this.__deletionAdapterOfCrossRef18 = new EntityDeletionOrUpdateAdapter<CrossRef18>(__db) {
      @Override
      public String createQuery() {
        // Only the viewTypeName and moduleDataID pair identifies the rows to delete, so two
        // entities differing only in rowid delete the same rows; with a null viewTypeName the
        // comparison is never true and nothing is removed.
        return "DELETE FROM `CrossRef18` WHERE `viewTypeName` = ? AND `moduleDataID` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CrossRef18 value) {
        if (value.getViewTypeName() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getViewTypeName());
        }
        stmt.bindLong(2, value.getModuleDataID());
      }
    };
  }

  @Override
  public Long[] insertAllList(final List<? extends CrossRef18> list) {
    // Fails fast if the thread is already inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The ids come back boxed in input order; an exception from any element leaves the
      // transaction unmarked, so the whole list is rolled back.
      Long[] _result = __insertionAdapterOfCrossRef18.insertAndReturnIdsArrayBox(list);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Long[] insertAll(final CrossRef18... crossRef) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Varargs form of insertAllList with identical replace semantics and ordering of the
      // returned ids.
      Long[] _result = __insertionAdapterOfCrossRef18.insertAndReturnIdsArrayBox(crossRef);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public long insert(final CrossRef18 crossRef) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The strict adapter makes a duplicate key an error here, while insertAll and upsert would
      // silently replace the row.
      long _result = __insertionAdapterOfCrossRef18Abort.insertAndReturnId(crossRef);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Object upsert(final CrossRef18 crossRef, Continuation<? super Long> $completion) {
    // Passing true asks Room to open a transaction on its transaction executor; the Object
    // returned is the suspend result that Kotlin callers await.
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        __db.beginTransaction();
        try {
          // Writes through the overwriting adapter and yields the new row id.
          long _result = __insertionAdapterOfCrossRef18.insertAndReturnId(crossRef);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public void delete(final CrossRef18 crossRef) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Binds viewTypeName and moduleDataID, runs the DELETE and drops the returned count, so a
      // delete that matches no row is silent.
      __deletionAdapterOfCrossRef18.handle(crossRef);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<BaseModule> getModuleData(SupportSQLiteQuery query) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Runs inside an explicit transaction; the false flag keeps the cursor as returned, without
      // copying it, and no cancellation signal is supplied.
      final Cursor _cursor = DBUtil.query(__db, query, false, null);
      try {
        // CursorUtil gives -1 for absent columns, and each absent column below falls back to 0 or
        // null. For example, a query selecting only orgId and response with the values (7, 'x')
        // produces BaseModule(0, 7, 0, null, 'x').
        final int _cursorIndexOfModuleDataID = CursorUtil.getColumnIndex(_cursor, "moduleDataID");
        final int _cursorIndexOfOrgId = CursorUtil.getColumnIndex(_cursor, "orgId");
        final int _cursorIndexOfModuleID = CursorUtil.getColumnIndex(_cursor, "moduleID");
        final int _cursorIndexOfModuleName = CursorUtil.getColumnIndex(_cursor, "moduleName");
        final int _cursorIndexOfResponse = CursorUtil.getColumnIndex(_cursor, "response");
        final List<BaseModule> _result = new ArrayList<BaseModule>(_cursor.getCount());
        while(_cursor.moveToNext()) {
          final BaseModule _item;
          final int _tmpModuleDataID;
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
        // Reached only when every row mapped cleanly; otherwise the outer finally ends the
        // transaction without committing.
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        // Closed before the transaction ends, whether or not mapping succeeded.
        _cursor.close();
      }
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  protected List<CrossRef> crossRef(SupportSQLiteQuery query) {
    __db.assertNotSuspendingTransaction();
    // No transaction here, in contrast to getModuleData.
    final Cursor _cursor = DBUtil.query(__db, query, false, null);
    try {
      final int _cursorIndexOfViewTypeName = CursorUtil.getColumnIndex(_cursor, "viewTypeName");
      final int _cursorIndexOfModuleDataID = CursorUtil.getColumnIndex(_cursor, "moduleDataID");
      final int _cursorIndexOfRowid = CursorUtil.getColumnIndex(_cursor, "rowid");
      final List<CrossRef> _result = new ArrayList<CrossRef>(_cursor.getCount());
      // Rows become plain CrossRef values; omitted columns give null for the name and 0 for the
      // numbers.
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
  protected List<CrossRef18> doFindAllValid(SupportSQLiteQuery query) {
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, query, false, null);
    try {
      final List<CrossRef18> _result = new ArrayList<CrossRef18>(_cursor.getCount());
      // Each row is mapped by the shared converter, which repeats its column lookups per row.
      while(_cursor.moveToNext()) {
        final CrossRef18 _item;
        _item = __entityCursorConverter_comCyvalixMobileCyvalixCoreDbModelModelSetsCrossRef18(_cursor);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
    }
  }

  @Override
  protected CrossRef18 doFindTop(SupportSQLiteQuery query) {
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, query, false, null);
    try {
      final CrossRef18 _result;
      // Reads just the first row and returns null for an empty result.
      if(_cursor.moveToFirst()) {
        _result = __entityCursorConverter_comCyvalixMobileCyvalixCoreDbModelModelSetsCrossRef18(_cursor);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
    }
  }

  @Override
  protected CrossRef18 doFind(SupportSQLiteQuery query) {
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, query, false, null);
    try {
      final CrossRef18 _result;
      // Behaves exactly like doFindTop: first row mapped, null when none.
      if(_cursor.moveToFirst()) {
        _result = __entityCursorConverter_comCyvalixMobileCyvalixCoreDbModelModelSetsCrossRef18(_cursor);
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
      // The result is column 0 of the first row read as an int, defaulting to 0 when no row comes
      // back; the supplied query decides what it counts.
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

  // Fills a fresh CrossRef18 through its setters, skipping any column the cursor lacks so the
  // constructor's value stays in place. Column indexes come from Cursor.getColumnIndex, and
  // doFindAllValid, doFindTop and doFind all rely on this mapping.
  private CrossRef18 __entityCursorConverter_comCyvalixMobileCyvalixCoreDbModelModelSetsCrossRef18(
      Cursor cursor) {
    final int _cursorIndexOfViewTypeName = cursor.getColumnIndex("viewTypeName");
    final int _cursorIndexOfModuleDataID = cursor.getColumnIndex("moduleDataID");
    final int _cursorIndexOfRowid = cursor.getColumnIndex("rowid");
    final CrossRef18 entity = new CrossRef18();
    if(_cursorIndexOfViewTypeName != -1) {
      entity.setViewTypeName(cursor.getString(_cursorIndexOfViewTypeName));
    }
    if(_cursorIndexOfModuleDataID != -1) {
      entity.setModuleDataID(cursor.getInt(_cursorIndexOfModuleDataID));
    }
    if(_cursorIndexOfRowid != -1) {
      entity.setRowid(cursor.getInt(_cursorIndexOfRowid));
    }
    return entity;
  }
}
