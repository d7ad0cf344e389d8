package com.cyvalix.mobile.cyvalixCore.db.database;

import com.cyvalix.mobile.cyvalixCore.db.dao.ApplicationDao;
import com.cyvalix.mobile.cyvalixCore.db.dao.ApplicationDao_Impl;
import com.cyvalix.mobile.cyvalixCore.db.dao.ApplicationDetailDao;
import com.cyvalix.mobile.cyvalixCore.db.dao.ApplicationDetailDao_Impl;
import com.cyvalix.mobile.cyvalixCore.db.dao.MetaModelDao;
import com.cyvalix.mobile.cyvalixCore.db.dao.MetaModelDao_Impl;
import com.cyvalix.mobile.cyvalixCore.db.dao.ModuleMapperDao;
import com.cyvalix.mobile.cyvalixCore.db.dao.ModuleMapperDao_Impl;
import com.cyvalix.mobile.cyvalixCore.db.dao.SubModuleDao;
import com.cyvalix.mobile.cyvalixCore.db.dao.SubModuleDao_Impl;
import com.cyvalix.mobile.cyvalixCore.db.dao.UserSelectedFieldsDao;
import com.cyvalix.mobile.cyvalixCore.db.dao.UserSelectedFieldsDao_Impl;
import com.cyvalix.mobile.cyvalixCore.db.dao.WebTabDao;
import com.cyvalix.mobile.cyvalixCore.db.dao.WebTabDao_Impl;
import com.cyvalix.mobile.cyvalixCore.db.dao.WebTabGroupDao;
import com.cyvalix.mobile.cyvalixCore.db.dao.WebTabGroupDao_Impl;
import com.cyvalix.mobile.cyvalixCore.db.dao.WebTabModuleDao;
import com.cyvalix.mobile.cyvalixCore.db.dao.WebTabModuleDao_Impl;
import com.cyvalix.mobile.cyvalixCore.db.dao.WebTabPermissionDao;
import com.cyvalix.mobile.cyvalixCore.db.dao.WebTabPermissionDao_Impl;
import com.cyvalix.mobile.cyvalixCore.db.dao.daoSets.RelationDao1;
import com.cyvalix.mobile.cyvalixCore.db.dao.daoSets.RelationDao10;
import com.cyvalix.mobile.cyvalixCore.db.dao.daoSets.RelationDao10_Impl;
import com.cyvalix.mobile.cyvalixCore.db.dao.daoSets.RelationDao11;
import com.cyvalix.mobile.cyvalixCore.db.dao.daoSets.RelationDao11_Impl;
import com.cyvalix.mobile.cyvalixCore.db.dao.daoSets.RelationDao12;
import com.cyvalix.mobile.cyvalixCore.db.dao.daoSets.RelationDao12_Impl;
import com.cyvalix.mobile.cyvalixCore.db.dao.daoSets.RelationDao13;
import com.cyvalix.mobile.cyvalixCore.db.dao.daoSets.RelationDao13_Impl;
import com.cyvalix.mobile.cyvalixCore.db.dao.daoSets.RelationDao14;
import com.cyvalix.mobile.cyvalixCore.db.dao.daoSets.RelationDao14_Impl;
import com.cyvalix.mobile.cyvalixCore.db.dao.daoSets.RelationDao15;
import com.cyvalix.mobile.cyvalixCore.db.dao.daoSets.RelationDao15_Impl;
import com.cyvalix.mobile.cyvalixCore.db.dao.daoSets.RelationDao16;
import com.cyvalix.mobile.cyvalixCore.db.dao.daoSets.RelationDao16_Impl;
import com.cyvalix.mobile.cyvalixCore.db.dao.daoSets.RelationDao17;
import com.cyvalix.mobile.cyvalixCore.db.dao.daoSets.RelationDao17_Impl;
import com.cyvalix.mobile.cyvalixCore.db.dao.daoSets.RelationDao18;
import com.cyvalix.mobile.cyvalixCore.db.dao.daoSets.RelationDao18_Impl;
import com.cyvalix.mobile.cyvalixCore.db.dao.daoSets.RelationDao19;
import com.cyvalix.mobile.cyvalixCore.db.dao.daoSets.RelationDao19_Impl;
import com.cyvalix.mobile.cyvalixCore.db.dao.daoSets.RelationDao1_Impl;
import com.cyvalix.mobile.cyvalixCore.db.dao.daoSets.RelationDao2;
import com.cyvalix.mobile.cyvalixCore.db.dao.daoSets.RelationDao20;
import com.cyvalix.mobile.cyvalixCore.db.dao.daoSets.RelationDao20_Impl;
import com.cyvalix.mobile.cyvalixCore.db.dao.daoSets.RelationDao21;
import com.cyvalix.mobile.cyvalixCore.db.dao.daoSets.RelationDao21_Impl;
import com.cyvalix.mobile.cyvalixCore.db.dao.daoSets.RelationDao22;
import com.cyvalix.mobile.cyvalixCore.db.dao.daoSets.RelationDao22_Impl;
import com.cyvalix.mobile.cyvalixCore.db.dao.daoSets.RelationDao23;
import com.cyvalix.mobile.cyvalixCore.db.dao.daoSets.RelationDao23_Impl;
import com.cyvalix.mobile.cyvalixCore.db.dao.daoSets.RelationDao24;
import com.cyvalix.mobile.cyvalixCore.db.dao.daoSets.RelationDao24_Impl;
import com.cyvalix.mobile.cyvalixCore.db.dao.daoSets.RelationDao25;
import com.cyvalix.mobile.cyvalixCore.db.dao.daoSets.RelationDao25_Impl;
import com.cyvalix.mobile.cyvalixCore.db.dao.daoSets.RelationDao26;
import com.cyvalix.mobile.cyvalixCore.db.dao.daoSets.RelationDao26_Impl;
import com.cyvalix.mobile.cyvalixCore.db.dao.daoSets.RelationDao27;
import com.cyvalix.mobile.cyvalixCore.db.dao.daoSets.RelationDao27_Impl;
import com.cyvalix.mobile.cyvalixCore.db.dao.daoSets.RelationDao28;
import com.cyvalix.mobile.cyvalixCore.db.dao.daoSets.RelationDao28_Impl;
import com.cyvalix.mobile.cyvalixCore.db.dao.daoSets.RelationDao29;
import com.cyvalix.mobile.cyvalixCore.db.dao.daoSets.RelationDao29_Impl;
import com.cyvalix.mobile.cyvalixCore.db.dao.daoSets.RelationDao2_Impl;
import com.cyvalix.mobile.cyvalixCore.db.dao.daoSets.RelationDao3;
import com.cyvalix.mobile.cyvalixCore.db.dao.daoSets.RelationDao30;
import com.cyvalix.mobile.cyvalixCore.db.dao.daoSets.RelationDao30_Impl;
import com.cyvalix.mobile.cyvalixCore.db.dao.daoSets.RelationDao3_Impl;
import com.cyvalix.mobile.cyvalixCore.db.dao.daoSets.RelationDao4;
import com.cyvalix.mobile.cyvalixCore.db.dao.daoSets.RelationDao4_Impl;
import com.cyvalix.mobile.cyvalixCore.db.dao.daoSets.RelationDao5;
import com.cyvalix.mobile.cyvalixCore.db.dao.daoSets.RelationDao5_Impl;
import com.cyvalix.mobile.cyvalixCore.db.dao.daoSets.RelationDao6;
import com.cyvalix.mobile.cyvalixCore.db.dao.daoSets.RelationDao6_Impl;
import com.cyvalix.mobile.cyvalixCore.db.dao.daoSets.RelationDao7;
import com.cyvalix.mobile.cyvalixCore.db.dao.daoSets.RelationDao7_Impl;
import com.cyvalix.mobile.cyvalixCore.db.dao.daoSets.RelationDao8;
import com.cyvalix.mobile.cyvalixCore.db.dao.daoSets.RelationDao8_Impl;
import com.cyvalix.mobile.cyvalixCore.db.dao.daoSets.RelationDao9;
import com.cyvalix.mobile.cyvalixCore.db.dao.daoSets.RelationDao9_Impl;

