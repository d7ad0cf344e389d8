/*
 * Stores and reads Module9 rows. Three prepared-statement adapters insert or delete rows, and each
 * query method runs a SupportSQLiteQuery passed in by the caller and maps the cursor into
 * BaseModule, CrossRef or Module9 objects. Every blocking method first checks that it is not
 * inside a suspending transaction. The writes and getModuleData wrap their work in a database
 * transaction that commits only when setTransactionSuccessful is reached, so an exception rolls it
 * back. The readers rely on the caller's SQL naming its result columns as this class expects; a
 * column the query leaves out is read as 0 or null instead of failing.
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
import com.cyvalix.mobile.cyvalixCore.db.model.modelSets.Module9;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.coroutines.Continuation;

public final class ModuleDataDao9_Impl extends ModuleDataDao9 {
    /**
     * Shared database handle: every adapter is built on it, and every method opens its
     * transactions and cursors through it.
     */
    private final RoomDatabase __db;

    /**
     * Replace-on-conflict insert, used by insertAllList, insertAll and upsert. A row that clashes
     * on a unique key is removed and the new values are written, so these calls overwrite instead
     * of failing.
     */
    private final EntityInsertionAdapter<Module9> __insertionAdapterOfModule9;

    /**
     * Abort-on-conflict insert, used only by insert. A clashing row makes the statement throw and
     * leaves the existing row untouched.
     */
    private final EntityInsertionAdapter<Module9> __insertionAdapterOfModule9_1;

    /**
     * Matches rows by moduleDataID alone, so the other fields of the object passed to delete play
     * no part in which row is removed.
     */
    private final EntityDeletionOrUpdateAdapter<Module9> __deletionAdapterOfModule9;

    public ModuleDataDao9_Impl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfModule9 = new EntityInsertionAdapter<Module9>(__db) {
            @Override
            public String createQuery() {
                return "INSERT OR REPLACE INTO `Module9` (`moduleDataID`,`orgId`,`moduleID`,`moduleName`,`response`) VALUES (?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, Module9 value) {
                // Placeholders are 1-based and follow the column list of the SQL above; the three
                // int fields are bound as longs.
                stmt.bindLong(1, value.getModuleDataID());
                stmt.bindLong(2, value.getOrgId());
                stmt.bindLong(3, value.getModuleID());
                // A null string needs bindNull, so each of the two text columns is checked
                // separately.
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
        this.__insertionAdapterOfModule9_1 = new EntityInsertionAdapter<Module9>(__db) {
            @Override
            public String createQuery() {
                return "INSERT OR ABORT INTO `Module9` (`moduleDataID`,`orgId`,`moduleID`,`moduleName`,`response`) VALUES (?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, Module9 value) {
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
        this.__deletionAdapterOfModule9 = new EntityDeletionOrUpdateAdapter<Module9>(__db) {
            @Override
            public String createQuery() {
                return "DELETE FROM `Module9` WHERE `moduleDataID` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, Module9 value) {
                stmt.bindLong(1, value.getModuleDataID());
            }
        };
    }

    @Override
    public Long[] insertAllList(final List<? extends Module9> records) {
        // Room rejects this blocking call when it is made inside a suspending transaction.
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // Returns one boxed row id per record, in input order. An empty list gives an empty
            // array and writes nothing.
            Long[] _result = __insertionAdapterOfModule9.insertAndReturnIdsArrayBox(records);
            // Only reaching this line marks the batch for commit. If any record fails,
            // endTransaction in the finally block rolls back the earlier inserts of the same batch
            // as well.
            __db.setTransactionSuccessful();
            return _result;
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public Long[] insertAll(final Module9... records) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            Long[] _result = __insertionAdapterOfModule9.insertAndReturnIdsArrayBox(records);
            __db.setTransactionSuccessful();
            return _result;
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public long insert(final Module9 record) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // With the abort strategy a duplicate key throws here, so setTransactionSuccessful is
            // skipped and nothing is committed.
            long _result = __insertionAdapterOfModule9_1.insertAndReturnId(record);
            __db.setTransactionSuccessful();
            return _result;
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public Object upsert(final Module9 obj, Continuation<? super Long> $completion) {
        // The true flag makes Room run the callable inside its transaction context. The method
        // returns either the row id or the coroutine suspension marker, as a Kotlin suspend
        // function does.
        return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
            @Override
            public Long call() throws Exception {
                __db.beginTransaction();
                try {
                    // Uses the replace adapter, so an existing row with the same key is
                    // overwritten and the new row id is returned.
                    long _result = __insertionAdapterOfModule9.insertAndReturnId(obj);
                    __db.setTransactionSuccessful();
                    return _result;
                } finally {
                    __db.endTransaction();
                }
            }
        }, $completion);
    }

    @Override
    public void delete(final Module9 o) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // handle returns the number of deleted rows, but that count is dropped here; deleting
            // a row that does not exist raises no error.
            __deletionAdapterOfModule9.handle(o);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public List<BaseModule> getModuleData(SupportSQLiteQuery query) {
        __db.assertNotSuspendingTransaction();
        // Unlike the other readers, this one reads inside a transaction, so the whole walk over
        // the cursor sees one consistent state.
        __db.beginTransaction();
        try {
            // The false argument means the cursor is not copied into memory; it is walked only
            // once.
            final Cursor _cursor = DBUtil.query(__db, query, false, null);
            try {
                final int _cursorIndexOfModuleDataID = CursorUtil.getColumnIndex(_cursor, "moduleDataID");
                final int _cursorIndexOfOrgId = CursorUtil.getColumnIndex(_cursor, "orgId");
                final int _cursorIndexOfModuleID = CursorUtil.getColumnIndex(_cursor, "moduleID");
                final int _cursorIndexOfModuleName = CursorUtil.getColumnIndex(_cursor, "moduleName");
                final int _cursorIndexOfResponse = CursorUtil.getColumnIndex(_cursor, "response");
                // getCount sizes the list up front, and each row becomes one BaseModule.
                final List<BaseModule> _result = new ArrayList<BaseModule>(_cursor.getCount());
                while(_cursor.moveToNext()) {
                    final BaseModule _item;
                    final int _tmpModuleDataID;
                    // An index of -1 means the query did not return this column; int fields then
                    // fall back to 0 and string fields to null. For example, a SELECT of only
                    // moduleDataID and response gives items with orgId 0, moduleID 0 and
                    // moduleName null.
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
                    // BaseModule is built through its five-argument constructor, with the columns
                    // in the same order as the Module9 insert.
                    _item = new BaseModule(_tmpModuleDataID,_tmpOrgId,_tmpModuleID,_tmpModuleName,_tmpResponse);
                    _result.add(_item);
                }
                // The read is marked successful only after the full list is built. The inner
                // finally closes the cursor before the outer finally ends the transaction.
                __db.setTransactionSuccessful();
                return _result;
            } finally {
                _cursor.close();
            }
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    protected List<CrossRef> crossRef(SupportSQLiteQuery query) {
        __db.assertNotSuspendingTransaction();
        // Runs without a transaction. The query must return viewTypeName, moduleDataID and rowid
        // for a CrossRef to be filled; any missing column becomes null or 0.
        final Cursor _cursor = DBUtil.query(__db, query, false, null);
        try {
            final int _cursorIndexOfViewTypeName = CursorUtil.getColumnIndex(_cursor, "viewTypeName");
            final int _cursorIndexOfModuleDataID = CursorUtil.getColumnIndex(_cursor, "moduleDataID");
            // rowid must be selected by name in the query, because SQLite leaves it out of SELECT
            // *.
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
                final int rowId;
                if (_cursorIndexOfRowid == -1) {
                    rowId = 0;
                } else {
                    rowId = _cursor.getInt(_cursorIndexOfRowid);
                }
                _item = new CrossRef(_tmpViewTypeName,_tmpModuleDataID,rowId);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
        }
    }

    @Override
    protected List<Module9> doFindAllValid(SupportSQLiteQuery query) {
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, query, false, null);
        try {
            // Each row goes through entityFromCursor, which looks up the column indexes again for
            // every row.
            final List<Module9> _result = new ArrayList<Module9>(_cursor.getCount());
            while(_cursor.moveToNext()) {
                final Module9 _item = entityFromCursor(_cursor);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
        }
    }

    @Override
    protected Module9 doFindTop(SupportSQLiteQuery query) {
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, query, false, null);
        try {
            final Module9 _result;
            // Only the first row is mapped; later rows are ignored, and an empty result gives
            // null.
            if(_cursor.moveToFirst()) {
                _result = entityFromCursor(_cursor);
            } else {
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
        }
    }

    @Override
    protected Module9 doFind(SupportSQLiteQuery query) {
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, query, false, null);
        try {
            final Module9 _result;
            // Same first-row-or-null mapping as doFindTop; which row comes first depends only on
            // the caller's query.
            if(_cursor.moveToFirst()) {
                _result = entityFromCursor(_cursor);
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
            // The result is the integer in the first column of the first row, or 0 when the query
            // returns no rows.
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
     * Maps the current cursor row to a Module9 through its setters. A column missing from the
     * result is skipped, so that field keeps whatever the no-argument constructor gave it. The
     * cursor must already be positioned on a row.
     */
    private Module9 entityFromCursor(Cursor cursor) {
        int moduleDataIDIndex = cursor.getColumnIndex("moduleDataID");
        int orgIdIndex = cursor.getColumnIndex("orgId");
        int moduleIDIndex = cursor.getColumnIndex("moduleID");
        int moduleNameIndex = cursor.getColumnIndex("moduleName");
        int responseIndex = cursor.getColumnIndex("response");
        Module9 module = new Module9();
        if(moduleDataIDIndex != -1) {
            int moduleDataID = cursor.getInt(moduleDataIDIndex);
            module.setModuleDataID(moduleDataID);
        }
        if(orgIdIndex != -1) {
            int orgId = cursor.getInt(orgIdIndex);
            module.setOrgId(orgId);
        }
        if(moduleIDIndex != -1) {
            int moduleID = cursor.getInt(moduleIDIndex);
            module.setModuleID(moduleID);
        }
        if(moduleNameIndex != -1) {
            String moduleName = cursor.getString(moduleNameIndex);
            module.setModuleName(moduleName);
        }
        if(responseIndex != -1) {
            String response = cursor.getString(responseIndex);
            module.setResponse(response);
        }
        return module;
    }
}
