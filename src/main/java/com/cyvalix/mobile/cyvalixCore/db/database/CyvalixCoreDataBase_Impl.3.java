package com.cyvalix.mobile.cyvalixCore.db.database;

import androidx.room.InvalidationTracker;
import androidx.sqlite.db.SupportSQLiteDatabase;
import com.cyvalix.mobile.cyvalixCore.db.dao.daoSets.ModuleDataDao1;
import com.cyvalix.mobile.cyvalixCore.db.dao.daoSets.ModuleDataDao10;
import com.cyvalix.mobile.cyvalixCore.db.dao.daoSets.ModuleDataDao10_Impl;
import com.cyvalix.mobile.cyvalixCore.db.dao.daoSets.ModuleDataDao11;
import com.cyvalix.mobile.cyvalixCore.db.dao.daoSets.ModuleDataDao11_Impl;
import com.cyvalix.mobile.cyvalixCore.db.dao.daoSets.ModuleDataDao12;
import com.cyvalix.mobile.cyvalixCore.db.dao.daoSets.ModuleDataDao12_Impl;
import com.cyvalix.mobile.cyvalixCore.db.dao.daoSets.ModuleDataDao13;
import com.cyvalix.mobile.cyvalixCore.db.dao.daoSets.ModuleDataDao13_Impl;
import com.cyvalix.mobile.cyvalixCore.db.dao.daoSets.ModuleDataDao14;
import com.cyvalix.mobile.cyvalixCore.db.dao.daoSets.ModuleDataDao14_Impl;
import com.cyvalix.mobile.cyvalixCore.db.dao.daoSets.ModuleDataDao15;
import com.cyvalix.mobile.cyvalixCore.db.dao.daoSets.ModuleDataDao15_Impl;
import com.cyvalix.mobile.cyvalixCore.db.dao.daoSets.ModuleDataDao16;
import com.cyvalix.mobile.cyvalixCore.db.dao.daoSets.ModuleDataDao16_Impl;
import com.cyvalix.mobile.cyvalixCore.db.dao.daoSets.ModuleDataDao17;
import com.cyvalix.mobile.cyvalixCore.db.dao.daoSets.ModuleDataDao17_Impl;
import com.cyvalix.mobile.cyvalixCore.db.dao.daoSets.ModuleDataDao18;
import com.cyvalix.mobile.cyvalixCore.db.dao.daoSets.ModuleDataDao18_Impl;
import com.cyvalix.mobile.cyvalixCore.db.dao.daoSets.ModuleDataDao19;
import com.cyvalix.mobile.cyvalixCore.db.dao.daoSets.ModuleDataDao19_Impl;
import com.cyvalix.mobile.cyvalixCore.db.dao.daoSets.ModuleDataDao1_Impl;
import com.cyvalix.mobile.cyvalixCore.db.dao.daoSets.ModuleDataDao2;
import com.cyvalix.mobile.cyvalixCore.db.dao.daoSets.ModuleDataDao2_Impl;
import com.cyvalix.mobile.cyvalixCore.db.dao.daoSets.ModuleDataDao3;
import com.cyvalix.mobile.cyvalixCore.db.dao.daoSets.ModuleDataDao3_Impl;
import com.cyvalix.mobile.cyvalixCore.db.dao.daoSets.ModuleDataDao4;
import com.cyvalix.mobile.cyvalixCore.db.dao.daoSets.ModuleDataDao4_Impl;
import com.cyvalix.mobile.cyvalixCore.db.dao.daoSets.ModuleDataDao5;
import com.cyvalix.mobile.cyvalixCore.db.dao.daoSets.ModuleDataDao5_Impl;
import com.cyvalix.mobile.cyvalixCore.db.dao.daoSets.ModuleDataDao6;
import com.cyvalix.mobile.cyvalixCore.db.dao.daoSets.ModuleDataDao6_Impl;
import com.cyvalix.mobile.cyvalixCore.db.dao.daoSets.ModuleDataDao7;
import com.cyvalix.mobile.cyvalixCore.db.dao.daoSets.ModuleDataDao7_Impl;
import com.cyvalix.mobile.cyvalixCore.db.dao.daoSets.ModuleDataDao8;
import com.cyvalix.mobile.cyvalixCore.db.dao.daoSets.ModuleDataDao8_Impl;
import com.cyvalix.mobile.cyvalixCore.db.dao.daoSets.ModuleDataDao9;
import com.cyvalix.mobile.cyvalixCore.db.dao.daoSets.ModuleDataDao9_Impl;