/**
 * Database implementation that hands out its DAO instances, each created
 * lazily on first use and cached in its own field.
 */
public final class CyvalixCoreDataBase_Impl extends CyvalixCoreDataBase {
  /**
   * Every cached DAO field is volatile so the unlocked null check in its getter is sound. Without
   * it, another thread could see a non-null reference to a DAO whose constructor has not finished.
   * Keep the modifier on any field added here.
   */
  private volatile RelationDao1 _relationDao1;

  private volatile RelationDao2 _relationDao2;

  private volatile RelationDao3 _relationDao3;

  private volatile RelationDao4 _relationDao4;

  private volatile RelationDao5 _relationDao5;

  private volatile RelationDao6 _relationDao6;

  private volatile RelationDao7 _relationDao7;

  private volatile RelationDao8 _relationDao8;

  /**
   * The field order here has no meaning. Each field is only read and written by its own getter.
   */
  private volatile ModuleMapperDao _moduleMapperDao;

  private volatile RelationDao9 _relationDao9;

  private volatile RelationDao10 _relationDao10;

  private volatile RelationDao11 _relationDao11;

  private volatile RelationDao12 _relationDao12;

  private volatile RelationDao13 _relationDao13;

  private volatile RelationDao14 _relationDao14;

  private volatile RelationDao15 _relationDao15;

