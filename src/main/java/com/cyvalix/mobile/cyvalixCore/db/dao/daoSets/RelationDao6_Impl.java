/*
 * Loads rows from a caller-supplied query and attaches to each row the Module6 records linked to
 * its viewTypeName through the CrossRef6 junction table. The public method reads the cursor twice
 * inside one transaction. The first pass collects the distinct keys into a map of empty lists, and
 * the private fetch method fills those lists with one IN query per batch of up to 999 keys. The
 * second pass then builds one ViewModuleWithModuleData6 per row. That map is local to each call
 * and is the only state the two methods share.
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

import com.cyvalix.mobile.cyvalixCore.db.model.modelSets.Module6;
import com.cyvalix.mobile.cyvalixCore.db.model.modelSets.ViewModuleWithModuleData6;
import com.cyvalix.mobile.cyvalixCore.db.model.modelSets.ViewType6;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public final class RelationDao6_Impl extends RelationDao6 {
    private final RoomDatabase __db;

    public RelationDao6_Impl(RoomDatabase database) {
        this.__db = database;
    }

    /**
     * Returns one result per cursor row, in cursor order. Both reads run in one transaction, which
     * is marked successful only after every row is built; endTransaction in the outer finally runs
     * even when mapping throws.
     */
    @Override
    public List<ViewModuleWithModuleData6> getViewModuleWithModuleData(SupportSQLiteQuery query) {
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            Cursor _cursor = DBUtil.query(this.__db, query, true, null);
            try {
                // An index is -1 when the caller's query does not select that column, and the
                // mapping below checks for -1 before each setter.
                int _cursorIndexOfViewTypeName = CursorUtil.getColumnIndex(_cursor, "viewTypeName");
                int _cursorIndexOfModuleName = CursorUtil.getColumnIndex(_cursor, "moduleName");
                int _cursorIndexOfViewDisplayName = CursorUtil.getColumnIndex(_cursor, "viewDisplayName");
                // Holds one entry per distinct non-null viewTypeName, so rows that share a name
                // later receive the same list instance, not copies.
                ArrayMap<String, ArrayList<Module6>> _collectionBaseModule2 = new ArrayMap<>();
                while (_cursor.moveToNext()) {
                    if (!_cursor.isNull(_cursorIndexOfViewTypeName)) {
                        String _tmpKey = _cursor.getString(_cursorIndexOfViewTypeName);
                        if (_collectionBaseModule2.get(_tmpKey) == null) {
                            _collectionBaseModule2.put(_tmpKey, new ArrayList<>());
                        }
                    }
                }
                // Rewinds to before the first row; without this the second loop would see no rows
                // and return an empty list.
                _cursor.moveToPosition(-1);
                // Fills the map's lists in place; keys with no junction rows keep their empty
                // list.
                __fetchRelationshipModule6AscomCyvalixMobileCyvalixCoreDbModelModelSetsModule6(_collectionBaseModule2);
                List<ViewModuleWithModuleData6> _result = new ArrayList<>(_cursor.getCount());
                while (_cursor.moveToNext()) {
                    ViewType6 _item_1;
                    // A ViewType6 is built when any of its three columns is present and non-null.
                    // For example, a row with viewTypeName null but viewDisplayName "Main" still
                    // gives an object whose name is null, while a row with all three null gives a
                    // null base view type.
                    if (_cursorIndexOfViewTypeName != -1 && !_cursor.isNull(_cursorIndexOfViewTypeName)
                            || _cursorIndexOfModuleName != -1 && !_cursor.isNull(_cursorIndexOfModuleName)
                            || _cursorIndexOfViewDisplayName != -1 && !_cursor.isNull(_cursorIndexOfViewDisplayName)) {
                        _item_1 = new ViewType6();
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
                    ArrayList<Module6> _tmpModulesCollection;
                    // Rows with a null viewTypeName fall back to a new empty list, so the modules
                    // set on each result are never null.
                    if (!_cursor.isNull(_cursorIndexOfViewTypeName)) {
                        _tmpModulesCollection = _collectionBaseModule2.get(_cursor.getString(_cursorIndexOfViewTypeName));
                    } else {
                        _tmpModulesCollection = null;
                    }
                    if (_tmpModulesCollection == null) {
                        _tmpModulesCollection = new ArrayList<>();
                    }
                    ViewModuleWithModuleData6 _item = new ViewModuleWithModuleData6();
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
     * Appends to each list in _map the Module6 rows joined to its key, so results reach the caller
     * through the map rather than a return value. An empty map returns without querying.
     */
    private void __fetchRelationshipModule6AscomCyvalixMobileCyvalixCoreDbModelModelSetsModule6(ArrayMap<String, ArrayList<Module6>> _map) {
        Set<String> __mapKeySet = _map.keySet();
        if (__mapKeySet.isEmpty()) {
            return;
        }
        // Query in batches of at most 999 keys
        if (_map.size() > 999) {
            // Splits the keys into sub-maps of 999 and recurses on each; for example, 2500 keys
            // give calls with 999, 999 and 502 keys. The sub-maps hold the same list objects as
            // _map, so modules added there land in the caller's lists.
            ArrayMap<String, ArrayList<Module6>> _tmpInnerMap = new ArrayMap<>(999);
            int _mapIndex = 0;
            int _limit = _map.size();
            int _tmpIndex = 0;
            while (_tmpIndex < _limit) {
                _tmpInnerMap.put(_map.keyAt(_tmpIndex), _map.valueAt(_tmpIndex));
                _tmpIndex++;
                _mapIndex++;
                if (_mapIndex == 999) {
                    __fetchRelationshipModule6AscomCyvalixMobileCyvalixCoreDbModelModelSetsModule6(_tmpInnerMap);
                    _tmpInnerMap = new ArrayMap<>(999);
                    _mapIndex = 0;
                }
            }
            // Flushes the last partial batch. When the key count is an exact multiple of 999,
            // nothing remains and this call is skipped.
            if (_mapIndex > 0) {
                __fetchRelationshipModule6AscomCyvalixMobileCyvalixCoreDbModelModelSetsModule6(_tmpInnerMap);
            }
            return;
        }
        StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        // The junction's viewTypeName is the sixth selected column. It is read below at index 5 to
        // route each row back to its key.
        _stringBuilder.append("SELECT `Module6`.`moduleDataID` AS `moduleDataID`,`Module6`.`orgId` AS `orgId`,`Module6`.`moduleID` AS `moduleID`,`Module6`.`moduleName` AS `moduleName`,`Module6`.`response` AS `response`,_junction.`viewTypeName` FROM `CrossRef6` AS _junction INNER JOIN `Module6` ON (_junction.`moduleDataID` = `Module6`.`moduleDataID`) WHERE _junction.`viewTypeName` IN (");
        int _inputSize = __mapKeySet.size();
        // Adds one placeholder per key, so 3 keys give (?,?,?) and the bound argument count
        // matches.
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(")");
        String _sql = _stringBuilder.toString();
        int _argCount = _inputSize + 0;
        RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
        // Bind positions are one-based and follow the key set's iteration order.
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
                // Rows whose key is null or absent from this map are skipped. A module linked to
                // several view types becomes a separate Module6 object in each of their lists.
                if (!_cursor.isNull(5)) {
                    ArrayList<Module6> _tmpRelation = _map.get(_cursor.getString(5));
                    if (_tmpRelation != null) {
                        Module6 _item = new Module6();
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
