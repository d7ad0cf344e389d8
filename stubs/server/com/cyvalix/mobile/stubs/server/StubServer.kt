// Stand-in for the backend server (and its sign-in service): an HTTP server on 127.0.0.1 that serves
// the login page, the API routes of shared/api-spec.md, the web-view pages and the stored files.
package com.cyvalix.mobile.stubs.server

import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import okhttp3.MultipartReader
import okio.Buffer
import java.io.File
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.security.SecureRandom
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

/**
 * Settings (system properties): cyvalix.server.port (0 = any free port), cyvalix.server.seed (path of the
 * seed file, default stubs/server/seed.json), cyvalix.server.log=true prints each request.
 */
class StubServer private constructor(private val http: HttpServer, private val pool: ExecutorService, val store: Store) {
    val baseUrl: String get() = store.baseUrl
    val port: Int get() = http.address.port
    private val api = Api(store)
    private val log = System.getProperty("cyvalix.server.log") == "true"

    fun stop() {
        http.stop(0)
        pool.shutdownNow()
    }

    private fun serve(ex: HttpExchange) {
        val path = ex.requestURI.path
        val q = form(ex.requestURI.rawQuery)
        try {
            val body = ex.requestBody.readBytes()
            when {
                Regex("/auth/mobile/[^/]+/login").matches(path) -> login(ex, if (ex.requestMethod == "POST") form(String(body)) else null)
                path == "/auth/loginsuccess" -> html(ex, 200, page("Signed in", "<p id=\"done\">Signed in. Return to the app.</p>"))
                path == "/auth/login" -> {
                    val b = JsonParser.parseString(String(body)).asJsonObject
                    val t = signIn(b.s("username"), b.s("password"), b.s("domainname")) ?: throw ApiError(401, "Invalid username or password")
                    json(ex, 200, jo("jsonresponse" to jo("token" to t, "domain" to store.org.s("domain"))))
                }
                path == "/api/integ/loadWebView" -> {
                    val t = q["authtoken"]?.takeIf { it in store.sessions } ?: return html(ex, 401, page("Not signed in", "<p>Invalid token</p>"))
                    val target = q["serviceurl"]?.takeIf { it.startsWith(baseUrl + "/") || it.startsWith("/") } ?: "/webview/tenant/home"
                    ex.responseHeaders.add("Set-Cookie", "fc.webview.token=$t; Path=/; HttpOnly")
                    redirect(ex, target)
                }
                path.startsWith("/webview/") -> {
                    if (cookie(ex, "fc.webview.token") !in store.sessions && token(ex) !in store.sessions) return html(ex, 401, page("Not signed in", "<p>Sign in again.</p>"))
                    val title = path.removePrefix("/webview/").split('/').filter { it.isNotEmpty() }.joinToString(" / ")
                    html(ex, 200, page(title, "<p id=\"account\"></p><script>window.webViewActions={setAccount:function(a){" +
                        "document.getElementById('account').textContent=(typeof a==='string'?JSON.parse(a):a).org.name;}};" +
                        "if(window.JSReceiver)JSReceiver.emitEvent('webviewLoaded','{}');</script>"))
                }
                path.startsWith("/files/") || path.startsWith("/api/v2/service/files/preview/") -> file(ex, path, q)
                else -> {
                    val m = Regex("^/?(tenant|service)/api/(.*)$").find(path) ?: throw ApiError(404, "No route ${ex.requestMethod} $path")
                    val token = token(ex)
                    if (token !in store.sessions) throw ApiError(401, "Not signed in or the session has ended")
                    val type = ex.requestHeaders.getFirst("Content-Type") ?: ""
                    val parts = if (type.startsWith("multipart/")) parts(type, body) else emptyMap()
                    val json = if (parts.isEmpty() && body.isNotEmpty()) runCatching { JsonParser.parseString(String(body)) }.getOrNull() else null
                    val req = Req(ex.requestMethod, m.groupValues[2], q, json?.takeIf { it.isJsonObject }?.asJsonObject ?: JsonObject(), parts, token!!)
                    json(ex, 200, synchronized(store) { api.handle(req) })
                }
            }
        } catch (e: ApiError) {
            json(ex, e.code, jo("type" to "API", "message" to e.message))
        } catch (e: Exception) {
            e.printStackTrace()
            json(ex, 500, jo("type" to "API", "message" to (e.message ?: e.toString())))
        } finally {
            if (log) System.err.println("server: ${ex.requestMethod} $path -> ${ex.responseCode}")
            ex.close()
        }
    }

    // ---------------- sign-in service ----------------
    private fun signIn(user: String?, password: String?, domain: String? = null): String? {
        val login = store.seed.o("login")!!
        if (user == null || !user.equals(login.s("username"), true) || password != login.s("password")) return null
        if (domain != null && domain != store.org.s("domain")) return null
        val t = ByteArray(24).also { SecureRandom().nextBytes(it) }.joinToString("") { "%02x".format(it) }
        synchronized(store) { store.sessions[t] = user }
        return t
    }

