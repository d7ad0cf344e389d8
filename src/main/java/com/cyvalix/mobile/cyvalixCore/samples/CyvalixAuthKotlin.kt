/*
 * Sample activity that starts the Cyvalix auth flow when it is created. It passes
 * Cyvalix.CyvalixAuthRun two lambdas that wrap ifNotLoggedin and ifLoggedIn. The not-logged-in
 * branch configures Cyvalix and registers this activity as the listener for login status.
 */
package com.cyvalix.mobile.cyvalixCore.samples

import android.os.Bundle
import android.os.PersistableBundle
import androidx.appcompat.app.AppCompatActivity
import com.cyvalix.mobile.cyvalixCore.auth.Cyvalix
import com.cyvalix.mobile.cyvalixCore.auth.CyvalixListener

class CyvalixAuthKotlin : AppCompatActivity(), CyvalixListener<Any> {
    /**
     * Only delegates to super, so this overload starts no auth flow.
     */
    override fun onCreate(savedInstanceState: Bundle?, persistentState: PersistableBundle?) {
        super.onCreate(savedInstanceState, persistentState)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The first lambda runs ifNotLoggedin and the second runs ifLoggedIn; CyvalixAuthRun
        // decides which one fires.
        Cyvalix.CyvalixAuthRun(this@CyvalixAuthKotlin, { ifNotLoggedin() }, { ifLoggedIn() })
    }

    /**
     * The chain ends by registering this activity, so status reports arrive in
     * loginStatusListener.
     */
    private fun ifNotLoggedin() {
        //Handler code for not loggedin user
        Cyvalix.with(this)
            .setAppVersion("1.0")
            .setDomainURL("demo")
            .setCyvalixAuthListener(this)
    }

    private fun ifLoggedIn() {
        //Handler code for loggedin user
    }

    /**
     * The body is empty, so every state, message and exception reported here is ignored.
     */
    override fun loginStatusListener(state: CyvalixListener.STATE?, message: Any?, e: Exception?) {}
}
