/*
 * Fetches view-type rows from a caller-supplied query and attaches the Module17 rows that
 * CrossRef17 links to each row's viewTypeName. In one transaction, getViewModuleWithModuleData
 * gathers every distinct non-null viewTypeName as a key with an empty list.
 * __fetchRelationshipModule17_1 populates those lists in place through batched IN queries. A
 * second pass over the rewound cursor then assembles one result per row from its list.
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

import com.cyvalix.mobile.cyvalixCore.db.model.modelSets.Module17;
import com.cyvalix.mobile.cyvalixCore.db.model.modelSets.ViewModuleWithModuleData17;
import com.cyvalix.mobile.cyvalixCore.db.model.modelSets.ViewType17;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

@SuppressWarnings({"unchecked", "deprecation"})
public final class RelationDao17_Impl extends RelationDao17 {
  private final RoomDatabase __db;

  public RelationDao17_Impl(RoomDatabase __db) {
    this.__db = __db;
  }

  // Gives one item for each row of _internalQuery, in cursor order. Keeping both queries in one
  // transaction makes the module lists agree with the parent rows.
  @Override
  public List<ViewModuleWithModuleData17> getViewModuleWithModuleData(
      SupportSQLiteQuery _internalQuery) {
    this.__db.assertNotSuspendingTransaction();
    this.__db.beginTransaction();
    try {
      final Cursor _cursorIndices = DBUtil.query(__db, _internalQuery, true, null);
      try {
        // Each index is -1 if the query lacks that column, and every read below guards against it.
        final int _cursorIndexOfViewTypeName = CursorUtil.getColumnIndex(_cursorIndices, "viewTypeName");
        final int _cursorIndexOfModuleName = CursorUtil.getColumnIndex(_cursorIndices, "moduleName");
        final int _cursorIndexOfViewDisplayName = CursorUtil.getColumnIndex(_cursorIndices, "viewDisplayName");
        // One list per distinct viewTypeName, so all rows carrying that name end up sharing the
        // same list object.
        final ArrayMap<String, ArrayList<Module17>> _collectionModules = new ArrayMap<String, ArrayList<Module17>>();
        while (_cursorIndices.moveToNext()) {
          if (!_cursorIndices.isNull(_cursorIndexOfViewTypeName)) {
            final String _tmpKey = _cursorIndices.getString(_cursorIndexOfViewTypeName);
            if (_collectionModules.get(_tmpKey) == null) {
              _collectionModules.put(_tmpKey, new ArrayList<Module17>());
            }
          }
        }
        // Resets the cursor before its first row so the second pass reads every row. The relation
        // fetch must be done by then, because the pass only looks the lists up.
        _cursorIndices.moveToPosition(-1);
        __fetchRelationshipModule17_1(_collectionModules);
        final List<ViewModuleWithModuleData17> _result = new ArrayList<ViewModuleWithModuleData17>(_cursorIndices.getCount());
        while (_cursorIndices.moveToNext()) {
          final ViewType17 _tmpBaseViewType;
          // A ViewType17 exists only if one or more of the three columns is selected and holds a
          // non-null value; otherwise it is null.
          if (!(_cursorIndexOfViewTypeName == -1 || _cursorIndices.isNull(_cursorIndexOfViewTypeName)) || !(_cursorIndexOfModuleName == -1 || _cursorIndices.isNull(_cursorIndexOfModuleName)) || !(_cursorIndexOfViewDisplayName == -1 || _cursorIndices.isNull(_cursorIndexOfViewDisplayName))) {
            _tmpBaseViewType = new ViewType17();
            if (_cursorIndexOfViewTypeName != -1) {
              _tmpBaseViewType.setViewTypeName(_cursorIndices.getString(_cursorIndexOfViewTypeName));
            }
            if (_cursorIndexOfModuleName != -1) {
              _tmpBaseViewType.setModuleName(_cursorIndices.getString(_cursorIndexOfModuleName));
            }
            if (_cursorIndexOfViewDisplayName != -1) {
              _tmpBaseViewType.setViewDisplayName(_cursorIndices.getString(_cursorIndexOfViewDisplayName));
            }
          }  else  {
            _tmpBaseViewType = null;
          }
          // Rows with a null viewTypeName were never keyed, so a fresh empty list stands in and
          // modules is never null.
          ArrayList<Module17> _tmpModulesCollection = null;
          if (!_cursorIndices.isNull(_cursorIndexOfViewTypeName)) {
            final String _tmpKey_1 = _cursorIndices.getString(_cursorIndexOfViewTypeName);
            _tmpModulesCollection = _collectionModules.get(_tmpKey_1);
          }
          if (_tmpModulesCollection == null) {
            _tmpModulesCollection = new ArrayList<Module17>();
          }
          final ViewModuleWithModuleData17 _item;
          _item = new ViewModuleWithModuleData17();
          _item.setBaseViewType(_tmpBaseViewType);
          _item.setModules(_tmpModulesCollection);
          _result.add(_item);
        }
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        // The cursor is closed before endTransaction, because this finally is nested within the
        // outer one.
        _cursorIndices.close();
      }
    } finally {
      __db.endTransaction();
    }
  }

  // Fills each list in _map with the Module17 rows linked to its key through CrossRef17. Results
  // are returned only through those lists, and an empty map does nothing.
  private void __fetchRelationshipModule17_1(final ArrayMap<String, ArrayList<Module17>> _map) {
    final Set<String> __mapKeySet = _map.keySet();
    if (__mapKeySet.isEmpty()) {
      return;
    }
    // For more than 999 keys, the map is divided into sub-maps of at most 999 keys and each is
    // fetched by recursion, so no IN list binds more than 999 arguments. For example, 2500 keys
    // give batches of 999, 999 and 502. The sub-maps share _map's lists, so the rows end up there.
    if (_map.size() > 999) {
      ArrayMap<String, ArrayList<Module17>> _tmpInnerMap = new ArrayMap<String, ArrayList<Module17>>(999);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      while (_mapIndex < _limit) {
        _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
        _mapIndex++;
        _tmpIndex++;
        if (_tmpIndex == 999) {
          __fetchRelationshipModule17_1(_tmpInnerMap);
          _tmpInnerMap = new ArrayMap<String, ArrayList<Module17>>(999);
          _tmpIndex = 0;
        }
      }
      if (_tmpIndex > 0) {
        __fetchRelationshipModule17_1(_tmpInnerMap);
      }
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // One row comes back per junction link, so a module linked to two view types is added to each
    // list as its own object.
    _stringBuilder.append("SELECT `Module17`.`moduleDataID` AS `moduleDataID`,`Module17`.`orgId` AS `orgId`,`Module17`.`moduleID` AS `moduleID`,`Module17`.`moduleName` AS `moduleName`,`Module17`.`response` AS `response`,_junction.`viewTypeName` FROM `CrossRef17` AS _junction INNER JOIN `Module17` ON (_junction.`moduleDataID` = `Module17`.`moduleDataID`) WHERE _junction.`viewTypeName` IN (");
    final int _inputSize = __mapKeySet.size();
    // Writes one ? per key, so four keys give IN (?,?,?,?).
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (String _item : __mapKeySet) {
      // Null names are never keys from the caller. A null key would bind SQL NULL, which IN does
      // not match.
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      // the junction's viewTypeName is the sixth selected column
      final int _itemKeyIndex = 5;
      final int _cursorIndexOfModuleDataID = CursorUtil.getColumnIndex(_cursor, "moduleDataID");
      final int _cursorIndexOfOrgId = CursorUtil.getColumnIndex(_cursor, "orgId");
      final int _cursorIndexOfModuleID = CursorUtil.getColumnIndex(_cursor, "moduleID");
      final int _cursorIndexOfModuleName = CursorUtil.getColumnIndex(_cursor, "moduleName");
      final int _cursorIndexOfResponse = CursorUtil.getColumnIndex(_cursor, "response");
      while (_cursor.moveToNext()) {
        // A null junction key, or a key without a list in _map, contributes no module.
        if (!_cursor.isNull(_itemKeyIndex)) {
          final String _tmpKey = _cursor.getString(_itemKeyIndex);
          final ArrayList<Module17> _tmpRelation = _map.get(_tmpKey);
          if (_tmpRelation != null) {
            final Module17 _item_1;
            _item_1 = new Module17();
            // Fields are set only for columns present in the result; a missing column leaves the
            // Module17 default.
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
