package com.cyvalix.mobile.cyvalixCore.db.model.modelSets

import com.cyvalix.mobile.cyvalixCore.db.model.baseModel.CrossRef

/**
 * A row of table "CrossRef24": links a Module24 record to a view of ViewType24; adds nothing to CrossRef.
 */
class CrossRef24 : CrossRef()
