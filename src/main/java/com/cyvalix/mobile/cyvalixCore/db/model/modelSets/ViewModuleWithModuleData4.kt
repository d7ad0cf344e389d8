package com.cyvalix.mobile.cyvalixCore.db.model.modelSets

import androidx.room.Embedded
import androidx.room.Junction
import androidx.room.Relation
import com.cyvalix.mobile.cyvalixCore.db.model.baseModel.BaseVMData

/**
 * A ViewType4 row with the Module4 records that CrossRef4 links to its viewTypeName.
 */
class ViewModuleWithModuleData4 : BaseVMData() {

    @Embedded
    var baseViewType: ViewType4? = null

    @Relation(
        parentColumn = "viewTypeName",
        entityColumn = "moduleDataID",
        associateBy = Junction(CrossRef4::class)
    )
    var modules: List<Module4> = listOf()
}
