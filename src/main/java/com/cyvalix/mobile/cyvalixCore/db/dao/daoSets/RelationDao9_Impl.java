/*
 * Reads view-type rows from a caller-supplied query and attaches to each one the Module9 rows
 * linked to it through the CrossRef9 junction table by viewTypeName. The public method works
 * inside one transaction. A first pass over the cursor collects the distinct viewTypeName keys
 * into an ArrayMap of empty lists. The private fetch method then fills those lists in place with
 * IN queries. The cursor is rewound, and a second pass builds one ViewModuleWithModuleData9 per
 * row that reuses the filled lists. The map is the only state the two methods share, so it must be
 * complete before the second pass reads it.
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

import com.cyvalix.mobile.cyvalixCore.db.model.modelSets.Module9;
import com.cyvalix.mobile.cyvalixCore.db.model.modelSets.ViewModuleWithModuleData9;
import com.cyvalix.mobile.cyvalixCore.db.model.modelSets.ViewType9;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

@SuppressWarnings({"unchecked", "deprecation"})
public final class RelationDao9_Impl extends RelationDao9 {
  // Database that both the caller's query and the relation queries run against; the constructor
  // supplies it.
  private final RoomDatabase __db;

  public RelationDao9_Impl(RoomDatabase __db) {
    this.__db = __db;
  }

  @Override
  public List<ViewModuleWithModuleData9> getViewModuleWithModuleData(
      SupportSQLiteQuery _internalQuery) {
    // Room rejects this blocking call while a suspending transaction is active. The explicit
    // transaction that follows lets the main query and the relation queries see the same data.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final Cursor _cursor = DBUtil.query(__db, _internalQuery, true, null);
      try {
        // Columns are looked up by name because the query is built by the caller; a column missing
        // from its result gives -1.
        final int _cursorIndexOfViewTypeName = CursorUtil.getColumnIndex(_cursor, "viewTypeName");
        final int _cursorIndexOfModuleName = CursorUtil.getColumnIndex(_cursor, "moduleName");
        final int _cursorIndexOfViewDisplayName = CursorUtil.getColumnIndex(_cursor, "viewDisplayName");
        final ArrayMap<String, ArrayList<Module9>> _collectionModules = new ArrayMap<String, ArrayList<Module9>>();
        while(_cursor.moveToNext()) {
          // A row with a null viewTypeName adds no key, and it later receives an empty module
          // list.
          if (!_cursor.isNull(_cursorIndexOfViewTypeName)) {
            final String _tmpKey = _cursor.getString(_cursorIndexOfViewTypeName);
            ArrayList<Module9> _tmpModulesCollection = _collectionModules.get(_tmpKey);
            // Several rows with the same viewTypeName share one list, so each key is queried only
            // once.
            if (_tmpModulesCollection == null) {
              _tmpModulesCollection = new ArrayList<Module9>();
              _collectionModules.put(_tmpKey, _tmpModulesCollection);
            }
          }
        }
        // Rewinds to before the first row so the second loop's moveToNext starts again at row 0;
        // without this the result would be empty.
        _cursor.moveToPosition(-1);
        // Must run before the item loop, because the items take these same list objects.
        __fetchRelationshipModule9AscomCyvalixMobileCyvalixCoreDbModelModelSetsModule9(_collectionModules);
        final List<ViewModuleWithModuleData9> _result = new ArrayList<ViewModuleWithModuleData9>(_cursor.getCount());
        while(_cursor.moveToNext()) {
          final ViewType9 _tmpBaseViewType;
          // The ViewType9 is left null only when all three of its columns are missing or null. For
          // example, a row with viewTypeName null but moduleName "x" still gets an object.
          if (!((_cursorIndexOfViewTypeName == -1 || _cursor.isNull(_cursorIndexOfViewTypeName)) && (_cursorIndexOfModuleName == -1 || _cursor.isNull(_cursorIndexOfModuleName)) && (_cursorIndexOfViewDisplayName == -1 || _cursor.isNull(_cursorIndexOfViewDisplayName)))) {
            _tmpBaseViewType = new ViewType9();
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
          // A null key, or a key with no entry, gets a fresh empty list, so modules is never null.
          ArrayList<Module9> _tmpModulesCollection_1 = null;
          if (!_cursor.isNull(_cursorIndexOfViewTypeName)) {
            final String _tmpKey_1 = _cursor.getString(_cursorIndexOfViewTypeName);
            _tmpModulesCollection_1 = _collectionModules.get(_tmpKey_1);
          }
          if (_tmpModulesCollection_1 == null) {
            _tmpModulesCollection_1 = new ArrayList<Module9>();
          }
          final ViewModuleWithModuleData9 _item;
          _item = new ViewModuleWithModuleData9();
          _item.setBaseViewType(_tmpBaseViewType);
          _item.setModules(_tmpModulesCollection_1);
          _result.add(_item);
        }
        // Reached only after every row is built; an exception skips it, so endTransaction ends the
        // transaction without committing.
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        _cursor.close();
      }
    } finally {
      __db.endTransaction();
    }
  }

  // Fills each list in _map with the Module9 rows whose junction viewTypeName equals that list's
  // key. Keys are bound as IN parameters, so the call is split when there are more keys than Room
  // allows in one statement.
  private void __fetchRelationshipModule9AscomCyvalixMobileCyvalixCoreDbModelModelSetsModule9(
      final ArrayMap<String, ArrayList<Module9>> _map) {
    final Set<String> __mapKeySet = _map.keySet();
    if (__mapKeySet.isEmpty()) {
      return;
    }
    // Keys are copied in order into sub-maps of RoomDatabase.MAX_BIND_PARAMETER_CNT (L) entries,
    // and each sub-map is fetched recursively. With 2L+5 keys this makes calls of L, L and then 5.
    // The sub-maps hold the same list objects, so the rows land in the original map.
    if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      // Payload is too large to fit in a single query. Create multiple smaller maps and fetch
      // recursively until we get through them all.
      ArrayMap<String, ArrayList<Module9>> _tmpInnerMap = new ArrayMap<String, ArrayList<Module9>>(androidx.room.RoomDatabase.MAX_BIND_PARAMETER_CNT);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      while (_mapIndex < _limit) {
        _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
        _mapIndex++;
        _tmpIndex++;
        if (_tmpIndex == RoomDatabase.MAX_BIND_PARAMETER_CNT) {
          __fetchRelationshipModule9AscomCyvalixMobileCyvalixCoreDbModelModelSetsModule9(_tmpInnerMap);
          _tmpIndex = 0;
          _tmpInnerMap = new ArrayMap<String, ArrayList<Module9>>(androidx.room.RoomDatabase.MAX_BIND_PARAMETER_CNT);
        }
      }
      // Fetches the last partial batch, which the in-loop check never reaches.
      if (_tmpIndex > 0) {
        __fetchRelationshipModule9AscomCyvalixMobileCyvalixCoreDbModelModelSetsModule9(_tmpInnerMap);
      }
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // The junction's viewTypeName is the sixth selected column, so it sits at position 5. The
    // row-routing code reads it at that fixed index, so reordering this SELECT would misroute
    // rows.
    _stringBuilder.append("SELECT `Module9`.`moduleDataID` AS `moduleDataID`,`Module9`.`orgId` AS `orgId`,`Module9`.`moduleID` AS `moduleID`,`Module9`.`moduleName` AS `moduleName`,`Module9`.`response` AS `response`,_junction.`viewTypeName` FROM `CrossRef9` AS _junction INNER JOIN `Module9` ON (_junction.`moduleDataID` = `Module9`.`moduleDataID`) WHERE _junction.`viewTypeName` IN (");
    final int _inputSize = __mapKeySet.size();
    // Appends one placeholder per key; bind indexes below start at 1 and follow the key-set order.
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
    // No transaction is opened here because the caller already holds one.
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      // index of _junction.viewTypeName
      final int _itemKeyIndex = 5;
      final int _cursorIndexOfModuleDataID = CursorUtil.getColumnIndex(_cursor, "moduleDataID");
      final int _cursorIndexOfOrgId = CursorUtil.getColumnIndex(_cursor, "orgId");
      final int _cursorIndexOfModuleID = CursorUtil.getColumnIndex(_cursor, "moduleID");
      final int _cursorIndexOfModuleName = CursorUtil.getColumnIndex(_cursor, "moduleName");
      final int _cursorIndexOfResponse = CursorUtil.getColumnIndex(_cursor, "response");
      while(_cursor.moveToNext()) {
        if (!_cursor.isNull(_itemKeyIndex)) {
          final String _tmpKey = _cursor.getString(_itemKeyIndex);
          // Each matching junction row adds a new Module9 instance. A module linked to two view
          // types therefore appears as two separate objects, and a row whose key is not in this
          // map is dropped.
          final ArrayList<Module9> _tmpRelation = _map.get(_tmpKey);
          if (_tmpRelation != null) {
            final Module9 _item_1;
            _item_1 = new Module9();
            // A column absent from the cursor leaves that Module9 field at its default.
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
