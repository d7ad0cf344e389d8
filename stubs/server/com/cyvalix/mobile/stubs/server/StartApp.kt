// Start program (not a test): starts the server stand-in (StubServer), then the app in Robolectric at its
// launcher activity, and plays the host's part only: it follows the activities the app starts, delivers their
// results, and plays the browser for the login page, which a WebView does not load under Robolectric.
// Run: mvn -B test -Dtest=StartApp -Dsurefire.failIfNoSpecifiedTests=false -Dcyvalix.user=... -Dcyvalix.password=...
package com.cyvalix.mobile.stubs.server

import android.app.Activity
import android.content.ComponentName
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.webkit.CookieManager
import android.webkit.WebView
import android.widget.TextView
import com.cyvalix.mobile.cyvalixCore.LoginActivity
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowActivity
import java.io.File
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLEncoder
import java.time.Duration

/**
 * Settings (system properties): cyvalix.user, cyvalix.password (the login form's input);
 * cyvalix.login.host (where the login base URL's host is served: host:port or a URL, default the server's own);
 * and the server's cyvalix.server.port / .seed / .log. Screens go to <build dir>/screens/NN-Activity.png.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class StartApp {
    private class Screen(val c: ActivityController<out Activity>, val intent: Intent, val requestCode: Int, val parent: Screen?) {
        val a: Activity get() = c.get()
    }

    private lateinit var server: StubServer
    private val waitSeconds = 30L
    private var screens = 0
    private var loggedIn = false
    private val shown = HashSet<ActivityController<out Activity>>()
    private val started = ArrayDeque<Pair<ShadowActivity.IntentForResult, String>>()

    @Test
    fun start() {
        server = StubServer.start()
        println("Server stand-in at ${server.baseUrl}")
        try { run() } finally { server.stop() }
    }

    private fun run() {
        val app = RuntimeEnvironment.getApplication()
        val launcher = app.packageManager.getLaunchIntentForPackage(app.packageName) ?: error("no launcher activity in the manifest")
        var top = open(launcher, launcher.component!!.className, -1, null)
        while (true) {
            waitFor(waitSeconds) { poll(top.a) || top.a.isFinishing || (top.a is LoginActivity && !loggedIn) || tabs(top.a).isNotEmpty() }
            if (tabs(top.a).isNotEmpty()) waitFor(3) { false } // let the first tab's page load
            if (top.c !in shown) show(top.a).also { shown += top.c }
            val next = started.removeFirstOrNull()
            when {
                next != null -> {
                    // When a new activity starts, the one below it is paused and stopped here
                    // before the new one is created. Android pauses it first but stops it only
                    // after the new one has resumed.
                    val back = if (top.a.isFinishing) top.parent.also { close(top) } else top.also { it.c.pause().stop() }
                    top = open(next.first.intent, next.second, next.first.requestCode, back)
                }
                top.a.isFinishing -> {
                    val p = top.parent ?: return fail("The app closed at ${top.a.javaClass.name}")
                    val child = shadowOf(top.a)
                    // The parent is restarted, given the result and resumed before the finishing
                    // child is paused. On Android the child is paused first, and is stopped and
                    // destroyed only after the parent has resumed.
                    p.c.restart()
                    if (top.requestCode >= 0) shadowOf(p.a).receiveResult(top.intent, child.resultCode, child.resultIntent)
                    p.c.resume()
                    close(top)
                    top = p
                }
                top.a is LoginActivity && !loggedIn -> login(top.a)
                tabs(top.a).isNotEmpty() -> {
                    println("Reached ${top.a.javaClass.name}; bottom bar: ${tabs(top.a).joinToString(" | ")}")
                    return
                }
                else -> return fail("Stopped at ${top.a.javaClass.name}: nothing further happened within ${waitSeconds}s")
            }
        }
    }

    /** Takes the activities started so far, with their classes; intents no activity of the app takes (a permission request) are the system's. */
    private fun poll(a: Activity): Boolean {
        while (true) {
            val n = shadowOf(a).nextStartedActivityForResult ?: return started.isNotEmpty()
            val info = n.intent.component
                ?: a.packageManager.resolveActivity(n.intent, 0)?.activityInfo?.let { ComponentName(it.packageName, it.name) }
            if (info != null && info.packageName == a.packageName) started.add(n to info.className)
            else println("-> ${n.intent.action ?: n.intent}: not an activity of the app, left to the system")
        }
    }

    @Suppress("UNCHECKED_CAST")
    private fun open(intent: Intent, className: String, requestCode: Int, parent: Screen?): Screen {
        val cls = Class.forName(className) as Class<out Activity>
        println("-> start ${cls.name}" + if (requestCode >= 0) " (for result $requestCode)" else "")
        return Screen(Robolectric.buildActivity(cls, intent).setup(), intent, requestCode, parent)
    }

    private fun close(s: Screen) {
        s.c.pause().stop().destroy()
    }

    /** Runs the main looper (its clock kept with real time) until done() or the timeout; the app's IO runs on its own threads. */
    private fun waitFor(seconds: Long, done: () -> Boolean): Boolean {
        val end = System.currentTimeMillis() + seconds * 1000
        var last = System.currentTimeMillis()
        while (true) {
            val now = System.currentTimeMillis()
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(now - last))
            last = now
            if (done()) return true
            if (now > end) return false
            Thread.sleep(50)
        }
    }

    // ---------------- the browser's part of the login ----------------
    private fun login(a: Activity) {
        val user = System.getProperty("cyvalix.user") ?: return fail("Give the user: -Dcyvalix.user=...")
        val password = System.getProperty("cyvalix.password") ?: return fail("Give the password: -Dcyvalix.password=...")
        println("user taps Sign in")
        a.findViewById<View>(com.cyvalix.mobile.cyvalixCore.R.id.signin)?.performClick() ?: return fail("LoginActivity has no Sign in button")
        waitFor(1) { false }
        val web = views(a.window.decorView).filterIsInstance<WebView>().first()
        val url = URL(shadowOf(web).lastLoadedUrl ?: return fail("LoginActivity loaded no login page"))
        val loginBase = "${url.protocol}://${url.authority}"
        val host = System.getProperty("cyvalix.login.host") ?: server.baseUrl
        val served = (if ("://" in host) host.trimEnd('/') else "http://$host")
        println("browser: GET $url (served by $served)")
        val page = http(URL(served + url.file), null)
        val html = text(page)
        val action = Regex("<form[^>]*action=\"([^\"]+)\"").find(html)?.groupValues?.get(1)?.let { URL(URL(served + url.file), it) } ?: URL(served + url.file)
        // Every named input is sent, and checkboxes and radios go with their value attribute
        // whether checked or not. Only double-quoted attributes are read. A browser leaves
        // unchecked boxes out and also reads single-quoted or unquoted attributes.
        val fields = Regex("<input[^>]*>").findAll(html).mapNotNull { m ->
            val attr = { n: String -> Regex("\\s$n=\"([^\"]*)\"").find(m.value)?.groupValues?.get(1) }
            val name = attr("name") ?: return@mapNotNull null
            name to when (attr("type") ?: "text") { "password" -> password; "text", "email" -> user; else -> attr("value") ?: "" }
        }
        println("browser: POST ${fields.joinToString { it.first }} for $user")
        val res = http(action, fields.joinToString("&") { (k, v) -> "$k=${URLEncoder.encode(v, "UTF-8")}" })
        val location = res.getHeaderField("Location")
        if (res.responseCode / 100 != 3 || location == null) {
            val body = text(res)
            val error = Regex("<[^>]*id=\"error\"[^>]*>(.*?)</", RegexOption.DOT_MATCHES_ALL).find(body)?.groupValues?.get(1)?.trim()
            println("server: ${error ?: "login page shown again (HTTP ${res.responseCode})"}")
            return fail("Login refused by the server: ${error ?: "HTTP ${res.responseCode}"}")
        }
        val cookies = CookieManager.getInstance()
        // Only the cookies set by the POST answer are kept, and neither request carries a Cookie
        // header. A browser would also keep the cookies set by the login page and send them back
        // with the form.
        res.headerFields.filterKeys { it.equals("Set-Cookie", true) }.values.flatten().forEach { cookies.setCookie(loginBase, it) }
        cookies.flush()
        val landing = URL(URL(loginBase + url.file), location.replace(served, loginBase)).toString()
        println("browser: redirected to $landing")
        // Only the visited-history callback is told of the landing URL, and nothing is loaded. A
        // WebView following the redirect would also call onPageStarted and onPageFinished.
        shadowOf(web).webViewClient.doUpdateVisitedHistory(web, landing, false)
        loggedIn = true
    }

    private fun http(url: URL, form: String?): HttpURLConnection = (url.openConnection() as HttpURLConnection).apply {
        instanceFollowRedirects = false
        if (form != null) {
            requestMethod = "POST"
            doOutput = true
            setRequestProperty("Content-Type", "application/x-www-form-urlencoded")
            outputStream.use { it.write(form.toByteArray()) }
        }
    }

    /** <build dir>: above test-classes/, where this class lies (the sandbox's classes have no code source). */
    private fun buildDir(): File = File(javaClass.getResource("${javaClass.simpleName}.class")!!.toURI()).parentFile
        .let { generateSequence(it) { f -> f.parentFile }.drop(javaClass.name.count { c -> c == '.' } + 1).first() }

    private fun text(c: HttpURLConnection) = (if (c.responseCode >= 400) c.errorStream else c.inputStream)?.bufferedReader()?.readText() ?: ""

    // ---------------- screens ----------------
    private fun views(v: View): List<View> =
        listOf(v) + if (v is ViewGroup && v !is BottomNavigationView) (0 until v.childCount).flatMap { views(v.getChildAt(it)) } else emptyList()

    private fun tabs(a: Activity): List<String> = views(a.window.decorView).filterIsInstance<BottomNavigationView>()
        .filter { it.isShown }.flatMap { bar -> (0 until bar.menu.size()).map { "${bar.menu.getItem(it).title}" } }

    private fun show(a: Activity) {
        val n = ++screens
        println("== screen $n: ${a.javaClass.name}")
        views(a.window.decorView).filter { it is TextView && it.isShown && it.text.isNotBlank() }
            .forEach { println("   text: ${(it as TextView).text.toString().trim().replace('\n', ' ')}") }
        tabs(a).takeIf { it.isNotEmpty() }?.let { println("   bottom bar: ${it.joinToString(" | ")}") }
        val root = a.window.decorView
        if (root.width <= 0 || root.height <= 0) return println("   (no PNG: the screen is not laid out)")
        try {
            val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
            root.draw(Canvas(bitmap))
            val dir = File(buildDir(), "screens")
            val out = File(dir.apply { mkdirs() }, "%02d-%s.png".format(n, a.javaClass.simpleName))
            out.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
            println("   png: $out")
        } catch (e: Exception) {
            println("   (no PNG: $e)")
        }
    }
}
