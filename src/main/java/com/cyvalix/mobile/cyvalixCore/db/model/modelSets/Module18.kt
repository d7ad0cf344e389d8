package com.cyvalix.mobile.cyvalixCore.db.model.modelSets

import com.cyvalix.mobile.cyvalixCore.db.model.baseModel.BaseModule

/**
 * A record of table "Module18", keyed by moduleDataID; adds nothing to BaseModule.
 */
class Module18 : BaseModule()
