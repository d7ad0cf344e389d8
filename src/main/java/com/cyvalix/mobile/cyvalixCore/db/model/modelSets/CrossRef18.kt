package com.cyvalix.mobile.cyvalixCore.db.model.modelSets

import com.cyvalix.mobile.cyvalixCore.db.model.baseModel.CrossRef

/**
 * A row of table "CrossRef18": links a Module18 record to a view of ViewType18; adds nothing to CrossRef.
 */
class CrossRef18 : CrossRef()
