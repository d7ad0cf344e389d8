package com.cyvalix.mobile.cyvalixCore.db.database;

import androidx.room.DatabaseConfiguration;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.HashMap;
import java.util.HashSet;

/**
 * Room database implementation. Builds the database open helper: it creates and drops the tables,
 * checks the schema on open and wires in the configured callbacks.
 */
public final class CyvalixCoreDataBase_Impl extends CyvalixCoreDataBase {

    /**
     * Builds the open helper that creates, validates and migrates the schema described below, then
     * hands it to the configured factory.
     */
    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
      // The 8 passed to the delegate is the schema version; raising it without a matching
      // migration sends existing databases down the migration or destructive path.
      final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(8) {
        @Override
        public void createAllTables(SupportSQLiteDatabase _db) {
          // Rows are keyed by the pair of id and moduleName, so the same id may appear once per
          // module.
          _db.execSQL("CREATE TABLE IF NOT EXISTS `SubModuleData` (`id` TEXT NOT NULL, `moduleName` TEXT NOT NULL, `data` TEXT NOT NULL, PRIMARY KEY(`id`, `moduleName`))");
          _db.execSQL("CREATE TABLE IF NOT EXISTS `ModuleMapper` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `moduleName` TEXT NOT NULL)");
          // The primary key is declared as appId first, then id; the validation below records
          // appId at key position 1 and id at position 2, and the two must stay in step.
          _db.execSQL("CREATE TABLE IF NOT EXISTS `WebTabGroup` (`id` INTEGER NOT NULL, `appId` INTEGER NOT NULL, `featureLicense` INTEGER NOT NULL, `iconType` INTEGER NOT NULL, `name` TEXT NOT NULL, `order` INTEGER NOT NULL, `route` TEXT NOT NULL, PRIMARY KEY(`appId`, `id`))");
          // Keyed by groupId then id, so tab ids only need to be unique within a group.
          _db.execSQL("CREATE TABLE IF NOT EXISTS `WebTab` (`id` INTEGER NOT NULL, `config` TEXT NOT NULL, `groupId` INTEGER NOT NULL, `name` TEXT NOT NULL, `order` INTEGER NOT NULL, `permissionVal` INTEGER NOT NULL, `type` INTEGER NOT NULL, `typeEnum` TEXT NOT NULL, PRIMARY KEY(`groupId`, `id`))");
          // The id column comes last here but is still the autoincrement key; column order in this
          // statement does not affect validation, only the key positions do.
          _db.execSQL("CREATE TABLE IF NOT EXISTS `ApplicationDetail` (`result` TEXT NOT NULL, `responseCode` INTEGER NOT NULL, `message` TEXT NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
          _db.execSQL("CREATE TABLE IF NOT EXISTS `Application` (`isDefault` INTEGER NOT NULL, `scopingId` INTEGER NOT NULL, `domainType` INTEGER NOT NULL, `name` TEXT NOT NULL, `layoutType` INTEGER NOT NULL, `appId` INTEGER NOT NULL, `linkName` TEXT NOT NULL, PRIMARY KEY(`appId`))");
          // enumMap is the only nullable column in this table; the validation marks it as not
          // required, and both must change together.
          _db.execSQL("CREATE TABLE IF NOT EXISTS `MetaModel` (`id` INTEGER NOT NULL, `name` TEXT NOT NULL, `displayName` TEXT NOT NULL, `displayType` TEXT NOT NULL, `dataTypeString` TEXT NOT NULL, `lookupModule` TEXT NOT NULL, `dataType` INTEGER NOT NULL, `intDisplayType` INTEGER NOT NULL, `customField` INTEGER NOT NULL, `primaryField` INTEGER NOT NULL, `module` TEXT NOT NULL, `response` TEXT NOT NULL, `enumMap` TEXT, PRIMARY KEY(`name`, `module`))");
          _db.execSQL("CREATE TABLE IF NOT EXISTS `WebTabModuleMapper` (`webTabId` INTEGER NOT NULL, `moduleId` INTEGER NOT NULL, `moduleName` TEXT NOT NULL, `moduleDisplayName` TEXT NOT NULL, PRIMARY KEY(`webTabId`, `moduleId`))");
          _db.execSQL("CREATE TABLE IF NOT EXISTS `WebTabPermissionMapper` (`actionName` TEXT NOT NULL, `displayName` TEXT NOT NULL, `value` INTEGER NOT NULL, `webTabId` INTEGER NOT NULL, PRIMARY KEY(`webTabId`, `value`))");
          // A four-part key of id, orgId, userID and moduleName keeps one row per field for each
          // user, organisation and module.
          _db.execSQL("CREATE TABLE IF NOT EXISTS `UserSelectedFields` (`id` INTEGER NOT NULL, `orgId` TEXT NOT NULL, `userID` TEXT NOT NULL, `displayName` TEXT, `name` TEXT, `isCustomObject` INTEGER NOT NULL, `moduleName` TEXT NOT NULL, `moduleType` TEXT NOT NULL, `fieldId` INTEGER NOT NULL, PRIMARY KEY(`id`, `orgId`, `userID`, `moduleName`))");
          // The numbered Module, ViewType and CrossRef tables repeat one layout thirty times; a
          // change to one set must be mirrored in its validation block.
          _db.execSQL("CREATE TABLE IF NOT EXISTS `Module1` (`moduleDataID` INTEGER NOT NULL, `orgId` INTEGER NOT NULL, `moduleID` INTEGER NOT NULL, `moduleName` TEXT NOT NULL, `response` TEXT NOT NULL, PRIMARY KEY(`moduleDataID`))");
          _db.execSQL("CREATE TABLE IF NOT EXISTS `ViewType1` (`viewTypeName` TEXT NOT NULL, `moduleName` TEXT NOT NULL, `viewDisplayName` TEXT NOT NULL, PRIMARY KEY(`viewTypeName`, `moduleName`))");
          _db.execSQL("CREATE TABLE IF NOT EXISTS `CrossRef1` (`viewTypeName` TEXT NOT NULL, `moduleDataID` INTEGER NOT NULL, `rowid` INTEGER NOT NULL, PRIMARY KEY(`viewTypeName`, `moduleDataID`))");
          _db.execSQL("CREATE TABLE IF NOT EXISTS `Module2` (`moduleDataID` INTEGER NOT NULL, `orgId` INTEGER NOT NULL, `moduleID` INTEGER NOT NULL, `moduleName` TEXT NOT NULL, `response` TEXT NOT NULL, PRIMARY KEY(`moduleDataID`))");
          _db.execSQL("CREATE TABLE IF NOT EXISTS `ViewType2` (`viewTypeName` TEXT NOT NULL, `moduleName` TEXT NOT NULL, `viewDisplayName` TEXT NOT NULL, PRIMARY KEY(`viewTypeName`, `moduleName`))");
          _db.execSQL("CREATE TABLE IF NOT EXISTS `CrossRef2` (`viewTypeName` TEXT NOT NULL, `moduleDataID` INTEGER NOT NULL, `rowid` INTEGER NOT NULL, PRIMARY KEY(`viewTypeName`, `moduleDataID`))");
          _db.execSQL("CREATE TABLE IF NOT EXISTS `Module3` (`moduleDataID` INTEGER NOT NULL, `orgId` INTEGER NOT NULL, `moduleID` INTEGER NOT NULL, `moduleName` TEXT NOT NULL, `response` TEXT NOT NULL, PRIMARY KEY(`moduleDataID`))");
          _db.execSQL("CREATE TABLE IF NOT EXISTS `ViewType3` (`viewTypeName` TEXT NOT NULL, `moduleName` TEXT NOT NULL, `viewDisplayName` TEXT NOT NULL, PRIMARY KEY(`viewTypeName`, `moduleName`))");
          // Unlike every other CrossRef table, CrossRef3 includes rowid in its primary key, so
          // several rows may share a viewTypeName and moduleDataID pair; its validation block
          // records rowid at key position 3 to match.
          _db.execSQL("CREATE TABLE IF NOT EXISTS `CrossRef3` (`viewTypeName` TEXT NOT NULL, `moduleDataID` INTEGER NOT NULL, `rowid` INTEGER NOT NULL, PRIMARY KEY(`viewTypeName`, `moduleDataID`, `rowid`))");
          _db.execSQL("CREATE TABLE IF NOT EXISTS `Module4` (`moduleDataID` INTEGER NOT NULL, `orgId` INTEGER NOT NULL, `moduleID` INTEGER NOT NULL, `moduleName` TEXT NOT NULL, `response` TEXT NOT NULL, PRIMARY KEY(`moduleDataID`))");
          _db.execSQL("CREATE TABLE IF NOT EXISTS `ViewType4` (`viewTypeName` TEXT NOT NULL, `moduleName` TEXT NOT NULL, `viewDisplayName` TEXT NOT NULL, PRIMARY KEY(`viewTypeName`, `moduleName`))");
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
          _db.execSQL("CREATE TABLE IF NOT EXISTS `Module30` (`moduleDataID` INTEGER NOT NULL, `orgId` INTEGER NOT NULL, `moduleID` INTEGER NOT NULL, `moduleName` TEXT NOT NULL, `response` TEXT NOT NULL, PRIMARY KEY(`moduleDataID`))");
          _db.execSQL("CREATE TABLE IF NOT EXISTS `ViewType30` (`viewTypeName` TEXT NOT NULL, `moduleName` TEXT NOT NULL, `viewDisplayName` TEXT NOT NULL, PRIMARY KEY(`viewTypeName`, `moduleName`))");
          _db.execSQL("CREATE TABLE IF NOT EXISTS `CrossRef30` (`viewTypeName` TEXT NOT NULL, `moduleDataID` INTEGER NOT NULL, `rowid` INTEGER NOT NULL, PRIMARY KEY(`viewTypeName`, `moduleDataID`))");
          // Room keeps the schema identity in this table under the fixed id 42.
          _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
          // This hash must equal the first hash passed to RoomOpenHelper at the end of this
          // method; if they differ, the schema is treated as changed on the next open.
          _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'e25c6609ed5ecb4766031ea34dad47b9')");
        }

        // Drops every table this schema creates, then tells each callback that a destructive
        // migration happened; room_master_table is not dropped here.
        @Override
        public void dropAllTables(SupportSQLiteDatabase _db) {
          // IF EXISTS keeps the drop from failing on a database that never had some of these
          // tables.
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
          _db.execSQL("DROP TABLE IF EXISTS `CrossRef1`");
          _db.execSQL("DROP TABLE IF EXISTS `Module2`");
          _db.execSQL("DROP TABLE IF EXISTS `ViewType2`");
          _db.execSQL("DROP TABLE IF EXISTS `CrossRef2`");
          _db.execSQL("DROP TABLE IF EXISTS `Module3`");
          _db.execSQL("DROP TABLE IF EXISTS `ViewType3`");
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
          _db.execSQL("DROP TABLE IF EXISTS `CrossRef30`");
          // mCallbacks may be null when no callbacks were configured, so each loop is guarded.
          if (mCallbacks != null) {
            for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
              mCallbacks.get(_i).onDestructiveMigration(_db);
            }
          }
        }

