/*
 * Declares the Room database behind this module and a factory that opens it from a file named
 * module-view-database. Callers get an instance from getDbInstance, then reach each table through
 * the abstract DAO accessors, whose bodies come from the subclass Room generates. Besides ten
 * single DAOs, the accessors form four numbered families of thirty: view type, relation, module
 * data and cross reference. A caller picks a DAO by family and number. The only state is what Room
 * keeps inside the returned object, and nukeDatabase empties every table through that object while
 * leaving the schema in place.
 */
package com.cyvalix.mobile.cyvalixCore.db.database

import android.content.Context

import androidx.room.Room
import androidx.room.RoomDatabase

import com.cyvalix.mobile.cyvalixCore.db.dao.ApplicationDao
import com.cyvalix.mobile.cyvalixCore.db.dao.ApplicationDetailDao
import com.cyvalix.mobile.cyvalixCore.db.dao.MetaModelDao
import com.cyvalix.mobile.cyvalixCore.db.dao.ModuleMapperDao
import com.cyvalix.mobile.cyvalixCore.db.dao.SubModuleDao
import com.cyvalix.mobile.cyvalixCore.db.dao.UserSelectedFieldsDao
import com.cyvalix.mobile.cyvalixCore.db.dao.WebTabDao
import com.cyvalix.mobile.cyvalixCore.db.dao.WebTabGroupDao
import com.cyvalix.mobile.cyvalixCore.db.dao.WebTabModuleDao
import com.cyvalix.mobile.cyvalixCore.db.dao.WebTabPermissionDao
import com.cyvalix.mobile.cyvalixCore.db.dao.daoSets.CrossRefDao1
import com.cyvalix.mobile.cyvalixCore.db.dao.daoSets.CrossRefDao10
import com.cyvalix.mobile.cyvalixCore.db.dao.daoSets.CrossRefDao11
import com.cyvalix.mobile.cyvalixCore.db.dao.daoSets.CrossRefDao12
import com.cyvalix.mobile.cyvalixCore.db.dao.daoSets.CrossRefDao13
import com.cyvalix.mobile.cyvalixCore.db.dao.daoSets.CrossRefDao14
import com.cyvalix.mobile.cyvalixCore.db.dao.daoSets.CrossRefDao15
import com.cyvalix.mobile.cyvalixCore.db.dao.daoSets.CrossRefDao16
import com.cyvalix.mobile.cyvalixCore.db.dao.daoSets.CrossRefDao17
import com.cyvalix.mobile.cyvalixCore.db.dao.daoSets.CrossRefDao18
import com.cyvalix.mobile.cyvalixCore.db.dao.daoSets.CrossRefDao19
import com.cyvalix.mobile.cyvalixCore.db.dao.daoSets.CrossRefDao2
import com.cyvalix.mobile.cyvalixCore.db.dao.daoSets.CrossRefDao20
import com.cyvalix.mobile.cyvalixCore.db.dao.daoSets.CrossRefDao21
import com.cyvalix.mobile.cyvalixCore.db.dao.daoSets.CrossRefDao22
import com.cyvalix.mobile.cyvalixCore.db.dao.daoSets.CrossRefDao23
import com.cyvalix.mobile.cyvalixCore.db.dao.daoSets.CrossRefDao24
import com.cyvalix.mobile.cyvalixCore.db.dao.daoSets.CrossRefDao25
import com.cyvalix.mobile.cyvalixCore.db.dao.daoSets.CrossRefDao26
import com.cyvalix.mobile.cyvalixCore.db.dao.daoSets.CrossRefDao27
import com.cyvalix.mobile.cyvalixCore.db.dao.daoSets.CrossRefDao28
import com.cyvalix.mobile.cyvalixCore.db.dao.daoSets.CrossRefDao29
import com.cyvalix.mobile.cyvalixCore.db.dao.daoSets.CrossRefDao3
import com.cyvalix.mobile.cyvalixCore.db.dao.daoSets.CrossRefDao30
import com.cyvalix.mobile.cyvalixCore.db.dao.daoSets.CrossRefDao4
import com.cyvalix.mobile.cyvalixCore.db.dao.daoSets.CrossRefDao5
import com.cyvalix.mobile.cyvalixCore.db.dao.daoSets.CrossRefDao6
import com.cyvalix.mobile.cyvalixCore.db.dao.daoSets.CrossRefDao7
import com.cyvalix.mobile.cyvalixCore.db.dao.daoSets.CrossRefDao8
import com.cyvalix.mobile.cyvalixCore.db.dao.daoSets.CrossRefDao9
import com.cyvalix.mobile.cyvalixCore.db.dao.daoSets.ModuleDataDao1
import com.cyvalix.mobile.cyvalixCore.db.dao.daoSets.ModuleDataDao10
import com.cyvalix.mobile.cyvalixCore.db.dao.daoSets.ModuleDataDao11
import com.cyvalix.mobile.cyvalixCore.db.dao.daoSets.ModuleDataDao12
import com.cyvalix.mobile.cyvalixCore.db.dao.daoSets.ModuleDataDao13
import com.cyvalix.mobile.cyvalixCore.db.dao.daoSets.ModuleDataDao14
import com.cyvalix.mobile.cyvalixCore.db.dao.daoSets.ModuleDataDao15
import com.cyvalix.mobile.cyvalixCore.db.dao.daoSets.ModuleDataDao16
import com.cyvalix.mobile.cyvalixCore.db.dao.daoSets.ModuleDataDao17
import com.cyvalix.mobile.cyvalixCore.db.dao.daoSets.ModuleDataDao18
import com.cyvalix.mobile.cyvalixCore.db.dao.daoSets.ModuleDataDao19
import com.cyvalix.mobile.cyvalixCore.db.dao.daoSets.ModuleDataDao2
import com.cyvalix.mobile.cyvalixCore.db.dao.daoSets.ModuleDataDao20
import com.cyvalix.mobile.cyvalixCore.db.dao.daoSets.ModuleDataDao21
import com.cyvalix.mobile.cyvalixCore.db.dao.daoSets.ModuleDataDao22
import com.cyvalix.mobile.cyvalixCore.db.dao.daoSets.ModuleDataDao23
import com.cyvalix.mobile.cyvalixCore.db.dao.daoSets.ModuleDataDao24
import com.cyvalix.mobile.cyvalixCore.db.dao.daoSets.ModuleDataDao25
import com.cyvalix.mobile.cyvalixCore.db.dao.daoSets.ModuleDataDao26
import com.cyvalix.mobile.cyvalixCore.db.dao.daoSets.ModuleDataDao27
import com.cyvalix.mobile.cyvalixCore.db.dao.daoSets.ModuleDataDao28
import com.cyvalix.mobile.cyvalixCore.db.dao.daoSets.ModuleDataDao29
import com.cyvalix.mobile.cyvalixCore.db.dao.daoSets.ModuleDataDao3
import com.cyvalix.mobile.cyvalixCore.db.dao.daoSets.ModuleDataDao30
import com.cyvalix.mobile.cyvalixCore.db.dao.daoSets.ModuleDataDao4
import com.cyvalix.mobile.cyvalixCore.db.dao.daoSets.ModuleDataDao5
import com.cyvalix.mobile.cyvalixCore.db.dao.daoSets.ModuleDataDao6
import com.cyvalix.mobile.cyvalixCore.db.dao.daoSets.ModuleDataDao7
import com.cyvalix.mobile.cyvalixCore.db.dao.daoSets.ModuleDataDao8
import com.cyvalix.mobile.cyvalixCore.db.dao.daoSets.ModuleDataDao9
import com.cyvalix.mobile.cyvalixCore.db.dao.daoSets.RelationDao1
import com.cyvalix.mobile.cyvalixCore.db.dao.daoSets.RelationDao10
import com.cyvalix.mobile.cyvalixCore.db.dao.daoSets.RelationDao11
import com.cyvalix.mobile.cyvalixCore.db.dao.daoSets.RelationDao12
import com.cyvalix.mobile.cyvalixCore.db.dao.daoSets.RelationDao13
import com.cyvalix.mobile.cyvalixCore.db.dao.daoSets.RelationDao14
import com.cyvalix.mobile.cyvalixCore.db.dao.daoSets.RelationDao15
import com.cyvalix.mobile.cyvalixCore.db.dao.daoSets.RelationDao16
import com.cyvalix.mobile.cyvalixCore.db.dao.daoSets.RelationDao17
import com.cyvalix.mobile.cyvalixCore.db.dao.daoSets.RelationDao18
import com.cyvalix.mobile.cyvalixCore.db.dao.daoSets.RelationDao19
import com.cyvalix.mobile.cyvalixCore.db.dao.daoSets.RelationDao2
import com.cyvalix.mobile.cyvalixCore.db.dao.daoSets.RelationDao20
import com.cyvalix.mobile.cyvalixCore.db.dao.daoSets.RelationDao21
import com.cyvalix.mobile.cyvalixCore.db.dao.daoSets.RelationDao22
import com.cyvalix.mobile.cyvalixCore.db.dao.daoSets.RelationDao23
import com.cyvalix.mobile.cyvalixCore.db.dao.daoSets.RelationDao24
import com.cyvalix.mobile.cyvalixCore.db.dao.daoSets.RelationDao25
import com.cyvalix.mobile.cyvalixCore.db.dao.daoSets.RelationDao26
import com.cyvalix.mobile.cyvalixCore.db.dao.daoSets.RelationDao27
import com.cyvalix.mobile.cyvalixCore.db.dao.daoSets.RelationDao28
import com.cyvalix.mobile.cyvalixCore.db.dao.daoSets.RelationDao29
import com.cyvalix.mobile.cyvalixCore.db.dao.daoSets.RelationDao3
import com.cyvalix.mobile.cyvalixCore.db.dao.daoSets.RelationDao30
import com.cyvalix.mobile.cyvalixCore.db.dao.daoSets.RelationDao4
import com.cyvalix.mobile.cyvalixCore.db.dao.daoSets.RelationDao5
import com.cyvalix.mobile.cyvalixCore.db.dao.daoSets.RelationDao6
import com.cyvalix.mobile.cyvalixCore.db.dao.daoSets.RelationDao7
import com.cyvalix.mobile.cyvalixCore.db.dao.daoSets.RelationDao8
import com.cyvalix.mobile.cyvalixCore.db.dao.daoSets.RelationDao9
import com.cyvalix.mobile.cyvalixCore.db.dao.daoSets.ViewTypeDao1
import com.cyvalix.mobile.cyvalixCore.db.dao.daoSets.ViewTypeDao10
import com.cyvalix.mobile.cyvalixCore.db.dao.daoSets.ViewTypeDao11
import com.cyvalix.mobile.cyvalixCore.db.dao.daoSets.ViewTypeDao12
import com.cyvalix.mobile.cyvalixCore.db.dao.daoSets.ViewTypeDao13
import com.cyvalix.mobile.cyvalixCore.db.dao.daoSets.ViewTypeDao14
import com.cyvalix.mobile.cyvalixCore.db.dao.daoSets.ViewTypeDao15
import com.cyvalix.mobile.cyvalixCore.db.dao.daoSets.ViewTypeDao16
import com.cyvalix.mobile.cyvalixCore.db.dao.daoSets.ViewTypeDao17
import com.cyvalix.mobile.cyvalixCore.db.dao.daoSets.ViewTypeDao18
import com.cyvalix.mobile.cyvalixCore.db.dao.daoSets.ViewTypeDao19
import com.cyvalix.mobile.cyvalixCore.db.dao.daoSets.ViewTypeDao2
import com.cyvalix.mobile.cyvalixCore.db.dao.daoSets.ViewTypeDao20
import com.cyvalix.mobile.cyvalixCore.db.dao.daoSets.ViewTypeDao21
import com.cyvalix.mobile.cyvalixCore.db.dao.daoSets.ViewTypeDao22
import com.cyvalix.mobile.cyvalixCore.db.dao.daoSets.ViewTypeDao23
import com.cyvalix.mobile.cyvalixCore.db.dao.daoSets.ViewTypeDao24
import com.cyvalix.mobile.cyvalixCore.db.dao.daoSets.ViewTypeDao25
import com.cyvalix.mobile.cyvalixCore.db.dao.daoSets.ViewTypeDao26
import com.cyvalix.mobile.cyvalixCore.db.dao.daoSets.ViewTypeDao27
import com.cyvalix.mobile.cyvalixCore.db.dao.daoSets.ViewTypeDao28
import com.cyvalix.mobile.cyvalixCore.db.dao.daoSets.ViewTypeDao29
import com.cyvalix.mobile.cyvalixCore.db.dao.daoSets.ViewTypeDao3
import com.cyvalix.mobile.cyvalixCore.db.dao.daoSets.ViewTypeDao30
import com.cyvalix.mobile.cyvalixCore.db.dao.daoSets.ViewTypeDao4
import com.cyvalix.mobile.cyvalixCore.db.dao.daoSets.ViewTypeDao5
import com.cyvalix.mobile.cyvalixCore.db.dao.daoSets.ViewTypeDao6
import com.cyvalix.mobile.cyvalixCore.db.dao.daoSets.ViewTypeDao7
import com.cyvalix.mobile.cyvalixCore.db.dao.daoSets.ViewTypeDao8
import com.cyvalix.mobile.cyvalixCore.db.dao.daoSets.ViewTypeDao9

