package com.cyvalix.mobile.cyvalixCore.db.model.modelSets

import androidx.room.Embedded
import androidx.room.Junction
import androidx.room.Relation
import com.cyvalix.mobile.cyvalixCore.db.model.baseModel.BaseVMData

/**
 * A ViewType13 row with the Module13 records that CrossRef13 links to its viewTypeName.
 */
class ViewModuleWithModuleData13 : BaseVMData() {

    @Embedded
    var baseViewType: ViewType13? = null

    /**
     * Junction gives no column names, so CrossRef13 needs columns called viewTypeName and
     * moduleDataID exactly.
     */
    @Relation(
        parentColumn = "viewTypeName",
        entityColumn = "moduleDataID",
        associateBy = Junction(CrossRef13::class)
    )
    var modules: List<Module13> = listOf()
}
