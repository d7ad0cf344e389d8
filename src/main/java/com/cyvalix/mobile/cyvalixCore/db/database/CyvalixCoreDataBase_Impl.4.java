package com.cyvalix.mobile.cyvalixCore.db.database;

import com.cyvalix.mobile.cyvalixCore.db.dao.daoSets.ModuleDataDao20;
import com.cyvalix.mobile.cyvalixCore.db.dao.daoSets.ModuleDataDao20_Impl;
import com.cyvalix.mobile.cyvalixCore.db.dao.daoSets.ModuleDataDao21;
import com.cyvalix.mobile.cyvalixCore.db.dao.daoSets.ModuleDataDao21_Impl;
import com.cyvalix.mobile.cyvalixCore.db.dao.daoSets.ModuleDataDao22;
import com.cyvalix.mobile.cyvalixCore.db.dao.daoSets.ModuleDataDao22_Impl;
import com.cyvalix.mobile.cyvalixCore.db.dao.daoSets.ModuleDataDao23;
import com.cyvalix.mobile.cyvalixCore.db.dao.daoSets.ModuleDataDao23_Impl;
import com.cyvalix.mobile.cyvalixCore.db.dao.daoSets.ModuleDataDao24;
import com.cyvalix.mobile.cyvalixCore.db.dao.daoSets.ModuleDataDao24_Impl;
import com.cyvalix.mobile.cyvalixCore.db.dao.daoSets.ModuleDataDao25;
import com.cyvalix.mobile.cyvalixCore.db.dao.daoSets.ModuleDataDao25_Impl;
import com.cyvalix.mobile.cyvalixCore.db.dao.daoSets.ModuleDataDao26;
import com.cyvalix.mobile.cyvalixCore.db.dao.daoSets.ModuleDataDao26_Impl;
import com.cyvalix.mobile.cyvalixCore.db.dao.daoSets.ModuleDataDao27;
import com.cyvalix.mobile.cyvalixCore.db.dao.daoSets.ModuleDataDao27_Impl;
import com.cyvalix.mobile.cyvalixCore.db.dao.daoSets.ModuleDataDao28;
import com.cyvalix.mobile.cyvalixCore.db.dao.daoSets.ModuleDataDao28_Impl;
import com.cyvalix.mobile.cyvalixCore.db.dao.daoSets.ModuleDataDao29;
import com.cyvalix.mobile.cyvalixCore.db.dao.daoSets.ModuleDataDao29_Impl;
import com.cyvalix.mobile.cyvalixCore.db.dao.daoSets.ModuleDataDao30;
import com.cyvalix.mobile.cyvalixCore.db.dao.daoSets.ModuleDataDao30_Impl;
import com.cyvalix.mobile.cyvalixCore.db.dao.daoSets.ViewTypeDao1;
import com.cyvalix.mobile.cyvalixCore.db.dao.daoSets.ViewTypeDao10;
import com.cyvalix.mobile.cyvalixCore.db.dao.daoSets.ViewTypeDao10_Impl;
import com.cyvalix.mobile.cyvalixCore.db.dao.daoSets.ViewTypeDao11;
import com.cyvalix.mobile.cyvalixCore.db.dao.daoSets.ViewTypeDao11_Impl;
import com.cyvalix.mobile.cyvalixCore.db.dao.daoSets.ViewTypeDao12;
import com.cyvalix.mobile.cyvalixCore.db.dao.daoSets.ViewTypeDao12_Impl;
import com.cyvalix.mobile.cyvalixCore.db.dao.daoSets.ViewTypeDao13;
import com.cyvalix.mobile.cyvalixCore.db.dao.daoSets.ViewTypeDao13_Impl;
import com.cyvalix.mobile.cyvalixCore.db.dao.daoSets.ViewTypeDao14;
import com.cyvalix.mobile.cyvalixCore.db.dao.daoSets.ViewTypeDao14_Impl;
import com.cyvalix.mobile.cyvalixCore.db.dao.daoSets.ViewTypeDao15;
import com.cyvalix.mobile.cyvalixCore.db.dao.daoSets.ViewTypeDao15_Impl;
import com.cyvalix.mobile.cyvalixCore.db.dao.daoSets.ViewTypeDao16;
import com.cyvalix.mobile.cyvalixCore.db.dao.daoSets.ViewTypeDao16_Impl;
import com.cyvalix.mobile.cyvalixCore.db.dao.daoSets.ViewTypeDao17;
import com.cyvalix.mobile.cyvalixCore.db.dao.daoSets.ViewTypeDao17_Impl;
import com.cyvalix.mobile.cyvalixCore.db.dao.daoSets.ViewTypeDao18;
import com.cyvalix.mobile.cyvalixCore.db.dao.daoSets.ViewTypeDao18_Impl;
import com.cyvalix.mobile.cyvalixCore.db.dao.daoSets.ViewTypeDao19;
import com.cyvalix.mobile.cyvalixCore.db.dao.daoSets.ViewTypeDao19_Impl;
import com.cyvalix.mobile.cyvalixCore.db.dao.daoSets.ViewTypeDao1_Impl;
import com.cyvalix.mobile.cyvalixCore.db.dao.daoSets.ViewTypeDao2;
import com.cyvalix.mobile.cyvalixCore.db.dao.daoSets.ViewTypeDao20;
import com.cyvalix.mobile.cyvalixCore.db.dao.daoSets.ViewTypeDao20_Impl;
import com.cyvalix.mobile.cyvalixCore.db.dao.daoSets.ViewTypeDao21;
import com.cyvalix.mobile.cyvalixCore.db.dao.daoSets.ViewTypeDao21_Impl;
import com.cyvalix.mobile.cyvalixCore.db.dao.daoSets.ViewTypeDao22;
import com.cyvalix.mobile.cyvalixCore.db.dao.daoSets.ViewTypeDao22_Impl;
import com.cyvalix.mobile.cyvalixCore.db.dao.daoSets.ViewTypeDao23;
import com.cyvalix.mobile.cyvalixCore.db.dao.daoSets.ViewTypeDao23_Impl;
import com.cyvalix.mobile.cyvalixCore.db.dao.daoSets.ViewTypeDao24;
import com.cyvalix.mobile.cyvalixCore.db.dao.daoSets.ViewTypeDao24_Impl;
import com.cyvalix.mobile.cyvalixCore.db.dao.daoSets.ViewTypeDao2_Impl;
import com.cyvalix.mobile.cyvalixCore.db.dao.daoSets.ViewTypeDao3;
import com.cyvalix.mobile.cyvalixCore.db.dao.daoSets.ViewTypeDao3_Impl;
import com.cyvalix.mobile.cyvalixCore.db.dao.daoSets.ViewTypeDao4;
import com.cyvalix.mobile.cyvalixCore.db.dao.daoSets.ViewTypeDao4_Impl;
import com.cyvalix.mobile.cyvalixCore.db.dao.daoSets.ViewTypeDao5;
import com.cyvalix.mobile.cyvalixCore.db.dao.daoSets.ViewTypeDao5_Impl;
import com.cyvalix.mobile.cyvalixCore.db.dao.daoSets.ViewTypeDao6;
import com.cyvalix.mobile.cyvalixCore.db.dao.daoSets.ViewTypeDao6_Impl;
import com.cyvalix.mobile.cyvalixCore.db.dao.daoSets.ViewTypeDao7;
import com.cyvalix.mobile.cyvalixCore.db.dao.daoSets.ViewTypeDao7_Impl;
import com.cyvalix.mobile.cyvalixCore.db.dao.daoSets.ViewTypeDao8;
import com.cyvalix.mobile.cyvalixCore.db.dao.daoSets.ViewTypeDao8_Impl;
import com.cyvalix.mobile.cyvalixCore.db.dao.daoSets.ViewTypeDao9;
import com.cyvalix.mobile.cyvalixCore.db.dao.daoSets.ViewTypeDao9_Impl;

