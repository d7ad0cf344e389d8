/*
 * Pairs one view type with a list of modules, either of which may be null.
 */
package com.cyvalix.mobile.cyvalixCore.db.model.baseModel

data class VMData(
    var viewType : ViewType? = null,
    var baseModules : List<BaseModule>? = null
)
