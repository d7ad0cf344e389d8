package com.cyvalix.mobile.cyvalixCore.db.model.modelSets

import androidx.room.Embedded
import androidx.room.Junction
import androidx.room.Relation
import com.cyvalix.mobile.cyvalixCore.db.model.baseModel.BaseVMData

/**
 * A ViewType23 row with the Module23 records that CrossRef23 links to its viewTypeName.
 */
class ViewModuleWithModuleData23 : BaseVMData() {

    @Embedded
    var baseViewType: ViewType23? = null

    /**
     * Room joins through CrossRef23: this row's viewTypeName to its links, their moduleDataID to
     * Module23 records.
     */
    @Relation(
        parentColumn = "viewTypeName",
        entityColumn = "moduleDataID",
        associateBy = Junction(CrossRef23::class)
    )
    var modules: List<Module23> = listOf()
}
