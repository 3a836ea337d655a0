package com.jalverel.helpontour.stubs

import com.jalverel.helpontour.stubs.StandInServer.Companion.json
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.contentOrNull
import okhttp3.mockwebserver.MockResponse

/**
 * Stand-in for the artist platform's account API: sign up, sign in / out (session cookie), the
 * current user (read, update) and push tokens, all over the server's in-memory users and sessions.
 * (The avatar is ProfileRoutes', users to mention PostRoutes'.)
 */
class AuthRoutes(private val server: StandInServer) {
    init {
        server.route("POST", "/api/v1/users") { call ->
            val body = call.json()
            val name = body.text("name")
            val email = body.text("email")
            val password = body.text("password")
            if (name.isEmpty() || email.isEmpty() || password.isEmpty()) throw StandInServer.Halt(422, "Name, e-mail and password are required")
            if (password.length < MIN_PASSWORD) throw StandInServer.Halt(422, "Password is too short (minimum is $MIN_PASSWORD characters)")
            signedIn(server.createUser(name, email, password), 201)
        }
        server.route("POST", "/api/v1/sessions") { call ->
            val body = call.json()
            val user = server.users.values.firstOrNull { it.email.equals(body.text("email"), ignoreCase = true) }
            if (user == null || user.password != body.text("password")) throw StandInServer.Halt(401, "Invalid e-mail or password")
            signedIn(user, 200)
        }
        server.route("DELETE", "/api/v1/sessions") { call ->
            call.requireUser()
            call.sessionToken()?.let { server.sessions.remove(it) }
            json(JsonObject(emptyMap()))
        }
        server.route("GET", "/api/v1/users/me") { call -> json(server.userJson(call.requireUser())) }
        server.route("PUT", "/api/v1/users/me") { call ->
            val user = call.requireUser()
            val body = call.json()
            body["password"]?.let {
                if ("current_password" in body && body.text("current_password") != user.password) {
                    throw StandInServer.Halt(422, "Current password is invalid")
                }
                val password = body.text("password")
                if (password.length < MIN_PASSWORD) throw StandInServer.Halt(422, "Password is too short (minimum is $MIN_PASSWORD characters)")
                user.password = password
            }
            body["name"]?.let { user.name = body.text("name").ifEmpty { throw StandInServer.Halt(422, "Name can't be blank") } }
            body["email"]?.let {
                val email = body.text("email")
                if (server.users.values.any { it !== user && it.email.equals(email, ignoreCase = true) }) {
                    throw StandInServer.Halt(422, "Email has already been taken")
                }
                user.email = email
            }
            body["phone"]?.let { user.phone = body.textOrNull("phone") }
            body["date_of_birth"]?.let { user.dateOfBirth = body.textOrNull("date_of_birth") }
            json(server.userJson(user))
        }
        server.route("POST", "/api/v1/push_tokens") { call ->
            val user = call.requireUser()
            val token = call.json().text("token").ifEmpty { throw StandInServer.Halt(422, "Token is required") }
            server.pushTokens[token] = user.id
            json(JsonObject(emptyMap()), 201)
        }
        server.route("DELETE", "/api/v1/push_tokens/{token}") { call ->
            call.requireUser()
            server.pushTokens.remove(java.net.URLDecoder.decode(call.param("token"), "UTF-8"))
            json(JsonObject(emptyMap()))
        }
    }

    private fun signedIn(user: StandInServer.StoredUser, code: Int): MockResponse =
        json(server.userJson(user), code).addHeader("Set-Cookie", server.openSession(user) + "; Path=/; HttpOnly")

    private fun StandInServer.Call.sessionToken(): String? =
        request.getHeader("Cookie")?.split(';')?.map { it.trim() }
            ?.firstOrNull { it.startsWith("${StandInServer.SESSION_COOKIE}=") }?.substringAfter('=')

    private fun JsonObject.text(key: String): String = textOrNull(key)?.trim().orEmpty()

    private fun JsonObject.textOrNull(key: String): String? =
        (this[key] as? JsonPrimitive)?.takeIf { it !is JsonNull }?.contentOrNull

    private companion object {
        const val MIN_PASSWORD = 6
    }
}
