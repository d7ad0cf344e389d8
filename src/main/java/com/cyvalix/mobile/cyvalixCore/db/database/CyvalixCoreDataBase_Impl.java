/*
 * Implements the app's Room database on SQLite. It defines one hundred tables, checks their shape
 * against what it expects, and hands out DAO objects. createOpenHelper wraps an anonymous delegate
 * in a RoomOpenHelper, and RoomDatabase then uses the returned helper for all access. The
 * delegate's callbacks create, drop and validate every table and pass lifecycle events on to the
 * registered callbacks. The same table list appears in createAllTables, dropAllTables, the
 * validation methods, the invalidation tracker and clearAllTables, so these five lists must change
 * together. Each DAO getter builds its implementation once, passing in this database, under a lock
 * on this object that all the getters share.
 */
package com.cyvalix.mobile.cyvalixCore.db.database;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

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
import com.cyvalix.mobile.cyvalixCore.db.dao.daoSets.CrossRefDao1;
import com.cyvalix.mobile.cyvalixCore.db.dao.daoSets.CrossRefDao1_Impl;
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
import com.cyvalix.mobile.cyvalixCore.db.dao.daoSets.CrossRefDao2;
import com.cyvalix.mobile.cyvalixCore.db.dao.daoSets.CrossRefDao2_Impl;
import com.cyvalix.mobile.cyvalixCore.db.dao.daoSets.CrossRefDao30;
import com.cyvalix.mobile.cyvalixCore.db.dao.daoSets.CrossRefDao30_Impl;
import com.cyvalix.mobile.cyvalixCore.db.dao.daoSets.CrossRefDao3;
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
import com.cyvalix.mobile.cyvalixCore.db.dao.daoSets.ModuleDataDao1;
import com.cyvalix.mobile.cyvalixCore.db.dao.daoSets.ModuleDataDao1_Impl;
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
import com.cyvalix.mobile.cyvalixCore.db.dao.daoSets.ModuleDataDao2;
import com.cyvalix.mobile.cyvalixCore.db.dao.daoSets.ModuleDataDao2_Impl;
import com.cyvalix.mobile.cyvalixCore.db.dao.daoSets.ModuleDataDao30;
import com.cyvalix.mobile.cyvalixCore.db.dao.daoSets.ModuleDataDao30_Impl;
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
import com.cyvalix.mobile.cyvalixCore.db.dao.daoSets.RelationDao1;
import com.cyvalix.mobile.cyvalixCore.db.dao.daoSets.RelationDao1_Impl;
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
import com.cyvalix.mobile.cyvalixCore.db.dao.daoSets.RelationDao2;
import com.cyvalix.mobile.cyvalixCore.db.dao.daoSets.RelationDao2_Impl;
import com.cyvalix.mobile.cyvalixCore.db.dao.daoSets.RelationDao30;
import com.cyvalix.mobile.cyvalixCore.db.dao.daoSets.RelationDao30_Impl;
import com.cyvalix.mobile.cyvalixCore.db.dao.daoSets.RelationDao3;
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
import com.cyvalix.mobile.cyvalixCore.db.dao.daoSets.ViewTypeDao1;
import com.cyvalix.mobile.cyvalixCore.db.dao.daoSets.ViewTypeDao1_Impl;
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
import com.cyvalix.mobile.cyvalixCore.db.dao.daoSets.ViewTypeDao2;
import com.cyvalix.mobile.cyvalixCore.db.dao.daoSets.ViewTypeDao2_Impl;
import com.cyvalix.mobile.cyvalixCore.db.dao.daoSets.ViewTypeDao30;
import com.cyvalix.mobile.cyvalixCore.db.dao.daoSets.ViewTypeDao30_Impl;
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
 * Concrete, final subclass of CyvalixCoreDataBase that holds one DAO reference per DAO type in
 * this package. Every field is declared volatile and has no initializer, so each starts as null.
 * Code reading a field must allow for null until something stores an instance.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class CyvalixCoreDataBase_Impl extends CyvalixCoreDataBase {
    // Holds the ApplicationDao built by applicationDao(). It stays null until that getter's first
    // call. Only that getter assigns it, and it does so while holding the lock on this object.
    private volatile ApplicationDao _applicationDao;

    // Filled only by applicationDetailsDao(), with an ApplicationDetailDao_Impl built on this
    // database. It is null before the first call of that getter.
    private volatile ApplicationDetailDao _applicationDetailDao;

    // First of thirty CrossRef DAO slots, one for each numbered getter from crossRefDao1 to
    // crossRefDao30. Each slot is independent, so building one never builds the others.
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

    // Slot for metaModelDao(). Like every slot here, it is assigned at most once, because its
    // getter checks for null again under the lock before building.
    private volatile MetaModelDao _metaModelDao;

    // First of thirty ModuleData DAO slots, paired by number with moduleDataDao1 through
    // moduleDataDao30. A getter reads and writes only the slot with its own number.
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

    // Slot for moduleMapperDao(). Its getter sits between relationDao8 and relationDao9 in the
    // class rather than with the other unnumbered DAOs, so search by name when changing it.
    private volatile ModuleMapperDao _moduleMapperDao;

    // First of thirty Relation DAO slots, filled on demand by relationDao1 through relationDao30.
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

    // Slot for subModuleDao(). It stays null until that getter runs for the first time on this
    // object.
    private volatile SubModuleDao _subModuleDao;

    // Slot for userSelectedFieldsDao(). It is built on the first request and kept for the rest of
    // this object's life.
    private volatile UserSelectedFieldsDao _userSelectedFieldsDao;

    // First of thirty ViewType DAO slots. Each is filled by its own numbered getter from
    // viewTypeDao1 to viewTypeDao30 on that getter's first call.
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

    // Slot for webTabDao(). The four WebTab-related slots are independent of each other, even
    // though their getters sit together at the end of the class.
    private volatile WebTabDao _webTabDao;

    // Slot for webTabGroupDao(). It is written once under the lock and returned as is afterwards.
    private volatile WebTabGroupDao _webTabGroupDao;

    // Slot for webTabModuleDao(). It is null until first requested.
    private volatile WebTabModuleDao _webTabModuleDao;

    // Slot for webTabPermissionDao(), the last DAO getter in the class.
    private volatile WebTabPermissionDao _webTabPermissionDao;

  /*
   * Room database implementation. Builds the database open helper: it creates and drops the tables,
   * checks the schema on open and wires in the configured callbacks.
   */

    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
      // Builds the open callback. RoomOpenHelper receives this anonymous delegate, the schema
      // version 8 and two hash strings, and drives create, upgrade, validation and open through
      // the delegate methods below. Raising the version without a matching migration or a
      // destructive fallback in the configuration makes RoomOpenHelper refuse to open an older
      // file.
      final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(8) {
        // Runs when the file is new. Every statement uses IF NOT EXISTS, so on a partly built file
        // it skips tables that already exist instead of failing. Existing tables are not altered
        // to match.
        @Override
        public void createAllTables(SupportSQLiteDatabase _db) {
          // Keyed on the pair (id, moduleName), so one id may appear once per module name. All
          // three columns are TEXT NOT NULL, so an insert with a null data value fails.
          _db.execSQL("CREATE TABLE IF NOT EXISTS `SubModuleData` (`id` TEXT NOT NULL, `moduleName` TEXT NOT NULL, `data` TEXT NOT NULL, PRIMARY KEY(`id`, `moduleName`))");
          // Here id is INTEGER PRIMARY KEY, which makes it the alias of the row id. AUTOINCREMENT
          // records the highest id in sqlite_sequence, so deleted ids are not handed out again.
          // This still holds after clearAllTables empties the table, because DELETE does not reset
          // that counter.
          _db.execSQL("CREATE TABLE IF NOT EXISTS `ModuleMapper` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `moduleName` TEXT NOT NULL)");
          // The key is (appId, id) with appId first, so one group id may repeat across
          // applications. The column `order` is an SQL keyword and only works because it is
          // back-quoted, so any query written against this table must quote it too.
          _db.execSQL("CREATE TABLE IF NOT EXISTS `WebTabGroup` (`id` INTEGER NOT NULL, `appId` INTEGER NOT NULL, `featureLicense` INTEGER NOT NULL, `iconType` INTEGER NOT NULL, `name` TEXT NOT NULL, `order` INTEGER NOT NULL, `route` TEXT NOT NULL, PRIMARY KEY(`appId`, `id`))");
          // Keyed on (groupId, id), so a tab id is unique only within its group. Like WebTabGroup
          // it has a back-quoted `order` column that hand-written SQL must quote. It stores an
          // integer type and a text typeEnum side by side.
          _db.execSQL("CREATE TABLE IF NOT EXISTS `WebTab` (`id` INTEGER NOT NULL, `config` TEXT NOT NULL, `groupId` INTEGER NOT NULL, `name` TEXT NOT NULL, `order` INTEGER NOT NULL, `permissionVal` INTEGER NOT NULL, `type` INTEGER NOT NULL, `typeEnum` TEXT NOT NULL, PRIMARY KEY(`groupId`, `id`))");
          // The id column is declared last but is still the row id alias with AUTOINCREMENT. The
          // other three columns are NOT NULL, so every row needs result, responseCode and message.
          _db.execSQL("CREATE TABLE IF NOT EXISTS `ApplicationDetail` (`result` TEXT NOT NULL, `responseCode` INTEGER NOT NULL, `message` TEXT NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
          // Keyed on appId alone, so a second row with the same appId conflicts however much its
          // other six columns differ.
          _db.execSQL("CREATE TABLE IF NOT EXISTS `Application` (`isDefault` INTEGER NOT NULL, `scopingId` INTEGER NOT NULL, `domainType` INTEGER NOT NULL, `name` TEXT NOT NULL, `layoutType` INTEGER NOT NULL, `appId` INTEGER NOT NULL, `linkName` TEXT NOT NULL, PRIMARY KEY(`appId`))");
          // The key is (name, module), not id, so two rows may share an id when their name or
          // module differs. enumMap is the only nullable column; the other twelve are NOT NULL.
          _db.execSQL("CREATE TABLE IF NOT EXISTS `MetaModel` (`id` INTEGER NOT NULL, `name` TEXT NOT NULL, `displayName` TEXT NOT NULL, `displayType` TEXT NOT NULL, `dataTypeString` TEXT NOT NULL, `lookupModule` TEXT NOT NULL, `dataType` INTEGER NOT NULL, `intDisplayType` INTEGER NOT NULL, `customField` INTEGER NOT NULL, `primaryField` INTEGER NOT NULL, `module` TEXT NOT NULL, `response` TEXT NOT NULL, `enumMap` TEXT, PRIMARY KEY(`name`, `module`))");
          // Keyed on (webTabId, moduleId), so each module appears at most once per tab. No foreign
          // key links webTabId to WebTab, so SQLite does not check that the tab exists.
          _db.execSQL("CREATE TABLE IF NOT EXISTS `WebTabModuleMapper` (`webTabId` INTEGER NOT NULL, `moduleId` INTEGER NOT NULL, `moduleName` TEXT NOT NULL, `moduleDisplayName` TEXT NOT NULL, PRIMARY KEY(`webTabId`, `moduleId`))");
          // The key is (webTabId, value). actionName and displayName are outside it, so two
          // entries on one tab with the same value conflict even if their names differ.
          _db.execSQL("CREATE TABLE IF NOT EXISTS `WebTabPermissionMapper` (`actionName` TEXT NOT NULL, `displayName` TEXT NOT NULL, `value` INTEGER NOT NULL, `webTabId` INTEGER NOT NULL, PRIMARY KEY(`webTabId`, `value`))");
          // Four-column key (id, orgId, userID, moduleName). orgId is TEXT here, while the
          // numbered Module tables store orgId as INTEGER; keep that in mind when matching rows
          // between them. displayName and name may be null.
          _db.execSQL("CREATE TABLE IF NOT EXISTS `UserSelectedFields` (`id` INTEGER NOT NULL, `orgId` TEXT NOT NULL, `userID` TEXT NOT NULL, `displayName` TEXT, `name` TEXT, `isCustomObject` INTEGER NOT NULL, `moduleName` TEXT NOT NULL, `moduleType` TEXT NOT NULL, `fieldId` INTEGER NOT NULL, PRIMARY KEY(`id`, `orgId`, `userID`, `moduleName`))");
          // Module1, ViewType1 and CrossRef1 form the first of thirty numbered sets with identical
          // column lists. Module1 is keyed on moduleDataID alone, and orgId, moduleID and
          // moduleName are ordinary NOT NULL columns.
          _db.execSQL("CREATE TABLE IF NOT EXISTS `Module1` (`moduleDataID` INTEGER NOT NULL, `orgId` INTEGER NOT NULL, `moduleID` INTEGER NOT NULL, `moduleName` TEXT NOT NULL, `response` TEXT NOT NULL, PRIMARY KEY(`moduleDataID`))");
          // The key (viewTypeName, moduleName) lets one view type name exist once for each module
          // name.
          _db.execSQL("CREATE TABLE IF NOT EXISTS `ViewType1` (`viewTypeName` TEXT NOT NULL, `moduleName` TEXT NOT NULL, `viewDisplayName` TEXT NOT NULL, PRIMARY KEY(`viewTypeName`, `moduleName`))");
          // Pairs a viewTypeName with a moduleDataID, and that pair is the key. The stored column
          // named rowid is NOT NULL and outside the key. Because it is declared, the name rowid in
          // queries on this table means this column, not SQLite's internal row number.
          _db.execSQL("CREATE TABLE IF NOT EXISTS `CrossRef1` (`viewTypeName` TEXT NOT NULL, `moduleDataID` INTEGER NOT NULL, `rowid` INTEGER NOT NULL, PRIMARY KEY(`viewTypeName`, `moduleDataID`))");
          // Module2 repeats Module1's layout. Each numbered Module table is separate storage, so
          // the same moduleDataID may exist in several of them at once without conflict.
          _db.execSQL("CREATE TABLE IF NOT EXISTS `Module2` (`moduleDataID` INTEGER NOT NULL, `orgId` INTEGER NOT NULL, `moduleID` INTEGER NOT NULL, `moduleName` TEXT NOT NULL, `response` TEXT NOT NULL, PRIMARY KEY(`moduleDataID`))");
          _db.execSQL("CREATE TABLE IF NOT EXISTS `ViewType2` (`viewTypeName` TEXT NOT NULL, `moduleName` TEXT NOT NULL, `viewDisplayName` TEXT NOT NULL, PRIMARY KEY(`viewTypeName`, `moduleName`))");
          // Same as CrossRef1: two rows with the same (viewTypeName, moduleDataID) pair conflict
          // even if their rowid values differ.
          _db.execSQL("CREATE TABLE IF NOT EXISTS `CrossRef2` (`viewTypeName` TEXT NOT NULL, `moduleDataID` INTEGER NOT NULL, `rowid` INTEGER NOT NULL, PRIMARY KEY(`viewTypeName`, `moduleDataID`))");
          _db.execSQL("CREATE TABLE IF NOT EXISTS `Module3` (`moduleDataID` INTEGER NOT NULL, `orgId` INTEGER NOT NULL, `moduleID` INTEGER NOT NULL, `moduleName` TEXT NOT NULL, `response` TEXT NOT NULL, PRIMARY KEY(`moduleDataID`))");
          _db.execSQL("CREATE TABLE IF NOT EXISTS `ViewType3` (`viewTypeName` TEXT NOT NULL, `moduleName` TEXT NOT NULL, `viewDisplayName` TEXT NOT NULL, PRIMARY KEY(`viewTypeName`, `moduleName`))");
          // Unlike every other CrossRef table, this one puts rowid in its key. The same
          // (viewTypeName, moduleDataID) pair may therefore appear several times with different
          // rowid values. Its validation block expects rowid at key position 3 to match.
          _db.execSQL("CREATE TABLE IF NOT EXISTS `CrossRef3` (`viewTypeName` TEXT NOT NULL, `moduleDataID` INTEGER NOT NULL, `rowid` INTEGER NOT NULL, PRIMARY KEY(`viewTypeName`, `moduleDataID`, `rowid`))");
          _db.execSQL("CREATE TABLE IF NOT EXISTS `Module4` (`moduleDataID` INTEGER NOT NULL, `orgId` INTEGER NOT NULL, `moduleID` INTEGER NOT NULL, `moduleName` TEXT NOT NULL, `response` TEXT NOT NULL, PRIMARY KEY(`moduleDataID`))");
          _db.execSQL("CREATE TABLE IF NOT EXISTS `ViewType4` (`viewTypeName` TEXT NOT NULL, `moduleName` TEXT NOT NULL, `viewDisplayName` TEXT NOT NULL, PRIMARY KEY(`viewTypeName`, `moduleName`))");
          // Back to the two-column key: rowid is outside the key here, as in every CrossRef table
          // except CrossRef3.
          _db.execSQL("CREATE TABLE IF NOT EXISTS `CrossRef4` (`viewTypeName` TEXT NOT NULL, `moduleDataID` INTEGER NOT NULL, `rowid` INTEGER NOT NULL, PRIMARY KEY(`viewTypeName`, `moduleDataID`))");
          _db.execSQL("CREATE TABLE IF NOT EXISTS `Module5` (`moduleDataID` INTEGER NOT NULL, `orgId` INTEGER NOT NULL, `moduleID` INTEGER NOT NULL, `moduleName` TEXT NOT NULL, `response` TEXT NOT NULL, PRIMARY KEY(`moduleDataID`))");
          _db.execSQL("CREATE TABLE IF NOT EXISTS `ViewType5` (`viewTypeName` TEXT NOT NULL, `moduleName` TEXT NOT NULL, `viewDisplayName` TEXT NOT NULL, PRIMARY KEY(`viewTypeName`, `moduleName`))");
          _db.execSQL("CREATE TABLE IF NOT EXISTS `CrossRef5` (`viewTypeName` TEXT NOT NULL, `moduleDataID` INTEGER NOT NULL, `rowid` INTEGER NOT NULL, PRIMARY KEY(`viewTypeName`, `moduleDataID`))");
          _db.execSQL("CREATE TABLE IF NOT EXISTS `Module6` (`moduleDataID` INTEGER NOT NULL, `orgId` INTEGER NOT NULL, `moduleID` INTEGER NOT NULL, `moduleName` TEXT NOT NULL, `response` TEXT NOT NULL, PRIMARY KEY(`moduleDataID`))");
          _db.execSQL("CREATE TABLE IF NOT EXISTS `ViewType6` (`viewTypeName` TEXT NOT NULL, `moduleName` TEXT NOT NULL, `viewDisplayName` TEXT NOT NULL, PRIMARY KEY(`viewTypeName`, `moduleName`))");
          _db.execSQL("CREATE TABLE IF NOT EXISTS `CrossRef6` (`viewTypeName` TEXT NOT NULL, `moduleDataID` INTEGER NOT NULL, `rowid` INTEGER NOT NULL, PRIMARY KEY(`viewTypeName`, `moduleDataID`))");
          _db.execSQL("CREATE TABLE IF NOT EXISTS `Module7` (`moduleDataID` INTEGER NOT NULL, `orgId` INTEGER NOT NULL, `moduleID` INTEGER NOT NULL, `moduleName` TEXT NOT NULL, `response` TEXT NOT NULL, PRIMARY KEY(`moduleDataID`))");
          _db.execSQL("CREATE TABLE IF NOT EXISTS `ViewType7` (`viewTypeName` TEXT NOT NULL, `moduleName` TEXT NOT NULL, `viewDisplayName` TEXT NOT NULL, PRIMARY KEY(`viewTypeName`, `moduleName`))");
          _db.execSQL("CREATE TABLE IF NOT EXISTS `CrossRef7` (`viewTypeName` TEXT NOT NULL, `moduleDataID` INTEGER NOT NULL, `rowid` INTEGER NOT NULL, PRIMARY KEY(`viewTypeName`, `moduleDataID`))");
          _db.execSQL("CREATE TABLE IF NOT EXISTS `Module8` (`moduleDataID` INTEGER NOT NULL, `orgId` INTEGER NOT NULL, `moduleID` INTEGER NOT NULL, `moduleName` TEXT NOT NULL, `response` TEXT NOT NULL, PRIMARY KEY(`moduleDataID`))");
          _db.execSQL("CREATE TABLE IF NOT EXISTS `ViewType8` (`viewTypeName` TEXT NOT NULL, `moduleName` TEXT NOT NULL, `viewDisplayName` TEXT NOT NULL, PRIMARY KEY(`viewTypeName`, `moduleName`))");
          _db.execSQL("CREATE TABLE IF NOT EXISTS `CrossRef8` (`viewTypeName` TEXT NOT NULL, `moduleDataID` INTEGER NOT NULL, `rowid` INTEGER NOT NULL, PRIMARY KEY(`viewTypeName`, `moduleDataID`))");
          _db.execSQL("CREATE TABLE IF NOT EXISTS `Module9` (`moduleDataID` INTEGER NOT NULL, `orgId` INTEGER NOT NULL, `moduleID` INTEGER NOT NULL, `moduleName` TEXT NOT NULL, `response` TEXT NOT NULL, PRIMARY KEY(`moduleDataID`))");
          _db.execSQL("CREATE TABLE IF NOT EXISTS `ViewType9` (`viewTypeName` TEXT NOT NULL, `moduleName` TEXT NOT NULL, `viewDisplayName` TEXT NOT NULL, PRIMARY KEY(`viewTypeName`, `moduleName`))");
          _db.execSQL("CREATE TABLE IF NOT EXISTS `CrossRef9` (`viewTypeName` TEXT NOT NULL, `moduleDataID` INTEGER NOT NULL, `rowid` INTEGER NOT NULL, PRIMARY KEY(`viewTypeName`, `moduleDataID`))");
          _db.execSQL("CREATE TABLE IF NOT EXISTS `Module10` (`moduleDataID` INTEGER NOT NULL, `orgId` INTEGER NOT NULL, `moduleID` INTEGER NOT NULL, `moduleName` TEXT NOT NULL, `response` TEXT NOT NULL, PRIMARY KEY(`moduleDataID`))");
          _db.execSQL("CREATE TABLE IF NOT EXISTS `ViewType10` (`viewTypeName` TEXT NOT NULL, `moduleName` TEXT NOT NULL, `viewDisplayName` TEXT NOT NULL, PRIMARY KEY(`viewTypeName`, `moduleName`))");
          _db.execSQL("CREATE TABLE IF NOT EXISTS `CrossRef10` (`viewTypeName` TEXT NOT NULL, `moduleDataID` INTEGER NOT NULL, `rowid` INTEGER NOT NULL, PRIMARY KEY(`viewTypeName`, `moduleDataID`))");
          _db.execSQL("CREATE TABLE IF NOT EXISTS `Module11` (`moduleDataID` INTEGER NOT NULL, `orgId` INTEGER NOT NULL, `moduleID` INTEGER NOT NULL, `moduleName` TEXT NOT NULL, `response` TEXT NOT NULL, PRIMARY KEY(`moduleDataID`))");
          _db.execSQL("CREATE TABLE IF NOT EXISTS `ViewType11` (`viewTypeName` TEXT NOT NULL, `moduleName` TEXT NOT NULL, `viewDisplayName` TEXT NOT NULL, PRIMARY KEY(`viewTypeName`, `moduleName`))");
          _db.execSQL("CREATE TABLE IF NOT EXISTS `CrossRef11` (`viewTypeName` TEXT NOT NULL, `moduleDataID` INTEGER NOT NULL, `rowid` INTEGER NOT NULL, PRIMARY KEY(`viewTypeName`, `moduleDataID`))");
          _db.execSQL("CREATE TABLE IF NOT EXISTS `Module12` (`moduleDataID` INTEGER NOT NULL, `orgId` INTEGER NOT NULL, `moduleID` INTEGER NOT NULL, `moduleName` TEXT NOT NULL, `response` TEXT NOT NULL, PRIMARY KEY(`moduleDataID`))");
          _db.execSQL("CREATE TABLE IF NOT EXISTS `ViewType12` (`viewTypeName` TEXT NOT NULL, `moduleName` TEXT NOT NULL, `viewDisplayName` TEXT NOT NULL, PRIMARY KEY(`viewTypeName`, `moduleName`))");
          _db.execSQL("CREATE TABLE IF NOT EXISTS `CrossRef12` (`viewTypeName` TEXT NOT NULL, `moduleDataID` INTEGER NOT NULL, `rowid` INTEGER NOT NULL, PRIMARY KEY(`viewTypeName`, `moduleDataID`))");
          _db.execSQL("CREATE TABLE IF NOT EXISTS `Module13` (`moduleDataID` INTEGER NOT NULL, `orgId` INTEGER NOT NULL, `moduleID` INTEGER NOT NULL, `moduleName` TEXT NOT NULL, `response` TEXT NOT NULL, PRIMARY KEY(`moduleDataID`))");
          _db.execSQL("CREATE TABLE IF NOT EXISTS `ViewType13` (`viewTypeName` TEXT NOT NULL, `moduleName` TEXT NOT NULL, `viewDisplayName` TEXT NOT NULL, PRIMARY KEY(`viewTypeName`, `moduleName`))");
          _db.execSQL("CREATE TABLE IF NOT EXISTS `CrossRef13` (`viewTypeName` TEXT NOT NULL, `moduleDataID` INTEGER NOT NULL, `rowid` INTEGER NOT NULL, PRIMARY KEY(`viewTypeName`, `moduleDataID`))");
          _db.execSQL("CREATE TABLE IF NOT EXISTS `Module14` (`moduleDataID` INTEGER NOT NULL, `orgId` INTEGER NOT NULL, `moduleID` INTEGER NOT NULL, `moduleName` TEXT NOT NULL, `response` TEXT NOT NULL, PRIMARY KEY(`moduleDataID`))");
          _db.execSQL("CREATE TABLE IF NOT EXISTS `ViewType14` (`viewTypeName` TEXT NOT NULL, `moduleName` TEXT NOT NULL, `viewDisplayName` TEXT NOT NULL, PRIMARY KEY(`viewTypeName`, `moduleName`))");
          _db.execSQL("CREATE TABLE IF NOT EXISTS `CrossRef14` (`viewTypeName` TEXT NOT NULL, `moduleDataID` INTEGER NOT NULL, `rowid` INTEGER NOT NULL, PRIMARY KEY(`viewTypeName`, `moduleDataID`))");
          _db.execSQL("CREATE TABLE IF NOT EXISTS `Module15` (`moduleDataID` INTEGER NOT NULL, `orgId` INTEGER NOT NULL, `moduleID` INTEGER NOT NULL, `moduleName` TEXT NOT NULL, `response` TEXT NOT NULL, PRIMARY KEY(`moduleDataID`))");
          _db.execSQL("CREATE TABLE IF NOT EXISTS `ViewType15` (`viewTypeName` TEXT NOT NULL, `moduleName` TEXT NOT NULL, `viewDisplayName` TEXT NOT NULL, PRIMARY KEY(`viewTypeName`, `moduleName`))");
          _db.execSQL("CREATE TABLE IF NOT EXISTS `CrossRef15` (`viewTypeName` TEXT NOT NULL, `moduleDataID` INTEGER NOT NULL, `rowid` INTEGER NOT NULL, PRIMARY KEY(`viewTypeName`, `moduleDataID`))");
          _db.execSQL("CREATE TABLE IF NOT EXISTS `Module16` (`moduleDataID` INTEGER NOT NULL, `orgId` INTEGER NOT NULL, `moduleID` INTEGER NOT NULL, `moduleName` TEXT NOT NULL, `response` TEXT NOT NULL, PRIMARY KEY(`moduleDataID`))");
          _db.execSQL("CREATE TABLE IF NOT EXISTS `ViewType16` (`viewTypeName` TEXT NOT NULL, `moduleName` TEXT NOT NULL, `viewDisplayName` TEXT NOT NULL, PRIMARY KEY(`viewTypeName`, `moduleName`))");
          _db.execSQL("CREATE TABLE IF NOT EXISTS `CrossRef16` (`viewTypeName` TEXT NOT NULL, `moduleDataID` INTEGER NOT NULL, `rowid` INTEGER NOT NULL, PRIMARY KEY(`viewTypeName`, `moduleDataID`))");
          _db.execSQL("CREATE TABLE IF NOT EXISTS `Module17` (`moduleDataID` INTEGER NOT NULL, `orgId` INTEGER NOT NULL, `moduleID` INTEGER NOT NULL, `moduleName` TEXT NOT NULL, `response` TEXT NOT NULL, PRIMARY KEY(`moduleDataID`))");
          _db.execSQL("CREATE TABLE IF NOT EXISTS `ViewType17` (`viewTypeName` TEXT NOT NULL, `moduleName` TEXT NOT NULL, `viewDisplayName` TEXT NOT NULL, PRIMARY KEY(`viewTypeName`, `moduleName`))");
          _db.execSQL("CREATE TABLE IF NOT EXISTS `CrossRef17` (`viewTypeName` TEXT NOT NULL, `moduleDataID` INTEGER NOT NULL, `rowid` INTEGER NOT NULL, PRIMARY KEY(`viewTypeName`, `moduleDataID`))");
          _db.execSQL("CREATE TABLE IF NOT EXISTS `Module18` (`moduleDataID` INTEGER NOT NULL, `orgId` INTEGER NOT NULL, `moduleID` INTEGER NOT NULL, `moduleName` TEXT NOT NULL, `response` TEXT NOT NULL, PRIMARY KEY(`moduleDataID`))");
          _db.execSQL("CREATE TABLE IF NOT EXISTS `ViewType18` (`viewTypeName` TEXT NOT NULL, `moduleName` TEXT NOT NULL, `viewDisplayName` TEXT NOT NULL, PRIMARY KEY(`viewTypeName`, `moduleName`))");
          _db.execSQL("CREATE TABLE IF NOT EXISTS `CrossRef18` (`viewTypeName` TEXT NOT NULL, `moduleDataID` INTEGER NOT NULL, `rowid` INTEGER NOT NULL, PRIMARY KEY(`viewTypeName`, `moduleDataID`))");
          _db.execSQL("CREATE TABLE IF NOT EXISTS `Module19` (`moduleDataID` INTEGER NOT NULL, `orgId` INTEGER NOT NULL, `moduleID` INTEGER NOT NULL, `moduleName` TEXT NOT NULL, `response` TEXT NOT NULL, PRIMARY KEY(`moduleDataID`))");
          _db.execSQL("CREATE TABLE IF NOT EXISTS `ViewType19` (`viewTypeName` TEXT NOT NULL, `moduleName` TEXT NOT NULL, `viewDisplayName` TEXT NOT NULL, PRIMARY KEY(`viewTypeName`, `moduleName`))");
          _db.execSQL("CREATE TABLE IF NOT EXISTS `CrossRef19` (`viewTypeName` TEXT NOT NULL, `moduleDataID` INTEGER NOT NULL, `rowid` INTEGER NOT NULL, PRIMARY KEY(`viewTypeName`, `moduleDataID`))");
          _db.execSQL("CREATE TABLE IF NOT EXISTS `Module20` (`moduleDataID` INTEGER NOT NULL, `orgId` INTEGER NOT NULL, `moduleID` INTEGER NOT NULL, `moduleName` TEXT NOT NULL, `response` TEXT NOT NULL, PRIMARY KEY(`moduleDataID`))");
          _db.execSQL("CREATE TABLE IF NOT EXISTS `ViewType20` (`viewTypeName` TEXT NOT NULL, `moduleName` TEXT NOT NULL, `viewDisplayName` TEXT NOT NULL, PRIMARY KEY(`viewTypeName`, `moduleName`))");
          _db.execSQL("CREATE TABLE IF NOT EXISTS `CrossRef20` (`viewTypeName` TEXT NOT NULL, `moduleDataID` INTEGER NOT NULL, `rowid` INTEGER NOT NULL, PRIMARY KEY(`viewTypeName`, `moduleDataID`))");
          _db.execSQL("CREATE TABLE IF NOT EXISTS `Module21` (`moduleDataID` INTEGER NOT NULL, `orgId` INTEGER NOT NULL, `moduleID` INTEGER NOT NULL, `moduleName` TEXT NOT NULL, `response` TEXT NOT NULL, PRIMARY KEY(`moduleDataID`))");
          _db.execSQL("CREATE TABLE IF NOT EXISTS `ViewType21` (`viewTypeName` TEXT NOT NULL, `moduleName` TEXT NOT NULL, `viewDisplayName` TEXT NOT NULL, PRIMARY KEY(`viewTypeName`, `moduleName`))");
          _db.execSQL("CREATE TABLE IF NOT EXISTS `CrossRef21` (`viewTypeName` TEXT NOT NULL, `moduleDataID` INTEGER NOT NULL, `rowid` INTEGER NOT NULL, PRIMARY KEY(`viewTypeName`, `moduleDataID`))");
          _db.execSQL("CREATE TABLE IF NOT EXISTS `Module22` (`moduleDataID` INTEGER NOT NULL, `orgId` INTEGER NOT NULL, `moduleID` INTEGER NOT NULL, `moduleName` TEXT NOT NULL, `response` TEXT NOT NULL, PRIMARY KEY(`moduleDataID`))");
          _db.execSQL("CREATE TABLE IF NOT EXISTS `ViewType22` (`viewTypeName` TEXT NOT NULL, `moduleName` TEXT NOT NULL, `viewDisplayName` TEXT NOT NULL, PRIMARY KEY(`viewTypeName`, `moduleName`))");
          _db.execSQL("CREATE TABLE IF NOT EXISTS `CrossRef22` (`viewTypeName` TEXT NOT NULL, `moduleDataID` INTEGER NOT NULL, `rowid` INTEGER NOT NULL, PRIMARY KEY(`viewTypeName`, `moduleDataID`))");
          _db.execSQL("CREATE TABLE IF NOT EXISTS `Module23` (`moduleDataID` INTEGER NOT NULL, `orgId` INTEGER NOT NULL, `moduleID` INTEGER NOT NULL, `moduleName` TEXT NOT NULL, `response` TEXT NOT NULL, PRIMARY KEY(`moduleDataID`))");
          _db.execSQL("CREATE TABLE IF NOT EXISTS `ViewType23` (`viewTypeName` TEXT NOT NULL, `moduleName` TEXT NOT NULL, `viewDisplayName` TEXT NOT NULL, PRIMARY KEY(`viewTypeName`, `moduleName`))");
          _db.execSQL("CREATE TABLE IF NOT EXISTS `CrossRef23` (`viewTypeName` TEXT NOT NULL, `moduleDataID` INTEGER NOT NULL, `rowid` INTEGER NOT NULL, PRIMARY KEY(`viewTypeName`, `moduleDataID`))");
          _db.execSQL("CREATE TABLE IF NOT EXISTS `Module24` (`moduleDataID` INTEGER NOT NULL, `orgId` INTEGER NOT NULL, `moduleID` INTEGER NOT NULL, `moduleName` TEXT NOT NULL, `response` TEXT NOT NULL, PRIMARY KEY(`moduleDataID`))");
          _db.execSQL("CREATE TABLE IF NOT EXISTS `ViewType24` (`viewTypeName` TEXT NOT NULL, `moduleName` TEXT NOT NULL, `viewDisplayName` TEXT NOT NULL, PRIMARY KEY(`viewTypeName`, `moduleName`))");
          _db.execSQL("CREATE TABLE IF NOT EXISTS `CrossRef24` (`viewTypeName` TEXT NOT NULL, `moduleDataID` INTEGER NOT NULL, `rowid` INTEGER NOT NULL, PRIMARY KEY(`viewTypeName`, `moduleDataID`))");
          _db.execSQL("CREATE TABLE IF NOT EXISTS `Module25` (`moduleDataID` INTEGER NOT NULL, `orgId` INTEGER NOT NULL, `moduleID` INTEGER NOT NULL, `moduleName` TEXT NOT NULL, `response` TEXT NOT NULL, PRIMARY KEY(`moduleDataID`))");
          _db.execSQL("CREATE TABLE IF NOT EXISTS `ViewType25` (`viewTypeName` TEXT NOT NULL, `moduleName` TEXT NOT NULL, `viewDisplayName` TEXT NOT NULL, PRIMARY KEY(`viewTypeName`, `moduleName`))");
          _db.execSQL("CREATE TABLE IF NOT EXISTS `CrossRef25` (`viewTypeName` TEXT NOT NULL, `moduleDataID` INTEGER NOT NULL, `rowid` INTEGER NOT NULL, PRIMARY KEY(`viewTypeName`, `moduleDataID`))");
          _db.execSQL("CREATE TABLE IF NOT EXISTS `Module26` (`moduleDataID` INTEGER NOT NULL, `orgId` INTEGER NOT NULL, `moduleID` INTEGER NOT NULL, `moduleName` TEXT NOT NULL, `response` TEXT NOT NULL, PRIMARY KEY(`moduleDataID`))");
          _db.execSQL("CREATE TABLE IF NOT EXISTS `ViewType26` (`viewTypeName` TEXT NOT NULL, `moduleName` TEXT NOT NULL, `viewDisplayName` TEXT NOT NULL, PRIMARY KEY(`viewTypeName`, `moduleName`))");
          _db.execSQL("CREATE TABLE IF NOT EXISTS `CrossRef26` (`viewTypeName` TEXT NOT NULL, `moduleDataID` INTEGER NOT NULL, `rowid` INTEGER NOT NULL, PRIMARY KEY(`viewTypeName`, `moduleDataID`))");
          _db.execSQL("CREATE TABLE IF NOT EXISTS `Module27` (`moduleDataID` INTEGER NOT NULL, `orgId` INTEGER NOT NULL, `moduleID` INTEGER NOT NULL, `moduleName` TEXT NOT NULL, `response` TEXT NOT NULL, PRIMARY KEY(`moduleDataID`))");
          _db.execSQL("CREATE TABLE IF NOT EXISTS `ViewType27` (`viewTypeName` TEXT NOT NULL, `moduleName` TEXT NOT NULL, `viewDisplayName` TEXT NOT NULL, PRIMARY KEY(`viewTypeName`, `moduleName`))");
          _db.execSQL("CREATE TABLE IF NOT EXISTS `CrossRef27` (`viewTypeName` TEXT NOT NULL, `moduleDataID` INTEGER NOT NULL, `rowid` INTEGER NOT NULL, PRIMARY KEY(`viewTypeName`, `moduleDataID`))");
          _db.execSQL("CREATE TABLE IF NOT EXISTS `Module28` (`moduleDataID` INTEGER NOT NULL, `orgId` INTEGER NOT NULL, `moduleID` INTEGER NOT NULL, `moduleName` TEXT NOT NULL, `response` TEXT NOT NULL, PRIMARY KEY(`moduleDataID`))");
          _db.execSQL("CREATE TABLE IF NOT EXISTS `ViewType28` (`viewTypeName` TEXT NOT NULL, `moduleName` TEXT NOT NULL, `viewDisplayName` TEXT NOT NULL, PRIMARY KEY(`viewTypeName`, `moduleName`))");
          _db.execSQL("CREATE TABLE IF NOT EXISTS `CrossRef28` (`viewTypeName` TEXT NOT NULL, `moduleDataID` INTEGER NOT NULL, `rowid` INTEGER NOT NULL, PRIMARY KEY(`viewTypeName`, `moduleDataID`))");
          _db.execSQL("CREATE TABLE IF NOT EXISTS `Module29` (`moduleDataID` INTEGER NOT NULL, `orgId` INTEGER NOT NULL, `moduleID` INTEGER NOT NULL, `moduleName` TEXT NOT NULL, `response` TEXT NOT NULL, PRIMARY KEY(`moduleDataID`))");
          _db.execSQL("CREATE TABLE IF NOT EXISTS `ViewType29` (`viewTypeName` TEXT NOT NULL, `moduleName` TEXT NOT NULL, `viewDisplayName` TEXT NOT NULL, PRIMARY KEY(`viewTypeName`, `moduleName`))");
          _db.execSQL("CREATE TABLE IF NOT EXISTS `CrossRef29` (`viewTypeName` TEXT NOT NULL, `moduleDataID` INTEGER NOT NULL, `rowid` INTEGER NOT NULL, PRIMARY KEY(`viewTypeName`, `moduleDataID`))");
          // Module30 opens the last set. A thirty-first set would need its own CREATE, DROP and
          // DELETE statements, a validation block in onValidateSchema2, a name in the invalidation
          // tracker and its own DAO getters.
          _db.execSQL("CREATE TABLE IF NOT EXISTS `Module30` (`moduleDataID` INTEGER NOT NULL, `orgId` INTEGER NOT NULL, `moduleID` INTEGER NOT NULL, `moduleName` TEXT NOT NULL, `response` TEXT NOT NULL, PRIMARY KEY(`moduleDataID`))");
          _db.execSQL("CREATE TABLE IF NOT EXISTS `ViewType30` (`viewTypeName` TEXT NOT NULL, `moduleName` TEXT NOT NULL, `viewDisplayName` TEXT NOT NULL, PRIMARY KEY(`viewTypeName`, `moduleName`))");
          // Last app table. Only room_master_table follows, and it is not part of any numbered
          // set.
          _db.execSQL("CREATE TABLE IF NOT EXISTS `CrossRef30` (`viewTypeName` TEXT NOT NULL, `moduleDataID` INTEGER NOT NULL, `rowid` INTEGER NOT NULL, PRIMARY KEY(`viewTypeName`, `moduleDataID`))");
          // Room's bookkeeping table. It is created here but neither dropped in dropAllTables nor
          // emptied in clearAllTables, so the stored identity survives both.
          _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
          // Writes the identity string under the fixed key 42. OR REPLACE overwrites the single
          // row instead of adding a second one. The literal must stay equal to the first hash
          // passed to RoomOpenHelper below, which compares the two when the file opens.
          _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'e25c6609ed5ecb4766031ea34dad47b9')");
        }

        // Used by RoomOpenHelper for a destructive rebuild. It drops the same hundred tables that
        // createAllTables makes, with IF EXISTS so tables missing from an older file are skipped.
        // room_master_table is left in place.
        @Override
        public void dropAllTables(SupportSQLiteDatabase _db) {
          // The drops run in the same order as the creates. No table declares a foreign key, so
          // that order does not affect whether a drop succeeds.
          _db.execSQL("DROP TABLE IF EXISTS `SubModuleData`");
          _db.execSQL("DROP TABLE IF EXISTS `ModuleMapper`");
          _db.execSQL("DROP TABLE IF EXISTS `WebTabGroup`");
          _db.execSQL("DROP TABLE IF EXISTS `WebTab`");
          _db.execSQL("DROP TABLE IF EXISTS `ApplicationDetail`");
          _db.execSQL("DROP TABLE IF EXISTS `Application`");
          _db.execSQL("DROP TABLE IF EXISTS `MetaModel`");
          _db.execSQL("DROP TABLE IF EXISTS `WebTabModuleMapper`");
          _db.execSQL("DROP TABLE IF EXISTS `WebTabPermissionMapper`");
          _db.execSQL("DROP TABLE IF EXISTS `UserSelectedFields`");
          _db.execSQL("DROP TABLE IF EXISTS `Module1`");
          _db.execSQL("DROP TABLE IF EXISTS `ViewType1`");
          // CrossRef1 is dropped by name like any other table. Its rowid column needs no special
          // handling here.
          _db.execSQL("DROP TABLE IF EXISTS `CrossRef1`");
          _db.execSQL("DROP TABLE IF EXISTS `Module2`");
          _db.execSQL("DROP TABLE IF EXISTS `ViewType2`");
          _db.execSQL("DROP TABLE IF EXISTS `CrossRef2`");
          _db.execSQL("DROP TABLE IF EXISTS `Module3`");
          _db.execSQL("DROP TABLE IF EXISTS `ViewType3`");
          // CrossRef3 is dropped the same way despite its different key, because DROP TABLE does
          // not depend on the table's columns.
          _db.execSQL("DROP TABLE IF EXISTS `CrossRef3`");
          _db.execSQL("DROP TABLE IF EXISTS `Module4`");
          _db.execSQL("DROP TABLE IF EXISTS `ViewType4`");
          _db.execSQL("DROP TABLE IF EXISTS `CrossRef4`");
          _db.execSQL("DROP TABLE IF EXISTS `Module5`");
          _db.execSQL("DROP TABLE IF EXISTS `ViewType5`");
          _db.execSQL("DROP TABLE IF EXISTS `CrossRef5`");
          _db.execSQL("DROP TABLE IF EXISTS `Module6`");
          _db.execSQL("DROP TABLE IF EXISTS `ViewType6`");
          _db.execSQL("DROP TABLE IF EXISTS `CrossRef6`");
          _db.execSQL("DROP TABLE IF EXISTS `Module7`");
          _db.execSQL("DROP TABLE IF EXISTS `ViewType7`");
          _db.execSQL("DROP TABLE IF EXISTS `CrossRef7`");
          _db.execSQL("DROP TABLE IF EXISTS `Module8`");
          _db.execSQL("DROP TABLE IF EXISTS `ViewType8`");
          _db.execSQL("DROP TABLE IF EXISTS `CrossRef8`");
          _db.execSQL("DROP TABLE IF EXISTS `Module9`");
          _db.execSQL("DROP TABLE IF EXISTS `ViewType9`");
          _db.execSQL("DROP TABLE IF EXISTS `CrossRef9`");
          _db.execSQL("DROP TABLE IF EXISTS `Module10`");
          _db.execSQL("DROP TABLE IF EXISTS `ViewType10`");
          _db.execSQL("DROP TABLE IF EXISTS `CrossRef10`");
          _db.execSQL("DROP TABLE IF EXISTS `Module11`");
          _db.execSQL("DROP TABLE IF EXISTS `ViewType11`");
          _db.execSQL("DROP TABLE IF EXISTS `CrossRef11`");
          _db.execSQL("DROP TABLE IF EXISTS `Module12`");
          _db.execSQL("DROP TABLE IF EXISTS `ViewType12`");
          _db.execSQL("DROP TABLE IF EXISTS `CrossRef12`");
          _db.execSQL("DROP TABLE IF EXISTS `Module13`");
          _db.execSQL("DROP TABLE IF EXISTS `ViewType13`");
          _db.execSQL("DROP TABLE IF EXISTS `CrossRef13`");
          _db.execSQL("DROP TABLE IF EXISTS `Module14`");
          _db.execSQL("DROP TABLE IF EXISTS `ViewType14`");
          _db.execSQL("DROP TABLE IF EXISTS `CrossRef14`");
          _db.execSQL("DROP TABLE IF EXISTS `Module15`");
          _db.execSQL("DROP TABLE IF EXISTS `ViewType15`");
          _db.execSQL("DROP TABLE IF EXISTS `CrossRef15`");
          _db.execSQL("DROP TABLE IF EXISTS `Module16`");
          _db.execSQL("DROP TABLE IF EXISTS `ViewType16`");
          _db.execSQL("DROP TABLE IF EXISTS `CrossRef16`");
          _db.execSQL("DROP TABLE IF EXISTS `Module17`");
          _db.execSQL("DROP TABLE IF EXISTS `ViewType17`");
          _db.execSQL("DROP TABLE IF EXISTS `CrossRef17`");
          _db.execSQL("DROP TABLE IF EXISTS `Module18`");
          _db.execSQL("DROP TABLE IF EXISTS `ViewType18`");
          _db.execSQL("DROP TABLE IF EXISTS `CrossRef18`");
          _db.execSQL("DROP TABLE IF EXISTS `Module19`");
          _db.execSQL("DROP TABLE IF EXISTS `ViewType19`");
          _db.execSQL("DROP TABLE IF EXISTS `CrossRef19`");
          _db.execSQL("DROP TABLE IF EXISTS `Module20`");
          _db.execSQL("DROP TABLE IF EXISTS `ViewType20`");
          _db.execSQL("DROP TABLE IF EXISTS `CrossRef20`");
          _db.execSQL("DROP TABLE IF EXISTS `Module21`");
          _db.execSQL("DROP TABLE IF EXISTS `ViewType21`");
          _db.execSQL("DROP TABLE IF EXISTS `CrossRef21`");
          _db.execSQL("DROP TABLE IF EXISTS `Module22`");
          _db.execSQL("DROP TABLE IF EXISTS `ViewType22`");
          _db.execSQL("DROP TABLE IF EXISTS `CrossRef22`");
          _db.execSQL("DROP TABLE IF EXISTS `Module23`");
          _db.execSQL("DROP TABLE IF EXISTS `ViewType23`");
          _db.execSQL("DROP TABLE IF EXISTS `CrossRef23`");
          _db.execSQL("DROP TABLE IF EXISTS `Module24`");
          _db.execSQL("DROP TABLE IF EXISTS `ViewType24`");
          _db.execSQL("DROP TABLE IF EXISTS `CrossRef24`");
          _db.execSQL("DROP TABLE IF EXISTS `Module25`");
          _db.execSQL("DROP TABLE IF EXISTS `ViewType25`");
          _db.execSQL("DROP TABLE IF EXISTS `CrossRef25`");
          _db.execSQL("DROP TABLE IF EXISTS `Module26`");
          _db.execSQL("DROP TABLE IF EXISTS `ViewType26`");
          _db.execSQL("DROP TABLE IF EXISTS `CrossRef26`");
          _db.execSQL("DROP TABLE IF EXISTS `Module27`");
          _db.execSQL("DROP TABLE IF EXISTS `ViewType27`");
          _db.execSQL("DROP TABLE IF EXISTS `CrossRef27`");
          _db.execSQL("DROP TABLE IF EXISTS `Module28`");
          _db.execSQL("DROP TABLE IF EXISTS `ViewType28`");
          _db.execSQL("DROP TABLE IF EXISTS `CrossRef28`");
          _db.execSQL("DROP TABLE IF EXISTS `Module29`");
          _db.execSQL("DROP TABLE IF EXISTS `ViewType29`");
          _db.execSQL("DROP TABLE IF EXISTS `CrossRef29`");
          _db.execSQL("DROP TABLE IF EXISTS `Module30`");
          _db.execSQL("DROP TABLE IF EXISTS `ViewType30`");
          // Last drop. The callback notification below runs only after every table is gone.
          _db.execSQL("DROP TABLE IF EXISTS `CrossRef30`");
          // Every registered callback receives onDestructiveMigration with the now-empty database.
          // The null check skips the loop entirely when no callback list is set.
          if (mCallbacks != null) {
            // The size is read once before the loop, and the index walks the callbacks in list
            // order.
            for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
              // Each callback sees the same connection. A callback that throws stops the loop, and
              // the callbacks after it are not told.
              mCallbacks.get(_i).onDestructiveMigration(_db);
            }
          }
        }

        // Runs after createAllTables on a fresh file and only passes the event on. Callbacks here
        // see every table already created and the identity row written.
        @Override
        public void onCreate(SupportSQLiteDatabase _db) {
          // The null check skips the loop when no callback list is set.
          if (mCallbacks != null) {
            for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
              mCallbacks.get(_i).onCreate(_db);
            }
          }
        }

        // Runs each time the file opens, after any create or upgrade. The order of the three steps
        // below matters.
        @Override
        public void onOpen(SupportSQLiteDatabase _db) {
          // Stores the open database on RoomDatabase first, so code started by the tracker setup
          // or by callbacks finds it already set.
          mDatabase = _db;
          // Sets up change tracking on this connection before any callback runs, so writes made
          // inside a callback are already tracked.
          internalInitInvalidationTracker(_db);
          if (mCallbacks != null) {
            for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
              // Each callback's onOpen receives the same database object that was just stored.
              mCallbacks.get(_i).onOpen(_db);
            }
          }
        }

        // RoomOpenHelper calls this before it runs migrations.
        @Override
        public void onPreMigrate(SupportSQLiteDatabase _db) {
          // Removes Room's full-text sync triggers so that migrations can alter tables. None of
          // the tables here is declared as a full-text table.
          DBUtil.dropFtsSyncTriggers(_db);
        }

        // Does nothing. RoomOpenHelper calls it after migrations have run and the schema has been
        // validated.
        @Override
        public void onPostMigrate(SupportSQLiteDatabase _db) {
        }

        // For each table, builds the expected TableInfo from literals, reads the real one with
        // TableInfo.read, and returns invalid with an Expected/Found message at the first
        // difference; RoomOpenHelper then fails the open. Tables are checked in create order. This
        // method covers the tables up to Module28 and passes the rest to onValidateSchema2.
        @Override
        public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
          // Capacity 3 matches SubModuleData's three columns. It is only a sizing hint; the map's
          // real content is the three put calls.
          final HashMap<String, TableInfo.Column> _columnsSubModuleData = new HashMap<String, TableInfo.Column>(3);
          // The Column arguments are name, type, notNull, key position, default value and origin.
          // Positions 1 for id and 2 for moduleName mirror PRIMARY KEY(`id`, `moduleName`).
          _columnsSubModuleData.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
          _columnsSubModuleData.put("moduleName", new TableInfo.Column("moduleName", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
          // The data column gets key position 0 because it is outside the key. A nonzero value
          // here would fail against the real table.
          _columnsSubModuleData.put("data", new TableInfo.Column("data", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
          // The foreign key and index sets are empty because the CREATE statement declares
          // neither. Any index added to the table some other way would make the comparison fail.
          final HashSet<TableInfo.ForeignKey> _foreignKeysSubModuleData = new HashSet<TableInfo.ForeignKey>(0);
          final HashSet<TableInfo.Index> _indicesSubModuleData = new HashSet<TableInfo.Index>(0);
          // The expected info carries the table name, so a table created under another name would
          // not match.
          final TableInfo _infoSubModuleData = new TableInfo("SubModuleData", _columnsSubModuleData, _foreignKeysSubModuleData, _indicesSubModuleData);
          // Reads the live table's columns, keys and indices from the open database. A missing
          // table yields an info with no columns, which cannot equal the expected one.
          final TableInfo _existingSubModuleData = TableInfo.read(_db, "SubModuleData");
          // A difference in the name, type, nullability or key position of any column is enough to
          // fail.
          if (! _infoSubModuleData.equals(_existingSubModuleData)) {
            // The message names the table and a model class, then prints both infos so the
            // difference can be read from the log.
            return new RoomOpenHelper.ValidationResult(false, "SubModuleData(com.cyvalix.mobile.cyvalixCore.db.model.SubModuleData).\n"
                    + " Expected:\n" + _infoSubModuleData + "\n"
                    + " Found:\n" + _existingSubModuleData);
          }
          // Expects id at key position 1 with notNull true. AUTOINCREMENT is not part of the
          // comparison; only type, nullability and key position are compared.
          final HashMap<String, TableInfo.Column> _columnsModuleMapper = new HashMap<String, TableInfo.Column>(2);
          _columnsModuleMapper.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
          _columnsModuleMapper.put("moduleName", new TableInfo.Column("moduleName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
          final HashSet<TableInfo.ForeignKey> _foreignKeysModuleMapper = new HashSet<TableInfo.ForeignKey>(0);
          final HashSet<TableInfo.Index> _indicesModuleMapper = new HashSet<TableInfo.Index>(0);
          final TableInfo _infoModuleMapper = new TableInfo("ModuleMapper", _columnsModuleMapper, _foreignKeysModuleMapper, _indicesModuleMapper);
          final TableInfo _existingModuleMapper = TableInfo.read(_db, "ModuleMapper");
          if (! _infoModuleMapper.equals(_existingModuleMapper)) {
            return new RoomOpenHelper.ValidationResult(false, "ModuleMapper(com.cyvalix.mobile.cyvalixCore.db.model.ModuleMapper).\n"
                    + " Expected:\n" + _infoModuleMapper + "\n"
                    + " Found:\n" + _existingModuleMapper);
          }
          // Worked case: the key is PRIMARY KEY(`appId`, `id`), so appId gets position 1 and id
          // position 2, even though id is put into the map first. Positions follow the key's
          // order, not the column order.
          final HashMap<String, TableInfo.Column> _columnsWebTabGroup = new HashMap<String, TableInfo.Column>(7);
          _columnsWebTabGroup.put("id", new TableInfo.Column("id", "INTEGER", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
          _columnsWebTabGroup.put("appId", new TableInfo.Column("appId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
          _columnsWebTabGroup.put("featureLicense", new TableInfo.Column("featureLicense", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
          _columnsWebTabGroup.put("iconType", new TableInfo.Column("iconType", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
          _columnsWebTabGroup.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
          // The `order` column is named without quotes here because it is only a map key and a
          // metadata value, not SQL text.
          _columnsWebTabGroup.put("order", new TableInfo.Column("order", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
          _columnsWebTabGroup.put("route", new TableInfo.Column("route", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
          final HashSet<TableInfo.ForeignKey> _foreignKeysWebTabGroup = new HashSet<TableInfo.ForeignKey>(0);
          final HashSet<TableInfo.Index> _indicesWebTabGroup = new HashSet<TableInfo.Index>(0);
          final TableInfo _infoWebTabGroup = new TableInfo("WebTabGroup", _columnsWebTabGroup, _foreignKeysWebTabGroup, _indicesWebTabGroup);
          final TableInfo _existingWebTabGroup = TableInfo.read(_db, "WebTabGroup");
          if (! _infoWebTabGroup.equals(_existingWebTabGroup)) {
            return new RoomOpenHelper.ValidationResult(false, "WebTabGroup(com.cyvalix.mobile.cyvalixCore.db.model.application.WebTabGroup).\n"
                    + " Expected:\n" + _infoWebTabGroup + "\n"
                    + " Found:\n" + _existingWebTabGroup);
          }
          // groupId is position 1 and id position 2, matching PRIMARY KEY(`groupId`, `id`).
          // Swapping them here without changing the CREATE statement would fail every open.
          final HashMap<String, TableInfo.Column> _columnsWebTab = new HashMap<String, TableInfo.Column>(8);
          _columnsWebTab.put("id", new TableInfo.Column("id", "INTEGER", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
          _columnsWebTab.put("config", new TableInfo.Column("config", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
          _columnsWebTab.put("groupId", new TableInfo.Column("groupId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
          _columnsWebTab.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
          _columnsWebTab.put("order", new TableInfo.Column("order", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
          _columnsWebTab.put("permissionVal", new TableInfo.Column("permissionVal", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
          _columnsWebTab.put("type", new TableInfo.Column("type", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
          _columnsWebTab.put("typeEnum", new TableInfo.Column("typeEnum", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
          final HashSet<TableInfo.ForeignKey> _foreignKeysWebTab = new HashSet<TableInfo.ForeignKey>(0);
          final HashSet<TableInfo.Index> _indicesWebTab = new HashSet<TableInfo.Index>(0);
          final TableInfo _infoWebTab = new TableInfo("WebTab", _columnsWebTab, _foreignKeysWebTab, _indicesWebTab);
          final TableInfo _existingWebTab = TableInfo.read(_db, "WebTab");
          if (! _infoWebTab.equals(_existingWebTab)) {
            return new RoomOpenHelper.ValidationResult(false, "WebTab(com.cyvalix.mobile.cyvalixCore.db.model.application.WebTab).\n"
                    + " Expected:\n" + _infoWebTab + "\n"
                    + " Found:\n" + _existingWebTab);
          }
          // Only id carries a key position. The four entries follow the declared column order,
          // with id last.
          final HashMap<String, TableInfo.Column> _columnsApplicationDetail = new HashMap<String, TableInfo.Column>(4);
          _columnsApplicationDetail.put("result", new TableInfo.Column("result", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
          _columnsApplicationDetail.put("responseCode", new TableInfo.Column("responseCode", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
          _columnsApplicationDetail.put("message", new TableInfo.Column("message", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
          _columnsApplicationDetail.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
          final HashSet<TableInfo.ForeignKey> _foreignKeysApplicationDetail = new HashSet<TableInfo.ForeignKey>(0);
          final HashSet<TableInfo.Index> _indicesApplicationDetail = new HashSet<TableInfo.Index>(0);
          final TableInfo _infoApplicationDetail = new TableInfo("ApplicationDetail", _columnsApplicationDetail, _foreignKeysApplicationDetail, _indicesApplicationDetail);
          final TableInfo _existingApplicationDetail = TableInfo.read(_db, "ApplicationDetail");
          if (! _infoApplicationDetail.equals(_existingApplicationDetail)) {
            return new RoomOpenHelper.ValidationResult(false, "ApplicationDetail(com.cyvalix.mobile.cyvalixCore.db.model.application.ApplicationDetail).\n"
                    + " Expected:\n" + _infoApplicationDetail + "\n"
                    + " Found:\n" + _existingApplicationDetail);
          }
          // appId is the only key column, at position 1; the six other columns carry 0.
          final HashMap<String, TableInfo.Column> _columnsApplication = new HashMap<String, TableInfo.Column>(7);
          _columnsApplication.put("isDefault", new TableInfo.Column("isDefault", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
          _columnsApplication.put("scopingId", new TableInfo.Column("scopingId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
          _columnsApplication.put("domainType", new TableInfo.Column("domainType", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
          _columnsApplication.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
          _columnsApplication.put("layoutType", new TableInfo.Column("layoutType", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
          _columnsApplication.put("appId", new TableInfo.Column("appId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
          _columnsApplication.put("linkName", new TableInfo.Column("linkName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
          final HashSet<TableInfo.ForeignKey> _foreignKeysApplication = new HashSet<TableInfo.ForeignKey>(0);
          final HashSet<TableInfo.Index> _indicesApplication = new HashSet<TableInfo.Index>(0);
          final TableInfo _infoApplication = new TableInfo("Application", _columnsApplication, _foreignKeysApplication, _indicesApplication);
          final TableInfo _existingApplication = TableInfo.read(_db, "Application");
          if (! _infoApplication.equals(_existingApplication)) {
            return new RoomOpenHelper.ValidationResult(false, "Application(com.cyvalix.mobile.cyvalixCore.db.model.application.Application).\n"
                    + " Expected:\n" + _infoApplication + "\n"
                    + " Found:\n" + _existingApplication);
          }
          // name at position 1 and module at position 2 match PRIMARY KEY(`name`, `module`). id is
          // 0 here even though it is called id.
          final HashMap<String, TableInfo.Column> _columnsMetaModel = new HashMap<String, TableInfo.Column>(13);
          _columnsMetaModel.put("id", new TableInfo.Column("id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
          _columnsMetaModel.put("name", new TableInfo.Column("name", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
          _columnsMetaModel.put("displayName", new TableInfo.Column("displayName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
          _columnsMetaModel.put("displayType", new TableInfo.Column("displayType", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
          _columnsMetaModel.put("dataTypeString", new TableInfo.Column("dataTypeString", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
          _columnsMetaModel.put("lookupModule", new TableInfo.Column("lookupModule", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
          _columnsMetaModel.put("dataType", new TableInfo.Column("dataType", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
          _columnsMetaModel.put("intDisplayType", new TableInfo.Column("intDisplayType", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
          _columnsMetaModel.put("customField", new TableInfo.Column("customField", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
          _columnsMetaModel.put("primaryField", new TableInfo.Column("primaryField", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
          _columnsMetaModel.put("module", new TableInfo.Column("module", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
          _columnsMetaModel.put("response", new TableInfo.Column("response", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
          // enumMap is expected to be nullable (notNull false), matching the CREATE statement,
          // where it alone lacks NOT NULL. Changing that in only one of the two places fails
          // validation.
          _columnsMetaModel.put("enumMap", new TableInfo.Column("enumMap", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
          final HashSet<TableInfo.ForeignKey> _foreignKeysMetaModel = new HashSet<TableInfo.ForeignKey>(0);
          final HashSet<TableInfo.Index> _indicesMetaModel = new HashSet<TableInfo.Index>(0);
          final TableInfo _infoMetaModel = new TableInfo("MetaModel", _columnsMetaModel, _foreignKeysMetaModel, _indicesMetaModel);
          final TableInfo _existingMetaModel = TableInfo.read(_db, "MetaModel");
          if (! _infoMetaModel.equals(_existingMetaModel)) {
            return new RoomOpenHelper.ValidationResult(false, "MetaModel(com.cyvalix.mobile.cyvalixCore.db.model.meta.MetaModel).\n"
                    + " Expected:\n" + _infoMetaModel + "\n"
                    + " Found:\n" + _existingMetaModel);
          }
          // webTabId and moduleId are expected at key positions 1 and 2, in the order the CREATE
          // statement's key lists them.
          final HashMap<String, TableInfo.Column> _columnsWebTabModuleMapper = new HashMap<String, TableInfo.Column>(4);
          _columnsWebTabModuleMapper.put("webTabId", new TableInfo.Column("webTabId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
          _columnsWebTabModuleMapper.put("moduleId", new TableInfo.Column("moduleId", "INTEGER", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
          _columnsWebTabModuleMapper.put("moduleName", new TableInfo.Column("moduleName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
          _columnsWebTabModuleMapper.put("moduleDisplayName", new TableInfo.Column("moduleDisplayName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
          final HashSet<TableInfo.ForeignKey> _foreignKeysWebTabModuleMapper = new HashSet<TableInfo.ForeignKey>(0);
          final HashSet<TableInfo.Index> _indicesWebTabModuleMapper = new HashSet<TableInfo.Index>(0);
          final TableInfo _infoWebTabModuleMapper = new TableInfo("WebTabModuleMapper", _columnsWebTabModuleMapper, _foreignKeysWebTabModuleMapper, _indicesWebTabModuleMapper);
          final TableInfo _existingWebTabModuleMapper = TableInfo.read(_db, "WebTabModuleMapper");
          if (! _infoWebTabModuleMapper.equals(_existingWebTabModuleMapper)) {
            return new RoomOpenHelper.ValidationResult(false, "WebTabModuleMapper(com.cyvalix.mobile.cyvalixCore.db.model.application.WebTabModuleMapper).\n"
                    + " Expected:\n" + _infoWebTabModuleMapper + "\n"
                    + " Found:\n" + _existingWebTabModuleMapper);
          }
          // value is put before webTabId but takes key position 2, because the key is declared as
          // (`webTabId`, `value`).
          final HashMap<String, TableInfo.Column> _columnsWebTabPermissionMapper = new HashMap<String, TableInfo.Column>(4);
          _columnsWebTabPermissionMapper.put("actionName", new TableInfo.Column("actionName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
          _columnsWebTabPermissionMapper.put("displayName", new TableInfo.Column("displayName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
          _columnsWebTabPermissionMapper.put("value", new TableInfo.Column("value", "INTEGER", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
          _columnsWebTabPermissionMapper.put("webTabId", new TableInfo.Column("webTabId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
          final HashSet<TableInfo.ForeignKey> _foreignKeysWebTabPermissionMapper = new HashSet<TableInfo.ForeignKey>(0);
          final HashSet<TableInfo.Index> _indicesWebTabPermissionMapper = new HashSet<TableInfo.Index>(0);
          final TableInfo _infoWebTabPermissionMapper = new TableInfo("WebTabPermissionMapper", _columnsWebTabPermissionMapper, _foreignKeysWebTabPermissionMapper, _indicesWebTabPermissionMapper);
          final TableInfo _existingWebTabPermissionMapper = TableInfo.read(_db, "WebTabPermissionMapper");
          if (! _infoWebTabPermissionMapper.equals(_existingWebTabPermissionMapper)) {
            return new RoomOpenHelper.ValidationResult(false, "WebTabPermissionMapper(com.cyvalix.mobile.cyvalixCore.db.model.application.WebTabPermissionMapper).\n"
                    + " Expected:\n" + _infoWebTabPermissionMapper + "\n"
                    + " Found:\n" + _existingWebTabPermissionMapper);
          }
          // Nine columns; id, orgId, userID and moduleName take key positions 1 to 4 in that
          // order.
          final HashMap<String, TableInfo.Column> _columnsUserSelectedFields = new HashMap<String, TableInfo.Column>(9);
          _columnsUserSelectedFields.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
          _columnsUserSelectedFields.put("orgId", new TableInfo.Column("orgId", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
          _columnsUserSelectedFields.put("userID", new TableInfo.Column("userID", "TEXT", true, 3, null, TableInfo.CREATED_FROM_ENTITY));
          // displayName and name are this table's two nullable columns, matching the CREATE
          // statement.
          _columnsUserSelectedFields.put("displayName", new TableInfo.Column("displayName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
          _columnsUserSelectedFields.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
          _columnsUserSelectedFields.put("isCustomObject", new TableInfo.Column("isCustomObject", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
          _columnsUserSelectedFields.put("moduleName", new TableInfo.Column("moduleName", "TEXT", true, 4, null, TableInfo.CREATED_FROM_ENTITY));
          _columnsUserSelectedFields.put("moduleType", new TableInfo.Column("moduleType", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
          _columnsUserSelectedFields.put("fieldId", new TableInfo.Column("fieldId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
          final HashSet<TableInfo.ForeignKey> _foreignKeysUserSelectedFields = new HashSet<TableInfo.ForeignKey>(0);
          final HashSet<TableInfo.Index> _indicesUserSelectedFields = new HashSet<TableInfo.Index>(0);
          final TableInfo _infoUserSelectedFields = new TableInfo("UserSelectedFields", _columnsUserSelectedFields, _foreignKeysUserSelectedFields, _indicesUserSelectedFields);
          final TableInfo _existingUserSelectedFields = TableInfo.read(_db, "UserSelectedFields");
          if (! _infoUserSelectedFields.equals(_existingUserSelectedFields)) {
            return new RoomOpenHelper.ValidationResult(false, "UserSelectedFields(com.cyvalix.mobile.cyvalixCore.db.dao.UserSelectedFields).\n"
                    + " Expected:\n" + _infoUserSelectedFields + "\n"
                    + " Found:\n" + _existingUserSelectedFields);
          }
          // First of ninety per-set checks. Each Module table is expected to have five columns,
          // with moduleDataID as its only key column.
          final HashMap<String, TableInfo.Column> _columnsModule1 = new HashMap<String, TableInfo.Column>(5);
          _columnsModule1.put("moduleDataID", new TableInfo.Column("moduleDataID", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
          _columnsModule1.put("orgId", new TableInfo.Column("orgId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
          _columnsModule1.put("moduleID", new TableInfo.Column("moduleID", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
          _columnsModule1.put("moduleName", new TableInfo.Column("moduleName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
          _columnsModule1.put("response", new TableInfo.Column("response", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
          final HashSet<TableInfo.ForeignKey> _foreignKeysModule1 = new HashSet<TableInfo.ForeignKey>(0);
          final HashSet<TableInfo.Index> _indicesModule1 = new HashSet<TableInfo.Index>(0);
          final TableInfo _infoModule1 = new TableInfo("Module1", _columnsModule1, _foreignKeysModule1, _indicesModule1);
          final TableInfo _existingModule1 = TableInfo.read(_db, "Module1");
          if (! _infoModule1.equals(_existingModule1)) {
            return new RoomOpenHelper.ValidationResult(false, "Module1(com.cyvalix.mobile.cyvalixCore.db.model.modelSets.Module1).\n"
                    + " Expected:\n" + _infoModule1 + "\n"
                    + " Found:\n" + _existingModule1);
          }
          // viewTypeName at position 1 and moduleName at 2. viewDisplayName is a plain NOT NULL
          // column.
          final HashMap<String, TableInfo.Column> _columnsViewType1 = new HashMap<String, TableInfo.Column>(3);
          _columnsViewType1.put("viewTypeName", new TableInfo.Column("viewTypeName", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
          _columnsViewType1.put("moduleName", new TableInfo.Column("moduleName", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
          _columnsViewType1.put("viewDisplayName", new TableInfo.Column("viewDisplayName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
          final HashSet<TableInfo.ForeignKey> _foreignKeysViewType1 = new HashSet<TableInfo.ForeignKey>(0);
          final HashSet<TableInfo.Index> _indicesViewType1 = new HashSet<TableInfo.Index>(0);
          final TableInfo _infoViewType1 = new TableInfo("ViewType1", _columnsViewType1, _foreignKeysViewType1, _indicesViewType1);
          final TableInfo _existingViewType1 = TableInfo.read(_db, "ViewType1");
          if (! _infoViewType1.equals(_existingViewType1)) {
            return new RoomOpenHelper.ValidationResult(false, "ViewType1(com.cyvalix.mobile.cyvalixCore.db.model.modelSets.ViewType1).\n"
                    + " Expected:\n" + _infoViewType1 + "\n"
                    + " Found:\n" + _existingViewType1);
          }
          // rowid is expected at key position 0, which means outside the key. Compare the
          // CrossRef3 block.
          final HashMap<String, TableInfo.Column> _columnsCrossRef1 = new HashMap<String, TableInfo.Column>(3);
          _columnsCrossRef1.put("viewTypeName", new TableInfo.Column("viewTypeName", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
          _columnsCrossRef1.put("moduleDataID", new TableInfo.Column("moduleDataID", "INTEGER", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
          _columnsCrossRef1.put("rowid", new TableInfo.Column("rowid", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
          final HashSet<TableInfo.ForeignKey> _foreignKeysCrossRef1 = new HashSet<TableInfo.ForeignKey>(0);
          final HashSet<TableInfo.Index> _indicesCrossRef1 = new HashSet<TableInfo.Index>(0);
          final TableInfo _infoCrossRef1 = new TableInfo("CrossRef1", _columnsCrossRef1, _foreignKeysCrossRef1, _indicesCrossRef1);
          final TableInfo _existingCrossRef1 = TableInfo.read(_db, "CrossRef1");
          if (! _infoCrossRef1.equals(_existingCrossRef1)) {
            return new RoomOpenHelper.ValidationResult(false, "CrossRef1(com.cyvalix.mobile.cyvalixCore.db.model.modelSets.CrossRef1).\n"
                    + " Expected:\n" + _infoCrossRef1 + "\n"
                    + " Found:\n" + _existingCrossRef1);
          }
          // Module2 is checked exactly like Module1. Only the table name and the model class in
          // the message differ.
          final HashMap<String, TableInfo.Column> _columnsModule2 = new HashMap<String, TableInfo.Column>(5);
          _columnsModule2.put("moduleDataID", new TableInfo.Column("moduleDataID", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
          _columnsModule2.put("orgId", new TableInfo.Column("orgId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
          _columnsModule2.put("moduleID", new TableInfo.Column("moduleID", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
          _columnsModule2.put("moduleName", new TableInfo.Column("moduleName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
          _columnsModule2.put("response", new TableInfo.Column("response", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
          final HashSet<TableInfo.ForeignKey> _foreignKeysModule2 = new HashSet<TableInfo.ForeignKey>(0);
          final HashSet<TableInfo.Index> _indicesModule2 = new HashSet<TableInfo.Index>(0);
          final TableInfo _infoModule2 = new TableInfo("Module2", _columnsModule2, _foreignKeysModule2, _indicesModule2);
          final TableInfo _existingModule2 = TableInfo.read(_db, "Module2");
          if (! _infoModule2.equals(_existingModule2)) {
            return new RoomOpenHelper.ValidationResult(false, "Module2(com.cyvalix.mobile.cyvalixCore.db.model.modelSets.Module2).\n"
                    + " Expected:\n" + _infoModule2 + "\n"
                    + " Found:\n" + _existingModule2);
          }
          // Two-column key check for ViewType2, with positions 1 and 2.
          final HashMap<String, TableInfo.Column> _columnsViewType2 = new HashMap<String, TableInfo.Column>(3);
          _columnsViewType2.put("viewTypeName", new TableInfo.Column("viewTypeName", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
          _columnsViewType2.put("moduleName", new TableInfo.Column("moduleName", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
          _columnsViewType2.put("viewDisplayName", new TableInfo.Column("viewDisplayName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
          final HashSet<TableInfo.ForeignKey> _foreignKeysViewType2 = new HashSet<TableInfo.ForeignKey>(0);
          final HashSet<TableInfo.Index> _indicesViewType2 = new HashSet<TableInfo.Index>(0);
          final TableInfo _infoViewType2 = new TableInfo("ViewType2", _columnsViewType2, _foreignKeysViewType2, _indicesViewType2);
          final TableInfo _existingViewType2 = TableInfo.read(_db, "ViewType2");
          if (! _infoViewType2.equals(_existingViewType2)) {
            return new RoomOpenHelper.ValidationResult(false, "ViewType2(com.cyvalix.mobile.cyvalixCore.db.model.modelSets.ViewType2).\n"
                    + " Expected:\n" + _infoViewType2 + "\n"
                    + " Found:\n" + _existingViewType2);
          }
          // CrossRef2 expects rowid outside the key, like CrossRef1.
          final HashMap<String, TableInfo.Column> _columnsCrossRef2 = new HashMap<String, TableInfo.Column>(3);
          _columnsCrossRef2.put("viewTypeName", new TableInfo.Column("viewTypeName", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
          _columnsCrossRef2.put("moduleDataID", new TableInfo.Column("moduleDataID", "INTEGER", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
          _columnsCrossRef2.put("rowid", new TableInfo.Column("rowid", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
          final HashSet<TableInfo.ForeignKey> _foreignKeysCrossRef2 = new HashSet<TableInfo.ForeignKey>(0);
          final HashSet<TableInfo.Index> _indicesCrossRef2 = new HashSet<TableInfo.Index>(0);
          final TableInfo _infoCrossRef2 = new TableInfo("CrossRef2", _columnsCrossRef2, _foreignKeysCrossRef2, _indicesCrossRef2);
          final TableInfo _existingCrossRef2 = TableInfo.read(_db, "CrossRef2");
          if (! _infoCrossRef2.equals(_existingCrossRef2)) {
            return new RoomOpenHelper.ValidationResult(false, "CrossRef2(com.cyvalix.mobile.cyvalixCore.db.model.modelSets.CrossRef2).\n"
                    + " Expected:\n" + _infoCrossRef2 + "\n"
                    + " Found:\n" + _existingCrossRef2);
          }
          // Module3 check: five NOT NULL columns, with moduleDataID the only nonzero key position.
          final HashMap<String, TableInfo.Column> _columnsModule3 = new HashMap<String, TableInfo.Column>(5);
          _columnsModule3.put("moduleDataID", new TableInfo.Column("moduleDataID", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
          _columnsModule3.put("orgId", new TableInfo.Column("orgId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
          _columnsModule3.put("moduleID", new TableInfo.Column("moduleID", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
          _columnsModule3.put("moduleName", new TableInfo.Column("moduleName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
          _columnsModule3.put("response", new TableInfo.Column("response", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
          final HashSet<TableInfo.ForeignKey> _foreignKeysModule3 = new HashSet<TableInfo.ForeignKey>(0);
          final HashSet<TableInfo.Index> _indicesModule3 = new HashSet<TableInfo.Index>(0);
          final TableInfo _infoModule3 = new TableInfo("Module3", _columnsModule3, _foreignKeysModule3, _indicesModule3);
          final TableInfo _existingModule3 = TableInfo.read(_db, "Module3");
          if (! _infoModule3.equals(_existingModule3)) {
            return new RoomOpenHelper.ValidationResult(false, "Module3(com.cyvalix.mobile.cyvalixCore.db.model.modelSets.Module3).\n"
                    + " Expected:\n" + _infoModule3 + "\n"
                    + " Found:\n" + _existingModule3);
          }
          // ViewType3 expects the same shape as every other ViewType table.
          final HashMap<String, TableInfo.Column> _columnsViewType3 = new HashMap<String, TableInfo.Column>(3);
          _columnsViewType3.put("viewTypeName", new TableInfo.Column("viewTypeName", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
          _columnsViewType3.put("moduleName", new TableInfo.Column("moduleName", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
          _columnsViewType3.put("viewDisplayName", new TableInfo.Column("viewDisplayName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
          final HashSet<TableInfo.ForeignKey> _foreignKeysViewType3 = new HashSet<TableInfo.ForeignKey>(0);
          final HashSet<TableInfo.Index> _indicesViewType3 = new HashSet<TableInfo.Index>(0);
          final TableInfo _infoViewType3 = new TableInfo("ViewType3", _columnsViewType3, _foreignKeysViewType3, _indicesViewType3);
          final TableInfo _existingViewType3 = TableInfo.read(_db, "ViewType3");
          if (! _infoViewType3.equals(_existingViewType3)) {
            return new RoomOpenHelper.ValidationResult(false, "ViewType3(com.cyvalix.mobile.cyvalixCore.db.model.modelSets.ViewType3).\n"
                    + " Expected:\n" + _infoViewType3 + "\n"
                    + " Found:\n" + _existingViewType3);
          }
          // The only CrossRef block whose rowid column has key position 3, matching the
          // three-column key in its CREATE statement. Copying another CrossRef block over this one
          // would make validation fail on existing files.
          final HashMap<String, TableInfo.Column> _columnsCrossRef3 = new HashMap<String, TableInfo.Column>(3);
          _columnsCrossRef3.put("viewTypeName", new TableInfo.Column("viewTypeName", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
          _columnsCrossRef3.put("moduleDataID", new TableInfo.Column("moduleDataID", "INTEGER", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
          _columnsCrossRef3.put("rowid", new TableInfo.Column("rowid", "INTEGER", true, 3, null, TableInfo.CREATED_FROM_ENTITY));
          final HashSet<TableInfo.ForeignKey> _foreignKeysCrossRef3 = new HashSet<TableInfo.ForeignKey>(0);
          final HashSet<TableInfo.Index> _indicesCrossRef3 = new HashSet<TableInfo.Index>(0);
          final TableInfo _infoCrossRef3 = new TableInfo("CrossRef3", _columnsCrossRef3, _foreignKeysCrossRef3, _indicesCrossRef3);
          final TableInfo _existingCrossRef3 = TableInfo.read(_db, "CrossRef3");
          if (! _infoCrossRef3.equals(_existingCrossRef3)) {
            return new RoomOpenHelper.ValidationResult(false, "CrossRef3(com.cyvalix.mobile.cyvalixCore.db.model.modelSets.CrossRef3).\n"
                    + " Expected:\n" + _infoCrossRef3 + "\n"
                    + " Found:\n" + _existingCrossRef3);
          }
          // Module4: moduleDataID at position 1, and the four other columns at 0.
          final HashMap<String, TableInfo.Column> _columnsModule4 = new HashMap<String, TableInfo.Column>(5);
          _columnsModule4.put("moduleDataID", new TableInfo.Column("moduleDataID", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
          _columnsModule4.put("orgId", new TableInfo.Column("orgId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
          _columnsModule4.put("moduleID", new TableInfo.Column("moduleID", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
          _columnsModule4.put("moduleName", new TableInfo.Column("moduleName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
          _columnsModule4.put("response", new TableInfo.Column("response", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
          final HashSet<TableInfo.ForeignKey> _foreignKeysModule4 = new HashSet<TableInfo.ForeignKey>(0);
          final HashSet<TableInfo.Index> _indicesModule4 = new HashSet<TableInfo.Index>(0);
          final TableInfo _infoModule4 = new TableInfo("Module4", _columnsModule4, _foreignKeysModule4, _indicesModule4);
          final TableInfo _existingModule4 = TableInfo.read(_db, "Module4");
          if (! _infoModule4.equals(_existingModule4)) {
            return new RoomOpenHelper.ValidationResult(false, "Module4(com.cyvalix.mobile.cyvalixCore.db.model.modelSets.Module4).\n"
                    + " Expected:\n" + _infoModule4 + "\n"
                    + " Found:\n" + _existingModule4);
          }
          // ViewType4: viewTypeName first and moduleName second in the key.
          final HashMap<String, TableInfo.Column> _columnsViewType4 = new HashMap<String, TableInfo.Column>(3);
          _columnsViewType4.put("viewTypeName", new TableInfo.Column("viewTypeName", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
          _columnsViewType4.put("moduleName", new TableInfo.Column("moduleName", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
          _columnsViewType4.put("viewDisplayName", new TableInfo.Column("viewDisplayName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
          final HashSet<TableInfo.ForeignKey> _foreignKeysViewType4 = new HashSet<TableInfo.ForeignKey>(0);
          final HashSet<TableInfo.Index> _indicesViewType4 = new HashSet<TableInfo.Index>(0);
          final TableInfo _infoViewType4 = new TableInfo("ViewType4", _columnsViewType4, _foreignKeysViewType4, _indicesViewType4);
          final TableInfo _existingViewType4 = TableInfo.read(_db, "ViewType4");
          if (! _infoViewType4.equals(_existingViewType4)) {
            return new RoomOpenHelper.ValidationResult(false, "ViewType4(com.cyvalix.mobile.cyvalixCore.db.model.modelSets.ViewType4).\n"
                    + " Expected:\n" + _infoViewType4 + "\n"
                    + " Found:\n" + _existingViewType4);
          }
          // CrossRef4 returns to rowid at position 0, as in all CrossRef checks except CrossRef3.
          final HashMap<String, TableInfo.Column> _columnsCrossRef4 = new HashMap<String, TableInfo.Column>(3);
          _columnsCrossRef4.put("viewTypeName", new TableInfo.Column("viewTypeName", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
          _columnsCrossRef4.put("moduleDataID", new TableInfo.Column("moduleDataID", "INTEGER", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
          _columnsCrossRef4.put("rowid", new TableInfo.Column("rowid", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
          final HashSet<TableInfo.ForeignKey> _foreignKeysCrossRef4 = new HashSet<TableInfo.ForeignKey>(0);
          final HashSet<TableInfo.Index> _indicesCrossRef4 = new HashSet<TableInfo.Index>(0);
          final TableInfo _infoCrossRef4 = new TableInfo("CrossRef4", _columnsCrossRef4, _foreignKeysCrossRef4, _indicesCrossRef4);
          final TableInfo _existingCrossRef4 = TableInfo.read(_db, "CrossRef4");
          if (! _infoCrossRef4.equals(_existingCrossRef4)) {
            return new RoomOpenHelper.ValidationResult(false, "CrossRef4(com.cyvalix.mobile.cyvalixCore.db.model.modelSets.CrossRef4).\n"
                    + " Expected:\n" + _infoCrossRef4 + "\n"
                    + " Found:\n" + _existingCrossRef4);
          }
          // Module5 check, identical in shape to the other Module blocks.
          final HashMap<String, TableInfo.Column> _columnsModule5 = new HashMap<String, TableInfo.Column>(5);
          _columnsModule5.put("moduleDataID", new TableInfo.Column("moduleDataID", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
          _columnsModule5.put("orgId", new TableInfo.Column("orgId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
          _columnsModule5.put("moduleID", new TableInfo.Column("moduleID", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
          _columnsModule5.put("moduleName", new TableInfo.Column("moduleName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
          _columnsModule5.put("response", new TableInfo.Column("response", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
          final HashSet<TableInfo.ForeignKey> _foreignKeysModule5 = new HashSet<TableInfo.ForeignKey>(0);
          final HashSet<TableInfo.Index> _indicesModule5 = new HashSet<TableInfo.Index>(0);
          final TableInfo _infoModule5 = new TableInfo("Module5", _columnsModule5, _foreignKeysModule5, _indicesModule5);
          final TableInfo _existingModule5 = TableInfo.read(_db, "Module5");
          if (! _infoModule5.equals(_existingModule5)) {
            return new RoomOpenHelper.ValidationResult(false, "Module5(com.cyvalix.mobile.cyvalixCore.db.model.modelSets.Module5).\n"
                    + " Expected:\n" + _infoModule5 + "\n"
                    + " Found:\n" + _existingModule5);
          }
          // ViewType5 key positions 1 and 2, with viewDisplayName outside the key.
          final HashMap<String, TableInfo.Column> _columnsViewType5 = new HashMap<String, TableInfo.Column>(3);
          _columnsViewType5.put("viewTypeName", new TableInfo.Column("viewTypeName", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
          _columnsViewType5.put("moduleName", new TableInfo.Column("moduleName", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
          _columnsViewType5.put("viewDisplayName", new TableInfo.Column("viewDisplayName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
          final HashSet<TableInfo.ForeignKey> _foreignKeysViewType5 = new HashSet<TableInfo.ForeignKey>(0);
          final HashSet<TableInfo.Index> _indicesViewType5 = new HashSet<TableInfo.Index>(0);
          final TableInfo _infoViewType5 = new TableInfo("ViewType5", _columnsViewType5, _foreignKeysViewType5, _indicesViewType5);
          final TableInfo _existingViewType5 = TableInfo.read(_db, "ViewType5");
          if (! _infoViewType5.equals(_existingViewType5)) {
            return new RoomOpenHelper.ValidationResult(false, "ViewType5(com.cyvalix.mobile.cyvalixCore.db.model.modelSets.ViewType5).\n"
                    + " Expected:\n" + _infoViewType5 + "\n"
                    + " Found:\n" + _existingViewType5);
          }
          // CrossRef5: a two-column key, with rowid at position 0.
          final HashMap<String, TableInfo.Column> _columnsCrossRef5 = new HashMap<String, TableInfo.Column>(3);
          _columnsCrossRef5.put("viewTypeName", new TableInfo.Column("viewTypeName", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
          _columnsCrossRef5.put("moduleDataID", new TableInfo.Column("moduleDataID", "INTEGER", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
          _columnsCrossRef5.put("rowid", new TableInfo.Column("rowid", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
          final HashSet<TableInfo.ForeignKey> _foreignKeysCrossRef5 = new HashSet<TableInfo.ForeignKey>(0);
          final HashSet<TableInfo.Index> _indicesCrossRef5 = new HashSet<TableInfo.Index>(0);
          final TableInfo _infoCrossRef5 = new TableInfo("CrossRef5", _columnsCrossRef5, _foreignKeysCrossRef5, _indicesCrossRef5);
          final TableInfo _existingCrossRef5 = TableInfo.read(_db, "CrossRef5");
          if (! _infoCrossRef5.equals(_existingCrossRef5)) {
            return new RoomOpenHelper.ValidationResult(false, "CrossRef5(com.cyvalix.mobile.cyvalixCore.db.model.modelSets.CrossRef5).\n"
                    + " Expected:\n" + _infoCrossRef5 + "\n"
                    + " Found:\n" + _existingCrossRef5);
          }
          // Module6: five columns, with moduleDataID the key.
          final HashMap<String, TableInfo.Column> _columnsModule6 = new HashMap<String, TableInfo.Column>(5);
          _columnsModule6.put("moduleDataID", new TableInfo.Column("moduleDataID", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
          _columnsModule6.put("orgId", new TableInfo.Column("orgId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
          _columnsModule6.put("moduleID", new TableInfo.Column("moduleID", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
          _columnsModule6.put("moduleName", new TableInfo.Column("moduleName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
          _columnsModule6.put("response", new TableInfo.Column("response", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
          final HashSet<TableInfo.ForeignKey> _foreignKeysModule6 = new HashSet<TableInfo.ForeignKey>(0);
          final HashSet<TableInfo.Index> _indicesModule6 = new HashSet<TableInfo.Index>(0);
          final TableInfo _infoModule6 = new TableInfo("Module6", _columnsModule6, _foreignKeysModule6, _indicesModule6);
          final TableInfo _existingModule6 = TableInfo.read(_db, "Module6");
          if (! _infoModule6.equals(_existingModule6)) {
            return new RoomOpenHelper.ValidationResult(false, "Module6(com.cyvalix.mobile.cyvalixCore.db.model.modelSets.Module6).\n"
                    + " Expected:\n" + _infoModule6 + "\n"
                    + " Found:\n" + _existingModule6);
          }
          // ViewType6 check. A mismatch here stops validation before any later table is read.
          final HashMap<String, TableInfo.Column> _columnsViewType6 = new HashMap<String, TableInfo.Column>(3);
          _columnsViewType6.put("viewTypeName", new TableInfo.Column("viewTypeName", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
          _columnsViewType6.put("moduleName", new TableInfo.Column("moduleName", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
          _columnsViewType6.put("viewDisplayName", new TableInfo.Column("viewDisplayName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
          final HashSet<TableInfo.ForeignKey> _foreignKeysViewType6 = new HashSet<TableInfo.ForeignKey>(0);
          final HashSet<TableInfo.Index> _indicesViewType6 = new HashSet<TableInfo.Index>(0);
          final TableInfo _infoViewType6 = new TableInfo("ViewType6", _columnsViewType6, _foreignKeysViewType6, _indicesViewType6);
          final TableInfo _existingViewType6 = TableInfo.read(_db, "ViewType6");
          if (! _infoViewType6.equals(_existingViewType6)) {
            return new RoomOpenHelper.ValidationResult(false, "ViewType6(com.cyvalix.mobile.cyvalixCore.db.model.modelSets.ViewType6).\n"
                    + " Expected:\n" + _infoViewType6 + "\n"
                    + " Found:\n" + _existingViewType6);
          }
          // CrossRef6 expects viewTypeName at 1, moduleDataID at 2 and rowid at 0.
          final HashMap<String, TableInfo.Column> _columnsCrossRef6 = new HashMap<String, TableInfo.Column>(3);
          _columnsCrossRef6.put("viewTypeName", new TableInfo.Column("viewTypeName", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
          _columnsCrossRef6.put("moduleDataID", new TableInfo.Column("moduleDataID", "INTEGER", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
          _columnsCrossRef6.put("rowid", new TableInfo.Column("rowid", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
          final HashSet<TableInfo.ForeignKey> _foreignKeysCrossRef6 = new HashSet<TableInfo.ForeignKey>(0);
          final HashSet<TableInfo.Index> _indicesCrossRef6 = new HashSet<TableInfo.Index>(0);
          final TableInfo _infoCrossRef6 = new TableInfo("CrossRef6", _columnsCrossRef6, _foreignKeysCrossRef6, _indicesCrossRef6);
          final TableInfo _existingCrossRef6 = TableInfo.read(_db, "CrossRef6");
          if (! _infoCrossRef6.equals(_existingCrossRef6)) {
            return new RoomOpenHelper.ValidationResult(false, "CrossRef6(com.cyvalix.mobile.cyvalixCore.db.model.modelSets.CrossRef6).\n"
                    + " Expected:\n" + _infoCrossRef6 + "\n"
                    + " Found:\n" + _existingCrossRef6);
          }
          // Module7 expects the same five columns as Module1, with moduleDataID the only nonzero
          // key position.
          final HashMap<String, TableInfo.Column> _columnsModule7 = new HashMap<String, TableInfo.Column>(5);
          _columnsModule7.put("moduleDataID", new TableInfo.Column("moduleDataID", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
          _columnsModule7.put("orgId", new TableInfo.Column("orgId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
          _columnsModule7.put("moduleID", new TableInfo.Column("moduleID", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
          _columnsModule7.put("moduleName", new TableInfo.Column("moduleName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
          _columnsModule7.put("response", new TableInfo.Column("response", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
          final HashSet<TableInfo.ForeignKey> _foreignKeysModule7 = new HashSet<TableInfo.ForeignKey>(0);
          final HashSet<TableInfo.Index> _indicesModule7 = new HashSet<TableInfo.Index>(0);
          final TableInfo _infoModule7 = new TableInfo("Module7", _columnsModule7, _foreignKeysModule7, _indicesModule7);
          final TableInfo _existingModule7 = TableInfo.read(_db, "Module7");
          if (! _infoModule7.equals(_existingModule7)) {
            return new RoomOpenHelper.ValidationResult(false, "Module7(com.cyvalix.mobile.cyvalixCore.db.model.modelSets.Module7).\n"
                    + " Expected:\n" + _infoModule7 + "\n"
                    + " Found:\n" + _existingModule7);
          }
          // ViewType7: a two-column key, with positions 1 and 2.
          final HashMap<String, TableInfo.Column> _columnsViewType7 = new HashMap<String, TableInfo.Column>(3);
          _columnsViewType7.put("viewTypeName", new TableInfo.Column("viewTypeName", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
          _columnsViewType7.put("moduleName", new TableInfo.Column("moduleName", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
          _columnsViewType7.put("viewDisplayName", new TableInfo.Column("viewDisplayName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
          final HashSet<TableInfo.ForeignKey> _foreignKeysViewType7 = new HashSet<TableInfo.ForeignKey>(0);
          final HashSet<TableInfo.Index> _indicesViewType7 = new HashSet<TableInfo.Index>(0);
          final TableInfo _infoViewType7 = new TableInfo("ViewType7", _columnsViewType7, _foreignKeysViewType7, _indicesViewType7);
          final TableInfo _existingViewType7 = TableInfo.read(_db, "ViewType7");
          if (! _infoViewType7.equals(_existingViewType7)) {
            return new RoomOpenHelper.ValidationResult(false, "ViewType7(com.cyvalix.mobile.cyvalixCore.db.model.modelSets.ViewType7).\n"
                    + " Expected:\n" + _infoViewType7 + "\n"
                    + " Found:\n" + _existingViewType7);
          }
          // CrossRef7: rowid outside the key.
          final HashMap<String, TableInfo.Column> _columnsCrossRef7 = new HashMap<String, TableInfo.Column>(3);
          _columnsCrossRef7.put("viewTypeName", new TableInfo.Column("viewTypeName", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
          _columnsCrossRef7.put("moduleDataID", new TableInfo.Column("moduleDataID", "INTEGER", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
          _columnsCrossRef7.put("rowid", new TableInfo.Column("rowid", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
          final HashSet<TableInfo.ForeignKey> _foreignKeysCrossRef7 = new HashSet<TableInfo.ForeignKey>(0);
          final HashSet<TableInfo.Index> _indicesCrossRef7 = new HashSet<TableInfo.Index>(0);
          final TableInfo _infoCrossRef7 = new TableInfo("CrossRef7", _columnsCrossRef7, _foreignKeysCrossRef7, _indicesCrossRef7);
          final TableInfo _existingCrossRef7 = TableInfo.read(_db, "CrossRef7");
          if (! _infoCrossRef7.equals(_existingCrossRef7)) {
            return new RoomOpenHelper.ValidationResult(false, "CrossRef7(com.cyvalix.mobile.cyvalixCore.db.model.modelSets.CrossRef7).\n"
                    + " Expected:\n" + _infoCrossRef7 + "\n"
                    + " Found:\n" + _existingCrossRef7);
          }
          // Module8 check. The response column is TEXT NOT NULL in every Module table.
          final HashMap<String, TableInfo.Column> _columnsModule8 = new HashMap<String, TableInfo.Column>(5);
          _columnsModule8.put("moduleDataID", new TableInfo.Column("moduleDataID", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
          _columnsModule8.put("orgId", new TableInfo.Column("orgId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
          _columnsModule8.put("moduleID", new TableInfo.Column("moduleID", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
          _columnsModule8.put("moduleName", new TableInfo.Column("moduleName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
          _columnsModule8.put("response", new TableInfo.Column("response", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
          final HashSet<TableInfo.ForeignKey> _foreignKeysModule8 = new HashSet<TableInfo.ForeignKey>(0);
          final HashSet<TableInfo.Index> _indicesModule8 = new HashSet<TableInfo.Index>(0);
          final TableInfo _infoModule8 = new TableInfo("Module8", _columnsModule8, _foreignKeysModule8, _indicesModule8);
          final TableInfo _existingModule8 = TableInfo.read(_db, "Module8");
          if (! _infoModule8.equals(_existingModule8)) {
            return new RoomOpenHelper.ValidationResult(false, "Module8(com.cyvalix.mobile.cyvalixCore.db.model.modelSets.Module8).\n"
                    + " Expected:\n" + _infoModule8 + "\n"
                    + " Found:\n" + _existingModule8);
          }
          // ViewType8 expects three TEXT NOT NULL columns.
          final HashMap<String, TableInfo.Column> _columnsViewType8 = new HashMap<String, TableInfo.Column>(3);
          _columnsViewType8.put("viewTypeName", new TableInfo.Column("viewTypeName", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
          _columnsViewType8.put("moduleName", new TableInfo.Column("moduleName", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
          _columnsViewType8.put("viewDisplayName", new TableInfo.Column("viewDisplayName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
          final HashSet<TableInfo.ForeignKey> _foreignKeysViewType8 = new HashSet<TableInfo.ForeignKey>(0);
          final HashSet<TableInfo.Index> _indicesViewType8 = new HashSet<TableInfo.Index>(0);
          final TableInfo _infoViewType8 = new TableInfo("ViewType8", _columnsViewType8, _foreignKeysViewType8, _indicesViewType8);
          final TableInfo _existingViewType8 = TableInfo.read(_db, "ViewType8");
          if (! _infoViewType8.equals(_existingViewType8)) {
            return new RoomOpenHelper.ValidationResult(false, "ViewType8(com.cyvalix.mobile.cyvalixCore.db.model.modelSets.ViewType8).\n"
                    + " Expected:\n" + _infoViewType8 + "\n"
                    + " Found:\n" + _existingViewType8);
          }
          // CrossRef8: two TEXT/INTEGER key columns and an INTEGER rowid outside the key.
          final HashMap<String, TableInfo.Column> _columnsCrossRef8 = new HashMap<String, TableInfo.Column>(3);
          _columnsCrossRef8.put("viewTypeName", new TableInfo.Column("viewTypeName", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
          _columnsCrossRef8.put("moduleDataID", new TableInfo.Column("moduleDataID", "INTEGER", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
          _columnsCrossRef8.put("rowid", new TableInfo.Column("rowid", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
          final HashSet<TableInfo.ForeignKey> _foreignKeysCrossRef8 = new HashSet<TableInfo.ForeignKey>(0);
          final HashSet<TableInfo.Index> _indicesCrossRef8 = new HashSet<TableInfo.Index>(0);
          final TableInfo _infoCrossRef8 = new TableInfo("CrossRef8", _columnsCrossRef8, _foreignKeysCrossRef8, _indicesCrossRef8);
          final TableInfo _existingCrossRef8 = TableInfo.read(_db, "CrossRef8");
          if (! _infoCrossRef8.equals(_existingCrossRef8)) {
            return new RoomOpenHelper.ValidationResult(false, "CrossRef8(com.cyvalix.mobile.cyvalixCore.db.model.modelSets.CrossRef8).\n"
                    + " Expected:\n" + _infoCrossRef8 + "\n"
                    + " Found:\n" + _existingCrossRef8);
          }
          // Module9: orgId and moduleID are INTEGER, moduleName and response are TEXT.
          final HashMap<String, TableInfo.Column> _columnsModule9 = new HashMap<String, TableInfo.Column>(5);
          _columnsModule9.put("moduleDataID", new TableInfo.Column("moduleDataID", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
          _columnsModule9.put("orgId", new TableInfo.Column("orgId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
          _columnsModule9.put("moduleID", new TableInfo.Column("moduleID", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
          _columnsModule9.put("moduleName", new TableInfo.Column("moduleName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
          _columnsModule9.put("response", new TableInfo.Column("response", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
          final HashSet<TableInfo.ForeignKey> _foreignKeysModule9 = new HashSet<TableInfo.ForeignKey>(0);
          final HashSet<TableInfo.Index> _indicesModule9 = new HashSet<TableInfo.Index>(0);
          final TableInfo _infoModule9 = new TableInfo("Module9", _columnsModule9, _foreignKeysModule9, _indicesModule9);
          final TableInfo _existingModule9 = TableInfo.read(_db, "Module9");
          if (! _infoModule9.equals(_existingModule9)) {
            return new RoomOpenHelper.ValidationResult(false, "Module9(com.cyvalix.mobile.cyvalixCore.db.model.modelSets.Module9).\n"
                    + " Expected:\n" + _infoModule9 + "\n"
                    + " Found:\n" + _existingModule9);
          }
          // ViewType9 check, the same as ViewType1.
          final HashMap<String, TableInfo.Column> _columnsViewType9 = new HashMap<String, TableInfo.Column>(3);
          _columnsViewType9.put("viewTypeName", new TableInfo.Column("viewTypeName", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
          _columnsViewType9.put("moduleName", new TableInfo.Column("moduleName", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
          _columnsViewType9.put("viewDisplayName", new TableInfo.Column("viewDisplayName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
          final HashSet<TableInfo.ForeignKey> _foreignKeysViewType9 = new HashSet<TableInfo.ForeignKey>(0);
          final HashSet<TableInfo.Index> _indicesViewType9 = new HashSet<TableInfo.Index>(0);
          final TableInfo _infoViewType9 = new TableInfo("ViewType9", _columnsViewType9, _foreignKeysViewType9, _indicesViewType9);
          final TableInfo _existingViewType9 = TableInfo.read(_db, "ViewType9");
          if (! _infoViewType9.equals(_existingViewType9)) {
            return new RoomOpenHelper.ValidationResult(false, "ViewType9(com.cyvalix.mobile.cyvalixCore.db.model.modelSets.ViewType9).\n"
                    + " Expected:\n" + _infoViewType9 + "\n"
                    + " Found:\n" + _existingViewType9);
          }
          // CrossRef9: rowid at position 0.
          final HashMap<String, TableInfo.Column> _columnsCrossRef9 = new HashMap<String, TableInfo.Column>(3);
          _columnsCrossRef9.put("viewTypeName", new TableInfo.Column("viewTypeName", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
          _columnsCrossRef9.put("moduleDataID", new TableInfo.Column("moduleDataID", "INTEGER", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
          _columnsCrossRef9.put("rowid", new TableInfo.Column("rowid", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
          final HashSet<TableInfo.ForeignKey> _foreignKeysCrossRef9 = new HashSet<TableInfo.ForeignKey>(0);
          final HashSet<TableInfo.Index> _indicesCrossRef9 = new HashSet<TableInfo.Index>(0);
          final TableInfo _infoCrossRef9 = new TableInfo("CrossRef9", _columnsCrossRef9, _foreignKeysCrossRef9, _indicesCrossRef9);
          final TableInfo _existingCrossRef9 = TableInfo.read(_db, "CrossRef9");
          if (! _infoCrossRef9.equals(_existingCrossRef9)) {
            return new RoomOpenHelper.ValidationResult(false, "CrossRef9(com.cyvalix.mobile.cyvalixCore.db.model.modelSets.CrossRef9).\n"
                    + " Expected:\n" + _infoCrossRef9 + "\n"
                    + " Found:\n" + _existingCrossRef9);
          }
          // Module10, the same five-column shape.
          final HashMap<String, TableInfo.Column> _columnsModule10 = new HashMap<String, TableInfo.Column>(5);
          _columnsModule10.put("moduleDataID", new TableInfo.Column("moduleDataID", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
          _columnsModule10.put("orgId", new TableInfo.Column("orgId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
          _columnsModule10.put("moduleID", new TableInfo.Column("moduleID", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
          _columnsModule10.put("moduleName", new TableInfo.Column("moduleName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
          _columnsModule10.put("response", new TableInfo.Column("response", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
          final HashSet<TableInfo.ForeignKey> _foreignKeysModule10 = new HashSet<TableInfo.ForeignKey>(0);
          final HashSet<TableInfo.Index> _indicesModule10 = new HashSet<TableInfo.Index>(0);
          final TableInfo _infoModule10 = new TableInfo("Module10", _columnsModule10, _foreignKeysModule10, _indicesModule10);
          final TableInfo _existingModule10 = TableInfo.read(_db, "Module10");
          if (! _infoModule10.equals(_existingModule10)) {
            return new RoomOpenHelper.ValidationResult(false, "Module10(com.cyvalix.mobile.cyvalixCore.db.model.modelSets.Module10).\n"
                    + " Expected:\n" + _infoModule10 + "\n"
                    + " Found:\n" + _existingModule10);
          }
          // ViewType10: key positions 1 and 2.
          final HashMap<String, TableInfo.Column> _columnsViewType10 = new HashMap<String, TableInfo.Column>(3);
          _columnsViewType10.put("viewTypeName", new TableInfo.Column("viewTypeName", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
          _columnsViewType10.put("moduleName", new TableInfo.Column("moduleName", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
          _columnsViewType10.put("viewDisplayName", new TableInfo.Column("viewDisplayName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
          final HashSet<TableInfo.ForeignKey> _foreignKeysViewType10 = new HashSet<TableInfo.ForeignKey>(0);
          final HashSet<TableInfo.Index> _indicesViewType10 = new HashSet<TableInfo.Index>(0);
          final TableInfo _infoViewType10 = new TableInfo("ViewType10", _columnsViewType10, _foreignKeysViewType10, _indicesViewType10);
          final TableInfo _existingViewType10 = TableInfo.read(_db, "ViewType10");
          if (! _infoViewType10.equals(_existingViewType10)) {
            return new RoomOpenHelper.ValidationResult(false, "ViewType10(com.cyvalix.mobile.cyvalixCore.db.model.modelSets.ViewType10).\n"
                    + " Expected:\n" + _infoViewType10 + "\n"
                    + " Found:\n" + _existingViewType10);
          }
          // CrossRef10 expects rowid outside the key.
          final HashMap<String, TableInfo.Column> _columnsCrossRef10 = new HashMap<String, TableInfo.Column>(3);
          _columnsCrossRef10.put("viewTypeName", new TableInfo.Column("viewTypeName", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
          _columnsCrossRef10.put("moduleDataID", new TableInfo.Column("moduleDataID", "INTEGER", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
          _columnsCrossRef10.put("rowid", new TableInfo.Column("rowid", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
          final HashSet<TableInfo.ForeignKey> _foreignKeysCrossRef10 = new HashSet<TableInfo.ForeignKey>(0);
          final HashSet<TableInfo.Index> _indicesCrossRef10 = new HashSet<TableInfo.Index>(0);
          final TableInfo _infoCrossRef10 = new TableInfo("CrossRef10", _columnsCrossRef10, _foreignKeysCrossRef10, _indicesCrossRef10);
          final TableInfo _existingCrossRef10 = TableInfo.read(_db, "CrossRef10");
          if (! _infoCrossRef10.equals(_existingCrossRef10)) {
            return new RoomOpenHelper.ValidationResult(false, "CrossRef10(com.cyvalix.mobile.cyvalixCore.db.model.modelSets.CrossRef10).\n"
                    + " Expected:\n" + _infoCrossRef10 + "\n"
                    + " Found:\n" + _existingCrossRef10);
          }
          // Module11: only moduleDataID is in the key.
          final HashMap<String, TableInfo.Column> _columnsModule11 = new HashMap<String, TableInfo.Column>(5);
          _columnsModule11.put("moduleDataID", new TableInfo.Column("moduleDataID", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
          _columnsModule11.put("orgId", new TableInfo.Column("orgId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
          _columnsModule11.put("moduleID", new TableInfo.Column("moduleID", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
          _columnsModule11.put("moduleName", new TableInfo.Column("moduleName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
          _columnsModule11.put("response", new TableInfo.Column("response", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
          final HashSet<TableInfo.ForeignKey> _foreignKeysModule11 = new HashSet<TableInfo.ForeignKey>(0);
          final HashSet<TableInfo.Index> _indicesModule11 = new HashSet<TableInfo.Index>(0);
          final TableInfo _infoModule11 = new TableInfo("Module11", _columnsModule11, _foreignKeysModule11, _indicesModule11);
          final TableInfo _existingModule11 = TableInfo.read(_db, "Module11");
          if (! _infoModule11.equals(_existingModule11)) {
            return new RoomOpenHelper.ValidationResult(false, "Module11(com.cyvalix.mobile.cyvalixCore.db.model.modelSets.Module11).\n"
                    + " Expected:\n" + _infoModule11 + "\n"
                    + " Found:\n" + _existingModule11);
          }
          // ViewType11: two-column key.
          final HashMap<String, TableInfo.Column> _columnsViewType11 = new HashMap<String, TableInfo.Column>(3);
          _columnsViewType11.put("viewTypeName", new TableInfo.Column("viewTypeName", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
          _columnsViewType11.put("moduleName", new TableInfo.Column("moduleName", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
          _columnsViewType11.put("viewDisplayName", new TableInfo.Column("viewDisplayName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
          final HashSet<TableInfo.ForeignKey> _foreignKeysViewType11 = new HashSet<TableInfo.ForeignKey>(0);
          final HashSet<TableInfo.Index> _indicesViewType11 = new HashSet<TableInfo.Index>(0);
          final TableInfo _infoViewType11 = new TableInfo("ViewType11", _columnsViewType11, _foreignKeysViewType11, _indicesViewType11);
          final TableInfo _existingViewType11 = TableInfo.read(_db, "ViewType11");
          if (! _infoViewType11.equals(_existingViewType11)) {
            return new RoomOpenHelper.ValidationResult(false, "ViewType11(com.cyvalix.mobile.cyvalixCore.db.model.modelSets.ViewType11).\n"
                    + " Expected:\n" + _infoViewType11 + "\n"
                    + " Found:\n" + _existingViewType11);
          }
          // CrossRef11: key (viewTypeName, moduleDataID), with rowid at 0.
          final HashMap<String, TableInfo.Column> _columnsCrossRef11 = new HashMap<String, TableInfo.Column>(3);
          _columnsCrossRef11.put("viewTypeName", new TableInfo.Column("viewTypeName", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
          _columnsCrossRef11.put("moduleDataID", new TableInfo.Column("moduleDataID", "INTEGER", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
          _columnsCrossRef11.put("rowid", new TableInfo.Column("rowid", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
          final HashSet<TableInfo.ForeignKey> _foreignKeysCrossRef11 = new HashSet<TableInfo.ForeignKey>(0);
          final HashSet<TableInfo.Index> _indicesCrossRef11 = new HashSet<TableInfo.Index>(0);
          final TableInfo _infoCrossRef11 = new TableInfo("CrossRef11", _columnsCrossRef11, _foreignKeysCrossRef11, _indicesCrossRef11);
          final TableInfo _existingCrossRef11 = TableInfo.read(_db, "CrossRef11");
          if (! _infoCrossRef11.equals(_existingCrossRef11)) {
            return new RoomOpenHelper.ValidationResult(false, "CrossRef11(com.cyvalix.mobile.cyvalixCore.db.model.modelSets.CrossRef11).\n"
                    + " Expected:\n" + _infoCrossRef11 + "\n"
                    + " Found:\n" + _existingCrossRef11);
          }
          // Module12 check, matching its CREATE statement.
          final HashMap<String, TableInfo.Column> _columnsModule12 = new HashMap<String, TableInfo.Column>(5);
          _columnsModule12.put("moduleDataID", new TableInfo.Column("moduleDataID", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
          _columnsModule12.put("orgId", new TableInfo.Column("orgId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
          _columnsModule12.put("moduleID", new TableInfo.Column("moduleID", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
          _columnsModule12.put("moduleName", new TableInfo.Column("moduleName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
          _columnsModule12.put("response", new TableInfo.Column("response", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
          final HashSet<TableInfo.ForeignKey> _foreignKeysModule12 = new HashSet<TableInfo.ForeignKey>(0);
          final HashSet<TableInfo.Index> _indicesModule12 = new HashSet<TableInfo.Index>(0);
          final TableInfo _infoModule12 = new TableInfo("Module12", _columnsModule12, _foreignKeysModule12, _indicesModule12);
          final TableInfo _existingModule12 = TableInfo.read(_db, "Module12");
          if (! _infoModule12.equals(_existingModule12)) {
            return new RoomOpenHelper.ValidationResult(false, "Module12(com.cyvalix.mobile.cyvalixCore.db.model.modelSets.Module12).\n"
                    + " Expected:\n" + _infoModule12 + "\n"
                    + " Found:\n" + _existingModule12);
          }
          // ViewType12: viewTypeName at 1 and moduleName at 2.
          final HashMap<String, TableInfo.Column> _columnsViewType12 = new HashMap<String, TableInfo.Column>(3);
          _columnsViewType12.put("viewTypeName", new TableInfo.Column("viewTypeName", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
          _columnsViewType12.put("moduleName", new TableInfo.Column("moduleName", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
          _columnsViewType12.put("viewDisplayName", new TableInfo.Column("viewDisplayName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
          final HashSet<TableInfo.ForeignKey> _foreignKeysViewType12 = new HashSet<TableInfo.ForeignKey>(0);
          final HashSet<TableInfo.Index> _indicesViewType12 = new HashSet<TableInfo.Index>(0);
          final TableInfo _infoViewType12 = new TableInfo("ViewType12", _columnsViewType12, _foreignKeysViewType12, _indicesViewType12);
          final TableInfo _existingViewType12 = TableInfo.read(_db, "ViewType12");
          if (! _infoViewType12.equals(_existingViewType12)) {
            return new RoomOpenHelper.ValidationResult(false, "ViewType12(com.cyvalix.mobile.cyvalixCore.db.model.modelSets.ViewType12).\n"
                    + " Expected:\n" + _infoViewType12 + "\n"
                    + " Found:\n" + _existingViewType12);
          }
          // CrossRef12: rowid at 0.
          final HashMap<String, TableInfo.Column> _columnsCrossRef12 = new HashMap<String, TableInfo.Column>(3);
          _columnsCrossRef12.put("viewTypeName", new TableInfo.Column("viewTypeName", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
          _columnsCrossRef12.put("moduleDataID", new TableInfo.Column("moduleDataID", "INTEGER", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
          _columnsCrossRef12.put("rowid", new TableInfo.Column("rowid", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
          final HashSet<TableInfo.ForeignKey> _foreignKeysCrossRef12 = new HashSet<TableInfo.ForeignKey>(0);
          final HashSet<TableInfo.Index> _indicesCrossRef12 = new HashSet<TableInfo.Index>(0);
          final TableInfo _infoCrossRef12 = new TableInfo("CrossRef12", _columnsCrossRef12, _foreignKeysCrossRef12, _indicesCrossRef12);
          final TableInfo _existingCrossRef12 = TableInfo.read(_db, "CrossRef12");
          if (! _infoCrossRef12.equals(_existingCrossRef12)) {
            return new RoomOpenHelper.ValidationResult(false, "CrossRef12(com.cyvalix.mobile.cyvalixCore.db.model.modelSets.CrossRef12).\n"
                    + " Expected:\n" + _infoCrossRef12 + "\n"
                    + " Found:\n" + _existingCrossRef12);
          }
          // Module13: five columns, all NOT NULL.
          final HashMap<String, TableInfo.Column> _columnsModule13 = new HashMap<String, TableInfo.Column>(5);
          _columnsModule13.put("moduleDataID", new TableInfo.Column("moduleDataID", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
          _columnsModule13.put("orgId", new TableInfo.Column("orgId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
          _columnsModule13.put("moduleID", new TableInfo.Column("moduleID", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
          _columnsModule13.put("moduleName", new TableInfo.Column("moduleName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
          _columnsModule13.put("response", new TableInfo.Column("response", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
          final HashSet<TableInfo.ForeignKey> _foreignKeysModule13 = new HashSet<TableInfo.ForeignKey>(0);
          final HashSet<TableInfo.Index> _indicesModule13 = new HashSet<TableInfo.Index>(0);
          final TableInfo _infoModule13 = new TableInfo("Module13", _columnsModule13, _foreignKeysModule13, _indicesModule13);
          final TableInfo _existingModule13 = TableInfo.read(_db, "Module13");
          if (! _infoModule13.equals(_existingModule13)) {
            return new RoomOpenHelper.ValidationResult(false, "Module13(com.cyvalix.mobile.cyvalixCore.db.model.modelSets.Module13).\n"
                    + " Expected:\n" + _infoModule13 + "\n"
                    + " Found:\n" + _existingModule13);
          }
          // ViewType13: a two-column key check.
          final HashMap<String, TableInfo.Column> _columnsViewType13 = new HashMap<String, TableInfo.Column>(3);
          _columnsViewType13.put("viewTypeName", new TableInfo.Column("viewTypeName", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
          _columnsViewType13.put("moduleName", new TableInfo.Column("moduleName", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
          _columnsViewType13.put("viewDisplayName", new TableInfo.Column("viewDisplayName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
          final HashSet<TableInfo.ForeignKey> _foreignKeysViewType13 = new HashSet<TableInfo.ForeignKey>(0);
          final HashSet<TableInfo.Index> _indicesViewType13 = new HashSet<TableInfo.Index>(0);
          final TableInfo _infoViewType13 = new TableInfo("ViewType13", _columnsViewType13, _foreignKeysViewType13, _indicesViewType13);
          final TableInfo _existingViewType13 = TableInfo.read(_db, "ViewType13");
          if (! _infoViewType13.equals(_existingViewType13)) {
            return new RoomOpenHelper.ValidationResult(false, "ViewType13(com.cyvalix.mobile.cyvalixCore.db.model.modelSets.ViewType13).\n"
                    + " Expected:\n" + _infoViewType13 + "\n"
                    + " Found:\n" + _existingViewType13);
          }
          // CrossRef13 expects the two-column key.
          final HashMap<String, TableInfo.Column> _columnsCrossRef13 = new HashMap<String, TableInfo.Column>(3);
          _columnsCrossRef13.put("viewTypeName", new TableInfo.Column("viewTypeName", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
          _columnsCrossRef13.put("moduleDataID", new TableInfo.Column("moduleDataID", "INTEGER", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
          _columnsCrossRef13.put("rowid", new TableInfo.Column("rowid", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
          final HashSet<TableInfo.ForeignKey> _foreignKeysCrossRef13 = new HashSet<TableInfo.ForeignKey>(0);
          final HashSet<TableInfo.Index> _indicesCrossRef13 = new HashSet<TableInfo.Index>(0);
          final TableInfo _infoCrossRef13 = new TableInfo("CrossRef13", _columnsCrossRef13, _foreignKeysCrossRef13, _indicesCrossRef13);
          final TableInfo _existingCrossRef13 = TableInfo.read(_db, "CrossRef13");
          if (! _infoCrossRef13.equals(_existingCrossRef13)) {
            return new RoomOpenHelper.ValidationResult(false, "CrossRef13(com.cyvalix.mobile.cyvalixCore.db.model.modelSets.CrossRef13).\n"
                    + " Expected:\n" + _infoCrossRef13 + "\n"
                    + " Found:\n" + _existingCrossRef13);
          }
          // Module14: moduleDataID at position 1.
          final HashMap<String, TableInfo.Column> _columnsModule14 = new HashMap<String, TableInfo.Column>(5);
          _columnsModule14.put("moduleDataID", new TableInfo.Column("moduleDataID", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
          _columnsModule14.put("orgId", new TableInfo.Column("orgId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
          _columnsModule14.put("moduleID", new TableInfo.Column("moduleID", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
          _columnsModule14.put("moduleName", new TableInfo.Column("moduleName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
          _columnsModule14.put("response", new TableInfo.Column("response", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
          final HashSet<TableInfo.ForeignKey> _foreignKeysModule14 = new HashSet<TableInfo.ForeignKey>(0);
          final HashSet<TableInfo.Index> _indicesModule14 = new HashSet<TableInfo.Index>(0);
          final TableInfo _infoModule14 = new TableInfo("Module14", _columnsModule14, _foreignKeysModule14, _indicesModule14);
          final TableInfo _existingModule14 = TableInfo.read(_db, "Module14");
          if (! _infoModule14.equals(_existingModule14)) {
            return new RoomOpenHelper.ValidationResult(false, "Module14(com.cyvalix.mobile.cyvalixCore.db.model.modelSets.Module14).\n"
                    + " Expected:\n" + _infoModule14 + "\n"
                    + " Found:\n" + _existingModule14);
          }
          // ViewType14 check.
          final HashMap<String, TableInfo.Column> _columnsViewType14 = new HashMap<String, TableInfo.Column>(3);
          _columnsViewType14.put("viewTypeName", new TableInfo.Column("viewTypeName", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
          _columnsViewType14.put("moduleName", new TableInfo.Column("moduleName", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
          _columnsViewType14.put("viewDisplayName", new TableInfo.Column("viewDisplayName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
          final HashSet<TableInfo.ForeignKey> _foreignKeysViewType14 = new HashSet<TableInfo.ForeignKey>(0);
          final HashSet<TableInfo.Index> _indicesViewType14 = new HashSet<TableInfo.Index>(0);
          final TableInfo _infoViewType14 = new TableInfo("ViewType14", _columnsViewType14, _foreignKeysViewType14, _indicesViewType14);
          final TableInfo _existingViewType14 = TableInfo.read(_db, "ViewType14");
          if (! _infoViewType14.equals(_existingViewType14)) {
            return new RoomOpenHelper.ValidationResult(false, "ViewType14(com.cyvalix.mobile.cyvalixCore.db.model.modelSets.ViewType14).\n"
                    + " Expected:\n" + _infoViewType14 + "\n"
                    + " Found:\n" + _existingViewType14);
          }
          // CrossRef14: rowid outside the key.
          final HashMap<String, TableInfo.Column> _columnsCrossRef14 = new HashMap<String, TableInfo.Column>(3);
          _columnsCrossRef14.put("viewTypeName", new TableInfo.Column("viewTypeName", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
          _columnsCrossRef14.put("moduleDataID", new TableInfo.Column("moduleDataID", "INTEGER", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
          _columnsCrossRef14.put("rowid", new TableInfo.Column("rowid", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
          final HashSet<TableInfo.ForeignKey> _foreignKeysCrossRef14 = new HashSet<TableInfo.ForeignKey>(0);
          final HashSet<TableInfo.Index> _indicesCrossRef14 = new HashSet<TableInfo.Index>(0);
          final TableInfo _infoCrossRef14 = new TableInfo("CrossRef14", _columnsCrossRef14, _foreignKeysCrossRef14, _indicesCrossRef14);
          final TableInfo _existingCrossRef14 = TableInfo.read(_db, "CrossRef14");
          if (! _infoCrossRef14.equals(_existingCrossRef14)) {
            return new RoomOpenHelper.ValidationResult(false, "CrossRef14(com.cyvalix.mobile.cyvalixCore.db.model.modelSets.CrossRef14).\n"
                    + " Expected:\n" + _infoCrossRef14 + "\n"
                    + " Found:\n" + _existingCrossRef14);
          }
          // Module15, the same as every other Module block.
          final HashMap<String, TableInfo.Column> _columnsModule15 = new HashMap<String, TableInfo.Column>(5);
          _columnsModule15.put("moduleDataID", new TableInfo.Column("moduleDataID", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
          _columnsModule15.put("orgId", new TableInfo.Column("orgId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
          _columnsModule15.put("moduleID", new TableInfo.Column("moduleID", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
          _columnsModule15.put("moduleName", new TableInfo.Column("moduleName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
          _columnsModule15.put("response", new TableInfo.Column("response", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
          final HashSet<TableInfo.ForeignKey> _foreignKeysModule15 = new HashSet<TableInfo.ForeignKey>(0);
          final HashSet<TableInfo.Index> _indicesModule15 = new HashSet<TableInfo.Index>(0);
          final TableInfo _infoModule15 = new TableInfo("Module15", _columnsModule15, _foreignKeysModule15, _indicesModule15);
          final TableInfo _existingModule15 = TableInfo.read(_db, "Module15");
          if (! _infoModule15.equals(_existingModule15)) {
            return new RoomOpenHelper.ValidationResult(false, "Module15(com.cyvalix.mobile.cyvalixCore.db.model.modelSets.Module15).\n"
                    + " Expected:\n" + _infoModule15 + "\n"
                    + " Found:\n" + _existingModule15);
          }
          // ViewType15: key positions 1 and 2.
          final HashMap<String, TableInfo.Column> _columnsViewType15 = new HashMap<String, TableInfo.Column>(3);
          _columnsViewType15.put("viewTypeName", new TableInfo.Column("viewTypeName", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
          _columnsViewType15.put("moduleName", new TableInfo.Column("moduleName", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
          _columnsViewType15.put("viewDisplayName", new TableInfo.Column("viewDisplayName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
          final HashSet<TableInfo.ForeignKey> _foreignKeysViewType15 = new HashSet<TableInfo.ForeignKey>(0);
          final HashSet<TableInfo.Index> _indicesViewType15 = new HashSet<TableInfo.Index>(0);
          final TableInfo _infoViewType15 = new TableInfo("ViewType15", _columnsViewType15, _foreignKeysViewType15, _indicesViewType15);
          final TableInfo _existingViewType15 = TableInfo.read(_db, "ViewType15");
          if (! _infoViewType15.equals(_existingViewType15)) {
            return new RoomOpenHelper.ValidationResult(false, "ViewType15(com.cyvalix.mobile.cyvalixCore.db.model.modelSets.ViewType15).\n"
                    + " Expected:\n" + _infoViewType15 + "\n"
                    + " Found:\n" + _existingViewType15);
          }
          // CrossRef15: rowid at 0.
          final HashMap<String, TableInfo.Column> _columnsCrossRef15 = new HashMap<String, TableInfo.Column>(3);
          _columnsCrossRef15.put("viewTypeName", new TableInfo.Column("viewTypeName", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
          _columnsCrossRef15.put("moduleDataID", new TableInfo.Column("moduleDataID", "INTEGER", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
          _columnsCrossRef15.put("rowid", new TableInfo.Column("rowid", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
          final HashSet<TableInfo.ForeignKey> _foreignKeysCrossRef15 = new HashSet<TableInfo.ForeignKey>(0);
          final HashSet<TableInfo.Index> _indicesCrossRef15 = new HashSet<TableInfo.Index>(0);
          final TableInfo _infoCrossRef15 = new TableInfo("CrossRef15", _columnsCrossRef15, _foreignKeysCrossRef15, _indicesCrossRef15);
          final TableInfo _existingCrossRef15 = TableInfo.read(_db, "CrossRef15");
          if (! _infoCrossRef15.equals(_existingCrossRef15)) {
            return new RoomOpenHelper.ValidationResult(false, "CrossRef15(com.cyvalix.mobile.cyvalixCore.db.model.modelSets.CrossRef15).\n"
                    + " Expected:\n" + _infoCrossRef15 + "\n"
                    + " Found:\n" + _existingCrossRef15);
          }
          // Module16 check.
          final HashMap<String, TableInfo.Column> _columnsModule16 = new HashMap<String, TableInfo.Column>(5);
          _columnsModule16.put("moduleDataID", new TableInfo.Column("moduleDataID", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
          _columnsModule16.put("orgId", new TableInfo.Column("orgId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
          _columnsModule16.put("moduleID", new TableInfo.Column("moduleID", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
          _columnsModule16.put("moduleName", new TableInfo.Column("moduleName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
          _columnsModule16.put("response", new TableInfo.Column("response", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
          final HashSet<TableInfo.ForeignKey> _foreignKeysModule16 = new HashSet<TableInfo.ForeignKey>(0);
          final HashSet<TableInfo.Index> _indicesModule16 = new HashSet<TableInfo.Index>(0);
          final TableInfo _infoModule16 = new TableInfo("Module16", _columnsModule16, _foreignKeysModule16, _indicesModule16);
          final TableInfo _existingModule16 = TableInfo.read(_db, "Module16");
          if (! _infoModule16.equals(_existingModule16)) {
            return new RoomOpenHelper.ValidationResult(false, "Module16(com.cyvalix.mobile.cyvalixCore.db.model.modelSets.Module16).\n"
                    + " Expected:\n" + _infoModule16 + "\n"
                    + " Found:\n" + _existingModule16);
          }
          // ViewType16: a two-column key.
          final HashMap<String, TableInfo.Column> _columnsViewType16 = new HashMap<String, TableInfo.Column>(3);
          _columnsViewType16.put("viewTypeName", new TableInfo.Column("viewTypeName", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
          _columnsViewType16.put("moduleName", new TableInfo.Column("moduleName", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
          _columnsViewType16.put("viewDisplayName", new TableInfo.Column("viewDisplayName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
          final HashSet<TableInfo.ForeignKey> _foreignKeysViewType16 = new HashSet<TableInfo.ForeignKey>(0);
          final HashSet<TableInfo.Index> _indicesViewType16 = new HashSet<TableInfo.Index>(0);
          final TableInfo _infoViewType16 = new TableInfo("ViewType16", _columnsViewType16, _foreignKeysViewType16, _indicesViewType16);
          final TableInfo _existingViewType16 = TableInfo.read(_db, "ViewType16");
          if (! _infoViewType16.equals(_existingViewType16)) {
            return new RoomOpenHelper.ValidationResult(false, "ViewType16(com.cyvalix.mobile.cyvalixCore.db.model.modelSets.ViewType16).\n"
                    + " Expected:\n" + _infoViewType16 + "\n"
                    + " Found:\n" + _existingViewType16);
          }
          // CrossRef16: a two-column key, with rowid at 0.
          final HashMap<String, TableInfo.Column> _columnsCrossRef16 = new HashMap<String, TableInfo.Column>(3);
          _columnsCrossRef16.put("viewTypeName", new TableInfo.Column("viewTypeName", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
          _columnsCrossRef16.put("moduleDataID", new TableInfo.Column("moduleDataID", "INTEGER", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
          _columnsCrossRef16.put("rowid", new TableInfo.Column("rowid", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
          final HashSet<TableInfo.ForeignKey> _foreignKeysCrossRef16 = new HashSet<TableInfo.ForeignKey>(0);
          final HashSet<TableInfo.Index> _indicesCrossRef16 = new HashSet<TableInfo.Index>(0);
          final TableInfo _infoCrossRef16 = new TableInfo("CrossRef16", _columnsCrossRef16, _foreignKeysCrossRef16, _indicesCrossRef16);
          final TableInfo _existingCrossRef16 = TableInfo.read(_db, "CrossRef16");
          if (! _infoCrossRef16.equals(_existingCrossRef16)) {
            return new RoomOpenHelper.ValidationResult(false, "CrossRef16(com.cyvalix.mobile.cyvalixCore.db.model.modelSets.CrossRef16).\n"
                    + " Expected:\n" + _infoCrossRef16 + "\n"
                    + " Found:\n" + _existingCrossRef16);
          }
          // Module17: moduleDataID is the only key column.
          final HashMap<String, TableInfo.Column> _columnsModule17 = new HashMap<String, TableInfo.Column>(5);
          _columnsModule17.put("moduleDataID", new TableInfo.Column("moduleDataID", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
          _columnsModule17.put("orgId", new TableInfo.Column("orgId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
          _columnsModule17.put("moduleID", new TableInfo.Column("moduleID", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
          _columnsModule17.put("moduleName", new TableInfo.Column("moduleName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
          _columnsModule17.put("response", new TableInfo.Column("response", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
          final HashSet<TableInfo.ForeignKey> _foreignKeysModule17 = new HashSet<TableInfo.ForeignKey>(0);
          final HashSet<TableInfo.Index> _indicesModule17 = new HashSet<TableInfo.Index>(0);
          final TableInfo _infoModule17 = new TableInfo("Module17", _columnsModule17, _foreignKeysModule17, _indicesModule17);
          final TableInfo _existingModule17 = TableInfo.read(_db, "Module17");
          if (! _infoModule17.equals(_existingModule17)) {
            return new RoomOpenHelper.ValidationResult(false, "Module17(com.cyvalix.mobile.cyvalixCore.db.model.modelSets.Module17).\n"
                    + " Expected:\n" + _infoModule17 + "\n"
                    + " Found:\n" + _existingModule17);
          }
          // ViewType17 check.
          final HashMap<String, TableInfo.Column> _columnsViewType17 = new HashMap<String, TableInfo.Column>(3);
          _columnsViewType17.put("viewTypeName", new TableInfo.Column("viewTypeName", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
          _columnsViewType17.put("moduleName", new TableInfo.Column("moduleName", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
          _columnsViewType17.put("viewDisplayName", new TableInfo.Column("viewDisplayName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
          final HashSet<TableInfo.ForeignKey> _foreignKeysViewType17 = new HashSet<TableInfo.ForeignKey>(0);
          final HashSet<TableInfo.Index> _indicesViewType17 = new HashSet<TableInfo.Index>(0);
          final TableInfo _infoViewType17 = new TableInfo("ViewType17", _columnsViewType17, _foreignKeysViewType17, _indicesViewType17);
          final TableInfo _existingViewType17 = TableInfo.read(_db, "ViewType17");
          if (! _infoViewType17.equals(_existingViewType17)) {
            return new RoomOpenHelper.ValidationResult(false, "ViewType17(com.cyvalix.mobile.cyvalixCore.db.model.modelSets.ViewType17).\n"
                    + " Expected:\n" + _infoViewType17 + "\n"
                    + " Found:\n" + _existingViewType17);
          }
          // CrossRef17: rowid outside the key.
          final HashMap<String, TableInfo.Column> _columnsCrossRef17 = new HashMap<String, TableInfo.Column>(3);
          _columnsCrossRef17.put("viewTypeName", new TableInfo.Column("viewTypeName", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
          _columnsCrossRef17.put("moduleDataID", new TableInfo.Column("moduleDataID", "INTEGER", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
          _columnsCrossRef17.put("rowid", new TableInfo.Column("rowid", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
          final HashSet<TableInfo.ForeignKey> _foreignKeysCrossRef17 = new HashSet<TableInfo.ForeignKey>(0);
          final HashSet<TableInfo.Index> _indicesCrossRef17 = new HashSet<TableInfo.Index>(0);
          final TableInfo _infoCrossRef17 = new TableInfo("CrossRef17", _columnsCrossRef17, _foreignKeysCrossRef17, _indicesCrossRef17);
          final TableInfo _existingCrossRef17 = TableInfo.read(_db, "CrossRef17");
          if (! _infoCrossRef17.equals(_existingCrossRef17)) {
            return new RoomOpenHelper.ValidationResult(false, "CrossRef17(com.cyvalix.mobile.cyvalixCore.db.model.modelSets.CrossRef17).\n"
                    + " Expected:\n" + _infoCrossRef17 + "\n"
                    + " Found:\n" + _existingCrossRef17);
          }
          // Module18: five NOT NULL columns.
          final HashMap<String, TableInfo.Column> _columnsModule18 = new HashMap<String, TableInfo.Column>(5);
          _columnsModule18.put("moduleDataID", new TableInfo.Column("moduleDataID", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
          _columnsModule18.put("orgId", new TableInfo.Column("orgId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
          _columnsModule18.put("moduleID", new TableInfo.Column("moduleID", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
          _columnsModule18.put("moduleName", new TableInfo.Column("moduleName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
          _columnsModule18.put("response", new TableInfo.Column("response", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
          final HashSet<TableInfo.ForeignKey> _foreignKeysModule18 = new HashSet<TableInfo.ForeignKey>(0);
          final HashSet<TableInfo.Index> _indicesModule18 = new HashSet<TableInfo.Index>(0);
          final TableInfo _infoModule18 = new TableInfo("Module18", _columnsModule18, _foreignKeysModule18, _indicesModule18);
          final TableInfo _existingModule18 = TableInfo.read(_db, "Module18");
          if (! _infoModule18.equals(_existingModule18)) {
            return new RoomOpenHelper.ValidationResult(false, "Module18(com.cyvalix.mobile.cyvalixCore.db.model.modelSets.Module18).\n"
                    + " Expected:\n" + _infoModule18 + "\n"
                    + " Found:\n" + _existingModule18);
          }
          // ViewType18: viewTypeName and moduleName are the key.
          final HashMap<String, TableInfo.Column> _columnsViewType18 = new HashMap<String, TableInfo.Column>(3);
          _columnsViewType18.put("viewTypeName", new TableInfo.Column("viewTypeName", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
          _columnsViewType18.put("moduleName", new TableInfo.Column("moduleName", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
          _columnsViewType18.put("viewDisplayName", new TableInfo.Column("viewDisplayName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
          final HashSet<TableInfo.ForeignKey> _foreignKeysViewType18 = new HashSet<TableInfo.ForeignKey>(0);
          final HashSet<TableInfo.Index> _indicesViewType18 = new HashSet<TableInfo.Index>(0);
          final TableInfo _infoViewType18 = new TableInfo("ViewType18", _columnsViewType18, _foreignKeysViewType18, _indicesViewType18);
          final TableInfo _existingViewType18 = TableInfo.read(_db, "ViewType18");
          if (! _infoViewType18.equals(_existingViewType18)) {
            return new RoomOpenHelper.ValidationResult(false, "ViewType18(com.cyvalix.mobile.cyvalixCore.db.model.modelSets.ViewType18).\n"
                    + " Expected:\n" + _infoViewType18 + "\n"
                    + " Found:\n" + _existingViewType18);
          }
          // CrossRef18: rowid at 0.
          final HashMap<String, TableInfo.Column> _columnsCrossRef18 = new HashMap<String, TableInfo.Column>(3);
          _columnsCrossRef18.put("viewTypeName", new TableInfo.Column("viewTypeName", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
          _columnsCrossRef18.put("moduleDataID", new TableInfo.Column("moduleDataID", "INTEGER", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
          _columnsCrossRef18.put("rowid", new TableInfo.Column("rowid", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
          final HashSet<TableInfo.ForeignKey> _foreignKeysCrossRef18 = new HashSet<TableInfo.ForeignKey>(0);
          final HashSet<TableInfo.Index> _indicesCrossRef18 = new HashSet<TableInfo.Index>(0);
          final TableInfo _infoCrossRef18 = new TableInfo("CrossRef18", _columnsCrossRef18, _foreignKeysCrossRef18, _indicesCrossRef18);
          final TableInfo _existingCrossRef18 = TableInfo.read(_db, "CrossRef18");
          if (! _infoCrossRef18.equals(_existingCrossRef18)) {
            return new RoomOpenHelper.ValidationResult(false, "CrossRef18(com.cyvalix.mobile.cyvalixCore.db.model.modelSets.CrossRef18).\n"
                    + " Expected:\n" + _infoCrossRef18 + "\n"
                    + " Found:\n" + _existingCrossRef18);
          }
          // Module19 check.
          final HashMap<String, TableInfo.Column> _columnsModule19 = new HashMap<String, TableInfo.Column>(5);
          _columnsModule19.put("moduleDataID", new TableInfo.Column("moduleDataID", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
          _columnsModule19.put("orgId", new TableInfo.Column("orgId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
          _columnsModule19.put("moduleID", new TableInfo.Column("moduleID", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
          _columnsModule19.put("moduleName", new TableInfo.Column("moduleName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
          _columnsModule19.put("response", new TableInfo.Column("response", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
          final HashSet<TableInfo.ForeignKey> _foreignKeysModule19 = new HashSet<TableInfo.ForeignKey>(0);
          final HashSet<TableInfo.Index> _indicesModule19 = new HashSet<TableInfo.Index>(0);
          final TableInfo _infoModule19 = new TableInfo("Module19", _columnsModule19, _foreignKeysModule19, _indicesModule19);
          final TableInfo _existingModule19 = TableInfo.read(_db, "Module19");
          if (! _infoModule19.equals(_existingModule19)) {
            return new RoomOpenHelper.ValidationResult(false, "Module19(com.cyvalix.mobile.cyvalixCore.db.model.modelSets.Module19).\n"
                    + " Expected:\n" + _infoModule19 + "\n"
                    + " Found:\n" + _existingModule19);
          }
          // ViewType19: key positions 1 and 2.
          final HashMap<String, TableInfo.Column> _columnsViewType19 = new HashMap<String, TableInfo.Column>(3);
          _columnsViewType19.put("viewTypeName", new TableInfo.Column("viewTypeName", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
          _columnsViewType19.put("moduleName", new TableInfo.Column("moduleName", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
          _columnsViewType19.put("viewDisplayName", new TableInfo.Column("viewDisplayName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
          final HashSet<TableInfo.ForeignKey> _foreignKeysViewType19 = new HashSet<TableInfo.ForeignKey>(0);
          final HashSet<TableInfo.Index> _indicesViewType19 = new HashSet<TableInfo.Index>(0);
          final TableInfo _infoViewType19 = new TableInfo("ViewType19", _columnsViewType19, _foreignKeysViewType19, _indicesViewType19);
          final TableInfo _existingViewType19 = TableInfo.read(_db, "ViewType19");
          if (! _infoViewType19.equals(_existingViewType19)) {
            return new RoomOpenHelper.ValidationResult(false, "ViewType19(com.cyvalix.mobile.cyvalixCore.db.model.modelSets.ViewType19).\n"
                    + " Expected:\n" + _infoViewType19 + "\n"
                    + " Found:\n" + _existingViewType19);
          }
          // CrossRef19 expects the two-column key.
          final HashMap<String, TableInfo.Column> _columnsCrossRef19 = new HashMap<String, TableInfo.Column>(3);
          _columnsCrossRef19.put("viewTypeName", new TableInfo.Column("viewTypeName", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
          _columnsCrossRef19.put("moduleDataID", new TableInfo.Column("moduleDataID", "INTEGER", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
          _columnsCrossRef19.put("rowid", new TableInfo.Column("rowid", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
          final HashSet<TableInfo.ForeignKey> _foreignKeysCrossRef19 = new HashSet<TableInfo.ForeignKey>(0);
          final HashSet<TableInfo.Index> _indicesCrossRef19 = new HashSet<TableInfo.Index>(0);
          final TableInfo _infoCrossRef19 = new TableInfo("CrossRef19", _columnsCrossRef19, _foreignKeysCrossRef19, _indicesCrossRef19);
          final TableInfo _existingCrossRef19 = TableInfo.read(_db, "CrossRef19");
          if (! _infoCrossRef19.equals(_existingCrossRef19)) {
            return new RoomOpenHelper.ValidationResult(false, "CrossRef19(com.cyvalix.mobile.cyvalixCore.db.model.modelSets.CrossRef19).\n"
                    + " Expected:\n" + _infoCrossRef19 + "\n"
                    + " Found:\n" + _existingCrossRef19);
          }
          // Module20: moduleDataID at position 1.
          final HashMap<String, TableInfo.Column> _columnsModule20 = new HashMap<String, TableInfo.Column>(5);
          _columnsModule20.put("moduleDataID", new TableInfo.Column("moduleDataID", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
          _columnsModule20.put("orgId", new TableInfo.Column("orgId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
          _columnsModule20.put("moduleID", new TableInfo.Column("moduleID", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
          _columnsModule20.put("moduleName", new TableInfo.Column("moduleName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
          _columnsModule20.put("response", new TableInfo.Column("response", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
          final HashSet<TableInfo.ForeignKey> _foreignKeysModule20 = new HashSet<TableInfo.ForeignKey>(0);
          final HashSet<TableInfo.Index> _indicesModule20 = new HashSet<TableInfo.Index>(0);
          final TableInfo _infoModule20 = new TableInfo("Module20", _columnsModule20, _foreignKeysModule20, _indicesModule20);
          final TableInfo _existingModule20 = TableInfo.read(_db, "Module20");
          if (! _infoModule20.equals(_existingModule20)) {
            return new RoomOpenHelper.ValidationResult(false, "Module20(com.cyvalix.mobile.cyvalixCore.db.model.modelSets.Module20).\n"
                    + " Expected:\n" + _infoModule20 + "\n"
                    + " Found:\n" + _existingModule20);
          }
          // ViewType20 check.
          final HashMap<String, TableInfo.Column> _columnsViewType20 = new HashMap<String, TableInfo.Column>(3);
          _columnsViewType20.put("viewTypeName", new TableInfo.Column("viewTypeName", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
          _columnsViewType20.put("moduleName", new TableInfo.Column("moduleName", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
          _columnsViewType20.put("viewDisplayName", new TableInfo.Column("viewDisplayName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
          final HashSet<TableInfo.ForeignKey> _foreignKeysViewType20 = new HashSet<TableInfo.ForeignKey>(0);
          final HashSet<TableInfo.Index> _indicesViewType20 = new HashSet<TableInfo.Index>(0);
          final TableInfo _infoViewType20 = new TableInfo("ViewType20", _columnsViewType20, _foreignKeysViewType20, _indicesViewType20);
          final TableInfo _existingViewType20 = TableInfo.read(_db, "ViewType20");
          if (! _infoViewType20.equals(_existingViewType20)) {
            return new RoomOpenHelper.ValidationResult(false, "ViewType20(com.cyvalix.mobile.cyvalixCore.db.model.modelSets.ViewType20).\n"
                    + " Expected:\n" + _infoViewType20 + "\n"
                    + " Found:\n" + _existingViewType20);
          }
          // CrossRef20: rowid outside the key.
          final HashMap<String, TableInfo.Column> _columnsCrossRef20 = new HashMap<String, TableInfo.Column>(3);
          _columnsCrossRef20.put("viewTypeName", new TableInfo.Column("viewTypeName", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
          _columnsCrossRef20.put("moduleDataID", new TableInfo.Column("moduleDataID", "INTEGER", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
          _columnsCrossRef20.put("rowid", new TableInfo.Column("rowid", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
          final HashSet<TableInfo.ForeignKey> _foreignKeysCrossRef20 = new HashSet<TableInfo.ForeignKey>(0);
          final HashSet<TableInfo.Index> _indicesCrossRef20 = new HashSet<TableInfo.Index>(0);
          final TableInfo _infoCrossRef20 = new TableInfo("CrossRef20", _columnsCrossRef20, _foreignKeysCrossRef20, _indicesCrossRef20);
          final TableInfo _existingCrossRef20 = TableInfo.read(_db, "CrossRef20");
          if (! _infoCrossRef20.equals(_existingCrossRef20)) {
            return new RoomOpenHelper.ValidationResult(false, "CrossRef20(com.cyvalix.mobile.cyvalixCore.db.model.modelSets.CrossRef20).\n"
                    + " Expected:\n" + _infoCrossRef20 + "\n"
                    + " Found:\n" + _existingCrossRef20);
          }
          // Module21, the same five columns.
          final HashMap<String, TableInfo.Column> _columnsModule21 = new HashMap<String, TableInfo.Column>(5);
          _columnsModule21.put("moduleDataID", new TableInfo.Column("moduleDataID", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
          _columnsModule21.put("orgId", new TableInfo.Column("orgId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
          _columnsModule21.put("moduleID", new TableInfo.Column("moduleID", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
          _columnsModule21.put("moduleName", new TableInfo.Column("moduleName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
          _columnsModule21.put("response", new TableInfo.Column("response", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
          final HashSet<TableInfo.ForeignKey> _foreignKeysModule21 = new HashSet<TableInfo.ForeignKey>(0);
          final HashSet<TableInfo.Index> _indicesModule21 = new HashSet<TableInfo.Index>(0);
          final TableInfo _infoModule21 = new TableInfo("Module21", _columnsModule21, _foreignKeysModule21, _indicesModule21);
          final TableInfo _existingModule21 = TableInfo.read(_db, "Module21");
          if (! _infoModule21.equals(_existingModule21)) {
            return new RoomOpenHelper.ValidationResult(false, "Module21(com.cyvalix.mobile.cyvalixCore.db.model.modelSets.Module21).\n"
                    + " Expected:\n" + _infoModule21 + "\n"
                    + " Found:\n" + _existingModule21);
          }
          // ViewType21: a two-column key.
          final HashMap<String, TableInfo.Column> _columnsViewType21 = new HashMap<String, TableInfo.Column>(3);
          _columnsViewType21.put("viewTypeName", new TableInfo.Column("viewTypeName", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
          _columnsViewType21.put("moduleName", new TableInfo.Column("moduleName", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
          _columnsViewType21.put("viewDisplayName", new TableInfo.Column("viewDisplayName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
          final HashSet<TableInfo.ForeignKey> _foreignKeysViewType21 = new HashSet<TableInfo.ForeignKey>(0);
          final HashSet<TableInfo.Index> _indicesViewType21 = new HashSet<TableInfo.Index>(0);
          final TableInfo _infoViewType21 = new TableInfo("ViewType21", _columnsViewType21, _foreignKeysViewType21, _indicesViewType21);
          final TableInfo _existingViewType21 = TableInfo.read(_db, "ViewType21");
          if (! _infoViewType21.equals(_existingViewType21)) {
            return new RoomOpenHelper.ValidationResult(false, "ViewType21(com.cyvalix.mobile.cyvalixCore.db.model.modelSets.ViewType21).\n"
                    + " Expected:\n" + _infoViewType21 + "\n"
                    + " Found:\n" + _existingViewType21);
          }
          // CrossRef21: rowid at 0.
          final HashMap<String, TableInfo.Column> _columnsCrossRef21 = new HashMap<String, TableInfo.Column>(3);
          _columnsCrossRef21.put("viewTypeName", new TableInfo.Column("viewTypeName", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
          _columnsCrossRef21.put("moduleDataID", new TableInfo.Column("moduleDataID", "INTEGER", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
          _columnsCrossRef21.put("rowid", new TableInfo.Column("rowid", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
          final HashSet<TableInfo.ForeignKey> _foreignKeysCrossRef21 = new HashSet<TableInfo.ForeignKey>(0);
          final HashSet<TableInfo.Index> _indicesCrossRef21 = new HashSet<TableInfo.Index>(0);
          final TableInfo _infoCrossRef21 = new TableInfo("CrossRef21", _columnsCrossRef21, _foreignKeysCrossRef21, _indicesCrossRef21);
          final TableInfo _existingCrossRef21 = TableInfo.read(_db, "CrossRef21");
          if (! _infoCrossRef21.equals(_existingCrossRef21)) {
            return new RoomOpenHelper.ValidationResult(false, "CrossRef21(com.cyvalix.mobile.cyvalixCore.db.model.modelSets.CrossRef21).\n"
                    + " Expected:\n" + _infoCrossRef21 + "\n"
                    + " Found:\n" + _existingCrossRef21);
          }
          // Module22 check.
          final HashMap<String, TableInfo.Column> _columnsModule22 = new HashMap<String, TableInfo.Column>(5);
          _columnsModule22.put("moduleDataID", new TableInfo.Column("moduleDataID", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
          _columnsModule22.put("orgId", new TableInfo.Column("orgId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
          _columnsModule22.put("moduleID", new TableInfo.Column("moduleID", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
          _columnsModule22.put("moduleName", new TableInfo.Column("moduleName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
          _columnsModule22.put("response", new TableInfo.Column("response", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
          final HashSet<TableInfo.ForeignKey> _foreignKeysModule22 = new HashSet<TableInfo.ForeignKey>(0);
          final HashSet<TableInfo.Index> _indicesModule22 = new HashSet<TableInfo.Index>(0);
          final TableInfo _infoModule22 = new TableInfo("Module22", _columnsModule22, _foreignKeysModule22, _indicesModule22);
          final TableInfo _existingModule22 = TableInfo.read(_db, "Module22");
          if (! _infoModule22.equals(_existingModule22)) {
            return new RoomOpenHelper.ValidationResult(false, "Module22(com.cyvalix.mobile.cyvalixCore.db.model.modelSets.Module22).\n"
                    + " Expected:\n" + _infoModule22 + "\n"
                    + " Found:\n" + _existingModule22);
          }
          // ViewType22: key positions 1 and 2.
          final HashMap<String, TableInfo.Column> _columnsViewType22 = new HashMap<String, TableInfo.Column>(3);
          _columnsViewType22.put("viewTypeName", new TableInfo.Column("viewTypeName", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
          _columnsViewType22.put("moduleName", new TableInfo.Column("moduleName", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
          _columnsViewType22.put("viewDisplayName", new TableInfo.Column("viewDisplayName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
          final HashSet<TableInfo.ForeignKey> _foreignKeysViewType22 = new HashSet<TableInfo.ForeignKey>(0);
          final HashSet<TableInfo.Index> _indicesViewType22 = new HashSet<TableInfo.Index>(0);
          final TableInfo _infoViewType22 = new TableInfo("ViewType22", _columnsViewType22, _foreignKeysViewType22, _indicesViewType22);
          final TableInfo _existingViewType22 = TableInfo.read(_db, "ViewType22");
          if (! _infoViewType22.equals(_existingViewType22)) {
            return new RoomOpenHelper.ValidationResult(false, "ViewType22(com.cyvalix.mobile.cyvalixCore.db.model.modelSets.ViewType22).\n"
                    + " Expected:\n" + _infoViewType22 + "\n"
                    + " Found:\n" + _existingViewType22);
          }
          // CrossRef22: a two-column key.
          final HashMap<String, TableInfo.Column> _columnsCrossRef22 = new HashMap<String, TableInfo.Column>(3);
          _columnsCrossRef22.put("viewTypeName", new TableInfo.Column("viewTypeName", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
          _columnsCrossRef22.put("moduleDataID", new TableInfo.Column("moduleDataID", "INTEGER", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
          _columnsCrossRef22.put("rowid", new TableInfo.Column("rowid", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
          final HashSet<TableInfo.ForeignKey> _foreignKeysCrossRef22 = new HashSet<TableInfo.ForeignKey>(0);
          final HashSet<TableInfo.Index> _indicesCrossRef22 = new HashSet<TableInfo.Index>(0);
          final TableInfo _infoCrossRef22 = new TableInfo("CrossRef22", _columnsCrossRef22, _foreignKeysCrossRef22, _indicesCrossRef22);
          final TableInfo _existingCrossRef22 = TableInfo.read(_db, "CrossRef22");
          if (! _infoCrossRef22.equals(_existingCrossRef22)) {
            return new RoomOpenHelper.ValidationResult(false, "CrossRef22(com.cyvalix.mobile.cyvalixCore.db.model.modelSets.CrossRef22).\n"
                    + " Expected:\n" + _infoCrossRef22 + "\n"
                    + " Found:\n" + _existingCrossRef22);
          }
          // Module23: moduleDataID is the only key column.
          final HashMap<String, TableInfo.Column> _columnsModule23 = new HashMap<String, TableInfo.Column>(5);
          _columnsModule23.put("moduleDataID", new TableInfo.Column("moduleDataID", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
          _columnsModule23.put("orgId", new TableInfo.Column("orgId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
          _columnsModule23.put("moduleID", new TableInfo.Column("moduleID", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
          _columnsModule23.put("moduleName", new TableInfo.Column("moduleName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
          _columnsModule23.put("response", new TableInfo.Column("response", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
          final HashSet<TableInfo.ForeignKey> _foreignKeysModule23 = new HashSet<TableInfo.ForeignKey>(0);
          final HashSet<TableInfo.Index> _indicesModule23 = new HashSet<TableInfo.Index>(0);
          final TableInfo _infoModule23 = new TableInfo("Module23", _columnsModule23, _foreignKeysModule23, _indicesModule23);
          final TableInfo _existingModule23 = TableInfo.read(_db, "Module23");
          if (! _infoModule23.equals(_existingModule23)) {
            return new RoomOpenHelper.ValidationResult(false, "Module23(com.cyvalix.mobile.cyvalixCore.db.model.modelSets.Module23).\n"
                    + " Expected:\n" + _infoModule23 + "\n"
                    + " Found:\n" + _existingModule23);
          }
          // ViewType23 check.
          final HashMap<String, TableInfo.Column> _columnsViewType23 = new HashMap<String, TableInfo.Column>(3);
          _columnsViewType23.put("viewTypeName", new TableInfo.Column("viewTypeName", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
          _columnsViewType23.put("moduleName", new TableInfo.Column("moduleName", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
          _columnsViewType23.put("viewDisplayName", new TableInfo.Column("viewDisplayName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
          final HashSet<TableInfo.ForeignKey> _foreignKeysViewType23 = new HashSet<TableInfo.ForeignKey>(0);
          final HashSet<TableInfo.Index> _indicesViewType23 = new HashSet<TableInfo.Index>(0);
          final TableInfo _infoViewType23 = new TableInfo("ViewType23", _columnsViewType23, _foreignKeysViewType23, _indicesViewType23);
          final TableInfo _existingViewType23 = TableInfo.read(_db, "ViewType23");
          if (! _infoViewType23.equals(_existingViewType23)) {
            return new RoomOpenHelper.ValidationResult(false, "ViewType23(com.cyvalix.mobile.cyvalixCore.db.model.modelSets.ViewType23).\n"
                    + " Expected:\n" + _infoViewType23 + "\n"
                    + " Found:\n" + _existingViewType23);
          }
          // CrossRef23: rowid outside the key.
          final HashMap<String, TableInfo.Column> _columnsCrossRef23 = new HashMap<String, TableInfo.Column>(3);
          _columnsCrossRef23.put("viewTypeName", new TableInfo.Column("viewTypeName", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
          _columnsCrossRef23.put("moduleDataID", new TableInfo.Column("moduleDataID", "INTEGER", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
          _columnsCrossRef23.put("rowid", new TableInfo.Column("rowid", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
          final HashSet<TableInfo.ForeignKey> _foreignKeysCrossRef23 = new HashSet<TableInfo.ForeignKey>(0);
          final HashSet<TableInfo.Index> _indicesCrossRef23 = new HashSet<TableInfo.Index>(0);
          final TableInfo _infoCrossRef23 = new TableInfo("CrossRef23", _columnsCrossRef23, _foreignKeysCrossRef23, _indicesCrossRef23);
          final TableInfo _existingCrossRef23 = TableInfo.read(_db, "CrossRef23");
          if (! _infoCrossRef23.equals(_existingCrossRef23)) {
            return new RoomOpenHelper.ValidationResult(false, "CrossRef23(com.cyvalix.mobile.cyvalixCore.db.model.modelSets.CrossRef23).\n"
                    + " Expected:\n" + _infoCrossRef23 + "\n"
                    + " Found:\n" + _existingCrossRef23);
          }
          // Module24: five NOT NULL columns.
          final HashMap<String, TableInfo.Column> _columnsModule24 = new HashMap<String, TableInfo.Column>(5);
          _columnsModule24.put("moduleDataID", new TableInfo.Column("moduleDataID", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
          _columnsModule24.put("orgId", new TableInfo.Column("orgId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
          _columnsModule24.put("moduleID", new TableInfo.Column("moduleID", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
          _columnsModule24.put("moduleName", new TableInfo.Column("moduleName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
          _columnsModule24.put("response", new TableInfo.Column("response", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
          final HashSet<TableInfo.ForeignKey> _foreignKeysModule24 = new HashSet<TableInfo.ForeignKey>(0);
          final HashSet<TableInfo.Index> _indicesModule24 = new HashSet<TableInfo.Index>(0);
          final TableInfo _infoModule24 = new TableInfo("Module24", _columnsModule24, _foreignKeysModule24, _indicesModule24);
          final TableInfo _existingModule24 = TableInfo.read(_db, "Module24");
          if (! _infoModule24.equals(_existingModule24)) {
            return new RoomOpenHelper.ValidationResult(false, "Module24(com.cyvalix.mobile.cyvalixCore.db.model.modelSets.Module24).\n"
                    + " Expected:\n" + _infoModule24 + "\n"
                    + " Found:\n" + _existingModule24);
          }
          // ViewType24: a two-column key.
          final HashMap<String, TableInfo.Column> _columnsViewType24 = new HashMap<String, TableInfo.Column>(3);
          _columnsViewType24.put("viewTypeName", new TableInfo.Column("viewTypeName", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
          _columnsViewType24.put("moduleName", new TableInfo.Column("moduleName", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
          _columnsViewType24.put("viewDisplayName", new TableInfo.Column("viewDisplayName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
          final HashSet<TableInfo.ForeignKey> _foreignKeysViewType24 = new HashSet<TableInfo.ForeignKey>(0);
          final HashSet<TableInfo.Index> _indicesViewType24 = new HashSet<TableInfo.Index>(0);
          final TableInfo _infoViewType24 = new TableInfo("ViewType24", _columnsViewType24, _foreignKeysViewType24, _indicesViewType24);
          final TableInfo _existingViewType24 = TableInfo.read(_db, "ViewType24");
          if (! _infoViewType24.equals(_existingViewType24)) {
            return new RoomOpenHelper.ValidationResult(false, "ViewType24(com.cyvalix.mobile.cyvalixCore.db.model.modelSets.ViewType24).\n"
                    + " Expected:\n" + _infoViewType24 + "\n"
                    + " Found:\n" + _existingViewType24);
          }
          // CrossRef24: rowid at 0.
          final HashMap<String, TableInfo.Column> _columnsCrossRef24 = new HashMap<String, TableInfo.Column>(3);
          _columnsCrossRef24.put("viewTypeName", new TableInfo.Column("viewTypeName", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
          _columnsCrossRef24.put("moduleDataID", new TableInfo.Column("moduleDataID", "INTEGER", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
          _columnsCrossRef24.put("rowid", new TableInfo.Column("rowid", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
          final HashSet<TableInfo.ForeignKey> _foreignKeysCrossRef24 = new HashSet<TableInfo.ForeignKey>(0);
          final HashSet<TableInfo.Index> _indicesCrossRef24 = new HashSet<TableInfo.Index>(0);
          final TableInfo _infoCrossRef24 = new TableInfo("CrossRef24", _columnsCrossRef24, _foreignKeysCrossRef24, _indicesCrossRef24);
          final TableInfo _existingCrossRef24 = TableInfo.read(_db, "CrossRef24");
          if (! _infoCrossRef24.equals(_existingCrossRef24)) {
            return new RoomOpenHelper.ValidationResult(false, "CrossRef24(com.cyvalix.mobile.cyvalixCore.db.model.modelSets.CrossRef24).\n"
                    + " Expected:\n" + _infoCrossRef24 + "\n"
                    + " Found:\n" + _existingCrossRef24);
          }
          // Module25 check.
          final HashMap<String, TableInfo.Column> _columnsModule25 = new HashMap<String, TableInfo.Column>(5);
          _columnsModule25.put("moduleDataID", new TableInfo.Column("moduleDataID", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
          _columnsModule25.put("orgId", new TableInfo.Column("orgId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
          _columnsModule25.put("moduleID", new TableInfo.Column("moduleID", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
          _columnsModule25.put("moduleName", new TableInfo.Column("moduleName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
          _columnsModule25.put("response", new TableInfo.Column("response", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
          final HashSet<TableInfo.ForeignKey> _foreignKeysModule25 = new HashSet<TableInfo.ForeignKey>(0);
          final HashSet<TableInfo.Index> _indicesModule25 = new HashSet<TableInfo.Index>(0);
          final TableInfo _infoModule25 = new TableInfo("Module25", _columnsModule25, _foreignKeysModule25, _indicesModule25);
          final TableInfo _existingModule25 = TableInfo.read(_db, "Module25");
          if (! _infoModule25.equals(_existingModule25)) {
            return new RoomOpenHelper.ValidationResult(false, "Module25(com.cyvalix.mobile.cyvalixCore.db.model.modelSets.Module25).\n"
                    + " Expected:\n" + _infoModule25 + "\n"
                    + " Found:\n" + _existingModule25);
          }
          // ViewType25: key positions 1 and 2.
          final HashMap<String, TableInfo.Column> _columnsViewType25 = new HashMap<String, TableInfo.Column>(3);
          _columnsViewType25.put("viewTypeName", new TableInfo.Column("viewTypeName", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
          _columnsViewType25.put("moduleName", new TableInfo.Column("moduleName", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
          _columnsViewType25.put("viewDisplayName", new TableInfo.Column("viewDisplayName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
          final HashSet<TableInfo.ForeignKey> _foreignKeysViewType25 = new HashSet<TableInfo.ForeignKey>(0);
          final HashSet<TableInfo.Index> _indicesViewType25 = new HashSet<TableInfo.Index>(0);
          final TableInfo _infoViewType25 = new TableInfo("ViewType25", _columnsViewType25, _foreignKeysViewType25, _indicesViewType25);
          final TableInfo _existingViewType25 = TableInfo.read(_db, "ViewType25");
          if (! _infoViewType25.equals(_existingViewType25)) {
            return new RoomOpenHelper.ValidationResult(false, "ViewType25(com.cyvalix.mobile.cyvalixCore.db.model.modelSets.ViewType25).\n"
                    + " Expected:\n" + _infoViewType25 + "\n"
                    + " Found:\n" + _existingViewType25);
          }
          // CrossRef25 expects the two-column key.
          final HashMap<String, TableInfo.Column> _columnsCrossRef25 = new HashMap<String, TableInfo.Column>(3);
          _columnsCrossRef25.put("viewTypeName", new TableInfo.Column("viewTypeName", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
          _columnsCrossRef25.put("moduleDataID", new TableInfo.Column("moduleDataID", "INTEGER", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
          _columnsCrossRef25.put("rowid", new TableInfo.Column("rowid", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
          final HashSet<TableInfo.ForeignKey> _foreignKeysCrossRef25 = new HashSet<TableInfo.ForeignKey>(0);
          final HashSet<TableInfo.Index> _indicesCrossRef25 = new HashSet<TableInfo.Index>(0);
          final TableInfo _infoCrossRef25 = new TableInfo("CrossRef25", _columnsCrossRef25, _foreignKeysCrossRef25, _indicesCrossRef25);
          final TableInfo _existingCrossRef25 = TableInfo.read(_db, "CrossRef25");
          if (! _infoCrossRef25.equals(_existingCrossRef25)) {
            return new RoomOpenHelper.ValidationResult(false, "CrossRef25(com.cyvalix.mobile.cyvalixCore.db.model.modelSets.CrossRef25).\n"
                    + " Expected:\n" + _infoCrossRef25 + "\n"
                    + " Found:\n" + _existingCrossRef25);
          }
          // Module26: moduleDataID at position 1.
          final HashMap<String, TableInfo.Column> _columnsModule26 = new HashMap<String, TableInfo.Column>(5);
          _columnsModule26.put("moduleDataID", new TableInfo.Column("moduleDataID", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
          _columnsModule26.put("orgId", new TableInfo.Column("orgId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
          _columnsModule26.put("moduleID", new TableInfo.Column("moduleID", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
          _columnsModule26.put("moduleName", new TableInfo.Column("moduleName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
          _columnsModule26.put("response", new TableInfo.Column("response", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
          final HashSet<TableInfo.ForeignKey> _foreignKeysModule26 = new HashSet<TableInfo.ForeignKey>(0);
          final HashSet<TableInfo.Index> _indicesModule26 = new HashSet<TableInfo.Index>(0);
          final TableInfo _infoModule26 = new TableInfo("Module26", _columnsModule26, _foreignKeysModule26, _indicesModule26);
          final TableInfo _existingModule26 = TableInfo.read(_db, "Module26");
          if (! _infoModule26.equals(_existingModule26)) {
            return new RoomOpenHelper.ValidationResult(false, "Module26(com.cyvalix.mobile.cyvalixCore.db.model.modelSets.Module26).\n"
                    + " Expected:\n" + _infoModule26 + "\n"
                    + " Found:\n" + _existingModule26);
          }
          // ViewType26 check.
          final HashMap<String, TableInfo.Column> _columnsViewType26 = new HashMap<String, TableInfo.Column>(3);
          _columnsViewType26.put("viewTypeName", new TableInfo.Column("viewTypeName", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
          _columnsViewType26.put("moduleName", new TableInfo.Column("moduleName", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
          _columnsViewType26.put("viewDisplayName", new TableInfo.Column("viewDisplayName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
          final HashSet<TableInfo.ForeignKey> _foreignKeysViewType26 = new HashSet<TableInfo.ForeignKey>(0);
          final HashSet<TableInfo.Index> _indicesViewType26 = new HashSet<TableInfo.Index>(0);
          final TableInfo _infoViewType26 = new TableInfo("ViewType26", _columnsViewType26, _foreignKeysViewType26, _indicesViewType26);
          final TableInfo _existingViewType26 = TableInfo.read(_db, "ViewType26");
          if (! _infoViewType26.equals(_existingViewType26)) {
            return new RoomOpenHelper.ValidationResult(false, "ViewType26(com.cyvalix.mobile.cyvalixCore.db.model.modelSets.ViewType26).\n"
                    + " Expected:\n" + _infoViewType26 + "\n"
                    + " Found:\n" + _existingViewType26);
          }
          // CrossRef26: rowid outside the key.
          final HashMap<String, TableInfo.Column> _columnsCrossRef26 = new HashMap<String, TableInfo.Column>(3);
          _columnsCrossRef26.put("viewTypeName", new TableInfo.Column("viewTypeName", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
          _columnsCrossRef26.put("moduleDataID", new TableInfo.Column("moduleDataID", "INTEGER", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
          _columnsCrossRef26.put("rowid", new TableInfo.Column("rowid", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
          final HashSet<TableInfo.ForeignKey> _foreignKeysCrossRef26 = new HashSet<TableInfo.ForeignKey>(0);
          final HashSet<TableInfo.Index> _indicesCrossRef26 = new HashSet<TableInfo.Index>(0);
          final TableInfo _infoCrossRef26 = new TableInfo("CrossRef26", _columnsCrossRef26, _foreignKeysCrossRef26, _indicesCrossRef26);
          final TableInfo _existingCrossRef26 = TableInfo.read(_db, "CrossRef26");
          if (! _infoCrossRef26.equals(_existingCrossRef26)) {
            return new RoomOpenHelper.ValidationResult(false, "CrossRef26(com.cyvalix.mobile.cyvalixCore.db.model.modelSets.CrossRef26).\n"
                    + " Expected:\n" + _infoCrossRef26 + "\n"
                    + " Found:\n" + _existingCrossRef26);
          }
          // Module27, the same five-column shape.
          final HashMap<String, TableInfo.Column> _columnsModule27 = new HashMap<String, TableInfo.Column>(5);
          _columnsModule27.put("moduleDataID", new TableInfo.Column("moduleDataID", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
          _columnsModule27.put("orgId", new TableInfo.Column("orgId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
          _columnsModule27.put("moduleID", new TableInfo.Column("moduleID", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
          _columnsModule27.put("moduleName", new TableInfo.Column("moduleName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
          _columnsModule27.put("response", new TableInfo.Column("response", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
          final HashSet<TableInfo.ForeignKey> _foreignKeysModule27 = new HashSet<TableInfo.ForeignKey>(0);
          final HashSet<TableInfo.Index> _indicesModule27 = new HashSet<TableInfo.Index>(0);
          final TableInfo _infoModule27 = new TableInfo("Module27", _columnsModule27, _foreignKeysModule27, _indicesModule27);
          final TableInfo _existingModule27 = TableInfo.read(_db, "Module27");
          if (! _infoModule27.equals(_existingModule27)) {
            return new RoomOpenHelper.ValidationResult(false, "Module27(com.cyvalix.mobile.cyvalixCore.db.model.modelSets.Module27).\n"
                    + " Expected:\n" + _infoModule27 + "\n"
                    + " Found:\n" + _existingModule27);
          }
          // ViewType27: a two-column key.
          final HashMap<String, TableInfo.Column> _columnsViewType27 = new HashMap<String, TableInfo.Column>(3);
          _columnsViewType27.put("viewTypeName", new TableInfo.Column("viewTypeName", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
          _columnsViewType27.put("moduleName", new TableInfo.Column("moduleName", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
          _columnsViewType27.put("viewDisplayName", new TableInfo.Column("viewDisplayName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
          final HashSet<TableInfo.ForeignKey> _foreignKeysViewType27 = new HashSet<TableInfo.ForeignKey>(0);
          final HashSet<TableInfo.Index> _indicesViewType27 = new HashSet<TableInfo.Index>(0);
          final TableInfo _infoViewType27 = new TableInfo("ViewType27", _columnsViewType27, _foreignKeysViewType27, _indicesViewType27);
          final TableInfo _existingViewType27 = TableInfo.read(_db, "ViewType27");
          if (! _infoViewType27.equals(_existingViewType27)) {
            return new RoomOpenHelper.ValidationResult(false, "ViewType27(com.cyvalix.mobile.cyvalixCore.db.model.modelSets.ViewType27).\n"
                    + " Expected:\n" + _infoViewType27 + "\n"
                    + " Found:\n" + _existingViewType27);
          }
          // CrossRef27: rowid at 0.
          final HashMap<String, TableInfo.Column> _columnsCrossRef27 = new HashMap<String, TableInfo.Column>(3);
          _columnsCrossRef27.put("viewTypeName", new TableInfo.Column("viewTypeName", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
          _columnsCrossRef27.put("moduleDataID", new TableInfo.Column("moduleDataID", "INTEGER", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
          _columnsCrossRef27.put("rowid", new TableInfo.Column("rowid", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
          final HashSet<TableInfo.ForeignKey> _foreignKeysCrossRef27 = new HashSet<TableInfo.ForeignKey>(0);
          final HashSet<TableInfo.Index> _indicesCrossRef27 = new HashSet<TableInfo.Index>(0);
          final TableInfo _infoCrossRef27 = new TableInfo("CrossRef27", _columnsCrossRef27, _foreignKeysCrossRef27, _indicesCrossRef27);
          final TableInfo _existingCrossRef27 = TableInfo.read(_db, "CrossRef27");
          if (! _infoCrossRef27.equals(_existingCrossRef27)) {
            return new RoomOpenHelper.ValidationResult(false, "CrossRef27(com.cyvalix.mobile.cyvalixCore.db.model.modelSets.CrossRef27).\n"
                    + " Expected:\n" + _infoCrossRef27 + "\n"
                    + " Found:\n" + _existingCrossRef27);
          }
          // Module28 is the last table checked in this method. ViewType28 and everything after it
          // are checked in onValidateSchema2.
          final HashMap<String, TableInfo.Column> _columnsModule28 = new HashMap<String, TableInfo.Column>(5);
          _columnsModule28.put("moduleDataID", new TableInfo.Column("moduleDataID", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
          _columnsModule28.put("orgId", new TableInfo.Column("orgId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
          _columnsModule28.put("moduleID", new TableInfo.Column("moduleID", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
          _columnsModule28.put("moduleName", new TableInfo.Column("moduleName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
          _columnsModule28.put("response", new TableInfo.Column("response", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
          final HashSet<TableInfo.ForeignKey> _foreignKeysModule28 = new HashSet<TableInfo.ForeignKey>(0);
          final HashSet<TableInfo.Index> _indicesModule28 = new HashSet<TableInfo.Index>(0);
          final TableInfo _infoModule28 = new TableInfo("Module28", _columnsModule28, _foreignKeysModule28, _indicesModule28);
          final TableInfo _existingModule28 = TableInfo.read(_db, "Module28");
          if (! _infoModule28.equals(_existingModule28)) {
            return new RoomOpenHelper.ValidationResult(false, "Module28(com.cyvalix.mobile.cyvalixCore.db.model.modelSets.Module28).\n"
                    + " Expected:\n" + _infoModule28 + "\n"
                    + " Found:\n" + _existingModule28);
          }
          // The remaining tables are checked by onValidateSchema2. A failure result from it is
          // returned unchanged, so the message still names the first table that did not match.
          RoomOpenHelper.ValidationResult _result=onValidateSchema2(_db);
          if (!_result.isValid) {
            return _result;
          }
          // Reached only when every table in both methods matched; the null message means there is
          // nothing to report.
          return new RoomOpenHelper.ValidationResult(true, null);
        }
            // Continues the checks from ViewType28 through CrossRef30 in the same create order. It
            // returns invalid at the first mismatch and valid only at the end. A new table added
            // after CrossRef30 in createAllTables belongs here.
            private RoomOpenHelper.ValidationResult onValidateSchema2(SupportSQLiteDatabase _db) {
            // ViewType28 check, the first one in this method.
            final HashMap<String, TableInfo.Column> _columnsViewType28 = new HashMap<String, TableInfo.Column>(3);
            _columnsViewType28.put("viewTypeName", new TableInfo.Column("viewTypeName", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
            _columnsViewType28.put("moduleName", new TableInfo.Column("moduleName", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
            _columnsViewType28.put("viewDisplayName", new TableInfo.Column("viewDisplayName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
            final HashSet<TableInfo.ForeignKey> _foreignKeysViewType28 = new HashSet<TableInfo.ForeignKey>(0);
            final HashSet<TableInfo.Index> _indicesViewType28 = new HashSet<TableInfo.Index>(0);
            final TableInfo _infoViewType28 = new TableInfo("ViewType28", _columnsViewType28, _foreignKeysViewType28, _indicesViewType28);
            final TableInfo _existingViewType28 = TableInfo.read(_db, "ViewType28");
            if (! _infoViewType28.equals(_existingViewType28)) {
              return new RoomOpenHelper.ValidationResult(false, "ViewType28(com.cyvalix.mobile.cyvalixCore.db.model.modelSets.ViewType28).\n"
                      + " Expected:\n" + _infoViewType28 + "\n"
                      + " Found:\n" + _existingViewType28);
            }
            // CrossRef28: rowid outside the key.
            final HashMap<String, TableInfo.Column> _columnsCrossRef28 = new HashMap<String, TableInfo.Column>(3);
            _columnsCrossRef28.put("viewTypeName", new TableInfo.Column("viewTypeName", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
            _columnsCrossRef28.put("moduleDataID", new TableInfo.Column("moduleDataID", "INTEGER", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
            _columnsCrossRef28.put("rowid", new TableInfo.Column("rowid", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
            final HashSet<TableInfo.ForeignKey> _foreignKeysCrossRef28 = new HashSet<TableInfo.ForeignKey>(0);
            final HashSet<TableInfo.Index> _indicesCrossRef28 = new HashSet<TableInfo.Index>(0);
            final TableInfo _infoCrossRef28 = new TableInfo("CrossRef28", _columnsCrossRef28, _foreignKeysCrossRef28, _indicesCrossRef28);
            final TableInfo _existingCrossRef28 = TableInfo.read(_db, "CrossRef28");
            if (! _infoCrossRef28.equals(_existingCrossRef28)) {
              return new RoomOpenHelper.ValidationResult(false, "CrossRef28(com.cyvalix.mobile.cyvalixCore.db.model.modelSets.CrossRef28).\n"
                      + " Expected:\n" + _infoCrossRef28 + "\n"
                      + " Found:\n" + _existingCrossRef28);
            }
            // Module29: moduleDataID is the only key column.
            final HashMap<String, TableInfo.Column> _columnsModule29 = new HashMap<String, TableInfo.Column>(5);
            _columnsModule29.put("moduleDataID", new TableInfo.Column("moduleDataID", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
            _columnsModule29.put("orgId", new TableInfo.Column("orgId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
            _columnsModule29.put("moduleID", new TableInfo.Column("moduleID", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
            _columnsModule29.put("moduleName", new TableInfo.Column("moduleName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
            _columnsModule29.put("response", new TableInfo.Column("response", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
            final HashSet<TableInfo.ForeignKey> _foreignKeysModule29 = new HashSet<TableInfo.ForeignKey>(0);
            final HashSet<TableInfo.Index> _indicesModule29 = new HashSet<TableInfo.Index>(0);
            final TableInfo _infoModule29 = new TableInfo("Module29", _columnsModule29, _foreignKeysModule29, _indicesModule29);
            final TableInfo _existingModule29 = TableInfo.read(_db, "Module29");
            if (! _infoModule29.equals(_existingModule29)) {
              return new RoomOpenHelper.ValidationResult(false, "Module29(com.cyvalix.mobile.cyvalixCore.db.model.modelSets.Module29).\n"
                      + " Expected:\n" + _infoModule29 + "\n"
                      + " Found:\n" + _existingModule29);
            }
            // ViewType29: key positions 1 and 2.
            final HashMap<String, TableInfo.Column> _columnsViewType29 = new HashMap<String, TableInfo.Column>(3);
            _columnsViewType29.put("viewTypeName", new TableInfo.Column("viewTypeName", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
            _columnsViewType29.put("moduleName", new TableInfo.Column("moduleName", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
            _columnsViewType29.put("viewDisplayName", new TableInfo.Column("viewDisplayName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
            final HashSet<TableInfo.ForeignKey> _foreignKeysViewType29 = new HashSet<TableInfo.ForeignKey>(0);
            final HashSet<TableInfo.Index> _indicesViewType29 = new HashSet<TableInfo.Index>(0);
            final TableInfo _infoViewType29 = new TableInfo("ViewType29", _columnsViewType29, _foreignKeysViewType29, _indicesViewType29);
            final TableInfo _existingViewType29 = TableInfo.read(_db, "ViewType29");
            if (! _infoViewType29.equals(_existingViewType29)) {
              return new RoomOpenHelper.ValidationResult(false, "ViewType29(com.cyvalix.mobile.cyvalixCore.db.model.modelSets.ViewType29).\n"
                      + " Expected:\n" + _infoViewType29 + "\n"
                      + " Found:\n" + _existingViewType29);
            }
            // CrossRef29: rowid at 0.
            final HashMap<String, TableInfo.Column> _columnsCrossRef29 = new HashMap<String, TableInfo.Column>(3);
            _columnsCrossRef29.put("viewTypeName", new TableInfo.Column("viewTypeName", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
            _columnsCrossRef29.put("moduleDataID", new TableInfo.Column("moduleDataID", "INTEGER", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
            _columnsCrossRef29.put("rowid", new TableInfo.Column("rowid", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
            final HashSet<TableInfo.ForeignKey> _foreignKeysCrossRef29 = new HashSet<TableInfo.ForeignKey>(0);
            final HashSet<TableInfo.Index> _indicesCrossRef29 = new HashSet<TableInfo.Index>(0);
            final TableInfo _infoCrossRef29 = new TableInfo("CrossRef29", _columnsCrossRef29, _foreignKeysCrossRef29, _indicesCrossRef29);
            final TableInfo _existingCrossRef29 = TableInfo.read(_db, "CrossRef29");
            if (! _infoCrossRef29.equals(_existingCrossRef29)) {
              return new RoomOpenHelper.ValidationResult(false, "CrossRef29(com.cyvalix.mobile.cyvalixCore.db.model.modelSets.CrossRef29).\n"
                      + " Expected:\n" + _infoCrossRef29 + "\n"
                      + " Found:\n" + _existingCrossRef29);
            }
            // Module30: the same five columns as Module1.
            final HashMap<String, TableInfo.Column> _columnsModule30 = new HashMap<String, TableInfo.Column>(5);
            _columnsModule30.put("moduleDataID", new TableInfo.Column("moduleDataID", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
            _columnsModule30.put("orgId", new TableInfo.Column("orgId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
            _columnsModule30.put("moduleID", new TableInfo.Column("moduleID", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
            _columnsModule30.put("moduleName", new TableInfo.Column("moduleName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
            _columnsModule30.put("response", new TableInfo.Column("response", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
            final HashSet<TableInfo.ForeignKey> _foreignKeysModule30 = new HashSet<TableInfo.ForeignKey>(0);
            final HashSet<TableInfo.Index> _indicesModule30 = new HashSet<TableInfo.Index>(0);
            final TableInfo _infoModule30 = new TableInfo("Module30", _columnsModule30, _foreignKeysModule30, _indicesModule30);
            final TableInfo _existingModule30 = TableInfo.read(_db, "Module30");
            if (! _infoModule30.equals(_existingModule30)) {
              return new RoomOpenHelper.ValidationResult(false, "Module30(com.cyvalix.mobile.cyvalixCore.db.model.modelSets.Module30).\n"
                      + " Expected:\n" + _infoModule30 + "\n"
                      + " Found:\n" + _existingModule30);
            }
            // ViewType30 check.
            final HashMap<String, TableInfo.Column> _columnsViewType30 = new HashMap<String, TableInfo.Column>(3);
            _columnsViewType30.put("viewTypeName", new TableInfo.Column("viewTypeName", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
            _columnsViewType30.put("moduleName", new TableInfo.Column("moduleName", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
            _columnsViewType30.put("viewDisplayName", new TableInfo.Column("viewDisplayName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
            final HashSet<TableInfo.ForeignKey> _foreignKeysViewType30 = new HashSet<TableInfo.ForeignKey>(0);
            final HashSet<TableInfo.Index> _indicesViewType30 = new HashSet<TableInfo.Index>(0);
            final TableInfo _infoViewType30 = new TableInfo("ViewType30", _columnsViewType30, _foreignKeysViewType30, _indicesViewType30);
            final TableInfo _existingViewType30 = TableInfo.read(_db, "ViewType30");
            if (! _infoViewType30.equals(_existingViewType30)) {
              return new RoomOpenHelper.ValidationResult(false, "ViewType30(com.cyvalix.mobile.cyvalixCore.db.model.modelSets.ViewType30).\n"
                      + " Expected:\n" + _infoViewType30 + "\n"
                      + " Found:\n" + _existingViewType30);
            }
            // CrossRef30: the last table checked, with a two-column key.
            final HashMap<String, TableInfo.Column> _columnsCrossRef30 = new HashMap<String, TableInfo.Column>(3);
            _columnsCrossRef30.put("viewTypeName", new TableInfo.Column("viewTypeName", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
            _columnsCrossRef30.put("moduleDataID", new TableInfo.Column("moduleDataID", "INTEGER", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
            _columnsCrossRef30.put("rowid", new TableInfo.Column("rowid", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
            final HashSet<TableInfo.ForeignKey> _foreignKeysCrossRef30 = new HashSet<TableInfo.ForeignKey>(0);
            final HashSet<TableInfo.Index> _indicesCrossRef30 = new HashSet<TableInfo.Index>(0);
            final TableInfo _infoCrossRef30 = new TableInfo("CrossRef30", _columnsCrossRef30, _foreignKeysCrossRef30, _indicesCrossRef30);
            final TableInfo _existingCrossRef30 = TableInfo.read(_db, "CrossRef30");
            if (! _infoCrossRef30.equals(_existingCrossRef30)) {
              return new RoomOpenHelper.ValidationResult(false, "CrossRef30(com.cyvalix.mobile.cyvalixCore.db.model.modelSets.CrossRef30).\n"
                      + " Expected:\n" + _infoCrossRef30 + "\n"
                      + " Found:\n" + _existingCrossRef30);
            }
            // A valid result with no message, which the caller passes on as the overall result.
            return new RoomOpenHelper.ValidationResult(true, null);
        }
      }, "e25c6609ed5ecb4766031ea34dad47b9", "2298e11ad6fa92172c02d86c38c8b7b0");
      // The context and file name come from the Room configuration. The callback is the
      // RoomOpenHelper built above, so SQLite's create, upgrade and open events reach the
      // delegate.
      final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
          .name(configuration.name)
          .callback(_openCallback)
          .build();
      // The factory also comes from the configuration, so the concrete SQLite helper is chosen
      // when the database is built, not here.
      final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
      // RoomDatabase keeps this helper and opens connections through it.
      return _helper;
    }


  // Lists every table this database may change so that observers can be told which ones changed.
  // Observers can only watch tables named here.
  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // There are no full-text shadow tables, so this map stays empty.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    // No database views are declared, so there are no view-to-table mappings.
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // The same hundred names in the same order as createAllTables. room_master_table is not
    // listed, so changes to it are not reported.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "SubModuleData","ModuleMapper","WebTabGroup","WebTab","ApplicationDetail","Application","MetaModel","WebTabModuleMapper","WebTabPermissionMapper","UserSelectedFields","Module1","ViewType1","CrossRef1","Module2","ViewType2","CrossRef2","Module3","ViewType3","CrossRef3","Module4","ViewType4","CrossRef4","Module5","ViewType5","CrossRef5","Module6","ViewType6","CrossRef6","Module7","ViewType7","CrossRef7","Module8","ViewType8","CrossRef8","Module9","ViewType9","CrossRef9","Module10","ViewType10","CrossRef10","Module11","ViewType11","CrossRef11","Module12","ViewType12","CrossRef12","Module13","ViewType13","CrossRef13","Module14","ViewType14","CrossRef14","Module15","ViewType15","CrossRef15","Module16","ViewType16","CrossRef16","Module17","ViewType17","CrossRef17","Module18","ViewType18","CrossRef18","Module19","ViewType19","CrossRef19","Module20","ViewType20","CrossRef20","Module21","ViewType21","CrossRef21","Module22","ViewType22","CrossRef22","Module23","ViewType23","CrossRef23","Module24","ViewType24","CrossRef24","Module25","ViewType25","CrossRef25","Module26","ViewType26","CrossRef26","Module27","ViewType27","CrossRef27","Module28","ViewType28","CrossRef28","Module29","ViewType29","CrossRef29","Module30","ViewType30","CrossRef30");
  }

  // Deletes every row from each app table but keeps the tables, the schema and the stored
  // identity.
  @Override
  public void clearAllTables() {
    // Throws on the main thread unless the configuration allows main-thread queries, since this
    // runs many statements and a VACUUM.
    super.assertNotMainThread();
    // Opens or reuses the writable connection. The statements below run on it directly, while the
    // transaction is managed through RoomDatabase.
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // All the DELETEs share one transaction. A failure part way skips setTransactionSuccessful,
      // and endTransaction then rolls every table back.
      super.beginTransaction();
      // No foreign keys are declared on any table, so the order of the DELETEs does not affect the
      // result.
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
      _db.execSQL("DELETE FROM `Module1`");
      _db.execSQL("DELETE FROM `ViewType1`");
      // CrossRef1 is emptied with the same plain DELETE; its rowid column needs nothing special.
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
      // Marks success only after the last DELETE, so anything thrown earlier leaves the
      // transaction to roll back.
      super.setTransactionSuccessful();
    } finally {
      // Ends the transaction in finally whatever happened. If a caller already held an outer
      // transaction, this only closes the inner level.
      super.endTransaction();
      // Runs a full WAL checkpoint so the deletes reach the main file. The cursor is closed at
      // once because only the side effect matters. This also runs after a failed delete.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite refuses VACUUM inside a transaction, so it is skipped while an outer transaction is
      // still open.
      if (!_db.inTransaction()) {
        // Rebuilds the file to give freed pages back; this can take a long time on a large
        // database.
        _db.execSQL("VACUUM");
      }
    }
  }

  // Returns the single ModuleDataDao1 for this database, building a ModuleDataDao1_Impl with this
  // object on the first call. Every getter below copies this body; only the field and the Impl
  // class change.
  @Override
  public ModuleDataDao1 moduleDataDao1() {
    // Fast path: once the field is set, callers return here without taking the lock.
    if (_moduleDataDao1 != null) {
      return _moduleDataDao1;
    } else {
      // The monitor is this database object, which every getter in the class shares, so the first
      // calls of two different getters run one after the other.
      synchronized(this) {
        // Checked again under the lock, because two threads may both have seen null above and only
        // the first to enter should build the object.
        if(_moduleDataDao1 == null) {
          // If this constructor throws, the field stays null and the exception reaches the caller;
          // the next call tries again.
          _moduleDataDao1 = new ModuleDataDao1_Impl(this);
        }
        // Returned inside the lock, so even the thread that lost the race gets the object the
        // winner built.
        return _moduleDataDao1;
      }
    }
  }

  // The same lazy pattern for ModuleDataDao2. Its slot is separate from moduleDataDao1's, so
  // calling one never builds the other.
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

  // Builds a ModuleDataDao3_Impl with this database on the first call only; later calls skip the
  // lock entirely.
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

  // If ModuleDataDao4_Impl's constructor throws, nothing is stored and the next call tries to
  // build it again.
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

  // A thread arriving while another is building this DAO waits on the shared lock, then finds the
  // field set on the inner check.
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

  // Returns the cached ModuleDataDao6 when it is present; otherwise builds it once under the lock
  // on this object.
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

  // The ModuleDataDao7 returned is built with this database instance, so two instances of this
  // class each hold their own.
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

  // Created on demand: if this getter is never called, ModuleDataDao8_Impl is never constructed.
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

  // The first call pays for construction under the shared lock; every later call returns the same
  // ModuleDataDao9 without locking.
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

  // Same pattern for ModuleDataDao10. The inner null check keeps two racing threads from building
  // two objects.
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

  // Lazy getter for ModuleDataDao11, returned from inside the lock on the slow path.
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

  // ModuleDataDao12 is built on its first call. A failed construction leaves the slot empty for a
  // retry.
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

  // Returns ModuleDataDao13, building ModuleDataDao13_Impl with this database if the slot is still
  // null.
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

  // While ModuleDataDao14 is being built, other getters' first calls wait on the same monitor.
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

  // The lock-free read returns ModuleDataDao15 once it exists; only the first caller takes the
  // lock.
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

  // The ModuleDataDao16 slot is written only here, under the lock, and read anywhere.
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

  // Lazy creation of ModuleDataDao17, following the same double check as moduleDataDao1.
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

  // Returns the one ModuleDataDao18 this object ever holds, building it on the first request.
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

  // ModuleDataDao19 is built with this database as its argument on the first call.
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

  /*
   * Each DAO accessor in this class creates its DAO on first call and returns that same instance on
   * every later call to this database object. The shown code never clears a DAO field, so a DAO
   * created here lives as long as this instance.
   */
  // Every DAO field is volatile so a thread reading it outside the lock sees either null or a
  // fully constructed DAO. Without volatile, the unlocked fast path could observe a reference
  // before the DAO's constructor writes are visible.


  @Override
  public ModuleDataDao20 moduleDataDao20() {
    // Fast path for ModuleDataDao20: a set field returns at once, and a null one falls through to
    // the locked build.
    if (_moduleDataDao20 != null) {
      return _moduleDataDao20;
    } else {
      synchronized(this) {
        if(_moduleDataDao20 == null) {
          _moduleDataDao20 = new ModuleDataDao20_Impl(this);
        }
        return _moduleDataDao20;
      }
    }
  }

  // Same pattern for ModuleDataDao21; construction happens at most once unless it throws.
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

  // ModuleDataDao22 is built under the shared lock on its first request.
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

  // Returns the cached ModuleDataDao23 or builds ModuleDataDao23_Impl once with this database.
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

  // Two threads racing on the first call still get the same ModuleDataDao24, thanks to the inner
  // check.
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

  // Lazy getter for ModuleDataDao25, independent of every other slot.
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

  // ModuleDataDao26 is constructed only when this method is first called.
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

  // If ModuleDataDao27_Impl fails to build, the slot stays null and the exception reaches the
  // caller.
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

  // Returns ModuleDataDao28. The lock is taken only while the slot is still empty.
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

  // Same lazy build for ModuleDataDao29, with the object tied to this database instance.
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

  // Last ModuleData getter. It returns the single ModuleDataDao30 built on its first call.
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

  // First ViewType getter. It builds ViewTypeDao1_Impl with this database on the first request and
  // returns it from then on.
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

  // Lazy getter for ViewTypeDao2, using the same double check as the ModuleData getters.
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

  // ViewTypeDao3 is built under the lock on this object, which all getters share.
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

  // Returns the cached ViewTypeDao4, or builds it once if the slot is still null.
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

  // If the ViewTypeDao5_Impl constructor throws, nothing is cached and the next call retries.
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

  // The ViewTypeDao6 slot is filled on the first call; later calls read it without locking.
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

  // Returns the single ViewTypeDao7, built with this database as its argument.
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

  // The inner check stops a second ViewTypeDao8_Impl when two threads race on the first call.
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

  // Lazy creation of ViewTypeDao9; it is never built if this getter is never called.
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

  // ViewTypeDao10 is returned from inside the lock on the slow path and without it afterwards.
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

  // Same pattern for ViewTypeDao11, independent of every other ViewType slot.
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

  // Builds ViewTypeDao12_Impl at most once per database object, unless construction fails.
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

  // The first call for ViewTypeDao13 waits if another getter is building under the shared monitor.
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

  // Returns ViewTypeDao14, creating it with this database on the first request.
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

  // Lazy getter for ViewTypeDao15.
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

  // ViewTypeDao16 is cached in its own slot after the first call.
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

  // Returns the cached ViewTypeDao17, or builds it under the lock.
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

  // ViewTypeDao18 is built once; racing callers share the same object.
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

  // Lazy build of ViewTypeDao19 with this database instance.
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

  // Same pattern for ViewTypeDao20.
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

  // Returns ViewTypeDao21, building it on the first call only.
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

  // ViewTypeDao22 is created under the shared lock when its slot is null.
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

  // Lazy getter for ViewTypeDao23; a failed construction leaves the slot empty.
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

  // Returns the single ViewTypeDao24 held by this object.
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

  /*
   * Database class that hands out one lazily created DAO per getter. Each DAO is built on first
   * request and then reused for the life of this database object. The CrossRef and ViewType getters
   * all follow the same pattern, so a change to one usually belongs in all of them.
   */
  // Every DAO field is volatile, and the double-checked getters below depend on that. Without it,
  // a thread could take the unlocked fast path and see a non-null reference to a DAO whose
  // construction is not yet visible to it. Keep volatile on any field added to this pattern.


  @Override
  public ViewTypeDao25 viewTypeDao25() {
    // Fast path for ViewTypeDao25: once set, the field is returned without entering the lock.
    if (_viewTypeDao25 != null) {
      return _viewTypeDao25;
    } else {
      synchronized(this) {
        if(_viewTypeDao25 == null) {
          _viewTypeDao25 = new ViewTypeDao25_Impl(this);
        }
        return _viewTypeDao25;
      }
    }
  }

  // Lazy getter for ViewTypeDao26, built with this database.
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

  // ViewTypeDao27 is built at most once per instance.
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

  // Returns ViewTypeDao28, creating it on the first request under the shared lock.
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

  // Same pattern for ViewTypeDao29.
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

  // Last ViewType getter; it returns the one ViewTypeDao30 built on its first call.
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

  // First CrossRef getter. It builds CrossRefDao1_Impl with this database on the first call and
  // reuses it afterwards.
  @Override
  public CrossRefDao1 crossRefDao1() {
    if (_crossRefDao1 != null) {
      return _crossRefDao1;
    } else {
      synchronized(this) {
        if(_crossRefDao1 == null) {
          _crossRefDao1 = new CrossRefDao1_Impl(this);
        }
        return _crossRefDao1;
      }
    }
  }

  // Lazy getter for CrossRefDao2, with its own slot.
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

  // CrossRefDao3 follows the same getter pattern even though its table has a different key; the
  // getter knows nothing of the table's shape.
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

  // Returns the cached CrossRefDao4, or builds it once under the lock on this object.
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

  // If CrossRefDao5_Impl's constructor throws, the slot stays null and the next call retries.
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

  // CrossRefDao6 is built on demand and shared by every later caller.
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

  // The inner check keeps racing threads from building two CrossRefDao7 objects.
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

  // Lazy getter for CrossRefDao8.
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

  // Returns CrossRefDao9, building it with this database if it is still null.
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

  // CrossRefDao10 is created under the monitor shared by all the getters.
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

  // Same pattern for CrossRefDao11.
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

  // CrossRefDao12 is built at most once unless construction throws.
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

  // Lazy creation of CrossRefDao13.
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

  // Returns the single CrossRefDao14 for this instance.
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

  // CrossRefDao15 is read without locking after its first build.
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

  // Lazy getter for CrossRefDao16.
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

  // Returns CrossRefDao17, built on the first request.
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

  // CrossRefDao18 is created under the shared lock when its slot is empty.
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

  // Same pattern for CrossRefDao19.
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

  // Lazy getter for CrossRefDao20, independent of the other CrossRef slots.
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

  // Returns the cached CrossRefDao21, or builds it once.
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

  // CrossRefDao22 is built with this database on the first call.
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

  // Lazy creation of CrossRefDao23.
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

  // Returns CrossRefDao24; racing first callers share one object.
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

  // Same pattern for CrossRefDao25.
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

  // CrossRefDao26 is built at most once per database object.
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

  // Lazy getter for CrossRefDao27.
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

  // Returns CrossRefDao28, created under the shared lock if needed.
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

  // Same pattern for CrossRefDao29.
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

  // Last CrossRef getter; it returns the single CrossRefDao30.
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

  /*
   * Database implementation that hands out its DAO instances, each created
   * lazily on first use and cached in its own field.
   */


  @Override
  public RelationDao1 relationDao1() {
    // Fast path for RelationDao1; the lock is taken only while the slot is still null.
    if (_relationDao1 != null) {
      return _relationDao1;
    } else {
      synchronized(this) {
        if(_relationDao1 == null) {
          _relationDao1 = new RelationDao1_Impl(this);
        }
        return _relationDao1;
      }
    }
  }

  // Lazy getter for RelationDao2, built with this database.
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

  // RelationDao3 is built once and then shared by every later caller.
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

  // If RelationDao4_Impl's constructor throws, nothing is stored and the next call retries.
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

  // Returns the cached RelationDao5, or builds it under the lock on this object.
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

  // Same pattern for RelationDao6.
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

  // Lazy creation of RelationDao7.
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

  // Returns RelationDao8, built on its first request.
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

  // Unnumbered getter placed among the Relation getters. It builds ModuleMapperDao_Impl with this
  // database on the first call, using the same double check.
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

  // Lazy getter for RelationDao9, resuming the numbered Relation run after moduleMapperDao.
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

  // RelationDao10 is built under the shared lock when its slot is null.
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

  // Same pattern for RelationDao11.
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

  // Returns the single RelationDao12 for this instance.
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

  // Lazy creation of RelationDao13.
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

  // RelationDao14 is read without locking after its first build.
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

  // Same pattern for RelationDao15.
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

  // Returns RelationDao16, built with this database on the first call.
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

  // Lazy getter for RelationDao17.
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

  // RelationDao18 is built at most once unless construction throws.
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

  // Same pattern for RelationDao19.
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

  // Returns the cached RelationDao20, or builds it once.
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

  // Lazy getter for RelationDao21.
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

  // RelationDao22 is created on its first request.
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

  // Same pattern for RelationDao23.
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

  // Returns RelationDao24; racing first callers get the same object.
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

  // Lazy creation of RelationDao25.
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

  // RelationDao26 is built under the monitor shared by all the getters.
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

  // Same pattern for RelationDao27.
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

  // Returns RelationDao28, built on demand.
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

  // Lazy getter for RelationDao29.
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
    // Fast path for RelationDao30: a set field returns at once, and a null one falls through to
    // the locked build.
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

  // Builds MetaModelDao_Impl with this database on the first call and returns the same object
  // afterwards.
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

  // Lazy getter for SubModuleDao, following the same double check.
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

  // Returns the single UserSelectedFieldsDao, built on its first request.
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
    // Fast path for the ApplicationDetailDao slot; the lock is taken only while it is still null.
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

  // Lazy getter for ApplicationDao; a failed construction leaves the slot empty for a retry.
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

  // Returns the cached WebTabGroupDao, or builds it once under the shared lock.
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

  // Lazy creation of WebTabDao with this database.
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

  // WebTabModuleDao is built at most once per database object.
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

  // Last getter in the class; it returns the single WebTabPermissionDao, built on its first call.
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
