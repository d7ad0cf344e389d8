package com.cyvalix.mobile.cyvalixPortal

import android.content.Intent
import android.os.Looper
import androidx.core.content.FileProvider
import com.cyvalix.mobile.cyvalixCore.auth.PreferenceHelper
import com.cyvalix.mobile.cyvalixCore.auth.dataBase.AuthDatabase
import com.cyvalix.mobile.cyvalixCore.meta.LocalDataSource
import com.cyvalix.mobile.cyvalixCore.meta.MetaUseCase
import com.cyvalix.mobile.stubs.server.StubServer
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * A signed-in session against the server stand-in: what the web login leaves in the preferences
 * (LoginActivity stores the token, domain and base URL read from the id-token cookie).
 */
object PortalSession {

    /**
     * What a new app process starts with. Robolectric keeps the app's static fields from one test to the
     * next while each test gets a new application, files folder and databases, so what was built on the
     * last test's ones is dropped: FileProvider's folders per authority, the meta fetch times (whose
     * meta rows were in the last database; the clock restarts each test), the meta lookups read from it
     * and the account database opened once per process.
     */
    fun freshProcess() {
        // Reflection on private fields. Renaming any of these fields fails here with
        // NoSuchFieldException.
        fun Class<*>.static(name: String): Any = getDeclaredField(name).apply { isAccessible = true }.get(null)
        fun Any.member(name: String): Any = javaClass.getDeclaredField(name).apply { isAccessible = true }.get(this)
        (FileProvider::class.java.static("sCache") as MutableMap<*, *>).clear()
        (MetaUseCase::class.java.static("repoListRateLimit").member("timestamps") as MutableMap<*, *>).clear()
        listOf("cache", "dataTypeCache").forEach { (LocalDataSource::class.java.static(it).member("values") as MutableMap<*, *>).clear() }
        // Nulled so the next access builds the account database on this test's application.
        AuthDatabase::class.java.getDeclaredField("INSTANCE").apply { isAccessible = true }.set(null, null)
    }

    /** The server stand-in with its seed named outright (its class-location lookup fails under Robolectric). */
    fun startServer(): StubServer {
        freshProcess()
        // Resolved against the working directory, the module's folder when its unit tests run.
        System.setProperty("cyvalix.server.seed", java.io.File("stubs/server/seed.json").absolutePath)
        return StubServer.start()
    }

    fun signIn(server: StubServer) {
        val token = "test-session"
        synchronized(server.store) { server.store.sessions[token] = "tenant@demo.test" }
        PreferenceHelper(RuntimeEnvironment.getApplication()).apply {
            authToken = token
            domainURL = "demo"
            baseUrl = server.baseUrl
            portalAppType = "tenant"
        }
    }

    /** Splash with a stored token goes to MainActivity, which lays out the favourite tabs. */
    fun openHome(server: StubServer): MainActivity {
        signIn(server)
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        val next: Intent = shadowOf(splash).nextStartedActivity
        assertEquals(MainActivity::class.java.name, next.component?.className)
        val main = Robolectric.buildActivity(MainActivity::class.java, next).setup().get()
        waitFor("the home tabs") { main.findViewById<BottomNavigationView>(R.id.bottomNavigation).menu.size() > 0 }
        return main
    }

    /**
     * Runs the main looper, its clock moving on (delayed posts run), until the condition holds; background
     * work (network, Room) goes on meanwhile. A condition that throws, as a view not there yet does, counts as false.
     */
    fun waitFor(what: String, seconds: Int = 20, condition: () -> Boolean) {
        // A wall-clock deadline, apart from the looper clock that idleFor advances.
        val end = System.currentTimeMillis() + seconds * 1000L
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            if (runCatching(condition).getOrDefault(false)) return
            // Gives network and Room threads time to finish between checks.
            Thread.sleep(20)
        }
        // Checked once more outside runCatching, so a throwing condition reports its own
        // exception.
        assertTrue("timed out waiting for $what", condition())
    }
}
