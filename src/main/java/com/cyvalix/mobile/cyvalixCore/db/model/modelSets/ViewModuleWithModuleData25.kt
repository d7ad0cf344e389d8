package com.cyvalix.mobile.cyvalixCore.db.model.modelSets

import androidx.room.Embedded
import androidx.room.Junction
import androidx.room.Relation
import com.cyvalix.mobile.cyvalixCore.db.model.baseModel.BaseVMData

/**
 * A ViewType25 row with the Module25 records that CrossRef25 links to its viewTypeName.
 */
class ViewModuleWithModuleData25 : BaseVMData() {

    @Embedded
    var baseViewType: ViewType25? = null

    /**
     * Loaded by a second query through CrossRef25; with no links the list is empty rather than
     * null.
     */
    @Relation(
        parentColumn = "viewTypeName",
        entityColumn = "moduleDataID",
        associateBy = Junction(CrossRef25::class)
    )
    var modules: List<Module25> = listOf()
}
