package com.cyvalix.mobile.cyvalixCore.db.model.modelSets

import androidx.room.Embedded
import androidx.room.Junction
import androidx.room.Relation
import com.cyvalix.mobile.cyvalixCore.db.model.baseModel.BaseVMData

/**
 * A ViewType9 row with the Module9 records that CrossRef9 links to its viewTypeName.
 */
class ViewModuleWithModuleData9 : BaseVMData() {

    @Embedded
    var baseViewType: ViewType9? = null

    @Relation(
        parentColumn = "viewTypeName",
        entityColumn = "moduleDataID",
        associateBy = Junction(CrossRef9::class)
    )
    var modules: List<Module9> = listOf()
}
