package com.cyvalix.mobile.cyvalixCore.db.model.modelSets

import androidx.room.Embedded
import androidx.room.Junction
import androidx.room.Relation
import com.cyvalix.mobile.cyvalixCore.db.model.baseModel.BaseVMData

/**
 * A ViewType21 row with the Module21 records that CrossRef21 links to its viewTypeName.
 */
class ViewModuleWithModuleData21 : BaseVMData() {

    @Embedded
    var baseViewType: ViewType21? = null

    /**
     * Filled by a separate query over CrossRef21; a view type with no links keeps an empty list.
     */
    @Relation(
        parentColumn = "viewTypeName",
        entityColumn = "moduleDataID",
        associateBy = Junction(CrossRef21::class)
    )
    var modules: List<Module21> = listOf()
}
