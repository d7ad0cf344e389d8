package com.cyvalix.mobile.cyvalixCore.db.model.modelSets

import com.cyvalix.mobile.cyvalixCore.db.model.baseModel.CrossRef

/**
 * A row of table "CrossRef25": links a Module25 record to a view of ViewType25; adds nothing to CrossRef.
 */
class CrossRef25 : CrossRef()
