package com.cyvalix.mobile.cyvalixCore.db.model.modelSets

import androidx.room.Embedded
import androidx.room.Junction
import androidx.room.Relation
import com.cyvalix.mobile.cyvalixCore.db.model.baseModel.BaseVMData

/**
 * A ViewType2 row with the Module2 records that CrossRef2 links to its viewTypeName.
 */
class ViewModuleWithModuleData2 : BaseVMData() {

    @Embedded
    var baseViewType: ViewType2? = null

    /**
     * Links pass through CrossRef2: parent viewTypeName to its viewTypeName, its moduleDataID to
     * Module2's moduleDataID.
     */
    @Relation(
        parentColumn = "viewTypeName",
        entityColumn = "moduleDataID",
        associateBy = Junction(CrossRef2::class)
    )
    var modules: List<Module2> = listOf()
}
