/*
 * Runs a caller-supplied query for view types and attaches to each result row the Module5 records
 * linked to it through the CrossRef5 join table. getViewModuleWithModuleData reads the cursor
 * twice inside one transaction. The first pass builds a map from each distinct viewTypeName to an
 * empty list, __fetchRelationshipModule5 fills the lists with one query per chunk of keys, and the
 * second pass wraps each row and its list in a ViewModuleWithModuleData5. The map passed between
 * the two is their only shared state.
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

import com.cyvalix.mobile.cyvalixCore.db.model.modelSets.Module5;
import com.cyvalix.mobile.cyvalixCore.db.model.modelSets.ViewModuleWithModuleData5;
import com.cyvalix.mobile.cyvalixCore.db.model.modelSets.ViewType5;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public final class RelationDao5_Impl extends RelationDao5 {
  /**
   * Database against which both queries run and whose transaction keeps them consistent.
   */
  private final RoomDatabase __db;

  public RelationDao5_Impl(RoomDatabase __db) {
    this.__db = __db;
  }

  /**
   * Produces one result per row of the caller's query, keeping cursor order; no rows means an
   * empty list and no second query.
   */
  @Override
  public List<ViewModuleWithModuleData5> getViewModuleWithModuleData(SupportSQLiteQuery query) {
    this.__db.assertNotSuspendingTransaction();
    // Wrapping both reads in one transaction keeps the join-table rows in step with the view-type
    // rows.
    this.__db.beginTransaction();
    try {
      Cursor _cursor = DBUtil.query(__db, query, true, null);
      try {
        int _cursorIndexOfViewTypeName = CursorUtil.getColumnIndex(_cursor, "viewTypeName");
        int _cursorIndexOfModuleName = CursorUtil.getColumnIndex(_cursor, "moduleName");
        int _cursorIndexOfViewDisplayName = CursorUtil.getColumnIndex(_cursor, "viewDisplayName");
        // Each distinct non-null viewTypeName gets exactly one list, however many rows carry it.
        final ArrayMap<String, ArrayList<Module5>> _collectionModules = new ArrayMap<String, ArrayList<Module5>>();
        while (_cursor.moveToNext()) {
          if (!_cursor.isNull(_cursorIndexOfViewTypeName)) {
            final String _tmpKey = _cursor.getString(_cursorIndexOfViewTypeName);
            ArrayList<Module5> _tmp = _collectionModules.get(_tmpKey);
            if (_tmp == null) {
              _tmp = new ArrayList<Module5>();
              _collectionModules.put(_tmpKey, _tmp);
            }
          }
        }
        // Resets the cursor so the second loop revisits the rows from the first.
        _cursor.moveToPosition(-1);
        // Fills the lists that the second loop then attaches to the results, so the order of these
        // steps matters.
        __fetchRelationshipModule5(_collectionModules);
        final List<ViewModuleWithModuleData5> _result = new ArrayList<ViewModuleWithModuleData5>(_cursor.getCount());
        while (_cursor.moveToNext()) {
          final ViewModuleWithModuleData5 _item;
          final ViewType5 _tmpBaseViewType;
          // Yields a null ViewType5 when every one of the three columns is absent or null, and a
          // populated one otherwise.
          if (_cursorIndexOfViewTypeName != -1 && !_cursor.isNull(_cursorIndexOfViewTypeName)
              || _cursorIndexOfModuleName != -1 && !_cursor.isNull(_cursorIndexOfModuleName)
              || _cursorIndexOfViewDisplayName != -1 && !_cursor.isNull(_cursorIndexOfViewDisplayName)) {
            _tmpBaseViewType = new ViewType5();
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
          final ArrayList<Module5> _tmpModulesCollection;
          if (!_cursor.isNull(_cursorIndexOfViewTypeName)) {
            final String _tmpKey_1 = _cursor.getString(_cursorIndexOfViewTypeName);
            _tmpModulesCollection = _collectionModules.get(_tmpKey_1);
          } else {
            _tmpModulesCollection = null;
          }
          ArrayList<Module5> _tmpModules = _tmpModulesCollection;
          // The fallback empty list covers rows with a null viewTypeName; rows sharing a name
          // receive the same list instance.
          if (_tmpModules == null) {
            _tmpModules = new ArrayList<Module5>();
          }
          _item= new ViewModuleWithModuleData5();
          _item.setBaseViewType(_tmpBaseViewType);
          _item.setModules(_tmpModules);
          _result.add(_item);
        }
        // Reached only if no exception occurred, so endTransaction in the outer finally commits;
        // otherwise it rolls back.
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
   * Fills the lists in _map with the Module5 rows linked to their keys through CrossRef5; the
   * result is delivered only through those lists.
   */
  private void __fetchRelationshipModule5(final ArrayMap<String, ArrayList<Module5>> _map) {
    final Set<String> __mapKeySet = _map.keySet();
    if (__mapKeySet.isEmpty()) {
      return;
    }
    // Splits more than 999 keys into chunks of at most 999, for example 3000 keys as 999, 999, 999
    // and 3.
    if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      ArrayMap<String, ArrayList<Module5>> _tmpInnerMap = new ArrayMap<String, ArrayList<Module5>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      while (_mapIndex < _limit) {
        // References are shared, so lists filled in the recursive call are the caller's own lists.
        _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
        _mapIndex++;
        _tmpIndex++;
        if (_tmpIndex == RoomDatabase.MAX_BIND_PARAMETER_CNT) {
          __fetchRelationshipModule5(_tmpInnerMap);
          _tmpInnerMap = new ArrayMap<String, ArrayList<Module5>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
          _tmpIndex = 0;
        }
      }
      if (_tmpIndex > 0) {
        __fetchRelationshipModule5(_tmpInnerMap);
      }
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // The junction's viewTypeName is the sixth selected column, read later at index 5 to find the
    // list for each row.
    _stringBuilder.append("SELECT `Module5`.`moduleDataID` AS `moduleDataID`,`Module5`.`orgId` AS `orgId`,`Module5`.`moduleID` AS `moduleID`,`Module5`.`moduleName` AS `moduleName`,`Module5`.`response` AS `response`,_junction.`viewTypeName` FROM `CrossRef5` AS _junction INNER JOIN `Module5` ON (_junction.`moduleDataID` = `Module5`.`moduleDataID`) WHERE _junction.`viewTypeName` IN (");
    final int _inputSize = __mapKeySet.size();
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
      // _junction.viewTypeName
      final int _itemKeyIndex = 5;
      final int _cursorIndexOfModuleDataID = CursorUtil.getColumnIndex(_cursor, "moduleDataID");
      final int _cursorIndexOfOrgId = CursorUtil.getColumnIndex(_cursor, "orgId");
      final int _cursorIndexOfModuleID = CursorUtil.getColumnIndex(_cursor, "moduleID");
      final int _cursorIndexOfModuleName = CursorUtil.getColumnIndex(_cursor, "moduleName");
      final int _cursorIndexOfResponse = CursorUtil.getColumnIndex(_cursor, "response");
      while (_cursor.moveToNext()) {
        // One Module5 is created per joined row, so a module linked to several view types appears
        // as a distinct object in each list.
        if (!_cursor.isNull(_itemKeyIndex)) {
          final String _tmpKey = _cursor.getString(_itemKeyIndex);
          final ArrayList<Module5> _tmpRelation = _map.get(_tmpKey);
          if (_tmpRelation != null) {
            final Module5 _item_1;
            _item_1 = new Module5();
            // Each field is read only when its column exists in the cursor; missing columns leave
            // the field unset.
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
      _cursor.close();
    }
  }
}
