package com.cyvalix.mobile.cyvalixPortal.summary

import android.app.Activity
import android.content.Intent
import com.cyvalix.mobile.cyvalixCore.auth.Cyvalix
import com.cyvalix.mobile.cyvalixCore.auth.PreferenceHelper
import com.cyvalix.mobile.cyvalixCore.v2ViewList.V2ViewList
import com.cyvalix.mobile.cyvalixCore.v3List.V3ModuleList
import com.cyvalix.mobile.cyvalixPortal.PortalSession
import com.cyvalix.mobile.stubs.server.StubServer
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.runBlocking
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** A stub server with a signed-in tenant, as the login hand-off leaves the preferences. */
fun startSignedIn(): StubServer {
    // Signs in on the server first; the device-side preferences are set below.
    val server = PortalSession.startServer()
    PortalSession.signIn(server)
    val context = RuntimeEnvironment.getApplication()
    PreferenceHelper(context).apply {
        iAppType = "tenant"
        applicationId = context.packageName
        userLoggedIn = true
    }
    // initialize runs after the preferences are written, so whatever it reads of them is already
    // the signed-in tenant state.
    Cyvalix.initialize(context)
    return server
}

/**
 * Loads a module's list as its list screen does: the module meta and views, then the rows, which
 * also caches the lookups that rows and summaries show.
 */
fun loadList(module: String) = runBlocking {
    // collect() with no action just drains each flow. runBlocking makes both loads finish before
    // this returns.
    V2ViewList.getResult(module, true).collect()
    // Page 1 of the "all" view, refreshed.
    V3ModuleList.getList("all", module, 1, isRefresh = true).collect()
}

/** The intent a list row tap starts (the row's click handler run from a host activity). */
fun rowTap(tap: (Activity) -> Unit): Intent {
    // A bare Activity is enough as the host; the click handler only needs something to start the
    // next screen from.
    val host = Robolectric.buildActivity(Activity::class.java).setup().get()
    tap(host)
    // If the handler starts nothing, this fails on the platform-type null check instead of
    // returning null.
    return shadowOf(host).nextStartedActivity
}
