/*
 * The single entry point for API calls. It builds the URL from a path and the chosen base URL,
 * adds the stored session cookie, and runs the request with OkHttp on the IO dispatcher. The body
 * is returned as a JsonElement. Every verb goes through call, which throws ApiError with the
 * server's "error" message when the status is not 2xx. The shared Json instance is also used
 * elsewhere to decode responses and stored values.
 */
package com.jalverel.helpontour.data.core

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import com.jalverel.helpontour.data.legacy.LocalPreferencesDataSource
import com.jalverel.helpontour.data.legacy.api.ApiError
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * HTTP + JSON access to the artist platform's API at the base URL of the chosen environment, with
 * the session cookie of the signed-in user. Non-2xx answers become [ApiError].
 */
object ApiClient {
    /**
     * Unknown keys are ignored, so extra server fields don't break decoding. Null values are left
     * out when encoding, and default values are written.
     */
    val json = Json { ignoreUnknownKeys = true; explicitNulls = false; encodeDefaults = true }

    /**
     * One OkHttp client serves all calls, including image, so they share its connection pool.
     */
    val http: OkHttpClient = OkHttpClient()

    class Response(val code: Int, val body: String, val setCookie: String?) {
        // An empty body is parsed as an empty object. A successful call with no content therefore
        // returns {} instead of failing.
        fun json(): JsonElement = json.parseToJsonElement(body.ifEmpty { "{}" })
    }

    /** [path] under the chosen environment's base URL (a full URL stays as it is). */
    fun url(path: String): String = if (path.startsWith("http")) path else LocalPreferencesDataSource().baseUrl.trimEnd('/') + path

    suspend fun get(path: String): JsonElement = call("GET", path, null).json()

    suspend fun post(path: String, body: JsonElement = JsonObject(emptyMap())): JsonElement =
        call("POST", path, body.toString().toRequestBody(JSON)).json()

    suspend fun put(path: String, body: JsonElement): JsonElement =
        call("PUT", path, body.toString().toRequestBody(JSON)).json()

    suspend fun delete(path: String): JsonElement = call("DELETE", path, null).json()

    /** Sends bytes (an image) as a multipart form field named [field]. */
    suspend fun upload(path: String, field: String, bytes: ByteArray, text: Map<String, String> = emptyMap()): JsonElement {
        val form = MultipartBody.Builder().setType(MultipartBody.FORM)
        text.forEach { (k, v) -> form.addFormDataPart(k, v) }
        // The file name is the field plus ".jpg", so the field "avatar" gives "avatar.jpg". The
        // part is always declared as JPEG.
        form.addFormDataPart(field, "$field.jpg", bytes.toRequestBody("image/jpeg".toMediaType()))
        return call("POST", path, form.build()).json()
    }

    /** The image at [url] (blocking), or null when it can't be decoded. */
    fun image(url: String): Bitmap? =
        http.newCall(Request.Builder().url(url).build()).execute().use { it.body?.bytes() }?.let { BitmapFactory.decodeByteArray(it, 0, it.size) }

    suspend fun call(method: String, path: String, body: RequestBody?): Response = withContext(Dispatchers.IO) {
        val builder = Request.Builder().url(url(path)).method(method, body).header("Accept", "application/json")
        // The cookie is read for each request, so a new session applies at once. With none stored,
        // no Cookie header is sent.
        LocalPreferencesDataSource().sessionCookie?.let { builder.header("Cookie", it) }
        http.newCall(builder.build()).execute().use { response ->
            val text = response.body?.string().orEmpty()
            if (!response.isSuccessful) throw ApiError(response.code, errorMessage(text, response.message))
            // Only the name=value part of Set-Cookie is kept. Attributes after the first semicolon
            // are dropped.
            Response(response.code, text, response.header("Set-Cookie")?.substringBefore(';'))
        }
    }

    private fun errorMessage(body: String, fallback: String): String =
        runCatching { json.parseToJsonElement(body).jsonObject["error"]?.jsonPrimitive?.content }.getOrNull()
            ?: fallback.ifEmpty { "Request failed" }

    val JSON = "application/json".toMediaType()
}
