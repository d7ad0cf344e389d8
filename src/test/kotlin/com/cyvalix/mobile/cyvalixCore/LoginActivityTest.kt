/*
 * Drives LoginActivity under Robolectric through its success path and its back-button path. The
 * first test builds the encrypted cookie with encrypt, sets it for the base URL and fires the web
 * view client's history callback with the success URL, then checks the stored preferences and the
 * activity result. The second presses back three times after sign-in and expects the home screen
 * to be started.
 */
package com.cyvalix.mobile.cyvalixCore

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.webkit.CookieManager
import android.webkit.WebView
import android.widget.Button
import com.cyvalix.mobile.cyvalixCore.auth.PreferenceHelper
import com.cyvalix.mobile.cyvalixCore.util.BundleConstants
import java.security.MessageDigest
import java.security.SecureRandom
import java.util.Base64
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * When the login web view reaches <base>/auth/loginsuccess, the encrypted cookie the server set is
 * decrypted and its token, domain and base URL are stored and returned to the caller.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LoginActivityTest {

    // The server side of the scheme: AES/CBC/PKCS5Padding, random IV first, URL-safe Base64.
    private fun encrypt(text: String): String {
        // The AES key is the first 16 bytes of a SHA-256 digest of a fixed string, so AES-128; the
        // activity must derive the same key to read the cookie.
        val key = MessageDigest.getInstance("SHA-256")
            .digest("cyvalix.mobile.idToken".toByteArray()).copyOf(16)
        // A fresh random IV per call, so two encryptions of the same text differ.
        val iv = ByteArray(16).also { SecureRandom().nextBytes(it) }
        val cipher = Cipher.getInstance("AES/CBC/PKCS5Padding")
        cipher.init(Cipher.ENCRYPT_MODE, SecretKeySpec(key, "AES"), IvParameterSpec(iv))
        // The IV goes in front of the ciphertext. Example: 50 bytes of text pad to 64, plus the
        // 16-byte IV gives 80 bytes, which encode to 107 characters without padding.
        return Base64.getUrlEncoder().withoutPadding().encodeToString(iv + cipher.doFinal(text.toByteArray()))
    }

    @Test
    fun loginCookieIsStoredAndReturned() {
        val base = "http://127.0.0.1:8080"
        val intent = Intent(RuntimeEnvironment.getApplication(), LoginActivity::class.java)
            .putExtra(BundleConstants.BASE_KEY, base)
            .putExtra(BundleConstants.LOGIN_KEY, "/auth/mobile/tenant/login")
            .putExtra(BundleConstants.DOMAIN_TYPE_URL, ".tenants.example")
            .putExtra(BundleConstants.APP_TYPE, "tenant")
        val activity = Robolectric.buildActivity(LoginActivity::class.java, intent).setup().get()
        activity.findViewById<Button>(R.id.signin).performClick()

        // token, domain and baseUrl here are the values the asserts below expect in authToken,
        // domainURL and baseUrl.
        val cookie = encrypt("""{"token":"tok-9","domain":"acme","baseUrl":"$base"}""")
        CookieManager.getInstance().setCookie(base, "fc.mobile.idToken.cyvalix=$cookie")
        val webView = activity.findViewById<WebView>(R.id.webview)
        // Calls the activity's own WebViewClient directly, as WebView would when the page enters
        // history, so no real page load is needed.
        shadowOf(webView).webViewClient.doUpdateVisitedHistory(webView, "$base/auth/loginsuccess", false)

        val prefs = PreferenceHelper(activity)
        assertEquals("tok-9", prefs.authToken)
        assertEquals("acme", prefs.domainURL)
        assertEquals(base, prefs.baseUrl)
        // These two come from the intent extras, not from the cookie.
        assertEquals(".tenants.example", prefs.domainTypeURL)
        assertEquals("tenant", prefs.portalAppType)
        val result = shadowOf(activity)
        assertEquals(Activity.RESULT_OK, result.resultCode)
        // The result intent carries the decrypted token under "token".
        assertEquals("tok-9", result.resultIntent.getStringExtra("token"))
        assertTrue(activity.isFinishing)
    }

    @Test
    fun backFromTheLoginPageThenTwiceMoreExitsTheApp() {
        val intent = Intent(RuntimeEnvironment.getApplication(), LoginActivity::class.java)
            .putExtra(BundleConstants.BASE_KEY, "http://127.0.0.1:8080")
            .putExtra(BundleConstants.LOGIN_KEY, "/auth/mobile/tenant/login")
        val activity = Robolectric.buildActivity(LoginActivity::class.java, intent).setup().get()
        activity.findViewById<Button>(R.id.signin).performClick()

        // the first back leaves the login page, the next two exit to the home screen
        repeat(3) { activity.onBackPressed() }

        // nextStartedActivity takes the most recently started intent off Robolectric's list.
        assertTrue(shadowOf(activity).nextStartedActivity.hasCategory(Intent.CATEGORY_HOME))
        assertTrue(activity.isFinishing)
    }
}
