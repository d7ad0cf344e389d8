package com.cyvalix.mobile.cyvalixCore.db.model.modelSets

import androidx.room.Embedded
import androidx.room.Junction
import androidx.room.Relation
import com.cyvalix.mobile.cyvalixCore.db.model.baseModel.BaseVMData

/**
 * A ViewType11 row with the Module11 records that CrossRef11 links to its viewTypeName.
 */
class ViewModuleWithModuleData11 : BaseVMData() {

    @Embedded
    var baseViewType: ViewType11? = null

    /**
     * CrossRef11 must carry viewTypeName and moduleDataID columns, since Junction falls back to
     * these two names.
     */
    @Relation(
        parentColumn = "viewTypeName",
        entityColumn = "moduleDataID",
        associateBy = Junction(CrossRef11::class)
    )
    var modules: List<Module11> = listOf()
}
