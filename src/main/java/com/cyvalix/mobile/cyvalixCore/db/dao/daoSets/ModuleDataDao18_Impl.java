/*
 * Stores and reads Module18 objects in the `Module18` table over a single RoomDatabase. The
 * constructor prepares three statement adapters: INSERT OR REPLACE for batch inserts and upsert,
 * INSERT OR ABORT for the single insert, and a DELETE matched on moduleDataID. Every write
 * brackets its statement in begin, setTransactionSuccessful and a finally that ends the
 * transaction, so nothing commits if the statement throws. Reads execute a SupportSQLiteQuery
 * supplied by the caller, copy rows out of the cursor with default values for unselected columns,
 * and always close the cursor. Blocking calls first assert they are not within a suspending
 * transaction; upsert instead goes through CoroutinesRoom for suspend callers.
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
import com.cyvalix.mobile.cyvalixCore.db.model.modelSets.Module18;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.coroutines.Continuation;

public final class ModuleDataDao18_Impl extends ModuleDataDao18 {

    /**
     * Shared database handle; the adapters, transactions and cursor queries in this class all use
     * it.
     */
    private final RoomDatabase __db;

    /**
     * Replacing adapter used by insertAllList, insertAll and upsert: on a primary or unique key
     * clash the existing row is dropped and the new one written, so these calls never fail on
     * duplicates.
     */
    private final EntityInsertionAdapter<Module18> __insertionAdapterOfModule18;

    /**
     * Aborting adapter used only by insert: a key clash throws, the success flag is never set, and
     * the enclosing transaction rolls back.
     */
    private final EntityInsertionAdapter<Module18> __insertionAdapterOfModule18_1;

    /**
     * Matches rows on moduleDataID only; any other field values on the given object are not
     * consulted.
     */
    private final EntityDeletionOrUpdateAdapter<Module18> __deletionAdapterOfModule18;

    public ModuleDataDao18_Impl(RoomDatabase database) {
        this.__db = database;
        this.__insertionAdapterOfModule18 = new EntityInsertionAdapter<Module18>(database) {
            @Override
            public String createQuery() {
                return "INSERT OR REPLACE INTO `Module18` (`moduleDataID`,`orgId`,`moduleID`,`moduleName`,`response`) VALUES (?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, Module18 value) {
                // Placeholders are filled in the same order as the column list in createQuery,
                // with int ids widened to long.
                stmt.bindLong(1, value.getModuleDataID());
                stmt.bindLong(2, value.getOrgId());
                stmt.bindLong(3, value.getModuleID());
                // Null strings need bindNull because bindString does not accept null.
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
        this.__insertionAdapterOfModule18_1 = new EntityInsertionAdapter<Module18>(database) {
            @Override
            public String createQuery() {
                return "INSERT OR ABORT INTO `Module18` (`moduleDataID`,`orgId`,`moduleID`,`moduleName`,`response`) VALUES (?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, Module18 value) {
                // Identical binding to the replacing adapter; the two differ only in their
                // conflict clause, so column changes have to be made in both.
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
        this.__deletionAdapterOfModule18 = new EntityDeletionOrUpdateAdapter<Module18>(database) {
            @Override
            public String createQuery() {
                return "DELETE FROM `Module18` WHERE `moduleDataID` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, Module18 value) {
                // Binds the key into the one placeholder of the WHERE clause.
                stmt.bindLong(1, value.getModuleDataID());
            }
        };
    }

    /**
     * Returns the boxed row ids in the same order as the list; since every element is written in
     * one transaction, an exception on any of them undoes the earlier writes as well.
     */
    @Override
    public Long[] insertAllList(final List<? extends Module18> list) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            final Long[] _result = __insertionAdapterOfModule18.insertAndReturnIdsArrayBox(list);
            __db.setTransactionSuccessful();
            return _result;
        } finally {
            __db.endTransaction();
        }
    }

    /**
     * Same replace-on-conflict behaviour and single transaction as insertAllList, taking the
     * modules as varargs and returning an id for each.
     */
    @Override
    public Long[] insertAll(final Module18... modules) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            final Long[] _result = __insertionAdapterOfModule18.insertAndReturnIdsArrayBox(modules);
            __db.setTransactionSuccessful();
            return _result;
        } finally {
            __db.endTransaction();
        }
    }

    /**
     * Gives back the inserted row id as a long; a duplicate key makes this throw, where insertAll
     * would replace the existing row.
     */
    @Override
    public long insert(final Module18 module) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            final long _result = __insertionAdapterOfModule18_1.insertAndReturnId(module);
            __db.setTransactionSuccessful();
            return _result;
        } finally {
            __db.endTransaction();
        }
    }

    /**
     * Hands the replacing insert to CoroutinesRoom.execute with the transaction flag set,
     * returning the Object that the suspend function passes to its continuation. Inside call(),
     * the success flag is set only after insertAndReturnId returns, so a thrown insert leaves
     * nothing committed.
     */
    @Override
    public Object upsert(final Module18 module, Continuation<? super Long> continuation) {
        return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
            @Override
            public Long call() throws Exception {
                __db.beginTransaction();
                try {
                    final Long _result = __insertionAdapterOfModule18.insertAndReturnId(module);
                    __db.setTransactionSuccessful();

                    return _result;
                } finally {
                    __db.endTransaction();
                }
            }
        }, continuation);
    }

    /**
     * Executes the DELETE keyed on moduleDataID; if no row has that id, nothing changes and no
     * exception is raised.
     */
    @Override
    public void delete(final Module18 module) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            __deletionAdapterOfModule18.handle(module);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    /**
     * Produces BaseModule values, not Module18, taking each column only when the query selected
     * it. A query returning only moduleDataID and response, for instance, gives BaseModule(id, 0,
     * 0, null, response) per row.
     */
    @Override
    public List<BaseModule> getModuleData(SupportSQLiteQuery query) {
        __db.assertNotSuspendingTransaction();
        // Rows are read inside a transaction; the inner finally closes the cursor before the outer
        // finally ends the transaction.
        __db.beginTransaction();
        try {
        final Cursor _cursor = DBUtil.query(__db, query, false, null);
        try {
            final int _cursorIndexOfModuleDataID = CursorUtil.getColumnIndex(_cursor, "moduleDataID");
            final int _cursorIndexOfOrgId = CursorUtil.getColumnIndex(_cursor, "orgId");
            final int _cursorIndexOfModuleID = CursorUtil.getColumnIndex(_cursor, "moduleID");
            final int _cursorIndexOfModuleName = CursorUtil.getColumnIndex(_cursor, "moduleName");
            final int _cursorIndexOfResponse = CursorUtil.getColumnIndex(_cursor, "response");
            // The list is presized from getCount; with no matching rows the caller gets an empty
            // list rather than null.
            final List<BaseModule> _result = new ArrayList<BaseModule>(_cursor.getCount());
            while(_cursor.moveToNext()) {
                final BaseModule _item;
                final int _tmpModuleDataID;
                // -1 signals the column is not in the result, in which case ints default to 0 and
                // strings to null.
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
            // The success flag is set only once all rows are copied, so a failure midway ends the
            // transaction uncommitted.
            __db.setTransactionSuccessful();
            return _result;
        } finally {
            _cursor.close();
        }
        } finally {
            __db.endTransaction();
        }
    }

    /**
     * Turns rows of viewTypeName, moduleDataID and SQLite's rowid into CrossRef objects,
     * defaulting absent columns to null or 0; no transaction is opened here, unlike getModuleData.
     */
    @Override
    protected List<CrossRef> crossRef(SupportSQLiteQuery query) {
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, query, false, null);
        try {
            final int _cursorIndexOfViewTypeName = CursorUtil.getColumnIndex(_cursor, "viewTypeName");
            final int _cursorIndexOfModuleDataID = CursorUtil.getColumnIndex(_cursor, "moduleDataID");
            // The query has to name rowid explicitly for this column to be present, because SELECT
            // * does not return the hidden rowid.
            final int _cursorIndexOfRowId = CursorUtil.getColumnIndex(_cursor, "rowid");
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
                final int _tmpRowId;
                if (_cursorIndexOfRowId == -1) {
                    _tmpRowId = 0;
                } else {
                    _tmpRowId = _cursor.getInt(_cursorIndexOfRowId);
                }
                _item = new CrossRef(_tmpViewTypeName,_tmpModuleDataID,_tmpRowId);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
        }
    }

    /**
     * Converts each row with toModule18, which repeats its column lookups on every row; no rows
     * gives an empty list.
     */
    @Override
    protected List<Module18> doFindAllValid(SupportSQLiteQuery query) {
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, query, false, null);
        try {
            final List<Module18> _result = new ArrayList<Module18>(_cursor.getCount());
            while(_cursor.moveToNext()) {
                final Module18 _item;
                _item = toModule18(_cursor);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
        }
    }

    /**
     * Yields the first row, or null if there is none; any further rows are skipped, so which row
     * counts as top depends on the ordering in the caller's query.
     */
    @Override
    protected Module18 doFindTop(SupportSQLiteQuery query) {
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, query, false, null);
        try {
            final Module18 _result;
            if(_cursor.moveToFirst()) {
                _result = toModule18(_cursor);
            } else {
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
        }
    }

    /**
     * Follows the same first-row-or-null rule as doFindTop, with the row choice left to the
     * caller's query.
     */
    @Override
    protected Module18 doFind(SupportSQLiteQuery query) {
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, query, false, null);
        try {
            final Module18 _result;
            if(_cursor.moveToFirst()) {
                _result = toModule18(_cursor);
            } else {
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
        }
    }

    /**
     * Executes the query as a read and returns the int from column 0 of the first row, or 0 when
     * no row comes back; a result row holding 2 returns 2.
     */
    @Override
    protected int doDeleteAll(SupportSQLiteQuery query) {
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, query, false, null);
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
     * Creates a Module18 with its no-argument constructor and sets only the properties whose
     * columns exist in the cursor; the rest keep the constructor's values. It reads the row the
     * cursor currently points at, so callers must position the cursor first.
     */
    private Module18 toModule18(final Cursor _cursor) {
        final int _columnIndexOfModuleDataID = _cursor.getColumnIndex("moduleDataID");
        final int _columnIndexOfOrgId = _cursor.getColumnIndex("orgId");
        final int _columnIndexOfModuleID = _cursor.getColumnIndex("moduleID");
        final int _columnIndexOfModuleName = _cursor.getColumnIndex("moduleName");
        final int _columnIndexOfResponse = _cursor.getColumnIndex("response");
        final Module18 _item = new Module18();
        if (_columnIndexOfModuleDataID != -1) {
            final int _tmpModuleDataID;
            _tmpModuleDataID = _cursor.getInt(_columnIndexOfModuleDataID);
            _item.setModuleDataID(_tmpModuleDataID);
        }
        if (_columnIndexOfOrgId != -1) {
            final int _tmpOrgId;
            _tmpOrgId = _cursor.getInt(_columnIndexOfOrgId);
            _item.setOrgId(_tmpOrgId);
        }
        if (_columnIndexOfModuleID != -1) {
            final int _tmpModuleID;
            _tmpModuleID = _cursor.getInt(_columnIndexOfModuleID);
            _item.setModuleID(_tmpModuleID);
        }
        if (_columnIndexOfModuleName != -1) {
            final String _tmpModuleName;
            _tmpModuleName = _cursor.getString(_columnIndexOfModuleName);
            _item.setModuleName(_tmpModuleName);
        }
        if (_columnIndexOfResponse != -1) {
            final String _tmpResponse;
            _tmpResponse = _cursor.getString(_columnIndexOfResponse);
            _item.setResponse(_tmpResponse);
        }
        return _item;
    }
}
