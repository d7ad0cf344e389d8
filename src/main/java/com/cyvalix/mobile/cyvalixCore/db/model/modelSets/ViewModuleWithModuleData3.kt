package com.cyvalix.mobile.cyvalixCore.db.model.modelSets

import androidx.room.Embedded
import androidx.room.Junction
import androidx.room.Relation
import com.cyvalix.mobile.cyvalixCore.db.model.baseModel.BaseVMData

/**
 * A ViewType3 row with the Module3 records that CrossRef3 links to its viewTypeName.
 */
class ViewModuleWithModuleData3 : BaseVMData() {

    @Embedded
    var baseViewType: ViewType3? = null

    @Relation(
        parentColumn = "viewTypeName",
        entityColumn = "moduleDataID",
        associateBy = Junction(CrossRef3::class)
    )
    var modules: List<Module3> = listOf()
}
