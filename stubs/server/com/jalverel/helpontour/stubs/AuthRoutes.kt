/*
 * Sign-up and sign-in answer the user's JSON with a fresh session cookie; sign-in matches e-mail
 * ignoring case, and missing fields read as empty. Sign-out drops all of the user's sessions. PUT
 * checks current_password only when a password is sent, then copies known keys, where null keeps
 * name, e-mail and password.
 */
package com.jalverel.helpontour.stubs

import com.jalverel.helpontour.stubs.StandInServer.Companion.json
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.contentOrNull
import okhttp3.mockwebserver.MockResponse

/** Stand-in for the platform's account API: sign up, sign in / out (session cookie), current user, push tokens. */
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
            if ("password" in body && body.text("current_password") != user.password) throw StandInServer.Halt(422, "The current password is wrong")
            for ((key, field) in body) {
                val value = (field as? JsonPrimitive)?.contentOrNull
                when (key) {
                    "name" -> user.name = value ?: user.name
                    "email" -> user.email = value ?: user.email
                    "password" -> user.password = value ?: user.password
                    "phone" -> user.phone = value
                    "date_of_birth" -> user.dateOfBirth = value
                }
            }
            json(server.userJson(user))
        }
        server.route("POST", "/api/v1/push_tokens") { call ->
            server.pushTokens[call.json().text("token")] = call.requireUser().id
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

    private fun JsonObject.text(key: String) = (this[key] as? JsonPrimitive)?.contentOrNull?.trim().orEmpty()
}
