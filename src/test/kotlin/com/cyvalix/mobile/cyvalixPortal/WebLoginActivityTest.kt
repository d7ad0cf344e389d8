/*
 * Follows the login hand-off: WebLoginActivity starts LoginActivity for a result with the tenant
 * app type and its login path, and on an OK result carrying token, domain and base URL it starts
 * MainActivity with FETCH_ACCOUNT_DETAILS set, marks the user logged in and finishes.
 */
package com.cyvalix.mobile.cyvalixPortal

import android.app.Activity
import android.content.Intent
import com.cyvalix.mobile.cyvalixCore.LoginActivity
import com.cyvalix.mobile.cyvalixCore.auth.Cyvalix
import com.cyvalix.mobile.cyvalixCore.util.BundleConstants
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class WebLoginActivityTest {

    private val server = PortalSession.startServer()

    @After
    fun stop() = server.stop()

    @Test
    fun theTenantSignInRunsAndItsSuccessOpensTheHome() {
        val web = Robolectric.buildActivity(WebLoginActivity::class.java).setup().get()

        val signIn = shadowOf(web).nextStartedActivityForResult
        assertEquals(LoginActivity::class.java.name, signIn.intent.component?.className)
        assertEquals("tenant", signIn.intent.getStringExtra(BundleConstants.APP_TYPE))
        assertEquals("/auth/mobile/tenant/login", signIn.intent.getStringExtra(BundleConstants.LOGIN_KEY))

        // What LoginActivity hands back after the web sign-in.
        PortalSession.signIn(server)
        shadowOf(web).receiveResult(signIn.intent, Activity.RESULT_OK,
            Intent().putExtra("token", "test-session").putExtra("domain", "demo").putExtra("baseUrl", server.baseUrl))

        val home = shadowOf(web).nextStartedActivity
        assertEquals(MainActivity::class.java.name, home.component?.className)
        assertTrue(home.getBooleanExtra("FETCH_ACCOUNT_DETAILS", false))
        assertTrue(Cyvalix.preferenceHelper!!.userLoggedIn)
        assertTrue(web.isFinishing)
    }
}