/**
 * Kept abstract because Room supplies the concrete subclass and fills in every accessor below.
 * Code should reach this type only through getDbInstance and never construct or subclass it
 * directly.
 */
abstract class CyvalixCoreDataBase : RoomDatabase() {

    /**
     * Holds the factory only. It declares no field, so nothing here remembers a database built by
     * an earlier call.
     */
    companion object {
        /**
         * Returns a new database object on every call, because the builder runs each time and its
         * result is not stored anywhere. Two calls therefore give two objects over the same file,
         * each with its own connection handling and change tracking. A caller that needs one
         * shared instance must keep the first result itself. Any Context may be passed, since only
         * its application context is used.
         */
        fun getDbInstance(context: Context): CyvalixCoreDataBase {
            // The application context is used so the database object does not hold on to an
            // Activity or Service that may be destroyed while the database is still in use. The
            // string is the file name in the app's database directory, so renaming it starts an
            // empty database and leaves the old file on disk. fallbackToDestructiveMigration makes
            // Room drop and recreate every table when the stored schema version differs and no
            // migration is registered, which is the case in this builder, so an upgrade wipes all
            // stored rows instead of failing to open.
            val tempInstance = Room
                .databaseBuilder(
                    context.applicationContext,
                    CyvalixCoreDataBase::class.java,
                    "module-view-database"
                )
                .fallbackToDestructiveMigration()
                .build()

            // The local exists only to be returned. No check or cache sits between build and
            // return, and the file itself is opened on first use rather than here.
            return tempInstance
        }
    }

