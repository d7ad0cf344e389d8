package com.cyvalix.mobile.cyvalixCore.db.model.modelSets

import com.cyvalix.mobile.cyvalixCore.db.model.baseModel.CrossRef

/**
 * A row of table "CrossRef6": links a Module6 record to a view of ViewType6; adds nothing to CrossRef.
 */
class CrossRef6 : CrossRef()
