/*
 * Stores and reads rows of the Module22 table through a Room database. The constructor builds
 * three statement adapters: a replacing insert, an aborting insert and a delete keyed on
 * moduleDataID. The list, varargs and coroutine upsert paths use the replacing insert, and single
 * inserts use the aborting one. Each blocking method first checks that it is not inside a
 * suspending transaction. Each write runs as begin, mark success, end, so an exception rolls it
 * back. The readers take a caller-built SupportSQLiteQuery and map cursor columns by name, so a
 * query may return any subset of the columns.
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
import com.cyvalix.mobile.cyvalixCore.db.model.modelSets.Module22;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.coroutines.Continuation;

@SuppressWarnings("unchecked")
public final class ModuleDataDao22_Impl extends ModuleDataDao22 {
    /**
     * The one database every method here runs its transactions and queries on.
     */
    private final RoomDatabase __db;

    /**
     * Insert whose conflict clause replaces the conflicting row; shared by insertAllList,
     * insertAll and upsert.
     */
    private final EntityInsertionAdapter<Module22> insertReplaceAdapter;

    /**
     * Insert whose conflict clause aborts; only insert uses it, so a conflict surfaces as an
     * exception instead of overwriting data.
     */
    private final EntityInsertionAdapter<Module22> insertAbortAdapter;

    /**
     * Delete that matches rows on moduleDataID alone; the object's other fields are never
     * consulted.
     */
    private final EntityDeletionOrUpdateAdapter<Module22> deleteAdapter;

    public ModuleDataDao22_Impl(RoomDatabase database) {
        this.__db = database;
        this.insertReplaceAdapter = new EntityInsertionAdapter<Module22>(database) {
            @Override
            public String createQuery() {
                // Placeholders 1 to 5 follow this column list, and bind below must use the same
                // order, or values land in the wrong columns.
                return "INSERT OR REPLACE INTO `Module22` (`moduleDataID`,`orgId`,`moduleID`,`moduleName`,`response`) VALUES (?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, Module22 value) {
                // bindLong takes a long, so each numeric getter result is widened before binding.
                stmt.bindLong(1, value.getModuleDataID());
                stmt.bindLong(2, value.getOrgId());
                stmt.bindLong(3, value.getModuleID());
                // A null string has to go through bindNull, because bindString rejects null; the
                // column then holds SQL NULL.
                if ( value.getModuleName() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4,  value.getModuleName());
                }
                if ( value.getResponse() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5,  value.getResponse());
                }
            }
        };
        this.insertAbortAdapter = new EntityInsertionAdapter<Module22>(database) {
            @Override
            public String createQuery() {
                // Under ABORT, a uniqueness conflict fails the statement and throws, leaving the
                // existing row untouched.
                return "INSERT OR ABORT INTO `Module22` (`moduleDataID`,`orgId`,`moduleID`,`moduleName`,`response`) VALUES (?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, Module22 value) {
                // Binds exactly as the replacing adapter does, so both insert paths store the same
                // column values.
                stmt.bindLong(1, value.getModuleDataID());
                stmt.bindLong(2, value.getOrgId());
                stmt.bindLong(3, value.getModuleID());
                if ( value.getModuleName() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4,  value.getModuleName());
                }
                if ( value.getResponse() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5,  value.getResponse());
                }
            }
        };
        this.deleteAdapter = new EntityDeletionOrUpdateAdapter<Module22>(database) {
            @Override
            public String createQuery() {
                // Only the id is bound, so deleting an object removes whichever row has that
                // moduleDataID, whatever its other columns hold.
                return "DELETE FROM `Module22` WHERE `moduleDataID` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, Module22 value) {
                stmt.bindLong(1, value.getModuleDataID());
            }
        };
    }

    @Override
    public Long[] insertAllList(List<? extends Module22> obj) {
        // Throws if the calling thread is inside a coroutine transaction, since this method
        // blocks.
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // Yields one boxed row id per element, in the list's order; an empty list yields an
            // empty array.
            java.lang.Long[] _result = insertReplaceAdapter.insertAndReturnIdsArrayBox(obj);
            // Only this call makes endTransaction commit; if any insert throws, it is skipped and
            // every row of the batch is rolled back together.
            __db.setTransactionSuccessful();
            return _result;
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public Long[] insertAll(Module22... obj) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // Same replacing batch as insertAllList but over the varargs array; insertAll(a, b)
            // returns a two-element array of their row ids.
            java.lang.Long[] _result = insertReplaceAdapter.insertAndReturnIdsArrayBox(obj);
            __db.setTransactionSuccessful();
            return _result;
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public long insert(Module22 obj) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // On conflict this throws, so success is never marked, the finally block rolls back,
            // and the caller gets the exception instead of an id.
            long _result = insertAbortAdapter.insertAndReturnId(obj);
            __db.setTransactionSuccessful();
            return _result;
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public Object upsert(final Module22 obj, Continuation<? super Long> $completion) {
        // The true argument makes CoroutinesRoom run the callable in a transaction while the
        // caller suspends; the returned Object is the id or the coroutine suspension marker.
        return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
            @Override
            public Long call() throws Exception {
                __db.beginTransaction();
                try {
                    // This is the replacing insert: on conflict SQLite deletes the old row and
                    // writes a new one rather than updating it in place.
                    long _result = insertReplaceAdapter.insertAndReturnId(obj);
                    __db.setTransactionSuccessful();
                    return _result;
                } finally {
                    __db.endTransaction();
                }
            }
        }, $completion);
    }

    @Override
    public void delete(Module22 obj) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // The count of deleted rows from handle is dropped; an object with no matching row
            // deletes nothing and raises no error.
            deleteAdapter.handle(obj);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public List<BaseModule> getModuleData(SupportSQLiteQuery query) {
        // Unlike the other readers, this one maps rows inside a transaction that is committed only
        // after the loop finishes.
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            Cursor _cursor = DBUtil.query(__db, query, false, null);
            try {
                // Each name is resolved once per query; a column the query did not select gives
                // -1, handled field by field below.
                final int _cursorIndexOfModuleDataID = CursorUtil.getColumnIndex(_cursor, "moduleDataID");
                final int _cursorIndexOfOrgId = CursorUtil.getColumnIndex(_cursor, "orgId");
                final int _cursorIndexOfModuleID = CursorUtil.getColumnIndex(_cursor, "moduleID");
                final int _cursorIndexOfModuleName = CursorUtil.getColumnIndex(_cursor, "moduleName");
                final int _cursorIndexOfResponse = CursorUtil.getColumnIndex(_cursor, "response");
                // The list is sized from getCount; no rows gives an empty list, never null.
                final List<BaseModule> _result = new ArrayList<BaseModule>(_cursor.getCount());
                while (_cursor.moveToNext()) {
                    final BaseModule _item;
                    final int _tmpModuleDataID;
                    // A missing int column becomes 0 and a missing text column null; selecting
                    // only moduleDataID 7 and moduleName "A" yields BaseModule(7, 0, 0, "A",
                    // null).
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
                // Reached only after every row maps without error; an exception mid-loop leaves
                // the transaction unmarked.
                __db.setTransactionSuccessful();
                return _result;
            } finally {
                // The cursor closes before the outer finally ends the transaction.
                _cursor.close();
            }
        } finally {
            __db.endTransaction();
        }
    }

    /**
     * Reads without a transaction, filling viewTypeName, moduleDataID and rowid by name; an
     * unselected column becomes null or 0.
     */
    @Override
    protected List<CrossRef> crossRef(SupportSQLiteQuery query) {
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, query, false, null);
        try {
            final int _cursorIndexOfViewTypeName = CursorUtil.getColumnIndex(_cursor, "viewTypeName");
            final int _cursorIndexOfModuleDataID = CursorUtil.getColumnIndex(_cursor, "moduleDataID");
            // SQLite leaves rowid out of SELECT *, so the query must name it explicitly or every
            // item gets 0.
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
     * Maps every row into a fresh Module22; any filtering comes from the supplied query alone.
     */
    @Override
    protected List<Module22> doFindAllValid(SupportSQLiteQuery query) {
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, query, false, null);
        try {
            final List<Module22> _result = new ArrayList<Module22>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final Module22 _item;
                _item = __entityCursorConverter_comCyvalixMobileCyvalixCoreDbModelModelSetsModule22(_cursor);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
        }
    }

    /**
     * Maps only the first row, so the query's ordering decides which row counts; extra rows are
     * ignored and an empty result returns null.
     */
    @Override
    protected Module22 doFindTop(SupportSQLiteQuery query) {
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, query, false, null);
        try {
            final Module22 _result;
            if(_cursor.moveToFirst()) {
                _result = __entityCursorConverter_comCyvalixMobileCyvalixCoreDbModelModelSetsModule22(_cursor);
            } else {
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
        }
    }

    /**
     * Same first-row logic as doFindTop: null when the query returns nothing, later rows ignored.
     */
    @Override
    protected Module22 doFind(SupportSQLiteQuery query) {
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, query, false, null);
        try {
            final Module22 _result;
            if(_cursor.moveToFirst()) {
                _result = __entityCursorConverter_comCyvalixMobileCyvalixCoreDbModelModelSetsModule22(_cursor);
            } else {
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
        }
    }

    /**
     * The supplied query runs as a read; the result is the integer in column 0 of its first row,
     * or 0 when no row comes back, so a single-row result of 5 gives 5.
     */
    @Override
    protected int doDeleteAll(SupportSQLiteQuery query) {
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, query, false, null);
        try {
            final int _result;
            if(_cursor.moveToFirst()) {
                // Reads by position, so the wanted value must be the query's first column.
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
     * Builds one Module22 from the cursor's current row through the no-arg constructor and
     * setters, without moving the cursor. A column absent from the result leaves that field at
     * whatever the constructor set, whereas getModuleData writes 0 or null.
     */
    private Module22 __entityCursorConverter_comCyvalixMobileCyvalixCoreDbModelModelSetsModule22(
            Cursor cursor) {
        // Indices are looked up again on every call, so each row of doFindAllValid repeats these
        // five lookups; -1 means the column was not selected.
        final int _cursorIndexOfModuleDataID = cursor.getColumnIndex("moduleDataID");
        final int _cursorIndexOfOrgId = cursor.getColumnIndex("orgId");
        final int _cursorIndexOfModuleID = cursor.getColumnIndex("moduleID");
        final int _cursorIndexOfModuleName = cursor.getColumnIndex("moduleName");
        final int _cursorIndexOfResponse = cursor.getColumnIndex("response");
        final Module22 _entity = new Module22();
        if (_cursorIndexOfModuleDataID != -1) {
            final int _tmpModuleDataID;
            _tmpModuleDataID = cursor.getInt(_cursorIndexOfModuleDataID);
            _entity.setModuleDataID(_tmpModuleDataID);
        }
        if (_cursorIndexOfOrgId != -1) {
            final int _tmpOrgId;
            _tmpOrgId = cursor.getInt(_cursorIndexOfOrgId);
            _entity.setOrgId(_tmpOrgId);
        }
        if (_cursorIndexOfModuleID != -1) {
            final int _tmpModuleID;
            _tmpModuleID = cursor.getInt(_cursorIndexOfModuleID);
            _entity.setModuleID(_tmpModuleID);
        }
        if (_cursorIndexOfModuleName != -1) {
            final String _tmpModuleName;
            _tmpModuleName = cursor.getString(_cursorIndexOfModuleName);
            _entity.setModuleName(_tmpModuleName);
        }
        if (_cursorIndexOfResponse != -1) {
            final String _tmpResponse;
            _tmpResponse = cursor.getString(_cursorIndexOfResponse);
            _entity.setResponse(_tmpResponse);
        }
        return _entity;
    }
}
