package com.cyvalix.mobile.cyvalixCore.db.model.modelSets

import com.cyvalix.mobile.cyvalixCore.db.model.baseModel.CrossRef

/**
 * A row of table "CrossRef27": links a Module27 record to a view of ViewType27; adds nothing to CrossRef.
 */
class CrossRef27 : CrossRef()
