package com.cyvalix.mobile.cyvalixCore.db.model.modelSets

import androidx.room.Embedded
import androidx.room.Junction
import androidx.room.Relation
import com.cyvalix.mobile.cyvalixCore.db.model.baseModel.BaseVMData

/**
 * A ViewType20 row with the Module20 records that CrossRef20 links to its viewTypeName.
 */
class ViewModuleWithModuleData20 : BaseVMData() {

    @Embedded
    var baseViewType: ViewType20? = null

    /**
     * Junction sets no columns, so CrossRef20 needs viewTypeName and moduleDataID columns under
     * exactly those names.
     */
    @Relation(
        parentColumn = "viewTypeName",
        entityColumn = "moduleDataID",
        associateBy = Junction(CrossRef20::class)
    )
    var modules: List<Module20> = listOf()
}
