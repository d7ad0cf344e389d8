package com.cyvalix.mobile.cyvalixCore.db.model.modelSets

import com.cyvalix.mobile.cyvalixCore.db.model.baseModel.CrossRef

/**
 * A row of table "CrossRef1": links a Module1 record to a view of ViewType1; adds nothing to CrossRef.
 */
class CrossRef1 : CrossRef()
