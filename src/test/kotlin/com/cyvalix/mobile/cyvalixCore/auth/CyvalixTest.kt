/*
 * Checks one full account fetch: a local HttpServer records each path asked for, answers the
 * portal account path with the JSON in account, and sends an empty 404 for anything else. The
 * listener counts down a latch on either the success or the failed state, so the test thread waits
 * up to 20 seconds for the fetch, then stops the server. It then checks the order of states, the
 * first path requested, and what landed in PreferenceHelper and in the DBInteraction tables.
 */
package com.cyvalix.mobile.cyvalixCore.auth

import android.app.Application
import com.cyvalix.mobile.cyvalixCore.api.API
import com.cyvalix.mobile.cyvalixCore.auth.CyvalixListener.STATE
import com.cyvalix.mobile.cyvalixCore.auth.dataBase.DBInteraction
import com.cyvalix.mobile.cyvalixCore.auth.model.AssetCategory
import com.cyvalix.mobile.cyvalixCore.auth.model.BaseModel
import com.cyvalix.mobile.cyvalixCore.auth.model.Site
import com.cyvalix.mobile.cyvalixCore.auth.model.User
import com.cyvalix.mobile.cyvalixPortal.PortalSession
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * Cyvalix.with(...).getAccount fetches the account of the stored app type and keeps what it reads
 * in the preferences and in the account database.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CyvalixTest {

    /**
     * Each lookup list holds one entry, so every map and table read back below has exactly one
     * row; the user's accessibleSpace [7] refers to site 7.
     */
    private val account = """{"result":{"account":{
        "data":{"ticketCategory":[{"id":1,"name":"Plumbing"}],
                "ticketPriority":[{"id":2,"displayName":"High"}],
                "ticketType":[{"id":3,"name":"Repair"}],
                "ticketStatus":[{"id":4,"status":"Submitted","displayName":"Submitted"}],
                "assetCategory":[{"id":5,"name":"HVAC"}],
                "sites":[{"id":7,"name":"Tower A"}],
                "users":[{"ouid":11,"name":"Ann Lee","accessibleSpace":[7]}]},
        "org":{"timezone":"Asia/Kolkata","name":"Acme Towers","currency":"USD","orgId":42,"logoUrl":""},
        "user":{"ouid":11,"id":3,"name":"Ann Lee","email":"ann@acme.test","appType":2,"portalId":4,
                "peopleId":5,"role":{"roleId":9,"isPrevileged":true}}}}}"""

    @Test
    fun accountFetchStoresWhatItReads() {
        // Clears the process-wide caches and the account database handle left by earlier tests, so
        // this fetch writes into this test's own database.
        PortalSession.freshProcess()
        val requested = mutableListOf<String>()
        val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        server.createContext("/") { exchange ->
            requested.add(exchange.requestURI.path)
            // Only this exact path gets 200; a request built from any other app type or path gets
            // an empty 404 and would end in ACCOUNT_API_FAILED.
            val found = exchange.requestURI.path == "/tenant/api/v2/v2portalaccount"
            exchange.sendResponseHeaders(if (found) 200 else 404, if (found) account.length.toLong() else -1)
            if (found) exchange.responseBody.write(account.toByteArray())
            exchange.close()
        }
        server.start()
        val context = RuntimeEnvironment.getApplication()
        // As the login hand-off leaves them before the account fetch. The portal type also fixes, once per
        // process, the meta path in Constants, which later tests in this JVM use.
        PreferenceHelper(context).apply { baseUrl = "http://127.0.0.1:${server.address.port}"; portalAppType = "tenant" }

        val states = mutableListOf<STATE?>()
        // Counted down on either final state, so a failed fetch also releases the test thread
        // instead of letting it wait out the timeout.
        val done = CountDownLatch(1)
        val listener = object : CyvalixListener<Any> {
            override fun loginStatusListener(state: STATE?, message: Any?, e: Exception?) {
                states.add(state)
                if (state == STATE.ACCOUNT_API_SUCCESSFUL || state == STATE.ACCOUNT_API_FAILED) done.countDown()
            }
        }
        Cyvalix.with(context).setDomainURL("acme").setAppType("tenant")
            .setCyvalixAuthListener(listener).getAccount(API.newApiSource())
        // await returns false if no final state arrives within 20 seconds, so the test fails here
        // rather than in the checks that follow.
        assertTrue(done.await(20, TimeUnit.SECONDS))
        server.stop(0)

        // Exactly two states, in this order: the listener saw nothing between start and success.
        assertEquals(listOf(STATE.ACCOUNT_API_INITIATED, STATE.ACCOUNT_API_SUCCESSFUL), states)
        assertEquals("/tenant/api/v2/v2portalaccount", requested.first())
        val prefs = PreferenceHelper(context)
        assertEquals("Acme Towers", prefs.orgName)
        assertEquals(42L, prefs.orgId)
        assertEquals("Ann Lee", prefs.userName)
        assertEquals(9L, prefs.roleId)
        assertTrue(prefs.isPrevilged)
        // The site and ticket status lists are stored as id-to-name maps: site 7 maps to "Tower A"
        // and status 4 to "Submitted".
        assertEquals(mapOf(7L to "Tower A"), prefs.siteMap)
        assertEquals(mapOf(4L to "Submitted"), prefs.ticketStatusMap)
        val db = DBInteraction<BaseModel>(context)
        assertEquals(listOf(Site(7, "Tower A")), db.getData(Site::class.java))
        assertEquals(listOf(AssetCategory(5, "HVAC")), db.getData(AssetCategory::class.java))
        // User rows keep accessibleSpace as a list of Long ids, so the JSON [7] reads back as
        // listOf(7L).
        assertEquals(listOf(7L), (db.getData(User::class.java).single() as User).accessibleSpaces)
    }
}
