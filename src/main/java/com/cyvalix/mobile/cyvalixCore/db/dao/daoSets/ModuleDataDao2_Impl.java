/*
 * Stores and reads Module2 rows through a Room database. The constructor builds three statement
 * adapters that every write then shares: an insert-or-replace adapter behind insertAllList,
 * insertAll and upsert, an insert-or-abort adapter behind insert, and a delete adapter keyed on
 * moduleDataID. Reads take a SupportSQLiteQuery built by the caller. getModuleData maps rows to
 * BaseModule, crossRef maps them to CrossRef, and the doFind methods map them to Module2 through
 * convertCursorToModule2. upsert is the only suspending entry point; every other method blocks the
 * calling thread.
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
import com.cyvalix.mobile.cyvalixCore.db.model.modelSets.Module2;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.coroutines.Continuation;

public final class ModuleDataDao2_Impl extends ModuleDataDao2 {

    /**
     * Every adapter compiles its statement against this database, and every transaction here
     * begins and ends on it.
     */
    private final RoomDatabase db;

    /**
     * Uses the REPLACE conflict policy and serves insertAllList, insertAll and upsert. A row that
     * clashes on a unique key is replaced instead of failing the call.
     */
    private final EntityInsertionAdapter<Module2> insertionAdapterOfModule2;

    /**
     * Uses the ABORT conflict policy and serves only insert. A clash on a unique key throws, and
     * the surrounding transaction then rolls back.
     */
    private final EntityInsertionAdapter<Module2> insertionAdapterOfModule2_1;

    /**
     * Matches on moduleDataID alone, so the other fields of the passed object have no effect on
     * which row is removed.
     */
    private final EntityDeletionOrUpdateAdapter<Module2> deletionAdapterOfModule2;

    public ModuleDataDao2_Impl(RoomDatabase __db) {
        this.db = __db;
        this.insertionAdapterOfModule2 = new EntityInsertionAdapter<Module2>(__db) {
            @Override
            public String createQuery() {
                // The column order here fixes the placeholder positions, and bind must fill
                // positions 1 to 5 in exactly this order.
                return "INSERT OR REPLACE INTO `Module2` (`moduleDataID`,`orgId`,`moduleID`,`moduleName`,`response`) VALUES (?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, Module2 value) {
                stmt.bindLong(1, value.getModuleDataID());
                stmt.bindLong(2, value.getOrgId());
                stmt.bindLong(3, value.getModuleID());
                // A null string is bound as SQL NULL because bindString rejects null.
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
        this.insertionAdapterOfModule2_1 = new EntityInsertionAdapter<Module2>(__db) {
            @Override
            public String createQuery() {
                // The columns match the REPLACE statement and only the conflict clause differs. A
                // duplicate key therefore makes the insert fail instead of overwriting the
                // existing row.
                return "INSERT OR ABORT INTO `Module2` (`moduleDataID`,`orgId`,`moduleID`,`moduleName`,`response`) VALUES (?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, Module2 value) {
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
        this.deletionAdapterOfModule2 = new EntityDeletionOrUpdateAdapter<Module2>(__db) {
            @Override
            public String createQuery() {
                return "DELETE FROM `Module2` WHERE `moduleDataID` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, Module2 value) {
                stmt.bindLong(1, value.getModuleDataID());
            }
        };
    }

    @Override
    public Long[] insertAllList(List<? extends Module2> moduleData) {
        // Throws if a suspending transaction is active, because this method blocks the calling
        // thread.
        db.assertNotSuspendingTransaction();
        // The whole batch runs in one transaction. If any row throws, setTransactionSuccessful is
        // skipped and endTransaction rolls back every row already written.
        db.beginTransaction();
        try {
            // Returns one row ID per element, in list order. An empty list inserts nothing and
            // yields an empty array.
            Long[] _result = insertionAdapterOfModule2.insertAndReturnIdsArrayBox(moduleData);
            db.setTransactionSuccessful();
            return _result;
        } finally {
            db.endTransaction();
        }
    }

    @Override
    public Long[] insertAll(Module2... moduleData) {
        db.assertNotSuspendingTransaction();
        db.beginTransaction();
        try {
            // Varargs counterpart of insertAllList with the same REPLACE policy and all-or-nothing
            // transaction.
            Long[] _result = insertionAdapterOfModule2.insertAndReturnIdsArrayBox(moduleData);
            db.setTransactionSuccessful();
            return _result;
        } finally {
            db.endTransaction();
        }
    }

    @Override
    public long insert(final Module2 moduleData) {
        db.assertNotSuspendingTransaction();
        db.beginTransaction();
        try {
            // Returns the new row ID. On a key conflict the ABORT statement throws before
            // setTransactionSuccessful, so nothing is committed.
            long _result = insertionAdapterOfModule2_1.insertAndReturnId(moduleData);
            db.setTransactionSuccessful();
            return _result;
        } finally {
            db.endTransaction();
        }
    }

    @Override
    public Object upsert(final Module2 moduleData, Continuation<? super Long> continuation) {
        // With the true flag, Room runs the callable in a transaction on its own executor and
        // suspends the caller until it finishes. The Object return carries either the Long result
        // or the coroutine suspension marker.
        return CoroutinesRoom.execute(db, true, new Callable<Long>() {
            @Override
            public Long call() throws Exception {
                db.beginTransaction();
                try {
                    // Because this uses the REPLACE adapter, a row with the same key is
                    // overwritten, and the ID of the written row becomes the result.
                    long _result = insertionAdapterOfModule2.insertAndReturnId(moduleData);
                    db.setTransactionSuccessful();
                    return _result;
                } finally {
                    db.endTransaction();
                }
            }
        }, continuation);
    }

    @Override
    public void delete(Module2 moduleData) {
        db.assertNotSuspendingTransaction();
        db.beginTransaction();
        try {
            // The count of deleted rows is discarded. An object whose moduleDataID matches no row
            // deletes nothing and raises no error.
            deletionAdapterOfModule2.handle(moduleData);
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    @Override
    public List<BaseModule> getModuleData(SupportSQLiteQuery query) {
        db.assertNotSuspendingTransaction();
        // Unlike the other reads, this one runs its query inside a transaction, which is committed
        // only after every row has been mapped.
        db.beginTransaction();
        try {
            Cursor _cursor = DBUtil.query(db, query, false, null);
            try {
                // A column missing from the result gives index -1, which the loop turns into 0 for
                // ints and null for strings. For example, a query selecting only moduleName yields
                // BaseModule(0, 0, 0, name, null) for each row.
                int _cursorIndexOfModuleDataID = CursorUtil.getColumnIndex(_cursor, "moduleDataID");
                int _cursorIndexOfOrgId = CursorUtil.getColumnIndex(_cursor, "orgId");
                int _cursorIndexOfModuleID = CursorUtil.getColumnIndex(_cursor, "moduleID");
                int _cursorIndexOfModuleName = CursorUtil.getColumnIndex(_cursor, "moduleName");
                int _cursorIndexOfResponse = CursorUtil.getColumnIndex(_cursor, "response");
                // Sizing the list to the cursor's row count means adding rows never has to grow
                // it.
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
                    // Rows become BaseModule objects, not Module2 objects, even though the write
                    // methods take Module2.
                    _item = new BaseModule(_tmpModuleDataID,_tmpOrgId,_tmpModuleID,_tmpModuleName,_tmpResponse);
                    _result.add(_item);
                }
                db.setTransactionSuccessful();
                return _result;
            } finally {
                // The cursor is closed before endTransaction runs, even when mapping a row throws.
                _cursor.close();
            }
        } finally {
            db.endTransaction();
        }
    }

    @Override
    protected List<CrossRef> crossRef(SupportSQLiteQuery query) {
        db.assertNotSuspendingTransaction();
        // This read runs without a transaction. The query should supply viewTypeName, moduleDataID
        // and rowid columns; any that are missing default to null or 0.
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
                _item = new CrossRef(_tmpViewTypeName,_tmpModuleDataID,_tmpRowid);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
        }
    }

    @Override
    protected List<Module2> doFindAllValid(SupportSQLiteQuery query) {
        db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(db, query, false, null);
        try {
            final List<Module2> _result = new ArrayList<Module2>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                // Every row of the caller's query is converted. The method itself adds no
                // filtering, so what counts as valid depends entirely on the query.
                final Module2 obj = convertCursorToModule2(_cursor);
                _result.add(obj);
            }
            return _result;
        } finally {
            _cursor.close();
        }
    }

    @Override
    protected Module2 doFindTop(SupportSQLiteQuery query) {
        db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(db, query, false, null);
        try {
            final Module2 _result;
            // Only the first row is read, and an empty result returns null, so callers must handle
            // null.
            if (_cursor.moveToFirst()) {
                _result = convertCursorToModule2(_cursor);
            } else {
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
        }
    }

    @Override
    protected Module2 doFind(SupportSQLiteQuery query) {
        db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(db, query, false, null);
        try {
            final Module2 _result;
            // Like doFindTop, this reads just the first row and returns null when the query
            // matches nothing.
            if (_cursor.moveToFirst()) {
                _result = convertCursorToModule2(_cursor);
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
        // The query runs as a read, and its result is the integer in column 0 of the first row. It
        // falls back to 0 when no rows come back.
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
     * Unlike getModuleData, a missing column leaves that field as the no-argument Module2
     * constructor set it instead of forcing 0 or null. It reads only the cursor's current row and
     * never moves the cursor.
     */
    private Module2 convertCursorToModule2(Cursor cursor) {
        final Module2 result = new Module2();
        // Get the column indices for each field
        int moduleDataIDIndex = cursor.getColumnIndex("moduleDataID");
        int orgIdIndex = cursor.getColumnIndex("orgId");
        int moduleIDIndex = cursor.getColumnIndex("moduleID");
        int moduleNameIndex = cursor.getColumnIndex("moduleName");
        int responseIndex = cursor.getColumnIndex("response");

        // Populate the Module2 object with data from the cursor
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
