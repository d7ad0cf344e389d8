/*
 * Runs a caller-supplied query and pairs each returned row with the Module8 records linked to its
 * viewTypeName through the CrossRef8 junction table. Within one transaction, the public method
 * walks the cursor once to gather distinct keys into a map of empty lists. It hands that map to
 * the private fetch method, which fills the lists using IN queries over at most 999 keys each. It
 * then walks the cursor again to emit one ViewModuleWithModuleData8 per row. The map lives only
 * for the call and is the sole state shared.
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

import com.cyvalix.mobile.cyvalixCore.db.model.modelSets.Module8;
import com.cyvalix.mobile.cyvalixCore.db.model.modelSets.ViewModuleWithModuleData8;
import com.cyvalix.mobile.cyvalixCore.db.model.modelSets.ViewType8;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public final class RelationDao8_Impl extends RelationDao8 {
    private final RoomDatabase __db;

    public RelationDao8_Impl(RoomDatabase database) {
        this.__db = database;
    }

    /**
     * Yields one result per row, keeping cursor order. setTransactionSuccessful is reached only
     * after all rows are built, and endTransaction always runs in the outer finally.
     */
    @Override
    public List<ViewModuleWithModuleData8> getViewModuleWithModuleData(SupportSQLiteQuery query) {
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            Cursor _cursor = DBUtil.query(this.__db, query, true, null);
            try {
                // A value of -1 means the caller's query omits the column; the setters below are
                // skipped in that case.
                int _cursorIndexOfViewTypeName = CursorUtil.getColumnIndex(_cursor, "viewTypeName");
                int _cursorIndexOfModuleName = CursorUtil.getColumnIndex(_cursor, "moduleName");
                int _cursorIndexOfViewDisplayName = CursorUtil.getColumnIndex(_cursor, "viewDisplayName");
                // Keyed by distinct non-null viewTypeName, so two rows with the same name share
                // one module list object.
                ArrayMap<String, ArrayList<Module8>> _collectionBaseModule2 = new ArrayMap<>();
                while (_cursor.moveToNext()) {
                    if (!_cursor.isNull(_cursorIndexOfViewTypeName)) {
                        String _tmpKey = _cursor.getString(_cursorIndexOfViewTypeName);
                        if (_collectionBaseModule2.get(_tmpKey) == null) {
                            _collectionBaseModule2.put(_tmpKey, new ArrayList<>());
                        }
                    }
                }
                // Resets the cursor to before the first row; skipping this would leave the second
                // loop with no rows to read.
                _cursor.moveToPosition(-1);
                // Populates the map's lists in place, leaving an empty list for any key without
                // junction rows.
                __fetchRelationshipModule8AscomCyvalixMobileCyvalixCoreDbModelModelSetsModule8(_collectionBaseModule2);
                List<ViewModuleWithModuleData8> _result = new ArrayList<>(_cursor.getCount());
                while (_cursor.moveToNext()) {
                    ViewType8 _item_1;
                    // Creates a ViewType8 when any of its three columns is present and non-null.
                    // For example, a row with only viewDisplayName set yields an object with null
                    // name fields, and a row with none set yields null.
                    if (_cursorIndexOfViewTypeName != -1 && !_cursor.isNull(_cursorIndexOfViewTypeName)
                            || _cursorIndexOfModuleName != -1 && !_cursor.isNull(_cursorIndexOfModuleName)
                            || _cursorIndexOfViewDisplayName != -1 && !_cursor.isNull(_cursorIndexOfViewDisplayName)) {
                        _item_1 = new ViewType8();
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
                    ArrayList<Module8> _tmpModulesCollection;
                    // When viewTypeName is null, a new empty list is used, so the result never
                    // holds a null module list.
                    if (!_cursor.isNull(_cursorIndexOfViewTypeName)) {
                        _tmpModulesCollection = _collectionBaseModule2.get(_cursor.getString(_cursorIndexOfViewTypeName));
                    } else {
                        _tmpModulesCollection = null;
                    }
                    if (_tmpModulesCollection == null) {
                        _tmpModulesCollection = new ArrayList<>();
                    }
                    ViewModuleWithModuleData8 _item = new ViewModuleWithModuleData8();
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
     * Loads Module8 rows joined to each key and appends them to that key's list in _map, which is
     * how the caller receives them. An empty map returns at once.
     */
    private void __fetchRelationshipModule8AscomCyvalixMobileCyvalixCoreDbModelModelSetsModule8(ArrayMap<String, ArrayList<Module8>> _map) {
        Set<String> __mapKeySet = _map.keySet();
        if (__mapKeySet.isEmpty()) {
            return;
        }
        // Query in batches of at most 999 keys
        if (_map.size() > 999) {
            // Processes the keys in recursive sub-maps of at most 999. For example, 3000 keys give
            // calls with 999, 999, 999 and 3 keys. Each sub-map reuses the caller's list objects,
            // so appended modules are visible in _map.
            ArrayMap<String, ArrayList<Module8>> _tmpInnerMap = new ArrayMap<>(999);
            int _mapIndex = 0;
            int _limit = _map.size();
            int _tmpIndex = 0;
            while (_tmpIndex < _limit) {
                _tmpInnerMap.put(_map.keyAt(_tmpIndex), _map.valueAt(_tmpIndex));
                _tmpIndex++;
                _mapIndex++;
                if (_mapIndex == 999) {
                    __fetchRelationshipModule8AscomCyvalixMobileCyvalixCoreDbModelModelSetsModule8(_tmpInnerMap);
                    _tmpInnerMap = new ArrayMap<>(999);
                    _mapIndex = 0;
                }
            }
            // Handles the remainder after the full batches, and does nothing when the key count
            // divides evenly by 999.
            if (_mapIndex > 0) {
                __fetchRelationshipModule8AscomCyvalixMobileCyvalixCoreDbModelModelSetsModule8(_tmpInnerMap);
            }
            return;
        }
        StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        // The five Module8 columns precede the junction viewTypeName, which is therefore read at
        // index 5 to find each row's key.
        _stringBuilder.append("SELECT `Module8`.`moduleDataID` AS `moduleDataID`,`Module8`.`orgId` AS `orgId`,`Module8`.`moduleID` AS `moduleID`,`Module8`.`moduleName` AS `moduleName`,`Module8`.`response` AS `response`,_junction.`viewTypeName` FROM `CrossRef8` AS _junction INNER JOIN `Module8` ON (_junction.`moduleDataID` = `Module8`.`moduleDataID`) WHERE _junction.`viewTypeName` IN (");
        int _inputSize = __mapKeySet.size();
        // Emits one placeholder per key, so 4 keys give (?,?,?,?) and the argument count agrees
        // with the statement.
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(")");
        String _sql = _stringBuilder.toString();
        int _argCount = _inputSize + 0;
        RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
        // Arguments are bound from position 1 upward in the key set's iteration order.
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
                // A row is skipped when its index-5 key is null or not in this map. A module
                // linked to several view types is added as a separate Module8 object to each of
                // their lists.
                if (!_cursor.isNull(5)) {
                    ArrayList<Module8> _tmpRelation = _map.get(_cursor.getString(5));
                    if (_tmpRelation != null) {
                        Module8 _item = new Module8();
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
