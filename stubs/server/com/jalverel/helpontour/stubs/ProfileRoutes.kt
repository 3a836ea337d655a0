package com.jalverel.helpontour.stubs

import com.jalverel.helpontour.stubs.StandInServer.Companion.json
import kotlinx.serialization.json.buildJsonArray
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import okhttp3.MultipartReader
import okhttp3.mockwebserver.MockResponse
import okio.Buffer
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap

/**
 * Stand-in for the platform's profile extras: the avatar picture (uploaded as bytes, served back),
 * e-mail verification (the "e-mail" is the link [verificationLink] gives; opening it verifies) and
 * achievements, earned from the user's stored profile.
 */
class ProfileRoutes(private val server: StandInServer) {
    private val verificationTokens = ConcurrentHashMap<String, Long>()

    /** The link the last verification e-mail sent to [userId] holds, or null. */
    fun verificationLink(userId: Long): String? =
        verificationTokens.entries.lastOrNull { it.value == userId }?.key?.let { server.url("/verify_email?token=$it") }

    init {
        server.route("POST", "/api/v1/users/me/avatar") { call ->
            val user = call.requireUser()
            val boundary = call.request.getHeader("Content-Type")?.substringAfter("boundary=", "")?.trim('"')
                ?.takeIf { it.isNotEmpty() } ?: throw StandInServer.Halt(400, "Multipart form expected")
            MultipartReader(Buffer().write(call.bytes), boundary).use { reader ->
                while (true) {
                    val part = reader.nextPart() ?: break
                    if (part.headers["Content-Disposition"]?.contains("name=\"avatar\"") == true) {
                        user.avatar = part.body.readByteArray()
                    }
                }
            }
            if (user.avatar == null) throw StandInServer.Halt(422, "No picture sent")
            json(server.userJson(user))
        }
        server.route("GET", "/api/v1/users/{id}/avatar") { call ->
            val bytes = server.users[call.id()]?.avatar ?: throw StandInServer.Halt(404, "No picture")
            MockResponse().setHeader("Content-Type", "image/jpeg").setBody(Buffer().write(bytes))
        }
        server.route("POST", "/api/v1/users/me/email_verification") { call ->
            val user = call.requireUser()
            if (!user.emailVerified) verificationTokens[UUID.randomUUID().toString()] = user.id
            json(buildJsonObject { put("sent", !user.emailVerified) })
        }
        server.route("GET", "/verify_email") { call ->
            val userId = call.query("token")?.let { verificationTokens.remove(it) } ?: throw StandInServer.Halt(404, "Unknown link")
            server.users[userId]?.emailVerified = true
            StandInServer.html("Your e-mail address is verified.")
        }
        server.route("GET", "/api/v1/users/me/achievements") { call ->
            val user = call.requireUser()
            val earned = listOf(
                Triple("Picture perfect", "Add a profile picture.", user.avatar != null),
                Triple("Verified fan", "Verify your e-mail address.", user.emailVerified),
                Triple("Birthday club", "Tell us your date of birth.", user.dateOfBirth != null),
                Triple("Reachable", "Add your phone number.", user.phone != null),
            )
            json(buildJsonArray {
                earned.forEachIndexed { i, (title, description, done) ->
                    add(buildJsonObject { put("id", i + 1); put("title", title); put("description", description); put("earned", done) })
                }
            })
        }
    }
}