    private fun login(ex: HttpExchange, posted: Map<String, String>?) {
        if (posted != null) {
            val t = signIn(posted["username"], posted["password"])
            if (t != null) {
                val id = IdTokenCipher.encrypt(jo("token" to t, "domain" to store.org.s("domain"), "baseUrl" to baseUrl).toString())
                ex.responseHeaders.add("Set-Cookie", "fc.mobile.idToken.cyvalix=$id; Path=/; HttpOnly")
                return redirect(ex, "/auth/loginsuccess")
            }
        }
        val error = if (posted != null) "<p id=\"error\" style=\"color:#c62828\">Invalid username or password</p>" else ""
        html(ex, 200, page("Sign in", "$error<form method=\"post\"><p><label>Username <input name=\"username\" " +
            "value=\"${posted?.get("username")?.replace("\"", "&quot;") ?: ""}\"></label></p><p><label>Password <input name=\"password\" type=\"password\"></label></p>" +
            "<p><button type=\"submit\">Sign in</button></p></form>"))
    }

    // ---------------- files ----------------
    private fun file(ex: HttpExchange, path: String, q: Map<String, String>) {
        val id = Regex("/(\\d+)(/|$)").find(path)?.groupValues?.get(1)?.toLongOrNull()
        val f = id?.let { store.files[it] }
        val download = path.endsWith("/download")
        if (download) {
            if (f == null || q["key"] != f.key) throw ApiError(404, "File not found")
            ex.responseHeaders.add("Content-Disposition", "attachment; filename=\"${f.name}\"")
        } else if (token(ex) !in store.sessions && cookie(ex, "fc.webview.token") !in store.sessions) throw ApiError(401, "Not signed in")
        val (type, bytes) = when {
            f != null -> f.type to f.bytes
            path.startsWith("/api/") -> "image/png" to store.files.values.first { it.type == "image/png" }.bytes
            else -> throw ApiError(404, "File not found")
        }
        ex.responseHeaders.add("Content-Type", type)
        ex.sendResponseHeaders(200, bytes.size.toLong())
        ex.responseBody.write(bytes)
    }

    // ---------------- HTTP helpers ----------------
    private fun token(ex: HttpExchange) = ex.requestHeaders.getFirst("Authorization")?.removePrefix("Bearer cyvalix ")?.trim()
    private fun cookie(ex: HttpExchange, name: String) = ex.requestHeaders["Cookie"]?.flatMap { it.split(';') }
        ?.map { it.trim() }?.firstOrNull { it.startsWith("$name=") }?.substringAfter('=')

    private fun form(s: String?): Map<String, String> = s?.split('&')?.filter { it.isNotEmpty() }?.associate {
        dec(it.substringBefore('=')) to dec(it.substringAfter('=', ""))
    } ?: emptyMap()

    private fun dec(s: String) = runCatching { URLDecoder.decode(s, "UTF-8") }.getOrDefault(s)

    private fun parts(type: String, body: ByteArray): Map<String, Part> {
        val boundary = Regex("boundary=\"?([^\";]+)\"?").find(type)?.groupValues?.get(1) ?: throw ApiError(400, "No multipart boundary")
        val out = LinkedHashMap<String, Part>()
        MultipartReader(Buffer().write(body), boundary).use { reader ->
            while (true) {
                val part = reader.nextPart() ?: break
                val cd = part.headers["Content-Disposition"] ?: ""
                val name = Regex("name=\"([^\"]*)\"").find(cd)?.groupValues?.get(1) ?: continue
                out[name] = Part(name, Regex("filename=\"([^\"]*)\"").find(cd)?.groupValues?.get(1), part.headers["Content-Type"], part.body.readByteArray())
            }
        }
        return out
    }

    private fun send(ex: HttpExchange, code: Int, type: String, text: String) {
        val bytes = text.toByteArray(Charsets.UTF_8)
        ex.responseHeaders.add("Content-Type", type)
        ex.sendResponseHeaders(code, bytes.size.toLong())
        ex.responseBody.write(bytes)
    }

    private fun json(ex: HttpExchange, code: Int, body: JsonElement) = send(ex, code, "application/json; charset=utf-8", body.toString())
    private fun html(ex: HttpExchange, code: Int, body: String) = send(ex, code, "text/html; charset=utf-8", body)
    private fun redirect(ex: HttpExchange, to: String) {
        ex.responseHeaders.add("Location", to)
        ex.sendResponseHeaders(302, -1)
    }

    private fun page(title: String, body: String) =
        "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><meta name=\"viewport\" content=\"width=device-width\"><title>$title</title></head>" +
            "<body style=\"font-family:sans-serif\"><h2>${store.org.s("name")}: $title</h2>$body</body></html>"

    companion object {
        /** Starts the server on 127.0.0.1; port 0 picks a free port. */
        @JvmStatic
        @JvmOverloads
        fun start(port: Int = Integer.getInteger("cyvalix.server.port", 0)): StubServer {
            val http = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0)
            val pool = Executors.newCachedThreadPool { r -> Thread(r, "stub-server").apply { isDaemon = true } }
            val server = StubServer(http, pool, Store(seedFile().readText(), "http://127.0.0.1:${http.address.port}"))
            http.createContext("/") { server.serve(it) }
            http.executor = pool
            http.start()
            return server
        }

        /** The seed: property cyvalix.server.seed, else stubs/server/seed.json from the working directory or above the classes. */
        fun seedFile(): File {
            System.getProperty("cyvalix.server.seed")?.let { return File(it) }
            val rel = "stubs/server/seed.json"
            var dir: File? = StubServer::class.java.protectionDomain.codeSource?.location?.let { File(it.toURI()) } // none in Robolectric's sandbox
            val candidates = mutableListOf(File(rel))
            while (dir != null) { candidates.add(File(dir, rel)); dir = dir.parentFile }
            return candidates.firstOrNull { it.isFile } ?: throw IllegalStateException("seed file $rel not found")
        }

        @JvmStatic
        fun main(args: Array<String>) {
            val server = start()
            val login = server.store.seed.o("login")!!
            println("Server stand-in listening at ${server.baseUrl}")
            println("Login page: ${server.baseUrl}/auth/mobile/tenant/login?hideGSiginin=true (user ${login.s("username")}, password ${login.s("password")})")
            Thread.currentThread().join()
        }
    }
}
