/*
 * Each test works on the Room database "module-view-database", and tearDown closes it, clears the
 * shared Cyvalix.coreDataBase handle and deletes the file, so every test starts empty.
 * reopenWithoutIdentity makes Room compare every stored table with its schema on the next open;
 * the first two tests use it to show the schema matches and that a changed table is refused. The
 * other tests set Cyvalix.coreDataBase first, then store and read views and records through
 * RecordStore, ViewStore, BaseModuleUtil and DaoHelper.
 */
package com.cyvalix.mobile.cyvalixCore.db

import android.app.Application
import com.cyvalix.mobile.cyvalixCore.api.ResponseWrapper
import com.cyvalix.mobile.cyvalixCore.auth.Cyvalix
import com.cyvalix.mobile.cyvalixCore.db.database.CyvalixCoreDataBase
import com.cyvalix.mobile.cyvalixCore.db.model.baseModel.BaseModule
import com.cyvalix.mobile.cyvalixCore.db.model.baseModel.ViewType
import com.cyvalix.mobile.cyvalixCore.db.model.modelSets.ViewType1
import com.cyvalix.mobile.cyvalixCore.db.util.BaseModuleUtil
import com.cyvalix.mobile.cyvalixCore.db.util.DaoHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import com.cyvalix.mobile.cyvalixCore.v2ViewList.DataSourceLocal as ViewStore
import com.cyvalix.mobile.cyvalixCore.v3List.DataSourceLocal as RecordStore

