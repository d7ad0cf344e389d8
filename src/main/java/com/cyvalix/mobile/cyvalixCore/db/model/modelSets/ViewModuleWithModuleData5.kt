package com.cyvalix.mobile.cyvalixCore.db.model.modelSets

import androidx.room.Embedded
import androidx.room.Junction
import androidx.room.Relation
import com.cyvalix.mobile.cyvalixCore.db.model.baseModel.BaseVMData

/**
 * A ViewType5 row with the Module5 records that CrossRef5 links to its viewTypeName.
 */
class ViewModuleWithModuleData5 : BaseVMData() {

    @Embedded
    var baseViewType: ViewType5? = null

    @Relation(
        parentColumn = "viewTypeName",
        entityColumn = "moduleDataID",
        associateBy = Junction(CrossRef5::class)
    )
    var modules: List<Module5> = listOf()
}
