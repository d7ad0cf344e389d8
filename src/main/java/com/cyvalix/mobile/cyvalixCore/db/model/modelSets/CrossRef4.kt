package com.cyvalix.mobile.cyvalixCore.db.model.modelSets

import com.cyvalix.mobile.cyvalixCore.db.model.baseModel.CrossRef

/**
 * A row of table "CrossRef4": links a Module4 record to a view of ViewType4; adds nothing to CrossRef.
 */
class CrossRef4 : CrossRef()
