package com.cyvalix.mobile.cyvalixCore.auth.model

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * A site of the account, stored in the `Site` table of AuthDatabase.
 */
@Entity
data class Site(
    @PrimaryKey var siteId: Long,
    var siteName: String?
) : BaseModel()
