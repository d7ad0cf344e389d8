package com.cyvalix.mobile.cyvalixCore.db.model.modelSets

import androidx.room.Embedded
import androidx.room.Junction
import androidx.room.Relation
import com.cyvalix.mobile.cyvalixCore.db.model.baseModel.BaseVMData

/**
 * A ViewType27 row with the Module27 records that CrossRef27 links to its viewTypeName.
 */
class ViewModuleWithModuleData27 : BaseVMData() {

    @Embedded
    var baseViewType: ViewType27? = null

    /**
     * Renaming either column in CrossRef27 breaks this relation, since Junction reuses
     * viewTypeName and moduleDataID.
     */
    @Relation(
        parentColumn = "viewTypeName",
        entityColumn = "moduleDataID",
        associateBy = Junction(CrossRef27::class)
    )
    var modules: List<Module27> = listOf()
}
