package com.jalverel.helpontour.data.user

import com.jalverel.helpontour.data.core.ApiClient
import com.jalverel.helpontour.data.core.SetCookieUseCase
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.MediaType.Companion.toMediaType

/** The account calls of the artist platform's API; a session cookie it answers is stored. */
class UserApi(private val setCookieUseCase: SetCookieUseCase) {
    suspend fun signIn(email: String, password: String): User = session(
        "POST", SESSIONS, buildJsonObject { put("email", email); put("password", password) },
    )

    suspend fun signUp(name: String, email: String, password: String): User = session(
        "POST", USERS, buildJsonObject { put("name", name); put("email", email); put("password", password) },
    )

    suspend fun signOut() {
        ApiClient.delete(SESSIONS)
    }

    suspend fun me(): User = user(ApiClient.get(ME))

    suspend fun update(fields: Map<String, String?>): User =
        user(ApiClient.put(ME, JsonObject(fields.mapValues { (_, v) -> v?.let(::JsonPrimitive) ?: JsonNull })))

    suspend fun uploadAvatar(bytes: ByteArray): User = user(ApiClient.upload("$ME/avatar", "avatar", bytes))

    suspend fun mentions(query: String): List<User> {
        val path = "$USERS/mentions?q=" + java.net.URLEncoder.encode(query, "UTF-8")
        return ApiClient.json.decodeFromJsonElement(ListSerializer(User.serializer()), ApiClient.get(path))
    }

    suspend fun postPushToken(token: String) {
        ApiClient.post(PUSH_TOKENS, buildJsonObject { put("token", token) })
    }

    suspend fun deletePushToken(token: String) {
        ApiClient.delete("$PUSH_TOKENS/" + java.net.URLEncoder.encode(token, "UTF-8"))
    }

    private suspend fun session(method: String, path: String, body: JsonObject): User {
        val response = ApiClient.call(method, path, body.toString().toRequestBody(JSON))
        response.setCookie?.let { setCookieUseCase(it) }
        return user(response.json())
    }

    private fun user(element: JsonElement): User = ApiClient.json.decodeFromJsonElement(User.serializer(), element)

    private companion object {
        const val USERS = "/api/v1/users"
        const val ME = "/api/v1/users/me"
        const val SESSIONS = "/api/v1/sessions"
        const val PUSH_TOKENS = "/api/v1/push_tokens"
        val JSON = "application/json".toMediaType()
    }
}
