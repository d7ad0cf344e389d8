/*
 * Turns a caller-built query over view types into a list of wrappers, each pairing one ViewType24
 * row with the Module24 rows linked to it through the CrossRef24 junction table. The public method
 * reads the caller's cursor twice inside one transaction. The first pass collects the distinct
 * viewTypeName keys into a map of empty lists. The private helper then fills those lists in place
 * with a junction join, and the second pass builds the wrappers from them. The map is the only
 * state the two methods share, so it must be filled before the second pass reads it.
 */
package com.cyvalix.mobile.cyvalixCore.db.dao.daoSets;

import android.database.Cursor;

import androidx.collection.ArrayMap;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteQuery;

import com.cyvalix.mobile.cyvalixCore.db.model.modelSets.Module24;
import com.cyvalix.mobile.cyvalixCore.db.model.modelSets.ViewModuleWithModuleData24;
import com.cyvalix.mobile.cyvalixCore.db.model.modelSets.ViewType24;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

/**
 * Keeps no state besides the database, so each call builds its key map afresh.
 */
public final class RelationDao24_Impl extends RelationDao24 {
    /**
     * Set once in the constructor and used for the transaction and for both queries.
     */
    private final RoomDatabase __db;

    public RelationDao24_Impl(RoomDatabase roomDatabase) {
        this.__db = roomDatabase;
    }

    /**
     * Returns one wrapper per row of the caller's cursor, in cursor order. Rows that share a
     * viewTypeName receive the same list instance, so a change to one wrapper's modules shows in
     * the others.
     */
    @Override // com.cyvalix.mobile.cyvalixCore.db.dao.daoSets.RelationDao24
    public List<ViewModuleWithModuleData24> getViewModuleWithModuleData(SupportSQLiteQuery supportSQLiteQuery) {
        // Room's guard against running this blocking call from inside a suspending transaction.
        this.__db.assertNotSuspendingTransaction();
        // The caller's query and the junction lookup run in one transaction, so modules are read
        // against the same data as the view type rows.
        this.__db.beginTransaction();
        try {
            // The lookups below give -1 for any of the three columns the caller's query does not
            // select.
            Cursor query = DBUtil.query(this.__db, supportSQLiteQuery, true, null);
            try {
                int columnIndex = CursorUtil.getColumnIndex(query, "viewTypeName");
                int columnIndex2 = CursorUtil.getColumnIndex(query, "moduleName");
                int columnIndex3 = CursorUtil.getColumnIndex(query, "viewDisplayName");
                // Keys are the distinct non-null viewTypeName values; each list starts empty and
                // is filled by the helper.
                ArrayMap<String, ArrayList<Module24>> arrayMap = new ArrayMap<>();
                while (query.moveToNext()) {
                    // Rows with a null viewTypeName add no key, so they never take part in the
                    // junction join.
                    if (!query.isNull(columnIndex)) {
                        String string = query.getString(columnIndex);
                        ArrayList<Module24> arrayList2 = arrayMap.get(string);
                        if (arrayList2 == null) {
                            arrayList2 = new ArrayList<>();
                            arrayMap.put(string, arrayList2);
                        }
                    }
                }
                // Rewinds to before the first row so the second loop visits every row again;
                // without it the loop would start past the end and return an empty list.
                query.moveToPosition(-1);
                // Must run before the second pass, which reads the lists this call fills.
                __fetchRelationshipModule24AscomCyvalixMobileCyvalixCoreDbModelModelSetsModule24(arrayMap);
                // The row count gives the exact capacity, because each row adds exactly one
                // wrapper.
                ArrayList<ViewModuleWithModuleData24> arrayList3 = new ArrayList<>(query.getCount());
                while (query.moveToNext()) {
                    ViewType24 viewType24 = null;
                    // A view type object is built only when at least one of the three columns is
                    // present and non-null; otherwise the wrapper still appears but with a null
                    // base view type.
                    if (columnIndex != -1 && !query.isNull(columnIndex)
                            || columnIndex2 != -1 && !query.isNull(columnIndex2)
                            || columnIndex3 != -1 && !query.isNull(columnIndex3)) {
                        viewType24 = new ViewType24();
                        // An absent column leaves the field at its default, while a present null
                        // column sets it to null.
                        if (columnIndex != -1) {
                            viewType24.setViewTypeName(query.getString(columnIndex));
                        }
                        if (columnIndex2 != -1) {
                            viewType24.setModuleName(query.getString(columnIndex2));
                        }
                        if (columnIndex3 != -1) {
                            viewType24.setViewDisplayName(query.getString(columnIndex3));
                        }
                    }
                    ArrayList<Module24> arrayList;
                    // A null viewTypeName skips the lookup, and such a row gets its own fresh
                    // empty list below instead of a shared one.
                    if (!query.isNull(columnIndex)) {
                        arrayList = arrayMap.get(query.getString(columnIndex));
                    } else {
                        arrayList = null;
                    }
                    if (arrayList == null) {
                        arrayList = new ArrayList<>();
                    }
                    ViewModuleWithModuleData24 viewModuleWithModuleData24 = new ViewModuleWithModuleData24();
                    viewModuleWithModuleData24.setBaseViewType(viewType24);
                    viewModuleWithModuleData24.setModules(arrayList);
                    arrayList3.add(viewModuleWithModuleData24);
                }
                // Marks the transaction for commit only after every row is mapped; if anything
                // above throws, endTransaction ends it without that mark.
                this.__db.setTransactionSuccessful();
                return arrayList3;
            } finally {
                query.close();
            }
        } finally {
            this.__db.endTransaction();
        }
    }

