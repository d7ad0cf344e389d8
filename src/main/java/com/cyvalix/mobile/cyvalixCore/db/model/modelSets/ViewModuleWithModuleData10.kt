package com.cyvalix.mobile.cyvalixCore.db.model.modelSets

import androidx.room.Embedded
import androidx.room.Junction
import androidx.room.Relation
import com.cyvalix.mobile.cyvalixCore.db.model.baseModel.BaseVMData

/**
 * A ViewType10 row with the Module10 records that CrossRef10 links to its viewTypeName.
 */
class ViewModuleWithModuleData10 : BaseVMData() {

    @Embedded
    var baseViewType: ViewType10? = null

    /**
     * Room loads these through CrossRef10 in a second query; a view type with no links gets an
     * empty list.
     */
    @Relation(
        parentColumn = "viewTypeName",
        entityColumn = "moduleDataID",
        associateBy = Junction(CrossRef10::class)
    )
    var modules: List<Module10> = listOf()
}
