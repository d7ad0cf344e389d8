/*
 * Stores and reads ViewType22 rows through Room, using one RoomDatabase handle for every statement
 * and transaction. Writes go through three prebuilt statement adapters: a replacing insert for
 * batches and the suspending upsert, an aborting insert for single rows, and a delete keyed on
 * viewTypeName plus moduleName. Reads take a caller-built SupportSQLiteQuery, run it with
 * DBUtil.query and map each cursor row by column name, so a column the query leaves out falls back
 * to a default instead of failing. Each blocking method first asserts that no suspending
 * transaction is active, then closes its cursor and ends any transaction in finally blocks.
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
import com.cyvalix.mobile.cyvalixCore.db.model.modelSets.ViewType22;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.coroutines.Continuation;

public final class ViewTypeDao22_Impl extends ViewTypeDao22 {
    private final RoomDatabase __db;
    /**
     * Shared by insertAll, insertAllList and upsert; on a uniqueness conflict the existing row is
     * replaced rather than the call failing.
     */
    private final EntityInsertionAdapter<ViewType22> __insertionAdapterOfViewType22;
    /**
     * Used only by insert, so a conflicting row makes that call throw instead of overwriting.
     */
    private final EntityInsertionAdapter<ViewType22> __insertionAdapterOfViewType22_1;
    /**
     * Matches rows on viewTypeName and moduleName only; viewDisplayName never affects which row is
     * removed.
     */
    private final EntityDeletionOrUpdateAdapter<ViewType22> __deletionAdapterOfViewType22;

    public ViewTypeDao22_Impl(RoomDatabase roomDatabase) {
        this.__db = roomDatabase;
        this.__insertionAdapterOfViewType22 = new EntityInsertionAdapter<ViewType22>(roomDatabase) {
            @Override
            public String createQuery() {
                // On a uniqueness conflict REPLACE removes the existing row before inserting this
                // one, so the newest viewDisplayName wins.
                return "INSERT OR REPLACE INTO `ViewType22` (`viewTypeName`,`moduleName`,`viewDisplayName`) VALUES (?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement supportSQLiteStatement, ViewType22 viewType22) {
                // Each null field is bound as SQL NULL explicitly because bindString does not
                // accept null; indexes 1 to 3 follow the column order in the INSERT text.
                if (viewType22.getViewTypeName() == null) {
                    supportSQLiteStatement.bindNull(1);
                } else {
                    supportSQLiteStatement.bindString(1, viewType22.getViewTypeName());
                }
                if (viewType22.getModuleName() == null) {
                    supportSQLiteStatement.bindNull(2);
                } else {
                    supportSQLiteStatement.bindString(2, viewType22.getModuleName());
                }
                if (viewType22.getViewDisplayName() == null) {
                    supportSQLiteStatement.bindNull(3);
                } else {
                    supportSQLiteStatement.bindString(3, viewType22.getViewDisplayName());
                }
            }
        };
        this.__insertionAdapterOfViewType22_1 = new EntityInsertionAdapter<ViewType22>(roomDatabase) {
            @Override
            public String createQuery() {
                // ABORT undoes only this statement and raises a constraint exception, which
                // propagates out of insert.
                return "INSERT OR ABORT INTO `ViewType22` (`viewTypeName`,`moduleName`,`viewDisplayName`) VALUES (?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement supportSQLiteStatement, ViewType22 viewType22) {
                if (viewType22.getViewTypeName() == null) {
                    supportSQLiteStatement.bindNull(1);
                } else {
                    supportSQLiteStatement.bindString(1, viewType22.getViewTypeName());
                }
                if (viewType22.getModuleName() == null) {
                    supportSQLiteStatement.bindNull(2);
                } else {
                    supportSQLiteStatement.bindString(2, viewType22.getModuleName());
                }
                if (viewType22.getViewDisplayName() == null) {
                    supportSQLiteStatement.bindNull(3);
                } else {
                    supportSQLiteStatement.bindString(3, viewType22.getViewDisplayName());
                }
            }
        };
        this.__deletionAdapterOfViewType22 = new EntityDeletionOrUpdateAdapter<ViewType22>(roomDatabase) {
            @Override
            public String createQuery() {
                // A null key part binds NULL, and NULL = NULL is never true in SQL, so an entity
                // with a null viewTypeName or moduleName deletes nothing.
                return "DELETE FROM `ViewType22` WHERE `viewTypeName` = ? AND `moduleName` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement supportSQLiteStatement, ViewType22 viewType22) {
                if (viewType22.getViewTypeName() == null) {
                    supportSQLiteStatement.bindNull(1);
                } else {
                    supportSQLiteStatement.bindString(1, viewType22.getViewTypeName());
                }
                if (viewType22.getModuleName() == null) {
                    supportSQLiteStatement.bindNull(2);
                } else {
                    supportSQLiteStatement.bindString(2, viewType22.getModuleName());
                }
            }
        };
    }

    public Long[] insertAllList(List<? extends ViewType22> list) {
        // Fails fast when a suspending Room transaction is active on this thread, keeping blocking
        // and coroutine transactions apart.
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            // Yields one boxed row id per entity in list order; an empty list gives an empty array
            // and the transaction still commits.
            Long[] insertAndReturnIdsArrayBox = this.__insertionAdapterOfViewType22.insertAndReturnIdsArrayBox(list);
            // Marked successful only after every row is written; if any insert throws,
            // endTransaction in the finally rolls back the whole batch.
            this.__db.setTransactionSuccessful();
            return insertAndReturnIdsArrayBox;
        } finally {
            this.__db.endTransaction();
        }
    }

    public Long[] insertAll(ViewType22... viewType22Arr) {
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            // Same replacing batch as insertAllList but over varargs; ids come back in argument
            // order.
            Long[] insertAndReturnIdsArrayBox = this.__insertionAdapterOfViewType22.insertAndReturnIdsArrayBox(viewType22Arr);
            this.__db.setTransactionSuccessful();
            return insertAndReturnIdsArrayBox;
        } finally {
            this.__db.endTransaction();
        }
    }

    public long insert(ViewType22 viewType22) {
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            // Uses the aborting adapter, so unlike insertAll a conflicting key throws and the
            // finally ends the transaction without committing.
            long insertAndReturnId = this.__insertionAdapterOfViewType22_1.insertAndReturnId(viewType22);
            this.__db.setTransactionSuccessful();
            return insertAndReturnId;
        } finally {
            this.__db.endTransaction();
        }
    }

    public Object upsert(final ViewType22 viewType22, Continuation<? super Long> continuation) {
        // The true flag makes Room run the callable inside a transaction on its transaction
        // executor; the Object return follows the Kotlin suspend convention and may be a
        // suspension marker rather than the Long.
        return CoroutinesRoom.execute(this.__db, true, new Callable<Long>() {
            @Override
            public Long call() throws Exception {
                // No assertNotSuspendingTransaction here, since this block itself runs inside
                // Room's coroutine transaction and the begin/end pair nests within it.
                ViewTypeDao22_Impl.this.__db.beginTransaction();
                try {
                    // Replacing insert, so a row with the same key is overwritten; the Long is the
                    // id of the row just written.
                    Long valueOf = Long.valueOf(ViewTypeDao22_Impl.this.__insertionAdapterOfViewType22.insertAndReturnId(viewType22));
                    ViewTypeDao22_Impl.this.__db.setTransactionSuccessful();
                    return valueOf;
                } finally {
                    ViewTypeDao22_Impl.this.__db.endTransaction();
                }
            }
        }, continuation);
    }

    public void delete(ViewType22 viewType22) {
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            // Binds the two key fields and executes the delete; the count of removed rows is
            // discarded.
            this.__deletionAdapterOfViewType22.handle(viewType22);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    public List<BaseModule> getModuleData(SupportSQLiteQuery supportSQLiteQuery) {
        this.__db.assertNotSuspendingTransaction();
        // Unlike the other reads, this one runs inside a transaction that commits only after every
        // row is mapped.
        this.__db.beginTransaction();
        try {
            Cursor query = DBUtil.query(this.__db, supportSQLiteQuery, false, null);
            try {
                // A column absent from the caller's query gives index -1, and that field takes a
                // default below.
                int columnIndex = CursorUtil.getColumnIndex(query, "moduleDataID");
                int columnIndex2 = CursorUtil.getColumnIndex(query, "orgId");
                int columnIndex3 = CursorUtil.getColumnIndex(query, "moduleID");
                int columnIndex4 = CursorUtil.getColumnIndex(query, "moduleName");
                int columnIndex5 = CursorUtil.getColumnIndex(query, "response");
                ArrayList arrayList = new ArrayList(query.getCount());
                while (query.moveToNext()) {
                    // Missing int columns become 0 and missing strings null; for example a query
                    // selecting only moduleName and response yields BaseModule(0, 0, 0, name,
                    // response) for each row.
                    arrayList.add(new BaseModule(columnIndex == -1 ? 0 : query.getInt(columnIndex), columnIndex2 == -1 ? 0 : query.getInt(columnIndex2), columnIndex3 == -1 ? 0 : query.getInt(columnIndex3), columnIndex4 == -1 ? null : query.getString(columnIndex4), columnIndex5 == -1 ? null : query.getString(columnIndex5)));
                }
                this.__db.setTransactionSuccessful();
                return arrayList;
            } finally {
                // The cursor closes before endTransaction runs, because this finally is nested
                // inside the transaction's finally.
                query.close();
            }
        } finally {
            this.__db.endTransaction();
        }
    }

    protected List<CrossRef> crossRef(SupportSQLiteQuery supportSQLiteQuery) {
        this.__db.assertNotSuspendingTransaction();
        Cursor query = DBUtil.query(this.__db, supportSQLiteQuery, false, null);
        try {
            int columnIndex = CursorUtil.getColumnIndex(query, "viewTypeName");
            int columnIndex2 = CursorUtil.getColumnIndex(query, "moduleDataID");
            // rowid is only filled when the caller's query selects it by that name; otherwise
            // every CrossRef gets 0 there.
            int columnIndex3 = CursorUtil.getColumnIndex(query, "rowid");
            ArrayList arrayList = new ArrayList(query.getCount());
            while (query.moveToNext()) {
                arrayList.add(new CrossRef(columnIndex == -1 ? null : query.getString(columnIndex), columnIndex2 == -1 ? 0 : query.getInt(columnIndex2), columnIndex3 == -1 ? 0 : query.getInt(columnIndex3)));
            }
            return arrayList;
        } finally {
            query.close();
        }
    }

    protected List<ViewType22> doFindAllValid(SupportSQLiteQuery supportSQLiteQuery) {
        this.__db.assertNotSuspendingTransaction();
        Cursor query = DBUtil.query(this.__db, supportSQLiteQuery, false, null);
        try {
            ArrayList arrayList = new ArrayList(query.getCount());
            while (query.moveToNext()) {
                arrayList.add(__entityCursorConverter_comCyvalixMobileCyvalixCoreDbModelModelSetsViewType22(query));
            }
            return arrayList;
        } finally {
            query.close();
        }
    }

    protected ViewType22 doFindTop(SupportSQLiteQuery supportSQLiteQuery) {
        this.__db.assertNotSuspendingTransaction();
        Cursor query = DBUtil.query(this.__db, supportSQLiteQuery, false, null);
        try {
            // Only the first row is mapped; further rows are ignored and an empty result returns
            // null.
            return query.moveToFirst() ? __entityCursorConverter_comCyvalixMobileCyvalixCoreDbModelModelSetsViewType22(query) : null;
        } finally {
            query.close();
        }
    }

    protected ViewType22 doFind(SupportSQLiteQuery supportSQLiteQuery) {
        this.__db.assertNotSuspendingTransaction();
        Cursor query = DBUtil.query(this.__db, supportSQLiteQuery, false, null);
        try {
            // Behaves exactly like doFindTop; any difference lies only in the query supplied.
            return query.moveToFirst() ? __entityCursorConverter_comCyvalixMobileCyvalixCoreDbModelModelSetsViewType22(query) : null;
        } finally {
            query.close();
        }
    }

    protected int doDeleteAll(SupportSQLiteQuery supportSQLiteQuery) {
        this.__db.assertNotSuspendingTransaction();
        Cursor query = DBUtil.query(this.__db, supportSQLiteQuery, false, null);
        try {
            // Returns the integer in the first column of the first row, or 0 when the query yields
            // no rows, so the number must come from what the query selects.
            return query.moveToFirst() ? query.getInt(0) : 0;
        } finally {
            query.close();
        }
    }

    /**
     * Builds a fresh ViewType22 from the cursor's current row; a missing column leaves that field
     * as the no-argument constructor set it, and a SQL NULL reads as a null string.
     */
    private ViewType22 __entityCursorConverter_comCyvalixMobileCyvalixCoreDbModelModelSetsViewType22(Cursor cursor) {
        int columnIndex = cursor.getColumnIndex("viewTypeName");
        int columnIndex2 = cursor.getColumnIndex("moduleName");
        int columnIndex3 = cursor.getColumnIndex("viewDisplayName");
        ViewType22 viewType22 = new ViewType22();
        if (columnIndex != -1) {
            viewType22.setViewTypeName(cursor.getString(columnIndex));
        }
        if (columnIndex2 != -1) {
            viewType22.setModuleName(cursor.getString(columnIndex2));
        }
        if (columnIndex3 != -1) {
            viewType22.setViewDisplayName(cursor.getString(columnIndex3));
        }
        return viewType22;
    }
}
