/*
 * Wraps the user endpoints. Sign-in and sign-up open a session, the me calls read or change the
 * current user, mentions searches users, and push tokens are registered or removed. Request bodies
 * are flat JSON objects of strings, user answers decode as User, and session calls pass any cookie
 * to SetCookieUseCase before decoding.
 */
package com.jalverel.helpontour.data.user

import com.jalverel.helpontour.data.core.ApiClient
import com.jalverel.helpontour.data.core.SetCookieUseCase
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import okhttp3.RequestBody.Companion.toRequestBody
import java.net.URLEncoder

class UserApi(private val setCookieUseCase: SetCookieUseCase) {
    suspend fun signIn(email: String, password: String) =
        session("/api/v1/sessions", mapOf("email" to email, "password" to password))

    suspend fun signUp(name: String, email: String, password: String) =
        session(USERS, mapOf("name" to name, "email" to email, "password" to password))

    suspend fun signOut() = ApiClient.delete("/api/v1/sessions")

    suspend fun me() = user(ApiClient.get(ME))

    /**
     * A null field value becomes JSON null in the body, e.g. {"phone": null}.
     */
    suspend fun update(fields: Map<String, String?>) = user(ApiClient.put(ME, body(fields)))

    suspend fun uploadAvatar(bytes: ByteArray) = user(ApiClient.upload("$ME/avatar", "avatar", bytes))

    /**
     * The query is URL-encoded as UTF-8, so a space becomes + and @ becomes %40.
     */
    suspend fun mentions(query: String): List<User> = ApiClient.json.decodeFromJsonElement(
        ListSerializer(User.serializer()), ApiClient.get("$USERS/mentions?q=" + URLEncoder.encode(query, "UTF-8")),
    )

    suspend fun postPushToken(token: String) = ApiClient.post(TOKENS, body(mapOf("token" to token)))

    /**
     * The token is URL-encoded into the path, so characters such as / or : stay inside the one
     * segment.
     */
    suspend fun deletePushToken(token: String) = ApiClient.delete("$TOKENS/" + URLEncoder.encode(token, "UTF-8"))

    private suspend fun session(path: String, fields: Map<String, String>): User {
        val response = ApiClient.call("POST", path, body(fields).toString().toRequestBody(ApiClient.JSON))
        response.setCookie?.let { setCookieUseCase(it) }
        return user(response.json())
    }

    private fun body(fields: Map<String, String?>) = JsonObject(fields.mapValues { JsonPrimitive(it.value) })

    private fun user(element: JsonElement) = ApiClient.json.decodeFromJsonElement(User.serializer(), element)

    private companion object {
        const val USERS = "/api/v1/users"
        const val ME = "/api/v1/users/me"
        const val TOKENS = "/api/v1/push_tokens"
    }
}
