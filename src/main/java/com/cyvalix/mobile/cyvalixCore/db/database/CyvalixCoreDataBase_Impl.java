package com.cyvalix.mobile.cyvalixCore.db.database;

import com.cyvalix.mobile.cyvalixCore.db.dao.ApplicationDao;
import com.cyvalix.mobile.cyvalixCore.db.dao.ApplicationDetailDao;
import com.cyvalix.mobile.cyvalixCore.db.dao.MetaModelDao;
import com.cyvalix.mobile.cyvalixCore.db.dao.ModuleMapperDao;
import com.cyvalix.mobile.cyvalixCore.db.dao.SubModuleDao;
import com.cyvalix.mobile.cyvalixCore.db.dao.UserSelectedFieldsDao;
import com.cyvalix.mobile.cyvalixCore.db.dao.WebTabDao;
import com.cyvalix.mobile.cyvalixCore.db.dao.WebTabGroupDao;
import com.cyvalix.mobile.cyvalixCore.db.dao.WebTabModuleDao;
import com.cyvalix.mobile.cyvalixCore.db.dao.WebTabPermissionDao;
import com.cyvalix.mobile.cyvalixCore.db.dao.daoSets.CrossRefDao1;
import com.cyvalix.mobile.cyvalixCore.db.dao.daoSets.CrossRefDao10;
import com.cyvalix.mobile.cyvalixCore.db.dao.daoSets.CrossRefDao11;
import com.cyvalix.mobile.cyvalixCore.db.dao.daoSets.CrossRefDao12;
import com.cyvalix.mobile.cyvalixCore.db.dao.daoSets.CrossRefDao13;
import com.cyvalix.mobile.cyvalixCore.db.dao.daoSets.CrossRefDao14;
import com.cyvalix.mobile.cyvalixCore.db.dao.daoSets.CrossRefDao15;
import com.cyvalix.mobile.cyvalixCore.db.dao.daoSets.CrossRefDao16;
import com.cyvalix.mobile.cyvalixCore.db.dao.daoSets.CrossRefDao17;
import com.cyvalix.mobile.cyvalixCore.db.dao.daoSets.CrossRefDao18;
import com.cyvalix.mobile.cyvalixCore.db.dao.daoSets.CrossRefDao19;
import com.cyvalix.mobile.cyvalixCore.db.dao.daoSets.CrossRefDao2;
import com.cyvalix.mobile.cyvalixCore.db.dao.daoSets.CrossRefDao20;
import com.cyvalix.mobile.cyvalixCore.db.dao.daoSets.CrossRefDao21;
import com.cyvalix.mobile.cyvalixCore.db.dao.daoSets.CrossRefDao22;
import com.cyvalix.mobile.cyvalixCore.db.dao.daoSets.CrossRefDao23;
import com.cyvalix.mobile.cyvalixCore.db.dao.daoSets.CrossRefDao24;
import com.cyvalix.mobile.cyvalixCore.db.dao.daoSets.CrossRefDao25;
import com.cyvalix.mobile.cyvalixCore.db.dao.daoSets.CrossRefDao26;
import com.cyvalix.mobile.cyvalixCore.db.dao.daoSets.CrossRefDao27;
import com.cyvalix.mobile.cyvalixCore.db.dao.daoSets.CrossRefDao28;
import com.cyvalix.mobile.cyvalixCore.db.dao.daoSets.CrossRefDao29;
import com.cyvalix.mobile.cyvalixCore.db.dao.daoSets.CrossRefDao3;
import com.cyvalix.mobile.cyvalixCore.db.dao.daoSets.CrossRefDao30;
import com.cyvalix.mobile.cyvalixCore.db.dao.daoSets.CrossRefDao4;
import com.cyvalix.mobile.cyvalixCore.db.dao.daoSets.CrossRefDao5;
import com.cyvalix.mobile.cyvalixCore.db.dao.daoSets.CrossRefDao6;
import com.cyvalix.mobile.cyvalixCore.db.dao.daoSets.CrossRefDao7;
import com.cyvalix.mobile.cyvalixCore.db.dao.daoSets.CrossRefDao8;
import com.cyvalix.mobile.cyvalixCore.db.dao.daoSets.CrossRefDao9;
import com.cyvalix.mobile.cyvalixCore.db.dao.daoSets.ModuleDataDao1;
import com.cyvalix.mobile.cyvalixCore.db.dao.daoSets.ModuleDataDao10;
import com.cyvalix.mobile.cyvalixCore.db.dao.daoSets.ModuleDataDao11;
import com.cyvalix.mobile.cyvalixCore.db.dao.daoSets.ModuleDataDao12;
import com.cyvalix.mobile.cyvalixCore.db.dao.daoSets.ModuleDataDao13;
import com.cyvalix.mobile.cyvalixCore.db.dao.daoSets.ModuleDataDao14;
import com.cyvalix.mobile.cyvalixCore.db.dao.daoSets.ModuleDataDao15;
import com.cyvalix.mobile.cyvalixCore.db.dao.daoSets.ModuleDataDao16;
import com.cyvalix.mobile.cyvalixCore.db.dao.daoSets.ModuleDataDao17;
import com.cyvalix.mobile.cyvalixCore.db.dao.daoSets.ModuleDataDao18;
import com.cyvalix.mobile.cyvalixCore.db.dao.daoSets.ModuleDataDao19;
import com.cyvalix.mobile.cyvalixCore.db.dao.daoSets.ModuleDataDao2;
import com.cyvalix.mobile.cyvalixCore.db.dao.daoSets.ModuleDataDao20;
import com.cyvalix.mobile.cyvalixCore.db.dao.daoSets.ModuleDataDao21;
import com.cyvalix.mobile.cyvalixCore.db.dao.daoSets.ModuleDataDao22;
import com.cyvalix.mobile.cyvalixCore.db.dao.daoSets.ModuleDataDao23;
import com.cyvalix.mobile.cyvalixCore.db.dao.daoSets.ModuleDataDao24;
import com.cyvalix.mobile.cyvalixCore.db.dao.daoSets.ModuleDataDao25;
import com.cyvalix.mobile.cyvalixCore.db.dao.daoSets.ModuleDataDao26;
import com.cyvalix.mobile.cyvalixCore.db.dao.daoSets.ModuleDataDao27;
import com.cyvalix.mobile.cyvalixCore.db.dao.daoSets.ModuleDataDao28;
import com.cyvalix.mobile.cyvalixCore.db.dao.daoSets.ModuleDataDao29;
import com.cyvalix.mobile.cyvalixCore.db.dao.daoSets.ModuleDataDao3;
import com.cyvalix.mobile.cyvalixCore.db.dao.daoSets.ModuleDataDao30;
import com.cyvalix.mobile.cyvalixCore.db.dao.daoSets.ModuleDataDao4;
import com.cyvalix.mobile.cyvalixCore.db.dao.daoSets.ModuleDataDao5;
import com.cyvalix.mobile.cyvalixCore.db.dao.daoSets.ModuleDataDao6;
import com.cyvalix.mobile.cyvalixCore.db.dao.daoSets.ModuleDataDao7;
import com.cyvalix.mobile.cyvalixCore.db.dao.daoSets.ModuleDataDao8;
import com.cyvalix.mobile.cyvalixCore.db.dao.daoSets.ModuleDataDao9;
import com.cyvalix.mobile.cyvalixCore.db.dao.daoSets.RelationDao1;
import com.cyvalix.mobile.cyvalixCore.db.dao.daoSets.RelationDao10;
import com.cyvalix.mobile.cyvalixCore.db.dao.daoSets.RelationDao11;
import com.cyvalix.mobile.cyvalixCore.db.dao.daoSets.RelationDao12;
import com.cyvalix.mobile.cyvalixCore.db.dao.daoSets.RelationDao13;
import com.cyvalix.mobile.cyvalixCore.db.dao.daoSets.RelationDao14;
import com.cyvalix.mobile.cyvalixCore.db.dao.daoSets.RelationDao15;
import com.cyvalix.mobile.cyvalixCore.db.dao.daoSets.RelationDao16;
import com.cyvalix.mobile.cyvalixCore.db.dao.daoSets.RelationDao17;
import com.cyvalix.mobile.cyvalixCore.db.dao.daoSets.RelationDao18;
import com.cyvalix.mobile.cyvalixCore.db.dao.daoSets.RelationDao19;
import com.cyvalix.mobile.cyvalixCore.db.dao.daoSets.RelationDao2;
import com.cyvalix.mobile.cyvalixCore.db.dao.daoSets.RelationDao20;
import com.cyvalix.mobile.cyvalixCore.db.dao.daoSets.RelationDao21;
import com.cyvalix.mobile.cyvalixCore.db.dao.daoSets.RelationDao22;
import com.cyvalix.mobile.cyvalixCore.db.dao.daoSets.RelationDao23;
import com.cyvalix.mobile.cyvalixCore.db.dao.daoSets.RelationDao24;
import com.cyvalix.mobile.cyvalixCore.db.dao.daoSets.RelationDao25;
import com.cyvalix.mobile.cyvalixCore.db.dao.daoSets.RelationDao26;
import com.cyvalix.mobile.cyvalixCore.db.dao.daoSets.RelationDao27;
import com.cyvalix.mobile.cyvalixCore.db.dao.daoSets.RelationDao28;
import com.cyvalix.mobile.cyvalixCore.db.dao.daoSets.RelationDao29;
import com.cyvalix.mobile.cyvalixCore.db.dao.daoSets.RelationDao3;
import com.cyvalix.mobile.cyvalixCore.db.dao.daoSets.RelationDao30;
import com.cyvalix.mobile.cyvalixCore.db.dao.daoSets.RelationDao4;
import com.cyvalix.mobile.cyvalixCore.db.dao.daoSets.RelationDao5;
import com.cyvalix.mobile.cyvalixCore.db.dao.daoSets.RelationDao6;
import com.cyvalix.mobile.cyvalixCore.db.dao.daoSets.RelationDao7;
import com.cyvalix.mobile.cyvalixCore.db.dao.daoSets.RelationDao8;
import com.cyvalix.mobile.cyvalixCore.db.dao.daoSets.RelationDao9;
import com.cyvalix.mobile.cyvalixCore.db.dao.daoSets.ViewTypeDao1;
import com.cyvalix.mobile.cyvalixCore.db.dao.daoSets.ViewTypeDao10;
import com.cyvalix.mobile.cyvalixCore.db.dao.daoSets.ViewTypeDao11;
import com.cyvalix.mobile.cyvalixCore.db.dao.daoSets.ViewTypeDao12;
import com.cyvalix.mobile.cyvalixCore.db.dao.daoSets.ViewTypeDao13;
import com.cyvalix.mobile.cyvalixCore.db.dao.daoSets.ViewTypeDao14;
import com.cyvalix.mobile.cyvalixCore.db.dao.daoSets.ViewTypeDao15;
import com.cyvalix.mobile.cyvalixCore.db.dao.daoSets.ViewTypeDao16;
import com.cyvalix.mobile.cyvalixCore.db.dao.daoSets.ViewTypeDao17;
import com.cyvalix.mobile.cyvalixCore.db.dao.daoSets.ViewTypeDao18;
import com.cyvalix.mobile.cyvalixCore.db.dao.daoSets.ViewTypeDao19;
import com.cyvalix.mobile.cyvalixCore.db.dao.daoSets.ViewTypeDao2;
import com.cyvalix.mobile.cyvalixCore.db.dao.daoSets.ViewTypeDao20;
import com.cyvalix.mobile.cyvalixCore.db.dao.daoSets.ViewTypeDao21;
import com.cyvalix.mobile.cyvalixCore.db.dao.daoSets.ViewTypeDao22;
import com.cyvalix.mobile.cyvalixCore.db.dao.daoSets.ViewTypeDao23;
import com.cyvalix.mobile.cyvalixCore.db.dao.daoSets.ViewTypeDao24;
import com.cyvalix.mobile.cyvalixCore.db.dao.daoSets.ViewTypeDao25;
import com.cyvalix.mobile.cyvalixCore.db.dao.daoSets.ViewTypeDao26;
import com.cyvalix.mobile.cyvalixCore.db.dao.daoSets.ViewTypeDao27;
import com.cyvalix.mobile.cyvalixCore.db.dao.daoSets.ViewTypeDao28;
import com.cyvalix.mobile.cyvalixCore.db.dao.daoSets.ViewTypeDao29;
import com.cyvalix.mobile.cyvalixCore.db.dao.daoSets.ViewTypeDao3;
import com.cyvalix.mobile.cyvalixCore.db.dao.daoSets.ViewTypeDao30;
import com.cyvalix.mobile.cyvalixCore.db.dao.daoSets.ViewTypeDao4;
import com.cyvalix.mobile.cyvalixCore.db.dao.daoSets.ViewTypeDao5;
import com.cyvalix.mobile.cyvalixCore.db.dao.daoSets.ViewTypeDao6;
import com.cyvalix.mobile.cyvalixCore.db.dao.daoSets.ViewTypeDao7;
import com.cyvalix.mobile.cyvalixCore.db.dao.daoSets.ViewTypeDao8;
import com.cyvalix.mobile.cyvalixCore.db.dao.daoSets.ViewTypeDao9;

