/*
 * Persists and loads Module23 rows on top of a Room database. The constructor builds three
 * reusable statement adapters: a replacing insert for batch and upsert writes, an aborting insert
 * for single writes, and a delete that matches only moduleDataID. Blocking methods refuse to run
 * inside a suspending transaction. Writes follow a begin, mark-success, end sequence so any
 * exception undoes them. Readers execute a query supplied by the caller and pick columns by name,
 * defaulting those the query leaves out.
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
import com.cyvalix.mobile.cyvalixCore.db.model.modelSets.Module23;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.coroutines.Continuation;

@SuppressWarnings("unchecked")
public final class ModuleDataDao23_Impl extends ModuleDataDao23 {
    /**
     * Database shared by every operation in this class.
     */
    private final RoomDatabase __db;

    /**
     * Conflicts overwrite the existing row; insertAllList, insertAll and upsert write through this
     * adapter.
     */
    private final EntityInsertionAdapter<Module23> insertReplaceAdapter;

    /**
     * Conflicts abort the statement; only insert uses it, so a clash throws rather than replacing
     * data.
     */
    private final EntityInsertionAdapter<Module23> insertAbortAdapter;

    /**
     * Matches on moduleDataID only, ignoring the object's other fields.
     */
    private final EntityDeletionOrUpdateAdapter<Module23> deleteAdapter;

    public ModuleDataDao23_Impl(RoomDatabase database) {
        this.__db = database;
        this.insertReplaceAdapter = new EntityInsertionAdapter<Module23>(database) {
            @Override
            public String createQuery() {
                // The five placeholders follow this column order, and the bind method must fill
                // them in the same order.
                return "INSERT OR REPLACE INTO `Module23` (`moduleDataID`,`orgId`,`moduleID`,`moduleName`,`response`) VALUES (?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, Module23 value) {
                // Numeric getters are widened to long by bindLong.
                stmt.bindLong(1, value.getModuleDataID());
                stmt.bindLong(2, value.getOrgId());
                stmt.bindLong(3, value.getModuleID());
                // bindString refuses null, so null text is stored as SQL NULL through bindNull
                // instead.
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
        this.insertAbortAdapter = new EntityInsertionAdapter<Module23>(database) {
            @Override
            public String createQuery() {
                // With ABORT, a uniqueness clash throws and the stored row stays as it was.
                return "INSERT OR ABORT INTO `Module23` (`moduleDataID`,`orgId`,`moduleID`,`moduleName`,`response`) VALUES (?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, Module23 value) {
                // Same bindings as the replacing adapter, so both insert paths write identical
                // values.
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
        this.deleteAdapter = new EntityDeletionOrUpdateAdapter<Module23>(database) {
            @Override
            public String createQuery() {
                // Any row whose moduleDataID equals the bound id is deleted, whatever its other
                // columns contain.
                return "DELETE FROM `Module23` WHERE `moduleDataID` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, Module23 value) {
                stmt.bindLong(1, value.getModuleDataID());
            }
        };
    }

    @Override
    public Long[] insertAllList(List<? extends Module23> obj) {
        // Throws when called inside a coroutine transaction, since this call blocks.
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // Returns boxed row ids matching the list order element for element; an empty list
            // gives an empty array.
            java.lang.Long[] _result = insertReplaceAdapter.insertAndReturnIdsArrayBox(obj);
            // Without this mark, endTransaction rolls back; one failing insert therefore undoes
            // the whole batch.
            __db.setTransactionSuccessful();
            return _result;
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public Long[] insertAll(Module23... obj) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // The varargs form of the batch insert; insertAll(x, y, z) returns three row ids in
            // that order.
            java.lang.Long[] _result = insertReplaceAdapter.insertAndReturnIdsArrayBox(obj);
            __db.setTransactionSuccessful();
            return _result;
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public long insert(Module23 obj) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // A conflict throws here, so success is never marked and the caller receives the
            // exception, not an id.
            long _result = insertAbortAdapter.insertAndReturnId(obj);
            __db.setTransactionSuccessful();
            return _result;
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public Object upsert(final Module23 obj, Continuation<? super Long> $completion) {
        // Passing true makes CoroutinesRoom wrap the callable in a transaction while the caller
        // suspends; the Object returned is the id or the suspension marker.
        return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
            @Override
            public Long call() throws Exception {
                __db.beginTransaction();
                try {
                    // A replacing insert: SQLite removes the clashing row and inserts a new one
                    // rather than editing it.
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
    public void delete(Module23 obj) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // handle's deleted-row count is dropped, so a delete that matches nothing passes
            // silently.
            deleteAdapter.handle(obj);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public List<BaseModule> getModuleData(SupportSQLiteQuery query) {
        // This reader alone runs inside a transaction, committed only after every row has been
        // mapped.
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            Cursor _cursor = DBUtil.query(__db, query, false, null);
            try {
                // Lookups happen once per query; -1 marks a column the query left out.
                final int _cursorIndexOfModuleDataID = CursorUtil.getColumnIndex(_cursor, "moduleDataID");
                final int _cursorIndexOfOrgId = CursorUtil.getColumnIndex(_cursor, "orgId");
                final int _cursorIndexOfModuleID = CursorUtil.getColumnIndex(_cursor, "moduleID");
                final int _cursorIndexOfModuleName = CursorUtil.getColumnIndex(_cursor, "moduleName");
                final int _cursorIndexOfResponse = CursorUtil.getColumnIndex(_cursor, "response");
                // Sized from getCount; an empty result yields an empty list rather than null.
                final List<BaseModule> _result = new ArrayList<BaseModule>(_cursor.getCount());
                while (_cursor.moveToNext()) {
                    final BaseModule _item;
                    final int _tmpModuleDataID;
                    // An absent int column maps to 0 and absent text to null; a query returning
                    // only orgId 3 and response "r" yields BaseModule(0, 3, 0, null, "r").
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
                // Set only once the loop finishes, so an error while mapping ends the transaction
                // unmarked.
                __db.setTransactionSuccessful();
                return _result;
            } finally {
                // Closing the cursor comes before the transaction ends in the outer finally.
                _cursor.close();
            }
        } finally {
            __db.endTransaction();
        }
    }

    /**
     * Maps viewTypeName, moduleDataID and rowid by name outside any transaction; a column the
     * query omits becomes null or 0.
     */
    @Override
    protected List<CrossRef> crossRef(SupportSQLiteQuery query) {
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, query, false, null);
        try {
            final int _cursorIndexOfViewTypeName = CursorUtil.getColumnIndex(_cursor, "viewTypeName");
            final int _cursorIndexOfModuleDataID = CursorUtil.getColumnIndex(_cursor, "moduleDataID");
            // SELECT * does not return SQLite's rowid, so it has to be selected by name to be
            // non-zero.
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
     * Turns each row into a new Module23; what counts as valid is decided entirely by the supplied
     * query.
     */
    @Override
    protected List<Module23> doFindAllValid(SupportSQLiteQuery query) {
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, query, false, null);
        try {
            final List<Module23> _result = new ArrayList<Module23>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final Module23 _item;
                _item = __entityCursorConverter_comCyvalixMobileCyvalixCoreDbModelModelSetsModule23(_cursor);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
        }
    }

    /**
     * Only the first row is converted, so the query's order picks the result; no rows returns
     * null.
     */
    @Override
    protected Module23 doFindTop(SupportSQLiteQuery query) {
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, query, false, null);
        try {
            final Module23 _result;
            if(_cursor.moveToFirst()) {
                _result = __entityCursorConverter_comCyvalixMobileCyvalixCoreDbModelModelSetsModule23(_cursor);
            } else {
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
        }
    }

    /**
     * Behaves like doFindTop: first row only, null on an empty result.
     */
    @Override
    protected Module23 doFind(SupportSQLiteQuery query) {
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, query, false, null);
        try {
            final Module23 _result;
            if(_cursor.moveToFirst()) {
                _result = __entityCursorConverter_comCyvalixMobileCyvalixCoreDbModelModelSetsModule23(_cursor);
            } else {
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
        }
    }

    /**
     * Executes the supplied query as a read and returns the int in column 0 of the first row, or 0
     * if no row comes back; a result row holding 2 gives 2.
     */
    @Override
    protected int doDeleteAll(SupportSQLiteQuery query) {
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, query, false, null);
        try {
            final int _result;
            if(_cursor.moveToFirst()) {
                // Positional read: the value must come first in the query's select list.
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
     * Fills a new Module23 from the cursor's current row through setters and leaves the cursor
     * where it is. Fields whose columns are missing keep the constructor's value rather than 0 or
     * null.
     */
    private Module23 __entityCursorConverter_comCyvalixMobileCyvalixCoreDbModelModelSetsModule23(
            Cursor cursor) {
        // Resolved on each call, so doFindAllValid repeats these lookups for every row; -1 skips
        // the setter below.
        final int _cursorIndexOfModuleDataID = cursor.getColumnIndex("moduleDataID");
        final int _cursorIndexOfOrgId = cursor.getColumnIndex("orgId");
        final int _cursorIndexOfModuleID = cursor.getColumnIndex("moduleID");
        final int _cursorIndexOfModuleName = cursor.getColumnIndex("moduleName");
        final int _cursorIndexOfResponse = cursor.getColumnIndex("response");
        final Module23 _entity = new Module23();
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
