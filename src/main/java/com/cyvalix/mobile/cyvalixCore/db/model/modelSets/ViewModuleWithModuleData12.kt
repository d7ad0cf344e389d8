package com.cyvalix.mobile.cyvalixCore.db.model.modelSets

import androidx.room.Embedded
import androidx.room.Junction
import androidx.room.Relation
import com.cyvalix.mobile.cyvalixCore.db.model.baseModel.BaseVMData

/**
 * A ViewType12 row with the Module12 records that CrossRef12 links to its viewTypeName.
 */
class ViewModuleWithModuleData12 : BaseVMData() {

    @Embedded
    var baseViewType: ViewType12? = null

    /**
     * Matches this row's viewTypeName to CrossRef12, then each linked moduleDataID to a Module12
     * record.
     */
    @Relation(
        parentColumn = "viewTypeName",
        entityColumn = "moduleDataID",
        associateBy = Junction(CrossRef12::class)
    )
    var modules: List<Module12> = listOf()
}
