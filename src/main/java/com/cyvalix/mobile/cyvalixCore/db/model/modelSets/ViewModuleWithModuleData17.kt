package com.cyvalix.mobile.cyvalixCore.db.model.modelSets

import androidx.room.Embedded
import androidx.room.Junction
import androidx.room.Relation
import com.cyvalix.mobile.cyvalixCore.db.model.baseModel.BaseVMData

/**
 * A ViewType17 row with the Module17 records that CrossRef17 links to its viewTypeName.
 */
class ViewModuleWithModuleData17 : BaseVMData() {

    @Embedded
    var baseViewType: ViewType17? = null

    /**
     * Junction relies on CrossRef17 having columns named viewTypeName and moduleDataID, as it sets
     * neither name.
     */
    @Relation(
        parentColumn = "viewTypeName",
        entityColumn = "moduleDataID",
        associateBy = Junction(CrossRef17::class)
    )
    var modules: List<Module17> = listOf()
}
