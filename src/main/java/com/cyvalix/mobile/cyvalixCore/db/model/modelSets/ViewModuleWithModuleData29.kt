package com.cyvalix.mobile.cyvalixCore.db.model.modelSets

import androidx.room.Embedded
import androidx.room.Junction
import androidx.room.Relation
import com.cyvalix.mobile.cyvalixCore.db.model.baseModel.BaseVMData

/**
 * A ViewType29 row with the Module29 records that CrossRef29 links to its viewTypeName.
 */
class ViewModuleWithModuleData29 : BaseVMData() {

    @Embedded
    var baseViewType: ViewType29? = null

    @Relation(
        parentColumn = "viewTypeName",
        entityColumn = "moduleDataID",
        associateBy = Junction(CrossRef29::class)
    )
    var modules: List<Module29> = listOf()
}