/**
 * Concrete, final subclass of CyvalixCoreDataBase that holds one DAO reference per DAO type in
 * this package. Every field is declared volatile and has no initializer, so each starts as null.
 * Code reading a field must allow for null until something stores an instance.
 */
public final class CyvalixCoreDataBase_Impl extends CyvalixCoreDataBase {
    /**
     * volatile means a reference stored here by one thread is visible to later reads from any
     * other thread without extra locking. It does not make a check-then-store sequence atomic, so
     * two threads that both see null could each store a different instance.
     */
    private volatile ApplicationDao _applicationDao;

    private volatile ApplicationDetailDao _applicationDetailDao;

    /**
     * The numbered CrossRefDao fields run from 1 to 30 with no gaps, matching the thirty imported
     * types. If a type is added to or removed from the CrossRefDao series, keep the field list and
     * the imports in step so every numbered type has exactly one field.
     */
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

    /**
     * MetaModelDao sits between the CrossRefDao and ModuleDataDao series because the fields are
     * ordered alphabetically by type name. Keep that order when adding fields so each type is easy
     * to find among the 130.
     */
    private volatile MetaModelDao _metaModelDao;

    /**
     * ModuleDataDao1 through ModuleDataDao30 follow the same one-field-per-numbered-type rule as
     * the CrossRefDao series. Each number is a separate imported type, so the fields cannot be
     * folded into an array without changing their declared types.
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

    /**
     * ModuleMapperDao follows the same alphabetical placement, between the ModuleDataDao and
     * RelationDao series. Like the other fields, it is null until assigned.
     */
    private volatile ModuleMapperDao _moduleMapperDao;

