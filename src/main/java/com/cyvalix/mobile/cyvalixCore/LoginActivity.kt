/*
 * Runs a login flow inside a WebView and hands the resulting session back to the caller. On create
 * it reads optional launch extras into the URL, scheme and app-type fields and picks a logo, then
 * waits for the sign-in button to configure the WebView, clear cookies and load the login page.
 * Each navigation is watched for a path ending in "/auth/loginsuccess"; when one is seen, a named
 * cookie is read for that origin and passed to parse. A deep link delivered through onNewIntent
 * reaches parse the same way. parse decrypts the payload, stores its fields in
 * Cyvalix.preferenceHelper, sets them as the activity result and finishes.
 */
package com.cyvalix.mobile.cyvalixCore

import android.annotation.SuppressLint
import android.content.Intent
import android.content.SharedPreferences
import android.content.pm.ApplicationInfo
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.View
import android.webkit.CookieManager
import android.webkit.CookieSyncManager
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast

import androidx.annotation.RequiresApi
import androidx.appcompat.app.AppCompatActivity
import androidx.browser.customtabs.CustomTabsIntent

import com.cyvalix.mobile.cyvalixCore.auth.Cyvalix
import com.cyvalix.mobile.cyvalixCore.auth.PreferenceHelper
import com.cyvalix.mobile.cyvalixCore.util.BundleConstants

import org.json.JSONObject

class LoginActivity : AppCompatActivity() {
    var relativeLayout: RelativeLayout? = null
    var loginWebView: WebView? = null
    var blankLayout: LinearLayout? = null
    var linearLayout: LinearLayout? = null
    var signInButton: Button? = null
    var prodLogo: ImageView? = null
    var company_name: TextView? = null
    private var doubleBackToExitPressedOnce = false
    /**
     * Stays empty unless the LOGIN_KEY extra is present, in which case init sets it to baseUrl
     * followed by that extra.
     */
    var loginUrl = ""
    /**
     * Default origin, replaced by the BASE_KEY extra in init and again by the login-success URL
     * prefix in doUpdateVisitedHistory.
     */
    var baseUrl = "https://app.portal.example"
    /**
     * Matched against navigations and deep-link data to recognise app callbacks; also chooses
     * which logo onCreate shows.
     */
    var scheme = "tenantportal"
    var domainTypeUrl = ""
    var portalAppType = "tenant"

    /**
     * True while the WebView is stacked above the sign-in layout, so that back returns to the
     * sign-in screen instead of counting toward exit.
     */
    private var isWebViewFront = false

    var sharedPreferences: SharedPreferences? = null
    var sharedPreferences1: SharedPreferences? = null

    /**
     * With the WebView on top, one press restores the sign-in layout; otherwise two presses within
     * 2000 ms are needed to leave.
     */
    override fun onBackPressed() {
        if (isWebViewFront) {
            relativeLayout?.bringChildToFront(linearLayout)
            isWebViewFront = false
        } else {
            if (doubleBackToExitPressedOnce) {
                // The home screen is started before the activity finishes, so the task is sent to
                // the background.
                val startMain = Intent(Intent.ACTION_MAIN)
                startMain.addCategory(Intent.CATEGORY_HOME)
                startMain.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                startActivity(startMain)
                super.onBackPressed()
                return
            }
            doubleBackToExitPressedOnce = true
            Toast.makeText(this, "Please click BACK again to exit", Toast.LENGTH_SHORT).show()
            // Clears the flag after 2 seconds, so a later press shows the toast again rather than
            // exiting.
            Handler(Looper.getMainLooper()).postDelayed({ doubleBackToExitPressedOnce = false }, 2000)
        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_login)

        relativeLayout = findViewById(R.id.rlLogin)
        loginWebView = findViewById(R.id.webview)
        linearLayout = findViewById(R.id.alredySignedInLayout)
        blankLayout = findViewById(R.id.blank_view)

        signInButton = findViewById(R.id.signin)
        prodLogo = findViewById(R.id.prod_logo)
        company_name = findViewById(R.id.company_name)


        sharedPreferences = applicationContext.getSharedPreferences(
            "customPref",
            0
        )
        val isAlreadyLoggedIn = sharedPreferences?.getBoolean("isAlreadyLoggedIn", false)

        // Must run before the scheme check below, because init may replace scheme with the
        // SCHEME_KEY extra.
        init()

        if(scheme.contains("brand-portal")){
            prodLogo?.setImageResource(R.drawable.esigma_prod)
            company_name?.visibility = View.GONE
        }else{
            prodLogo?.setImageResource(R.drawable.ic_cyvalix_prod_logo1)
            company_name?.visibility = View.VISIBLE
        }

        // The WebView is configured and loaded only when tapped, then raised above the sign-in
        // layout.
        signInButton?.setOnClickListener {

            loadWebViews()
            relativeLayout?.bringChildToFront(loginWebView)
            isWebViewFront = true

        }

    }


