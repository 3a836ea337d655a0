package com.jalverel.helpontour.stubs

import kotlinx.serialization.json.Json
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put
import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener
import okhttp3.mockwebserver.MockResponse
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList

/** Stand-in for the artist platform's waiting room queue (while busy) and its ActionCable live connection at /cable. */
class MainRoutes(server: StandInServer) {
    /** Polls a ticket needs to be admitted (admission ends the busy mode); null never admits. */
    @Volatile
    var admitAfterPolls: Int? = 2
    private val tickets = ConcurrentHashMap<String, Int>()

    private class Client(val socket: WebSocket, val userId: Long?, val channels: MutableSet<String> = ConcurrentHashMap.newKeySet())
    private val clients = CopyOnWriteArrayList<Client>()
    val openConnections get() = clients.size

    init {
        server.route("POST", "/api/v1/waiting_room") { call ->
            val ticket = call.json()["ticket"]?.jsonPrimitive?.content?.takeIf(tickets::containsKey) ?: UUID.randomUUID().toString()
            val polls = (tickets[ticket] ?: 0) + 1
            tickets[ticket] = polls
            val admitAt = admitAfterPolls
            val admitted = !server.busy || (admitAt != null && polls >= admitAt)
            if (admitted) server.busy = false
            StandInServer.json(buildJsonObject {
                put("ticket", ticket)
                put("admitted", admitted)
                put("position", if (admitted) 0 else (admitAt ?: 99) - polls)
                put("poll_seconds", 1)
            })
        }
        server.route("GET", "/cable") { call -> MockResponse().withWebSocketUpgrade(CableListener(call.user?.id)) }
    }

    /** These return how many connections got the message. */
    fun userUpdated(userId: Long) = clients.filter { it.userId == userId }.count { send(it, "UserChannel", "user_updated") }

    fun livestreamStarted(title: String) = clients.count { send(it, "LivestreamChannel", "livestream_started", title) }

    private fun send(client: Client, channel: String, type: String, title: String? = null): Boolean =
        (title != null || channel in client.channels) && client.socket.send(buildJsonObject {
            put("identifier", identifier(channel))
            put("message", buildJsonObject { put("type", type); put("title", title) })
        }.toString())

    private fun identifier(channel: String) = buildJsonObject { put("channel", channel) }.toString()

    private inner class CableListener(private val userId: Long?) : WebSocketListener() {
        private lateinit var client: Client

        override fun onOpen(webSocket: WebSocket, response: Response) {
            client = Client(webSocket, userId).also { clients += it }
        }

        // The user's own channel needs a session.
        override fun onMessage(webSocket: WebSocket, text: String) {
            val frame = Json.parseToJsonElement(text).jsonObject
            val identifier = frame["identifier"]?.jsonPrimitive?.content ?: return
            val channel = Json.parseToJsonElement(identifier).jsonObject["channel"]?.jsonPrimitive?.content ?: return
            when (frame["command"]?.jsonPrimitive?.content) {
                "subscribe" -> if (channel != "UserChannel" || userId != null) client.channels += channel
                "unsubscribe" -> client.channels -= channel
            }
        }

        override fun onClosing(webSocket: WebSocket, code: Int, reason: String) {
            webSocket.close(1000, null)
            clients -= client
        }

        override fun onFailure(webSocket: WebSocket, t: Throwable, response: Response?) {
            if (::client.isInitialized) clients -= client
        }
    }
}
