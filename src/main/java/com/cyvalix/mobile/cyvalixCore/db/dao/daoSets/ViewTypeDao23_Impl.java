/*
 * Stores and reads ViewType23 rows through Room, with one RoomDatabase handle shared by three
 * statement adapters and every read. Batch inserts and the suspending upsert overwrite conflicting
 * rows, the single insert throws on a conflict, and delete targets the row whose viewTypeName and
 * moduleName match the entity. Read methods run a query built by the caller, walk the cursor, and
 * turn each row into an entity, BaseModule or CrossRef by looking columns up by name, defaulting
 * any that are absent. Blocking calls reject use inside a suspending transaction, and each cursor
 * and transaction is released in finally blocks even when mapping throws.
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
import com.cyvalix.mobile.cyvalixCore.db.model.modelSets.ViewType23;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.coroutines.Continuation;

public final class ViewTypeDao23_Impl extends ViewTypeDao23 {
    private final RoomDatabase __db;
    /**
     * Replacing adapter behind insertAll, insertAllList and upsert.
     */
    private final EntityInsertionAdapter<ViewType23> __insertionAdapterOfViewType23;
    /**
     * Aborting adapter, used only by the single-row insert.
     */
    private final EntityInsertionAdapter<ViewType23> __insertionAdapterOfViewType23_1;
    /**
     * Deletes by the pair viewTypeName and moduleName; display name is not part of the match.
     */
    private final EntityDeletionOrUpdateAdapter<ViewType23> __deletionAdapterOfViewType23;

    public ViewTypeDao23_Impl(RoomDatabase roomDatabase) {
        this.__db = roomDatabase;
        this.__insertionAdapterOfViewType23 = new EntityInsertionAdapter<ViewType23>(roomDatabase) {
            @Override
            public String createQuery() {
                // REPLACE resolves a uniqueness conflict by removing the old row first, so a
                // repeated key keeps only the latest values.
                return "INSERT OR REPLACE INTO `ViewType23` (`viewTypeName`,`moduleName`,`viewDisplayName`) VALUES (?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement supportSQLiteStatement, ViewType23 viewType23) {
                // bindString rejects null, so each field checks for null and binds SQL NULL
                // instead; placeholders 1, 2 and 3 line up with the listed columns.
                if (viewType23.getViewTypeName() == null) {
                    supportSQLiteStatement.bindNull(1);
                } else {
                    supportSQLiteStatement.bindString(1, viewType23.getViewTypeName());
                }
                if (viewType23.getModuleName() == null) {
                    supportSQLiteStatement.bindNull(2);
                } else {
                    supportSQLiteStatement.bindString(2, viewType23.getModuleName());
                }
                if (viewType23.getViewDisplayName() == null) {
                    supportSQLiteStatement.bindNull(3);
                } else {
                    supportSQLiteStatement.bindString(3, viewType23.getViewDisplayName());
                }
            }
        };
        this.__insertionAdapterOfViewType23_1 = new EntityInsertionAdapter<ViewType23>(roomDatabase) {
            @Override
            public String createQuery() {
                // With ABORT a conflicting row is left untouched and the statement fails with a
                // constraint exception.
                return "INSERT OR ABORT INTO `ViewType23` (`viewTypeName`,`moduleName`,`viewDisplayName`) VALUES (?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement supportSQLiteStatement, ViewType23 viewType23) {
                if (viewType23.getViewTypeName() == null) {
                    supportSQLiteStatement.bindNull(1);
                } else {
                    supportSQLiteStatement.bindString(1, viewType23.getViewTypeName());
                }
                if (viewType23.getModuleName() == null) {
                    supportSQLiteStatement.bindNull(2);
                } else {
                    supportSQLiteStatement.bindString(2, viewType23.getModuleName());
                }
                if (viewType23.getViewDisplayName() == null) {
                    supportSQLiteStatement.bindNull(3);
                } else {
                    supportSQLiteStatement.bindString(3, viewType23.getViewDisplayName());
                }
            }
        };
        this.__deletionAdapterOfViewType23 = new EntityDeletionOrUpdateAdapter<ViewType23>(roomDatabase) {
            @Override
            public String createQuery() {
                // Binding NULL for either key never matches, since NULL = NULL is not true in SQL,
                // so such an entity deletes no row.
                return "DELETE FROM `ViewType23` WHERE `viewTypeName` = ? AND `moduleName` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement supportSQLiteStatement, ViewType23 viewType23) {
                if (viewType23.getViewTypeName() == null) {
                    supportSQLiteStatement.bindNull(1);
                } else {
                    supportSQLiteStatement.bindString(1, viewType23.getViewTypeName());
                }
                if (viewType23.getModuleName() == null) {
                    supportSQLiteStatement.bindNull(2);
                } else {
                    supportSQLiteStatement.bindString(2, viewType23.getModuleName());
                }
            }
        };
    }

    public Long[] insertAllList(List<? extends ViewType23> list) {
        // Throws if a suspending Room transaction is open on this thread, so this blocking
        // transaction never mixes with it.
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            // Ids come back boxed, one per list element in the same order; an empty list returns
            // an empty array.
            Long[] insertAndReturnIdsArrayBox = this.__insertionAdapterOfViewType23.insertAndReturnIdsArrayBox(list);
            // Reached only if every row was written; otherwise endTransaction rolls back all rows
            // of the batch together.
            this.__db.setTransactionSuccessful();
            return insertAndReturnIdsArrayBox;
        } finally {
            this.__db.endTransaction();
        }
    }

    public Long[] insertAll(ViewType23... viewType23Arr) {
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            // Varargs form of insertAllList with the same replacing behaviour and ordering of ids.
            Long[] insertAndReturnIdsArrayBox = this.__insertionAdapterOfViewType23.insertAndReturnIdsArrayBox(viewType23Arr);
            this.__db.setTransactionSuccessful();
            return insertAndReturnIdsArrayBox;
        } finally {
            this.__db.endTransaction();
        }
    }

    public long insert(ViewType23 viewType23) {
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            // A conflicting key throws here, so the transaction ends uncommitted and no id is
            // returned.
            long insertAndReturnId = this.__insertionAdapterOfViewType23_1.insertAndReturnId(viewType23);
            this.__db.setTransactionSuccessful();
            return insertAndReturnId;
        } finally {
            this.__db.endTransaction();
        }
    }

    public Object upsert(final ViewType23 viewType23, Continuation<? super Long> continuation) {
        // Passing true runs the callable within a Room transaction on its transaction executor;
        // the returned Object is the suspend-call result, not necessarily the Long itself.
        return CoroutinesRoom.execute(this.__db, true, new Callable<Long>() {
            @Override
            public Long call() throws Exception {
                // This begin nests inside the coroutine transaction already opened by Room, which
                // is why no suspension assert comes first.
                ViewTypeDao23_Impl.this.__db.beginTransaction();
                try {
                    // The replacing adapter makes this an overwrite when the key exists; the Long
                    // is the id of the written row.
                    Long valueOf = Long.valueOf(ViewTypeDao23_Impl.this.__insertionAdapterOfViewType23.insertAndReturnId(viewType23));
                    ViewTypeDao23_Impl.this.__db.setTransactionSuccessful();
                    return valueOf;
                } finally {
                    ViewTypeDao23_Impl.this.__db.endTransaction();
                }
            }
        }, continuation);
    }

    public void delete(ViewType23 viewType23) {
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            // Executes the keyed delete for this one entity and ignores how many rows it removed.
            this.__deletionAdapterOfViewType23.handle(viewType23);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    public List<BaseModule> getModuleData(SupportSQLiteQuery supportSQLiteQuery) {
        this.__db.assertNotSuspendingTransaction();
        // The only read wrapped in a transaction; it commits after the last row is turned into a
        // BaseModule.
        this.__db.beginTransaction();
        try {
            Cursor query = DBUtil.query(this.__db, supportSQLiteQuery, false, null);
            try {
                int columnIndex = CursorUtil.getColumnIndex(query, "moduleDataID");
                int columnIndex2 = CursorUtil.getColumnIndex(query, "orgId");
                int columnIndex3 = CursorUtil.getColumnIndex(query, "moduleID");
                int columnIndex4 = CursorUtil.getColumnIndex(query, "moduleName");
                int columnIndex5 = CursorUtil.getColumnIndex(query, "response");
                ArrayList arrayList = new ArrayList(query.getCount());
                while (query.moveToNext()) {
                    // Each absent int column reads as 0 and each absent string as null; a query
                    // returning only moduleDataID 7 and orgId 3 produces BaseModule(7, 3, 0, null,
                    // null).
                    arrayList.add(new BaseModule(columnIndex == -1 ? 0 : query.getInt(columnIndex), columnIndex2 == -1 ? 0 : query.getInt(columnIndex2), columnIndex3 == -1 ? 0 : query.getInt(columnIndex3), columnIndex4 == -1 ? null : query.getString(columnIndex4), columnIndex5 == -1 ? null : query.getString(columnIndex5)));
                }
                this.__db.setTransactionSuccessful();
                return arrayList;
            } finally {
                // Runs before the outer finally, so the cursor is always closed before the
                // transaction ends.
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
            int columnIndex3 = CursorUtil.getColumnIndex(query, "rowid");
            ArrayList arrayList = new ArrayList(query.getCount());
            while (query.moveToNext()) {
                // Columns missing from the query give a null viewTypeName and 0 for moduleDataID
                // or rowid.
                arrayList.add(new CrossRef(columnIndex == -1 ? null : query.getString(columnIndex), columnIndex2 == -1 ? 0 : query.getInt(columnIndex2), columnIndex3 == -1 ? 0 : query.getInt(columnIndex3)));
            }
            return arrayList;
        } finally {
            query.close();
        }
    }

    protected List<ViewType23> doFindAllValid(SupportSQLiteQuery supportSQLiteQuery) {
        this.__db.assertNotSuspendingTransaction();
        Cursor query = DBUtil.query(this.__db, supportSQLiteQuery, false, null);
        try {
            ArrayList arrayList = new ArrayList(query.getCount());
            while (query.moveToNext()) {
                arrayList.add(__entityCursorConverter_comCyvalixMobileCyvalixCoreDbModelModelSetsViewType23(query));
            }
            return arrayList;
        } finally {
            query.close();
        }
    }

    protected ViewType23 doFindTop(SupportSQLiteQuery supportSQLiteQuery) {
        this.__db.assertNotSuspendingTransaction();
        Cursor query = DBUtil.query(this.__db, supportSQLiteQuery, false, null);
        try {
            // Maps at most one row and returns null when the cursor is empty.
            return query.moveToFirst() ? __entityCursorConverter_comCyvalixMobileCyvalixCoreDbModelModelSetsViewType23(query) : null;
        } finally {
            query.close();
        }
    }

    protected ViewType23 doFind(SupportSQLiteQuery supportSQLiteQuery) {
        this.__db.assertNotSuspendingTransaction();
        Cursor query = DBUtil.query(this.__db, supportSQLiteQuery, false, null);
        try {
            // Same first-row-or-null logic as doFindTop; only the supplied query differs.
            return query.moveToFirst() ? __entityCursorConverter_comCyvalixMobileCyvalixCoreDbModelModelSetsViewType23(query) : null;
        } finally {
            query.close();
        }
    }

    protected int doDeleteAll(SupportSQLiteQuery supportSQLiteQuery) {
        this.__db.assertNotSuspendingTransaction();
        Cursor query = DBUtil.query(this.__db, supportSQLiteQuery, false, null);
        try {
            // The result is whatever integer the query puts in column 0 of its first row, falling
            // back to 0 when nothing is returned.
            return query.moveToFirst() ? query.getInt(0) : 0;
        } finally {
            query.close();
        }
    }

    /**
     * Uses the cursor's own getColumnIndex and sets only fields whose column exists, so omitted
     * columns keep the values the no-argument constructor gave them.
     */
    private ViewType23 __entityCursorConverter_comCyvalixMobileCyvalixCoreDbModelModelSetsViewType23(Cursor cursor) {
        int columnIndex = cursor.getColumnIndex("viewTypeName");
        int columnIndex2 = cursor.getColumnIndex("moduleName");
        int columnIndex3 = cursor.getColumnIndex("viewDisplayName");
        ViewType23 viewType23 = new ViewType23();
        if (columnIndex != -1) {
            viewType23.setViewTypeName(cursor.getString(columnIndex));
        }
        if (columnIndex2 != -1) {
            viewType23.setModuleName(cursor.getString(columnIndex2));
        }
        if (columnIndex3 != -1) {
            viewType23.setViewDisplayName(cursor.getString(columnIndex3));
        }
        return viewType23;
    }
}
