/*
 * Declares Parcelable items that parser builds from a module and its primary, optional and other
 * meta models, or returns null.
 */
package com.cyvalix.mobile.cyvalixPortal.list.baseList

import android.os.Parcelable
import com.cyvalix.mobile.cyvalixCore.db.model.baseModel.BaseModule
import com.cyvalix.mobile.cyvalixCore.db.model.meta.MetaModel

abstract class BaseItem: AbstractItem(), Parcelable {
    abstract fun parser(baseModule: BaseModule, primaryMeta: MetaModel?, optional: List<MetaModel>?, meta: List<MetaModel>?): BaseItem?

    abstract val optionalList: List<String?>?
}
