package com.jalverel.helpontour.domain.websocket

import com.jalverel.helpontour.data.core.ApiClient
import com.jalverel.helpontour.data.legacy.LocalPreferencesDataSource
import com.jalverel.helpontour.data.legacy.api.services.UpdateCurrentUserService
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import okhttp3.Request
import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener

/**
 * The live connection to the artist platform: an ActionCable WebSocket at <environment>/cable with
 * the session cookie. It always follows the user's own channel (a "user_updated" message refreshes
 * the signed-in user through [UpdateCurrentUserService]); screens subscribe to further channels
 * and read [messages].
 */
class ActionCableManager(
    private val updateCurrentUserService: UpdateCurrentUserService,
    private val localPreferencesDataSource: LocalPreferencesDataSource,
) {
    /** One message of a channel: its "type" and the whole message object. */
    data class Message(val channel: String, val type: String, val data: JsonObject)

    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    private val channels = linkedSetOf(USER_CHANNEL)
    private var socket: WebSocket? = null

    private val _connected = MutableStateFlow(false)
    val connected: StateFlow<Boolean> = _connected

    private val _messages = MutableSharedFlow<Message>(extraBufferCapacity = 64)
    val messages: SharedFlow<Message> = _messages

    @Synchronized
    fun connect() {
        if (socket != null || !localPreferencesDataSource.isSignedIn) return
        val url = localPreferencesDataSource.baseUrl.trimEnd('/').replaceFirst("http", "ws") + "/cable"
        val request = Request.Builder().url(url)
        localPreferencesDataSource.sessionCookie?.let { request.header("Cookie", it) }
        socket = ApiClient.http.newWebSocket(request.build(), Listener())
    }

    @Synchronized
    fun disconnect() {
        socket?.close(1000, null)
        socket = null
        _connected.value = false
        channels.retainAll(setOf(USER_CHANNEL))
    }

    @Synchronized
    fun subscribe(channel: String) {
        if (channels.add(channel)) socket?.send(command("subscribe", channel))
    }

    @Synchronized
    fun unsubscribe(channel: String) {
        if (channel != USER_CHANNEL && channels.remove(channel)) socket?.send(command("unsubscribe", channel))
    }

    private inner class Listener : WebSocketListener() {
        override fun onOpen(webSocket: WebSocket, response: Response) {
            _connected.value = true
            synchronized(this@ActionCableManager) { channels.toList() }.forEach { webSocket.send(command("subscribe", it)) }
        }

        override fun onMessage(webSocket: WebSocket, text: String) {
            val frame = runCatching { ApiClient.json.parseToJsonElement(text).jsonObject }.getOrNull() ?: return
            val message = frame["message"] as? JsonObject ?: return
            val identifier = frame["identifier"]?.jsonPrimitive?.content ?: return
            val channel = runCatching { ApiClient.json.parseToJsonElement(identifier).jsonObject["channel"]?.jsonPrimitive?.content }
                .getOrNull() ?: return
            val type = message["type"]?.jsonPrimitive?.content.orEmpty()
            if (channel == USER_CHANNEL && type == USER_UPDATED) {
                scope.launch { runCatching { updateCurrentUserService.updateCurrentUser() } }
            }
            _messages.tryEmit(Message(channel, type, message))
        }

        override fun onClosed(webSocket: WebSocket, code: Int, reason: String) = closed(webSocket)

        override fun onFailure(webSocket: WebSocket, t: Throwable, response: Response?) = closed(webSocket)
    }

    private fun closed(webSocket: WebSocket) = synchronized(this) {
        if (socket === webSocket) {
            socket = null
            _connected.value = false
        }
    }

    private fun command(command: String, channel: String): String = buildJsonObject {
        put("command", JsonPrimitive(command))
        put("identifier", JsonPrimitive(buildJsonObject { put("channel", JsonPrimitive(channel)) }.toString()))
    }.toString()

    companion object {
        const val USER_CHANNEL = "UserChannel"
        const val LIVESTREAM_CHANNEL = "LivestreamChannel"
        const val USER_UPDATED = "user_updated"
        const val LIVESTREAM_STARTED = "livestream_started"
    }
}