    /**
     * Deletes every row from every table Room manages for this database, but keeps the tables,
     * indices and file, so later inserts work without any rebuild. Room rejects this call on the
     * main thread, so run it from a background thread or coroutine. Because getDbInstance hands
     * out separate objects over one file, clearing through any of them empties the data all of
     * them see.
     */
    fun nukeDatabase() {
        clearAllTables()
    }

    /**
     * Core accessors. Each getter is independent of the others and may be called in any order once
     * an instance exists. Every accessor in this class returns a DAO bound to this particular
     * database object, not to some global one.
     */
    abstract fun metaModelDao(): MetaModelDao
    abstract fun moduleMapperDao(): ModuleMapperDao
    abstract fun webTabDao(): WebTabDao
    abstract fun subModuleDao(): SubModuleDao

    /**
     * The getter is spelled applicationDetailsDao while its type is ApplicationDetailDao, so a
     * search for one name will not find the other.
     */
    abstract fun applicationDao(): ApplicationDao
    abstract fun applicationDetailsDao(): ApplicationDetailDao
    abstract fun webTabGroupDao(): WebTabGroupDao
    abstract fun webTabModuleDao(): WebTabModuleDao
    abstract fun webTabPermissionDao(): WebTabPermissionDao

    /**
     * Sits outside both the web tab group and the numbered families. Like the others, it is
     * reached only through an instance returned by getDbInstance.
     */
    abstract fun userSelectedFieldsDao(): UserSelectedFieldsDao

