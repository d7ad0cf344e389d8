package com.cyvalix.mobile.cyvalixCore.db.model.modelSets

import com.cyvalix.mobile.cyvalixCore.db.model.baseModel.CrossRef

/**
 * A row of table "CrossRef10": links a Module10 record to a view of ViewType10; adds nothing to CrossRef.
 */
class CrossRef10 : CrossRef()
