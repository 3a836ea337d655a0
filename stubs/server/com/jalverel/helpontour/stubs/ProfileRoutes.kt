package com.jalverel.helpontour.stubs

import com.jalverel.helpontour.stubs.StandInServer.Companion.json
import kotlinx.serialization.json.buildJsonArray
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import okhttp3.mockwebserver.MockResponse
import okio.Buffer
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap

/** Stand-in for the platform's avatar, e-mail verification (the "e-mail" is [verificationLink]) and achievements. */
class ProfileRoutes(private val server: StandInServer) {
    private val verificationTokens = ConcurrentHashMap<String, Long>()

    fun verificationLink(userId: Long): String? =
        verificationTokens.entries.firstOrNull { it.value == userId }?.let { server.url("/verify_email?token=${it.key}") }

    init {
        server.route("POST", "/api/v1/users/me/avatar") { call ->
            val user = call.requireUser()
            call.multipart()["avatar"]?.let { user.avatar = it }
            json(server.userJson(user))
        }
        server.route("GET", "/api/v1/users/{id}/avatar") { call ->
            MockResponse().setBody(Buffer().write(server.users[call.id()]?.avatar ?: throw StandInServer.Halt(404, "No picture")))
        }
        server.route("POST", "/api/v1/users/me/email_verification") { call ->
            verificationTokens[UUID.randomUUID().toString()] = call.requireUser().id
            json(buildJsonObject {})
        }
        server.route("GET", "/verify_email") { call ->
            val userId = call.query("token")?.let(verificationTokens::remove) ?: throw StandInServer.Halt(404, "Unknown link")
            server.users.getValue(userId).emailVerified = true
            server.main.userUpdated(userId)
            StandInServer.html("Your e-mail address is verified.")
        }
        server.route("GET", "/api/v1/users/me/achievements") { call ->
            val user = call.requireUser()
            val achievements = listOf(
                Triple("Picture perfect", "Add a profile picture.", user.avatar != null),
                Triple("Verified fan", "Verify your e-mail address.", user.emailVerified),
                Triple("Birthday club", "Tell us your date of birth.", user.dateOfBirth != null),
                Triple("Reachable", "Add your phone number.", user.phone != null),
            )
            json(buildJsonArray {
                achievements.forEachIndexed { i, (title, description, done) ->
                    add(buildJsonObject { put("id", i + 1); put("title", title); put("description", description); put("earned", done) })
                }
            })
        }
    }
}
