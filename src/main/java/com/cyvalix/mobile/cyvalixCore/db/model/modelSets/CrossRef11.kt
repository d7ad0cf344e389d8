package com.cyvalix.mobile.cyvalixCore.db.model.modelSets

import com.cyvalix.mobile.cyvalixCore.db.model.baseModel.CrossRef

/**
 * A row of table "CrossRef11": links a Module11 record to a view of ViewType11; adds nothing to CrossRef.
 */
class CrossRef11 : CrossRef()
