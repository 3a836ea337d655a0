package com.jalverel.helpontour.stubs

import com.jalverel.helpontour.stubs.StandInServer.Companion.json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.boolean
import kotlinx.serialization.json.buildJsonArray
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put
import java.time.Instant
import java.util.concurrent.ConcurrentHashMap

/**
 * Stand-in for the platform's notification center and notification settings. Other routes make
 * notifications from what really happens (a comment on someone's post, a like, a new post) with
 * [notify]; a kind the user switched off in the settings is not delivered.
 */
class NotificationRoutes(private val server: StandInServer) {
    class StoredNotification(val id: Long, val text: String, val link: String?, val createdAt: String, var read: Boolean = false)

    private val notifications = ConcurrentHashMap<Long, MutableList<StoredNotification>>()
    private val settings = ConcurrentHashMap<Long, MutableMap<String, Boolean>>()

    /** Tells [userId] about something; [kind] is one of [KINDS] (null: always delivered). */
    fun notify(userId: Long, text: String, link: String? = null, kind: String? = null) {
        if (kind != null && settingsOf(userId)[kind] == false) return
        val list = notifications.getOrPut(userId) { mutableListOf() }
        synchronized(list) { list.add(0, StoredNotification(server.nextId(), text, link, Instant.now().toString())) }
    }

    fun notificationsOf(userId: Long): List<StoredNotification> =
        notifications[userId]?.let { synchronized(it) { it.toList() } }.orEmpty()

    private fun settingsOf(userId: Long) = settings.getOrPut(userId) { KINDS.keys.associateWith { true }.toMutableMap() }

    private fun settingsJson(userId: Long) = buildJsonArray {
        settingsOf(userId).forEach { (key, enabled) ->
            add(buildJsonObject { put("key", key); put("title", KINDS.getValue(key)); put("enabled", enabled) })
        }
    }

    init {
        server.route("GET", "/api/v1/notifications") { call ->
            val all = notificationsOf(call.requireUser().id)
            val page = call.query("page")?.toIntOrNull()?.coerceAtLeast(1) ?: 1
            val items = all.drop((page - 1) * PAGE_SIZE).take(PAGE_SIZE)
            json(buildJsonObject {
                put("notifications", JsonArray(items.map { n ->
                    buildJsonObject {
                        put("id", n.id); put("text", n.text); put("link", n.link)
                        put("read", n.read); put("created_at", n.createdAt)
                    }
                }))
                put("next_page", if (all.size > page * PAGE_SIZE) page + 1 else null)
            })
        }
        server.route("POST", "/api/v1/notifications/{id}/read") { call ->
            val id = call.id()
            val n = notificationsOf(call.requireUser().id).firstOrNull { it.id == id } ?: throw StandInServer.Halt(404, "Not found")
            n.read = true
            json(buildJsonObject { put("id", n.id); put("read", true) })
        }
        server.route("GET", "/api/v1/users/me/notification_settings") { call -> json(settingsJson(call.requireUser().id)) }
        server.route("PUT", "/api/v1/users/me/notification_settings") { call ->
            val user = call.requireUser()
            val changes: JsonObject = call.json()
            changes.forEach { (key, value) ->
                if (key !in KINDS) throw StandInServer.Halt(422, "Unknown setting $key")
                settingsOf(user.id)[key] = value.jsonPrimitive.boolean
            }
            json(settingsJson(user.id))
        }
    }

    companion object {
        const val PAGE_SIZE = 20
        val KINDS = linkedMapOf(
            "comments" to "Comments on my posts",
            "likes" to "Likes",
            "posts" to "New posts",
        )
    }
}

/** One line for other routes: tell [userId] about an event, e.g. `server.notify(author.id, "Ann commented", link, "comments")`. */
fun StandInServer.notify(userId: Long, text: String, link: String? = null, kind: String? = null) =
    notifications.notify(userId, text, link, kind)
