package com.jalverel.helpontour.stubs

import com.jalverel.helpontour.stubs.StandInServer.Companion.html
import com.jalverel.helpontour.stubs.StandInServer.Companion.json
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import java.util.concurrent.ConcurrentHashMap

/**
 * Stand-in for the artist platform's tours: the tours and livestream pages, events with RSVPs and
 * presale codes per user (a claimed code is answered again; no codes left refuses).
 */
class TourRoutes(server: StandInServer) {
    class Event(val codes: MutableList<String>) {
        val rsvps: MutableSet<Long> = ConcurrentHashMap.newKeySet()
        val claimed = ConcurrentHashMap<Long, String>()
    }

    val events = mapOf(server.nextId() to Event(mutableListOf("PRESALE-1")))

    init {
        server.route("GET", "/tours") { html(events.keys.joinToString("") { "<a href=\"/events/$it\">Event $it</a>" }) }
        server.route("GET", "/livestream") { html("Livestream") }
        server.route("GET", "/api/v1/events/{id}") { event(it, it.user?.id) { } }
        server.route("POST", "/api/v1/events/{id}/rsvp") { event(it, it.requireUser().id) { rsvps += it } }
        server.route("DELETE", "/api/v1/events/{id}/rsvp") { event(it, it.requireUser().id) { rsvps -= it } }
        server.route("POST", "/api/v1/events/{id}/code") { call ->
            val user = call.requireUser().id
            val event = find(call)
            val code = synchronized(event) { event.claimed[user] ?: event.codes.removeFirstOrNull()?.also { event.claimed[user] = it } }
            json(buildJsonObject { put("code", code ?: throw StandInServer.Halt(422, "No codes left for this event")) })
        }
    }

    private fun find(call: StandInServer.Call) = events[call.id()] ?: throw StandInServer.Halt(404, "Not found")

    private fun event(call: StandInServer.Call, user: Long?, change: Event.(Long) -> Unit) = json(buildJsonObject {
        val event = find(call)
        user?.let { event.change(it) }
        put("id", call.id())
        put("name", "Spring Tour")
        put("date", "2027-04-12")
        put("venue", "The Roundhouse, London")
        put("rsvp", event.rsvps.contains(user ?: 0))
        put("claimed_code", user?.let { event.claimed[it] })
    })
}
