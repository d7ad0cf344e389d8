/*
 * Implements the CrossRef13 data-access operations on Room's SQLite database. Writes go through
 * three prepared-statement adapters built once in the constructor. Reads run a caller-supplied
 * SupportSQLiteQuery and map each cursor row into a CrossRef13, CrossRef or BaseModule. Every
 * method uses the single RoomDatabase passed in, and each write is wrapped in beginTransaction,
 * setTransactionSuccessful and endTransaction, so an exception rolls the change back. Every method
 * except upsert first asserts it is not inside a suspending transaction; upsert is the one
 * suspending entry point and hands its work to CoroutinesRoom.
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
import com.cyvalix.mobile.cyvalixCore.db.model.modelSets.CrossRef13;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.coroutines.Continuation;

@SuppressWarnings({"unchecked", "deprecation"})
public final class CrossRefDao13_Impl extends CrossRefDao13 {
    // Single database handle that all three adapters bind against and that every method begins and
    // ends its transactions on.
    private final RoomDatabase __db;

    // Replace-on-conflict insert shared by insertAllList, insertAll and upsert: a row clashing on
    // a unique or primary key is removed and the new one is written in its place.
    private final EntityInsertionAdapter<CrossRef13> __insertionAdapterOfCrossRef13;

    // Abort-on-conflict insert, used only by insert; a clash makes SQLite throw a constraint
    // exception instead of overwriting.
    private final EntityInsertionAdapter<CrossRef13> __insertionAdapterOfCrossRef13Abort;

    // Matches rows on the viewTypeName and moduleDataID pair only; rowid plays no part in choosing
    // what is deleted.
    private final EntityDeletionOrUpdateAdapter<CrossRef13> __deletionAdapterOfCrossRef13;

    // Each adapter pairs its SQL with a bind method whose positions 1 to 3 must follow the column
    // order written in createQuery, or values land in the wrong columns.
    public CrossRefDao13_Impl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfCrossRef13 = new EntityInsertionAdapter<CrossRef13>(__db) {
            @Override
            public String createQuery() {
                return "INSERT OR REPLACE INTO `CrossRef13` (`viewTypeName`,`moduleDataID`,`rowid`) VALUES (?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, CrossRef13 value) {
                // bindString cannot take null, so a missing view type name is bound as SQL NULL
                // instead.
                if (value.getViewTypeName() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getViewTypeName());
                }
                stmt.bindLong(2, value.getModuleDataID());
                stmt.bindLong(3, value.getRowid());
            }
        };
        this.__insertionAdapterOfCrossRef13Abort = new EntityInsertionAdapter<CrossRef13>(__db) {
            @Override
            public String createQuery() {
                return "INSERT OR ABORT INTO `CrossRef13` (`viewTypeName`,`moduleDataID`,`rowid`) VALUES (?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, CrossRef13 value) {
                if (value.getViewTypeName() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getViewTypeName());
                }
                stmt.bindLong(2, value.getModuleDataID());
                stmt.bindLong(3, value.getRowid());
            }
        };
        this.__deletionAdapterOfCrossRef13 = new EntityDeletionOrUpdateAdapter<CrossRef13>(__db) {
            @Override
            public String createQuery() {
                return "DELETE FROM `CrossRef13` WHERE `viewTypeName` = ? AND `moduleDataID` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, CrossRef13 value) {
                // With a null name the WHERE clause compares viewTypeName = NULL, which SQL never
                // treats as true, so such a record matches no row.
                if (value.getViewTypeName() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getViewTypeName());
                }
                stmt.bindLong(2, value.getModuleDataID());
            }
        };
    }

    @Override
    public Long[] insertAllList(List<? extends CrossRef13> record) {
        // Fails fast if called from a thread holding a suspending coroutine transaction, where
        // this blocking call is not allowed.
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // Returns one boxed row id per record, in list order; an empty list writes nothing and
            // gives an empty array.
            Long[] _result = __insertionAdapterOfCrossRef13.insertAndReturnIdsArrayBox(record);
            __db.setTransactionSuccessful();
            return _result;
        } finally {
            // Runs even when an insert throws; because setTransactionSuccessful was not reached,
            // the whole batch rolls back and none of the records stay written.
            __db.endTransaction();
        }
    }

    @Override
    public Long[] insertAll(CrossRef13... record) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // Same replace-and-rollback behaviour as insertAllList, with ids returned in argument
            // order.
            Long[] _result = __insertionAdapterOfCrossRef13.insertAndReturnIdsArrayBox(record);
            __db.setTransactionSuccessful();
            return _result;
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public long insert(final CrossRef13 record) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // Unlike the batch methods, a conflicting record here throws and the transaction rolls
            // back instead of replacing the existing row.
            long _result = __insertionAdapterOfCrossRef13Abort.insertAndReturnId(record);
            __db.setTransactionSuccessful();
            return _result;
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public Object upsert(final CrossRef13 record, Continuation<? super Long> $completion) {
        // Returns Object because this is a Kotlin suspend function seen from Java: the value may
        // be the suspension marker, with the Long delivered later through $completion. The true
        // flag asks CoroutinesRoom to run the callable inside a transaction.
        return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
            @Override
            public Long call() throws Exception {
                // Opens a nested transaction inside the one CoroutinesRoom already holds; the
                // endTransaction below closes only this level.
                __db.beginTransaction();
                try {
                    long _result = __insertionAdapterOfCrossRef13.insertAndReturnId(record);
                    __db.setTransactionSuccessful();
                    return _result;
                } finally {
                    __db.endTransaction();
                }
            }
        }, $completion);
    }

    @Override
    public void delete(CrossRef13 record) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // handle reports how many rows were removed, and this method discards that count, so a
            // record matching nothing is not an error.
            __deletionAdapterOfCrossRef13.handle(record);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public List<BaseModule> getModuleData(SupportSQLiteQuery query) {
        __db.assertNotSuspendingTransaction();
        // The read runs inside a transaction so every row is taken from one database state.
        __db.beginTransaction();
        try {
            Cursor _cursor = DBUtil.query(__db, query, false, null);
            try {
                // An index of -1 means the query did not return that column, and the loop then
                // uses 0 for numbers and null for strings. Example: a result with only
                // moduleDataID 7 and moduleName "A" becomes BaseModule(7, 0, 0, "A", null).
                final int _stmtIndex = CursorUtil.getColumnIndex(_cursor, "moduleDataID");
                final int _stmtIndex0 = CursorUtil.getColumnIndex(_cursor, "orgId");
                final int _stmtIndex1 = CursorUtil.getColumnIndex(_cursor, "moduleID");
                final int _stmtIndex2 = CursorUtil.getColumnIndex(_cursor, "moduleName");
                final int _stmtIndex3 = CursorUtil.getColumnIndex(_cursor, "response");
                final List<BaseModule> _result = new ArrayList<BaseModule>(_cursor.getCount());
                while (_cursor.moveToNext()) {
                    final BaseModule _item;
                    final int _tmpModuleDataID;
                    if (_stmtIndex == -1) {
                        _tmpModuleDataID = 0;
                    } else {
                        _tmpModuleDataID = _cursor.getInt(_stmtIndex);
                    }
                    final int _tmpOrgId;
                    if (_stmtIndex0 == -1) {
                        _tmpOrgId = 0;
                    } else {
                        _tmpOrgId = _cursor.getInt(_stmtIndex0);
                    }
                    final int _tmpModuleID;
                    if (_stmtIndex1 == -1) {
                        _tmpModuleID = 0;
                    } else {
                        _tmpModuleID = _cursor.getInt(_stmtIndex1);
                    }
                    final String _tmpModuleName;
                    if (_stmtIndex2 == -1) {
                        _tmpModuleName = null;
                    } else {
                        _tmpModuleName = _cursor.getString(_stmtIndex2);
                    }
                    final String _tmpResponse;
                    if (_stmtIndex3 == -1) {
                        _tmpResponse = null;
                    } else {
                        _tmpResponse = _cursor.getString(_stmtIndex3);
                    }
                    _item = new BaseModule(_tmpModuleDataID,_tmpOrgId,_tmpModuleID,_tmpModuleName,_tmpResponse);
                    _result.add(_item);
                }
                // Marked successful before the cursor is closed; if mapping throws, endTransaction
                // still runs and the transaction ends unsuccessfully.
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
        // Unlike getModuleData, this read uses no transaction, and rows map to the base CrossRef
        // type with null or 0 for any missing column.
        final Cursor _cursor = DBUtil.query(__db, query, false, null);
        try {
            final int _stmtIndex = CursorUtil.getColumnIndex(_cursor, "viewTypeName");
            final int _stmtIndex0 = CursorUtil.getColumnIndex(_cursor, "moduleDataID");
            final int _stmtIndex1 = CursorUtil.getColumnIndex(_cursor, "rowid");
            final List<CrossRef> _result = new ArrayList<CrossRef>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final CrossRef _item;
                final String _tmpViewTypeName;
                if (_stmtIndex == -1) {
                    _tmpViewTypeName = null;
                } else {
                    _tmpViewTypeName = _cursor.getString(_stmtIndex);
                }
                final int _tmpModuleDataID;
                if (_stmtIndex0 == -1) {
                    _tmpModuleDataID = 0;
                } else {
                    _tmpModuleDataID = _cursor.getInt(_stmtIndex0);
                }
                final int _tmpRowId;
                if (_stmtIndex1 == -1) {
                    _tmpRowId = 0;
                } else {
                    _tmpRowId = _cursor.getInt(_stmtIndex1);
                }
                _item = new CrossRef(_tmpViewTypeName,_tmpModuleDataID,_tmpRowId);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
        }
    }

    @Override
    protected List<CrossRef13> doFindAllValid(SupportSQLiteQuery query) {
        __db.assertNotSuspendingTransaction();
        // Each row goes through the shared converter; an empty result gives an empty list, not
        // null.
        final Cursor _cursor = DBUtil.query(__db, query, false, null);
        try {
            final List<CrossRef13> _result = new ArrayList<CrossRef13>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                CrossRef13 _item;
                _item = __entityCursorConverter_comCyvalixMobileCyvalixCoreDbModelModelSetsCrossRef13(_cursor);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
        }
    }

    @Override
    protected CrossRef13 doFindTop(SupportSQLiteQuery query) {
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, query, false, null);
        try {
            final CrossRef13 _result;
            // Only the first row is mapped and any later rows are ignored; an empty result returns
            // null, which callers have to check for.
            if(_cursor.moveToFirst()) {
                _result = __entityCursorConverter_comCyvalixMobileCyvalixCoreDbModelModelSetsCrossRef13(_cursor);
            } else {
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
        }
    }

    @Override
    protected CrossRef13 doFind(SupportSQLiteQuery query) {
        __db.assertNotSuspendingTransaction();
        // Same first-row-or-null mapping as doFindTop; the supplied query alone decides which row
        // comes first.
        final Cursor _cursor = DBUtil.query(__db, query, false, null);
        try {
            final CrossRef13 _result;
            if(_cursor.moveToFirst()) {
                _result = __entityCursorConverter_comCyvalixMobileCyvalixCoreDbModelModelSetsCrossRef13(_cursor);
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
            // The result is the integer in column 0 of the first row, or 0 when no row comes back.
            // Example: a query whose single row holds 5 in its first column returns 5.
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

    // Maps the cursor's current row without moving the cursor. Column indexes are looked up on
    // every call; a column the query did not return leaves its setter uncalled, so that field
    // keeps whatever the new CrossRef13 started with.
    private CrossRef13 __entityCursorConverter_comCyvalixMobileCyvalixCoreDbModelModelSetsCrossRef13(
            Cursor cursor) {
        final int viewTypeName = cursor.getColumnIndex("viewTypeName");
        final int moduleDataID = cursor.getColumnIndex("moduleDataID");
        final int rowid = cursor.getColumnIndex("rowid");
        final CrossRef13 _entity;
        _entity = new CrossRef13();
        if (viewTypeName != -1) {
            final String _tmpViewTypeName;
            _tmpViewTypeName = cursor.getString(viewTypeName);
            _entity.setViewTypeName(_tmpViewTypeName);
        }
        if (moduleDataID != -1) {
            final int _tmpModuleDataID;
            _tmpModuleDataID = cursor.getInt(moduleDataID);
            _entity.setModuleDataID(_tmpModuleDataID);
        }
        if (rowid != -1) {
            final int _tmpRowid;
            _tmpRowid = cursor.getInt(rowid);
            _entity.setRowid(_tmpRowid);
        }
        return _entity;
    }
}
