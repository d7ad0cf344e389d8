package com.cyvalix.mobile.cyvalixCore.db.model.modelSets

import com.cyvalix.mobile.cyvalixCore.db.model.baseModel.CrossRef

/**
 * A row of table "CrossRef16": links a Module16 record to a view of ViewType16; adds nothing to CrossRef.
 */
class CrossRef16 : CrossRef()
