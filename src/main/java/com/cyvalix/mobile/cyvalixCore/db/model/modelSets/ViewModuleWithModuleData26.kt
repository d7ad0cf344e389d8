package com.cyvalix.mobile.cyvalixCore.db.model.modelSets

import androidx.room.Embedded
import androidx.room.Junction
import androidx.room.Relation
import com.cyvalix.mobile.cyvalixCore.db.model.baseModel.BaseVMData

/**
 * A ViewType26 row with the Module26 records that CrossRef26 links to its viewTypeName.
 */
class ViewModuleWithModuleData26 : BaseVMData() {

    @Embedded
    var baseViewType: ViewType26? = null

    /**
     * CrossRef26 needs viewTypeName and moduleDataID columns, as Junction gives no column names of
     * its own.
     */
    @Relation(
        parentColumn = "viewTypeName",
        entityColumn = "moduleDataID",
        associateBy = Junction(CrossRef26::class)
    )
    var modules: List<Module26> = listOf()
}