  private volatile RelationDao16 _relationDao16;

  private volatile RelationDao17 _relationDao17;

  private volatile RelationDao18 _relationDao18;

  private volatile RelationDao19 _relationDao19;

  private volatile RelationDao20 _relationDao20;

  private volatile RelationDao21 _relationDao21;

  private volatile RelationDao22 _relationDao22;

  private volatile RelationDao23 _relationDao23;

  private volatile RelationDao24 _relationDao24;

  private volatile RelationDao25 _relationDao25;

  private volatile RelationDao26 _relationDao26;

  private volatile RelationDao27 _relationDao27;

  private volatile RelationDao28 _relationDao28;

  private volatile RelationDao29 _relationDao29;

  private volatile RelationDao30 _relationDao30;

  private volatile MetaModelDao _metaModelDao;

  private volatile SubModuleDao _subModuleDao;

  private volatile UserSelectedFieldsDao _userSelectedFieldsDao;

  private volatile ApplicationDetailDao _applicationDetailDao;

  private volatile ApplicationDao _applicationDao;

  private volatile WebTabGroupDao _webTabGroupDao;

  private volatile WebTabDao _webTabDao;

  private volatile WebTabModuleDao _webTabModuleDao;

  private volatile WebTabPermissionDao _webTabPermissionDao;

  /**
   * Returns the single RelationDao1 for this database instance. It is created on the first call,
   * and every later call returns that same object. No field in this class is ever set back to
   * null, so the instance lives as long as the database object does.
   */
  @Override
  public RelationDao1 relationDao1() {
    // Fast path. Once the DAO exists, callers return here without taking the lock. This read is
    // only safe because the field is volatile.
    if (_relationDao1 != null) {
      return _relationDao1;
    } else {
      // The lock is the database object itself, and every getter in this class shares it. So while
      // one DAO is being built, the first-time creation of any other DAO waits. Any outside code
      // that synchronizes on this database also contends with these getters.
      synchronized(this) {
        // Check again under the lock. Two threads can both see null at the fast path. Without this
        // second check, each would build its own DAO, and one caller would keep an instance that
        // is no longer cached.
        if(_relationDao1 == null) {
          // The DAO is built with this database as its argument, so it belongs to this instance. A
          // different database instance gets its own set of DAOs. If the constructor throws, the
          // field stays null and the next call tries again.
          _relationDao1 = new RelationDao1_Impl(this);
        }
        // The return sits inside the lock so the caller gets whatever instance won the race,
        // whether this thread created it or another one did.
        return _relationDao1;
      }
    }
  }

  /**
   * Same lazy, once-per-instance creation as relationDao1, using the same shared lock.
   */
  @Override
  public RelationDao2 relationDao2() {
    if (_relationDao2 != null) {
      return _relationDao2;
    } else {
      synchronized(this) {
        if(_relationDao2 == null) {
          _relationDao2 = new RelationDao2_Impl(this);
        }
        return _relationDao2;
      }
    }
  }

  @Override
  public RelationDao3 relationDao3() {
    if (_relationDao3 != null) {
      return _relationDao3;
    } else {
      synchronized(this) {
        if(_relationDao3 == null) {
          _relationDao3 = new RelationDao3_Impl(this);
        }
        return _relationDao3;
      }
    }
  }

  @Override
  public RelationDao4 relationDao4() {
    if (_relationDao4 != null) {
      return _relationDao4;
    } else {
      synchronized(this) {
        if(_relationDao4 == null) {
          _relationDao4 = new RelationDao4_Impl(this);
        }
        return _relationDao4;
      }
    }
  }

