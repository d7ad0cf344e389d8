package com.cyvalix.mobile.cyvalixCore.db.model.modelSets

import androidx.room.Embedded
import androidx.room.Junction
import androidx.room.Relation
import com.cyvalix.mobile.cyvalixCore.db.model.baseModel.BaseVMData

/**
 * A ViewType14 row with the Module14 records that CrossRef14 links to its viewTypeName.
 */
class ViewModuleWithModuleData14 : BaseVMData() {

    @Embedded
    var baseViewType: ViewType14? = null

    /**
     * Filled by a separate query over CrossRef14; with no matching links the list is empty, not
     * null.
     */
    @Relation(
        parentColumn = "viewTypeName",
        entityColumn = "moduleDataID",
        associateBy = Junction(CrossRef14::class)
    )
    var modules: List<Module14> = listOf()
}