/**
 * The Room database "module-view-database" through its own getter, DaoHelper, BaseModuleUtil and the
 * list use cases' local stores. Room refuses database work on the main thread, so each test runs on
 * Dispatchers.IO.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CyvalixCoreDataBaseTest {

    /**
     * A getter, so each use reads the application of the running test instead of one captured when
     * the class was built.
     */
    private val context get() = RuntimeEnvironment.getApplication()

    @After
    fun tearDown() {
        // Closing and nulling the shared handle keeps the next test from reusing a database whose
        // file the next line deletes.
        Cyvalix.coreDataBase?.close()
        Cyvalix.coreDataBase = null
        context.deleteDatabase("module-view-database")
    }

    // Without room_master_table, Room checks every table against its schema on open, then writes the hash.
    private fun reopenWithoutIdentity(change: String? = null): CyvalixCoreDataBase {
        val db = CyvalixCoreDataBase.getDbInstance(context)
        db.openHelper.writableDatabase.apply {
            // Dropping this table removes the stored identity hash; the optional change then
            // alters the schema before Room looks again.
            execSQL("DROP TABLE room_master_table")
            change?.let { execSQL(it) }
        }
        // Closed here so the open that follows starts on the changed file.
        db.close()
        return CyvalixCoreDataBase.getDbInstance(context)
    }

    @Test
    fun databaseOpensAndRoomValidatesEveryTable() = runBlocking(Dispatchers.IO) {
        val db = reopenWithoutIdentity()
        Cyvalix.coreDataBase = db
        // Room writes the hash back only after the tables pass its check, so reading this value
        // shows the open both succeeded and matched the schema.
        db.query("SELECT identity_hash FROM room_master_table", null).use {
            it.moveToFirst()
            assertEquals("e25c6609ed5ecb4766031ea34dad47b9", it.getString(0))
        }
        // Counts only the app's tables, leaving out Room's table, Android's locale table and
        // SQLite's autoincrement table.
        db.query("SELECT count(*) FROM sqlite_master WHERE type = 'table' AND name NOT IN " +
                "('room_master_table', 'android_metadata', 'sqlite_sequence')", null).use {
            it.moveToFirst()
            assertEquals(100, it.getInt(0))
        }
    }

    @Test
    fun aTableThatDiffersFromTheSchemaIsRejected() = runBlocking(Dispatchers.IO) {
        // With CrossRef30 gone, Room's check finds that table missing on open.
        val db = reopenWithoutIdentity("DROP TABLE CrossRef30")
        // Room opens lazily, so getDbInstance returns without error and the check only throws on
        // first access to writableDatabase.
        val error = assertThrows(IllegalStateException::class.java) { db.openHelper.writableDatabase }
        assertTrue(error.message, error.message!!.contains("CrossRef30"))
        db.close()
    }

    @Test
    fun moduleViewsAndRecordsAreStoredAndReadBack() = runBlocking(Dispatchers.IO) {
        Cyvalix.coreDataBase = CyvalixCoreDataBase.getDbInstance(context)
        // the first module gets table set 1, a second one set 2; a known module keeps its set
        val mapper = RecordStore.getTable("workorder")!!
        // The set number picks the numbered classes used below: set 1 means "ViewType1" and
        // "Module1".
        assertEquals(1, mapper.id)
        assertEquals(2, RecordStore.getTable("asset")!!.id)
        assertEquals(1, RecordStore.getTable("workorder")!!.id)

        // views, built as V2ViewList's remote source builds them
        val views = listOf("all" to "All", "open" to "Open").map { (name, label) ->
            BaseModuleUtil.getViewData(name, "workorder", label, "ViewType${mapper.id}") as ViewType
        }
        ViewStore.saveData(views, mapper)
        val storedViews = (ViewStore.getData("workorder", mapper) as ResponseWrapper.Success).body
        assertEquals(listOf("all", "open"), storedViews.map { it.viewTypeName })
        // getViewData built instances of the class named "ViewType1", so the stored rows come back
        // as ViewType1.
        assertTrue(storedViews.all { it is ViewType1 && it.moduleName == "workorder" })
        assertEquals("Open", ViewStore.getViewType("open", mapper)!!.viewDisplayName)

        // a page of records, stored as V3ModuleList.getList stores it: records, then their positions
        val records = listOf(20, 7).map { id ->
            BaseModuleUtil.getModuleData("""{"id": $id, "orgId": 3, "moduleId": 9, "subject": "s$id"}""",
                "workorder", "Module${mapper.id}") as BaseModule
        }
        RecordStore.saveModuleData(mapper, records)
        // getIndex gives the last position stored for the view; starting from 0 on an empty view,
        // the pre-increment gives record 20 position 1 and record 7 position 2, and getIndex then
        // reads 2.
        var index = RecordStore.getIndex(mapper, "open")
        RecordStore.saveCrossRefData(mapper, "open", records.map { it.moduleDataID to ++index })

        val stored = (RecordStore.getData(mapper, "open") as ResponseWrapper.Success).body
        // Read back in position order, not id order, so 20 comes before 7.
        assertEquals(listOf(20, 7), stored.map { it.moduleDataID })
        assertEquals(records.map { it.response }, stored.map { it.response })
        assertEquals(2, RecordStore.getIndex(mapper, "open"))
        // Records belong to a view only through cross-refs, so "all", which was given none, reads
        // as empty.
        assertEquals(0, (RecordStore.getData(mapper, "all") as ResponseWrapper.Success).body.size)

        // the asked view with its records, through the relation DAO of the same set
        val byView = DaoHelper.getRelationDaoByName("ViewType${mapper.id}").getViewModuleData("open")!!
            .map { BaseModuleUtil.getDataWithRespectToView(it) }
            .associate { it.viewType!!.viewTypeName to it.baseModules!!.map { m -> m.moduleDataID }.sorted() }
        // The ids were sorted above so this check does not depend on the order the relation
        // returns them in.
        assertEquals(mapOf("open" to listOf(7, 20)), byView)
    }

    @Test
    fun nukeDataBaseEmptiesEveryTable() = runBlocking(Dispatchers.IO) {
        Cyvalix.coreDataBase = CyvalixCoreDataBase.getDbInstance(context)
        val mapper = RecordStore.getTable("workorder")!!
        ViewStore.saveData(listOf(BaseModuleUtil.getViewData("all", "workorder", "All", "ViewType1") as ViewType), mapper)
        RecordStore.saveModuleData(mapper, listOf(BaseModuleUtil.getModuleData(
            """{"id": 5, "orgId": 3, "moduleId": 9}""", "workorder", "Module1")))

        // Checked afterwards against one table of each kind written above: the mapper table, set
        // 1's views and set 1's records.
        DaoHelper.nukeDataBase()

        for (table in listOf("ModuleMapper", "ViewType1", "Module1")) {
            // The table name is the assertion message, so a failure says which table kept rows.
            assertEquals(table, 0, DaoHelper.getDaoByName(table).getAll().size)
        }
    }
}
