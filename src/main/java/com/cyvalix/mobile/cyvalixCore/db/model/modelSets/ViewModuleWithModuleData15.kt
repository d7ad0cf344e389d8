package com.cyvalix.mobile.cyvalixCore.db.model.modelSets

import androidx.room.Embedded
import androidx.room.Junction
import androidx.room.Relation
import com.cyvalix.mobile.cyvalixCore.db.model.baseModel.BaseVMData

/**
 * A ViewType15 row with the Module15 records that CrossRef15 links to its viewTypeName.
 */
class ViewModuleWithModuleData15 : BaseVMData() {

    @Embedded
    var baseViewType: ViewType15? = null

    /**
     * Renaming viewTypeName or moduleDataID in CrossRef15 breaks this relation, as Junction reuses
     * both names.
     */
    @Relation(
        parentColumn = "viewTypeName",
        entityColumn = "moduleDataID",
        associateBy = Junction(CrossRef15::class)
    )
    var modules: List<Module15> = listOf()
}