import java.util.HashMap;
import java.util.Set;

/**
 * Room database holding 19 DAO instances, each created lazily on first request and then reused for
 * the life of this database object. Every getter returns the same instance on later calls, so DAOs
 * must not hold per-call state.
 */
public final class CyvalixCoreDataBase_Impl extends CyvalixCoreDataBase {
  /**
   * Each DAO field is volatile so that the unsynchronized null check in its getter sees a fully
   * constructed instance published by another thread; dropping volatile would break the
   * double-checked locking in the getters.
   */
  private volatile ModuleDataDao1 _moduleDataDao1;

  private volatile ModuleDataDao2 _moduleDataDao2;

  private volatile ModuleDataDao3 _moduleDataDao3;

  private volatile ModuleDataDao4 _moduleDataDao4;

  private volatile ModuleDataDao5 _moduleDataDao5;

  private volatile ModuleDataDao6 _moduleDataDao6;

  private volatile ModuleDataDao7 _moduleDataDao7;

  private volatile ModuleDataDao8 _moduleDataDao8;

  private volatile ModuleDataDao9 _moduleDataDao9;

  private volatile ModuleDataDao10 _moduleDataDao10;

  private volatile ModuleDataDao11 _moduleDataDao11;

  private volatile ModuleDataDao12 _moduleDataDao12;

  private volatile ModuleDataDao13 _moduleDataDao13;

  private volatile ModuleDataDao14 _moduleDataDao14;

  private volatile ModuleDataDao15 _moduleDataDao15;

  private volatile ModuleDataDao16 _moduleDataDao16;

  private volatile ModuleDataDao17 _moduleDataDao17;

  private volatile ModuleDataDao18 _moduleDataDao18;

