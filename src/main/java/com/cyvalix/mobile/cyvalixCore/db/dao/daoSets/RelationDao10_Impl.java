/*
 * Loads view types together with the Module10 records linked to each one through the CrossRef10
 * junction table. getViewModuleWithModuleData walks the caller's cursor twice. The first pass
 * collects each distinct viewTypeName as a key holding an empty list. The fetch helper then fills
 * those lists from one join query per batch of keys. The second pass builds one
 * ViewModuleWithModuleData10 per row, pairing its ViewType10 with the list for its key. The whole
 * read runs in one transaction, so the parent rows and their modules come from the same database
 * state.
 */
package com.cyvalix.mobile.cyvalixCore.db.dao.daoSets;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteQuery;

import com.cyvalix.mobile.cyvalixCore.db.model.modelSets.Module10;
import com.cyvalix.mobile.cyvalixCore.db.model.modelSets.ViewModuleWithModuleData10;
import com.cyvalix.mobile.cyvalixCore.db.model.modelSets.ViewType10;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public final class RelationDao10_Impl extends RelationDao10 {
    /**
     * Handle used for the transaction, for the caller's query and for the junction query.
     */
    private final RoomDatabase __db;

    public RelationDao10_Impl(RoomDatabase __db) {
        this.__db = __db;
    }

    @Override
    public List<ViewModuleWithModuleData10> getViewModuleWithModuleData(SupportSQLiteQuery query) {
        __db.assertNotSuspendingTransaction();
        // The transaction covers both the parent query and the junction lookup, so the modules
        // cannot come from a state that differs from the parent rows.
        __db.beginTransaction();
        try {
            // The true argument lets Room copy the cursor into memory when needed, which matters
            // because the cursor is walked twice below.
            final Cursor _cursor = DBUtil.query(__db, query, true, null);
            try {
                final int _cursorIndexOfViewTypeName = CursorUtil.getColumnIndex(_cursor, "viewTypeName");
                final int _cursorIndexOfModuleName = CursorUtil.getColumnIndex(_cursor, "moduleName");
                final int _cursorIndexOfViewDisplayName = CursorUtil.getColumnIndex(_cursor, "viewDisplayName");
                final androidx.collection.ArrayMap<String, ArrayList<Module10>> _collectionModules = new androidx.collection.ArrayMap<String, ArrayList<Module10>>();
                // First pass gathers keys only. Repeated viewTypeName values map to one shared
                // list, and null keys are skipped.
                while(_cursor.moveToNext()) {
                    if (!_cursor.isNull(_cursorIndexOfViewTypeName)) {
                        final String _tmpKey = _cursor.getString(_cursorIndexOfViewTypeName);
                        ArrayList<Module10> _tmpModulesCollection = _collectionModules.get(_tmpKey);
                        if (_tmpModulesCollection == null) {
                            _tmpModulesCollection = new ArrayList<Module10>();
                            _collectionModules.put(_tmpKey, _tmpModulesCollection);
                        }
                    }
                }
                // Rewinds to before the first row, so the second moveToNext loop starts again at
                // row 0.
                _cursor.moveToPosition(-1);
                // Fills each list in place; the lists in _collectionModules are the same objects
                // handed out in the loop below.
                __fetchRelationshipModule10AscomCyvalixMobileCyvalixCoreDbModelModelSetsModule10(_collectionModules);
                final List<ViewModuleWithModuleData10> _result = new ArrayList<ViewModuleWithModuleData10>(_cursor.getCount());
                while(_cursor.moveToNext()) {
                    final ViewModuleWithModuleData10 _item;
                    final ViewType10 _tmpBaseViewType;
                    // A ViewType10 is built when at least one of its three columns is present and
                    // non-null; a row where all three are absent or null gets a null base view
                    // type. Columns that are present but hold null are still set, as null.
                    if (!(_cursorIndexOfViewTypeName == -1 || _cursor.isNull(_cursorIndexOfViewTypeName)) || !(_cursorIndexOfModuleName == -1 || _cursor.isNull(_cursorIndexOfModuleName)) || !(_cursorIndexOfViewDisplayName == -1 || _cursor.isNull(_cursorIndexOfViewDisplayName))) {
                        _tmpBaseViewType = new ViewType10();
                        if (_cursorIndexOfViewTypeName != -1) {
                            _tmpBaseViewType.setViewTypeName(_cursor.getString(_cursorIndexOfViewTypeName));
                        }
                        if (_cursorIndexOfModuleName != -1) {
                            _tmpBaseViewType.setModuleName(_cursor.getString(_cursorIndexOfModuleName));
                        }
                        if (_cursorIndexOfViewDisplayName != -1) {
                            _tmpBaseViewType.setViewDisplayName(_cursor.getString(_cursorIndexOfViewDisplayName));
                        }
                    } else  {
                        _tmpBaseViewType = null;
                    }
                    final ArrayList<Module10> _tmpModulesCollection_1;
                    // Rows sharing a viewTypeName receive the very same list object, so two rows
                    // of type A share one modules list.
                    if (!_cursor.isNull(_cursorIndexOfViewTypeName)) {
                        final String _tmpKey_1 = _cursor.getString(_cursorIndexOfViewTypeName);
                        _tmpModulesCollection_1 = _collectionModules.get(_tmpKey_1);
                    } else  {
                        _tmpModulesCollection_1 = null;
                    }
                    ArrayList<Module10> _tmpModulesCollection_2 = _tmpModulesCollection_1;
                    // A null key has no map entry, so such a row gets a fresh empty list rather
                    // than null.
                    if(_tmpModulesCollection_1 == null) {
                        _tmpModulesCollection_2 = new ArrayList<Module10>();
                    }
                    _item = new ViewModuleWithModuleData10();
                    _item.setBaseViewType(_tmpBaseViewType);
                    _item.setModules(_tmpModulesCollection_2);
                    _result.add(_item);
                }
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
     * Fills each list in _map with the Module10 rows joined to that key in CrossRef10. It appends
     * in place and returns nothing.
     */
    private void __fetchRelationshipModule10AscomCyvalixMobileCyvalixCoreDbModelModelSetsModule10(
            final androidx.collection.ArrayMap<String, ArrayList<Module10>> _map) {
        final Set<String> __mapKeySet = _map.keySet();
        // With no keys no query is run, so an empty IN list is never built.
        if (__mapKeySet.isEmpty()) {
            return;
        }
        // When there are more keys than one statement can bind, they are split into chunks of at
        // most MAX_BIND_PARAMETER_CNT, each handled by a recursive call. With a limit of L and
        // 2L+5 keys, the calls receive L, L and 5 keys.
        if (_map.size() > androidx.room.RoomDatabase.MAX_BIND_PARAMETER_CNT) {
            androidx.collection.ArrayMap<String, ArrayList<Module10>> _tmpInnerMap = new androidx.collection.ArrayMap<String, ArrayList<Module10>>(androidx.room.RoomDatabase.MAX_BIND_PARAMETER_CNT);
            int _tmpIndex = 0;
            int _mapIndex = 0;
            final int _limit = _map.size();
            while (_mapIndex < _limit) {
                // The values are the caller's list objects, so rows added through a chunk map land
                // in the original lists.
                _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
                _mapIndex++;
                _tmpIndex++;
                if (_tmpIndex == androidx.room.RoomDatabase.MAX_BIND_PARAMETER_CNT) {
                    __fetchRelationshipModule10AscomCyvalixMobileCyvalixCoreDbModelModelSetsModule10(_tmpInnerMap);
                    _tmpInnerMap = new androidx.collection.ArrayMap<String, ArrayList<Module10>>(androidx.room.RoomDatabase.MAX_BIND_PARAMETER_CNT);
                    _tmpIndex = 0;
                }
            }
            // Sends the last partial chunk; it is skipped when the key count is an exact multiple
            // of the limit.
            if(_tmpIndex > 0) {
                __fetchRelationshipModule10AscomCyvalixMobileCyvalixCoreDbModelModelSetsModule10(_tmpInnerMap);
            }
            return;
        }
        StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        // Selects the module columns plus the junction's viewTypeName so that each row can be sent
        // back to its key. A module linked to several keys comes back once per key.
        _stringBuilder.append("SELECT `Module10`.`moduleDataID` AS `moduleDataID`,`Module10`.`orgId` AS `orgId`,`Module10`.`moduleID` AS `moduleID`,`Module10`.`moduleName` AS `moduleName`,`Module10`.`response` AS `response`,_junction.`viewTypeName` FROM `CrossRef10` AS _junction INNER JOIN `Module10` ON (_junction.`moduleDataID` = `Module10`.`moduleDataID`) WHERE _junction.`viewTypeName` IN (");
        final int _inputSize = __mapKeySet.size();
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        final int _argCount = 0 + _inputSize;
        // One bind argument per key, numbered from 1 in key-set iteration order so they match the
        // placeholders.
        final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
        int _argIndex = 1;
        for (String _item : __mapKeySet) {
            if (_item == null) {
                _stmt.bindNull(_argIndex);
            } else {
                _stmt.bindString(_argIndex, _item);
            }
            _argIndex++;
        }
        // Opens no transaction of its own; when called from getViewModuleWithModuleData it runs
        // inside that caller's transaction.
        final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
        try {
            // The junction key column follows the five module columns
            final int _cursorIndexOfViewTypeName = 5;
            final int _cursorIndexOfModuleDataID = CursorUtil.getColumnIndex(_cursor, "moduleDataID");
            final int _cursorIndexOfOrgId = CursorUtil.getColumnIndex(_cursor, "orgId");
            final int _cursorIndexOfModuleID = CursorUtil.getColumnIndex(_cursor, "moduleID");
            final int _cursorIndexOfModuleName = CursorUtil.getColumnIndex(_cursor, "moduleName");
            final int _cursorIndexOfResponse = CursorUtil.getColumnIndex(_cursor, "response");
            while(_cursor.moveToNext()) {
                if (!_cursor.isNull(_cursorIndexOfViewTypeName)) {
                    final String _tmpKey = _cursor.getString(_cursorIndexOfViewTypeName);
                    final ArrayList<Module10> _tmpRelation = _map.get(_tmpKey);
                    // Rows whose key is not in this map are skipped. A new Module10 is made for
                    // each row, so one module that appears in two lists is two separate objects.
                    if (_tmpRelation != null) {
                        final Module10 _item_1 = new Module10();
                        // A missing column is skipped, and that field keeps whatever the Module10
                        // constructor gave it.
                        if (_cursorIndexOfModuleDataID != -1) {
                            _item_1.setModuleDataID(_cursor.getInt(_cursorIndexOfModuleDataID));
                        }
                        if (_cursorIndexOfOrgId != -1) {
                            _item_1.setOrgId(_cursor.getInt(_cursorIndexOfOrgId));
                        }
                        if (_cursorIndexOfModuleID != -1) {
                            _item_1.setModuleID(_cursor.getInt(_cursorIndexOfModuleID));
                        }
                        if (_cursorIndexOfModuleName != -1) {
                            _item_1.setModuleName(_cursor.getString(_cursorIndexOfModuleName));
                        }
                        if (_cursorIndexOfResponse != -1) {
                            _item_1.setResponse(_cursor.getString(_cursorIndexOfResponse));
                        }
                        _tmpRelation.add(_item_1);
                    }
                }
            }
        } finally {
            _cursor.close();
        }
    }
}
