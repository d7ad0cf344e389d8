package com.cyvalix.mobile.cyvalixCore.db.model.modelSets

import com.cyvalix.mobile.cyvalixCore.db.model.baseModel.CrossRef

/**
 * A row of table "CrossRef15": links a Module15 record to a view of ViewType15; adds nothing to CrossRef.
 */
class CrossRef15 : CrossRef()
