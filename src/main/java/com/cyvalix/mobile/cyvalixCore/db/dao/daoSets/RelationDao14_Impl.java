/*
 * Loads view types with the modules linked to them, using the set-14 tables.
 * getViewModuleWithModuleData runs the caller's query inside a transaction and makes two passes
 * over its cursor. Between them it has the private fetch method fill a map of distinct
 * viewTypeName keys, joining CrossRef14 to Module14. The fetch splits into recursive batches when
 * the keys exceed Room's bind-parameter limit. Since both passes and the fetch use the same map,
 * rows with the same key end up holding the same list instance.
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

import com.cyvalix.mobile.cyvalixCore.db.model.modelSets.Module14;
import com.cyvalix.mobile.cyvalixCore.db.model.modelSets.ViewModuleWithModuleData14;
import com.cyvalix.mobile.cyvalixCore.db.model.modelSets.ViewType14;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public final class RelationDao14_Impl extends RelationDao14 {
  /**
   * Database used for the transaction, the caller's query and the relation query. It is assigned
   * only in the constructor.
   */
  private final RoomDatabase __db;

  public RelationDao14_Impl(RoomDatabase __db) {
    this.__db = __db;
  }

  @Override
  public List<ViewModuleWithModuleData14> getViewModuleWithModuleData(SupportSQLiteQuery sql) {
    __db.assertNotSuspendingTransaction();
    // The main read and the relation query run in one transaction, which rolls back at
    // endTransaction unless setTransactionSuccessful was called.
    __db.beginTransaction();
    try {
      Cursor _cursor = DBUtil.query(__db, sql, true, null);
      try {
        // A value of -1 means the caller's query did not select that column, and the mapping below
        // skips it.
        final int _cursorIndexOfViewTypeName = CursorUtil.getColumnIndex(_cursor, "viewTypeName");
        final int _cursorIndexOfModuleName = CursorUtil.getColumnIndex(_cursor, "moduleName");
        final int _cursorIndexOfViewDisplayName = CursorUtil.getColumnIndex(_cursor, "viewDisplayName");
        // Maps viewTypeName to a module list that the fetch method fills and the second pass
        // attaches to each row with that key.
        final ArrayMap<String, ArrayList<Module14>> _collectionModule = new ArrayMap<String, ArrayList<Module14>>();
        // The first pass only records distinct non-null keys. For example, rows "P", "Q", "P"
        // yield two keys.
        while (_cursor.moveToNext()) {
          if (!_cursor.isNull(_cursorIndexOfViewTypeName)) {
            final String _tmpKey = _cursor.getString(_cursorIndexOfViewTypeName);
            ArrayList<Module14> _tmpRelation = _collectionModule.get(_tmpKey);
            if (_tmpRelation == null) {
              _tmpRelation = new ArrayList<Module14>();
              _collectionModule.put(_tmpKey, _tmpRelation);
            }
          }
        }
        // Resets to before the first row so the second pass begins at row 0.
        _cursor.moveToPosition(-1);
        // Must happen before the second pass, because that pass reads the lists this call fills.
        __fetchRelationshipModule14AscomCyvalixMobileCyvalixCoreDbModelModelSetsModule14(_collectionModule);
        final List<ViewModuleWithModuleData14> _result = new ArrayList<ViewModuleWithModuleData14>(_cursor.getCount());
        while(_cursor.moveToNext()) {
          final ViewModuleWithModuleData14 _item;
          final ViewType14 _tmpBaseViewType;
          // A ViewType14 is made if any one of the three columns is present and non-null.
          // Otherwise the base view type is left null.
          if (!(_cursorIndexOfViewTypeName == -1 || _cursor.isNull(_cursorIndexOfViewTypeName)) || !(_cursorIndexOfModuleName == -1 || _cursor.isNull(_cursorIndexOfModuleName)) || !(_cursorIndexOfViewDisplayName == -1 || _cursor.isNull(_cursorIndexOfViewDisplayName))) {
            _tmpBaseViewType = new ViewType14();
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
          final ArrayList<Module14> _tmpModulesCollection;
          // Items whose rows share a key get the same list object, so editing it through one item
          // affects the others.
          if (!_cursor.isNull(_cursorIndexOfViewTypeName)) {
            final String _tmpKey_1 = _cursor.getString(_cursorIndexOfViewTypeName);
            _tmpModulesCollection = _collectionModule.get(_tmpKey_1);
          }  else  {
            _tmpModulesCollection = null;
          }
          _item = new ViewModuleWithModuleData14();
          _item.setBaseViewType(_tmpBaseViewType);
          // Rows with a null key receive a new empty list, so no returned item has null modules.
          if(_tmpModulesCollection == null) {
            _item.setModules(new ArrayList<Module14>());
          } else {
            _item.setModules(_tmpModulesCollection);
          }
          _result.add(_item);
        }
        // Set only after all rows are mapped. An exception earlier means the transaction is not
        // committed.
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
   * Fills the lists inside _map with the Module14 rows linked to each key. The caller sees the
   * results through the map itself.
   */
  private void __fetchRelationshipModule14AscomCyvalixMobileCyvalixCoreDbModelModelSetsModule14(
      ArrayMap<String, ArrayList<Module14>> _map) {
    final Set<String> __mapKeySet = _map.keySet();
    // Nothing to look up when there are no keys, so no query runs.
    if (__mapKeySet.isEmpty()) {
      return;
    }
    // Over the bind-parameter limit, the keys are split into batches that are handled recursively.
    // With a limit of L and 3L keys, exactly three full batches are sent and no leftover call
    // follows.
    if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      ArrayMap<String, ArrayList<Module14>> _tmpInnerMap = new ArrayMap<String, ArrayList<Module14>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      while (_mapIndex < _limit) {
        // Batches reuse the original list objects, so the rows they fetch reach the caller's map.
        _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
        _mapIndex++;
        _tmpIndex++;
        if (_tmpIndex == RoomDatabase.MAX_BIND_PARAMETER_CNT) {
          __fetchRelationshipModule14AscomCyvalixMobileCyvalixCoreDbModelModelSetsModule14(_tmpInnerMap);
          _tmpInnerMap = new ArrayMap<String, ArrayList<Module14>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
          _tmpIndex = 0;
        }
      }
      // Handles a final batch smaller than the limit.
      if(_tmpIndex > 0) {
        __fetchRelationshipModule14AscomCyvalixMobileCyvalixCoreDbModelModelSetsModule14(_tmpInnerMap);
      }
      return;
    }
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // The junction's viewTypeName is selected as the sixth column so each module row can be
    // matched back to its key.
    _stringBuilder.append("SELECT `Module14`.`moduleDataID` AS `moduleDataID`,`Module14`.`orgId` AS `orgId`,`Module14`.`moduleID` AS `moduleID`,`Module14`.`moduleName` AS `moduleName`,`Module14`.`response` AS `response`,_junction.`viewTypeName` FROM `CrossRef14` AS _junction INNER JOIN `Module14` ON (_junction.`moduleDataID` = `Module14`.`moduleDataID`) WHERE _junction.`viewTypeName` IN (");
    final int _inputSize = __mapKeySet.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    // Placeholders are numbered from 1 in SQLite, and keys are bound in key-set iteration order.
    int _argIndex = 1;
    for (String _item : __mapKeySet) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _item);
      }
      _argIndex ++;
    }
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      // Zero-based position of _junction.viewTypeName in the SELECT list.
      final int _itemKeyIndex = 5;
      final int _cursorIndexOfModuleDataID = CursorUtil.getColumnIndex(_cursor, "moduleDataID");
      final int _cursorIndexOfOrgId = CursorUtil.getColumnIndex(_cursor, "orgId");
      final int _cursorIndexOfModuleID = CursorUtil.getColumnIndex(_cursor, "moduleID");
      final int _cursorIndexOfModuleName = CursorUtil.getColumnIndex(_cursor, "moduleName");
      final int _cursorIndexOfResponse = CursorUtil.getColumnIndex(_cursor, "response");
      while (_cursor.moveToNext()) {
        // One Module14 is added per matching junction row, so a module shared by two view types
        // lands in both lists.
        if (!_cursor.isNull(_itemKeyIndex)) {
          final String _tmpKey;
          _tmpKey = _cursor.getString(_itemKeyIndex);
          final ArrayList<Module14> _tmpRelation = _map.get(_tmpKey);
          if (_tmpRelation != null) {
            final Module14 _item_1;
            _item_1 = new Module14();
            // Any column missing from the cursor leaves that Module14 field at its default.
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
      // The cursor is closed in finally, even if mapping a row throws.
      _cursor.close();
    }
  }
}
