package com.jalverel.helpontour.stubs

import com.jalverel.helpontour.stubs.StandInServer.Companion.html
import com.jalverel.helpontour.stubs.StandInServer.Companion.json
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import java.util.concurrent.ConcurrentHashMap

/**
 * Stand-in for the artist platform's tours: the tour list page, events with RSVPs per user and
 * presale codes (a user's claimed code is kept and answered again; an event with no codes left
 * refuses), and the livestream page whose state a test switches with [startLive] / [endLive]
 * (pushed to the app over the live connection).
 */
class TourRoutes(private val server: StandInServer) {
    class StoredEvent(
        val id: Long,
        val name: String,
        val date: String,
        val venue: String,
        val city: String,
        val codes: MutableList<String>,
        val rsvps: MutableSet<Long> = ConcurrentHashMap.newKeySet(),
        val claimed: MutableMap<Long, String> = ConcurrentHashMap(),
    )

    val events = ConcurrentHashMap<Long, StoredEvent>()

    /** Title of the running live, or null. */
    @Volatile
    var live: String? = null
        private set

    init {
        addEvent("Spring Tour", "2027-04-12", "The Roundhouse", "London", listOf("PRESALE-0412-A", "PRESALE-0412-B"))
        addEvent("Spring Tour", "2027-04-19", "Paradiso", "Amsterdam", emptyList())
        server.route("GET", "/tours") {
            html(events.values.sortedBy { it.date }.joinToString("") {
                "<p><a href=\"/events/${it.id}\">${escape(it.date)} ${escape(it.venue)}, ${escape(it.city)}</a></p>"
            } + "<p><a href=\"/livestream\">Livestream</a></p>")
        }
        server.route("GET", "/livestream") { call ->
            call.requireUser()
            html(live?.let { "<h1>Live now: ${escape(it)}</h1>" } ?: "<h1>No live right now</h1>")
        }
        server.route("GET", "/api/v1/events/{id}") { call -> json(eventJson(event(call), call.user?.id)) }
        server.route("POST", "/api/v1/events/{id}/rsvp") { call ->
            val user = call.requireUser()
            json(eventJson(event(call).also { it.rsvps += user.id }, user.id))
        }
        server.route("DELETE", "/api/v1/events/{id}/rsvp") { call ->
            val user = call.requireUser()
            json(eventJson(event(call).also { it.rsvps -= user.id }, user.id))
        }
        server.route("POST", "/api/v1/events/{id}/code") { call ->
            val user = call.requireUser()
            val event = event(call)
            val code = synchronized(event) {
                event.claimed[user.id] ?: event.codes.removeFirstOrNull()?.also { event.claimed[user.id] = it }
                    ?: throw StandInServer.Halt(422, "No codes left for this event")
            }
            json(buildJsonObject { put("code", code) })
        }
    }

    fun addEvent(name: String, date: String, venue: String, city: String, codes: List<String>): StoredEvent =
        StoredEvent(server.nextId(), name, date, venue, city, codes.toMutableList()).also { events[it.id] = it }

    fun startLive(title: String) {
        live = title
        server.main.livestreamStarted(title)
    }

    fun endLive() {
        live = null
        server.main.livestreamEnded()
    }

    private fun event(call: StandInServer.Call): StoredEvent = events[call.id()] ?: throw StandInServer.Halt(404, "Not found")

    private fun eventJson(event: StoredEvent, userId: Long?): JsonObject = buildJsonObject {
        put("id", event.id)
        put("name", event.name)
        put("date", event.date)
        put("venue", event.venue)
        put("city", event.city)
        put("rsvp", userId != null && userId in event.rsvps)
        put("claimed_code", userId?.let { event.claimed[it] })
    }

    private fun escape(text: String) = text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;")
}