  @Override
  public RelationDao5 relationDao5() {
    if (_relationDao5 != null) {
      return _relationDao5;
    } else {
      synchronized(this) {
        if(_relationDao5 == null) {
          _relationDao5 = new RelationDao5_Impl(this);
        }
        return _relationDao5;
      }
    }
  }

  @Override
  public RelationDao6 relationDao6() {
    if (_relationDao6 != null) {
      return _relationDao6;
    } else {
      synchronized(this) {
        if(_relationDao6 == null) {
          _relationDao6 = new RelationDao6_Impl(this);
        }
        return _relationDao6;
      }
    }
  }

  @Override
  public RelationDao7 relationDao7() {
    if (_relationDao7 != null) {
      return _relationDao7;
    } else {
      synchronized(this) {
        if(_relationDao7 == null) {
          _relationDao7 = new RelationDao7_Impl(this);
        }
        return _relationDao7;
      }
    }
  }

  /**
   * Same pattern as the other getters. The DAO type and its implementation class must stay paired,
   * or the cast-free assignment will not compile.
   */
  @Override
  public RelationDao8 relationDao8() {
    if (_relationDao8 != null) {
      return _relationDao8;
    } else {
      synchronized(this) {
        if(_relationDao8 == null) {
          _relationDao8 = new RelationDao8_Impl(this);
        }
        return _relationDao8;
      }
    }
  }

  /**
   * The ModuleMapperDao getter follows the identical double-checked creation. Its position among
   * the relation getters has no effect on behaviour.
   */
  @Override
  public ModuleMapperDao moduleMapperDao() {
    if (_moduleMapperDao != null) {
      return _moduleMapperDao;
    } else {
      synchronized(this) {
        if(_moduleMapperDao == null) {
          _moduleMapperDao = new ModuleMapperDao_Impl(this);
        }
        return _moduleMapperDao;
      }
    }
  }

  /**
   * The numbered relation getters from 9 to 30 repeat the same steps: a volatile fast-path read, a
   * lock on this database, a second null check, then construction with this database.
   */
  @Override
  public RelationDao9 relationDao9() {
    if (_relationDao9 != null) {
      return _relationDao9;
    } else {
      synchronized(this) {
        if(_relationDao9 == null) {
          _relationDao9 = new RelationDao9_Impl(this);
        }
        return _relationDao9;
      }
    }
  }

  @Override
  public RelationDao10 relationDao10() {
    if (_relationDao10 != null) {
      return _relationDao10;
    } else {
      synchronized(this) {
        if(_relationDao10 == null) {
          _relationDao10 = new RelationDao10_Impl(this);
        }
        return _relationDao10;
      }
    }
  }

  @Override
  public RelationDao11 relationDao11() {
    if (_relationDao11 != null) {
      return _relationDao11;
    } else {
      synchronized(this) {
        if(_relationDao11 == null) {
          _relationDao11 = new RelationDao11_Impl(this);
        }
        return _relationDao11;
      }
    }
  }

  @Override
  public RelationDao12 relationDao12() {
    if (_relationDao12 != null) {
      return _relationDao12;
    } else {
      synchronized(this) {
        if(_relationDao12 == null) {
          _relationDao12 = new RelationDao12_Impl(this);
        }
        return _relationDao12;
      }
    }
  }

  @Override
  public RelationDao13 relationDao13() {
    if (_relationDao13 != null) {
      return _relationDao13;
    } else {
      synchronized(this) {
        if(_relationDao13 == null) {
          _relationDao13 = new RelationDao13_Impl(this);
        }
        return _relationDao13;
      }
    }
  }

  @Override
  public RelationDao14 relationDao14() {
    if (_relationDao14 != null) {
      return _relationDao14;
    } else {
      synchronized(this) {
        if(_relationDao14 == null) {
          _relationDao14 = new RelationDao14_Impl(this);
        }
        return _relationDao14;
      }
    }
  }

  @Override
  public RelationDao15 relationDao15() {
    if (_relationDao15 != null) {
      return _relationDao15;
    } else {
      synchronized(this) {
        if(_relationDao15 == null) {
          _relationDao15 = new RelationDao15_Impl(this);
        }
        return _relationDao15;
      }
    }
  }

