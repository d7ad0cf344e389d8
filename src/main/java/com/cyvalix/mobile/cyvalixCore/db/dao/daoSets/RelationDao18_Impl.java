/*
 * Loads the rows of a caller-supplied view-type query and attaches to each row the Module18
 * records linked to it through the CrossRef18 junction table. Inside one transaction, a first
 * cursor pass gathers the distinct viewTypeName values into a map of empty lists. The private
 * fetch method then fills those lists with a joined query. A second pass wraps each row and its
 * list in a ViewModuleWithModuleData18. Key sets larger than the bind-parameter limit are fetched
 * in batches.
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

import com.cyvalix.mobile.cyvalixCore.db.model.modelSets.Module18;
import com.cyvalix.mobile.cyvalixCore.db.model.modelSets.ViewModuleWithModuleData18;
import com.cyvalix.mobile.cyvalixCore.db.model.modelSets.ViewType18;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

@SuppressWarnings({"unchecked", "deprecation"})
public final class RelationDao18_Impl extends RelationDao18 {
  // Database behind every query here; its transaction keeps the main query and the relation lookup
  // consistent with each other.
  private final RoomDatabase __db;

  public RelationDao18_Impl(RoomDatabase __db) {
    this.__db = __db;
  }

  // Returns one item per cursor row, in cursor order. An empty cursor yields an empty list and
  // runs no relation query, because the key map stays empty.
  @Override
  public List<ViewModuleWithModuleData18> getViewModuleWithModuleData(
      SupportSQLiteQuery _internalQuery) {
    __db.assertNotSuspendingTransaction();
    // If anything throws, endTransaction runs without setTransactionSuccessful, so the transaction
    // is not committed.
    __db.beginTransaction();
    try {
      final Cursor _cursor = DBUtil.query(__db, _internalQuery, true, null);
      try {
        final int _cursorIndexOfViewTypeName = CursorUtil.getColumnIndex(_cursor, "viewTypeName");
        final int _cursorIndexOfModuleName = CursorUtil.getColumnIndex(_cursor, "moduleName");
        final int _cursorIndexOfViewDisplayName = CursorUtil.getColumnIndex(_cursor, "viewDisplayName");
        // Rows sharing a viewTypeName share one list, so two rows named "A" end up holding the
        // same ArrayList instance.
        final ArrayMap<String, ArrayList<Module18>> _collectionModules = new ArrayMap<String, ArrayList<Module18>>();
        while (_cursor.moveToNext()) {
          if (!_cursor.isNull(_cursorIndexOfViewTypeName)) {
            final String _tmpKey = _cursor.getString(_cursorIndexOfViewTypeName);
            ArrayList<Module18> _tmpModulesCollection = _collectionModules.get(_tmpKey);
            if (_tmpModulesCollection == null) {
              _tmpModulesCollection = new ArrayList<Module18>();
              _collectionModules.put(_tmpKey, _tmpModulesCollection);
            }
          }
        }
        // Rewinds so the second pass starts at the first row again. The fetch must run between the
        // passes so the lists are already full when items are built.
        _cursor.moveToPosition(-1);
        __fetchRelationshipModule18AscomCyvalixMobileCyvalixCoreDbModelModelSetsModule18(_collectionModules);
        final List<ViewModuleWithModuleData18> _result = new ArrayList<ViewModuleWithModuleData18>(_cursor.getCount());
        while (_cursor.moveToNext()) {
          final ViewModuleWithModuleData18 _item;
          final ViewType18 _tmpBaseViewType;
          // baseViewType stays null only when all three columns are missing or null on this row.
          // Otherwise a ViewType18 is built, and any absent column is skipped.
          if (!((_cursorIndexOfViewTypeName == -1 || _cursor.isNull(_cursorIndexOfViewTypeName)) && (_cursorIndexOfModuleName == -1 || _cursor.isNull(_cursorIndexOfModuleName)) && (_cursorIndexOfViewDisplayName == -1 || _cursor.isNull(_cursorIndexOfViewDisplayName)))) {
            _tmpBaseViewType = new ViewType18();
            if (_cursorIndexOfViewTypeName != -1) {
              _tmpBaseViewType.setViewTypeName(_cursor.getString(_cursorIndexOfViewTypeName));
            }
            if (_cursorIndexOfModuleName != -1) {
              _tmpBaseViewType.setModuleName(_cursor.getString(_cursorIndexOfModuleName));
            }
            if (_cursorIndexOfViewDisplayName != -1) {
              _tmpBaseViewType.setViewDisplayName(_cursor.getString(_cursorIndexOfViewDisplayName));
            }
          }  else  {
            _tmpBaseViewType = null;
          }
          ArrayList<Module18> _tmpModulesCollection_1 = null;
          if (!_cursor.isNull(_cursorIndexOfViewTypeName)) {
            final String _tmpKey_1 = _cursor.getString(_cursorIndexOfViewTypeName);
            _tmpModulesCollection_1 = _collectionModules.get(_tmpKey_1);
          }
          // A null viewTypeName gets a fresh empty list, so modules is never null.
          if (_tmpModulesCollection_1 == null) {
            _tmpModulesCollection_1 = new ArrayList<Module18>();
          }
          _item = new ViewModuleWithModuleData18();
          _item.setBaseViewType(_tmpBaseViewType);
          _item.setModules(_tmpModulesCollection_1);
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

  // Fills each list in _map in place with the Module18 rows linked to that list's key. Callers see
  // the result only through those shared list objects.
  private void __fetchRelationshipModule18AscomCyvalixMobileCyvalixCoreDbModelModelSetsModule18(
      final ArrayMap<String, ArrayList<Module18>> _map) {
    final Set<String> __mapKeySet = _map.keySet();
    if (__mapKeySet.isEmpty()) {
      return;
    }
    // Query in batches so the IN clause stays within SQLite's bind parameter limit
    if(_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      // Batches reuse the caller's list objects, so filling a batch also fills _map, and each
      // batch is small enough to take the single-query path on recursion. With 2,000 keys and a
      // limit of 999, the batches hold 999, 999 and 2 keys.
      ArrayMap<String, ArrayList<Module18>> _tmpInnerMap = new ArrayMap<String, ArrayList<Module18>>(999);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      while (_mapIndex < _limit) {
        _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
        _mapIndex++;
        _tmpIndex++;
        if (_tmpIndex == RoomDatabase.MAX_BIND_PARAMETER_CNT) {
          __fetchRelationshipModule18AscomCyvalixMobileCyvalixCoreDbModelModelSetsModule18(_tmpInnerMap);
          _tmpInnerMap = new ArrayMap<String, ArrayList<Module18>>(999);
          _tmpIndex = 0;
        }
      }
      // Sends the last partial batch. It is skipped when the key count is an exact multiple of the
      // limit, so no empty IN list is ever built.
      if (_tmpIndex > 0) {
        __fetchRelationshipModule18AscomCyvalixMobileCyvalixCoreDbModelModelSetsModule18(_tmpInnerMap);
      }
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT `Module18`.`moduleDataID` AS `moduleDataID`,`Module18`.`orgId` AS `orgId`,`Module18`.`moduleID` AS `moduleID`,`Module18`.`moduleName` AS `moduleName`,`Module18`.`response` AS `response`,_junction.`viewTypeName` FROM `CrossRef18` AS _junction INNER JOIN `Module18` ON (_junction.`moduleDataID` = `Module18`.`moduleDataID`) WHERE _junction.`viewTypeName` IN (");
    final int _inputSize = __mapKeySet.size();
    // Adds one ? per key, so the statement takes exactly _inputSize arguments, bound from index 1
    // in key-set order.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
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
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      // Column 5 is the junction's viewTypeName
      final int _itemKeyIndex = 5;
      // A missing column gives -1; the matching setter is then skipped and that field is left as
      // the constructor set it.
      final int _cursorIndexOfModuleDataID = CursorUtil.getColumnIndex(_cursor, "moduleDataID");
      final int _cursorIndexOfOrgId = CursorUtil.getColumnIndex(_cursor, "orgId");
      final int _cursorIndexOfModuleId = CursorUtil.getColumnIndex(_cursor, "moduleID");
      final int _cursorIndexOfModuleName = CursorUtil.getColumnIndex(_cursor, "moduleName");
      final int _cursorIndexOfResponse = CursorUtil.getColumnIndex(_cursor, "response");
      while(_cursor.moveToNext()) {
        if (!_cursor.isNull(_itemKeyIndex)) {
          final String _tmpKey = _cursor.getString(_itemKeyIndex);
          // Each joined row creates a new Module18, so a module linked to two requested view types
          // appears as two separate objects.
          final ArrayList<Module18> _tmpRelation = _map.get(_tmpKey);
          if (_tmpRelation != null) {
            final Module18 _item_1;
            _item_1 = new Module18();
            if (_cursorIndexOfModuleDataID != -1) {
              _item_1.setModuleDataID(_cursor.getInt(_cursorIndexOfModuleDataID));
            }
            if (_cursorIndexOfOrgId != -1) {
              _item_1.setOrgId(_cursor.getInt(_cursorIndexOfOrgId));
            }
            if (_cursorIndexOfModuleId != -1) {
              _item_1.setModuleID(_cursor.getInt(_cursorIndexOfModuleId));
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
