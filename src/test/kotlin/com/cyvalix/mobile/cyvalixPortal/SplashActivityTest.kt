/*
 * Builds SplashActivity with no token stored and a domain left over, then checks that it starts
 * WebLoginActivity, clears the domain in Cyvalix.preferenceHelper and finishes.
 */
package com.cyvalix.mobile.cyvalixPortal

import com.cyvalix.mobile.cyvalixCore.auth.Cyvalix
import com.cyvalix.mobile.cyvalixCore.auth.PreferenceHelper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SplashActivityTest {

    @Test
    fun withoutTokenClearsThePreferencesAndOpensTheLogin() {
        // Only the domain is written, so the token reads as absent while the clearing shows on a
        // value that was not empty.
        PreferenceHelper(RuntimeEnvironment.getApplication()).domainURL = "left-over"

        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()

        val next = shadowOf(splash).nextStartedActivity
        assertEquals(WebLoginActivity::class.java.name, next.component?.className)
        assertEquals("", Cyvalix.preferenceHelper?.domainURL)
        assertTrue(splash.isFinishing)
    }
}
