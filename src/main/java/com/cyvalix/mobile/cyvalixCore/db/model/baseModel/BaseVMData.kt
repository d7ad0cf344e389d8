/*
 * Abstract base with no members, usable only as a common supertype.
 */
package com.cyvalix.mobile.cyvalixCore.db.model.baseModel

abstract class BaseVMData
