/*
 * Turns the rows of a caller-supplied query into ViewModuleWithModuleData20 items, each pairing a
 * ViewType20 with the Module20 rows linked to its viewTypeName through CrossRef20.
 * getViewModuleWithModuleData reads the cursor twice inside one transaction. The first pass maps
 * each distinct viewTypeName to an empty list, and the second builds one item per row. Between the
 * passes the private helper runs an IN query over those keys and appends each joined module to the
 * list under its key. That map of lists is the only state the two methods share.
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

import com.cyvalix.mobile.cyvalixCore.db.model.modelSets.Module20;
import com.cyvalix.mobile.cyvalixCore.db.model.modelSets.ViewModuleWithModuleData20;
import com.cyvalix.mobile.cyvalixCore.db.model.modelSets.ViewType20;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public final class RelationDao20_Impl extends RelationDao20 {
  private final RoomDatabase __db;

  public RelationDao20_Impl(RoomDatabase __db) {
    this.__db = __db;
  }

  @Override
  public List<ViewModuleWithModuleData20> getViewModuleWithModuleData(SupportSQLiteQuery query) {
    __db.assertNotSuspendingTransaction();
    // Both queries run in this transaction, so view rows and their modules come from the same
    // database state.
    __db.beginTransaction();
    try {
      final Cursor _cursor = DBUtil.query(__db, query, true, null);
      try {
        final int _cursorIndexOfViewTypeName = CursorUtil.getColumnIndex(_cursor, "viewTypeName");
        final int _cursorIndexOfModuleName = CursorUtil.getColumnIndex(_cursor, "moduleName");
        final int _cursorIndexOfViewDisplayName = CursorUtil.getColumnIndex(_cursor, "viewDisplayName");
        // One list per distinct viewTypeName: rows named A, B, A give two keys, and both A rows
        // later get the same list object.
        final ArrayMap<String, ArrayList<Module20>> _collectionModules = new ArrayMap<String, ArrayList<Module20>>();
        while (_cursor.moveToNext()) {
          if (!_cursor.isNull(_cursorIndexOfViewTypeName)) {
            final String _tmpKey = _cursor.getString(_cursorIndexOfViewTypeName);
            if (_collectionModules.get(_tmpKey) == null) {
              _collectionModules.put(_tmpKey, new ArrayList<Module20>());
            }
          }
        }
        // Rewinds before the second pass; without it moveToNext would return false at once and the
        // result would be empty.
        _cursor.moveToPosition(-1);
        // Must run before items are built, since it fills in place the lists that the second loop
        // passes to setModules.
        __fetchRelationshipModule20AscomCyvalixMobileCyvalixCoreDbModelModelSetsModule20(_collectionModules);
        final List<ViewModuleWithModuleData20> _result = new ArrayList<ViewModuleWithModuleData20>(_cursor.getCount());
        while(_cursor.moveToNext()) {
          final ViewType20 _tmpBaseViewType;
          // A ViewType20 is made only if at least one of its three columns exists and is non-null;
          // otherwise the base view type is null.
          if ((_cursorIndexOfViewTypeName != -1 && !_cursor.isNull(_cursorIndexOfViewTypeName))
              || (_cursorIndexOfModuleName != -1 && !_cursor.isNull(_cursorIndexOfModuleName))
              || (_cursorIndexOfViewDisplayName != -1 && !_cursor.isNull(_cursorIndexOfViewDisplayName))) {
            _tmpBaseViewType = new ViewType20();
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
          ArrayList<Module20> _tmpModulesCollection = null;
          if (!_cursor.isNull(_cursorIndexOfViewTypeName)) {
            final String _tmpKey_1 = _cursor.getString(_cursorIndexOfViewTypeName);
            _tmpModulesCollection = _collectionModules.get(_tmpKey_1);
          }
          // A row with a null viewTypeName gets a fresh empty list, so modules is never null.
          if(_tmpModulesCollection == null) {
            _tmpModulesCollection = new ArrayList<Module20>();
          }
          final ViewModuleWithModuleData20 _item;
          _item = new ViewModuleWithModuleData20();
          _item.setBaseViewType(_tmpBaseViewType);
          _item.setModules(_tmpModulesCollection);
          _result.add(_item);
        }
        // Marks the transaction for commit; an exception before this leaves it unmarked when
        // endTransaction runs.
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        _cursor.close();
      }
    } finally {
      __db.endTransaction();
    }
  }

  private void __fetchRelationshipModule20AscomCyvalixMobileCyvalixCoreDbModelModelSetsModule20(
      ArrayMap<String, ArrayList<Module20>> _map) {
    final Set<String> __mapKeySet = _map.keySet();
    if (__mapKeySet.isEmpty()) {
      return;
    }
    // Too many keys for one statement: with Room's limit of 999, 2100 keys go out as recursive
    // calls for batches of 999, 999 and 102.
    if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      ArrayMap<String, ArrayList<Module20>> _tmpInnerMap = new ArrayMap<String, ArrayList<Module20>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      while (_mapIndex < _limit) {
        // Lists are shared by reference, so modules appended during a batch land in the caller's
        // lists.
        _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
        _mapIndex++;
        _tmpIndex++;
        if (_tmpIndex == RoomDatabase.MAX_BIND_PARAMETER_CNT) {
          __fetchRelationshipModule20AscomCyvalixMobileCyvalixCoreDbModelModelSetsModule20(_tmpInnerMap);
          _tmpInnerMap = new ArrayMap<String, ArrayList<Module20>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
          _tmpIndex = 0;
        }
      }
      // Sends the last partial batch; skipped when the key count is an exact multiple of the
      // limit.
      if (_tmpIndex > 0) {
        __fetchRelationshipModule20AscomCyvalixMobileCyvalixCoreDbModelModelSetsModule20(_tmpInnerMap);
      }
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // The junction's viewTypeName comes sixth, at index 5, and tells which key each returned row
    // belongs to.
    _stringBuilder.append("SELECT `Module20`.`moduleDataID` AS `moduleDataID`,`Module20`.`orgId` AS `orgId`,`Module20`.`moduleID` AS `moduleID`,`Module20`.`moduleName` AS `moduleName`,`Module20`.`response` AS `response`,_junction.`viewTypeName` FROM `CrossRef20` AS _junction INNER JOIN `Module20` ON (_junction.`moduleDataID` = `Module20`.`moduleDataID`) WHERE _junction.`viewTypeName` IN (");
    final int _inputSize = __mapKeySet.size();
    // One ? per key: three keys give ?,?,? bound at indices 1 to 3 in key-set order.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (String _item : __mapKeySet) {
      // A null key is bound as NULL, which IN never matches.
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      // _junction.viewTypeName
      final int _itemKeyIndex = 5;
      // A column missing from the result yields -1, and its setter is then skipped, leaving that
      // field's default.
      final int _cursorIndexOfModuleDataID = CursorUtil.getColumnIndex(_cursor, "moduleDataID");
      final int _cursorIndexOfOrgId = CursorUtil.getColumnIndex(_cursor, "orgId");
      final int _cursorIndexOfModuleID = CursorUtil.getColumnIndex(_cursor, "moduleID");
      final int _cursorIndexOfModuleName = CursorUtil.getColumnIndex(_cursor, "moduleName");
      final int _cursorIndexOfResponse = CursorUtil.getColumnIndex(_cursor, "response");
      while(_cursor.moveToNext()) {
        if (_cursor.isNull(_itemKeyIndex)) {
          continue;
        }
        final String _tmpKey = _cursor.getString(_itemKeyIndex);
        final ArrayList<Module20> _tmpRelation = _map.get(_tmpKey);
        // Keys outside this map are ignored; a module linked to two view types becomes a separate
        // Module20 in each list.
        if (_tmpRelation != null) {
          final Module20 _item_1;
          _item_1 = new Module20();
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
    } finally {
      _cursor.close();
    }
  }
}
