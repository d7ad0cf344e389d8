package com.cyvalix.mobile.cyvalixCore.db.model.modelSets

import com.cyvalix.mobile.cyvalixCore.db.model.baseModel.CrossRef

/**
 * A row of table "CrossRef22": links a Module22 record to a view of ViewType22; adds nothing to CrossRef.
 */
class CrossRef22 : CrossRef()
