package com.jalverel.helpontour.stubs

import com.jalverel.helpontour.stubs.StandInServer.Companion.json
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
            val fields = listOf("name", "email", "password").map { body.text(it) }
            if (fields.any { it.isEmpty() }) throw StandInServer.Halt(422, "Name, e-mail and password are required")
            signedIn(server.createUser(fields[0], fields[1], fields[2]), 201)
        }
        server.route("POST", "/api/v1/sessions") { call ->
            val body = call.json()
            val user = server.users.values.firstOrNull { it.email.equals(body.text("email"), ignoreCase = true) }
            if (user?.password != body.text("password")) throw StandInServer.Halt(401, "Invalid e-mail or password")
            signedIn(user!!, 200)
        }
        server.route("DELETE", "/api/v1/sessions") { call ->
            server.sessions.values.removeAll(setOf(call.requireUser().id))
            json(JsonObject(emptyMap()))
        }
        server.route("GET", "/api/v1/users/me") { call -> json(server.userJson(call.requireUser())) }
        server.route("PUT", "/api/v1/users/me") { call ->
            val user = call.requireUser()
            val body = call.json()
            if ("name" in body) user.name = body.text("name").ifEmpty { throw StandInServer.Halt(422, "Name can't be blank") }
            if ("email" in body) user.email = body.text("email")
            if ("password" in body) user.password = body.text("password")
            if ("phone" in body) user.phone = body.textOrNull("phone")
            if ("date_of_birth" in body) user.dateOfBirth = body.textOrNull("date_of_birth")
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

    private fun JsonObject.text(key: String): String = textOrNull(key)?.trim().orEmpty()

    private fun JsonObject.textOrNull(key: String): String? = (this[key] as? JsonPrimitive)?.contentOrNull
}
