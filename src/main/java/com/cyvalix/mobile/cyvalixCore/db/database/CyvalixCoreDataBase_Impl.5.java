package com.cyvalix.mobile.cyvalixCore.db.database;

import com.cyvalix.mobile.cyvalixCore.db.dao.daoSets.CrossRefDao1;
import com.cyvalix.mobile.cyvalixCore.db.dao.daoSets.CrossRefDao10;
import com.cyvalix.mobile.cyvalixCore.db.dao.daoSets.CrossRefDao10_Impl;
import com.cyvalix.mobile.cyvalixCore.db.dao.daoSets.CrossRefDao11;
import com.cyvalix.mobile.cyvalixCore.db.dao.daoSets.CrossRefDao11_Impl;
import com.cyvalix.mobile.cyvalixCore.db.dao.daoSets.CrossRefDao12;
import com.cyvalix.mobile.cyvalixCore.db.dao.daoSets.CrossRefDao12_Impl;
import com.cyvalix.mobile.cyvalixCore.db.dao.daoSets.CrossRefDao13;
import com.cyvalix.mobile.cyvalixCore.db.dao.daoSets.CrossRefDao13_Impl;
import com.cyvalix.mobile.cyvalixCore.db.dao.daoSets.CrossRefDao14;
import com.cyvalix.mobile.cyvalixCore.db.dao.daoSets.CrossRefDao14_Impl;
import com.cyvalix.mobile.cyvalixCore.db.dao.daoSets.CrossRefDao15;
import com.cyvalix.mobile.cyvalixCore.db.dao.daoSets.CrossRefDao15_Impl;
import com.cyvalix.mobile.cyvalixCore.db.dao.daoSets.CrossRefDao16;
import com.cyvalix.mobile.cyvalixCore.db.dao.daoSets.CrossRefDao16_Impl;
import com.cyvalix.mobile.cyvalixCore.db.dao.daoSets.CrossRefDao17;
import com.cyvalix.mobile.cyvalixCore.db.dao.daoSets.CrossRefDao17_Impl;
import com.cyvalix.mobile.cyvalixCore.db.dao.daoSets.CrossRefDao18;
import com.cyvalix.mobile.cyvalixCore.db.dao.daoSets.CrossRefDao18_Impl;
import com.cyvalix.mobile.cyvalixCore.db.dao.daoSets.CrossRefDao19;
import com.cyvalix.mobile.cyvalixCore.db.dao.daoSets.CrossRefDao19_Impl;
import com.cyvalix.mobile.cyvalixCore.db.dao.daoSets.CrossRefDao1_Impl;
import com.cyvalix.mobile.cyvalixCore.db.dao.daoSets.CrossRefDao2;
import com.cyvalix.mobile.cyvalixCore.db.dao.daoSets.CrossRefDao20;
import com.cyvalix.mobile.cyvalixCore.db.dao.daoSets.CrossRefDao20_Impl;
import com.cyvalix.mobile.cyvalixCore.db.dao.daoSets.CrossRefDao21;
import com.cyvalix.mobile.cyvalixCore.db.dao.daoSets.CrossRefDao21_Impl;
import com.cyvalix.mobile.cyvalixCore.db.dao.daoSets.CrossRefDao22;
import com.cyvalix.mobile.cyvalixCore.db.dao.daoSets.CrossRefDao22_Impl;
import com.cyvalix.mobile.cyvalixCore.db.dao.daoSets.CrossRefDao23;
import com.cyvalix.mobile.cyvalixCore.db.dao.daoSets.CrossRefDao23_Impl;
import com.cyvalix.mobile.cyvalixCore.db.dao.daoSets.CrossRefDao24;
import com.cyvalix.mobile.cyvalixCore.db.dao.daoSets.CrossRefDao24_Impl;
import com.cyvalix.mobile.cyvalixCore.db.dao.daoSets.CrossRefDao25;
import com.cyvalix.mobile.cyvalixCore.db.dao.daoSets.CrossRefDao25_Impl;
import com.cyvalix.mobile.cyvalixCore.db.dao.daoSets.CrossRefDao26;
import com.cyvalix.mobile.cyvalixCore.db.dao.daoSets.CrossRefDao26_Impl;
import com.cyvalix.mobile.cyvalixCore.db.dao.daoSets.CrossRefDao27;
import com.cyvalix.mobile.cyvalixCore.db.dao.daoSets.CrossRefDao27_Impl;
import com.cyvalix.mobile.cyvalixCore.db.dao.daoSets.CrossRefDao28;
import com.cyvalix.mobile.cyvalixCore.db.dao.daoSets.CrossRefDao28_Impl;
import com.cyvalix.mobile.cyvalixCore.db.dao.daoSets.CrossRefDao29;
import com.cyvalix.mobile.cyvalixCore.db.dao.daoSets.CrossRefDao29_Impl;
import com.cyvalix.mobile.cyvalixCore.db.dao.daoSets.CrossRefDao2_Impl;
import com.cyvalix.mobile.cyvalixCore.db.dao.daoSets.CrossRefDao3;
import com.cyvalix.mobile.cyvalixCore.db.dao.daoSets.CrossRefDao30;
import com.cyvalix.mobile.cyvalixCore.db.dao.daoSets.CrossRefDao30_Impl;
import com.cyvalix.mobile.cyvalixCore.db.dao.daoSets.CrossRefDao3_Impl;
import com.cyvalix.mobile.cyvalixCore.db.dao.daoSets.CrossRefDao4;
import com.cyvalix.mobile.cyvalixCore.db.dao.daoSets.CrossRefDao4_Impl;
import com.cyvalix.mobile.cyvalixCore.db.dao.daoSets.CrossRefDao5;
import com.cyvalix.mobile.cyvalixCore.db.dao.daoSets.CrossRefDao5_Impl;
import com.cyvalix.mobile.cyvalixCore.db.dao.daoSets.CrossRefDao6;
import com.cyvalix.mobile.cyvalixCore.db.dao.daoSets.CrossRefDao6_Impl;
import com.cyvalix.mobile.cyvalixCore.db.dao.daoSets.CrossRefDao7;
import com.cyvalix.mobile.cyvalixCore.db.dao.daoSets.CrossRefDao7_Impl;
import com.cyvalix.mobile.cyvalixCore.db.dao.daoSets.CrossRefDao8;
import com.cyvalix.mobile.cyvalixCore.db.dao.daoSets.CrossRefDao8_Impl;
import com.cyvalix.mobile.cyvalixCore.db.dao.daoSets.CrossRefDao9;
import com.cyvalix.mobile.cyvalixCore.db.dao.daoSets.CrossRefDao9_Impl;
import com.cyvalix.mobile.cyvalixCore.db.dao.daoSets.ViewTypeDao25;
import com.cyvalix.mobile.cyvalixCore.db.dao.daoSets.ViewTypeDao25_Impl;
import com.cyvalix.mobile.cyvalixCore.db.dao.daoSets.ViewTypeDao26;
import com.cyvalix.mobile.cyvalixCore.db.dao.daoSets.ViewTypeDao26_Impl;
import com.cyvalix.mobile.cyvalixCore.db.dao.daoSets.ViewTypeDao27;
import com.cyvalix.mobile.cyvalixCore.db.dao.daoSets.ViewTypeDao27_Impl;
import com.cyvalix.mobile.cyvalixCore.db.dao.daoSets.ViewTypeDao28;
import com.cyvalix.mobile.cyvalixCore.db.dao.daoSets.ViewTypeDao28_Impl;
import com.cyvalix.mobile.cyvalixCore.db.dao.daoSets.ViewTypeDao29;
import com.cyvalix.mobile.cyvalixCore.db.dao.daoSets.ViewTypeDao29_Impl;
import com.cyvalix.mobile.cyvalixCore.db.dao.daoSets.ViewTypeDao30;
import com.cyvalix.mobile.cyvalixCore.db.dao.daoSets.ViewTypeDao30_Impl;

