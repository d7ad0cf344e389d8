/*
 * Runs API.newApiSource() against a local JDK HttpServer that records the headers of each request
 * and answers by path: a JSON body with 200, a message body with 400, an empty 404, and an empty
 * 204 for any other path. setUp starts the server before its port is written into
 * PreferenceHelper, and calls Cyvalix.initialize only after the token, domain and base URL are
 * stored. Each test then unwraps the ResponseWrapper returned for one path.
 */
package com.cyvalix.mobile.cyvalixCore.api

import android.app.Application
import com.cyvalix.mobile.cyvalixCore.auth.Cyvalix
import com.cyvalix.mobile.cyvalixCore.auth.PreferenceHelper
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import kotlinx.coroutines.runBlocking
import okhttp3.ResponseBody
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * A request made through API.newApiSource() carries the headers Cyvalix.initialize stored, and
 * NetworkResponseAdapterFactory/NetworkResponseCall turn every answer into Success or Error.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class APITest {

    private lateinit var server: HttpServer
    /**
     * Header names are lowercased on capture so lookups such as headers["authorization"] don't
     * depend on the case the client sent; each request overwrites the entries of the one before.
     */
    private val headers = mutableMapOf<String, String?>()

    @Before
    fun setUp() {
        // Port 0 lets the system pick a free port, read back from server.address.port below; a
        // backlog of 0 takes the system default.
        server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        server.createContext("/") { exchange ->
            exchange.requestHeaders.keys.forEach { headers[it.lowercase()] = exchange.requestHeaders.getFirst(it) }
            val (code, body) = when (exchange.requestURI.path) {
                "/tenant/ok" -> 200 to """{"result":"fine"}"""
                "/tenant/bad" -> 400 to """{"message":"Invalid request"}"""
                "/tenant/missing" -> 404 to ""
                else -> 204 to ""
            }
            // A length of -1 tells HttpServer there is no body, so the 404 and 204 answers go out
            // empty; body.length equals the byte count here only because these bodies are ASCII.
            exchange.sendResponseHeaders(code, if (body.isEmpty()) -1 else body.length.toLong())
            if (body.isNotEmpty()) exchange.responseBody.write(body.toByteArray())
            exchange.close()
        }
        server.start()

        val context = RuntimeEnvironment.getApplication()
        PreferenceHelper(context).apply {
            authToken = "tok-123"
            domainURL = "acme"
            baseUrl = "http://127.0.0.1:${server.address.port}"
        }
        Cyvalix.initialize(context)
    }

    @After
    fun tearDown() {
        server.stop(0)
    }

    @Test
    fun successCarriesBodyAndStoredHeaders() = runBlocking {
        val response = API.newApiSource().get("/tenant/ok")

        assertEquals("""{"result":"fine"}""", ((response as ResponseWrapper.Success).body as ResponseBody).string())
        assertEquals("Bearer cyvalix tok-123", headers["authorization"])
        assertEquals("acme", headers["x-current-org"])
        assertEquals("android", headers["x-device-type"])
    }

    @Test
    fun errorBodyBecomesError() = runBlocking {
        val response = API.newApiSource().get("/tenant/bad")

        // The message field of the 400 body, not the status text, is what ends up in
        // error.message.
        assertEquals("Invalid request", (response as ResponseWrapper.Error).error.message)
    }

    @Test
    fun emptyAnswersBecomeErrors() = runBlocking {
        val noContent = API.newApiSource().get("/tenant/nothing")
        val notFound = API.newApiSource().get("/tenant/missing")

        // The two empty answers stay apart: the 204 reports an empty body, while the empty 404
        // reports "Not Found", the standard reason phrase for that status.
        assertEquals("Body is empty", (noContent as ResponseWrapper.Error).error.message)
        assertEquals("Not Found", (notFound as ResponseWrapper.Error).error.message)
    }
}
