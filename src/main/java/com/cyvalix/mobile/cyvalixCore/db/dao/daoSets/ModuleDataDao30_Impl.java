/*
 * Reads and writes Module30 rows in a Room database. One set of adapters, built in the
 * constructor, serves the write methods: insert-or-replace for the bulk inserts and upsert,
 * insert-or-abort for the single insert, and a delete that matches moduleDataID only. Each read
 * runs a caller-supplied SupportSQLiteQuery and maps the rows. getModuleData yields BaseModule,
 * crossRef yields CrossRef, and doFindAllValid, doFindTop and doFind yield Module30 via
 * convertCursorToModule30. Only upsert suspends; every other method blocks its thread and refuses
 * to run while a suspending transaction is active.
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
import com.cyvalix.mobile.cyvalixCore.db.model.modelSets.Module30;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.coroutines.Continuation;

public final class ModuleDataDao30_Impl extends ModuleDataDao30 {

    /**
     * All adapters are bound to this database, and every transaction in this class is opened and
     * closed on it.
     */
    private final RoomDatabase db;
    /**
     * REPLACE adapter shared by insertAllList, insertAll and upsert. A row that conflicts on a
     * unique key is deleted and written again instead of raising an error.
     */
    private final EntityInsertionAdapter<Module30> insertionAdapterOfModule30;
    /**
     * ABORT adapter used by insert alone. A unique-key conflict raises an exception, and the
     * enclosing transaction is not committed.
     */
    private final EntityInsertionAdapter<Module30> insertionAdapterOfModule30_1;
    /**
     * The row to delete is chosen only by moduleDataID.
     */
    private final EntityDeletionOrUpdateAdapter<Module30> deletionAdapterOfModule30;

    public ModuleDataDao30_Impl(RoomDatabase __db) {
        this.db = __db;
        this.insertionAdapterOfModule30 = new EntityInsertionAdapter<Module30>(__db) {
            @Override
            public String createQuery() {
                // Placeholders 1 to 5 follow this column list, so bind has to use the same order.
                return "INSERT OR REPLACE INTO `Module30` (`moduleDataID`,`orgId`,`moduleID`,`moduleName`,`response`) VALUES (?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, Module30 value) {
                stmt.bindLong(1, value.getModuleDataID());
                stmt.bindLong(2, value.getOrgId());
                stmt.bindLong(3, value.getModuleID());
                // bindString does not accept null, so a missing name is bound as SQL NULL instead.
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
        this.insertionAdapterOfModule30_1 = new EntityInsertionAdapter<Module30>(__db) {
            @Override
            public String createQuery() {
                // This matches the REPLACE statement except for its conflict clause. An existing
                // key makes this insert fail rather than overwrite.
                return "INSERT OR ABORT INTO `Module30` (`moduleDataID`,`orgId`,`moduleID`,`moduleName`,`response`) VALUES (?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, Module30 value) {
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
        this.deletionAdapterOfModule30 = new EntityDeletionOrUpdateAdapter<Module30>(__db) {
            @Override
            public String createQuery() {
                return "DELETE FROM `Module30` WHERE `moduleDataID` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, Module30 value) {
                stmt.bindLong(1, value.getModuleDataID());
            }
        };
    }

    @Override
    public Long[] insertAllList(List<? extends Module30> moduleData) {
        // Guards against running this blocking call while a suspending transaction is active.
        db.assertNotSuspendingTransaction();
        // One transaction covers the whole list. An exception from any row skips
        // setTransactionSuccessful, and endTransaction then undoes the rows already inserted.
        db.beginTransaction();
        try {
            // The row IDs come back in the same order as the input. An empty list gives an empty
            // array.
            Long[] _result = insertionAdapterOfModule30.insertAndReturnIdsArrayBox(moduleData);
            db.setTransactionSuccessful();
            return _result;
        } finally {
            db.endTransaction();
        }
    }

    @Override
    public Long[] insertAll(Module30... moduleData) {
        db.assertNotSuspendingTransaction();
        db.beginTransaction();
        try {
            // Same REPLACE policy and single transaction as insertAllList. Calling it with no
            // arguments inserts nothing.
            Long[] _result = insertionAdapterOfModule30.insertAndReturnIdsArrayBox(moduleData);
            db.setTransactionSuccessful();
            return _result;
        } finally {
            db.endTransaction();
        }
    }

    @Override
    public long insert(Module30 moduleData) {
        db.assertNotSuspendingTransaction();
        db.beginTransaction();
        try {
            // The new row ID is returned. A duplicate key makes the ABORT statement throw first,
            // so the transaction ends uncommitted.
            long _result = insertionAdapterOfModule30_1.insertAndReturnId(moduleData);
            db.setTransactionSuccessful();
            return _result;
        } finally {
            db.endTransaction();
        }
    }

    @Override
    public Object upsert(final Module30 moduleData, Continuation<? super Long> continuation) {
        // The true flag tells Room to wrap the callable in a transaction on its own executor while
        // the caller suspends. The returned Object is either the Long row ID or the coroutine
        // suspension marker.
        return CoroutinesRoom.execute(db, true, new Callable<Long>() {
            @Override
            public Long call() throws Exception {
                db.beginTransaction();
                try {
                    // The REPLACE adapter makes this a true upsert: a clashing row is overwritten,
                    // and the written row's ID is returned.
                    long _result = insertionAdapterOfModule30.insertAndReturnId(moduleData);
                    db.setTransactionSuccessful();
                    return _result;
                } finally {
                    db.endTransaction();
                }
            }
        }, continuation);
    }

    @Override
    public void delete(Module30 moduleData) {
        db.assertNotSuspendingTransaction();
        db.beginTransaction();
        try {
            // The number of deleted rows is not returned. A moduleDataID with no matching row is
            // simply a no-op.
            deletionAdapterOfModule30.handle(moduleData);
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    @Override
    public List<BaseModule> getModuleData(SupportSQLiteQuery query) {
        db.assertNotSuspendingTransaction();
        // This is the only read here wrapped in a transaction, and it commits only after all rows
        // are mapped.
        db.beginTransaction();
        try {
            Cursor _cursor = DBUtil.query(db, query, false, null);
            try {
                // When a column is absent, its index is -1, and the loop substitutes 0 for ints or
                // null for strings. For example, a result with only moduleDataID and response
                // gives BaseModule(id, 0, 0, null, response).
                int _cursorIndexOfModuleDataID = CursorUtil.getColumnIndex(_cursor, "moduleDataID");
                int _cursorIndexOfOrgId = CursorUtil.getColumnIndex(_cursor, "orgId");
                int _cursorIndexOfModuleID = CursorUtil.getColumnIndex(_cursor, "moduleID");
                int _cursorIndexOfModuleName = CursorUtil.getColumnIndex(_cursor, "moduleName");
                int _cursorIndexOfResponse = CursorUtil.getColumnIndex(_cursor, "response");
                final List<BaseModule> _result = new ArrayList<BaseModule>(_cursor.getCount());
                while (_cursor.moveToNext()) {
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
                    // Each row is built as a BaseModule, not as a Module30.
                    _item = new BaseModule(_tmpModuleDataID, _tmpOrgId, _tmpModuleID, _tmpModuleName, _tmpResponse);
                    _result.add(_item);
                }
                db.setTransactionSuccessful();
                return _result;
            } finally {
                // Closing the cursor happens before endTransaction, even when reading a row fails.
                _cursor.close();
            }
        } finally {
            db.endTransaction();
        }
    }

    @Override
    protected List<CrossRef> crossRef(SupportSQLiteQuery query) {
        db.assertNotSuspendingTransaction();
        // This read has no transaction. It expects viewTypeName, moduleDataID and rowid columns
        // and falls back to null or 0 for any that are absent.
        final Cursor _cursor = DBUtil.query(db, query, false, null);
        try {
            int _cursorIndexOfViewTypeName = CursorUtil.getColumnIndex(_cursor, "viewTypeName");
            int _cursorIndexOfModuleDataID = CursorUtil.getColumnIndex(_cursor, "moduleDataID");
            int _cursorIndexOfRowid = CursorUtil.getColumnIndex(_cursor, "rowid");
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
                _item = new CrossRef(_tmpViewTypeName, _tmpModuleDataID, _tmpRowid);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
        }
    }

    @Override
    protected List<Module30> doFindAllValid(SupportSQLiteQuery query) {
        db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(db, query, false, null);
        try {
            final List<Module30> _result = new ArrayList<Module30>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                // Each row the query returns is converted, with no filtering of its own; the
                // caller's query decides which rows count as valid.
                final Module30 obj = convertCursorToModule30(_cursor);
                _result.add(obj);
            }
            return _result;
        } finally {
            _cursor.close();
        }
    }

    @Override
    protected Module30 doFindTop(SupportSQLiteQuery query) {
        db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(db, query, false, null);
        try {
            final Module30 _result;
            // Only the first row matters, and null comes back when there are no rows.
            if (_cursor.moveToFirst()) {
                _result = convertCursorToModule30(_cursor);
            } else {
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
        }
    }

    @Override
    protected Module30 doFind(SupportSQLiteQuery query) {
        db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(db, query, false, null);
        try {
            final Module30 _result;
            // Behaves like doFindTop: the first row or null, with any further rows ignored.
            if (_cursor.moveToFirst()) {
                _result = convertCursorToModule30(_cursor);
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
        db.assertNotSuspendingTransaction();
        // The query is run as a read, and the method returns the integer in column 0 of its first
        // row. With no rows, the result is 0.
        final Cursor _cursor = DBUtil.query(db, query, false, null);
        try {
            final int _result;
            if (_cursor.moveToFirst()) {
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
     * A column missing from the cursor leaves that field at whatever the no-argument Module30
     * constructor gave it, unlike the 0 or null defaults in getModuleData. Only the current row is
     * read, and the cursor position is not changed.
     */
    private Module30 convertCursorToModule30(Cursor cursor) {
        final Module30 result = new Module30();

        // Get the column indices for each field
        int moduleDataIDIndex = cursor.getColumnIndex("moduleDataID");
        int orgIdIndex = cursor.getColumnIndex("orgId");
        int moduleIDIndex = cursor.getColumnIndex("moduleID");
        int moduleNameIndex = cursor.getColumnIndex("moduleName");
        int responseIndex = cursor.getColumnIndex("response");

        // Populate the Module30 object with data from the cursor
        if (moduleDataIDIndex != -1) {
            result.setModuleDataID(cursor.getInt(moduleDataIDIndex));
        }
        if (orgIdIndex != -1) {
            result.setOrgId(cursor.getInt(orgIdIndex));
        }
        if (moduleIDIndex != -1) {
            result.setModuleID(cursor.getInt(moduleIDIndex));
        }
        if (moduleNameIndex != -1) {
            result.setModuleName(cursor.getString(moduleNameIndex));
        }
        if (responseIndex != -1) {
            result.setResponse(cursor.getString(responseIndex));
        }

        return result;
    }
}
