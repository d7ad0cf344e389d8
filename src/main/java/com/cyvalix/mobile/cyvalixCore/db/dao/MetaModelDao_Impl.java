/*
 * Reads and writes MetaModel rows on Room's coroutine executors through CoroutinesRoom.execute,
 * which runs each Callable off the caller's thread and resumes the continuation with its result.
 * statement turns SQL and text arguments into a pooled query. The whole-row reads then go through
 * executeFirst or executeList, which map rows with __readMetaModel and release the statement,
 * while getDataType and getPrimaryField read a single column themselves. Writes use one INSERT OR
 * REPLACE adapter inside an explicit transaction.
 */
package com.cyvalix.mobile.cyvalixCore.db.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteProgram;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.cyvalix.mobile.cyvalixCore.db.model.meta.MetaModel;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.coroutines.Continuation;

/**
 * Room DAO for the MetaModel table (one row per field of a module, keyed by name and module).
 * Every method suspends. A single-row query that matches nothing gives null.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class MetaModelDao_Impl extends MetaModelDao {
  private final RoomDatabase __db;

  // OR REPLACE means a row clashing with an existing key is deleted and the new one written, so
  // reinserting a field overwrites it instead of failing.
  private final EntityInsertionAdapter<MetaModel> __insertionAdapterOfMetaModel;

  public MetaModelDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfMetaModel = new EntityInsertionAdapter<MetaModel>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `MetaModel` (`id`,`name`,`displayName`,`displayType`,`dataTypeString`,`lookupModule`,`dataType`,`intDisplayType`,`customField`,`primaryField`,`module`,`response`,`enumMap`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, MetaModel value) {
        // Bind positions follow the column list of the query, 1 through 13; customField and
        // primaryField become 1 or 0, the encoding that getAllCustom, getPrimaryField and
        // __readMetaModel read back.
        stmt.bindLong(1, value.getId());
        bindText(stmt, 2, value.getName());
        bindText(stmt, 3, value.getDisplayName());
        bindText(stmt, 4, value.getDisplayType());
        bindText(stmt, 5, value.getDataTypeString());
        bindText(stmt, 6, value.getLookupModule());
        stmt.bindLong(7, value.getDataType());
        stmt.bindLong(8, value.getIntDisplayType());
        stmt.bindLong(9, value.getCustomField() ? 1 : 0);
        stmt.bindLong(10, value.getPrimaryField() ? 1 : 0);
        bindText(stmt, 11, value.getModule());
        bindText(stmt, 12, value.getResponse());
        bindText(stmt, 13, value.getEnumMap());
      }
    };
  }

  // A null value is bound as SQL NULL, since bindString does not accept null.
  private static void bindText(SupportSQLiteProgram stmt, int index, String value) {
    if (value == null) {
      stmt.bindNull(index);
    } else {
      stmt.bindString(index, value);
    }
  }

  // Acquires a pooled query with one slot per argument and binds them in order; with no arguments,
  // as in getAll, it binds nothing. The caller must release it once its cursor is closed.
  private static RoomSQLiteQuery statement(String sql, String... args) {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(sql, args.length);
    for (int _i = 0; _i < args.length; _i++) {
      // SQLite parameters are 1-based, so args[0] fills the first placeholder.
      bindText(_statement, _i + 1, args[_i]);
    }
    return _statement;
  }

  @Override
  public Object getMetaModel(final String moduleName, final String name, final Continuation<? super MetaModel> continuation) {
    // Arguments follow the placeholders, module first and then name, so getMetaModel("task",
    // "subject") matches module = 'task' AND name = 'subject'.
    final RoomSQLiteQuery _statement = statement("SELECT * FROM MetaModel WHERE module = ? AND name = ?", moduleName, name);
    return executeFirst(_statement, true, continuation);
  }

  @Override
  public Object getDataType(final String moduleName, final String name, final Continuation<? super Integer> continuation) {
    // Here the query names name first, so the arguments are passed as name, moduleName; in the
    // other order they would look up the wrong field.
    final RoomSQLiteQuery _statement = statement("select dataType From MetaModel where name == ? AND module == ? LIMIT 1", name, moduleName);
    // The signal lets cancelling the coroutine interrupt the running query.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Null comes back both for no matching row and for a row whose dataType is SQL NULL;
          // otherwise the int is boxed.
          if (_cursor.moveToFirst() && !_cursor.isNull(0)) {
            return _cursor.getInt(0);
          }
          return null;
        } finally {
          _cursor.close();
          // release hands the query back to Room's pool after the cursor is closed; it must not be
          // used again.
          _statement.release();
        }
      }
    }, continuation);
  }

  @Override
  public Object getPrimaryField(final String moduleName, final Continuation<? super String> continuation) {
    // primaryField is stored as 1 for true, which the query's == true matches; LIMIT 1 keeps one
    // name, and with several flagged rows the query does not fix which.
    final RoomSQLiteQuery _statement = statement("select name From MetaModel where primaryField == true AND module =? LIMIT 1", moduleName);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<String>() {
      @Override
      public String call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          if (_cursor.moveToFirst() && !_cursor.isNull(0)) {
            return _cursor.getString(0);
          }
          return null;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  @Override
  public Object getPrimaryMetaModel(final String moduleName, final Continuation<? super MetaModel> continuation) {
    final RoomSQLiteQuery _statement = statement("select * From MetaModel where primaryField == true AND module =? LIMIT 1", moduleName);
    // Unlike getMetaModel, this read runs outside a transaction.
    return executeFirst(_statement, false, continuation);
  }

  @Override
  public Object getAllByModule(final String moduleName, final Continuation<? super List<MetaModel>> continuation) {
    final RoomSQLiteQuery _statement = statement("SELECT * FROM MetaModel WHERE module = ?", moduleName);
    return executeList(_statement, continuation);
  }

  @Override
  public Object getAll(final Continuation<? super List<MetaModel>> continuation) {
    final RoomSQLiteQuery _statement = statement("SELECT * FROM MetaModel");
    return executeList(_statement, continuation);
  }

  @Override
  public Object getAllCustom(final String module, final Continuation<? super List<MetaModel>> continuation) {
    // customField = 1 matches the 1 that bind writes for true.
    final RoomSQLiteQuery _statement = statement("SELECT * FROM MetaModel Where `customField` = 1 AND `module` =?", module);
    return executeList(_statement, continuation);
  }

  @Override
  public Object insert(final MetaModel obj, final Continuation<? super Long> continuation) {
    // true selects Room's transaction executor; the explicit transaction inside commits the insert
    // only if the adapter returns.
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        __db.beginTransaction();
        try {
          // Returns the row id of the written row.
          final Long _result = __insertionAdapterOfMetaModel.insertAndReturnId(obj);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object insertAll(final List<MetaModel> obj, final Continuation<? super Long[]> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Long[]>() {
      @Override
      public Long[] call() throws Exception {
        __db.beginTransaction();
        try {
          // One transaction covers the list, so a failure part-way keeps none of it; ids come back
          // one per element, and an empty list gives an empty array.
          final Long[] _result = __insertionAdapterOfMetaModel.insertAndReturnIdsArrayBox(obj);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  // The @Transaction queries read inside a transaction, the others without one.
  private Object executeFirst(final RoomSQLiteQuery _statement, final boolean inTransaction,
      final Continuation<? super MetaModel> continuation) {
    // The signal lets a cancelled coroutine stop the query before the cursor is read.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, inTransaction, _cancellationSignal, new Callable<MetaModel>() {
      @Override
      public MetaModel call() throws Exception {
        // The transaction is opened only on request, and the finally below ends it only in the
        // same case, keeping begin and end paired.
        if (inTransaction) {
          __db.beginTransaction();
        }
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
          try {
            // Only the first row is mapped; no row gives null.
            final MetaModel _result = _cursor.moveToFirst() ? __readMetaModel(_cursor) : null;
            if (inTransaction) {
              __db.setTransactionSuccessful();
            }
            return _result;
          } finally {
            _cursor.close();
            // The cursor closes before the statement goes back to the pool, on success or failure.
            _statement.release();
          }
        } finally {
          if (inTransaction) {
            __db.endTransaction();
          }
        }
      }
    }, continuation);
  }

  private Object executeList(final RoomSQLiteQuery _statement,
      final Continuation<? super List<MetaModel>> continuation) {
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // List reads always run in a transaction, whatever query method calls them.
    return CoroutinesRoom.execute(__db, true, _cancellationSignal, new Callable<List<MetaModel>>() {
      @Override
      public List<MetaModel> call() throws Exception {
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
          try {
            // Sized to the row count; no rows gives an empty list.
            final List<MetaModel> _result = new ArrayList<MetaModel>(_cursor.getCount());
            while (_cursor.moveToNext()) {
              _result.add(__readMetaModel(_cursor));
            }
            // Marked successful only after every row is mapped, so an exception in __readMetaModel
            // rolls back the read transaction.
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            _cursor.close();
            _statement.release();
          }
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  // getColumnIndexOrThrow throws for a column missing from the result, so only SELECT * queries
  // pass their cursors here; unlike the converter in AssetDao_Impl, nothing falls back to a
  // default.
  private static MetaModel __readMetaModel(final Cursor _cursor) {
    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
    final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
    final int _cursorIndexOfDisplayName = CursorUtil.getColumnIndexOrThrow(_cursor, "displayName");
    final int _cursorIndexOfDisplayType = CursorUtil.getColumnIndexOrThrow(_cursor, "displayType");
    final int _cursorIndexOfDataTypeString = CursorUtil.getColumnIndexOrThrow(_cursor, "dataTypeString");
    final int _cursorIndexOfLookupModule = CursorUtil.getColumnIndexOrThrow(_cursor, "lookupModule");
    final int _cursorIndexOfDataType = CursorUtil.getColumnIndexOrThrow(_cursor, "dataType");
    final int _cursorIndexOfIntDisplayType = CursorUtil.getColumnIndexOrThrow(_cursor, "intDisplayType");
    final int _cursorIndexOfCustomField = CursorUtil.getColumnIndexOrThrow(_cursor, "customField");
    final int _cursorIndexOfPrimaryField = CursorUtil.getColumnIndexOrThrow(_cursor, "primaryField");
    final int _cursorIndexOfModule = CursorUtil.getColumnIndexOrThrow(_cursor, "module");
    final int _cursorIndexOfResponse = CursorUtil.getColumnIndexOrThrow(_cursor, "response");
    final int _cursorIndexOfEnumMap = CursorUtil.getColumnIndexOrThrow(_cursor, "enumMap");
    // enumMap is checked for SQL NULL before reading and passed on as null; the other text columns
    // are read directly.
    return new MetaModel(
        _cursor.getInt(_cursorIndexOfId),
        _cursor.getString(_cursorIndexOfName),
        _cursor.getString(_cursorIndexOfDisplayName),
        _cursor.getString(_cursorIndexOfDisplayType),
        _cursor.getString(_cursorIndexOfDataTypeString),
        _cursor.getString(_cursorIndexOfLookupModule),
        _cursor.getInt(_cursorIndexOfDataType),
        _cursor.getInt(_cursorIndexOfIntDisplayType),
        _cursor.getInt(_cursorIndexOfCustomField) != 0,
        _cursor.getInt(_cursorIndexOfPrimaryField) != 0,
        _cursor.getString(_cursorIndexOfModule),
        _cursor.getString(_cursorIndexOfResponse),
        _cursor.isNull(_cursorIndexOfEnumMap) ? null : _cursor.getString(_cursorIndexOfEnumMap));
  }
}
