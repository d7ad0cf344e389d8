/*
 * Runs a caller-supplied raw query for view-type rows and attaches to each row the Module2 records
 * linked to its viewTypeName through the CrossRef2 junction table. Both passes over the cursor
 * happen inside one transaction. The first pass gathers the distinct non-null viewTypeName keys
 * into an ArrayMap of empty lists. The private helper fills those lists with IN queries of at most
 * 999 keys each. The second pass creates one result per row, and rows with equal keys share one
 * filled list.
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

import com.cyvalix.mobile.cyvalixCore.db.model.modelSets.Module2;
import com.cyvalix.mobile.cyvalixCore.db.model.modelSets.ViewModuleWithModuleData2;
import com.cyvalix.mobile.cyvalixCore.db.model.modelSets.ViewType2;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

@SuppressWarnings({"unchecked", "deprecation"})
public final class RelationDao2_Impl extends RelationDao2 {
  // The only state; the caller's query, the relation queries and the transaction all use this
  // database.
  private final RoomDatabase __db;

  public RelationDao2_Impl(RoomDatabase __db) {
    this.__db = __db;
  }

  @Override
  public List<ViewModuleWithModuleData2> getViewModuleWithModuleData(
      SupportSQLiteQuery __androidRoomVerifyQuery) {
    __db.assertNotSuspendingTransaction();
    // A single transaction spans the main query and every relation query, so rows and modules
    // reflect the same table state; an exception before setTransactionSuccessful makes
    // endTransaction roll back.
    __db.beginTransaction();
    try {
      // Kept open through both passes and the helper call; the inner finally closes it before the
      // transaction ends.
      final Cursor _cursor = DBUtil.query(__db, __androidRoomVerifyQuery, true, null);
      try {
        // Each index is -1 when the caller's query does not return that column, and later reads
        // check for -1.
        final int _cursorIndexOfViewTypeName = CursorUtil.getColumnIndex(_cursor, "viewTypeName");
        final int _cursorIndexOfModuleName = CursorUtil.getColumnIndex(_cursor, "moduleName");
        final int _cursorIndexOfViewDisplayName = CursorUtil.getColumnIndex(_cursor, "viewDisplayName");
        // Maps viewTypeName to a list that the helper fills in place and the second pass hands to
        // every row with that key.
        final ArrayMap<String, ArrayList<Module2>> _collectionModules = new ArrayMap<String, ArrayList<Module2>>();
        while (_cursor.moveToNext()) {
          if (!_cursor.isNull(_cursorIndexOfViewTypeName)) {
            final String _tmpKey = _cursor.getString(_cursorIndexOfViewTypeName);
            // Repeated keys keep the first list, so rows sharing viewTypeName "A" reference one
            // list object.
            if (_collectionModules.get(_tmpKey) == null) {
              _collectionModules.put(_tmpKey, new ArrayList<Module2>());
            }
          }
        }
        // Moves back before row 0 so the second loop re-reads every row from the start.
        _cursor.moveToPosition(-1);
        // Has to come before the second pass, which hands out these lists in whatever state this
        // call leaves them.
        __fetchRelationshipModule2(_collectionModules);
        // Capacity matches the row count, since each row yields exactly one result, even an
        // all-null row.
        final List<ViewModuleWithModuleData2> _result = new ArrayList<ViewModuleWithModuleData2>(_cursor.getCount());
        while (_cursor.moveToNext()) {
          final ViewModuleWithModuleData2 _item;
          final ViewType2 _tmpBaseViewType;
          // A ViewType2 is created unless all three columns are absent or null; otherwise the base
          // view type is null. A row with only moduleName set still gets an object with null for
          // the other fields present.
          if (!(((_cursorIndexOfViewTypeName == -1) || _cursor.isNull(_cursorIndexOfViewTypeName)) && ((_cursorIndexOfModuleName == -1) || _cursor.isNull(_cursorIndexOfModuleName)) && ((_cursorIndexOfViewDisplayName == -1) || _cursor.isNull(_cursorIndexOfViewDisplayName)))) {
            _tmpBaseViewType = new ViewType2();
            if (_cursorIndexOfViewTypeName != -1) {
              final String _tmpViewTypeName;
              _tmpViewTypeName = _cursor.getString(_cursorIndexOfViewTypeName);
              _tmpBaseViewType.setViewTypeName(_tmpViewTypeName);
            }
            if (_cursorIndexOfModuleName != -1) {
              final String _tmpModuleName;
              _tmpModuleName = _cursor.getString(_cursorIndexOfModuleName);
              _tmpBaseViewType.setModuleName(_tmpModuleName);
            }
            if (_cursorIndexOfViewDisplayName != -1) {
              final String _tmpViewDisplayName;
              _tmpViewDisplayName = _cursor.getString(_cursorIndexOfViewDisplayName);
              _tmpBaseViewType.setViewDisplayName(_tmpViewDisplayName);
            }
          }  else  {
            _tmpBaseViewType = null;
          }
          final ArrayList<Module2> _tmpModulesCollection;
          // A null viewTypeName leads to a fresh empty list below, so setModules never receives
          // null here.
          if (!_cursor.isNull(_cursorIndexOfViewTypeName)) {
            final String _tmpKey_1 = _cursor.getString(_cursorIndexOfViewTypeName);
            _tmpModulesCollection = _collectionModules.get(_tmpKey_1);
          }  else  {
            _tmpModulesCollection = null;
          }
          ArrayList<Module2> _tmpModules = _tmpModulesCollection;
          if (_tmpModulesCollection == null) {
            _tmpModules = new ArrayList<Module2>();
          }
          _item = new ViewModuleWithModuleData2();
          _item.setBaseViewType(_tmpBaseViewType);
          _item.setModules(_tmpModules);
          _result.add(_item);
        }
        // Reached only once every row is mapped.
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        _cursor.close();
      }
    } finally {
      __db.endTransaction();
    }
  }

  // Adds the joined modules to each existing list in _map in place; no keys are added and nothing
  // is returned.
  private void __fetchRelationshipModule2(ArrayMap<String, ArrayList<Module2>> _map) {
    final Set<String> __mapKeySet = _map.keySet();
    // No query is issued when the cursor was empty or every viewTypeName was null.
    if (__mapKeySet.isEmpty()) {
      return;
    }
    // Query at most 999 keys at a time
    if (_map.size() > 999) {
      // Batching keeps bound parameters under SQLite's limit. For 1000 keys the loop calls itself
      // with 999 keys, then with the single leftover key. The sub-maps hold the same list objects,
      // so modules land in _map's lists.
      ArrayMap<String, ArrayList<Module2>> _tmpInnerMap = new ArrayMap<String, ArrayList<Module2>>(999);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      while (_mapIndex < _limit) {
        _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
        _mapIndex++;
        _tmpIndex++;
        if (_tmpIndex == 999) {
          __fetchRelationshipModule2(_tmpInnerMap);
          // A new batch starts empty so already-queried keys are not bound again.
          _tmpInnerMap = new ArrayMap<String, ArrayList<Module2>>(999);
          _tmpIndex = 0;
        }
      }
      // Queries the leftover keys; skipped when the total is an exact multiple of 999, because
      // _tmpIndex was reset to 0.
      if (_tmpIndex > 0) {
        __fetchRelationshipModule2(_tmpInnerMap);
      }
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // Returns the five Module2 columns and then the junction's viewTypeName as column index 5,
    // which ties each row back to its key.
    _stringBuilder.append("SELECT `Module2`.`moduleDataID` AS `moduleDataID`,`Module2`.`orgId` AS `orgId`,`Module2`.`moduleID` AS `moduleID`,`Module2`.`moduleName` AS `moduleName`,`Module2`.`response` AS `response`,_junction.`viewTypeName` FROM `CrossRef2` AS _junction INNER JOIN `Module2` ON (_junction.`moduleDataID` = `Module2`.`moduleDataID`) WHERE _junction.`viewTypeName` IN (");
    final int _inputSize = __mapKeySet.size();
    // Adds one comma-separated placeholder per key, e.g. "?,?" for two keys; binding below follows
    // key-set order from index 1.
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
    // No transaction handling here; called from the public method, it shares that method's
    // transaction.
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      // _junction.viewTypeName
      final int _itemKeyIndex = 5;
      // Module columns missing from the cursor leave the matching Module2 field unset; index 5 for
      // the key depends on the SELECT order above.
      final int _cursorIndexOfModuleDataID = CursorUtil.getColumnIndex(_cursor, "moduleDataID");
      final int _cursorIndexOfOrgId = CursorUtil.getColumnIndex(_cursor, "orgId");
      final int _cursorIndexOfModuleID = CursorUtil.getColumnIndex(_cursor, "moduleID");
      final int _cursorIndexOfModuleName = CursorUtil.getColumnIndex(_cursor, "moduleName");
      final int _cursorIndexOfResponse = CursorUtil.getColumnIndex(_cursor, "response");
      while (_cursor.moveToNext()) {
        // A module joined to several view types appears once per junction row, and each key's list
        // receives its own Module2 instance.
        if (!_cursor.isNull(_itemKeyIndex)) {
          final String _tmpKey;
          _tmpKey = _cursor.getString(_itemKeyIndex);
          // Null only for a key outside this batch, which the IN clause already filters out.
          final ArrayList<Module2> _tmpRelation = _map.get(_tmpKey);
          if (_tmpRelation != null) {
            final Module2 _item_1;
            _item_1 = new Module2();
            if (_cursorIndexOfModuleDataID != -1) {
              final int _tmpModuleDataID;
              _tmpModuleDataID = _cursor.getInt(_cursorIndexOfModuleDataID);
              _item_1.setModuleDataID(_tmpModuleDataID);
            }
            if (_cursorIndexOfOrgId != -1) {
              final int _tmpOrgId;
              _tmpOrgId = _cursor.getInt(_cursorIndexOfOrgId);
              _item_1.setOrgId(_tmpOrgId);
            }
            if (_cursorIndexOfModuleID != -1) {
              final int _tmpModuleID;
              _tmpModuleID = _cursor.getInt(_cursorIndexOfModuleID);
              _item_1.setModuleID(_tmpModuleID);
            }
            if (_cursorIndexOfModuleName != -1) {
              final String _tmpModuleName;
              _tmpModuleName = _cursor.getString(_cursorIndexOfModuleName);
              _item_1.setModuleName(_tmpModuleName);
            }
            if (_cursorIndexOfResponse != -1) {
              final String _tmpResponse;
              _tmpResponse = _cursor.getString(_cursorIndexOfResponse);
              _item_1.setResponse(_tmpResponse);
            }
            _tmpRelation.add(_item_1);
          }
        }
      }
    } finally {
      // The finally block closes the cursor even when mapping throws.
      _cursor.close();
    }
  }
}
