/*
 * Persists and reads CrossRef24 rows through Room. The constructor builds three prepared-statement
 * adapters on the shared RoomDatabase, and every write method uses one of them inside its own
 * begin, mark-successful and end transaction. The batch inserts and the coroutine upsert replace
 * conflicting rows, while the single insert aborts on a conflict. The read methods run
 * caller-supplied SupportSQLiteQuery objects, and most of them map each row by column name, so a
 * query may select any subset of columns; missing columns fall back to 0, null or the entity's
 * defaults. The blocking methods must not be called from inside a suspending Room transaction.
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
import com.cyvalix.mobile.cyvalixCore.db.model.modelSets.CrossRef24;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.coroutines.Continuation;

public final class CrossRefDao24_Impl extends CrossRefDao24 {
    /**
     * Shared database handle; every adapter is bound to it, and all transactions and queries in
     * this class run on it.
     */
    private final RoomDatabase __db;

    /**
     * Binds all three columns under INSERT OR REPLACE, so a row that hits a uniqueness conflict is
     * overwritten; used by the batch inserts and by upsert.
     */
    private final EntityInsertionAdapter<CrossRef24> insertionAdapter;

    /**
     * Same column binding but INSERT OR ABORT, so a conflict throws instead of overwriting; only
     * insert uses it.
     */
    private final EntityInsertionAdapter<CrossRef24> insertionAdapterAbort;

    /**
     * Removes rows matched on viewTypeName plus moduleDataID; rowid plays no part in the match.
     */
    private final EntityDeletionOrUpdateAdapter<CrossRef24> deletionAdapter;

    public CrossRefDao24_Impl(RoomDatabase _db) {
        super();
        this.__db = _db;
        this.insertionAdapter = new EntityInsertionAdapter<CrossRef24>(_db) {
            @Override
            public String createQuery() {
                return "INSERT OR REPLACE INTO `CrossRef24` (`viewTypeName`,`moduleDataID`,`rowid`) VALUES (?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, CrossRef24 value) {
                // Placeholders are 1-based and follow the column list: viewTypeName, moduleDataID,
                // rowid. A null name is bound as SQL NULL instead of being passed to bindString.
                if (value.getViewTypeName() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getViewTypeName());
                }
                stmt.bindLong(2, value.getModuleDataID());
                stmt.bindLong(3, value.getRowid());
            }
        };
        this.insertionAdapterAbort = new EntityInsertionAdapter<CrossRef24>(_db) {
            @Override
            public String createQuery() {
                return "INSERT OR ABORT INTO `CrossRef24` (`viewTypeName`,`moduleDataID`,`rowid`) VALUES (?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, CrossRef24 value) {
                if (value.getViewTypeName() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getViewTypeName());
                }
                stmt.bindLong(2, value.getModuleDataID());
                stmt.bindLong(3, value.getRowid());
            }
        };
        this.deletionAdapter = new EntityDeletionOrUpdateAdapter<CrossRef24>(_db) {
            @Override
            public String createQuery() {
                // The match uses "=", so an entity whose viewTypeName is null binds NULL and,
                // under SQL comparison rules, matches no row. Only two parameters are bound, so
                // rowid is ignored.
                return "DELETE FROM `CrossRef24` WHERE `viewTypeName` = ? AND `moduleDataID` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, CrossRef24 value) {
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
    public Long[] insertAllList(final List<? extends CrossRef24> cross) {
        // This is the blocking path, which Room refuses when the calling thread is already inside
        // a suspending transaction.
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // The whole list goes through one transaction, so a single failure rolls back the
            // batch. The returned array holds one rowid per input element, in input order.
            Long[] _result = insertionAdapter.insertAndReturnIdsArrayBox(cross);
            // endTransaction commits only because success is marked here. An exception skips this
            // line, and the finally block then rolls back.
            __db.setTransactionSuccessful();
            return _result;
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public Long[] insertAll(final CrossRef24... cross) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // Varargs counterpart of insertAllList, with the same REPLACE policy and
            // all-or-nothing transaction.
            Long[] _result = insertionAdapter.insertAndReturnIdsArrayBox(cross);
            __db.setTransactionSuccessful();
            return _result;
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public long insert(final CrossRef24 cross) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // Under the ABORT policy a duplicate key raises a constraint exception.
            // setTransactionSuccessful is then skipped and nothing is written.
            long _result = insertionAdapterAbort.insertAndReturnId(cross);
            __db.setTransactionSuccessful();
            return _result;
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public Object upsert(final CrossRef24 cross, Continuation<? super Long> continuation) {
        // The true flag runs the callable inside Room's transaction context, so the caller
        // suspends instead of blocking. The long result is boxed to Long for the continuation.
        return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
            @Override
            public Long call() throws Exception {
                __db.beginTransaction();
                try {
                    // Uses the REPLACE adapter, so an existing conflicting row is overwritten and
                    // the new rowid is returned.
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
    public void delete(final CrossRef24 cross) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // handle binds the entity and executes the delete. If no row matches, that is not an
            // error.
            deletionAdapter.handle(cross);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public List<BaseModule> getModuleData(SupportSQLiteQuery query) {
        __db.assertNotSuspendingTransaction();
        // Unlike the other reads, this one runs inside a transaction, so the cursor walk sees one
        // consistent state. The transaction ends only after the cursor is closed.
        __db.beginTransaction();
        try {
            Cursor _cursor = DBUtil.query(__db, query, false, null);
            try {
                // Each column is looked up by name once, before the loop. A value of -1 means the
                // query did not select that column.
                final int _cursorIndexOfModuleDataID = CursorUtil.getColumnIndex(_cursor, "moduleDataID");
                final int _cursorIndexOfOrgId = CursorUtil.getColumnIndex(_cursor, "orgId");
                final int _cursorIndexOfModuleID = CursorUtil.getColumnIndex(_cursor, "moduleID");
                final int _cursorIndexOfModuleName = CursorUtil.getColumnIndex(_cursor, "moduleName");
                final int _cursorIndexOfResponse = CursorUtil.getColumnIndex(_cursor, "response");
                // getCount sizes the list in advance. For an empty result the loop never runs, and
                // an empty list is returned.
                final List<BaseModule> _result = new ArrayList<BaseModule>(_cursor.getCount());
                while(_cursor.moveToNext()) {
                    final BaseModule _item;
                    final int _tmpModuleDataID;
                    // Absent int columns become 0 and absent text columns become null. For
                    // example, a query selecting only moduleDataID 7 and response "x" yields
                    // BaseModule(7, 0, 0, null, "x").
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
                // The success mark comes after the loop, so a failure while reading any row rolls
                // back. The inner finally closes the cursor before endTransaction runs.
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
        // No transaction is opened here. The finally block closes the cursor even if converting a
        // row throws.
        Cursor _cursor = DBUtil.query(__db, query, false, null);
        try {
            final int _cursorIndexOfViewTypeName = CursorUtil.getColumnIndex(_cursor, "viewTypeName");
            final int _cursorIndexOfModuleDataID = CursorUtil.getColumnIndex(_cursor, "moduleDataID");
            final int _cursorIndexOfRowid = CursorUtil.getColumnIndex(_cursor, "rowid");
            final List<CrossRef> _result = new ArrayList<CrossRef>(_cursor.getCount());
            while(_cursor.moveToNext()) {
                final CrossRef _item;
                final String _tmpViewTypeName;
                // Rows are mapped into the base CrossRef type rather than CrossRef24, with null or
                // 0 for any column the query left out.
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
    protected List<CrossRef24> doFindAllValid(SupportSQLiteQuery query) {
        __db.assertNotSuspendingTransaction();
        Cursor _cursor = DBUtil.query(__db, query, false, null);
        try {
            // Each row is converted by __cursorToCrossRef24, which resolves the column indices
            // again for every row.
            final List<CrossRef24> _result = new ArrayList<CrossRef24>(_cursor.getCount());
            while(_cursor.moveToNext()) {
                final CrossRef24 _item;
                _item = __cursorToCrossRef24(_cursor);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
        }
    }

    @Override
    protected CrossRef24 doFindTop(SupportSQLiteQuery query) {
        __db.assertNotSuspendingTransaction();
        Cursor _cursor = DBUtil.query(__db, query, false, null);
        try {
            final CrossRef24 _result;
            // Only the first row is read. An empty result gives null, and any further rows are
            // ignored.
            if(_cursor.moveToFirst()) {
                _result = __cursorToCrossRef24(_cursor);
            } else {
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
        }
    }

    @Override
    protected CrossRef24 doFind(SupportSQLiteQuery query) {
        __db.assertNotSuspendingTransaction();
        Cursor _cursor = DBUtil.query(__db, query, false, null);
        try {
            final CrossRef24 _result;
            // Same single-row read as doFindTop: the first row mapped to an entity, or null when
            // the result is empty.
            if(_cursor.moveToFirst()) {
                _result = __cursorToCrossRef24(_cursor);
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
            // Reads the first column of the first row as an int, and a query with no rows yields
            // 0. For example, a result whose first row is (3) returns 3.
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
     * Fills a fresh CrossRef24 through its setters, one column at a time. A column missing from
     * the cursor leaves that field at whatever the no-arg constructor set.
     */
    private CrossRef24 __cursorToCrossRef24(Cursor cursor) {
        CrossRef24 cr = new CrossRef24();
        // getColumnIndex returns -1 for a column the query did not select, and that is the only
        // case skipped.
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
