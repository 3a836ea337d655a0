package com.jalverel.helpontour.stubs

import com.jalverel.helpontour.stubs.StandInServer.Companion.json
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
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

/**
 * Stand-in for the artist platform's main-shell services: the waiting room queue used while the
 * server is busy, and the ActionCable live connection at /cable.
 */
class MainRoutes(private val server: StandInServer) {
    /** Polls a ticket needs before it is admitted (admission ends the busy mode); null never admits. */
    @Volatile
    var admitAfterPolls: Int? = 2

    private val tickets = ConcurrentHashMap<String, Int>()

    private class Client(val socket: WebSocket, val userId: Long?, val channels: MutableSet<String> = ConcurrentHashMap.newKeySet())

    private val clients = CopyOnWriteArrayList<Client>()

    init {
        server.route("POST", "/api/v1/waiting_room") { call ->
            val ticket = call.json()["ticket"]?.jsonPrimitive?.content?.takeIf { tickets.containsKey(it) } ?: UUID.randomUUID().toString()
            val polls = (tickets[ticket] ?: 0) + 1
            tickets[ticket] = polls
            val admitAt = admitAfterPolls
            val admitted = !server.busy || (admitAt != null && polls >= admitAt)
            if (admitted) {
                tickets.remove(ticket)
                server.busy = false
            }
            json(buildJsonObject {
                put("ticket", ticket)
                put("admitted", admitted)
                put("position", if (admitted) 0 else maxOf(1, (admitAt ?: 100) - polls))
                put("poll_seconds", 1)
            })
        }
        server.route("GET", "/cable") { call -> MockResponse().withWebSocketUpgrade(CableListener(call.user?.id)) }
    }

    /** Sends "user_updated" to the user's own subscribed connections; returns how many got it. */
    fun userUpdated(userId: Long): Int = clients.filter { it.userId == userId }
        .count { send(it, USER_CHANNEL, buildJsonObject { put("type", "user_updated"); put("user_id", userId) }) }

    /** Sends "livestream_started" to every connection; returns how many got it. */
    fun livestreamStarted(title: String): Int = clients
        .count { send(it, LIVESTREAM_CHANNEL, buildJsonObject { put("type", "livestream_started"); put("title", title) }) }

    /** Sends "livestream_ended" to every connection. */
    fun livestreamEnded() = clients
        .forEach { send(it, LIVESTREAM_CHANNEL, buildJsonObject { put("type", "livestream_ended") }) }

    val openConnections: Int get() = clients.size

    private fun send(client: Client, channel: String, message: JsonObject): Boolean =
        (channel == LIVESTREAM_CHANNEL || channel in client.channels) &&
            client.socket.send(buildJsonObject { put("identifier", identifier(channel)); put("message", message) }.toString())

    private inner class CableListener(private val userId: Long?) : WebSocketListener() {
        private var client: Client? = null

        override fun onOpen(webSocket: WebSocket, response: Response) {
            client = Client(webSocket, userId).also { clients += it }
            webSocket.send("""{"type":"welcome"}""")
        }

        override fun onMessage(webSocket: WebSocket, text: String) {
            val frame = Json.parseToJsonElement(text).jsonObject
            val identifier = frame["identifier"]?.jsonPrimitive?.content ?: return
            val channel = Json.parseToJsonElement(identifier).jsonObject["channel"]?.jsonPrimitive?.content ?: return
            when (frame["command"]?.jsonPrimitive?.content) {
                "subscribe" -> if (channel != USER_CHANNEL || userId != null) {
                    client?.channels?.add(channel)
                    webSocket.send(buildJsonObject { put("identifier", identifier); put("type", "confirm_subscription") }.toString())
                } else {
                    webSocket.send(buildJsonObject { put("identifier", identifier); put("type", "reject_subscription") }.toString())
                }
                "unsubscribe" -> client?.channels?.remove(channel)
            }
        }

        override fun onClosing(webSocket: WebSocket, code: Int, reason: String) {
            webSocket.close(1000, null)
            client?.let { clients -= it }
        }

        override fun onFailure(webSocket: WebSocket, t: Throwable, response: Response?) {
            client?.let { clients -= it }
        }
    }

    companion object {
        const val USER_CHANNEL = "UserChannel"
        const val LIVESTREAM_CHANNEL = "LivestreamChannel"
        private fun identifier(channel: String) = JsonPrimitive(buildJsonObject { put("channel", channel) }.toString()).content
    }
}