    /**
     * Adds to each list in the map the Module24 rows whose junction entry names that key. It
     * returns at once on an empty map and recurses over slices when the map holds more than 999
     * keys.
     */
    private void __fetchRelationshipModule24AscomCyvalixMobileCyvalixCoreDbModelModelSetsModule24(ArrayMap<String, ArrayList<Module24>> arrayMap) {
        Set<String> keySet = arrayMap.keySet();
        if (!keySet.isEmpty()) {
            int i = 0;
            // Splits large maps so no single IN list binds more than 999 parameters; for example,
            // 2500 keys run as batches of 999, 999 and 502.
            if (arrayMap.size() > 999) {
                ArrayMap<String, ArrayList<Module24>> arrayMap2 = new ArrayMap<>(999);
                int size = arrayMap.size();
                int i2 = 0;
                while (i < size) {
                    // The slices hold the original list objects, so modules added by the recursive
                    // calls land in the caller's map.
                    arrayMap2.put(arrayMap.keyAt(i), arrayMap.valueAt(i));
                    i++;
                    i2++;
                    if (i2 == 999) {
                        __fetchRelationshipModule24AscomCyvalixMobileCyvalixCoreDbModelModelSetsModule24(arrayMap2);
                        arrayMap2 = new ArrayMap<>(999);
                        i2 = 0;
                    }
                }
                // Sends the final partial batch; when the size is an exact multiple of 999, the
                // counter is already zero.
                if (i2 > 0) {
                    __fetchRelationshipModule24AscomCyvalixMobileCyvalixCoreDbModelModelSetsModule24(arrayMap2);
                    return;
                }
                return;
            }
            StringBuilder newStringBuilder = StringUtil.newStringBuilder();
            // The junction's viewTypeName is selected as the sixth column, index 5, and routes
            // each module row back to its key.
            newStringBuilder.append("SELECT `Module24`.`moduleDataID` AS `moduleDataID`,`Module24`.`orgId` AS `orgId`,`Module24`.`moduleID` AS `moduleID`,`Module24`.`moduleName` AS `moduleName`,`Module24`.`response` AS `response`,_junction.`viewTypeName` FROM `CrossRef24` AS _junction INNER JOIN `Module24` ON (_junction.`moduleDataID` = `Module24`.`moduleDataID`) WHERE _junction.`viewTypeName` IN (");
            int size2 = keySet.size();
            // Appends one placeholder per key, matching the binding loop below.
            StringUtil.appendPlaceholders(newStringBuilder, size2);
            newStringBuilder.append(")");
            RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire(newStringBuilder.toString(), size2 + 0);
            // SQLite parameter positions start at 1.
            int i3 = 1;
            for (String str : keySet) {
                if (str == null) {
                    acquire.bindNull(i3);
                } else {
                    acquire.bindString(i3, str);
                }
                i3++;
            }
            // No transaction is opened here; the helper runs inside the one held by the public
            // method.
            Cursor query = DBUtil.query(this.__db, acquire, false, null);
            try {
                int columnIndex = CursorUtil.getColumnIndex(query, "moduleDataID");
                int columnIndex2 = CursorUtil.getColumnIndex(query, "orgId");
                int columnIndex3 = CursorUtil.getColumnIndex(query, "moduleID");
                int columnIndex4 = CursorUtil.getColumnIndex(query, "moduleName");
                int columnIndex5 = CursorUtil.getColumnIndex(query, "response");
                while (query.moveToNext()) {
                    // Drops rows whose junction key is null or is not in this batch's map.
                    if (!query.isNull(5)) {
                        ArrayList<Module24> arrayList = arrayMap.get(query.getString(5));
                        if (arrayList != null) {
                            Module24 module24 = new Module24();
                            // Each field is set only if its column was found. The three IDs are
                            // read as ints, and the name and response as strings.
                            if (columnIndex != -1) {
                                module24.setModuleDataID(query.getInt(columnIndex));
                            }
                            if (columnIndex2 != -1) {
                                module24.setOrgId(query.getInt(columnIndex2));
                            }
                            if (columnIndex3 != -1) {
                                module24.setModuleID(query.getInt(columnIndex3));
                            }
                            if (columnIndex4 != -1) {
                                module24.setModuleName(query.getString(columnIndex4));
                            }
                            if (columnIndex5 != -1) {
                                module24.setResponse(query.getString(columnIndex5));
                            }
                            // A module linked to several view types comes back once per junction
                            // row, and each matching list gets its own object.
                            arrayList.add(module24);
                        }
                    }
                }
            } finally {
                // Closes the junction cursor even if mapping throws, before control returns to the
                // caller.
                query.close();
            }
        }
    }
}
