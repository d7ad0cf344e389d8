package com.cyvalix.mobile.cyvalixCore.db.model.modelSets

import com.cyvalix.mobile.cyvalixCore.db.model.baseModel.CrossRef

/**
 * A row of table "CrossRef23": links a Module23 record to a view of ViewType23; adds nothing to CrossRef.
 */
class CrossRef23 : CrossRef()