  @Override
  public RelationDao16 relationDao16() {
    if (_relationDao16 != null) {
      return _relationDao16;
    } else {
      synchronized(this) {
        if(_relationDao16 == null) {
          _relationDao16 = new RelationDao16_Impl(this);
        }
        return _relationDao16;
      }
    }
  }

  @Override
  public RelationDao17 relationDao17() {
    if (_relationDao17 != null) {
      return _relationDao17;
    } else {
      synchronized(this) {
        if(_relationDao17 == null) {
          _relationDao17 = new RelationDao17_Impl(this);
        }
        return _relationDao17;
      }
    }
  }

  @Override
  public RelationDao18 relationDao18() {
    if (_relationDao18 != null) {
      return _relationDao18;
    } else {
      synchronized(this) {
        if(_relationDao18 == null) {
          _relationDao18 = new RelationDao18_Impl(this);
        }
        return _relationDao18;
      }
    }
  }

  @Override
  public RelationDao19 relationDao19() {
    if (_relationDao19 != null) {
      return _relationDao19;
    } else {
      synchronized(this) {
        if(_relationDao19 == null) {
          _relationDao19 = new RelationDao19_Impl(this);
        }
        return _relationDao19;
      }
    }
  }

  @Override
  public RelationDao20 relationDao20() {
    if (_relationDao20 != null) {
      return _relationDao20;
    } else {
      synchronized(this) {
        if(_relationDao20 == null) {
          _relationDao20 = new RelationDao20_Impl(this);
        }
        return _relationDao20;
      }
    }
  }

  @Override
  public RelationDao21 relationDao21() {
    if (_relationDao21 != null) {
      return _relationDao21;
    } else {
      synchronized(this) {
        if(_relationDao21 == null) {
          _relationDao21 = new RelationDao21_Impl(this);
        }
        return _relationDao21;
      }
    }
  }

  @Override
  public RelationDao22 relationDao22() {
    if (_relationDao22 != null) {
      return _relationDao22;
    } else {
      synchronized(this) {
        if(_relationDao22 == null) {
          _relationDao22 = new RelationDao22_Impl(this);
        }
        return _relationDao22;
      }
    }
  }

  @Override
  public RelationDao23 relationDao23() {
    if (_relationDao23 != null) {
      return _relationDao23;
    } else {
      synchronized(this) {
        if(_relationDao23 == null) {
          _relationDao23 = new RelationDao23_Impl(this);
        }
        return _relationDao23;
      }
    }
  }

  @Override
  public RelationDao24 relationDao24() {
    if (_relationDao24 != null) {
      return _relationDao24;
    } else {
      synchronized(this) {
        if(_relationDao24 == null) {
          _relationDao24 = new RelationDao24_Impl(this);
        }
        return _relationDao24;
      }
    }
  }

  @Override
  public RelationDao25 relationDao25() {
    if (_relationDao25 != null) {
      return _relationDao25;
    } else {
      synchronized(this) {
        if(_relationDao25 == null) {
          _relationDao25 = new RelationDao25_Impl(this);
        }
        return _relationDao25;
      }
    }
  }

  @Override
  public RelationDao26 relationDao26() {
    if (_relationDao26 != null) {
      return _relationDao26;
    } else {
      synchronized(this) {
        if(_relationDao26 == null) {
          _relationDao26 = new RelationDao26_Impl(this);
        }
        return _relationDao26;
      }
    }
  }

  @Override
  public RelationDao27 relationDao27() {
    if (_relationDao27 != null) {
      return _relationDao27;
    } else {
      synchronized(this) {
        if(_relationDao27 == null) {
          _relationDao27 = new RelationDao27_Impl(this);
        }
        return _relationDao27;
      }
    }
  }

  @Override
  public RelationDao28 relationDao28() {
    if (_relationDao28 != null) {
      return _relationDao28;
    } else {
      synchronized(this) {
        if(_relationDao28 == null) {
          _relationDao28 = new RelationDao28_Impl(this);
        }
        return _relationDao28;
      }
    }
  }

  @Override
  public RelationDao29 relationDao29() {
    if (_relationDao29 != null) {
      return _relationDao29;
    } else {
      synchronized(this) {
        if(_relationDao29 == null) {
          _relationDao29 = new RelationDao29_Impl(this);
        }
        return _relationDao29;
      }
    }
  }

