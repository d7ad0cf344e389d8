package com.cyvalix.mobile.cyvalixCore.db.model.modelSets

import androidx.room.Embedded
import androidx.room.Junction
import androidx.room.Relation
import com.cyvalix.mobile.cyvalixCore.db.model.baseModel.BaseVMData

/**
 * A ViewType7 row with the Module7 records that CrossRef7 links to its viewTypeName.
 */
class ViewModuleWithModuleData7 : BaseVMData() {

    @Embedded
    var baseViewType: ViewType7? = null

    @Relation(
        parentColumn = "viewTypeName",
        entityColumn = "moduleDataID",
        associateBy = Junction(CrossRef7::class)
    )
    var modules: List<Module7> = listOf()
}
