/*
 * Implements SiteDao against a RoomDatabase with prepared SQL on the Site table's siteId and
 * siteName columns. The constructor builds three reusable statement adapters: an insert that
 * aborts on conflict, used by insert; an insert-or-replace, used by both insertAll overloads; and
 * a delete keyed on siteId. Each write runs in its own transaction. The read methods run whatever
 * SupportSQLiteQuery they are handed and map the rows to Site objects through one shared
 * converter.
 */
package com.cyvalix.mobile.cyvalixCore.auth.dataBase;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.cyvalix.mobile.cyvalixCore.auth.model.Site;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class SiteDao_Impl extends SiteDao {
  // Database that every adapter and query runs against; the transaction calls below go through it.
  private final RoomDatabase __db;

  // Backs insert(Site) with INSERT OR ABORT, so a conflicting row makes the insert fail instead of
  // overwriting it.
  private final EntityInsertionAdapter<Site> __insertionAdapterOfSite;

  // Backs both insertAll overloads with INSERT OR REPLACE, matching the REPLACE strategy declared
  // on SiteDao.
  private final EntityInsertionAdapter<Site> __insertionAdapterOfSite_1;

  private final EntityDeletionOrUpdateAdapter<Site> __deletionAdapterOfSite;

  public SiteDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfSite = new EntityInsertionAdapter<Site>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR ABORT INTO `Site` (`siteId`,`siteName`) VALUES (?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Site value) {
        // Placeholders are numbered from 1. siteId is always bound as a long, while a null
        // siteName is bound explicitly as SQL NULL.
        stmt.bindLong(1, value.getSiteId());
        if (value.getSiteName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getSiteName());
        }
      }
    };
    this.__insertionAdapterOfSite_1 = new EntityInsertionAdapter<Site>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `Site` (`siteId`,`siteName`) VALUES (?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Site value) {
        stmt.bindLong(1, value.getSiteId());
        if (value.getSiteName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getSiteName());
        }
      }
    };
    this.__deletionAdapterOfSite = new EntityDeletionOrUpdateAdapter<Site>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `Site` WHERE `siteId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Site value) {
        // Only siteId is bound, so delete removes the row with that id whatever its siteName.
        stmt.bindLong(1, value.getSiteId());
      }
    };
  }

  @Override
  public long insert(Site site) {
    // The write gets its own transaction. endTransaction in finally commits only when
    // setTransactionSuccessful has been reached, so an exception rolls the insert back.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // With OR ABORT, a duplicate key throws here, so setTransactionSuccessful is skipped and
      // nothing is written.
      final long _result = __insertionAdapterOfSite.insertAndReturnId(site);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Long[] insertAll(Site... authType) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // One transaction covers the whole array, so either every site is written or none is. The id
      // array has one entry per input element, in input order.
      Long[] _result = __insertionAdapterOfSite_1.insertAndReturnIdsArrayBox(authType);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Long[] insertAll(List<Site> authType) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Same as the varargs form; an empty list yields an empty array.
      Long[] _result = __insertionAdapterOfSite_1.insertAndReturnIdsArrayBox(authType);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(Site site) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Runs the DELETE for the given site; no affected-row count is passed back to the caller.
      __deletionAdapterOfSite.handle(site);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  protected List<Site> doFindAllValid(SupportSQLiteQuery query) {
    __db.assertNotSuspendingTransaction();
    // The false argument tells DBUtil not to copy the cursor. The finally block closes it even if
    // converting a row throws.
    final Cursor _cursor = DBUtil.query(__db, query, false, null);
    try {
      // getCount presizes the list, and a query with no rows returns an empty list rather than
      // null.
      List<Site> _result = new ArrayList<Site>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        _result.add(__entityCursorConverter_comCyvalixMobileCyvalixCoreAuthModelSite(_cursor));
      }
      return _result;
    } finally {
      _cursor.close();
    }
  }

  @Override
  protected Site doFindTop(SupportSQLiteQuery query) {
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, query, false, null);
    try {
      // Only the first row is converted; extra rows are ignored, and no rows gives null.
      if (_cursor.moveToFirst()) {
        return __entityCursorConverter_comCyvalixMobileCyvalixCoreAuthModelSite(_cursor);
      }
      return null;
    } finally {
      _cursor.close();
    }
  }

  @Override
  protected Site doFind(SupportSQLiteQuery query) {
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, query, false, null);
    try {
      // Same logic as doFindTop: the first row, or null when there are none.
      if (_cursor.moveToFirst()) {
        return __entityCursorConverter_comCyvalixMobileCyvalixCoreAuthModelSite(_cursor);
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
      // Returns the first column of the first result row as an int, or 0 when the query yields no
      // rows; what that number means is up to the query passed in.
      if (_cursor.moveToFirst()) {
        return _cursor.getInt(0);
      }
      return 0;
    } finally {
      _cursor.close();
    }
  }

  // Looks up columns by name, so the query may select them in any order. A missing column falls
  // back to a default instead of throwing: a cursor that selects only siteName gives an index of
  // -1 for siteId, and the Site is built with id 0.
  private Site __entityCursorConverter_comCyvalixMobileCyvalixCoreAuthModelSite(Cursor cursor) {
    final int _cursorIndexOfSiteId = cursor.getColumnIndex("siteId");
    final int _cursorIndexOfSiteName = cursor.getColumnIndex("siteName");
    final long _tmpSiteId;
    if (_cursorIndexOfSiteId == -1) {
      _tmpSiteId = 0;
    } else {
      _tmpSiteId = cursor.getLong(_cursorIndexOfSiteId);
    }
    final String _tmpSiteName;
    if (_cursorIndexOfSiteName == -1) {
      _tmpSiteName = null;
    } else {
      _tmpSiteName = cursor.getString(_cursorIndexOfSiteName);
    }
    final Site _entity = new Site(_tmpSiteId,_tmpSiteName);
    return _entity;
  }
}
