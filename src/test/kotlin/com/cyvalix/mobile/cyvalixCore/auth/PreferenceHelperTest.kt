package com.cyvalix.mobile.cyvalixCore.auth

import android.app.Application
import com.cyvalix.mobile.cyvalixCore.auth.model.AssetCategory
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * Values written through one PreferenceHelper are read back by another on the same file, through
 * every kind of delegate (Int, Long, Boolean, String, Map, List of its own element type).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PreferenceHelperTest {

    @Test
    fun valuesRoundTripThroughTheSharedPreferences() {
        val context = RuntimeEnvironment.getApplication()
        PreferenceHelper(context).apply {
            appType = 2
            orgId = 77L
            userLoggedIn = true
            authToken = "tok"
            ticketCategory = mapOf(1L to "Plumbing")
            assetCategories = listOf(AssetCategory(5, "HVAC"))
        }

        val read = PreferenceHelper(context)

        assertEquals(2, read.appType)
        assertEquals(77L, read.orgId)
        assertEquals(true, read.userLoggedIn)
        assertEquals("tok", read.authToken)
        assertEquals(mapOf(1L to "Plumbing"), read.ticketCategory)
        assertEquals(listOf(AssetCategory(5, "HVAC")), read.assetCategories)
        // a list never written reads as empty
        assertEquals(emptyList<Any>(), read.currentUser)
    }
}
