package com.cyvalix.mobile.cyvalixCore.db.model.modelSets

import com.cyvalix.mobile.cyvalixCore.db.model.baseModel.CrossRef

/**
 * A row of table "CrossRef7": links a Module7 record to a view of ViewType7; adds nothing to CrossRef.
 */
class CrossRef7 : CrossRef()