    //ViewType Daos
    abstract fun viewTypeDao1(): ViewTypeDao1
    /**
     * The view type family runs from 1 through 30 with no gaps. Each number is its own DAO type,
     * and this class offers no lookup by number, so code that picks one from a runtime index needs
     * its own mapping from number to getter.
     */
    abstract fun viewTypeDao2(): ViewTypeDao2
    abstract fun viewTypeDao3(): ViewTypeDao3
    abstract fun viewTypeDao4(): ViewTypeDao4
    abstract fun viewTypeDao5(): ViewTypeDao5
    abstract fun viewTypeDao6(): ViewTypeDao6
    abstract fun viewTypeDao7(): ViewTypeDao7
    abstract fun viewTypeDao8(): ViewTypeDao8
    abstract fun viewTypeDao9(): ViewTypeDao9
    abstract fun viewTypeDao10(): ViewTypeDao10
    abstract fun viewTypeDao11(): ViewTypeDao11
    abstract fun viewTypeDao12(): ViewTypeDao12
    abstract fun viewTypeDao13(): ViewTypeDao13
    abstract fun viewTypeDao14(): ViewTypeDao14
    abstract fun viewTypeDao15(): ViewTypeDao15
    abstract fun viewTypeDao16(): ViewTypeDao16
    abstract fun viewTypeDao17(): ViewTypeDao17
    abstract fun viewTypeDao18(): ViewTypeDao18
    abstract fun viewTypeDao19(): ViewTypeDao19
    abstract fun viewTypeDao20(): ViewTypeDao20
    abstract fun viewTypeDao21(): ViewTypeDao21
    abstract fun viewTypeDao22(): ViewTypeDao22
    abstract fun viewTypeDao23(): ViewTypeDao23
    abstract fun viewTypeDao24(): ViewTypeDao24
    abstract fun viewTypeDao25(): ViewTypeDao25
    abstract fun viewTypeDao26(): ViewTypeDao26
    abstract fun viewTypeDao27(): ViewTypeDao27
    abstract fun viewTypeDao28(): ViewTypeDao28
    abstract fun viewTypeDao29(): ViewTypeDao29
    /**
     * viewTypeDao30 is the highest in its family. Adding a 31st needs a new DAO type, a new import
     * and a new getter here, and the same in any other family meant to stay the same size.
     */
    abstract fun viewTypeDao30(): ViewTypeDao30

