package com.cyvalix.mobile.cyvalixCore.db.model.modelSets

import androidx.room.Embedded
import androidx.room.Junction
import androidx.room.Relation
import com.cyvalix.mobile.cyvalixCore.db.model.baseModel.BaseVMData

/**
 * A ViewType6 row with the Module6 records that CrossRef6 links to its viewTypeName.
 */
class ViewModuleWithModuleData6 : BaseVMData() {

    @Embedded
    var baseViewType: ViewType6? = null

    @Relation(
        parentColumn = "viewTypeName",
        entityColumn = "moduleDataID",
        associateBy = Junction(CrossRef6::class)
    )
    var modules: List<Module6> = listOf()
}
