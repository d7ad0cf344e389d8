package com.cyvalix.mobile.cyvalixCore.db.model.modelSets

import com.cyvalix.mobile.cyvalixCore.db.model.baseModel.CrossRef

/**
 * A row of table "CrossRef20": links a Module20 record to a view of ViewType20; adds nothing to CrossRef.
 */
class CrossRef20 : CrossRef()
