package com.cyvalix.mobile.cyvalixCore.db.model.modelSets

import androidx.room.Embedded
import androidx.room.Junction
import androidx.room.Relation
import com.cyvalix.mobile.cyvalixCore.db.model.baseModel.BaseVMData

/**
 * A ViewType8 row with the Module8 records that CrossRef8 links to its viewTypeName.
 */
class ViewModuleWithModuleData8 : BaseVMData() {

    @Embedded
    var baseViewType: ViewType8? = null

    @Relation(
        parentColumn = "viewTypeName",
        entityColumn = "moduleDataID",
        associateBy = Junction(CrossRef8::class)
    )
    var modules: List<Module8> = listOf()
}
