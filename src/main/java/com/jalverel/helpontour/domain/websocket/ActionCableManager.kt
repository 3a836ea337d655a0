/*
 * Keeps one ActionCable WebSocket for the signed-in user and republishes each message frame on the
 * messages flow. connect opens it with the session cookie, onOpen subscribes every channel in the
 * set, and subscribe adds a channel, sending the command at once only when a socket exists. socket
 * and channels are guarded by the manager's lock, which the listener also takes.
 */
package com.jalverel.helpontour.domain.websocket

import com.jalverel.helpontour.data.core.ApiClient
import com.jalverel.helpontour.data.legacy.LocalPreferencesDataSource
import com.jalverel.helpontour.data.legacy.api.services.UpdateCurrentUserService
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put
import okhttp3.Request
import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener

/** The live connection (ActionCable at <environment>/cable); "user_updated" on the user's channel refreshes the user. */
class ActionCableManager(
    private val updateCurrentUserService: UpdateCurrentUserService,
    private val localPreferencesDataSource: LocalPreferencesDataSource,
) {
    data class Message(val channel: String, val type: String, val data: JsonObject)

    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    /**
     * Because this is a set, a repeated subscribe sends nothing; its insertion order is the order
     * onOpen resubscribes in.
     */
    private val channels = linkedSetOf(USER_CHANNEL)
    private var socket: WebSocket? = null
    /**
     * There is no replay: a message emitted while nobody collects is lost, and tryEmit drops it
     * once 64 messages wait for a slow collector.
     */
    val messages = MutableSharedFlow<Message>(extraBufferCapacity = 64)

    @Synchronized
    fun connect() {
        // Repeated calls open at most one socket; signed-out users get none.
        if (socket != null || !localPreferencesDataSource.isSignedIn) return
        val request = Request.Builder().url(localPreferencesDataSource.baseUrl.trimEnd('/') + "/cable")
        localPreferencesDataSource.sessionCookie?.let { request.header("Cookie", it) }
        socket = ApiClient.http.newWebSocket(request.build(), Listener())
    }

    @Synchronized
    fun disconnect() {
        // 1000 is the WebSocket normal-closure code; nulling socket lets a later connect open a
        // new one.
        socket?.close(1000, null)
        socket = null
    }

    @Synchronized
    fun subscribe(channel: String) {
        if (channels.add(channel)) socket?.send(command("subscribe", channel))
    }

    private inner class Listener : WebSocketListener() {
        override fun onOpen(webSocket: WebSocket, response: Response) =
            synchronized(this@ActionCableManager) { channels.forEach { webSocket.send(command("subscribe", it)) } }

        override fun onMessage(webSocket: WebSocket, text: String) {
            val frame = ApiClient.json.parseToJsonElement(text).jsonObject
            val message = frame["message"] as? JsonObject ?: return
            val identifier = frame["identifier"]?.jsonPrimitive?.content ?: return
            // The identifier is JSON inside a string and is parsed again:
            // {"channel":"UserChannel"} gives "UserChannel", and a missing channel key gives an
            // empty name.
            val channel = ApiClient.json.parseToJsonElement(identifier).jsonObject["channel"]?.jsonPrimitive?.content.orEmpty()
            val type = message["type"]?.jsonPrimitive?.content.orEmpty()
            // A failed refresh is swallowed; the message is emitted below either way.
            if (channel == USER_CHANNEL && type == "user_updated") scope.launch { runCatching { updateCurrentUserService.updateCurrentUser() } }
            messages.tryEmit(Message(channel, type, message))
        }

        override fun onFailure(webSocket: WebSocket, t: Throwable, response: Response?) {
            // Only the current socket is cleared, so a late failure of a replaced socket leaves
            // the new one in place.
            synchronized(this@ActionCableManager) { if (socket === webSocket) socket = null }
        }
    }

    private fun command(command: String, channel: String) = buildJsonObject {
        put("command", command)
        put("identifier", buildJsonObject { put("channel", channel) }.toString())
    }.toString()

    companion object {
        const val USER_CHANNEL = "UserChannel"
        const val LIVESTREAM_CHANNEL = "LivestreamChannel"
        const val LIVESTREAM_STARTED = "livestream_started"
    }
}

@Module
@InstallIn(SingletonComponent::class)
object WebSocketModule {
    @Provides
    @Singleton
    fun providesActionCableManager(updateCurrentUserService: UpdateCurrentUserService, localPreferencesDataSource: LocalPreferencesDataSource) =
        ActionCableManager(updateCurrentUserService, localPreferencesDataSource)
}
