package com.jalverel.helpontour.stubs

import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.put
import okhttp3.MultipartReader
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import okio.Buffer
import java.io.Closeable
import java.net.InetAddress
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicLong

/**
 * Stand-in for the artist platform's server (which can't be had here): a small HTTP + JSON server on
 * 127.0.0.1 with an in-memory store. It really signs users up and in (session cookie) and keeps
 * what they do; each area of the app registers its routes from its own *Routes class.
 */
class StandInServer : Closeable {
    class StoredUser(
        val id: Long,
        var name: String,
        var email: String,
        var password: String,
        var phone: String? = null,
        var dateOfBirth: String? = null,
        var avatar: ByteArray? = null,
        var subscriber: Boolean = false,
        var emailVerified: Boolean = false,
    )

    /** Ends a handler early with an error answer. */
    class Halt(val code: Int, message: String) : Exception(message)

    class Call(val request: RecordedRequest, val params: Map<String, String>, val server: StandInServer) {
        val bytes: ByteArray = request.body.readByteArray()
        val body: String = bytes.decodeToString()
        fun json(): JsonObject = if (body.isBlank()) JsonObject(emptyMap()) else Json.parseToJsonElement(body).jsonObject
        fun query(name: String): String? = request.requestUrl?.queryParameter(name)
        fun param(name: String): String = params.getValue(name)
        fun id(name: String = "id"): Long = param(name).toLongOrNull() ?: throw Halt(404, "Not found")

        /** The user of the request's session cookie, or null. */
        val user: StoredUser?
            get() = request.getHeader("Cookie")?.split(';')?.map { it.trim() }
                ?.firstOrNull { it.startsWith("$SESSION_COOKIE=") }?.substringAfter('=')
                ?.let { server.sessions[it] }?.let { server.users[it] }

        fun requireUser(): StoredUser = user ?: throw Halt(401, "Please sign in")

        /** The fields of a multipart form body by name (empty for other bodies). */
        fun multipart(): Map<String, ByteArray> {
            val boundary = request.getHeader("Content-Type").orEmpty().substringAfter("boundary=", "").trim('"')
            if (boundary.isEmpty()) return emptyMap()
            val parts = mutableMapOf<String, ByteArray>()
            MultipartReader(Buffer().write(bytes), boundary).use { reader ->
                while (true) {
                    val part = reader.nextPart() ?: break
                    val name = part.headers["Content-Disposition"].orEmpty().substringAfter("name=\"").substringBefore('"')
                    parts[name] = part.body.readByteArray()
                }
            }
            return parts
        }
    }

    private class Route(val method: String, val pattern: Regex, val names: List<String>, val handler: (Call) -> MockResponse)

    private val server = MockWebServer()
    private val routes = mutableListOf<Route>()
    private val ids = AtomicLong(1)

    val users = ConcurrentHashMap<Long, StoredUser>()
    val sessions = ConcurrentHashMap<String, Long>()

    /** Push tokens posted by the app, with the id of the user who posted each. */
    val pushTokens = ConcurrentHashMap<String, Long>()

    /** While true, every API call but the waiting room's answers 503 (switched by a test's own call). */
    @Volatile
    var busy = false

    fun nextId(): Long = ids.getAndIncrement()

    /** Registers [handler] for [method] and a path like /api/v1/posts/{id}. */
    fun route(method: String, path: String, handler: (Call) -> MockResponse) {
        val names = Regex("\\{(\\w+)}").findAll(path).map { it.groupValues[1] }.toList()
        val pattern = Regex("^" + path.replace(Regex("\\{\\w+}"), "([^/]+)") + "$")
        routes += Route(method, pattern, names, handler)
    }

    fun createUser(name: String, email: String, password: String): StoredUser {
        if (users.values.any { it.email.equals(email, ignoreCase = true) }) throw Halt(422, "Email has already been taken")
        return StoredUser(nextId(), name, email, password).also { users[it.id] = it }
    }

    /** Starts a session for [user]; the value is what the Cookie header carries. */
    fun openSession(user: StoredUser): String {
        val token = UUID.randomUUID().toString()
        sessions[token] = user.id
        return "$SESSION_COOKIE=$token"
    }

    fun userJson(user: StoredUser): JsonObject = buildJsonObject {
        put("id", user.id)
        put("name", user.name)
        put("email", user.email)
        put("phone", user.phone)
        put("date_of_birth", user.dateOfBirth)
        put("avatar_url", user.avatar?.let { url("/api/v1/users/${user.id}/avatar") })
        put("subscriber", user.subscriber)
        put("email_verified", user.emailVerified)
    }

    fun url(path: String = "/"): String = server.url(path).toString()

    fun start(): StandInServer {
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse = handle(request)
        }
        server.start(InetAddress.getByName("127.0.0.1"), 0)
        return this
    }

    override fun close() = server.shutdown()

    private fun handle(request: RecordedRequest): MockResponse {
        val path = request.requestUrl?.encodedPath ?: "/"
        val method = request.method ?: "GET"
        if (busy && !path.startsWith("/api/v1/waiting_room")) return error(503, "The server is busy")
        for (route in routes) {
            if (route.method != method) continue
            val match = route.pattern.find(path) ?: continue
            val params = route.names.zip(match.groupValues.drop(1)).toMap()
            return try {
                route.handler(Call(request, params, this))
            } catch (halt: Halt) {
                error(halt.code, halt.message ?: "Error")
            }
        }
        return error(404, "No route for $method $path")
    }

    val notifications = NotificationRoutes(this)
    val profile = ProfileRoutes(this)
    val main = MainRoutes(this)
    val loyalty = LoyaltyRoutes(this)
    val tours = TourRoutes(this)
    val postRoutes = PostRoutes(this)

    init {
        ConfigurationRoutes(this)
        AuthRoutes(this)
        AlbumRoutes(this)
    }

    companion object {
        const val SESSION_COOKIE = "_session"

        fun json(element: JsonElement, code: Int = 200): MockResponse =
            MockResponse().setResponseCode(code).setHeader("Content-Type", "application/json").setBody(element.toString())

        fun html(body: String): MockResponse =
            MockResponse().setHeader("Content-Type", "text/html; charset=utf-8").setBody("<html><body>$body</body></html>")

        fun error(code: Int, message: String): MockResponse = json(buildJsonObject { put("error", message) }, code)
    }
}
