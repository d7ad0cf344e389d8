package com.cyvalix.mobile.cyvalixCore.db.model.modelSets

import com.cyvalix.mobile.cyvalixCore.db.model.baseModel.CrossRef

/**
 * A row of table "CrossRef21": links a Module21 record to a view of ViewType21; adds nothing to CrossRef.
 */
class CrossRef21 : CrossRef()
