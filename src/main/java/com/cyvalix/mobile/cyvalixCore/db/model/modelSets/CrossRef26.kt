package com.cyvalix.mobile.cyvalixCore.db.model.modelSets

import com.cyvalix.mobile.cyvalixCore.db.model.baseModel.CrossRef

/**
 * A row of table "CrossRef26": links a Module26 record to a view of ViewType26; adds nothing to CrossRef.
 */
class CrossRef26 : CrossRef()
