/*
 * Routes the app at launch after Cyvalix.initialize. With a stored auth token, the token, stored
 * domain and base URL go to WebLoginActivity.onLoginSuccess and MainActivity opens. Without one,
 * the preferences are cleared and WebLoginActivity opens. Both paths finish the splash so it
 * leaves the back stack. MainActivity's reload dialog also restarts here after wiping the
 * database.
 */
package com.cyvalix.mobile.cyvalixPortal

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.util.Log
import androidx.appcompat.app.AppCompatActivity
import com.cyvalix.mobile.cyvalixCore.auth.Cyvalix
import com.cyvalix.mobile.cyvalixCore.auth.CyvalixListener
import com.cyvalix.mobile.cyvalixPortal.util.AlertUtil

class SplashActivity : AppCompatActivity(), CyvalixListener<Any>
{
    var isLoginCalled = false
    var alertUtil: AlertUtil = AlertUtil //To display messages


    override fun onCreate(savedInstanceState: Bundle?)
    {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_spash)

        Cyvalix.initialize(this)

        val token = Cyvalix.getPreferenceHelper()?.authToken
        val domain = Cyvalix.getPreferenceHelper()?.domainURL
        val baseUrl = Cyvalix.getPreferenceHelper()?.baseUrl
        Log.i("SplashActivity", "onCreate: domain $domain")

        // An empty token is treated like a missing one.
        if (!token.isNullOrEmpty()) {
            Log.i("SplashActivity", "onCreate: stored token found")
            WebLoginActivity.onLoginSuccess(this,token,domain, baseUrl,this)
            startActivity(Intent(this, MainActivity::class.java))
            finish()
        } else {
            isLoginCalled = true

            // Clearing happens before the login screen starts, so the log below shows the domain
            // as it reads after the clear.
            Cyvalix.getPreferenceHelper()?.clear()
            Log.i("SplashActivity", "onCreate: domain on login ${Cyvalix.getPreferenceHelper()?.domainURL}")
            startActivity(Intent(this, WebLoginActivity::class.java))
            finish()
        }

    }

    fun showNoNetworkMessage(mActivity: Activity?) {
        if (mActivity != null)
            alertUtil.showSnackBar(mActivity, getString(R.string.no_network))
    }

     fun doLogout() {
        // Without a network only the snackbar appears and the method returns; otherwise it only
        // logs the logout.
        if (!Cyvalix.isNetworkAvailable(this)) {
            showNoNetworkMessage(this)
            return
        }

        Log.i("SplashActivity", "doLogout: Logout")
    }

    /**
     * Every listed state is ignored; a null state reaches else and throws IllegalStateException.
     */
    override fun loginStatusListener(state: CyvalixListener.STATE?, message: Any?, e: Exception?) {
        when (state) {
            CyvalixListener.STATE.ACCOUNT_API_INITIATED -> {
            }

            CyvalixListener.STATE.ACCOUNT_API_SUCCESSFUL -> {

            }
            CyvalixListener.STATE.ACCOUNT_API_FAILED -> {
            }

            CyvalixListener.STATE.LOGIN_INITIATED -> {
            }
            CyvalixListener.STATE.LOGIN_SUCCESSFUL -> {
            }
            CyvalixListener.STATE.LOGIN_FAILED -> {
            }
            CyvalixListener.STATE.ERROR -> {

            }
            else -> throw IllegalStateException("Unexpected value: $state")
        }
    }



}