  /**
   * This is the last numbered relation getter. Adding another one means adding a volatile field
   * and the same double-checked body, plus the override in CyvalixCoreDataBase.
   */
  @Override
  public RelationDao30 relationDao30() {
    if (_relationDao30 != null) {
      return _relationDao30;
    } else {
      synchronized(this) {
        if(_relationDao30 == null) {
          _relationDao30 = new RelationDao30_Impl(this);
        }
        return _relationDao30;
      }
    }
  }

  /**
   * Lazily builds and caches the MetaModelDao for this database instance, using the same shared
   * lock as the other getters.
   */
  @Override
  public MetaModelDao metaModelDao() {
    if (_metaModelDao != null) {
      return _metaModelDao;
    } else {
      synchronized(this) {
        if(_metaModelDao == null) {
          _metaModelDao = new MetaModelDao_Impl(this);
        }
        return _metaModelDao;
      }
    }
  }

  /**
   * Lazily builds and caches the SubModuleDao. Repeated calls always return the same object.
   */
  @Override
  public SubModuleDao subModuleDao() {
    if (_subModuleDao != null) {
      return _subModuleDao;
    } else {
      synchronized(this) {
        if(_subModuleDao == null) {
          _subModuleDao = new SubModuleDao_Impl(this);
        }
        return _subModuleDao;
      }
    }
  }

  /**
   * Lazily builds and caches the UserSelectedFieldsDao under the shared lock.
   */
  @Override
  public UserSelectedFieldsDao userSelectedFieldsDao() {
    if (_userSelectedFieldsDao != null) {
      return _userSelectedFieldsDao;
    } else {
      synchronized(this) {
        if(_userSelectedFieldsDao == null) {
          _userSelectedFieldsDao = new UserSelectedFieldsDao_Impl(this);
        }
        return _userSelectedFieldsDao;
      }
    }
  }

  /**
   * The method name says "Details" while the field and types say "Detail". Because this is an
   * override, renaming it means changing the abstract declaration in CyvalixCoreDataBase as well.
   */
  @Override
  public ApplicationDetailDao applicationDetailsDao() {
    if (_applicationDetailDao != null) {
      return _applicationDetailDao;
    } else {
      synchronized(this) {
        if(_applicationDetailDao == null) {
          _applicationDetailDao = new ApplicationDetailDao_Impl(this);
        }
        return _applicationDetailDao;
      }
    }
  }

  /**
   * Lazily builds and caches the ApplicationDao. It has its own field, separate from the
   * application detail DAO, so the two are created independently.
   */
  @Override
  public ApplicationDao applicationDao() {
    if (_applicationDao != null) {
      return _applicationDao;
    } else {
      synchronized(this) {
        if(_applicationDao == null) {
          _applicationDao = new ApplicationDao_Impl(this);
        }
        return _applicationDao;
      }
    }
  }

  /**
   * The web tab getters here and below each keep their own cached instance. Creating one does not
   * create the others, though all of them wait on the same lock during first creation.
   */
  @Override
  public WebTabGroupDao webTabGroupDao() {
    if (_webTabGroupDao != null) {
      return _webTabGroupDao;
    } else {
      synchronized(this) {
        if(_webTabGroupDao == null) {
          _webTabGroupDao = new WebTabGroupDao_Impl(this);
        }
        return _webTabGroupDao;
      }
    }
  }

  @Override
  public WebTabDao webTabDao() {
    if (_webTabDao != null) {
      return _webTabDao;
    } else {
      synchronized(this) {
        if(_webTabDao == null) {
          _webTabDao = new WebTabDao_Impl(this);
        }
        return _webTabDao;
      }
    }
  }

  @Override
  public WebTabModuleDao webTabModuleDao() {
    if (_webTabModuleDao != null) {
      return _webTabModuleDao;
    } else {
      synchronized(this) {
        if(_webTabModuleDao == null) {
          _webTabModuleDao = new WebTabModuleDao_Impl(this);
        }
        return _webTabModuleDao;
      }
    }
  }

  /**
   * Lazily builds and caches the WebTabPermissionDao with the same double-checked steps as every
   * other getter in this class.
   */
  @Override
  public WebTabPermissionDao webTabPermissionDao() {
    if (_webTabPermissionDao != null) {
      return _webTabPermissionDao;
    } else {
      synchronized(this) {
        if(_webTabPermissionDao == null) {
          _webTabPermissionDao = new WebTabPermissionDao_Impl(this);
        }
        return _webTabPermissionDao;
      }
    }
  }
}