    //Relation Daos
    abstract fun relationDao1(): RelationDao1
    /**
     * Relation family, numbered 1 to 30 like the view type family. Nothing in this class links
     * relationDaoN to viewTypeDaoN with the same N, so any pairing by number depends on the
     * callers and on the DAO types themselves.
     */
    abstract fun relationDao2(): RelationDao2
    abstract fun relationDao3(): RelationDao3
    abstract fun relationDao4(): RelationDao4
    abstract fun relationDao5(): RelationDao5
    abstract fun relationDao6(): RelationDao6
    abstract fun relationDao7(): RelationDao7
    abstract fun relationDao8(): RelationDao8
    abstract fun relationDao9(): RelationDao9
    abstract fun relationDao10(): RelationDao10
    abstract fun relationDao11(): RelationDao11
    abstract fun relationDao12(): RelationDao12
    abstract fun relationDao13(): RelationDao13
    abstract fun relationDao14(): RelationDao14
    abstract fun relationDao15(): RelationDao15
    abstract fun relationDao16(): RelationDao16
    abstract fun relationDao17(): RelationDao17
    abstract fun relationDao18(): RelationDao18
    abstract fun relationDao19(): RelationDao19
    abstract fun relationDao20(): RelationDao20
    abstract fun relationDao21(): RelationDao21
    abstract fun relationDao22(): RelationDao22
    abstract fun relationDao23(): RelationDao23
    abstract fun relationDao24(): RelationDao24
    abstract fun relationDao25(): RelationDao25
    abstract fun relationDao26(): RelationDao26
    abstract fun relationDao27(): RelationDao27
    abstract fun relationDao28(): RelationDao28
    abstract fun relationDao29(): RelationDao29
    /**
     * Last relation accessor. The four families share the same range, so a number valid in one
     * also has a getter in each of the others.
     */
    abstract fun relationDao30(): RelationDao30

    // ModuleData Daos

