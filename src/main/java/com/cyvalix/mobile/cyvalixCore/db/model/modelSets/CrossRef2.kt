package com.cyvalix.mobile.cyvalixCore.db.model.modelSets

import com.cyvalix.mobile.cyvalixCore.db.model.baseModel.CrossRef

/**
 * A row of table "CrossRef2": links a Module2 record to a view of ViewType2; adds nothing to CrossRef.
 */
class CrossRef2 : CrossRef()
