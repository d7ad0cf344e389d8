/*
 * Room data access for the ViewType1 table, whose rows carry viewTypeName, moduleName and
 * viewDisplayName, with viewTypeName plus moduleName acting as the delete key. The constructor
 * prepares a replacing insert adapter, an aborting insert adapter and a delete adapter that all
 * write through one shared RoomDatabase. Bulk inserts and upsert go through the replacing adapter,
 * and the single insert goes through the aborting one. The query methods run a SupportSQLiteQuery
 * built elsewhere, walk the cursor and turn rows into ViewType1, BaseModule or CrossRef objects,
 * or into a single count. All of the blocking methods first confirm they are not running inside a
 * suspending transaction.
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
import com.cyvalix.mobile.cyvalixCore.db.model.modelSets.ViewType1;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.coroutines.Continuation;

public final class ViewTypeDao1_Impl extends ViewTypeDao1 {
    /**
     * Single database handle used for every transaction, statement and cursor in this class.
     */
    private final RoomDatabase __db;

    /**
     * Replacing adapter: on a unique-key clash, SQLite removes the existing row and stores the new
     * values, so insertAll, insertAllList and upsert never fail on a duplicate key.
     */
    private final EntityInsertionAdapter<ViewType1> __insertAdapterOfViewType1;

    /**
     * Aborting adapter, reached only from insert: a clash raises a constraint error, and the
     * transaction is then closed without being marked successful, so nothing is kept.
     */
    private final EntityInsertionAdapter<ViewType1> __insertionAdapterOfViewType1;

    /**
     * Uses only viewTypeName and moduleName in its WHERE clause, so the display name of the item
     * passed in does not affect which row is removed.
     */
    private final EntityDeletionOrUpdateAdapter<ViewType1> __deletionAdapterOfViewType1;

    /**
     * Creates the three adapters up front; their parameters are bound by 1-based position,
     * matching the column order in each SQL string.
     */
    public ViewTypeDao1_Impl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertAdapterOfViewType1 = new EntityInsertionAdapter<ViewType1>(__db) {
            @Override
            public String createQuery() {
                return "INSERT OR REPLACE INTO `ViewType1` (`viewTypeName`,`moduleName`,`viewDisplayName`) VALUES (?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, ViewType1 value) {
                // A null property is bound with bindNull and never passed to bindString; every
                // column below follows the same rule.
                if (value.getViewTypeName() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getViewTypeName());
                }
                if (value.getModuleName() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getModuleName());
                }
                if (value.getViewDisplayName() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getViewDisplayName());
                }
            }
        };
        this.__insertionAdapterOfViewType1 = new EntityInsertionAdapter<ViewType1>(__db) {
            @Override
            public String createQuery() {
                return "INSERT OR ABORT INTO `ViewType1` (`viewTypeName`,`moduleName`,`viewDisplayName`) VALUES (?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, ViewType1 value) {
                if (value.getViewTypeName() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getViewTypeName());
                }
                if (value.getModuleName() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getModuleName());
                }
                if (value.getViewDisplayName() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getViewDisplayName());
                }
            }
        };
        this.__deletionAdapterOfViewType1 = new EntityDeletionOrUpdateAdapter<ViewType1>(__db) {
            @Override
            public String createQuery() {
                return "DELETE FROM `ViewType1` WHERE `viewTypeName` = ? AND `moduleName` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, ViewType1 value) {
                // Binding NULL here means the WHERE test can never be true, because SQL equality
                // with NULL is not true, so such an item removes no row.
                if (value.getViewTypeName() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getViewTypeName());
                }
                if (value.getModuleName() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getModuleName());
                }
            }
        };
    }

    @Override
    public Long[] insertAllList(final List<? extends ViewType1> items) {
        // Rejects the call when the current thread is inside a suspending Room transaction; the
        // other blocking methods start with the same check.
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // Writes the list in order and returns a boxed row id for each item at the matching
            // index; an empty list returns an empty array. The single shared transaction means a
            // failure on any item undoes all of them.
            final Long[] _result = __insertAdapterOfViewType1.insertAndReturnIdsArrayBox(items);
            __db.setTransactionSuccessful();
            return _result;
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public Long[] insertAll(final ViewType1... items) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // Varargs form of insertAllList with the same transaction and the same replacing
            // behaviour. For example, two items produce a two-element id array.
            final Long[] _result = __insertAdapterOfViewType1.insertAndReturnIdsArrayBox(items);
            __db.setTransactionSuccessful();
            return _result;
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public long insert(final ViewType1 item) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // Goes through the aborting adapter, so a duplicate key throws rather than
            // overwriting; otherwise it returns the row id of the inserted row.
            long _result = __insertionAdapterOfViewType1.insertAndReturnId(item);
            __db.setTransactionSuccessful();
            return _result;
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public Object upsert(final ViewType1 obj, final Continuation<? super Long> $completion) {
        // Passing true makes Room run the callable as a transaction on its own executor and
        // suspend the caller until it completes. The Object result follows the Java view of a
        // suspend function: the Long value or the suspension marker.
        return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
            @Override
            public Long call() throws Exception {
                __db.beginTransaction();
                try {
                    // The replacing adapter is used, so an existing row with the same key is
                    // replaced and the id of the freshly written row is returned.
                    long _result = __insertAdapterOfViewType1.insertAndReturnId(obj);
                    __db.setTransactionSuccessful();
                    return _result;
                } finally {
                    __db.endTransaction();
                }
            }
        }, $completion);
    }

    @Override
    public void delete(final ViewType1 item) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // Binds the key of the item and executes the DELETE. The count of removed rows is
            // discarded, so deleting a row that is not stored completes silently.
            __deletionAdapterOfViewType1.handle(item);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public List<BaseModule> getModuleData(final SupportSQLiteQuery query) {
        __db.assertNotSuspendingTransaction();
        // The mapping loop runs inside a transaction, unlike the other reads, and is committed
        // only once the whole result list is built.
        __db.beginTransaction();
        try {
            final Cursor _cursor = DBUtil.query(__db, query, false, null);
            try {
                // Any of these lookups returns -1 when the column is not in the result; the loop
                // then substitutes 0 for int fields and null for string fields. For example,
                // selecting only moduleDataID gives BaseModule(id, 0, 0, null, null) for each row.
                final int _cursorIndexOfModuleDataID = CursorUtil.getColumnIndex(_cursor, "moduleDataID");
                final int _cursorIndexOfOrgId = CursorUtil.getColumnIndex(_cursor, "orgId");
                final int _cursorIndexOfModuleID = CursorUtil.getColumnIndex(_cursor, "moduleID");
                final int _cursorIndexOfModuleName = CursorUtil.getColumnIndex(_cursor, "moduleName");
                final int _cursorIndexOfResponse = CursorUtil.getColumnIndex(_cursor, "response");
                // The list capacity comes from the cursor's row count.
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
                    _item = new BaseModule(_tmpModuleDataID,_tmpOrgId,_tmpModuleID,_tmpModuleName,_tmpResponse);
                    _result.add(_item);
                }
                __db.setTransactionSuccessful();
                return _result;
            } finally {
                // The cursor closes even when mapping throws, and it closes before the outer
                // finally ends the transaction.
                _cursor.close();
            }
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    protected List<CrossRef> crossRef(final SupportSQLiteQuery query) {
        __db.assertNotSuspendingTransaction();
        // Runs without a transaction; a single forward pass reads the rows, and finally closes the
        // cursor.
        final Cursor _cursor = DBUtil.query(__db, query, false, null);
        try {
            final int _cursorIndexOfViewTypeName = CursorUtil.getColumnIndex(_cursor, "viewTypeName");
            final int _cursorIndexOfModuleDataID = CursorUtil.getColumnIndex(_cursor, "moduleDataID");
            // rowid is taken with getInt into an int, so this mapping covers rowids only within
            // int range.
            final int _cursorIndexOfRowid = CursorUtil.getColumnIndex(_cursor, "rowid");
            final List<CrossRef> _result = new ArrayList<CrossRef>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final CrossRef _item;
                final String _tmpViewTypeName;
                // An absent column leaves the view type name null; the int columns below fall back
                // to 0.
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
    protected List<ViewType1> doFindAllValid(final SupportSQLiteQuery query) {
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, query, false, null);
        try {
            // Every row is converted into a new ViewType1; no rows gives an empty list rather than
            // null.
            final List<ViewType1> _result = new ArrayList<ViewType1>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final ViewType1 _item;
                _item = __entityCursorConverter_comCyvalixMobileCyvalixCoreDbModelModelSetsViewType1(_cursor);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
        }
    }

    @Override
    protected ViewType1 doFindTop(final SupportSQLiteQuery query) {
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, query, false, null);
        try {
            final ViewType1 _result;
            // Maps only the first row, so any later rows are skipped, and returns null when the
            // result is empty.
            if(_cursor.moveToFirst()) {
                _result = __entityCursorConverter_comCyvalixMobileCyvalixCoreDbModelModelSetsViewType1(_cursor);
            } else {
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
        }
    }

    @Override
    protected ViewType1 doFind(final SupportSQLiteQuery query) {
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, query, false, null);
        try {
            final ViewType1 _result;
            // Body identical to doFindTop, so the first row or null is returned; only the caller's
            // query distinguishes the two.
            if(_cursor.moveToFirst()) {
                _result = __entityCursorConverter_comCyvalixMobileCyvalixCoreDbModelModelSetsViewType1(_cursor);
            } else {
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
        }
    }

    @Override
    protected int doDeleteAll(final SupportSQLiteQuery query) {
        __db.assertNotSuspendingTransaction();
        // Executes the query as a read and returns the int in column 0 of its first row; if the
        // query returns no rows the result is 0, so the query must select the count itself.
        final Cursor _cursor = DBUtil.query(__db, query, false, null);
        try {
            final int _result;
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

    private ViewType1 __entityCursorConverter_comCyvalixMobileCyvalixCoreDbModelModelSetsViewType1(
            final Cursor cursor) {
        // These indices are recomputed on each call, which is once per row when the converter is
        // used from doFindAllValid.
        final int _columnIndexOfViewTypeName = cursor.getColumnIndex("viewTypeName");
        final int _columnIndexOfModuleName = cursor.getColumnIndex("moduleName");
        final int _columnIndexOfViewDisplayName = cursor.getColumnIndex("viewDisplayName");
        // New entity from the no-argument constructor; only the properties whose columns exist in
        // the cursor are set, and a stored NULL sets that property to null.
        final ViewType1 entity = new ViewType1();
        if (_columnIndexOfViewTypeName != -1) {
            final String _tmpViewTypeName;
            _tmpViewTypeName = cursor.getString(_columnIndexOfViewTypeName);
            entity.setViewTypeName(_tmpViewTypeName);
        }
        if (_columnIndexOfModuleName != -1) {
            final String _tmpModuleName;
            _tmpModuleName = cursor.getString(_columnIndexOfModuleName);
            entity.setModuleName(_tmpModuleName);
        }
        if (_columnIndexOfViewDisplayName != -1) {
            final String _tmpViewDisplayName;
            _tmpViewDisplayName = cursor.getString(_columnIndexOfViewDisplayName);
            entity.setViewDisplayName(_tmpViewDisplayName);
        }
        return entity;
    }
}