        // Runs after createAllTables on a new database and only forwards the event to the
        // callbacks.
        @Override
        protected void onCreate(SupportSQLiteDatabase _db) {
          if (mCallbacks != null) {
            for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
              mCallbacks.get(_i).onCreate(_db);
            }
          }
        }

        // mDatabase is assigned before the invalidation tracker starts and before any callback
        // runs, so callbacks that query through this database see a live connection.
        @Override
        public void onOpen(SupportSQLiteDatabase _db) {
          mDatabase = _db;
          internalInitInvalidationTracker(_db);
          if (mCallbacks != null) {
            for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
              mCallbacks.get(_i).onOpen(_db);
            }
          }
        }

        // Sync triggers for full-text tables are removed before migrations run so they do not fire
        // on half-migrated tables.
        @Override
        public void onPreMigrate(SupportSQLiteDatabase _db) {
          DBUtil.dropFtsSyncTriggers(_db);
        }

        // Nothing needs to happen after a migration for this schema.
        @Override
        public void onPostMigrate(SupportSQLiteDatabase _db) {
        }

        // Compares the expected layout of each table with what is on disk and returns on the first
        // mismatch, naming the table and showing the expected and found layouts.
        @Override
        protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
          // Each Column records name, SQL type, whether it is NOT NULL, and its position in the
          // primary key, with 0 meaning it is not part of the key.
          final HashMap<String, TableInfo.Column> _columnsSubModuleData = new HashMap<String, TableInfo.Column>(3);
          // Example: id is key position 1 and moduleName position 2, matching PRIMARY KEY(`id`,
          // `moduleName`) in the create statement.
          _columnsSubModuleData.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
          _columnsSubModuleData.put("moduleName", new TableInfo.Column("moduleName", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
          _columnsSubModuleData.put("data", new TableInfo.Column("data", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
          final HashSet<TableInfo.ForeignKey> _foreignKeysSubModuleData = new HashSet<TableInfo.ForeignKey>(0);
          final HashSet<TableInfo.Index> _indicesSubModuleData = new HashSet<TableInfo.Index>(0);
          final TableInfo _infoSubModuleData = new TableInfo("SubModuleData", _columnsSubModuleData, _foreignKeysSubModuleData, _indicesSubModuleData);
          // A table missing from the database reads back with no columns, so it fails the
          // comparison here rather than throwing.
          final TableInfo _existingSubModuleData = TableInfo.read(_db, "SubModuleData");
          if (! _infoSubModuleData.equals(_existingSubModuleData)) {
            return new RoomOpenHelper.ValidationResult(false, "SubModuleData(com.cyvalix.mobile.cyvalixCore.db.model.SubModuleData).\n"
                    + " Expected:\n" + _infoSubModuleData + "\n"
                    + " Found:\n" + _existingSubModuleData);
          }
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
          final HashMap<String, TableInfo.Column> _columnsWebTabGroup = new HashMap<String, TableInfo.Column>(7);
          // id is at key position 2 and appId at 1 because the create statement lists appId first
          // in its primary key.
          _columnsWebTabGroup.put("id", new TableInfo.Column("id", "INTEGER", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
          _columnsWebTabGroup.put("appId", new TableInfo.Column("appId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
          _columnsWebTabGroup.put("featureLicense", new TableInfo.Column("featureLicense", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
          _columnsWebTabGroup.put("iconType", new TableInfo.Column("iconType", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
          _columnsWebTabGroup.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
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
          // The false here is what allows enumMap to hold NULL; every other MetaModel column is
          // checked as NOT NULL.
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
          final HashMap<String, TableInfo.Column> _columnsUserSelectedFields = new HashMap<String, TableInfo.Column>(9);
          _columnsUserSelectedFields.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
          _columnsUserSelectedFields.put("orgId", new TableInfo.Column("orgId", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
          _columnsUserSelectedFields.put("userID", new TableInfo.Column("userID", "TEXT", true, 3, null, TableInfo.CREATED_FROM_ENTITY));
          // displayName and name are the only nullable columns in this table, matching their lack
          // of NOT NULL in the create statement.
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
          final HashMap<String, TableInfo.Column> _columnsCrossRef3 = new HashMap<String, TableInfo.Column>(3);
          _columnsCrossRef3.put("viewTypeName", new TableInfo.Column("viewTypeName", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
          _columnsCrossRef3.put("moduleDataID", new TableInfo.Column("moduleDataID", "INTEGER", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
          // Key position 3 reflects the three-column primary key that only CrossRef3 declares.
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
          // The remaining tables are checked in a separate method so that neither method grows too
          // large to compile; a failure there is passed back unchanged.
          RoomOpenHelper.ValidationResult _result=onValidateSchema2(_db);
          if (!_result.isValid) {
            return _result;
          }
          // Reached only when every table in both methods matched.
          return new RoomOpenHelper.ValidationResult(true, null);
        }
            // Continues validation from ViewType28 through CrossRef30, with the same
            // first-mismatch return rule as the main method.
            private RoomOpenHelper.ValidationResult onValidateSchema2(SupportSQLiteDatabase _db) {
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
            // Success here only covers the tables in this method; the caller combines it with the
            // earlier checks.
            return new RoomOpenHelper.ValidationResult(true, null);
        }
      }, "e25c6609ed5ecb4766031ea34dad47b9", "2298e11ad6fa92172c02d86c38c8b7b0");
      // The database file name comes from the configuration, so a null name opens an in-memory
      // database under the usual SQLite helper rules.
      final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
          .name(configuration.name)
          .callback(_openCallback)
          .build();
      // The actual open helper comes from the configured factory, so the wrapping callback above
      // applies whichever SQLite implementation is plugged in.
      final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
      return _helper;
    }

}
