package com.cyvalix.mobile.cyvalixCore.db.model.modelSets

import androidx.room.Embedded
import androidx.room.Junction
import androidx.room.Relation
import com.cyvalix.mobile.cyvalixCore.db.model.baseModel.BaseVMData

/**
 * A ViewType24 row with the Module24 records that CrossRef24 links to its viewTypeName.
 */
class ViewModuleWithModuleData24 : BaseVMData() {

    @Embedded
    var baseViewType: ViewType24? = null

    /**
     * Junction falls back to viewTypeName and moduleDataID, so CrossRef24 must have columns with
     * these names.
     */
    @Relation(
        parentColumn = "viewTypeName",
        entityColumn = "moduleDataID",
        associateBy = Junction(CrossRef24::class)
    )
    var modules: List<Module24> = listOf()
}
