package com.cyvalix.mobile.cyvalixCore.db.model.modelSets

import com.cyvalix.mobile.cyvalixCore.db.model.baseModel.CrossRef

/**
 * A row of table "CrossRef3": links a Module3 record to a view of ViewType3; adds nothing to CrossRef.
 */
class CrossRef3 : CrossRef()
