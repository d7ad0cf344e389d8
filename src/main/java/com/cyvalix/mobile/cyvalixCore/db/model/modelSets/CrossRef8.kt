package com.cyvalix.mobile.cyvalixCore.db.model.modelSets

import com.cyvalix.mobile.cyvalixCore.db.model.baseModel.CrossRef

/**
 * A row of table "CrossRef8": links a Module8 record to a view of ViewType8; adds nothing to CrossRef.
 */
class CrossRef8 : CrossRef()
