/*
 * Carries out AssetDao and its BaseDao operations against the `AssetCategory` table of one
 * RoomDatabase. The constructor builds three statement adapters that all bind the same entity.
 * Each write method wraps its adapter call in its own transaction and commits only if the call
 * returns. The read and delete-all methods take a finished query from BaseDao, run it on a cursor
 * and turn rows into entities through the shared cursor converter, closing the cursor on every
 * path.
 */
package com.cyvalix.mobile.cyvalixCore.auth.dataBase;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.cyvalix.mobile.cyvalixCore.auth.model.AssetCategory;

import java.util.ArrayList;
import java.util.List;

/**
 * Room implementation of AssetDao, bound to the `AssetCategory` table.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class AssetDao_Impl extends AssetDao {
  private final RoomDatabase __db;

  // Backs the single-row insert, which uses ABORT, so a duplicate id throws instead of
  // overwriting.
  private final EntityInsertionAdapter<AssetCategory> __insertionAdapterOfAssetCategory;

  // Backs both insertAll overloads: INSERT OR REPLACE deletes the row holding a clashing id and
  // writes the new one, so inserting id 5 twice leaves one row carrying the second name.
  private final EntityInsertionAdapter<AssetCategory> __insertionAdapterOfAssetCategory_1;

  // Deletes by primary key only; the name of the passed entity plays no part in which row goes.
  private final EntityDeletionOrUpdateAdapter<AssetCategory> __deletionAdapterOfAssetCategory;

  public AssetDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfAssetCategory = new EntityInsertionAdapter<AssetCategory>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR ABORT INTO `AssetCategory` (`id`,`name`) VALUES (?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, AssetCategory value) {
        // Column order here must match the placeholders in the query above: 1 = id, 2 =
        // name.
        stmt.bindLong(1, value.getId());
        stmt.bindString(2, value.getName());
      }
    };
    this.__insertionAdapterOfAssetCategory_1 = new EntityInsertionAdapter<AssetCategory>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `AssetCategory` (`id`,`name`) VALUES (?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, AssetCategory value) {
        stmt.bindLong(1, value.getId());
        stmt.bindString(2, value.getName());
      }
    };
    this.__deletionAdapterOfAssetCategory = new EntityDeletionOrUpdateAdapter<AssetCategory>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `AssetCategory` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, AssetCategory value) {
        stmt.bindLong(1, value.getId());
      }
    };
  }

  @Override
  public long insert(AssetCategory assetCategory) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final long _result = __insertionAdapterOfAssetCategory.insertAndReturnId(assetCategory);
      // Without setTransactionSuccessful, endTransaction in the finally block rolls back, so an
      // exception from the adapter skips this line and nothing is kept.
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Long[] insertAll(AssetCategory... authType) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // One transaction covers the whole array, so if any element fails none of the earlier rows
      // stay; an empty array gives an empty result.
      Long[] _result = __insertionAdapterOfAssetCategory_1.insertAndReturnIdsArrayBox(authType);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Long[] insertAll(List<AssetCategory> authType) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      Long[] _result = __insertionAdapterOfAssetCategory_1.insertAndReturnIdsArrayBox(authType);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(AssetCategory assetCategory) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle runs the DELETE for the entity's id; an id with no stored row deletes nothing and
      // raises no error.
      __deletionAdapterOfAssetCategory.handle(assetCategory);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  protected List<AssetCategory> doFindAllValid(SupportSQLiteQuery query) {
    __db.assertNotSuspendingTransaction();
    // The query runs as given, with no cancellation signal; the cursor is closed in finally even
    // if mapping throws.
    final Cursor _cursor = DBUtil.query(__db, query, false, null);
    try {
      // Sized to the row count up front; a query with no rows returns an empty list, not null.
      List<AssetCategory> _result = new ArrayList<AssetCategory>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        _result.add(__entityCursorConverter_comCyvalixMobileCyvalixCoreAuthModelAssetCategory(_cursor));
      }
      return _result;
    } finally {
      _cursor.close();
    }
  }

  @Override
  protected AssetCategory doFindTop(SupportSQLiteQuery query) {
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, query, false, null);
    try {
      // Only the first row is read; further rows of the query are ignored, and no rows gives null.
      if (_cursor.moveToFirst()) {
        return __entityCursorConverter_comCyvalixMobileCyvalixCoreAuthModelAssetCategory(_cursor);
      }
      return null;
    } finally {
      _cursor.close();
    }
  }

  @Override
  protected AssetCategory doFind(SupportSQLiteQuery query) {
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, query, false, null);
    try {
      // Same body as doFindTop: first row mapped, or null when there is none.
      if (_cursor.moveToFirst()) {
        return __entityCursorConverter_comCyvalixMobileCyvalixCoreAuthModelAssetCategory(_cursor);
      }
      return null;
    } finally {
      _cursor.close();
    }
  }

  @Override
  protected int doDeleteAll(SupportSQLiteQuery query) {
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, query, false, null);
    try {
      // The count is taken from the first column of the first row; a query returning no rows gives
      // 0.
      if (_cursor.moveToFirst()) {
        return _cursor.getInt(0);
      }
      return 0;
    } finally {
      _cursor.close();
    }
  }

  // getColumnIndex gives -1 for a column the query did not select; then id falls back to 0 and
  // name to null, so a query selecting only name yields entities whose id is 0.
  private AssetCategory __entityCursorConverter_comCyvalixMobileCyvalixCoreAuthModelAssetCategory(Cursor cursor) {
    final int _cursorIndexOfId = cursor.getColumnIndex("id");
    final int _cursorIndexOfName = cursor.getColumnIndex("name");
    final long _tmpId;
    if (_cursorIndexOfId == -1) {
      _tmpId = 0;
    } else {
      _tmpId = cursor.getLong(_cursorIndexOfId);
    }
    final String _tmpName;
    if (_cursorIndexOfName == -1) {
      _tmpName = null;
    } else {
      _tmpName = cursor.getString(_cursorIndexOfName);
    }
    final AssetCategory _entity = new AssetCategory(_tmpId,_tmpName);
    return _entity;
  }
}