    abstract fun moduleDataDao1(): ModuleDataDao1
    /**
     * Module data family, again numbered 1 through 30. Rows written through these DAOs are among
     * those removed by nukeDatabase and dropped by a destructive migration, like every other table
     * here.
     */
    abstract fun moduleDataDao2(): ModuleDataDao2
    abstract fun moduleDataDao3(): ModuleDataDao3
    abstract fun moduleDataDao4(): ModuleDataDao4
    abstract fun moduleDataDao5(): ModuleDataDao5
    abstract fun moduleDataDao6(): ModuleDataDao6
    abstract fun moduleDataDao7(): ModuleDataDao7
    abstract fun moduleDataDao8(): ModuleDataDao8
    abstract fun moduleDataDao9(): ModuleDataDao9
    abstract fun moduleDataDao10(): ModuleDataDao10
    abstract fun moduleDataDao11(): ModuleDataDao11
    abstract fun moduleDataDao12(): ModuleDataDao12
    abstract fun moduleDataDao13(): ModuleDataDao13
    abstract fun moduleDataDao14(): ModuleDataDao14
    abstract fun moduleDataDao15(): ModuleDataDao15
    abstract fun moduleDataDao16(): ModuleDataDao16
    abstract fun moduleDataDao17(): ModuleDataDao17
    abstract fun moduleDataDao18(): ModuleDataDao18
    abstract fun moduleDataDao19(): ModuleDataDao19
    abstract fun moduleDataDao20(): ModuleDataDao20
    abstract fun moduleDataDao21(): ModuleDataDao21
    abstract fun moduleDataDao22(): ModuleDataDao22
    abstract fun moduleDataDao23(): ModuleDataDao23
    abstract fun moduleDataDao24(): ModuleDataDao24
    abstract fun moduleDataDao25(): ModuleDataDao25
    abstract fun moduleDataDao26(): ModuleDataDao26
    abstract fun moduleDataDao27(): ModuleDataDao27
    abstract fun moduleDataDao28(): ModuleDataDao28
    abstract fun moduleDataDao29(): ModuleDataDao29
    /**
     * Closes the module data family at 30, matching the other three families.
     */
    abstract fun moduleDataDao30(): ModuleDataDao30

    //CrossRef Dao
    abstract fun crossRefDao1(): CrossRefDao1
    /**
     * Cross reference family, the fourth numbered set of thirty. As with the other families,
     * choosing a numbered DAO means calling its getter by name, because no index-based access
     * exists here.
     */
    abstract fun crossRefDao2(): CrossRefDao2
    abstract fun crossRefDao3(): CrossRefDao3
    abstract fun crossRefDao4(): CrossRefDao4
    abstract fun crossRefDao5(): CrossRefDao5
    abstract fun crossRefDao6(): CrossRefDao6
    abstract fun crossRefDao7(): CrossRefDao7
    abstract fun crossRefDao8(): CrossRefDao8
    abstract fun crossRefDao9(): CrossRefDao9
    abstract fun crossRefDao10(): CrossRefDao10
    abstract fun crossRefDao11(): CrossRefDao11
    abstract fun crossRefDao12(): CrossRefDao12
    abstract fun crossRefDao13(): CrossRefDao13
    abstract fun crossRefDao14(): CrossRefDao14
    abstract fun crossRefDao15(): CrossRefDao15
    abstract fun crossRefDao16(): CrossRefDao16
    abstract fun crossRefDao17(): CrossRefDao17
    abstract fun crossRefDao18(): CrossRefDao18
    abstract fun crossRefDao19(): CrossRefDao19
    abstract fun crossRefDao20(): CrossRefDao20
    abstract fun crossRefDao21(): CrossRefDao21
    abstract fun crossRefDao22(): CrossRefDao22
    abstract fun crossRefDao23(): CrossRefDao23
    abstract fun crossRefDao24(): CrossRefDao24
    abstract fun crossRefDao25(): CrossRefDao25
    abstract fun crossRefDao26(): CrossRefDao26
    abstract fun crossRefDao27(): CrossRefDao27
    abstract fun crossRefDao28(): CrossRefDao28
    abstract fun crossRefDao29(): CrossRefDao29
    /**
     * Last accessor. The class adds nothing after the DAO list, so getDbInstance and nukeDatabase
     * are the only behaviour it defines itself, and everything else comes from Room.
     */
    abstract fun crossRefDao30(): CrossRefDao30
}
