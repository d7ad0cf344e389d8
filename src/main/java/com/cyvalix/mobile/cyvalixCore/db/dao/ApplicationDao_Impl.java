/*
 * Implements the Application DAO on Room. Each write runs in its own database transaction through
 * a prebuilt statement adapter. Each read runs a query supplied by the caller and maps rows
 * through one shared cursor converter. All three adapters share the RoomDatabase passed to the
 * constructor. The blocking methods must not run inside a suspending transaction. The blocking
 * inserts use the INSERT OR ABORT adapter, while the suspending insert uses the INSERT OR REPLACE
 * adapter on Room's coroutine executor.
 */
package com.cyvalix.mobile.cyvalixCore.db.dao;

import android.database.Cursor;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.cyvalix.mobile.cyvalixCore.db.model.application.Application;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.coroutines.Continuation;

public final class ApplicationDao_Impl extends ApplicationDao {
  private final RoomDatabase __db;
  
  /**
   * Used by the blocking insert methods. A row that breaks a constraint makes the statement fail
   * instead of overwriting.
   */
  private final EntityInsertionAdapter<Application> __insertionAdapterOfApplication;
  
  /**
   * Used only by the suspending insert, so a conflicting existing row is replaced rather than
   * causing a failure.
   */
  private final EntityInsertionAdapter<Application> __insertionAdapterOfApplication_1;
  
  /**
   * Deletes by appId alone; every other field of the passed entity is ignored.
   */
  private final EntityDeletionOrUpdateAdapter<Application> __deletionAdapterOfApplication;
  
