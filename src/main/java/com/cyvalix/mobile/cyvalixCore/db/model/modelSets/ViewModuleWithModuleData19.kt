package com.cyvalix.mobile.cyvalixCore.db.model.modelSets

import androidx.room.Embedded
import androidx.room.Junction
import androidx.room.Relation
import com.cyvalix.mobile.cyvalixCore.db.model.baseModel.BaseVMData

/**
 * A ViewType19 row with the Module19 records that CrossRef19 links to its viewTypeName.
 */
class ViewModuleWithModuleData19 : BaseVMData() {

    @Embedded
    var baseViewType: ViewType19? = null

    /**
     * CrossRef19 must use the column names viewTypeName and moduleDataID, since Junction takes
     * them from here.
     */
    @Relation(
        parentColumn = "viewTypeName",
        entityColumn = "moduleDataID",
        associateBy = Junction(CrossRef19::class)
    )
    var modules: List<Module19> = listOf()
}
