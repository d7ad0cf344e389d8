package com.cyvalix.mobile.cyvalixCore.db.model.modelSets

import androidx.room.Embedded
import androidx.room.Junction
import androidx.room.Relation
import com.cyvalix.mobile.cyvalixCore.db.model.baseModel.BaseVMData

/**
 * A ViewType28 row with the Module28 records that CrossRef28 links to its viewTypeName.
 */
class ViewModuleWithModuleData28 : BaseVMData() {

    @Embedded
    var baseViewType: ViewType28? = null

    /**
     * Room matches viewTypeName through CrossRef28, then moduleDataID to Module28 rows; no links
     * leaves modules empty.
     */
    @Relation(
        parentColumn = "viewTypeName",
        entityColumn = "moduleDataID",
        associateBy = Junction(CrossRef28::class)
    )
    var modules: List<Module28> = listOf()
}
