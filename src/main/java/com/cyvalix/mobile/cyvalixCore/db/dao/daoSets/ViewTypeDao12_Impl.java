/*
 * Stores and reads ViewType12 rows through Room and SQLite. Three adapters, built once in the
 * constructor, bind viewTypeName, moduleName and viewDisplayName into INSERT OR REPLACE, INSERT OR
 * ABORT and DELETE statements. The write methods run those adapters inside a transaction that
 * commits only if no exception escapes. The read methods run a SupportSQLiteQuery built by the
 * caller and map each cursor row to a ViewType12, a BaseModule or a CrossRef, closing the cursor
 * in every path. upsert suspends through Room's coroutine support; every other method blocks its
 * thread.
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
import com.cyvalix.mobile.cyvalixCore.db.model.modelSets.ViewType12;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.coroutines.Continuation;

/**
 * Concrete Room DAO for ViewType12; all its methods share one database handle and three adapters
 * that are fixed at construction.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class ViewTypeDao12_Impl extends ViewTypeDao12 {
  // Database that every statement, transaction and cursor of this class uses.
  private final RoomDatabase __db;

  // REPLACE adapter: when a new row breaks a unique or primary key constraint, SQLite drops the
  // old row and stores the new one. Used by insertAllList, insertAll and upsert.
  private final EntityInsertionAdapter<ViewType12> __insertionAdapterOfViewType12;

  // ABORT adapter: a constraint clash stops the statement and surfaces as an exception, leaving
  // the stored row untouched.
  private final EntityInsertionAdapter<ViewType12> __abortAdapterOfViewType12;

  // Deletes by viewTypeName and moduleName together; two entities that differ only in
  // viewDisplayName remove the same row.
  private final EntityDeletionOrUpdateAdapter<ViewType12> __deletionAdapterOfViewType12;

  public ViewTypeDao12_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfViewType12 = new EntityInsertionAdapter<ViewType12>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `ViewType12` (`viewTypeName`,`moduleName`,`viewDisplayName`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ViewType12 value) {
        if (value.getViewTypeName() == null) {
          stmt.bindNull(1);
        }
        else {
          stmt.bindString(1, value.getViewTypeName());
        }

        if (value.getModuleName() == null) {
          stmt.bindNull(2);
        }
        else {
          stmt.bindString(2, value.getModuleName());
        }

        if (value.getViewDisplayName() == null) {
          stmt.bindNull(3);
        }
        else {
          stmt.bindString(3, value.getViewDisplayName());
        }
      }
    };
    // Identical binding to the REPLACE adapter; only the conflict clause differs, so both adapters
    // must change together if a column is added.
    this.__abortAdapterOfViewType12 = new EntityInsertionAdapter<ViewType12>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR ABORT INTO `ViewType12` (`viewTypeName`,`moduleName`,`viewDisplayName`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ViewType12 value) {
        if (value.getViewTypeName() == null) {
          stmt.bindNull(1);
        }
        else {
          stmt.bindString(1, value.getViewTypeName());
        }

        if (value.getModuleName() == null) {
          stmt.bindNull(2);
        }
        else {
          stmt.bindString(2, value.getModuleName());
        }

        if (value.getViewDisplayName() == null) {
          stmt.bindNull(3);
        }
        else {
          stmt.bindString(3, value.getViewDisplayName());
        }
      }
    };
    this.__deletionAdapterOfViewType12 = new EntityDeletionOrUpdateAdapter<ViewType12>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `ViewType12` WHERE `viewTypeName` = ? AND `moduleName` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ViewType12 value) {
        // Because `= NULL` never matches in SQL, a null key field makes the DELETE affect no row.
        if (value.getViewTypeName() == null) {
          stmt.bindNull(1);
        }
        else {
          stmt.bindString(1, value.getViewTypeName());
        }

        if (value.getModuleName() == null) {
          stmt.bindNull(2);
        }
        else {
          stmt.bindString(2, value.getModuleName());
        }
      }
    };
  }

  @Override
  public Long[] insertAllList(List<? extends ViewType12> viewTypes) {
    // Fails fast if this blocking method is called from within a suspending Room transaction.
    this.__db.assertNotSuspendingTransaction();
    // A single transaction covers the whole list: one failing row skips setTransactionSuccessful,
    // and endTransaction discards every earlier insert.
    this.__db.beginTransaction();
    try {
      // Gives back boxed row ids in the same order as the input; for example, two entities give a
      // two-element array, and an empty list gives an empty one.
      Long[] _result = this.__insertionAdapterOfViewType12.insertAndReturnIdsArrayBox(viewTypes);
      this.__db.setTransactionSuccessful();
      return _result;
    } finally {
      this.__db.endTransaction();
    }
  }

  @Override
  public Long[] insertAll(ViewType12... viewTypes) {
    this.__db.assertNotSuspendingTransaction();
    this.__db.beginTransaction();
    try {
      Long[] _result = this.__insertionAdapterOfViewType12.insertAndReturnIdsArrayBox(viewTypes);
      this.__db.setTransactionSuccessful();
      return _result;
    } finally {
      this.__db.endTransaction();
    }
  }

  @Override
  public long insert(ViewType12 viewTypes) {
    this.__db.assertNotSuspendingTransaction();
    long _result;
    this.__db.beginTransaction();
    try {
      _result = this.__abortAdapterOfViewType12.insertAndReturnId(viewTypes);
      this.__db.setTransactionSuccessful();
    } finally {
      this.__db.endTransaction();
    }
    // Only reached on success, after the finally block has closed the transaction.
    return _result;
  }

  @Override
  public Object upsert(final ViewType12 viewTypes, Continuation<? super Long> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        // The transaction is opened inside the callable, so a failed insert is rolled back before
        // the failure is delivered to the suspended caller.
        __db.beginTransaction();
        try {
          long _result = __insertionAdapterOfViewType12.insertAndReturnId(viewTypes);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public void delete(ViewType12 viewTypes) {
    this.__db.assertNotSuspendingTransaction();
    this.__db.beginTransaction();
    try {
      // Runs the DELETE once with the entity's two key fields; when no row matches, nothing
      // happens and no error is raised.
      this.__deletionAdapterOfViewType12.handle(viewTypes);
      this.__db.setTransactionSuccessful();
    } finally {
      this.__db.endTransaction();
    }
  }

  @Override
  public List<BaseModule> getModuleData(final SupportSQLiteQuery query) {
    this.__db.assertNotSuspendingTransaction();
    this.__db.beginTransaction();
    try {
      Cursor _cursor = DBUtil.query(__db, query, false, null);
      try {
        // A column the query does not select gets index -1, which makes the matching field below
        // take its default instead of reading the cursor.
        final int _cursorIndexOfModuleDataID = CursorUtil.getColumnIndex(_cursor, "moduleDataID");
        final int _cursorIndexOfOrgID = CursorUtil.getColumnIndex(_cursor, "orgId");
        final int _cursorIndexOfModuleID = CursorUtil.getColumnIndex(_cursor, "moduleID");
        final int _cursorIndexOfModuleName = CursorUtil.getColumnIndex(_cursor, "moduleName");
        final int _cursorIndexOfResponse = CursorUtil.getColumnIndex(_cursor, "response");
        // Sized to the row count up front so that adding rows never reallocates.
        final List<BaseModule> _result = new ArrayList<BaseModule>(_cursor.getCount());
        while(_cursor.moveToNext()) {
          final BaseModule _item;
          final int _tmpModuleDataID;
          // Integer fields default to 0 and text fields to null when their column is missing; for
          // example, selecting only moduleDataID yields objects with orgId 0 and a null response.
          if (_cursorIndexOfModuleDataID == -1) {
            _tmpModuleDataID = 0;
          } else {
            _tmpModuleDataID = _cursor.getInt(_cursorIndexOfModuleDataID);
          }
          final int _tmpOrgID;
          if (_cursorIndexOfOrgID == -1) {
            _tmpOrgID = 0;
          } else {
            _tmpOrgID = _cursor.getInt(_cursorIndexOfOrgID);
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
          _item = new BaseModule(_tmpModuleDataID,_tmpOrgID,_tmpModuleID,_tmpModuleName,_tmpResponse);
          _result.add(_item);
        }
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        _cursor.close();
      }
    } finally {
      this.__db.endTransaction();
    }
  }

  @Override
  protected List<CrossRef> crossRef(final SupportSQLiteQuery query) {
    this.__db.assertNotSuspendingTransaction();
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
  protected List<ViewType12> doFindAllValid(final SupportSQLiteQuery query) {
    this.__db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, query, false, null);
    try {
      final List<ViewType12> _result = new ArrayList<ViewType12>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ViewType12 _item;
        _item = this.entityFromCursor(_cursor);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
    }
  }

  @Override
  protected ViewType12 doFindTop(final SupportSQLiteQuery query) {
    this.__db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, query, false, null);
    try {
      final ViewType12 _result;
      if(_cursor.moveToFirst()) {
        _result = this.entityFromCursor(_cursor);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
    }
  }

  @Override
  protected ViewType12 doFind(final SupportSQLiteQuery query) {
    this.__db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, query, false, null);
    try {
      final ViewType12 _result;
      if(_cursor.moveToFirst()) {
        _result = this.entityFromCursor(_cursor);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
    }
  }

  @Override
  protected int doDeleteAll(final SupportSQLiteQuery query) {
    this.__db.assertNotSuspendingTransaction();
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

  // Resolves the column indexes afresh for each row. When a column is absent, its setter is
  // skipped and the field keeps the value the no-argument constructor gave it.
  private ViewType12 entityFromCursor(final Cursor _cursor) {
    final int _cursorIndexOfViewTypeName = _cursor.getColumnIndex("viewTypeName");
    final int _cursorIndexOfModuleName = _cursor.getColumnIndex("moduleName");
    final int _cursorIndexOfViewDisplayName = _cursor.getColumnIndex("viewDisplayName");
    final ViewType12 _entity = new ViewType12();
    if (_cursorIndexOfViewTypeName != -1) {
      final String _tmpViewTypeName;
      _tmpViewTypeName = _cursor.getString(_cursorIndexOfViewTypeName);
      _entity.setViewTypeName(_tmpViewTypeName);
    }
    if (_cursorIndexOfModuleName != -1) {
      final String _tmpModuleName;
      _tmpModuleName = _cursor.getString(_cursorIndexOfModuleName);
      _entity.setModuleName(_tmpModuleName);
    }
    if (_cursorIndexOfViewDisplayName != -1) {
      final String _tmpViewDisplayName;
      _tmpViewDisplayName = _cursor.getString(_cursorIndexOfViewDisplayName);
      _entity.setViewDisplayName(_tmpViewDisplayName);
    }
    return _entity;
  }
}
