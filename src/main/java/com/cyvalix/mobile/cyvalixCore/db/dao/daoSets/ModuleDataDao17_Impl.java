/*
 * Maps Module17 objects to and from the `Module17` table through one shared RoomDatabase. Writes
 * go through three prepared-statement adapters built in the constructor: a replacing insert for
 * batches and upsert, an aborting insert for single inserts, and a delete keyed on moduleDataID.
 * Each write opens a transaction, marks it successful only after the statement returns, and ends
 * it in a finally block, so an exception rolls it back. Reads run a caller-built
 * SupportSQLiteQuery, walk the cursor and close it in a finally block; columns the query did not
 * select fall back to defaults instead of failing. The blocking methods assert they are not inside
 * a suspending transaction, while upsert runs its work through CoroutinesRoom for a suspending
 * caller.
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
import com.cyvalix.mobile.cyvalixCore.db.model.modelSets.Module17;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.coroutines.Continuation;

public final class ModuleDataDao17_Impl extends ModuleDataDao17 {

    /**
     * Database handle shared by all three adapters and every query below; each begin/end
     * transaction pair runs against it.
     */
    private final RoomDatabase __db;

    /**
     * Adapter behind insertAllList, insertAll and upsert; its INSERT OR REPLACE means a row that
     * collides on a unique or primary key is removed and the new values written, so these calls
     * overwrite instead of failing.
     */
    private final EntityInsertionAdapter<Module17> __insertionAdapterOfModule17;

    /**
     * Adapter behind insert only; INSERT OR ABORT makes a key collision raise an exception, which
     * skips setTransactionSuccessful so the transaction rolls back.
     */
    private final EntityInsertionAdapter<Module17> __insertionAdapterOfModule17_1;

    /**
     * Deletes by moduleDataID alone; the other fields of the passed object play no part in
     * matching.
     */
    private final EntityDeletionOrUpdateAdapter<Module17> __deletionAdapterOfModule17;

    public ModuleDataDao17_Impl(RoomDatabase database) {
        this.__db = database;
        this.__insertionAdapterOfModule17 = new EntityInsertionAdapter<Module17>(database) {
            @Override
            public String createQuery() {
                return "INSERT OR REPLACE INTO `Module17` (`moduleDataID`,`orgId`,`moduleID`,`moduleName`,`response`) VALUES (?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, Module17 value) {
                // Parameter order must match the column list in createQuery: 1 moduleDataID, 2
                // orgId, 3 moduleID, 4 moduleName, 5 response; the int getters are widened to long
                // for bindLong.
                stmt.bindLong(1, value.getModuleDataID());
                stmt.bindLong(2, value.getOrgId());
                stmt.bindLong(3, value.getModuleID());
                // Absent strings are bound as SQL NULL explicitly because bindString rejects a
                // null value.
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
        this.__insertionAdapterOfModule17_1 = new EntityInsertionAdapter<Module17>(database) {
            @Override
            public String createQuery() {
                return "INSERT OR ABORT INTO `Module17` (`moduleDataID`,`orgId`,`moduleID`,`moduleName`,`response`) VALUES (?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, Module17 value) {
                // Same binding as the replacing adapter; only the conflict clause in the SQL
                // differs, so a change to one column list must be mirrored in the other.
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
        this.__deletionAdapterOfModule17 = new EntityDeletionOrUpdateAdapter<Module17>(database) {
            @Override
            public String createQuery() {
                return "DELETE FROM `Module17` WHERE `moduleDataID` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, Module17 value) {
                // Only the key is bound, matching the single placeholder in the WHERE clause.
                stmt.bindLong(1, value.getModuleDataID());
            }
        };
    }

    /**
     * Returns one boxed row id per list element, in list order; because the whole batch shares one
     * transaction, a failure on any element also rolls back the ones written before it.
     */
    @Override
    public Long[] insertAllList(final List<? extends Module17> list) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            final Long[] _result = __insertionAdapterOfModule17.insertAndReturnIdsArrayBox(list);
            __db.setTransactionSuccessful();
            return _result;
        } finally {
            __db.endTransaction();
        }
    }

    /**
     * Varargs form of insertAllList with the same replace-on-conflict, all-or-nothing behaviour
     * and one returned id per argument.
     */
    @Override
    public Long[] insertAll(final Module17... modules) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            final Long[] _result = __insertionAdapterOfModule17.insertAndReturnIdsArrayBox(modules);
            __db.setTransactionSuccessful();
            return _result;
        } finally {
            __db.endTransaction();
        }
    }

    /**
     * Returns the new row id as a primitive long; unlike insertAll, a duplicate key throws instead
     * of replacing the stored row.
     */
    @Override
    public long insert(final Module17 module) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            final long _result = __insertionAdapterOfModule17_1.insertAndReturnId(module);
            __db.setTransactionSuccessful();
            return _result;
        } finally {
            __db.endTransaction();
        }
    }

    /**
     * Runs the replacing insert on Room's coroutine path: the true flag tells
     * CoroutinesRoom.execute to treat the work as a transaction, and the returned Object is what
     * the suspend function hands to its continuation. The begin/end pair inside call() commits the
     * replace only if insertAndReturnId returns normally.
     */
    @Override
    public Object upsert(final Module17 module, Continuation<? super Long> continuation) {
        return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
            @Override
            public Long call() throws Exception {
                __db.beginTransaction();
                try {
                    final Long _result = __insertionAdapterOfModule17.insertAndReturnId(module);
                    __db.setTransactionSuccessful();

                    return _result;
                } finally {
                    __db.endTransaction();
                }
            }
        }, continuation);
    }

    /**
     * Runs the keyed DELETE; a module whose moduleDataID matches no row changes nothing and raises
     * no error.
     */
    @Override
    public void delete(final Module17 module) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            __deletionAdapterOfModule17.handle(module);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    /**
     * Builds plain BaseModule values rather than Module17, reading each of the five columns only
     * if the query returned it. For example, a query selecting just moduleDataID and orgId yields
     * BaseModule(id, org, 0, null, null) for every row.
     */
    @Override
    public List<BaseModule> getModuleData(SupportSQLiteQuery query) {
        __db.assertNotSuspendingTransaction();
        // The read runs inside a transaction; the cursor is closed in the inner finally before the
        // transaction ends in the outer one.
        __db.beginTransaction();
        try {
        final Cursor _cursor = DBUtil.query(__db, query, false, null);
        try {
            final int _cursorIndexOfModuleDataID = CursorUtil.getColumnIndex(_cursor, "moduleDataID");
            final int _cursorIndexOfOrgId = CursorUtil.getColumnIndex(_cursor, "orgId");
            final int _cursorIndexOfModuleID = CursorUtil.getColumnIndex(_cursor, "moduleID");
            final int _cursorIndexOfModuleName = CursorUtil.getColumnIndex(_cursor, "moduleName");
            final int _cursorIndexOfResponse = CursorUtil.getColumnIndex(_cursor, "response");
            // getCount sizes the list up front; a query with no rows gives an empty list, never
            // null.
            final List<BaseModule> _result = new ArrayList<BaseModule>(_cursor.getCount());
            while(_cursor.moveToNext()) {
                final BaseModule _item;
                final int _tmpModuleDataID;
                // An index of -1 means the query did not select that column, so ints fall back to
                // 0 here and strings to null below.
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
            // Marked successful only after every row is copied, so an exception while reading ends
            // the transaction without committing it.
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
     * Copies rows of viewTypeName, moduleDataID and the SQLite rowid into CrossRef objects, with
     * the same 0/null fallbacks for absent columns; unlike getModuleData it opens no transaction
     * of its own.
     */
    @Override
    protected List<CrossRef> crossRef(SupportSQLiteQuery query) {
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, query, false, null);
        try {
            final int _cursorIndexOfViewTypeName = CursorUtil.getColumnIndex(_cursor, "viewTypeName");
            final int _cursorIndexOfModuleDataID = CursorUtil.getColumnIndex(_cursor, "moduleDataID");
            // rowid appears only if the caller's query selects it by that name, since SELECT *
            // leaves out SQLite's hidden rowid column.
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
     * Maps every row through toModule17, which looks the column indexes up again for each row; an
     * empty cursor returns an empty list.
     */
    @Override
    protected List<Module17> doFindAllValid(SupportSQLiteQuery query) {
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, query, false, null);
        try {
            final List<Module17> _result = new ArrayList<Module17>(_cursor.getCount());
            while(_cursor.moveToNext()) {
                final Module17 _item;
                _item = toModule17(_cursor);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
        }
    }

    /**
     * Returns the first row, or null when the query matches nothing; later rows are ignored, so
     * any ordering that picks the top row must be in the caller's query.
     */
    @Override
    protected Module17 doFindTop(SupportSQLiteQuery query) {
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, query, false, null);
        try {
            final Module17 _result;
            if(_cursor.moveToFirst()) {
                _result = toModule17(_cursor);
            } else {
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
        }
    }

    /**
     * Same first-row-or-null logic as doFindTop; the caller's query alone decides which row comes
     * first.
     */
    @Override
    protected Module17 doFind(SupportSQLiteQuery query) {
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, query, false, null);
        try {
            final Module17 _result;
            if(_cursor.moveToFirst()) {
                _result = toModule17(_cursor);
            } else {
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
        }
    }

    /**
     * Runs the given query as a read and returns the int in the first column of its first row, or
     * 0 when it yields no rows; for example a single result row holding 4 returns 4.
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
     * Builds a Module17 through its no-argument constructor and setters, so a column missing from
     * the cursor leaves that property at whatever the constructor set. It reads the cursor's
     * current position, so callers must have moved it onto a row first.
     */
    private Module17 toModule17(final Cursor _cursor) {
        final int _columnIndexOfModuleDataID = _cursor.getColumnIndex("moduleDataID");
        final int _columnIndexOfOrgId = _cursor.getColumnIndex("orgId");
        final int _columnIndexOfModuleID = _cursor.getColumnIndex("moduleID");
        final int _columnIndexOfModuleName = _cursor.getColumnIndex("moduleName");
        final int _columnIndexOfResponse = _cursor.getColumnIndex("response");
        final Module17 _item = new Module17();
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