/**
 * Database class that hands out one lazily created DAO per getter. Each DAO is built on first
 * request and then reused for the life of this database object. The CrossRef and ViewType getters
 * all follow the same pattern, so a change to one usually belongs in all of them.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class CyvalixCoreDataBase_Impl extends CyvalixCoreDataBase {
  // Every DAO field is volatile, and the double-checked getters below depend on that. Without it,
  // a thread could take the unlocked fast path and see a non-null reference to a DAO whose
  // construction is not yet visible to it. Keep volatile on any field added to this pattern.
  private volatile CrossRefDao1 _crossRefDao1;

  private volatile CrossRefDao2 _crossRefDao2;

  private volatile CrossRefDao3 _crossRefDao3;

  private volatile CrossRefDao4 _crossRefDao4;

  private volatile CrossRefDao5 _crossRefDao5;

  private volatile CrossRefDao6 _crossRefDao6;

  private volatile CrossRefDao7 _crossRefDao7;

  private volatile CrossRefDao8 _crossRefDao8;

  private volatile CrossRefDao9 _crossRefDao9;

  private volatile CrossRefDao10 _crossRefDao10;

  private volatile CrossRefDao11 _crossRefDao11;

  private volatile CrossRefDao12 _crossRefDao12;

  private volatile CrossRefDao13 _crossRefDao13;

  private volatile CrossRefDao14 _crossRefDao14;

  private volatile CrossRefDao15 _crossRefDao15;

  private volatile CrossRefDao16 _crossRefDao16;

  private volatile CrossRefDao17 _crossRefDao17;

  private volatile CrossRefDao18 _crossRefDao18;

  private volatile CrossRefDao19 _crossRefDao19;

  private volatile CrossRefDao20 _crossRefDao20;

  private volatile CrossRefDao21 _crossRefDao21;

  private volatile CrossRefDao22 _crossRefDao22;

  private volatile CrossRefDao23 _crossRefDao23;

  private volatile CrossRefDao24 _crossRefDao24;

  private volatile CrossRefDao25 _crossRefDao25;

  private volatile CrossRefDao26 _crossRefDao26;

  private volatile CrossRefDao27 _crossRefDao27;

  private volatile CrossRefDao28 _crossRefDao28;

  private volatile CrossRefDao29 _crossRefDao29;

  private volatile CrossRefDao30 _crossRefDao30;

  // The ViewType fields start at 25, not 1. The getters are keyed to these exact numbers, so a new
  // field needs a matching getter and implementation with the same suffix.
  private volatile ViewTypeDao25 _viewTypeDao25;

  private volatile ViewTypeDao26 _viewTypeDao26;

  private volatile ViewTypeDao27 _viewTypeDao27;

  private volatile ViewTypeDao28 _viewTypeDao28;

  private volatile ViewTypeDao29 _viewTypeDao29;

  private volatile ViewTypeDao30 _viewTypeDao30;

  // Returns the single ViewTypeDao25 for this database and creates it on the first call.
  // Concurrent first calls still produce only one instance. The same reasoning applies to every
  // getter below.
  @Override
  public ViewTypeDao25 viewTypeDao25() {
    // This fast path reads the volatile field without locking, so callers after initialization
    // never contend for the monitor.
    if (_viewTypeDao25 != null) {
      return _viewTypeDao25;
    } else {
      // The lock is the database object itself, so every DAO getter shares one monitor with any
      // other code that synchronizes on this instance. First-time creation of different DAOs is
      // therefore serialized. Creation is a plain constructor call, so holding the lock briefly is
      // cheap.
      synchronized(this) {
        // The second null check is required. Two threads can both see null at the fast path; the
        // one that enters second must find the instance the first one stored instead of replacing
        // it. Without the check, callers could keep different DAO objects for the same database.
        if(_viewTypeDao25 == null) {
          // The DAO receives this database. It is built once per database object, not once per
          // process, so a second database instance gets its own set.
          _viewTypeDao25 = new ViewTypeDao25_Impl(this);
        }
        // This reads the field again while the lock is still held, so the caller gets the stored
        // instance even when another thread created it. No shown code resets a field to null, so
        // once set it is returned for the life of the object.
        return _viewTypeDao25;
      }
    }
  }

  @Override
  public ViewTypeDao26 viewTypeDao26() {
    if (_viewTypeDao26 != null) {
      return _viewTypeDao26;
    } else {
      synchronized(this) {
        if(_viewTypeDao26 == null) {
          _viewTypeDao26 = new ViewTypeDao26_Impl(this);
        }
        return _viewTypeDao26;
      }
    }
  }

  @Override
  public ViewTypeDao27 viewTypeDao27() {
    if (_viewTypeDao27 != null) {
      return _viewTypeDao27;
    } else {
      synchronized(this) {
        if(_viewTypeDao27 == null) {
          _viewTypeDao27 = new ViewTypeDao27_Impl(this);
        }
        return _viewTypeDao27;
      }
    }
  }

  @Override
  public ViewTypeDao28 viewTypeDao28() {
    if (_viewTypeDao28 != null) {
      return _viewTypeDao28;
    } else {
      synchronized(this) {
        if(_viewTypeDao28 == null) {
          _viewTypeDao28 = new ViewTypeDao28_Impl(this);
        }
        return _viewTypeDao28;
      }
    }
  }

  @Override
  public ViewTypeDao29 viewTypeDao29() {
    if (_viewTypeDao29 != null) {
      return _viewTypeDao29;
    } else {
      synchronized(this) {
        if(_viewTypeDao29 == null) {
          _viewTypeDao29 = new ViewTypeDao29_Impl(this);
        }
        return _viewTypeDao29;
      }
    }
  }

  @Override
  public ViewTypeDao30 viewTypeDao30() {
    if (_viewTypeDao30 != null) {
      return _viewTypeDao30;
    } else {
      synchronized(this) {
        if(_viewTypeDao30 == null) {
          _viewTypeDao30 = new ViewTypeDao30_Impl(this);
        }
        return _viewTypeDao30;
      }
    }
  }

  // The CrossRef getters run from 1 through 30, with no gaps, and each repeats the double-checked
  // creation explained on viewTypeDao25. Each getter must read and write its own field; copying
  // one and leaving the old field name would return the wrong DAO type or fail to compile.
  @Override
  public CrossRefDao1 crossRefDao1() {
    if (_crossRefDao1 != null) {
      return _crossRefDao1;
    } else {
      // This is the same shared monitor as the ViewType getters. A slow first construction of any
      // DAO holds back first-time construction of all others until it finishes.
      synchronized(this) {
        // This check inside the lock is what guarantees a single CrossRefDao1 when several threads
        // request it at the same time.
        if(_crossRefDao1 == null) {
          _crossRefDao1 = new CrossRefDao1_Impl(this);
        }
        return _crossRefDao1;
      }
    }
  }

  @Override
  public CrossRefDao2 crossRefDao2() {
    if (_crossRefDao2 != null) {
      return _crossRefDao2;
    } else {
      synchronized(this) {
        if(_crossRefDao2 == null) {
          _crossRefDao2 = new CrossRefDao2_Impl(this);
        }
        return _crossRefDao2;
      }
    }
  }

  @Override
  public CrossRefDao3 crossRefDao3() {
    if (_crossRefDao3 != null) {
      return _crossRefDao3;
    } else {
      synchronized(this) {
        if(_crossRefDao3 == null) {
          _crossRefDao3 = new CrossRefDao3_Impl(this);
        }
        return _crossRefDao3;
      }
    }
  }

  @Override
  public CrossRefDao4 crossRefDao4() {
    if (_crossRefDao4 != null) {
      return _crossRefDao4;
    } else {
      synchronized(this) {
        if(_crossRefDao4 == null) {
          _crossRefDao4 = new CrossRefDao4_Impl(this);
        }
        return _crossRefDao4;
      }
    }
  }

  @Override
  public CrossRefDao5 crossRefDao5() {
    if (_crossRefDao5 != null) {
      return _crossRefDao5;
    } else {
      synchronized(this) {
        if(_crossRefDao5 == null) {
          _crossRefDao5 = new CrossRefDao5_Impl(this);
        }
        return _crossRefDao5;
      }
    }
  }

  @Override
  public CrossRefDao6 crossRefDao6() {
    if (_crossRefDao6 != null) {
      return _crossRefDao6;
    } else {
      synchronized(this) {
        if(_crossRefDao6 == null) {
          _crossRefDao6 = new CrossRefDao6_Impl(this);
        }
        return _crossRefDao6;
      }
    }
  }

  @Override
  public CrossRefDao7 crossRefDao7() {
    if (_crossRefDao7 != null) {
      return _crossRefDao7;
    } else {
      synchronized(this) {
        if(_crossRefDao7 == null) {
          _crossRefDao7 = new CrossRefDao7_Impl(this);
        }
        return _crossRefDao7;
      }
    }
  }

  @Override
  public CrossRefDao8 crossRefDao8() {
    if (_crossRefDao8 != null) {
      return _crossRefDao8;
    } else {
      synchronized(this) {
        if(_crossRefDao8 == null) {
          _crossRefDao8 = new CrossRefDao8_Impl(this);
        }
        return _crossRefDao8;
      }
    }
  }

  @Override
  public CrossRefDao9 crossRefDao9() {
    if (_crossRefDao9 != null) {
      return _crossRefDao9;
    } else {
      synchronized(this) {
        if(_crossRefDao9 == null) {
          _crossRefDao9 = new CrossRefDao9_Impl(this);
        }
        return _crossRefDao9;
      }
    }
  }

  @Override
  public CrossRefDao10 crossRefDao10() {
    if (_crossRefDao10 != null) {
      return _crossRefDao10;
    } else {
      synchronized(this) {
        if(_crossRefDao10 == null) {
          _crossRefDao10 = new CrossRefDao10_Impl(this);
        }
        return _crossRefDao10;
      }
    }
  }

  @Override
  public CrossRefDao11 crossRefDao11() {
    if (_crossRefDao11 != null) {
      return _crossRefDao11;
    } else {
      synchronized(this) {
        if(_crossRefDao11 == null) {
          _crossRefDao11 = new CrossRefDao11_Impl(this);
        }
        return _crossRefDao11;
      }
    }
  }

  @Override
  public CrossRefDao12 crossRefDao12() {
    if (_crossRefDao12 != null) {
      return _crossRefDao12;
    } else {
      synchronized(this) {
        if(_crossRefDao12 == null) {
          _crossRefDao12 = new CrossRefDao12_Impl(this);
        }
        return _crossRefDao12;
      }
    }
  }

  @Override
  public CrossRefDao13 crossRefDao13() {
    if (_crossRefDao13 != null) {
      return _crossRefDao13;
    } else {
      synchronized(this) {
        if(_crossRefDao13 == null) {
          _crossRefDao13 = new CrossRefDao13_Impl(this);
        }
        return _crossRefDao13;
      }
    }
  }

  @Override
  public CrossRefDao14 crossRefDao14() {
    if (_crossRefDao14 != null) {
      return _crossRefDao14;
    } else {
      synchronized(this) {
        if(_crossRefDao14 == null) {
          _crossRefDao14 = new CrossRefDao14_Impl(this);
        }
        return _crossRefDao14;
      }
    }
  }

  @Override
  public CrossRefDao15 crossRefDao15() {
    if (_crossRefDao15 != null) {
      return _crossRefDao15;
    } else {
      synchronized(this) {
        if(_crossRefDao15 == null) {
          _crossRefDao15 = new CrossRefDao15_Impl(this);
        }
        return _crossRefDao15;
      }
    }
  }

  @Override
  public CrossRefDao16 crossRefDao16() {
    if (_crossRefDao16 != null) {
      return _crossRefDao16;
    } else {
      synchronized(this) {
        if(_crossRefDao16 == null) {
          _crossRefDao16 = new CrossRefDao16_Impl(this);
        }
        return _crossRefDao16;
      }
    }
  }

  @Override
  public CrossRefDao17 crossRefDao17() {
    if (_crossRefDao17 != null) {
      return _crossRefDao17;
    } else {
      synchronized(this) {
        if(_crossRefDao17 == null) {
          _crossRefDao17 = new CrossRefDao17_Impl(this);
        }
        return _crossRefDao17;
      }
    }
  }

  @Override
  public CrossRefDao18 crossRefDao18() {
    if (_crossRefDao18 != null) {
      return _crossRefDao18;
    } else {
      synchronized(this) {
        if(_crossRefDao18 == null) {
          _crossRefDao18 = new CrossRefDao18_Impl(this);
        }
        return _crossRefDao18;
      }
    }
  }

  @Override
  public CrossRefDao19 crossRefDao19() {
    if (_crossRefDao19 != null) {
      return _crossRefDao19;
    } else {
      synchronized(this) {
        if(_crossRefDao19 == null) {
          _crossRefDao19 = new CrossRefDao19_Impl(this);
        }
        return _crossRefDao19;
      }
    }
  }

  @Override
  public CrossRefDao20 crossRefDao20() {
    if (_crossRefDao20 != null) {
      return _crossRefDao20;
    } else {
      synchronized(this) {
        if(_crossRefDao20 == null) {
          _crossRefDao20 = new CrossRefDao20_Impl(this);
        }
        return _crossRefDao20;
      }
    }
  }

  @Override
  public CrossRefDao21 crossRefDao21() {
    if (_crossRefDao21 != null) {
      return _crossRefDao21;
    } else {
      synchronized(this) {
        if(_crossRefDao21 == null) {
          _crossRefDao21 = new CrossRefDao21_Impl(this);
        }
        return _crossRefDao21;
      }
    }
  }

  @Override
  public CrossRefDao22 crossRefDao22() {
    if (_crossRefDao22 != null) {
      return _crossRefDao22;
    } else {
      synchronized(this) {
        if(_crossRefDao22 == null) {
          _crossRefDao22 = new CrossRefDao22_Impl(this);
        }
        return _crossRefDao22;
      }
    }
  }

  @Override
  public CrossRefDao23 crossRefDao23() {
    if (_crossRefDao23 != null) {
      return _crossRefDao23;
    } else {
      synchronized(this) {
        if(_crossRefDao23 == null) {
          _crossRefDao23 = new CrossRefDao23_Impl(this);
        }
        return _crossRefDao23;
      }
    }
  }

  @Override
  public CrossRefDao24 crossRefDao24() {
    if (_crossRefDao24 != null) {
      return _crossRefDao24;
    } else {
      synchronized(this) {
        if(_crossRefDao24 == null) {
          _crossRefDao24 = new CrossRefDao24_Impl(this);
        }
        return _crossRefDao24;
      }
    }
  }

  @Override
  public CrossRefDao25 crossRefDao25() {
    if (_crossRefDao25 != null) {
      return _crossRefDao25;
    } else {
      synchronized(this) {
        if(_crossRefDao25 == null) {
          _crossRefDao25 = new CrossRefDao25_Impl(this);
        }
        return _crossRefDao25;
      }
    }
  }

  @Override
  public CrossRefDao26 crossRefDao26() {
    if (_crossRefDao26 != null) {
      return _crossRefDao26;
    } else {
      synchronized(this) {
        if(_crossRefDao26 == null) {
          _crossRefDao26 = new CrossRefDao26_Impl(this);
        }
        return _crossRefDao26;
      }
    }
  }

  @Override
  public CrossRefDao27 crossRefDao27() {
    if (_crossRefDao27 != null) {
      return _crossRefDao27;
    } else {
      synchronized(this) {
        if(_crossRefDao27 == null) {
          _crossRefDao27 = new CrossRefDao27_Impl(this);
        }
        return _crossRefDao27;
      }
    }
  }

  @Override
  public CrossRefDao28 crossRefDao28() {
    if (_crossRefDao28 != null) {
      return _crossRefDao28;
    } else {
      synchronized(this) {
        if(_crossRefDao28 == null) {
          _crossRefDao28 = new CrossRefDao28_Impl(this);
        }
        return _crossRefDao28;
      }
    }
  }

  @Override
  public CrossRefDao29 crossRefDao29() {
    if (_crossRefDao29 != null) {
      return _crossRefDao29;
    } else {
      synchronized(this) {
        if(_crossRefDao29 == null) {
          _crossRefDao29 = new CrossRefDao29_Impl(this);
        }
        return _crossRefDao29;
      }
    }
  }

  // This is the last getter in the set. Adding a thirty-first CrossRef entry needs a volatile
  // field, a getter with both null checks and the lock on this, and the matching implementation
  // type.
  @Override
  public CrossRefDao30 crossRefDao30() {
    if (_crossRefDao30 != null) {
      return _crossRefDao30;
    } else {
      synchronized(this) {
        if(_crossRefDao30 == null) {
          _crossRefDao30 = new CrossRefDao30_Impl(this);
        }
        return _crossRefDao30;
      }
    }
  }
}
