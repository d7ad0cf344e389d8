/*
 * Reads rows from a caller-supplied query and gives each row the Module7 records that the
 * CrossRef7 junction table links to its viewTypeName. Inside one transaction, the public method
 * first scans the cursor for distinct non-null keys and maps each to an empty list. The private
 * fetch method then fills those lists by querying the junction in batches of at most 999 keys. A
 * second scan wraps each row and its list in a ViewModuleWithModuleData7. The per-call map is the
 * only state passed between the two methods.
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

import com.cyvalix.mobile.cyvalixCore.db.model.modelSets.Module7;
import com.cyvalix.mobile.cyvalixCore.db.model.modelSets.ViewModuleWithModuleData7;
import com.cyvalix.mobile.cyvalixCore.db.model.modelSets.ViewType7;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public final class RelationDao7_Impl extends RelationDao7 {
    private final RoomDatabase __db;

    public RelationDao7_Impl(RoomDatabase database) {
        this.__db = database;
    }

    /**
     * Produces one result per cursor row, in order. The transaction is committed only after the
     * last row is mapped; if anything throws first, the finally blocks close the cursor and end
     * the transaction without marking it successful.
     */
    @Override
    public List<ViewModuleWithModuleData7> getViewModuleWithModuleData(SupportSQLiteQuery query) {
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            Cursor _cursor = DBUtil.query(this.__db, query, true, null);
            try {
                // CursorUtil returns -1 for a column the caller's query leaves out; each setter
                // below is guarded against that value.
                int _cursorIndexOfViewTypeName = CursorUtil.getColumnIndex(_cursor, "viewTypeName");
                int _cursorIndexOfModuleName = CursorUtil.getColumnIndex(_cursor, "moduleName");
                int _cursorIndexOfViewDisplayName = CursorUtil.getColumnIndex(_cursor, "viewDisplayName");
                // Duplicate viewTypeName values across rows collapse into one entry here, so those
                // rows end up holding the very same module list.
                ArrayMap<String, ArrayList<Module7>> _collectionBaseModule2 = new ArrayMap<>();
                while (_cursor.moveToNext()) {
                    if (!_cursor.isNull(_cursorIndexOfViewTypeName)) {
                        String _tmpKey = _cursor.getString(_cursorIndexOfViewTypeName);
                        if (_collectionBaseModule2.get(_tmpKey) == null) {
                            _collectionBaseModule2.put(_tmpKey, new ArrayList<>());
                        }
                    }
                }
                // Moves back before row 0 so the mapping loop revisits every row from the start;
                // otherwise it would build nothing.
                _cursor.moveToPosition(-1);
                // After this call, each list holds the modules for its key, or stays empty when no
                // junction row matches.
                __fetchRelationshipModule7AscomCyvalixMobileCyvalixCoreDbModelModelSetsModule7(_collectionBaseModule2);
                List<ViewModuleWithModuleData7> _result = new ArrayList<>(_cursor.getCount());
                while (_cursor.moveToNext()) {
                    ViewType7 _item_1;
                    // Builds the ViewType7 if at least one of its columns exists and is non-null.
                    // For example, only moduleName set gives an object with a null viewTypeName,
                    // and no usable column gives null.
                    if (_cursorIndexOfViewTypeName != -1 && !_cursor.isNull(_cursorIndexOfViewTypeName)
                            || _cursorIndexOfModuleName != -1 && !_cursor.isNull(_cursorIndexOfModuleName)
                            || _cursorIndexOfViewDisplayName != -1 && !_cursor.isNull(_cursorIndexOfViewDisplayName)) {
                        _item_1 = new ViewType7();
                        if (_cursorIndexOfViewTypeName != -1) {
                            _item_1.setViewTypeName(_cursor.getString(_cursorIndexOfViewTypeName));
                        }
                        if (_cursorIndexOfModuleName != -1) {
                            _item_1.setModuleName(_cursor.getString(_cursorIndexOfModuleName));
                        }
                        if (_cursorIndexOfViewDisplayName != -1) {
                            _item_1.setViewDisplayName(_cursor.getString(_cursorIndexOfViewDisplayName));
                        }
                    } else {
                        _item_1 = null;
                    }
                    ArrayList<Module7> _tmpModulesCollection;
                    // A null viewTypeName yields a fresh empty list instead of a lookup, so every
                    // result carries a non-null module list.
                    if (!_cursor.isNull(_cursorIndexOfViewTypeName)) {
                        _tmpModulesCollection = _collectionBaseModule2.get(_cursor.getString(_cursorIndexOfViewTypeName));
                    } else {
                        _tmpModulesCollection = null;
                    }
                    if (_tmpModulesCollection == null) {
                        _tmpModulesCollection = new ArrayList<>();
                    }
                    ViewModuleWithModuleData7 _item = new ViewModuleWithModuleData7();
                    _item.setBaseViewType(_item_1);
                    _item.setModules(_tmpModulesCollection);
                    _result.add(_item);
                }
                this.__db.setTransactionSuccessful();
                return _result;
            } finally {
                _cursor.close();
            }
        } finally {
            this.__db.endTransaction();
        }
    }

    /**
     * Adds the Module7 rows joined to each key straight into that key's list in _map. Nothing is
     * returned, and an empty map returns before any SQL is built.
     */
    private void __fetchRelationshipModule7AscomCyvalixMobileCyvalixCoreDbModelModelSetsModule7(ArrayMap<String, ArrayList<Module7>> _map) {
        Set<String> __mapKeySet = _map.keySet();
        if (__mapKeySet.isEmpty()) {
            return;
        }
        // Query in batches of at most 999 keys
        if (_map.size() > 999) {
            // Recurses on sub-maps of up to 999 keys. For example, 1000 keys give one call with
            // 999 keys and one with 1. Values are the caller's own lists, so no merge step is
            // needed afterwards.
            ArrayMap<String, ArrayList<Module7>> _tmpInnerMap = new ArrayMap<>(999);
            int _mapIndex = 0;
            int _limit = _map.size();
            int _tmpIndex = 0;
            while (_tmpIndex < _limit) {
                _tmpInnerMap.put(_map.keyAt(_tmpIndex), _map.valueAt(_tmpIndex));
                _tmpIndex++;
                _mapIndex++;
                if (_mapIndex == 999) {
                    __fetchRelationshipModule7AscomCyvalixMobileCyvalixCoreDbModelModelSetsModule7(_tmpInnerMap);
                    _tmpInnerMap = new ArrayMap<>(999);
                    _mapIndex = 0;
                }
            }
            // Sends whatever is left after the last full batch of 999; this is skipped when
            // nothing is left over.
            if (_mapIndex > 0) {
                __fetchRelationshipModule7AscomCyvalixMobileCyvalixCoreDbModelModelSetsModule7(_tmpInnerMap);
            }
            return;
        }
        StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        // Column order matters: the five Module7 fields come first, and the junction viewTypeName
        // comes sixth, which is zero-based index 5 below.
        _stringBuilder.append("SELECT `Module7`.`moduleDataID` AS `moduleDataID`,`Module7`.`orgId` AS `orgId`,`Module7`.`moduleID` AS `moduleID`,`Module7`.`moduleName` AS `moduleName`,`Module7`.`response` AS `response`,_junction.`viewTypeName` FROM `CrossRef7` AS _junction INNER JOIN `Module7` ON (_junction.`moduleDataID` = `Module7`.`moduleDataID`) WHERE _junction.`viewTypeName` IN (");
        int _inputSize = __mapKeySet.size();
        // Writes as many comma-separated placeholders as there are keys, so 2 keys give (?,?).
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(")");
        String _sql = _stringBuilder.toString();
        int _argCount = _inputSize + 0;
        RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
        // Binding starts at position 1 and advances once per key in key-set order, matching the
        // placeholders one to one.
        int _argIndex = 1;
        for (String _item : __mapKeySet) {
            if (_item == null) {
                _stmt.bindNull(_argIndex);
            } else {
                _stmt.bindString(_argIndex, _item);
            }
            _argIndex++;
        }
        Cursor _cursor = DBUtil.query(this.__db, _stmt, false, null);
        try {
            int _cursorIndexOfModuleDataID = CursorUtil.getColumnIndex(_cursor, "moduleDataID");
            int _cursorIndexOfOrgId = CursorUtil.getColumnIndex(_cursor, "orgId");
            int _cursorIndexOfModuleID = CursorUtil.getColumnIndex(_cursor, "moduleID");
            int _cursorIndexOfModuleName = CursorUtil.getColumnIndex(_cursor, "moduleName");
            int _cursorIndexOfResponse = CursorUtil.getColumnIndex(_cursor, "response");
            while (_cursor.moveToNext()) {
                // A row is kept only when its index-5 key is non-null and present in this map. A
                // module shared by several view types is copied into each of their lists as its
                // own object.
                if (!_cursor.isNull(5)) {
                    ArrayList<Module7> _tmpRelation = _map.get(_cursor.getString(5));
                    if (_tmpRelation != null) {
                        Module7 _item = new Module7();
                        if (_cursorIndexOfModuleDataID != -1) {
                            _item.setModuleDataID(_cursor.getInt(_cursorIndexOfModuleDataID));
                        }
                        if (_cursorIndexOfOrgId != -1) {
                            _item.setOrgId(_cursor.getInt(_cursorIndexOfOrgId));
                        }
                        if (_cursorIndexOfModuleID != -1) {
                            _item.setModuleID(_cursor.getInt(_cursorIndexOfModuleID));
                        }
                        if (_cursorIndexOfModuleName != -1) {
                            _item.setModuleName(_cursor.getString(_cursorIndexOfModuleName));
                        }
                        if (_cursorIndexOfResponse != -1) {
                            _item.setResponse(_cursor.getString(_cursorIndexOfResponse));
                        }
                        _tmpRelation.add(_item);
                    }
                }
            }
        } finally {
            _cursor.close();
        }
    }
}
