/*
 * Implements UserDao against a RoomDatabase with prepared SQL on the User table's ouid, name and
 * accessibleSpaces columns. accessibleSpaces is a List<Long> that LongConverter turns into a
 * string for storage and back into a list when read. The constructor builds an insert that aborts
 * on conflict, used by insert; an insert-or-replace, used by both insertAll overloads; and a
 * delete keyed on ouid. Each write runs in its own transaction, and each read maps cursor rows to
 * User objects through one converter.
 */
package com.cyvalix.mobile.cyvalixCore.auth.dataBase;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.cyvalix.mobile.cyvalixCore.auth.model.LongConverter;
import com.cyvalix.mobile.cyvalixCore.auth.model.User;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class UserDao_Impl extends UserDao {
  // Database that every adapter and query in this class runs against.
  private final RoomDatabase __db;

  // Backs insert(User) with INSERT OR ABORT, so a conflicting row throws instead of being
  // overwritten.
  private final EntityInsertionAdapter<User> __insertionAdapterOfUser;

  // Backs both insertAll overloads with INSERT OR REPLACE, matching the REPLACE strategy declared
  // on UserDao.
  private final EntityInsertionAdapter<User> __insertionAdapterOfUser_1;

  private final EntityDeletionOrUpdateAdapter<User> __deletionAdapterOfUser;

  public UserDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfUser = new EntityInsertionAdapter<User>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR ABORT INTO `User` (`ouid`,`name`,`accessibleSpaces`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, User value) {
        // ouid is always bound as a long in slot 1; a null name is bound explicitly as SQL NULL.
        stmt.bindLong(1, value.getOuid());
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
        final String _tmp;
        // The list cannot be bound directly, so LongConverter.dateToTimestamp turns it into one
        // String; a null result is stored as SQL NULL.
        _tmp = LongConverter.dateToTimestamp(value.getAccessibleSpaces());
        if (_tmp == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, _tmp);
        }
      }
    };
    this.__insertionAdapterOfUser_1 = new EntityInsertionAdapter<User>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `User` (`ouid`,`name`,`accessibleSpaces`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, User value) {
        stmt.bindLong(1, value.getOuid());
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
        final String _tmp;
        // The replace adapter binds exactly like the abort adapter above, so the two stay
        // interchangeable apart from their conflict clause.
        _tmp = LongConverter.dateToTimestamp(value.getAccessibleSpaces());
        if (_tmp == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, _tmp);
        }
      }
    };
    this.__deletionAdapterOfUser = new EntityDeletionOrUpdateAdapter<User>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `User` WHERE `ouid` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, User value) {
        // Only ouid is bound, so delete removes the row with that ouid whatever the other fields
        // hold.
        stmt.bindLong(1, value.getOuid());
      }
    };
  }

  @Override
  public long insert(User user) {
    // Runs the insert in its own transaction; an exception skips setTransactionSuccessful, and
    // endTransaction then rolls it back.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // A duplicate key throws here because of OR ABORT, so nothing is written.
      final long _result = __insertionAdapterOfUser.insertAndReturnId(user);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Long[] insertAll(User... authType) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // All users go in under one transaction, so either all are written or none are. The returned
      // ids line up with the inputs in order.
      Long[] _result = __insertionAdapterOfUser_1.insertAndReturnIdsArrayBox(authType);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Long[] insertAll(List<User> authType) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Same as the varargs form; an empty list yields an empty array.
      Long[] _result = __insertionAdapterOfUser_1.insertAndReturnIdsArrayBox(authType);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(User user) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Runs the DELETE for the given user inside its own transaction; no count is returned.
      __deletionAdapterOfUser.handle(user);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  protected List<User> doFindAllValid(SupportSQLiteQuery query) {
    __db.assertNotSuspendingTransaction();
    // The cursor is not copied and is closed in finally even when converting a row throws.
    final Cursor _cursor = DBUtil.query(__db, query, false, null);
    try {
      // Presized from getCount; a query with no rows gives an empty list, never null.
      List<User> _result = new ArrayList<User>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        _result.add(__entityCursorConverter_comCyvalixMobileCyvalixCoreAuthModelUser(_cursor));
      }
      return _result;
    } finally {
      _cursor.close();
    }
  }

  @Override
  protected User doFindTop(SupportSQLiteQuery query) {
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, query, false, null);
    try {
      // Converts only the first row; no rows gives null.
      if (_cursor.moveToFirst()) {
        return __entityCursorConverter_comCyvalixMobileCyvalixCoreAuthModelUser(_cursor);
      }
      return null;
    } finally {
      _cursor.close();
    }
  }

  @Override
  protected User doFind(SupportSQLiteQuery query) {
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, query, false, null);
    try {
      // Same logic as doFindTop: the first row, or null.
      if (_cursor.moveToFirst()) {
        return __entityCursorConverter_comCyvalixMobileCyvalixCoreAuthModelUser(_cursor);
      }
      return null;
    } finally {
      _cursor.close();
    }
  }

  @Override
  protected int doDeleteAll(SupportSQLiteQuery query) {
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, query, false, null);
    try {
      // Returns the int in the first column of the first row, or 0 when the query returns no rows.
      if (_cursor.moveToFirst()) {
        return _cursor.getInt(0);
      }
      return 0;
    } finally {
      _cursor.close();
    }
  }

  // Columns are looked up by name, and a missing one falls back to 0 for ouid or null for name and
  // accessibleSpaces instead of throwing. For a cursor holding only ouid and name, the User gets a
  // null accessibleSpaces list.
  private User __entityCursorConverter_comCyvalixMobileCyvalixCoreAuthModelUser(Cursor cursor) {
    final int _cursorIndexOfOuid = cursor.getColumnIndex("ouid");
    final int _cursorIndexOfName = cursor.getColumnIndex("name");
    final int _cursorIndexOfAccessibleSpaces = cursor.getColumnIndex("accessibleSpaces");
    final long _tmpOuid;
    if (_cursorIndexOfOuid == -1) {
      _tmpOuid = 0;
    } else {
      _tmpOuid = cursor.getLong(_cursorIndexOfOuid);
    }
    final String _tmpName;
    if (_cursorIndexOfName == -1) {
      _tmpName = null;
    } else {
      _tmpName = cursor.getString(_cursorIndexOfName);
    }
    final List<Long> _tmpAccessibleSpaces;
    if (_cursorIndexOfAccessibleSpaces == -1) {
      _tmpAccessibleSpaces = null;
    } else {
      // The stored string is turned back into a List<Long> by LongConverter.fromTimestamp; what a
      // NULL column becomes depends on that converter.
      _tmpAccessibleSpaces = LongConverter.fromTimestamp(cursor.getString(_cursorIndexOfAccessibleSpaces));
    }
    final User _entity = new User(_tmpOuid,_tmpName,_tmpAccessibleSpaces);
    return _entity;
  }
}