  public ApplicationDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfApplication = new EntityInsertionAdapter<Application>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR ABORT INTO `Application` (`isDefault`,`scopingId`,`domainType`,`name`,`layoutType`,`appId`,`linkName`) VALUES (?,?,?,?,?,?,?)";
      }
      
      @Override
      public void bind(SupportSQLiteStatement stmt, Application value) {
        // Placeholders 1 to 7 follow the column list in createQuery. isDefault is stored as 1 or
        // 0, and null strings are bound as SQL NULL.
        final int _tmp;
        _tmp = value.isDefault() ? 1 : 0;
        stmt.bindLong(1, _tmp);
        stmt.bindLong(2, value.getScopingId());
        stmt.bindLong(3, value.getDomainType());
        if (value.getName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getName());
        }
        stmt.bindLong(5, value.getLayoutType());
        stmt.bindLong(6, value.getAppId());
        if (value.getLinkName() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getLinkName());
        }
      }
    };
    this.__insertionAdapterOfApplication_1 = new EntityInsertionAdapter<Application>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `Application` (`isDefault`,`scopingId`,`domainType`,`name`,`layoutType`,`appId`,`linkName`) VALUES (?,?,?,?,?,?,?)";
      }
      
      @Override
      public void bind(SupportSQLiteStatement stmt, Application value) {
        final int _tmp;
        _tmp = value.isDefault() ? 1 : 0;
        stmt.bindLong(1, _tmp);
        stmt.bindLong(2, value.getScopingId());
        stmt.bindLong(3, value.getDomainType());
        if (value.getName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getName());
        }
        stmt.bindLong(5, value.getLayoutType());
        stmt.bindLong(6, value.getAppId());
        if (value.getLinkName() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getLinkName());
        }
      }
    };
    this.__deletionAdapterOfApplication = new EntityDeletionOrUpdateAdapter<Application>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `Application` WHERE `appId` = ?";
      }
      
      @Override
      public void bind(SupportSQLiteStatement stmt, Application value) {
        stmt.bindLong(1, value.getAppId());
      }
    };
  }
  
  @Override
  public Long[] insertAll(final List<Application> applications) {
    // Throws if a suspending transaction is active. The whole batch then runs in one transaction,
    // so if any row aborts, setTransactionSuccessful is never reached and endTransaction rolls
    // back every row. The returned array holds one row id per input entity.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final Long[] _result = __insertionAdapterOfApplication.insertAndReturnIdsArrayBox(applications);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }
  
  @Override
  public Long[] insertAll(final Application... applications) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Same transaction and ABORT rules as the list overload, for an array or varargs call.
      final Long[] _result = __insertionAdapterOfApplication.insertAndReturnIdsArrayBox(applications);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }
  
  @Override
  public long insert(final Application application) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns the new row id. On a conflict the adapter throws and the finally block rolls the
      // insert back.
      long _result = __insertionAdapterOfApplication.insertAndReturnId(application);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }
  
  @Override
  public Object insert(final Application application, Continuation<? super Long> p1) {
    // Passing true runs the callable on Room's transaction executor and suspends the caller until
    // it finishes. No assertNotSuspendingTransaction check is made here. The value delivered
    // through the continuation is the row id of the inserted or replaced row.
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        __db.beginTransaction();
        try {
          long _result = __insertionAdapterOfApplication_1.insertAndReturnId(application);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, p1);
  }
  
  @Override
  public void delete(final Application application) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle binds the entity's appId and runs the DELETE. If no row matches, nothing is removed
      // and no error is raised.
      __deletionAdapterOfApplication.handle(application);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }
  
  @Override
  protected List<Application> doFindAllValid(SupportSQLiteQuery p0) {
    __db.assertNotSuspendingTransaction();
    // false means the cursor is not copied, and null means no cancellation signal. The cursor is
    // closed in the finally block whether mapping succeeds or throws.
    final Cursor _cursor = DBUtil.query(__db, p0, false, null);
    try {
      // The list is presized to the row count and filled in cursor order. A query with no rows
      // gives an empty list, not null.
      final List<Application> _result = new ArrayList<Application>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Application _item;
        _item = __entityCursorConverter_comCyvalixMobileCyvalixCoreDbModelApplicationApplication(_cursor);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
    }
  }
  
  @Override
  protected Application doFindTop(SupportSQLiteQuery p0) {
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, p0, false, null);
    try {
      final Application _result;
      // Only the first row is mapped, and any further rows are ignored. A query with no rows
      // yields null.
      if(_cursor.moveToFirst()) {
        _result = __entityCursorConverter_comCyvalixMobileCyvalixCoreDbModelApplicationApplication(_cursor);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
    }
  }
  
  @Override
  protected Application doFind(SupportSQLiteQuery p0) {
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, p0, false, null);
    try {
      final Application _result;
      // Same first-row rule as doFindTop: extra rows are ignored and an empty result gives null.
      if(_cursor.moveToFirst()) {
        _result = __entityCursorConverter_comCyvalixMobileCyvalixCoreDbModelApplicationApplication(_cursor);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
    }
  }
  
  @Override
  protected int doDeleteAll(SupportSQLiteQuery p0) {
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, p0, false, null);
    try {
      final int _result;
      // Returns the integer in the first column of the first row, or 0 when the query returns no
      // rows. The caller's query decides what that column holds.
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
   * Looks up each column by name, so a query may select any subset of columns in any order. A
   * column absent from the cursor has index -1 and falls back to false, 0 or null. For example, a
   * cursor with only appId 5 and name Mail yields an Application with isDefault false, scopingId
   * 0, domainType 0, layoutType 0 and linkName null.
   */
  private Application __entityCursorConverter_comCyvalixMobileCyvalixCoreDbModelApplicationApplication(
      Cursor cursor) {
    final int _cursorIndexOfIsDefault = cursor.getColumnIndex("isDefault");
    final int _cursorIndexOfScopingId = cursor.getColumnIndex("scopingId");
    final int _cursorIndexOfDomainType = cursor.getColumnIndex("domainType");
    final int _cursorIndexOfName = cursor.getColumnIndex("name");
    final int _cursorIndexOfLayoutType = cursor.getColumnIndex("layoutType");
    final int _cursorIndexOfAppId = cursor.getColumnIndex("appId");
    final int _cursorIndexOfLinkName = cursor.getColumnIndex("linkName");
    final boolean _tmpIsDefault;
    if (_cursorIndexOfIsDefault == -1) {
      _tmpIsDefault = false;
    } else {
      final int _tmp;
      _tmp = cursor.getInt(_cursorIndexOfIsDefault);
      // Any nonzero stored value reads as true, matching the 1 or 0 written by the insert
      // adapters.
      _tmpIsDefault = _tmp != 0;
    }
    final int _tmpScopingId;
    if (_cursorIndexOfScopingId == -1) {
      _tmpScopingId = 0;
    } else {
      _tmpScopingId = cursor.getInt(_cursorIndexOfScopingId);
    }
    final int _tmpDomainType;
    if (_cursorIndexOfDomainType == -1) {
      _tmpDomainType = 0;
    } else {
      _tmpDomainType = cursor.getInt(_cursorIndexOfDomainType);
    }
    final String _tmpName;
    if (_cursorIndexOfName == -1) {
      _tmpName = null;
    } else {
      // getString returns null for a NULL cell, so a name stored as NULL on insert comes back as
      // null.
      _tmpName = cursor.getString(_cursorIndexOfName);
    }
    final int _tmpLayoutType;
    if (_cursorIndexOfLayoutType == -1) {
      _tmpLayoutType = 0;
    } else {
      _tmpLayoutType = cursor.getInt(_cursorIndexOfLayoutType);
    }
    final int _tmpAppId;
    if (_cursorIndexOfAppId == -1) {
      _tmpAppId = 0;
    } else {
      _tmpAppId = cursor.getInt(_cursorIndexOfAppId);
    }
    final String _tmpLinkName;
    if (_cursorIndexOfLinkName == -1) {
      _tmpLinkName = null;
    } else {
      _tmpLinkName = cursor.getString(_cursorIndexOfLinkName);
    }
    return new Application(_tmpIsDefault, _tmpScopingId, _tmpDomainType, _tmpName, _tmpLayoutType, _tmpAppId, _tmpLinkName);
  }
}
