package com.cyvalix.mobile.cyvalixCore.db.model.modelSets

import androidx.room.Embedded
import androidx.room.Junction
import androidx.room.Relation
import com.cyvalix.mobile.cyvalixCore.db.model.baseModel.BaseVMData

/**
 * A ViewType30 row with the Module30 records that CrossRef30 links to its viewTypeName.
 */
class ViewModuleWithModuleData30 : BaseVMData() {

    @Embedded
    var baseViewType: ViewType30? = null

    @Relation(
        parentColumn = "viewTypeName",
        entityColumn = "moduleDataID",
        associateBy = Junction(CrossRef30::class)
    )
    var modules: List<Module30> = listOf()
}
