package com.cyvalix.mobile.cyvalixCore.db.model.modelSets

import com.cyvalix.mobile.cyvalixCore.db.model.baseModel.CrossRef

/**
 * A row of table "CrossRef13": links a Module13 record to a view of ViewType13; adds nothing to CrossRef.
 */
class CrossRef13 : CrossRef()