    private inner class LoginWebViewClient : WebViewClient() {
        @RequiresApi(Build.VERSION_CODES.LOLLIPOP)
        override fun shouldOverrideUrlLoading(
            view: WebView?, request: WebResourceRequest?,
        ): Boolean {
            // Custom-scheme URLs are never loaded; they go through the same success check, and
            // returning true cancels the navigation.
            if ("${request?.url}".startsWith("$scheme://")) {
                view?.let { doUpdateVisitedHistory(it, "${request?.url}", false) }
                return true
            }
            return super.shouldOverrideUrlLoading(view, request)
        }

        override fun doUpdateVisitedHistory(view: WebView, url: String, isReload: Boolean) {
            Log.d(TAG, "doUpdateVisitedHistory: $url")
            if (url.endsWith("/auth/loginsuccess")) {
                baseUrl = url.removeSuffix("/auth/loginsuccess")
                val cookie = getCookie(baseUrl, "fc.mobile.idToken.cyvalix")
                Log.d(TAG, "doUpdateVisitedHistory: cookie found = ${cookie != null}")
                // A missing cookie or a decryption or JSON error is caught and printed, and the
                // activity stays open on the current page.
                try {
                    parse(cookie)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            super.doUpdateVisitedHistory(view, url, isReload)
        }
    }

    /**
     * Every extra is optional; a key present with a null value becomes the text "null" through the
     * string template.
     */
    private fun init() {
        if (intent.hasExtra(BundleConstants.BASE_KEY)) {
            baseUrl = "${intent.getStringExtra(BundleConstants.BASE_KEY)}"
        }
        if (intent.hasExtra(BundleConstants.LOGIN_KEY)) {
            loginUrl = "${intent?.getStringExtra(BundleConstants.LOGIN_KEY)}"
            loginUrl = baseUrl + loginUrl
        }


        if (intent.hasExtra(BundleConstants.SCHEME_KEY)) {
            scheme = "${intent?.getStringExtra(BundleConstants.SCHEME_KEY)}"
        }
        if (intent.hasExtra(BundleConstants.DOMAIN_TYPE_URL)) {
            domainTypeUrl = "${intent?.getStringExtra(BundleConstants.DOMAIN_TYPE_URL)}"
        }
        if (intent.hasExtra(BundleConstants.APP_TYPE)) {
            portalAppType = "${intent?.getStringExtra(BundleConstants.APP_TYPE)}"
        }

    }


    @SuppressLint("SetJavaScriptEnabled")
    private fun loadWebViews() {
        webViewLogin()

    }

    override fun onNewIntent(intent: Intent) {
        try {
            Log.d(TAG, "onNewIntent")
            val url = "${intent.data}".replace("$scheme://login?token=", "")
            parse(url)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        super.onNewIntent(intent)
    }

    /**
     * Opens the login URL in a custom tab restricted to the Chrome package, with the same query
     * parameter the WebView uses.
     */
    private fun cctLogin() {
        Log.d(TAG, "cctLogin: loginUrl  $loginUrl")
        val customTabsIntent: CustomTabsIntent = CustomTabsIntent.Builder().build()
        customTabsIntent.intent.setPackage("com.android.chrome")
        customTabsIntent.launchUrl(this, Uri.parse("$loginUrl?hideGSiginin=true"))
    }

    @SuppressLint("JavascriptInterface", "SetJavaScriptEnabled")
    private fun webViewLogin() {
        loginWebView = findViewById(R.id.webview)
        // Cache and all cookies are cleared before loading, so an id-token cookie left from an
        // earlier session cannot be read as a new success.
        loginWebView?.clearCache(true)
        loginWebView?.webViewClient = LoginWebViewClient()
        loginWebView?.webChromeClient = WebChromeClient()
        val settings = loginWebView?.settings
        settings?.javaScriptCanOpenWindowsAutomatically = true
        settings?.javaScriptEnabled = true
        settings?.allowContentAccess = true
        settings?.domStorageEnabled = true
        Log.d(TAG, "onCreate: User agent ${settings?.userAgentString}")

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // Remote WebView debugging is on only when the app is built debuggable.
            WebView.setWebContentsDebuggingEnabled((applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0)
        }
        settings?.apply {
            val agent = userAgentString
            // Removes the "; wv" marker so the page receives a user agent without the WebView
            // token.
            userAgentString = agent.replace("; wv", "")
        }
        CookieSyncManager.createInstance(this@LoginActivity)
        CookieManager.getInstance().removeAllCookie()
        // The query is appended with "?", so loginUrl is expected to carry no query of its own.
        loginWebView?.loadUrl("$loginUrl?hideGSiginin=true")
    }

    /**
     * optString yields an empty string for any missing field. A new PreferenceHelper replaces any
     * earlier one in Cyvalix before the token, domain and base URL are stored, and the same three
     * values go into the result intent.
     */
    private fun parse(cookie: String?) {
        Log.d(TAG, "parse: decrypting login cookie")
        val result = AESEncryption().decrypt(cookie)
        val jsonObject = JSONObject(result)
        Log.d(TAG, "parse: login payload decoded")
        val returnIntent = Intent()
        returnIntent.putExtra(
            "token",
            jsonObject.optString("token")
        )
        returnIntent.putExtra(
            "domain",
            jsonObject.optString("domain")
        )
        returnIntent.putExtra(
            "baseUrl",
            jsonObject.optString("baseUrl")
        )

        Log.d(TAG, "doUpdateVisitedHistory: token received")

        Cyvalix.preferenceHelper = PreferenceHelper(applicationContext)
        Cyvalix.preferenceHelper?.authToken = jsonObject.optString("token")
        Cyvalix.preferenceHelper?.domainURL = jsonObject.optString("domain")
        Cyvalix.preferenceHelper?.baseUrl = jsonObject.optString("baseUrl")

        // These two come from the launch extras, not from the decrypted payload.
        Cyvalix.preferenceHelper?.domainTypeURL = domainTypeUrl
        Cyvalix.preferenceHelper?.portalAppType = portalAppType

        setResult(RESULT_OK, returnIntent)
        finish()
    }


    /**
     * Splits the cookie header on ";" and takes, from the first entry whose text contains
     * cookieName, the part between its first and second "="; returns null when the site has no
     * cookies or no entry matches.
     */
    fun getCookie(siteName: String?, cookieName: String?): String? {
        var CookieValue: String? = null
        val cookieManager = CookieManager.getInstance()
        val cookies = cookieManager.getCookie(siteName)
        Log.d(TAG, "getCookie: cookies present = ${cookies != null}")
        val temp: Array<String> = cookies?.split(";")?.toTypedArray() ?: return CookieValue
        for (ar1 in temp) {
            if (ar1.contains(cookieName!!)) {
                val temp1: Array<String> =
                    ar1.split("=").toTypedArray()
                CookieValue = temp1[1]
                break
            }
        }
        return CookieValue
    }

    companion object {
        private const val TAG = "LoginActivity"
    }
}
