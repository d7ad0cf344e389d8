package com.cyvalix.mobile.cyvalixCore.db.model.modelSets

import com.cyvalix.mobile.cyvalixCore.db.model.baseModel.CrossRef

/**
 * A row of table "CrossRef19": links a Module19 record to a view of ViewType19; adds nothing to CrossRef.
 */
class CrossRef19 : CrossRef()
