/*
 * Keeps per-module field selections in the UserSelectedFields table, and exposes them only through
 * suspending calls. insert and both deletes run on Room's transaction path, and each wraps a
 * single statement in its own transaction. getData reads on the query path and passes a
 * cancellation signal, so cancelling the coroutine can stop the query. Each of the two delete
 * statements is created once and reused: every call acquires it, binds, executes and releases it,
 * and the release lets the next call reuse it.
 */
package com.cyvalix.mobile.cyvalixCore.db.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Room DAO for the UserSelectedFields table. Every method suspends; writes run in a transaction on
 * Room's transaction executor, reads on its query executor.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class UserSelectedFieldsDao_Impl extends UserSelectedFieldsDao {
  private final RoomDatabase __db;

  // Compiled once and reused by every insert call.
  private final EntityInsertionAdapter<UserSelectedFields> __insertionAdapterOfUserSelectedFields;

  // A shared statement, so only one caller holds it between acquire and release.
  private final SharedSQLiteStatement __preparedStmtOfDeleteByModule;

  private final SharedSQLiteStatement __preparedStmtOfDeleteDataById;

  public UserSelectedFieldsDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfUserSelectedFields = new EntityInsertionAdapter<UserSelectedFields>(__db) {
      @Override
      public String createQuery() {
        // IGNORE: a row whose key (id, orgId, userID, moduleName) is already stored is skipped.
        return "INSERT OR IGNORE INTO `UserSelectedFields` (`id`,`orgId`,`userID`,`displayName`,`name`,`isCustomObject`,`moduleName`,`moduleType`,`fieldId`) VALUES (?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, UserSelectedFields value) {
        // Bind positions 1 to 9 follow the column list in createQuery.
        stmt.bindLong(1, value.getId());
        if (value.getOrgId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getOrgId());
        }
        if (value.getUserID() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getUserID());
        }
        if (value.getDisplayName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getDisplayName());
        }
        if (value.getName() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getName());
        }
        // The boolean is stored as 1 or 0, which is what deleteByModule and getData compare
        // against.
        stmt.bindLong(6, value.isCustomObject() ? 1 : 0);
        if (value.getModuleName() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getModuleName());
        }
        if (value.getModuleType() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getModuleType());
        }
        stmt.bindLong(9, value.getFieldId());
      }
    };
    this.__preparedStmtOfDeleteByModule = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Removes only the module's rows whose isCustomObject is 0, so rows stored with
        // isCustomObject true are kept.
        return "DELETE FROM userSelectedFields WHERE moduleName == ? AND isCustomObject == 0";
      }
    };
    this.__preparedStmtOfDeleteDataById = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM userSelectedFields WHERE id == ?";
      }
    };
  }

  @Override
  public Object insert(final UserSelectedFields userSelectedFields, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfUserSelectedFields.insert(userSelectedFields);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object deleteByModule(final String module, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The statement is acquired before the transaction and released in the outer finally, so
        // it goes back to its holder even when beginTransaction or the delete throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByModule.acquire();
        if (module == null) {
          _stmt.bindNull(1);
        } else {
          _stmt.bindString(1, module);
        }
        try {
          __db.beginTransaction();
          try {
            // The count of deleted rows is discarded. A module with no matching rows still
            // finishes normally.
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfDeleteByModule.release(_stmt);
        }
      }
    }, continuation);
  }

  @Override
  public Object deleteDataById(final int id, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteDataById.acquire();
        // An id with no matching row deletes nothing and does not throw.
        _stmt.bindLong(1, id);
        try {
          __db.beginTransaction();
          try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfDeleteDataById.release(_stmt);
        }
      }
    }, continuation);
  }

  @Override
  public Object getData(final String module, final Continuation<? super List<UserSelectedFields>> continuation) {
    // Returns the module's rows with isCustomObject 0, excluding any whose fieldId is 0 or -1,
    // with the highest id first. For example, ids 3, 5 and 8 with fieldIds 12, 0 and 7 give 8 then
    // 3.
    final String _sql = "SELECT * FROM userSelectedFields  WHERE isCustomObject == 0 AND  moduleName == ?  AND fieldId != 0 AND fieldId != -1 ORDER BY id DESC";
    // Acquired here, outside the callable, and released inside it once the read is done.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    if (module == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, module);
    }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // The false argument means no transaction: the read runs on Room's query path, and the signal
    // lets a cancelled coroutine stop the query.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<UserSelectedFields>>() {
      @Override
      public List<UserSelectedFields> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // getColumnIndexOrThrow throws when a column is missing, unlike the -1 checks in the
          // other converters in this document, so the table must have all nine columns.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfOrgId = CursorUtil.getColumnIndexOrThrow(_cursor, "orgId");
          final int _cursorIndexOfUserID = CursorUtil.getColumnIndexOrThrow(_cursor, "userID");
          final int _cursorIndexOfDisplayName = CursorUtil.getColumnIndexOrThrow(_cursor, "displayName");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfIsCustomObject = CursorUtil.getColumnIndexOrThrow(_cursor, "isCustomObject");
          final int _cursorIndexOfModuleName = CursorUtil.getColumnIndexOrThrow(_cursor, "moduleName");
          final int _cursorIndexOfModuleType = CursorUtil.getColumnIndexOrThrow(_cursor, "moduleType");
          final int _cursorIndexOfFieldId = CursorUtil.getColumnIndexOrThrow(_cursor, "fieldId");
          final List<UserSelectedFields> _result = new ArrayList<UserSelectedFields>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            // orgId, userID, moduleName and moduleType are read with no isNull check, so a stored
            // NULL reaches the constructor as null. Only displayName and name are checked
            // explicitly.
            _result.add(new UserSelectedFields(
                _cursor.getInt(_cursorIndexOfId),
                _cursor.getString(_cursorIndexOfOrgId),
                _cursor.getString(_cursorIndexOfUserID),
                _cursor.isNull(_cursorIndexOfDisplayName) ? null : _cursor.getString(_cursorIndexOfDisplayName),
                _cursor.isNull(_cursorIndexOfName) ? null : _cursor.getString(_cursorIndexOfName),
                _cursor.getInt(_cursorIndexOfIsCustomObject) != 0,
                _cursor.getString(_cursorIndexOfModuleName),
                _cursor.getString(_cursorIndexOfModuleType),
                _cursor.getInt(_cursorIndexOfFieldId)));
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }
}
