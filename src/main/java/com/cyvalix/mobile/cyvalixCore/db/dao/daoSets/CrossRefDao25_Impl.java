/*
 * Stores and loads CrossRef25 rows via Room, mirroring the CrossRef24 data access. Three statement
 * adapters are created once on the injected RoomDatabase. Each write wraps its adapter call in a
 * transaction that commits only if the call returns normally. List, varargs and suspending upsert
 * writes overwrite on conflict, whereas the single insert throws. Queries come from the caller as
 * SupportSQLiteQuery, and rows are mostly mapped by column name, so unselected columns yield 0,
 * null or constructor defaults. The blocking calls cannot run inside a coroutine-based Room
 * transaction.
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
import com.cyvalix.mobile.cyvalixCore.db.model.modelSets.CrossRef25;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.coroutines.Continuation;

public final class CrossRefDao25_Impl extends CrossRefDao25 {
    /**
     * Database every adapter, query and transaction in this class goes through.
     */
    private final RoomDatabase __db;

    /**
     * REPLACE statement for viewTypeName, moduleDataID and rowid: on a key conflict the old row
     * gives way to the new one. It backs insertAllList, insertAll and upsert.
     */
    private final EntityInsertionAdapter<CrossRef25> insertionAdapter;

    /**
     * ABORT variant of the same insert. A key conflict raises an error rather than replacing
     * anything, and only insert calls it.
     */
    private final EntityInsertionAdapter<CrossRef25> insertionAdapterAbort;

    /**
     * Deletes by the pair viewTypeName and moduleDataID, leaving rowid out of the WHERE clause.
     */
    private final EntityDeletionOrUpdateAdapter<CrossRef25> deletionAdapter;

    public CrossRefDao25_Impl(RoomDatabase _db) {
        super();
        this.__db = _db;
        this.insertionAdapter = new EntityInsertionAdapter<CrossRef25>(_db) {
            @Override
            public String createQuery() {
                return "INSERT OR REPLACE INTO `CrossRef25` (`viewTypeName`,`moduleDataID`,`rowid`) VALUES (?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, CrossRef25 value) {
                // Parameter positions 1, 2 and 3 line up with the column order in the statement. A
                // null viewTypeName becomes SQL NULL, because bindString is only called with a
                // value.
                if (value.getViewTypeName() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getViewTypeName());
                }
                stmt.bindLong(2, value.getModuleDataID());
                stmt.bindLong(3, value.getRowid());
            }
        };
        this.insertionAdapterAbort = new EntityInsertionAdapter<CrossRef25>(_db) {
            @Override
            public String createQuery() {
                return "INSERT OR ABORT INTO `CrossRef25` (`viewTypeName`,`moduleDataID`,`rowid`) VALUES (?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, CrossRef25 value) {
                if (value.getViewTypeName() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getViewTypeName());
                }
                stmt.bindLong(2, value.getModuleDataID());
                stmt.bindLong(3, value.getRowid());
            }
        };
        this.deletionAdapter = new EntityDeletionOrUpdateAdapter<CrossRef25>(_db) {
            @Override
            public String createQuery() {
                // The entity's rowid is never bound here. With a null viewTypeName the comparison
                // "= NULL" is never true in SQL, so that entity deletes nothing.
                return "DELETE FROM `CrossRef25` WHERE `viewTypeName` = ? AND `moduleDataID` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, CrossRef25 value) {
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
    public Long[] insertAllList(final List<? extends CrossRef25> cross) {
        // This check rejects the call if the current thread holds a suspending transaction, since
        // this method blocks.
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // One transaction covers every element, so the list is written entirely or not at all.
            // The ids come back as an array with one rowid per element, in the list's order.
            Long[] _result = insertionAdapter.insertAndReturnIdsArrayBox(cross);
            // Without this mark, endTransaction would roll back. An exception thrown by the
            // adapter jumps past it to the finally block.
            __db.setTransactionSuccessful();
            return _result;
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public Long[] insertAll(final CrossRef25... cross) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            Long[] _result = insertionAdapter.insertAndReturnIdsArrayBox(cross);
            __db.setTransactionSuccessful();
            return _result;
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public long insert(final CrossRef25 cross) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // A conflicting key makes the ABORT statement throw. The success mark is never
            // reached, so the transaction is rolled back.
            long _result = insertionAdapterAbort.insertAndReturnId(cross);
            __db.setTransactionSuccessful();
            return _result;
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public Object upsert(final CrossRef25 cross, Continuation<? super Long> continuation) {
        // With the transaction flag set, Room executes the callable in its transaction context and
        // resumes the continuation with the rowid, instead of blocking the caller's thread.
        return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
            @Override
            public Long call() throws Exception {
                __db.beginTransaction();
                try {
                    // This is the REPLACE statement, so an upsert over an existing key swaps in
                    // the new row and reports its rowid.
                    long _result = insertionAdapter.insertAndReturnId(cross);
                    __db.setTransactionSuccessful();
                    return _result;
                } finally {
                    __db.endTransaction();
                }
            }
        }, continuation);
    }

    @Override
    public void delete(final CrossRef25 cross) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // Binds viewTypeName and moduleDataID and runs the delete. A delete that matches
            // nothing completes normally.
            deletionAdapter.handle(cross);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public List<BaseModule> getModuleData(SupportSQLiteQuery query) {
        __db.assertNotSuspendingTransaction();
        // Only this read opens a transaction. The whole cursor pass therefore sees a single state,
        // and the cursor is closed before the transaction ends.
        __db.beginTransaction();
        try {
            Cursor _cursor = DBUtil.query(__db, query, false, null);
            try {
                // Column positions are resolved once by name before iterating. A result of -1
                // marks a column absent from the query.
                final int _cursorIndexOfModuleDataID = CursorUtil.getColumnIndex(_cursor, "moduleDataID");
                final int _cursorIndexOfOrgId = CursorUtil.getColumnIndex(_cursor, "orgId");
                final int _cursorIndexOfModuleID = CursorUtil.getColumnIndex(_cursor, "moduleID");
                final int _cursorIndexOfModuleName = CursorUtil.getColumnIndex(_cursor, "moduleName");
                final int _cursorIndexOfResponse = CursorUtil.getColumnIndex(_cursor, "response");
                // The row count presizes the list, and a query with no rows returns it empty.
                final List<BaseModule> _result = new ArrayList<BaseModule>(_cursor.getCount());
                while(_cursor.moveToNext()) {
                    final BaseModule _item;
                    final int _tmpModuleDataID;
                    // A missing column maps to 0 for ints and null for strings. For example,
                    // selecting just moduleDataID 4 and moduleName "m" produces BaseModule(4, 0,
                    // 0, "m", null).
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
                // Marked successful only after every row is built, so an error mid-loop rolls
                // back. The cursor is closed by the inner finally ahead of endTransaction.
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
        // A plain read with no transaction. The finally block guarantees the cursor is closed even
        // when a row throws.
        Cursor _cursor = DBUtil.query(__db, query, false, null);
        try {
            final int _cursorIndexOfViewTypeName = CursorUtil.getColumnIndex(_cursor, "viewTypeName");
            final int _cursorIndexOfModuleDataID = CursorUtil.getColumnIndex(_cursor, "moduleDataID");
            final int _cursorIndexOfRowid = CursorUtil.getColumnIndex(_cursor, "rowid");
            final List<CrossRef> _result = new ArrayList<CrossRef>(_cursor.getCount());
            while(_cursor.moveToNext()) {
                final CrossRef _item;
                final String _tmpViewTypeName;
                // Produces base CrossRef objects, not CrossRef25, and fills unselected columns
                // with null or 0.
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
    protected List<CrossRef25> doFindAllValid(SupportSQLiteQuery query) {
        __db.assertNotSuspendingTransaction();
        Cursor _cursor = DBUtil.query(__db, query, false, null);
        try {
            // __cursorToCrossRef25 builds each element and looks up the column indices again on
            // every row.
            final List<CrossRef25> _result = new ArrayList<CrossRef25>(_cursor.getCount());
            while(_cursor.moveToNext()) {
                final CrossRef25 _item;
                _item = __cursorToCrossRef25(_cursor);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
        }
    }

    @Override
    protected CrossRef25 doFindTop(SupportSQLiteQuery query) {
        __db.assertNotSuspendingTransaction();
        Cursor _cursor = DBUtil.query(__db, query, false, null);
        try {
            final CrossRef25 _result;
            // Takes just the first row, returns null when there is none, and never reads past the
            // first row.
            if(_cursor.moveToFirst()) {
                _result = __cursorToCrossRef25(_cursor);
            } else {
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
        }
    }

    @Override
    protected CrossRef25 doFind(SupportSQLiteQuery query) {
        __db.assertNotSuspendingTransaction();
        Cursor _cursor = DBUtil.query(__db, query, false, null);
        try {
            final CrossRef25 _result;
            // Behaves exactly like doFindTop: it maps the first row, or returns null for an empty
            // result.
            if(_cursor.moveToFirst()) {
                _result = __cursorToCrossRef25(_cursor);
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
        Cursor _cursor = DBUtil.query(__db, query, false, null);
        try {
            final int _result;
            // The answer is the int in column 0 of the first row, or 0 if no row came back. For
            // example, a single row (5) gives 5.
            if(_cursor.moveToFirst()) {
                final int _tmp;
                _tmp = _cursor.getInt(0);
                _result = _tmp;
            } else {
                _result = 0;
            }
            return _result;
        } finally {
            _cursor.close();
        }
    }

    /**
     * Builds a new CrossRef25 and sets each field that the cursor supplies. An unselected column
     * keeps the value left by the no-arg constructor.
     */
    private CrossRef25 __cursorToCrossRef25(Cursor cursor) {
        CrossRef25 cr = new CrossRef25();
        // A -1 from getColumnIndex means the column is not in this result, and only then is its
        // setter skipped.
        int i = cursor.getColumnIndex("viewTypeName");

        if (i != -1) {
            cr.setViewTypeName(cursor.getString(i));
        }

        i = cursor.getColumnIndex("moduleDataID");

        if (i != -1) {
            cr.setModuleDataID(cursor.getInt(i));
        }

        i = cursor.getColumnIndex("rowid");

        if (i != -1) {
            cr.setRowid(cursor.getInt(i));
        }

        return cr;
    }
}
