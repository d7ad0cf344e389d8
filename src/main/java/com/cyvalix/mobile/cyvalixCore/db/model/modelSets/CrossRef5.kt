package com.cyvalix.mobile.cyvalixCore.db.model.modelSets

import com.cyvalix.mobile.cyvalixCore.db.model.baseModel.CrossRef

/**
 * A row of table "CrossRef5": links a Module5 record to a view of ViewType5; adds nothing to CrossRef.
 */
class CrossRef5 : CrossRef()
