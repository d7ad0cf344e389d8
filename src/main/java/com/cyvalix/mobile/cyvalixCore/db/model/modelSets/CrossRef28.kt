package com.cyvalix.mobile.cyvalixCore.db.model.modelSets

import com.cyvalix.mobile.cyvalixCore.db.model.baseModel.CrossRef

/**
 * A row of table "CrossRef28": links a Module28 record to a view of ViewType28; adds nothing to CrossRef.
 */
class CrossRef28 : CrossRef()
