package com.cyvalix.mobile.cyvalixCore.db.model.modelSets

import com.cyvalix.mobile.cyvalixCore.db.model.baseModel.CrossRef

/**
 * A row of table "CrossRef17": links a Module17 record to a view of ViewType17; adds nothing to CrossRef.
 */
class CrossRef17 : CrossRef()
