package com.cyvalix.mobile.cyvalixCore.db.model.modelSets

import com.cyvalix.mobile.cyvalixCore.db.model.baseModel.ViewType

/**
 * Adds nothing to ViewType; only its distinct type sets it apart.
 */
class ViewType11 : ViewType()
