/*
 * Loads view-type rows from a query supplied by the caller and attaches to each row the Module28
 * records linked to it through the CrossRef28 table. The public method reads the cursor twice
 * inside one transaction. The first pass gathers the distinct view type names as keys of a map of
 * empty lists. The private fetch method then fills those lists with one join query per batch of
 * keys. The second pass builds one result object per row and points it at the filled list for its
 * key, so the related reads run in the same transaction as the main query.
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

import com.cyvalix.mobile.cyvalixCore.db.model.modelSets.Module28;
import com.cyvalix.mobile.cyvalixCore.db.model.modelSets.ViewModuleWithModuleData28;
import com.cyvalix.mobile.cyvalixCore.db.model.modelSets.ViewType28;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public final class RelationDao28_Impl extends RelationDao28 {
  /**
   * Database that every query here runs against; the relation fetch uses it too, so its queries
   * join the transaction opened by the public method.
   */
  private final RoomDatabase __db;

  public RelationDao28_Impl(RoomDatabase __db) {
    this.__db = __db;
  }

  /**
   * Returns one entry per row of the caller's query, in cursor order; modules are attached only
   * through the row's viewTypeName, while moduleName and viewDisplayName are copied only when the
   * query selects them.
   */
  @Override
  public List<ViewModuleWithModuleData28> getViewModuleWithModuleData(SupportSQLiteQuery query) {
    // Guards against opening this blocking transaction while a suspending one is active on the
    // database.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The cursor is closed in the inner finally and the transaction is ended in the outer one,
      // so an exception from either pass or from the fetch still releases both.
      final Cursor _cursor = DBUtil.query(__db, query, true, null);
      try {
        final int _cursorIndexOfViewTypeName = CursorUtil.getColumnIndex(_cursor, "viewTypeName");
        final int _cursorIndexOfModuleName = CursorUtil.getColumnIndex(_cursor, "moduleName");
        final int _cursorIndexOfViewDisplayName = CursorUtil.getColumnIndex(_cursor, "viewDisplayName");
        // The keys are view type names. Each value starts empty and is filled in place by the
        // fetch, and these same list objects are later handed to the results.
        final ArrayMap<String, ArrayList<Module28>> _collectionModules = new ArrayMap<String, ArrayList<Module28>>();
        // The first pass only collects keys. Null names are skipped so they never reach the IN
        // clause, and repeated names reuse the existing list; for example, rows "A", "B", "A" give
        // {A: [], B: []}.
        while (_cursor.moveToNext()) {
          final String _key;
          if (_cursor.isNull(_cursorIndexOfViewTypeName)) {
            _key = null;
          } else {
            _key = _cursor.getString(_cursorIndexOfViewTypeName);
          }
          if (_key != null) {
            if (_collectionModules.get(_key) == null) {
              _collectionModules.put(_key, new ArrayList<Module28>());
            }
          }
        }
        // Rewinds to before the first row; without this the second loop would start past the end
        // and return an empty list.
        _cursor.moveToPosition(-1);
        // Fetches the modules for every key in batch queries rather than running one query per
        // row.
        __fetchRelationshipModule28AscomCyvalixMobileCyvalixCoreDbModelModelSetsModule28(_collectionModules);
        // Sized to the row count because each row yields exactly one item.
        final List<ViewModuleWithModuleData28> _result = new ArrayList<ViewModuleWithModuleData28>(_cursor.getCount());
        while (_cursor.moveToNext()) {
          final ViewModuleWithModuleData28 _item;
          final ViewType28 _tmpBaseViewType;
          // A ViewType28 is built when at least one of its three columns exists and is non-null in
          // this row. A row where all three are null or absent still produces an item, but with a
          // null base view type.
          if (_cursorIndexOfViewTypeName != -1 && !_cursor.isNull(_cursorIndexOfViewTypeName) || _cursorIndexOfModuleName != -1 && !_cursor.isNull(_cursorIndexOfModuleName) || _cursorIndexOfViewDisplayName != -1 && !_cursor.isNull(_cursorIndexOfViewDisplayName)) {
            _tmpBaseViewType = new ViewType28();
            // A column missing from the cursor leaves that field unset.
            if (_cursorIndexOfViewTypeName != -1) {
              final String _tmp;
              _tmp = _cursor.getString(_cursorIndexOfViewTypeName);
              _tmpBaseViewType.setViewTypeName(_tmp);
            }
            if (_cursorIndexOfModuleName != -1) {
              final String _tmp_1;
              _tmp_1 = _cursor.getString(_cursorIndexOfModuleName);
              _tmpBaseViewType.setModuleName(_tmp_1);
            }
            if (_cursorIndexOfViewDisplayName != -1) {
              final String _tmp_2;
              _tmp_2 = _cursor.getString(_cursorIndexOfViewDisplayName);
              _tmpBaseViewType.setViewDisplayName(_tmp_2);
            }
          } else {
            _tmpBaseViewType = null;
          }
          final ArrayList<Module28> _tmpModulesCollection;
          // Rows with the same view type name receive the same list instance, so two rows named
          // "A" both hold map entry A, and changing one row's modules changes the other's.
          if (!_cursor.isNull(_cursorIndexOfViewTypeName)) {
            final String _tmpKey = _cursor.getString(_cursorIndexOfViewTypeName);
            _tmpModulesCollection = _collectionModules.get(_tmpKey);
          } else {
            _tmpModulesCollection = null;
          }
          ArrayList<Module28> _tmpModules = _tmpModulesCollection;
          // A null name gets a fresh empty list, so getModules is never null.
          if(_tmpModules == null) {
            _tmpModules = new ArrayList<Module28>();
          }
          _item = new ViewModuleWithModuleData28();
          _item.setBaseViewType(_tmpBaseViewType);
          _item.setModules(_tmpModules);
          _result.add(_item);
        }
        // Marked successful only after all rows are built; if anything throws first,
        // endTransaction rolls the transaction back.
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
   * Fills each list in the map with the Module28 rows joined through CrossRef28 whose viewTypeName
   * equals that list's key; the lists are changed in place and nothing is returned.
   */
  private void __fetchRelationshipModule28AscomCyvalixMobileCyvalixCoreDbModelModelSetsModule28(
      final ArrayMap<String, ArrayList<Module28>> _map) {
    final Set<String> __mapKeySet = _map.keySet();
    // No keys means no query is run.
    if (__mapKeySet.isEmpty()) {
      return;
    }
    // When there are more keys than one statement can bind, they are split into batches of at most
    // MAX_BIND_PARAMETER_CNT, each handled by a recursive call. With a cap of 999 and 2,100 keys,
    // the calls get 999, 999 and 102 keys. The batch maps hold the same list objects as _map, so
    // the results land in the caller's lists.
    if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      ArrayMap<String, ArrayList<Module28>> _tmpInnerMap = new ArrayMap<String, ArrayList<Module28>>(androidx.room.RoomDatabase.MAX_BIND_PARAMETER_CNT);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      while (_mapIndex < _limit) {
        _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
        _mapIndex++;
        _tmpIndex++;
        if (_tmpIndex == RoomDatabase.MAX_BIND_PARAMETER_CNT) {
          __fetchRelationshipModule28AscomCyvalixMobileCyvalixCoreDbModelModelSetsModule28(_tmpInnerMap);
          _tmpInnerMap = new ArrayMap<String, ArrayList<Module28>>(androidx.room.RoomDatabase.MAX_BIND_PARAMETER_CNT);
          _tmpIndex = 0;
        }
      }
      // Sends the last partial batch; this is skipped when the key count is an exact multiple of
      // the cap, because the final full batch was already sent inside the loop.
      if(_tmpIndex > 0) {
        __fetchRelationshipModule28AscomCyvalixMobileCyvalixCoreDbModelModelSetsModule28(_tmpInnerMap);
      }
      return;
    }
    // The SQL gets one "?" per key inside IN (...); for example, three keys give IN (?,?,?).
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT `Module28`.`moduleDataID` AS `moduleDataID`,`Module28`.`orgId` AS `orgId`,`Module28`.`moduleID` AS `moduleID`,`Module28`.`moduleName` AS `moduleName`,`Module28`.`response` AS `response`,_junction.`viewTypeName` FROM `CrossRef28` AS _junction INNER JOIN `Module28` ON (_junction.`moduleDataID` = `Module28`.`moduleDataID`) WHERE _junction.`viewTypeName` IN (");
    final int _inputSize = __mapKeySet.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    // SQLite bind indexes start at 1, and keys are bound in key-set iteration order, one per
    // placeholder.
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
      // The junction's viewTypeName is the sixth selected column
      final int _itemKeyIndex = 5;
      final int _cursorIndexOfModuleDataID = CursorUtil.getColumnIndex(_cursor, "moduleDataID");
      final int _cursorIndexOfOrgId = CursorUtil.getColumnIndex(_cursor, "orgId");
      final int _cursorIndexOfModuleID = CursorUtil.getColumnIndex(_cursor, "moduleID");
      final int _cursorIndexOfModuleName = CursorUtil.getColumnIndex(_cursor, "moduleName");
      final int _cursorIndexOfResponse = CursorUtil.getColumnIndex(_cursor, "response");
      // Each result row is one junction link, and its key selects the target list. A module linked
      // to two view types is added to both lists as separate Module28 objects, and rows whose key
      // is not in this batch's map are ignored.
      while (_cursor.moveToNext()) {
        final String _tmpKey;
        if (_cursor.isNull(_itemKeyIndex)) {
          _tmpKey = null;
        } else {
          _tmpKey = _cursor.getString(_itemKeyIndex);
        }
        final ArrayList<Module28> _tmpRelation = _map.get(_tmpKey);
        if (_tmpRelation != null) {
          final Module28 _item_1;
          _item_1 = new Module28();
          // Columns are found by alias; one missing from the cursor leaves the matching Module28
          // field at its default.
          if (_cursorIndexOfModuleDataID != -1) {
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfModuleDataID);
            _item_1.setModuleDataID(_tmp);
          }
          if (_cursorIndexOfOrgId != -1) {
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfOrgId);
            _item_1.setOrgId(_tmp_1);
          }
          if (_cursorIndexOfModuleID != -1) {
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfModuleID);
            _item_1.setModuleID(_tmp_2);
          }
          if (_cursorIndexOfModuleName != -1) {
            final String _tmp_3;
            _tmp_3 = _cursor.getString(_cursorIndexOfModuleName);
            _item_1.setModuleName(_tmp_3);
          }
          if (_cursorIndexOfResponse != -1) {
            final String _tmp_4;
            _tmp_4 = _cursor.getString(_cursorIndexOfResponse);
            _item_1.setResponse(_tmp_4);
          }
          _tmpRelation.add(_item_1);
        }
      }
    } finally {
      _cursor.close();
    }
  }
}
