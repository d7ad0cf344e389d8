package com.cyvalix.mobile.cyvalixCore.db.model.modelSets

import com.cyvalix.mobile.cyvalixCore.db.model.baseModel.CrossRef

/**
 * A row of table "CrossRef29": links a Module29 record to a view of ViewType29; adds nothing to CrossRef.
 */
class CrossRef29 : CrossRef()
