package com.cyvalix.mobile.cyvalixCore.db.model.modelSets

import com.cyvalix.mobile.cyvalixCore.db.model.baseModel.BaseModule

/**
 * A record of table "Module16", keyed by moduleDataID; adds nothing to BaseModule.
 */
class Module16 : BaseModule()