    /**
     * RelationDao1 through RelationDao30 also map one field to each numbered type. The series
     * keeps the same count of thirty as the CrossRefDao, ModuleDataDao and ViewTypeDao series.
     */
    private volatile RelationDao1 _relationDao1;

    private volatile RelationDao2 _relationDao2;

    private volatile RelationDao3 _relationDao3;

    private volatile RelationDao4 _relationDao4;

    private volatile RelationDao5 _relationDao5;

    private volatile RelationDao6 _relationDao6;

    private volatile RelationDao7 _relationDao7;

    private volatile RelationDao8 _relationDao8;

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

    /**
     * SubModuleDao and UserSelectedFieldsDao are placed alphabetically between the RelationDao and
     * ViewTypeDao series. Both are volatile, so a single assignment is published to every thread.
     */
    private volatile SubModuleDao _subModuleDao;

    private volatile UserSelectedFieldsDao _userSelectedFieldsDao;

    /**
     * ViewTypeDao1 through ViewTypeDao30 complete the fourth numbered series of thirty. Together
     * with the ten unnumbered DAO fields, the class holds 4 × 30 + 10 = 130 references.
     */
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

    private volatile ViewTypeDao25 _viewTypeDao25;

    private volatile ViewTypeDao26 _viewTypeDao26;

    private volatile ViewTypeDao27 _viewTypeDao27;

    private volatile ViewTypeDao28 _viewTypeDao28;

    private volatile ViewTypeDao29 _viewTypeDao29;

    private volatile ViewTypeDao30 _viewTypeDao30;

    /**
     * The four WebTab DAO fields close the list in alphabetical order. As with every field in this
     * class, there is no initializer, so each holds null until assigned.
     */
    private volatile WebTabDao _webTabDao;

    private volatile WebTabGroupDao _webTabGroupDao;

    private volatile WebTabModuleDao _webTabModuleDao;

    private volatile WebTabPermissionDao _webTabPermissionDao;
    
}
