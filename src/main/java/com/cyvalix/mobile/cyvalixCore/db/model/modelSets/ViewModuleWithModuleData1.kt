package com.cyvalix.mobile.cyvalixCore.db.model.modelSets

import androidx.room.Embedded
import androidx.room.Junction
import androidx.room.Relation
import com.cyvalix.mobile.cyvalixCore.db.model.baseModel.BaseVMData

/**
 * A ViewType1 row with the Module1 records that CrossRef1 links to its viewTypeName.
 */
class ViewModuleWithModuleData1 : BaseVMData() {

    @Embedded
    var baseViewType: ViewType1? = null

    /**
     * Junction names no columns itself, so CrossRef1 must hold columns named viewTypeName and
     * moduleDataID for Room to match.
     */
    @Relation(
        parentColumn = "viewTypeName",
        entityColumn = "moduleDataID",
        associateBy = Junction(CrossRef1::class)
    )
    var modules: List<Module1> = listOf()
}
