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
import com.cyvalix.mobile.cyvalixCore.db.model.modelSets.ViewType19;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.coroutines.Continuation;

public final class ViewTypeDao19_Impl extends ViewTypeDao19 {
    /**
     * The database shared by all adapters and methods; it supplies transactions, compiled
     * statements and cursors.
     */
    private final RoomDatabase __db;

    /**
     * Adapter behind insertAll, insertAllList and upsert. INSERT OR REPLACE deletes any row that
     * clashes on a unique key and writes the new one, so saving the same key twice overwrites
     * instead of failing.
     */
    private final EntityInsertionAdapter<ViewType19> __insertAdapterOfViewType19;

    /**
     * Adapter used only by insert. INSERT OR ABORT makes a clash throw, which leaves the enclosing
     * transaction unmarked, so endTransaction rolls it back.
     */
    private final EntityInsertionAdapter<ViewType19> __insertionAdapterOfViewType19;

    /**
     * Matches rows on the two-column key only, so viewDisplayName plays no part: an object whose
     * display name has changed still removes the stored row.
     */
    private final EntityDeletionOrUpdateAdapter<ViewType19> __deletionAdapterOfViewType19;

    /**
     * Builds every adapter once; each binds its parameters by 1-based position in the order the
     * SQL lists the columns.
     */
    public ViewTypeDao19_Impl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertAdapterOfViewType19 = new EntityInsertionAdapter<ViewType19>(__db) {
            @Override
            public String createQuery() {
                return "INSERT OR REPLACE INTO `ViewType19` (`viewTypeName`,`moduleName`,`viewDisplayName`) VALUES (?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, ViewType19 value) {
                // Each getter is checked so that a null property becomes SQL NULL rather than
                // being handed to bindString; the same pattern repeats for every column below.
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
        this.__insertionAdapterOfViewType19 = new EntityInsertionAdapter<ViewType19>(__db) {
            @Override
            public String createQuery() {
                return "INSERT OR ABORT INTO `ViewType19` (`viewTypeName`,`moduleName`,`viewDisplayName`) VALUES (?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, ViewType19 value) {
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
        this.__deletionAdapterOfViewType19 = new EntityDeletionOrUpdateAdapter<ViewType19>(__db) {
            @Override
            public String createQuery() {
                return "DELETE FROM `ViewType19` WHERE `viewTypeName` = ? AND `moduleName` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, ViewType19 value) {
                // In SQL a comparison with NULL is never true, so an item whose viewTypeName or
                // moduleName is null deletes nothing.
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
    public Long[] insertAllList(final List<? extends ViewType19> items) {
        // Throws if the calling thread is inside a suspending Room transaction, where a blocking
        // DAO call is not allowed; the other blocking methods begin the same way.
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // Inserts the items in list order and returns one boxed row id per item, in the same
            // order; an empty list gives an empty array. Since all rows share one transaction, an
            // exception part way through rolls back every row.
            final Long[] _result = __insertAdapterOfViewType19.insertAndReturnIdsArrayBox(items);
            __db.setTransactionSuccessful();
            return _result;
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public Long[] insertAll(final ViewType19... items) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // Same path as insertAllList for varargs. For example, three items yield a
            // three-element array, and an item that replaced an older row gets the rowid of the
            // newly written row.
            final Long[] _result = __insertAdapterOfViewType19.insertAndReturnIdsArrayBox(items);
            __db.setTransactionSuccessful();
            return _result;
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public long insert(final ViewType19 item) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // Unlike the bulk methods this uses the aborting adapter, so a key clash throws
            // instead of replacing; on success it returns the new row id.
            long _result = __insertionAdapterOfViewType19.insertAndReturnId(item);
            __db.setTransactionSuccessful();
            return _result;
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public Object upsert(final ViewType19 obj, final Continuation<? super Long> $completion) {
        // The true argument runs the callable as a transaction on Room's executor and suspends the
        // caller. The Object returned is either the Long result or the coroutine suspension
        // marker, as with any suspend function seen from Java.
        return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
            @Override
            public Long call() throws Exception {
                __db.beginTransaction();
                try {
                    // Uses the replacing adapter, so a clash swaps the old row for the new one and
                    // the id returned is that of the new row.
                    long _result = __insertAdapterOfViewType19.insertAndReturnId(obj);
                    __db.setTransactionSuccessful();
                    return _result;
                } finally {
                    __db.endTransaction();
                }
            }
        }, $completion);
    }

    @Override
    public void delete(final ViewType19 item) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // handle binds the item's key and runs the DELETE. The affected-row count it produces
            // is dropped, so a call that matched nothing looks the same as one that removed a row.
            __deletionAdapterOfViewType19.handle(item);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public List<BaseModule> getModuleData(final SupportSQLiteQuery query) {
        __db.assertNotSuspendingTransaction();
        // Only this read runs inside a transaction, so all rows mapped come from one database
        // state; the transaction is marked successful only after every row has been mapped.
        __db.beginTransaction();
        try {
            final Cursor _cursor = DBUtil.query(__db, query, false, null);
            try {
                // CursorUtil.getColumnIndex gives -1 for a column the query did not select, and
                // such columns fall back to 0 for ints and null for strings. For example, a query
                // returning only moduleName and response yields BaseModule(0, 0, 0, name,
                // response) for each row.
                final int _cursorIndexOfModuleDataID = CursorUtil.getColumnIndex(_cursor, "moduleDataID");
                final int _cursorIndexOfOrgId = CursorUtil.getColumnIndex(_cursor, "orgId");
                final int _cursorIndexOfModuleID = CursorUtil.getColumnIndex(_cursor, "moduleID");
                final int _cursorIndexOfModuleName = CursorUtil.getColumnIndex(_cursor, "moduleName");
                final int _cursorIndexOfResponse = CursorUtil.getColumnIndex(_cursor, "response");
                // getCount sizes the list to the number of result rows up front.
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
                // Closes the cursor before the outer finally ends the transaction, including when
                // mapping throws.
                _cursor.close();
            }
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    protected List<CrossRef> crossRef(final SupportSQLiteQuery query) {
        __db.assertNotSuspendingTransaction();
        // No transaction here: the cursor is read in one forward pass and closed in finally.
        final Cursor _cursor = DBUtil.query(__db, query, false, null);
        try {
            final int _cursorIndexOfViewTypeName = CursorUtil.getColumnIndex(_cursor, "viewTypeName");
            final int _cursorIndexOfModuleDataID = CursorUtil.getColumnIndex(_cursor, "moduleDataID");
            // rowid is read with getInt into an int, so the mapping holds only for rowids within
            // int range.
            final int _cursorIndexOfRowid = CursorUtil.getColumnIndex(_cursor, "rowid");
            final List<CrossRef> _result = new ArrayList<CrossRef>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final CrossRef _item;
                final String _tmpViewTypeName;
                // A column missing from the result gives a null name or a 0 id, as in
                // getModuleData.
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
    protected List<ViewType19> doFindAllValid(final SupportSQLiteQuery query) {
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, query, false, null);
        try {
            // Each row becomes a fresh ViewType19 through the converter below; an empty result
            // gives an empty list, never null.
            final List<ViewType19> _result = new ArrayList<ViewType19>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final ViewType19 _item;
                _item = __entityCursorConverter_comCyvalixMobileCyvalixCoreDbModelModelSetsViewType19(_cursor);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
        }
    }

    @Override
    protected ViewType19 doFindTop(final SupportSQLiteQuery query) {
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, query, false, null);
        try {
            final ViewType19 _result;
            // Only the first row is mapped and any further rows are ignored; an empty result
            // returns null, which callers must handle.
            if(_cursor.moveToFirst()) {
                _result = __entityCursorConverter_comCyvalixMobileCyvalixCoreDbModelModelSetsViewType19(_cursor);
            } else {
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
        }
    }

    @Override
    protected ViewType19 doFind(final SupportSQLiteQuery query) {
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, query, false, null);
        try {
            final ViewType19 _result;
            // Same body as doFindTop: it takes the first row or returns null, so any difference
            // comes from the query the caller passes.
            if(_cursor.moveToFirst()) {
                _result = __entityCursorConverter_comCyvalixMobileCyvalixCoreDbModelModelSetsViewType19(_cursor);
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
        // Runs the query as a read and takes the count from column 0 of the first row. A query
        // that returns no rows gives 0, so the caller's query must itself produce the number in
        // its first column.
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

    private ViewType19 __entityCursorConverter_comCyvalixMobileCyvalixCoreDbModelModelSetsViewType19(
            final Cursor cursor) {
        // Column indices are resolved on every call, which means once per row when the converter
        // is called from doFindAllValid.
        final int _columnIndexOfViewTypeName = cursor.getColumnIndex("viewTypeName");
        final int _columnIndexOfModuleName = cursor.getColumnIndex("moduleName");
        final int _columnIndexOfViewDisplayName = cursor.getColumnIndex("viewDisplayName");
        // Created with the no-argument constructor, so a column absent from the cursor leaves that
        // property as the new object holds it, while a present column holding SQL NULL sets the
        // property to null.
        final ViewType19 entity = new ViewType19();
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
