package com.cyvalix.mobile.cyvalixCore.db.model.modelSets

import androidx.room.Embedded
import androidx.room.Junction
import androidx.room.Relation
import com.cyvalix.mobile.cyvalixCore.db.model.baseModel.BaseVMData

/**
 * A ViewType16 row with the Module16 records that CrossRef16 links to its viewTypeName.
 */
class ViewModuleWithModuleData16 : BaseVMData() {

    @Embedded
    var baseViewType: ViewType16? = null

    /**
     * CrossRef16 is read as the link table; each of its viewTypeName values maps to Module16 rows
     * by moduleDataID.
     */
    @Relation(
        parentColumn = "viewTypeName",
        entityColumn = "moduleDataID",
        associateBy = Junction(CrossRef16::class)
    )
    var modules: List<Module16> = listOf()
}
