package com.cyvalix.mobile.cyvalixCore.db.model.modelSets

import com.cyvalix.mobile.cyvalixCore.db.model.baseModel.CrossRef

/**
 * A row of table "CrossRef12": links a Module12 record to a view of ViewType12; adds nothing to CrossRef.
 */
class CrossRef12 : CrossRef()