  private volatile ModuleDataDao19 _moduleDataDao19;

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // Both maps are empty with initial capacity zero because this schema declares no FTS shadow
    // tables and no views; a table added as a view or FTS source would need entries here for
    // observers to be notified.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // The tracker watches 100 tables: 10 shared tables, then 30 groups of Module, ViewType and
    // CrossRef numbered 1 to 30, so 10 + 30 × 3 = 100. A table missing from this list never
    // triggers invalidation for observing queries, so the list must stay in step with the schema
    // and with clearAllTables.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "SubModuleData","ModuleMapper","WebTabGroup","WebTab","ApplicationDetail","Application","MetaModel","WebTabModuleMapper","WebTabPermissionMapper","UserSelectedFields","Module1","ViewType1","CrossRef1","Module2","ViewType2","CrossRef2","Module3","ViewType3","CrossRef3","Module4","ViewType4","CrossRef4","Module5","ViewType5","CrossRef5","Module6","ViewType6","CrossRef6","Module7","ViewType7","CrossRef7","Module8","ViewType8","CrossRef8","Module9","ViewType9","CrossRef9","Module10","ViewType10","CrossRef10","Module11","ViewType11","CrossRef11","Module12","ViewType12","CrossRef12","Module13","ViewType13","CrossRef13","Module14","ViewType14","CrossRef14","Module15","ViewType15","CrossRef15","Module16","ViewType16","CrossRef16","Module17","ViewType17","CrossRef17","Module18","ViewType18","CrossRef18","Module19","ViewType19","CrossRef19","Module20","ViewType20","CrossRef20","Module21","ViewType21","CrossRef21","Module22","ViewType22","CrossRef22","Module23","ViewType23","CrossRef23","Module24","ViewType24","CrossRef24","Module25","ViewType25","CrossRef25","Module26","ViewType26","CrossRef26","Module27","ViewType27","CrossRef27","Module28","ViewType28","CrossRef28","Module29","ViewType29","CrossRef29","Module30","ViewType30","CrossRef30");
  }

  @Override
  public void clearAllTables() {
    // Deleting about 100 tables and then running VACUUM is blocking disk work, so calling this on
    // the main thread throws instead of freezing the UI.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // All deletes run in one transaction so observers see either every table emptied or, if any
      // delete throws, none of them, because the transaction then ends without being marked
      // successful.
      super.beginTransaction();
      // Plain DELETE without a WHERE clause removes every row but keeps the table definitions, so
      // the schema is left intact for the next sync.
      _db.execSQL("DELETE FROM `SubModuleData`");
      _db.execSQL("DELETE FROM `ModuleMapper`");
      _db.execSQL("DELETE FROM `WebTabGroup`");
      _db.execSQL("DELETE FROM `WebTab`");
      _db.execSQL("DELETE FROM `ApplicationDetail`");
      _db.execSQL("DELETE FROM `Application`");
      _db.execSQL("DELETE FROM `MetaModel`");
      _db.execSQL("DELETE FROM `WebTabModuleMapper`");
      _db.execSQL("DELETE FROM `WebTabPermissionMapper`");
      _db.execSQL("DELETE FROM `UserSelectedFields`");
      // The numbered groups are deleted in the same Module, ViewType, CrossRef order as the
      // tracker list, 30 groups in all; adding a group 31 means adding it here and in
      // createInvalidationTracker.
      _db.execSQL("DELETE FROM `Module1`");
      _db.execSQL("DELETE FROM `ViewType1`");
      _db.execSQL("DELETE FROM `CrossRef1`");
      _db.execSQL("DELETE FROM `Module2`");
      _db.execSQL("DELETE FROM `ViewType2`");
      _db.execSQL("DELETE FROM `CrossRef2`");
      _db.execSQL("DELETE FROM `Module3`");
      _db.execSQL("DELETE FROM `ViewType3`");
      _db.execSQL("DELETE FROM `CrossRef3`");
      _db.execSQL("DELETE FROM `Module4`");
      _db.execSQL("DELETE FROM `ViewType4`");
      _db.execSQL("DELETE FROM `CrossRef4`");
      _db.execSQL("DELETE FROM `Module5`");
      _db.execSQL("DELETE FROM `ViewType5`");
      _db.execSQL("DELETE FROM `CrossRef5`");
      _db.execSQL("DELETE FROM `Module6`");
      _db.execSQL("DELETE FROM `ViewType6`");
      _db.execSQL("DELETE FROM `CrossRef6`");
      _db.execSQL("DELETE FROM `Module7`");
      _db.execSQL("DELETE FROM `ViewType7`");
      _db.execSQL("DELETE FROM `CrossRef7`");
      _db.execSQL("DELETE FROM `Module8`");
      _db.execSQL("DELETE FROM `ViewType8`");
      _db.execSQL("DELETE FROM `CrossRef8`");
      _db.execSQL("DELETE FROM `Module9`");
      _db.execSQL("DELETE FROM `ViewType9`");
      _db.execSQL("DELETE FROM `CrossRef9`");
      _db.execSQL("DELETE FROM `Module10`");
      _db.execSQL("DELETE FROM `ViewType10`");
      _db.execSQL("DELETE FROM `CrossRef10`");
      _db.execSQL("DELETE FROM `Module11`");
      _db.execSQL("DELETE FROM `ViewType11`");
      _db.execSQL("DELETE FROM `CrossRef11`");
      _db.execSQL("DELETE FROM `Module12`");
      _db.execSQL("DELETE FROM `ViewType12`");
      _db.execSQL("DELETE FROM `CrossRef12`");
      _db.execSQL("DELETE FROM `Module13`");
      _db.execSQL("DELETE FROM `ViewType13`");
      _db.execSQL("DELETE FROM `CrossRef13`");
      _db.execSQL("DELETE FROM `Module14`");
      _db.execSQL("DELETE FROM `ViewType14`");
      _db.execSQL("DELETE FROM `CrossRef14`");
      _db.execSQL("DELETE FROM `Module15`");
      _db.execSQL("DELETE FROM `ViewType15`");
      _db.execSQL("DELETE FROM `CrossRef15`");
      _db.execSQL("DELETE FROM `Module16`");
      _db.execSQL("DELETE FROM `ViewType16`");
      _db.execSQL("DELETE FROM `CrossRef16`");
      _db.execSQL("DELETE FROM `Module17`");
      _db.execSQL("DELETE FROM `ViewType17`");
      _db.execSQL("DELETE FROM `CrossRef17`");
      _db.execSQL("DELETE FROM `Module18`");
      _db.execSQL("DELETE FROM `ViewType18`");
      _db.execSQL("DELETE FROM `CrossRef18`");
      _db.execSQL("DELETE FROM `Module19`");
      _db.execSQL("DELETE FROM `ViewType19`");
      _db.execSQL("DELETE FROM `CrossRef19`");
      _db.execSQL("DELETE FROM `Module20`");
      _db.execSQL("DELETE FROM `ViewType20`");
      _db.execSQL("DELETE FROM `CrossRef20`");
      _db.execSQL("DELETE FROM `Module21`");
      _db.execSQL("DELETE FROM `ViewType21`");
      _db.execSQL("DELETE FROM `CrossRef21`");
      _db.execSQL("DELETE FROM `Module22`");
      _db.execSQL("DELETE FROM `ViewType22`");
      _db.execSQL("DELETE FROM `CrossRef22`");
      _db.execSQL("DELETE FROM `Module23`");
      _db.execSQL("DELETE FROM `ViewType23`");
      _db.execSQL("DELETE FROM `CrossRef23`");
      _db.execSQL("DELETE FROM `Module24`");
      _db.execSQL("DELETE FROM `ViewType24`");
      _db.execSQL("DELETE FROM `CrossRef24`");
      _db.execSQL("DELETE FROM `Module25`");
      _db.execSQL("DELETE FROM `ViewType25`");
      _db.execSQL("DELETE FROM `CrossRef25`");
      _db.execSQL("DELETE FROM `Module26`");
      _db.execSQL("DELETE FROM `ViewType26`");
      _db.execSQL("DELETE FROM `CrossRef26`");
      _db.execSQL("DELETE FROM `Module27`");
      _db.execSQL("DELETE FROM `ViewType27`");
      _db.execSQL("DELETE FROM `CrossRef27`");
      _db.execSQL("DELETE FROM `Module28`");
      _db.execSQL("DELETE FROM `ViewType28`");
      _db.execSQL("DELETE FROM `CrossRef28`");
      _db.execSQL("DELETE FROM `Module29`");
      _db.execSQL("DELETE FROM `ViewType29`");
      _db.execSQL("DELETE FROM `CrossRef29`");
      _db.execSQL("DELETE FROM `Module30`");
      _db.execSQL("DELETE FROM `ViewType30`");
      _db.execSQL("DELETE FROM `CrossRef30`");
      // Reached only when every delete succeeded; without this call endTransaction rolls back all
      // the deletes.
      super.setTransactionSuccessful();
    } finally {
      // Runs even after a failed delete so the transaction is always closed and the connection is
      // not left holding it.
      super.endTransaction();
      // A FULL checkpoint copies the write-ahead log back into the main file so the freed pages
      // are there for VACUUM to reclaim. The cursor is closed at once since only the side effect
      // is wanted.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM cannot run inside a transaction, so it is skipped when an outer transaction is
      // still open on this connection, as when clearAllTables is called from inside another
      // transaction.
      if (!_db.inTransaction()) {
        // Rebuilds the file so the space freed by the deletes is returned to the filesystem
        // instead of staying as free pages.
        _db.execSQL("VACUUM");
      }
    }
  }

  /**
   * Every moduleDataDaoN getter below follows this same pattern: a fast unsynchronized read, then
   * a second check under the database lock, so at most one DAO of each kind is ever built even
   * when threads race.
   */
  @Override
  public ModuleDataDao1 moduleDataDao1() {
    // Fast path taken on every call after the first; it skips locking and is correct only because
    // the field is volatile.
    if (_moduleDataDao1 != null) {
      return _moduleDataDao1;
    } else {
      // Locking on this means all 19 getters share one monitor, so first-time creation of
      // different DAOs is serialized; that cost is paid only once per DAO.
      synchronized(this) {
        // The second check is needed because another thread may have created the DAO while this
        // one waited for the lock; without it a second instance would replace the first.
        if(_moduleDataDao1 == null) {
          // The DAO is bound to this database instance, so it must not be shared with or used
          // after a different database object.
          _moduleDataDao1 = new ModuleDataDao1_Impl(this);
        }
        return _moduleDataDao1;
      }
    }
  }

  @Override
  public ModuleDataDao2 moduleDataDao2() {
    if (_moduleDataDao2 != null) {
      return _moduleDataDao2;
    } else {
      synchronized(this) {
        if(_moduleDataDao2 == null) {
          _moduleDataDao2 = new ModuleDataDao2_Impl(this);
        }
        return _moduleDataDao2;
      }
    }
  }

  @Override
  public ModuleDataDao3 moduleDataDao3() {
    if (_moduleDataDao3 != null) {
      return _moduleDataDao3;
    } else {
      synchronized(this) {
        if(_moduleDataDao3 == null) {
          _moduleDataDao3 = new ModuleDataDao3_Impl(this);
        }
        return _moduleDataDao3;
      }
    }
  }

  @Override
  public ModuleDataDao4 moduleDataDao4() {
    if (_moduleDataDao4 != null) {
      return _moduleDataDao4;
    } else {
      synchronized(this) {
        if(_moduleDataDao4 == null) {
          _moduleDataDao4 = new ModuleDataDao4_Impl(this);
        }
        return _moduleDataDao4;
      }
    }
  }

  @Override
  public ModuleDataDao5 moduleDataDao5() {
    if (_moduleDataDao5 != null) {
      return _moduleDataDao5;
    } else {
      synchronized(this) {
        if(_moduleDataDao5 == null) {
          _moduleDataDao5 = new ModuleDataDao5_Impl(this);
        }
        return _moduleDataDao5;
      }
    }
  }

  @Override
  public ModuleDataDao6 moduleDataDao6() {
    if (_moduleDataDao6 != null) {
      return _moduleDataDao6;
    } else {
      synchronized(this) {
        if(_moduleDataDao6 == null) {
          _moduleDataDao6 = new ModuleDataDao6_Impl(this);
        }
        return _moduleDataDao6;
      }
    }
  }

  @Override
  public ModuleDataDao7 moduleDataDao7() {
    if (_moduleDataDao7 != null) {
      return _moduleDataDao7;
    } else {
      synchronized(this) {
        if(_moduleDataDao7 == null) {
          _moduleDataDao7 = new ModuleDataDao7_Impl(this);
        }
        return _moduleDataDao7;
      }
    }
  }

  @Override
  public ModuleDataDao8 moduleDataDao8() {
    if (_moduleDataDao8 != null) {
      return _moduleDataDao8;
    } else {
      synchronized(this) {
        if(_moduleDataDao8 == null) {
          _moduleDataDao8 = new ModuleDataDao8_Impl(this);
        }
        return _moduleDataDao8;
      }
    }
  }

  @Override
  public ModuleDataDao9 moduleDataDao9() {
    if (_moduleDataDao9 != null) {
      return _moduleDataDao9;
    } else {
      synchronized(this) {
        if(_moduleDataDao9 == null) {
          _moduleDataDao9 = new ModuleDataDao9_Impl(this);
        }
        return _moduleDataDao9;
      }
    }
  }

  @Override
  public ModuleDataDao10 moduleDataDao10() {
    if (_moduleDataDao10 != null) {
      return _moduleDataDao10;
    } else {
      synchronized(this) {
        if(_moduleDataDao10 == null) {
          _moduleDataDao10 = new ModuleDataDao10_Impl(this);
        }
        return _moduleDataDao10;
      }
    }
  }

  @Override
  public ModuleDataDao11 moduleDataDao11() {
    if (_moduleDataDao11 != null) {
      return _moduleDataDao11;
    } else {
      synchronized(this) {
        if(_moduleDataDao11 == null) {
          _moduleDataDao11 = new ModuleDataDao11_Impl(this);
        }
        return _moduleDataDao11;
      }
    }
  }

  @Override
  public ModuleDataDao12 moduleDataDao12() {
    if (_moduleDataDao12 != null) {
      return _moduleDataDao12;
    } else {
      synchronized(this) {
        if(_moduleDataDao12 == null) {
          _moduleDataDao12 = new ModuleDataDao12_Impl(this);
        }
        return _moduleDataDao12;
      }
    }
  }

  @Override
  public ModuleDataDao13 moduleDataDao13() {
    if (_moduleDataDao13 != null) {
      return _moduleDataDao13;
    } else {
      synchronized(this) {
        if(_moduleDataDao13 == null) {
          _moduleDataDao13 = new ModuleDataDao13_Impl(this);
        }
        return _moduleDataDao13;
      }
    }
  }

  @Override
  public ModuleDataDao14 moduleDataDao14() {
    if (_moduleDataDao14 != null) {
      return _moduleDataDao14;
    } else {
      synchronized(this) {
        if(_moduleDataDao14 == null) {
          _moduleDataDao14 = new ModuleDataDao14_Impl(this);
        }
        return _moduleDataDao14;
      }
    }
  }

  @Override
  public ModuleDataDao15 moduleDataDao15() {
    if (_moduleDataDao15 != null) {
      return _moduleDataDao15;
    } else {
      synchronized(this) {
        if(_moduleDataDao15 == null) {
          _moduleDataDao15 = new ModuleDataDao15_Impl(this);
        }
        return _moduleDataDao15;
      }
    }
  }

  @Override
  public ModuleDataDao16 moduleDataDao16() {
    if (_moduleDataDao16 != null) {
      return _moduleDataDao16;
    } else {
      synchronized(this) {
        if(_moduleDataDao16 == null) {
          _moduleDataDao16 = new ModuleDataDao16_Impl(this);
        }
        return _moduleDataDao16;
      }
    }
  }

  @Override
  public ModuleDataDao17 moduleDataDao17() {
    if (_moduleDataDao17 != null) {
      return _moduleDataDao17;
    } else {
      synchronized(this) {
        if(_moduleDataDao17 == null) {
          _moduleDataDao17 = new ModuleDataDao17_Impl(this);
        }
        return _moduleDataDao17;
      }
    }
  }

  @Override
  public ModuleDataDao18 moduleDataDao18() {
    if (_moduleDataDao18 != null) {
      return _moduleDataDao18;
    } else {
      synchronized(this) {
        if(_moduleDataDao18 == null) {
          _moduleDataDao18 = new ModuleDataDao18_Impl(this);
        }
        return _moduleDataDao18;
      }
    }
  }

  @Override
  public ModuleDataDao19 moduleDataDao19() {
    if (_moduleDataDao19 != null) {
      return _moduleDataDao19;
    } else {
      synchronized(this) {
        if(_moduleDataDao19 == null) {
          _moduleDataDao19 = new ModuleDataDao19_Impl(this);
        }
        return _moduleDataDao19;
      }
    }
  }
}
