/*
 * Persists and reads ViewType9 rows through Room. Three statement adapters, built once in the
 * constructor, bind an entity's string fields to INSERT OR REPLACE, to INSERT OR ABORT, and to a
 * DELETE keyed on viewTypeName plus moduleName. The write methods wrap each adapter call in a
 * transaction. The read methods run caller-supplied SupportSQLiteQuery objects and map cursor rows
 * by column name, so a column missing from the result leaves a null, zero or unset field instead
 * of failing. Every method except upsert asserts it is not called inside a suspending transaction;
 * upsert goes through CoroutinesRoom so it can be awaited from a coroutine.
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
import com.cyvalix.mobile.cyvalixCore.db.model.modelSets.ViewType9;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.coroutines.Continuation;

@SuppressWarnings({"unchecked", "deprecation"})
public final class ViewTypeDao9_Impl extends ViewTypeDao9 {
  // Shared by all adapters and methods; each transaction begun here is ended in a finally block,
  // so an exception rolls it back instead of leaving it open.
  private final RoomDatabase db;

  // Used by insertAllList, insertAll and upsert; a row that breaks a uniqueness constraint
  // replaces the existing row instead of failing.
  private final EntityInsertionAdapter<ViewType9> insertOrReplaceAdapter;

  // Used only by insert; on a constraint conflict SQLite aborts the statement and the call throws,
  // so setTransactionSuccessful is skipped and the transaction rolls back.
  private final EntityInsertionAdapter<ViewType9> insertAbortAdapter;

  // Binds only viewTypeName and moduleName, so deletion matches on those two columns and ignores
  // viewDisplayName.
  private final EntityDeletionOrUpdateAdapter<ViewType9> deletionAdapter;

  public ViewTypeDao9_Impl(RoomDatabase __db) {
    this.db = __db;
    this.insertOrReplaceAdapter = new EntityInsertionAdapter<ViewType9>(__db) {
      @Override
      public void bind(SupportSQLiteStatement stmt, ViewType9 value) {
        // Parameter positions 1 to 3 follow the column order in createQuery; null getters bind SQL
        // NULL because bindString rejects null.
        if (value.getViewTypeName() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getViewTypeName());
        }
        if (value.getModuleName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getModuleName());
        }
        if (value.getViewDisplayName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getViewDisplayName());
        }
      }

      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `ViewType9` (`viewTypeName`,`moduleName`,`viewDisplayName`) VALUES (?,?,?)";
      }
    };
    this.insertAbortAdapter = new EntityInsertionAdapter<ViewType9>(__db) {
      @Override
      public void bind(SupportSQLiteStatement stmt, ViewType9 value) {
        if (value.getViewTypeName() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getViewTypeName());
        }
        if (value.getModuleName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getModuleName());
        }
        if (value.getViewDisplayName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getViewDisplayName());
        }
      }

      @Override
      public String createQuery() {
        return "INSERT OR ABORT INTO `ViewType9` (`viewTypeName`,`moduleName`,`viewDisplayName`) VALUES (?,?,?)";
      }
    };
    this.deletionAdapter = new EntityDeletionOrUpdateAdapter<ViewType9>(__db) {
      @Override
      public void bind(SupportSQLiteStatement stmt, ViewType9 value) {
        // A null name binds NULL, and NULL = ? is never true in SQLite, so an entity with a null
        // viewTypeName or moduleName deletes nothing.
        if (value.getViewTypeName() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getViewTypeName());
        }
        if (value.getModuleName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getModuleName());
        }
      }

      @Override
      public String createQuery() {
        return "DELETE FROM `ViewType9` WHERE `viewTypeName` = ? AND `moduleName` = ?";
      }
    };
  }

  @Override
  public Long[] insertAllList(final List<? extends ViewType9> viewType9) {
    this.db.assertNotSuspendingTransaction();
    this.db.beginTransaction();
    try {
      Long[] _result = this.insertOrReplaceAdapter.insertAndReturnIdsArrayBox(viewType9);
      this.db.setTransactionSuccessful();
      return _result;
    } finally {
      this.db.endTransaction();
    }
  }

  @Override
  public Long[] insertAll(final ViewType9... vararg) {
    this.db.assertNotSuspendingTransaction();
    this.db.beginTransaction();
    try {
      Long[] _result = this.insertOrReplaceAdapter.insertAndReturnIdsArrayBox(vararg);
      this.db.setTransactionSuccessful();
      return _result;
    } finally {
      this.db.endTransaction();
    }
  }

  @Override
  public long insert(final ViewType9 viewType9) {
    this.db.assertNotSuspendingTransaction();
    this.db.beginTransaction();
    try {
      long _result = this.insertAbortAdapter.insertAndReturnId(viewType9);
      this.db.setTransactionSuccessful();
      return _result;
    } finally {
      this.db.endTransaction();
    }
  }

  @Override
  public Object upsert(final ViewType9 viewType9, Continuation<? super Long> $completion) {
    return CoroutinesRoom.execute(db, true, new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        db.beginTransaction();
        try {
          long _result = insertOrReplaceAdapter.insertAndReturnId(viewType9);
          db.setTransactionSuccessful();
          return _result;
        } finally {
          db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public void delete(final ViewType9 viewtype) {
    this.db.assertNotSuspendingTransaction();
    this.db.beginTransaction();
    try {
      this.deletionAdapter.handle(viewtype);
      this.db.setTransactionSuccessful();
    } finally {
      this.db.endTransaction();
    }
  }

  @Override
  public List<BaseModule> getModuleData(SupportSQLiteQuery query) {
    this.db.assertNotSuspendingTransaction();
    this.db.beginTransaction();
    try {
      // The cursor is not copied ahead of reading and has no cancellation signal; it is closed in
      // the inner finally before the transaction ends.
      Cursor _cursor = DBUtil.query(db, query, false, null);
      try {
        int _cursorIndexOfModuleDataID = CursorUtil.getColumnIndex(_cursor, "moduleDataID");
        int _cursorIndexOfOrgId = CursorUtil.getColumnIndex(_cursor, "orgId");
        int _cursorIndexOfModuleID = CursorUtil.getColumnIndex(_cursor, "moduleID");
        int _cursorIndexOfModuleName = CursorUtil.getColumnIndex(_cursor, "moduleName");
        int _cursorIndexOfResponse = CursorUtil.getColumnIndex(_cursor, "response");
        // getCount sizes the list up front; zero rows give an empty list, not null.
        List<BaseModule> _result = new ArrayList<BaseModule>(_cursor.getCount());
        while(_cursor.moveToNext()) {
          final BaseModule _item;
          final int _tmpModuleDataID;
          // CursorUtil.getColumnIndex returns -1 for a column the query did not select, so the
          // field falls back to 0.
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
        // Marked successful only after every row is mapped, so an exception while mapping rolls
        // the transaction back.
        this.db.setTransactionSuccessful();
        return _result;
      } finally {
        _cursor.close();
      }
    } finally {
      this.db.endTransaction();
    }
  }

  @Override
  protected List<CrossRef> crossRef(SupportSQLiteQuery query) {
    this.db.assertNotSuspendingTransaction();
    Cursor _cursor = DBUtil.query(db, query, false, null);
    try {
      int _cursorIndexOfViewTypeName = CursorUtil.getColumnIndex(_cursor, "viewTypeName");
      int _cursorIndexOfModuleDataID = CursorUtil.getColumnIndex(_cursor, "moduleDataID");
      int _cursorIndexOfRowid = CursorUtil.getColumnIndex(_cursor, "rowid");
      List<CrossRef> _result = new ArrayList<CrossRef>(_cursor.getCount());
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
  protected List<ViewType9> doFindAllValid(SupportSQLiteQuery query) {
    this.db.assertNotSuspendingTransaction();
    Cursor c = DBUtil.query(db, query, false, null);
    try {
      List<ViewType9> result = new ArrayList<ViewType9>(c.getCount());
      while(c.moveToNext()) {
        final ViewType9 item;
        item = entityFromCursor(c);
        result.add(item);
      }
      return result;
    } finally {
      c.close();
    }
  }

  @Override
  protected ViewType9 doFindTop(SupportSQLiteQuery query) {
    this.db.assertNotSuspendingTransaction();
    Cursor c = DBUtil.query(db, query, false, null);
    try {
      ViewType9 result = null;
      if(c.moveToFirst()) {
        result = entityFromCursor(c);
      }
      return result;
    } finally {
      c.close();
    }
  }

  @Override
  protected ViewType9 doFind(SupportSQLiteQuery query) {
    this.db.assertNotSuspendingTransaction();
    Cursor c = DBUtil.query(db, query, false, null);
    try {
      ViewType9 result = null;
      if(c.moveToFirst()) {
        result = entityFromCursor(c);
      }
      return result;
    } finally {
      c.close();
    }
  }

  @Override
  protected int doDeleteAll(SupportSQLiteQuery query) {
    db.assertNotSuspendingTransaction();
    Cursor c = DBUtil.query(db, query, false, null);
    try {
      // the query yields the affected row count in its first column
      int result = 0;
      // A query that yields no row leaves the result at 0.
      if(c.moveToFirst()) {
        result = c.getInt(0);
      }
      return result;
    } finally {
      c.close();
    }
  }

  // Looks the column indexes up again for each row via Cursor.getColumnIndex, which returns -1 for
  // an absent column; such a field keeps whatever the no-argument ViewType9 constructor gives it.
  private ViewType9 entityFromCursor(Cursor cursor) {
    final int _cursorIndexOfViewTypeName = cursor.getColumnIndex("viewTypeName");
    final int _cursorIndexOfModuleName = cursor.getColumnIndex("moduleName");
    final int _cursorIndexOfViewDisplayName = cursor.getColumnIndex("viewDisplayName");
    final  ViewType9 _entity = new ViewType9();
    if (_cursorIndexOfViewTypeName != -1) {
      final String _tmpViewTypeName;
      _tmpViewTypeName = cursor.getString(_cursorIndexOfViewTypeName);
      _entity.setViewTypeName(_tmpViewTypeName);
    }
    if (_cursorIndexOfModuleName != -1) {
      final String _tmpModuleName;
      _tmpModuleName = cursor.getString(_cursorIndexOfModuleName);
      _entity.setModuleName(_tmpModuleName);
    }
    if (_cursorIndexOfViewDisplayName != -1) {
      final String _tmpViewDisplayName;
      _tmpViewDisplayName = cursor.getString(_cursorIndexOfViewDisplayName);
      _entity.setViewDisplayName(_tmpViewDisplayName);
    }
    return _entity;
  }
}
