package com.cyvalix.mobile.cyvalixCore.db.model.modelSets

import androidx.room.Embedded
import androidx.room.Junction
import androidx.room.Relation
import com.cyvalix.mobile.cyvalixCore.db.model.baseModel.BaseVMData

/**
 * A ViewType18 row with the Module18 records that CrossRef18 links to its viewTypeName.
 */
class ViewModuleWithModuleData18 : BaseVMData() {

    @Embedded
    var baseViewType: ViewType18? = null

    /**
     * Room runs a second query through CrossRef18 to fill modules; no links means an empty list.
     */
    @Relation(
        parentColumn = "viewTypeName",
        entityColumn = "moduleDataID",
        associateBy = Junction(CrossRef18::class)
    )
    var modules: List<Module18> = listOf()
}
