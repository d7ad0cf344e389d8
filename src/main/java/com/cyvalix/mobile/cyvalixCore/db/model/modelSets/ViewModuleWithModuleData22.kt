package com.cyvalix.mobile.cyvalixCore.db.model.modelSets

import androidx.room.Embedded
import androidx.room.Junction
import androidx.room.Relation
import com.cyvalix.mobile.cyvalixCore.db.model.baseModel.BaseVMData

/**
 * A ViewType22 row with the Module22 records that CrossRef22 links to its viewTypeName.
 */
class ViewModuleWithModuleData22 : BaseVMData() {

    @Embedded
    var baseViewType: ViewType22? = null

    /**
     * CrossRef22 must keep columns named viewTypeName and moduleDataID; Junction reuses these
     * names to join.
     */
    @Relation(
        parentColumn = "viewTypeName",
        entityColumn = "moduleDataID",
        associateBy = Junction(CrossRef22::class)
    )
    var modules: List<Module22> = listOf()
}