/**
 * Each DAO accessor in this class creates its DAO on first call and returns that same instance on
 * every later call to this database object. The shown code never clears a DAO field, so a DAO
 * created here lives as long as this instance.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class CyvalixCoreDataBase_Impl extends CyvalixCoreDataBase {
  // Every DAO field is volatile so a thread reading it outside the lock sees either null or a
  // fully constructed DAO. Without volatile, the unlocked fast path could observe a reference
  // before the DAO's constructor writes are visible.
  private volatile ModuleDataDao20 _moduleDataDao20;

  private volatile ModuleDataDao21 _moduleDataDao21;

  private volatile ModuleDataDao22 _moduleDataDao22;

  private volatile ModuleDataDao23 _moduleDataDao23;

  private volatile ModuleDataDao24 _moduleDataDao24;

  private volatile ModuleDataDao25 _moduleDataDao25;

  private volatile ModuleDataDao26 _moduleDataDao26;

  private volatile ModuleDataDao27 _moduleDataDao27;

  private volatile ModuleDataDao28 _moduleDataDao28;

  private volatile ModuleDataDao29 _moduleDataDao29;

  private volatile ModuleDataDao30 _moduleDataDao30;

  // The ViewTypeDao fields follow the same rule as the ModuleDataDao fields: they are volatile,
  // created lazily under the monitor of this instance, and never reset.
  private volatile ViewTypeDao1 _viewTypeDao1;

  private volatile ViewTypeDao2 _viewTypeDao2;

  private volatile ViewTypeDao3 _viewTypeDao3;

  private volatile ViewTypeDao4 _viewTypeDao4;

  private volatile ViewTypeDao5 _viewTypeDao5;

  private volatile ViewTypeDao6 _viewTypeDao6;

  private volatile ViewTypeDao7 _viewTypeDao7;

  private volatile ViewTypeDao8 _viewTypeDao8;

  private volatile ViewTypeDao9 _viewTypeDao9;

  private volatile ViewTypeDao10 _viewTypeDao10;

  private volatile ViewTypeDao11 _viewTypeDao11;

  private volatile ViewTypeDao12 _viewTypeDao12;

  private volatile ViewTypeDao13 _viewTypeDao13;

  private volatile ViewTypeDao14 _viewTypeDao14;

  private volatile ViewTypeDao15 _viewTypeDao15;

  private volatile ViewTypeDao16 _viewTypeDao16;

  private volatile ViewTypeDao17 _viewTypeDao17;

  private volatile ViewTypeDao18 _viewTypeDao18;

  private volatile ViewTypeDao19 _viewTypeDao19;

  private volatile ViewTypeDao20 _viewTypeDao20;

  private volatile ViewTypeDao21 _viewTypeDao21;

  private volatile ViewTypeDao22 _viewTypeDao22;

  private volatile ViewTypeDao23 _viewTypeDao23;

  private volatile ViewTypeDao24 _viewTypeDao24;

  // This is the first-use accessor pattern that every method below repeats. Any change to the
  // steps here should be applied to all of them.
  @Override
  public ModuleDataDao20 moduleDataDao20() {
    // This is the unlocked fast path. Once the field is set, callers return without taking the
    // lock, so steady-state calls cost one volatile read.
    if (_moduleDataDao20 != null) {
      return _moduleDataDao20;
    } else {
      // The lock is this database instance, shared by every accessor here. The first creation of
      // any DAO therefore waits on the first creation of any other DAO, and on any other code that
      // synchronizes on this object.
      synchronized(this) {
        // The field is checked again because another thread may have set it between the unlocked
        // check and acquiring the lock. Dropping this check would let two DAO instances be built,
        // and callers could then hold different ones.
        if(_moduleDataDao20 == null) {
          // The DAO receives this database as its constructor argument, so it is tied to this
          // instance and must not be shared across database objects.
          _moduleDataDao20 = new ModuleDataDao20_Impl(this);
        }
        // The field is read again while the lock is still held. This returns whichever instance
        // won, whether this thread created it or found it already set.
        return _moduleDataDao20;
      }
    }
  }

  // This works like moduleDataDao20: a lazy, single instance per database, built under the monitor
  // of this instance.
  @Override
  public ModuleDataDao21 moduleDataDao21() {
    if (_moduleDataDao21 != null) {
      return _moduleDataDao21;
    } else {
      synchronized(this) {
        if(_moduleDataDao21 == null) {
          _moduleDataDao21 = new ModuleDataDao21_Impl(this);
        }
        return _moduleDataDao21;
      }
    }
  }

  @Override
  public ModuleDataDao22 moduleDataDao22() {
    if (_moduleDataDao22 != null) {
      return _moduleDataDao22;
    } else {
      synchronized(this) {
        if(_moduleDataDao22 == null) {
          _moduleDataDao22 = new ModuleDataDao22_Impl(this);
        }
        return _moduleDataDao22;
      }
    }
  }

  @Override
  public ModuleDataDao23 moduleDataDao23() {
    if (_moduleDataDao23 != null) {
      return _moduleDataDao23;
    } else {
      synchronized(this) {
        if(_moduleDataDao23 == null) {
          _moduleDataDao23 = new ModuleDataDao23_Impl(this);
        }
        return _moduleDataDao23;
      }
    }
  }

  @Override
  public ModuleDataDao24 moduleDataDao24() {
    if (_moduleDataDao24 != null) {
      return _moduleDataDao24;
    } else {
      synchronized(this) {
        if(_moduleDataDao24 == null) {
          _moduleDataDao24 = new ModuleDataDao24_Impl(this);
        }
        return _moduleDataDao24;
      }
    }
  }

  @Override
  public ModuleDataDao25 moduleDataDao25() {
    if (_moduleDataDao25 != null) {
      return _moduleDataDao25;
    } else {
      synchronized(this) {
        if(_moduleDataDao25 == null) {
          _moduleDataDao25 = new ModuleDataDao25_Impl(this);
        }
        return _moduleDataDao25;
      }
    }
  }

  @Override
  public ModuleDataDao26 moduleDataDao26() {
    if (_moduleDataDao26 != null) {
      return _moduleDataDao26;
    } else {
      synchronized(this) {
        if(_moduleDataDao26 == null) {
          _moduleDataDao26 = new ModuleDataDao26_Impl(this);
        }
        return _moduleDataDao26;
      }
    }
  }

  @Override
  public ModuleDataDao27 moduleDataDao27() {
    if (_moduleDataDao27 != null) {
      return _moduleDataDao27;
    } else {
      synchronized(this) {
        if(_moduleDataDao27 == null) {
          _moduleDataDao27 = new ModuleDataDao27_Impl(this);
        }
        return _moduleDataDao27;
      }
    }
  }

  @Override
  public ModuleDataDao28 moduleDataDao28() {
    if (_moduleDataDao28 != null) {
      return _moduleDataDao28;
    } else {
      synchronized(this) {
        if(_moduleDataDao28 == null) {
          _moduleDataDao28 = new ModuleDataDao28_Impl(this);
        }
        return _moduleDataDao28;
      }
    }
  }

  @Override
  public ModuleDataDao29 moduleDataDao29() {
    if (_moduleDataDao29 != null) {
      return _moduleDataDao29;
    } else {
      synchronized(this) {
        if(_moduleDataDao29 == null) {
          _moduleDataDao29 = new ModuleDataDao29_Impl(this);
        }
        return _moduleDataDao29;
      }
    }
  }

  @Override
  public ModuleDataDao30 moduleDataDao30() {
    if (_moduleDataDao30 != null) {
      return _moduleDataDao30;
    } else {
      synchronized(this) {
        if(_moduleDataDao30 == null) {
          _moduleDataDao30 = new ModuleDataDao30_Impl(this);
        }
        return _moduleDataDao30;
      }
    }
  }

  // The ViewTypeDao accessors use the same double-checked creation as the ModuleDataDao accessors
  // above. Each field is written at most once while the lock is held.
  @Override
  public ViewTypeDao1 viewTypeDao1() {
    if (_viewTypeDao1 != null) {
      return _viewTypeDao1;
    } else {
      synchronized(this) {
        if(_viewTypeDao1 == null) {
          _viewTypeDao1 = new ViewTypeDao1_Impl(this);
        }
        return _viewTypeDao1;
      }
    }
  }

  @Override
  public ViewTypeDao2 viewTypeDao2() {
    if (_viewTypeDao2 != null) {
      return _viewTypeDao2;
    } else {
      synchronized(this) {
        if(_viewTypeDao2 == null) {
          _viewTypeDao2 = new ViewTypeDao2_Impl(this);
        }
        return _viewTypeDao2;
      }
    }
  }

  @Override
  public ViewTypeDao3 viewTypeDao3() {
    if (_viewTypeDao3 != null) {
      return _viewTypeDao3;
    } else {
      synchronized(this) {
        if(_viewTypeDao3 == null) {
          _viewTypeDao3 = new ViewTypeDao3_Impl(this);
        }
        return _viewTypeDao3;
      }
    }
  }

  @Override
  public ViewTypeDao4 viewTypeDao4() {
    if (_viewTypeDao4 != null) {
      return _viewTypeDao4;
    } else {
      synchronized(this) {
        if(_viewTypeDao4 == null) {
          _viewTypeDao4 = new ViewTypeDao4_Impl(this);
        }
        return _viewTypeDao4;
      }
    }
  }

  @Override
  public ViewTypeDao5 viewTypeDao5() {
    if (_viewTypeDao5 != null) {
      return _viewTypeDao5;
    } else {
      synchronized(this) {
        if(_viewTypeDao5 == null) {
          _viewTypeDao5 = new ViewTypeDao5_Impl(this);
        }
        return _viewTypeDao5;
      }
    }
  }

  @Override
  public ViewTypeDao6 viewTypeDao6() {
    if (_viewTypeDao6 != null) {
      return _viewTypeDao6;
    } else {
      synchronized(this) {
        if(_viewTypeDao6 == null) {
          _viewTypeDao6 = new ViewTypeDao6_Impl(this);
        }
        return _viewTypeDao6;
      }
    }
  }

  @Override
  public ViewTypeDao7 viewTypeDao7() {
    if (_viewTypeDao7 != null) {
      return _viewTypeDao7;
    } else {
      synchronized(this) {
        if(_viewTypeDao7 == null) {
          _viewTypeDao7 = new ViewTypeDao7_Impl(this);
        }
        return _viewTypeDao7;
      }
    }
  }

  @Override
  public ViewTypeDao8 viewTypeDao8() {
    if (_viewTypeDao8 != null) {
      return _viewTypeDao8;
    } else {
      synchronized(this) {
        if(_viewTypeDao8 == null) {
          _viewTypeDao8 = new ViewTypeDao8_Impl(this);
        }
        return _viewTypeDao8;
      }
    }
  }

  @Override
  public ViewTypeDao9 viewTypeDao9() {
    if (_viewTypeDao9 != null) {
      return _viewTypeDao9;
    } else {
      synchronized(this) {
        if(_viewTypeDao9 == null) {
          _viewTypeDao9 = new ViewTypeDao9_Impl(this);
        }
        return _viewTypeDao9;
      }
    }
  }

  @Override
  public ViewTypeDao10 viewTypeDao10() {
    if (_viewTypeDao10 != null) {
      return _viewTypeDao10;
    } else {
      synchronized(this) {
        if(_viewTypeDao10 == null) {
          _viewTypeDao10 = new ViewTypeDao10_Impl(this);
        }
        return _viewTypeDao10;
      }
    }
  }

  @Override
  public ViewTypeDao11 viewTypeDao11() {
    if (_viewTypeDao11 != null) {
      return _viewTypeDao11;
    } else {
      synchronized(this) {
        if(_viewTypeDao11 == null) {
          _viewTypeDao11 = new ViewTypeDao11_Impl(this);
        }
        return _viewTypeDao11;
      }
    }
  }

  @Override
  public ViewTypeDao12 viewTypeDao12() {
    if (_viewTypeDao12 != null) {
      return _viewTypeDao12;
    } else {
      synchronized(this) {
        if(_viewTypeDao12 == null) {
          _viewTypeDao12 = new ViewTypeDao12_Impl(this);
        }
        return _viewTypeDao12;
      }
    }
  }

  @Override
  public ViewTypeDao13 viewTypeDao13() {
    if (_viewTypeDao13 != null) {
      return _viewTypeDao13;
    } else {
      synchronized(this) {
        if(_viewTypeDao13 == null) {
          _viewTypeDao13 = new ViewTypeDao13_Impl(this);
        }
        return _viewTypeDao13;
      }
    }
  }

  @Override
  public ViewTypeDao14 viewTypeDao14() {
    if (_viewTypeDao14 != null) {
      return _viewTypeDao14;
    } else {
      synchronized(this) {
        if(_viewTypeDao14 == null) {
          _viewTypeDao14 = new ViewTypeDao14_Impl(this);
        }
        return _viewTypeDao14;
      }
    }
  }

  @Override
  public ViewTypeDao15 viewTypeDao15() {
    if (_viewTypeDao15 != null) {
      return _viewTypeDao15;
    } else {
      synchronized(this) {
        if(_viewTypeDao15 == null) {
          _viewTypeDao15 = new ViewTypeDao15_Impl(this);
        }
        return _viewTypeDao15;
      }
    }
  }

  @Override
  public ViewTypeDao16 viewTypeDao16() {
    if (_viewTypeDao16 != null) {
      return _viewTypeDao16;
    } else {
      synchronized(this) {
        if(_viewTypeDao16 == null) {
          _viewTypeDao16 = new ViewTypeDao16_Impl(this);
        }
        return _viewTypeDao16;
      }
    }
  }

  @Override
  public ViewTypeDao17 viewTypeDao17() {
    if (_viewTypeDao17 != null) {
      return _viewTypeDao17;
    } else {
      synchronized(this) {
        if(_viewTypeDao17 == null) {
          _viewTypeDao17 = new ViewTypeDao17_Impl(this);
        }
        return _viewTypeDao17;
      }
    }
  }

  @Override
  public ViewTypeDao18 viewTypeDao18() {
    if (_viewTypeDao18 != null) {
      return _viewTypeDao18;
    } else {
      synchronized(this) {
        if(_viewTypeDao18 == null) {
          _viewTypeDao18 = new ViewTypeDao18_Impl(this);
        }
        return _viewTypeDao18;
      }
    }
  }

  @Override
  public ViewTypeDao19 viewTypeDao19() {
    if (_viewTypeDao19 != null) {
      return _viewTypeDao19;
    } else {
      synchronized(this) {
        if(_viewTypeDao19 == null) {
          _viewTypeDao19 = new ViewTypeDao19_Impl(this);
        }
        return _viewTypeDao19;
      }
    }
  }

  @Override
  public ViewTypeDao20 viewTypeDao20() {
    if (_viewTypeDao20 != null) {
      return _viewTypeDao20;
    } else {
      synchronized(this) {
        if(_viewTypeDao20 == null) {
          _viewTypeDao20 = new ViewTypeDao20_Impl(this);
        }
        return _viewTypeDao20;
      }
    }
  }

  @Override
  public ViewTypeDao21 viewTypeDao21() {
    if (_viewTypeDao21 != null) {
      return _viewTypeDao21;
    } else {
      synchronized(this) {
        if(_viewTypeDao21 == null) {
          _viewTypeDao21 = new ViewTypeDao21_Impl(this);
        }
        return _viewTypeDao21;
      }
    }
  }

  @Override
  public ViewTypeDao22 viewTypeDao22() {
    if (_viewTypeDao22 != null) {
      return _viewTypeDao22;
    } else {
      synchronized(this) {
        if(_viewTypeDao22 == null) {
          _viewTypeDao22 = new ViewTypeDao22_Impl(this);
        }
        return _viewTypeDao22;
      }
    }
  }

  @Override
  public ViewTypeDao23 viewTypeDao23() {
    if (_viewTypeDao23 != null) {
      return _viewTypeDao23;
    } else {
      synchronized(this) {
        if(_viewTypeDao23 == null) {
          _viewTypeDao23 = new ViewTypeDao23_Impl(this);
        }
        return _viewTypeDao23;
      }
    }
  }

  // This is the last accessor and it follows the same pattern. Adding a DAO means adding a
  // volatile field and an accessor built exactly like this one.
  @Override
  public ViewTypeDao24 viewTypeDao24() {
    if (_viewTypeDao24 != null) {
      return _viewTypeDao24;
    } else {
      synchronized(this) {
        if(_viewTypeDao24 == null) {
          _viewTypeDao24 = new ViewTypeDao24_Impl(this);
        }
        return _viewTypeDao24;
      }
    }
  }
}
