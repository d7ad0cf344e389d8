/*
 * Runs the tenant login flow. On creation it asks for camera, storage and location permission if
 * any of them is missing, then opens the core LoginActivity for a result. A successful result goes
 * to onLoginSuccess, which sets up the Cyvalix SDK with this activity as its status listener and
 * saves the session. MainActivity is then started with the token and domain, and this screen
 * closes.
 */
package com.cyvalix.mobile.cyvalixPortal

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.util.Log
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import com.cyvalix.mobile.cyvalixCore.LoginActivity
import com.cyvalix.mobile.cyvalixCore.api.API
import com.cyvalix.mobile.cyvalixCore.auth.Cyvalix
import com.cyvalix.mobile.cyvalixCore.auth.CyvalixListener
import com.cyvalix.mobile.cyvalixCore.auth.CyvalixListener.STATE
import com.cyvalix.mobile.cyvalixCore.util.BundleConstants

class WebLoginActivity : AppCompatActivity(), CyvalixListener<Any> {
    override fun onBackPressed() {
        super.onBackPressed()
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_web_login)
        // The app does not wait for the permission answer. The login screen below is launched
        // straight after, whatever the user decides.
        if (ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.CAMERA
            ) != PackageManager.PERMISSION_GRANTED
            || ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            ) != PackageManager.PERMISSION_GRANTED
            || ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.ACCESS_FINE_LOCATION
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            ActivityCompat.requestPermissions(
                this, arrayOf(
                    Manifest.permission.CAMERA,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.ACCESS_FINE_LOCATION
                ),
                0
            )
        }

        val loginActivity = Intent(this, LoginActivity::class.java)
        loginActivity.putExtra(BundleConstants.BASE_KEY, "https://app.portal.example")
        loginActivity.putExtra(BundleConstants.LOGIN_KEY, "/auth/mobile/tenant/login")
        loginActivity.putExtra(BundleConstants.SCHEME_KEY, "tenantportal")
        loginActivity.putExtra(BundleConstants.DOMAIN_TYPE_URL, ".tenants.example")
        loginActivity.putExtra(BundleConstants.APP_TYPE, "tenant")
        // Request code 200 is the one onActivityResult checks for, so the two must change
        // together.
        startActivityForResult(loginActivity, 200)

    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Any other request code, or a login that did not return RESULT_OK, just closes this
        // activity, so this screen is never left showing without a session.
        if (requestCode == 200) {
            if (resultCode == RESULT_OK) {
                Log.i(
                    "WebLoginActivity",
                    "onActivityResult: ${data?.getStringExtra("domain")}"
                )
                // The SDK is set up before MainActivity starts. Each extra is read again from data
                // and may be null, because getStringExtra returns null for a missing key and data
                // itself may be null.
                onLoginSuccess(
                    this,
                    data?.getStringExtra("token"),
                    data?.getStringExtra("domain"),
                    data?.getStringExtra("baseUrl"),
                    this
                )
                val mainActivity = Intent(this,MainActivity::class.java)
                mainActivity.putExtra("authToken", data?.getStringExtra("token"))
                mainActivity.putExtra("domain", data?.getStringExtra("domain"))
                mainActivity.putExtra("FETCH_ACCOUNT_DETAILS", true)
                startActivity(mainActivity)
                finish()
            } else {
                finish()
            }
        } else {
            finish()
        }
    }

    companion object {

        // Initialises the SDK for the tenant app and stores the login session.
        fun onLoginSuccess(
            listener: CyvalixListener<Any>, authToken: String?, domain: String?,
            baseUrl: String?, context: Activity,
        ) {

            // The builder is configured and getAccount is called before the static domainURL and
            // the preference fields below are written.
            val cyvalix = Cyvalix.with(context).setAppVersion("3.9")
                .setDomainURL(domain)
                .setAppType("tenant")
                .setCyvalixAuthListener(listener)
            cyvalix.getAccount(API.newApiSource())

            // The domain is set on Cyvalix even when null, while the preference values below
            // change only when all three strings are present.
            Cyvalix.loggable = true
            Cyvalix.domainURL = domain

            if (authToken != null && domain != null && baseUrl != null) {
                Cyvalix.preferenceHelper?.authToken = authToken
                Cyvalix.preferenceHelper?.domainURL = domain
                Cyvalix.preferenceHelper?.baseUrl = baseUrl
            }
            // userLoggedIn and applicationId are written even when one of the three strings is
            // null, so the user can be marked logged in with no stored token. Because
            // preferenceHelper is reached with ?., every write here is skipped when it is null.
            Cyvalix.preferenceHelper?.userLoggedIn = true
            Cyvalix.preferenceHelper?.applicationId = "com.cyvalix.mobile.facilioportal.tenant"
        }
    }

    /**
     * All the listed states are ignored. Any other value, including a null state, reaches else and
     * throws, so a STATE constant not named here would throw once it is reported.
     */
    override fun loginStatusListener(state: STATE?, message: Any?, e: Exception?) {
        when (state) {
            STATE.ERROR,
            STATE.ACCOUNT_API_FAILED,
            STATE.ACCOUNT_API_INITIATED,
            STATE.ACCOUNT_API_SUCCESSFUL,
            STATE.LOGIN_FAILED,
            STATE.LOGIN_INITIATED,
            STATE.LOGIN_SUCCESSFUL -> {
            }
            else -> throw IllegalStateException("Unexpected value: $state")
        }
    }
}
