package com.cyvalix.mobile.cyvalixCore.db.model.modelSets

import com.cyvalix.mobile.cyvalixCore.db.model.baseModel.CrossRef

/**
 * A row of table "CrossRef14": links a Module14 record to a view of ViewType14; adds nothing to CrossRef.
 */
class CrossRef14 : CrossRef()
