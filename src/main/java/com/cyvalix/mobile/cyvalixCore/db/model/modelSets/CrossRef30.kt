package com.cyvalix.mobile.cyvalixCore.db.model.modelSets

import com.cyvalix.mobile.cyvalixCore.db.model.baseModel.CrossRef

/**
 * A row of table "CrossRef30": links a Module30 record to a view of ViewType30; adds nothing to CrossRef.
 */
class CrossRef30 : CrossRef()
