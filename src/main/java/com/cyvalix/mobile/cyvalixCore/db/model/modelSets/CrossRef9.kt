package com.cyvalix.mobile.cyvalixCore.db.model.modelSets

import com.cyvalix.mobile.cyvalixCore.db.model.baseModel.CrossRef

/**
 * A row of table "CrossRef9": links a Module9 record to a view of ViewType9; adds nothing to CrossRef.
 */
class CrossRef9 : CrossRef()
