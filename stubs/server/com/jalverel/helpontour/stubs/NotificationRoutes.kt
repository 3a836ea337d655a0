package com.jalverel.helpontour.stubs

import com.jalverel.helpontour.stubs.StandInServer.Companion.json
import kotlinx.serialization.json.boolean
import kotlinx.serialization.json.buildJsonArray
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put
import kotlinx.serialization.json.putJsonArray
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList

/** Stand-in for the platform's notifications (other routes call [notify] on events) and notification settings. */
class NotificationRoutes(private val server: StandInServer) {
    class StoredNotification(val id: Long, val text: String, val link: String?, var read: Boolean = false)

    val notifications = ConcurrentHashMap<Long, CopyOnWriteArrayList<StoredNotification>>()
    val settings = ConcurrentHashMap<Long, MutableMap<String, Boolean>>()

    /** [kind] is one of [KINDS] (null: always delivered); a kind the user switched off is dropped. */
    fun notify(userId: Long, text: String, link: String? = null, kind: String? = null) {
        if (kind == null || settingsOf(userId)[kind] != false) {
            notifications.getOrPut(userId) { CopyOnWriteArrayList() }.add(0, StoredNotification(server.nextId(), text, link))
        }
    }

    private fun settingsOf(userId: Long) = settings.getOrPut(userId) { KINDS.keys.associateWith { true }.toMutableMap() }

    private fun settingsJson(userId: Long) = json(buildJsonArray {
        settingsOf(userId).forEach { (key, on) -> add(buildJsonObject { put("key", key); put("title", KINDS[key]); put("enabled", on) }) }
    })

    init {
        server.route("GET", "/api/v1/notifications") { call ->
            val all = notifications[call.requireUser().id].orEmpty()
            val page = call.query("page")?.toIntOrNull() ?: 1
            json(buildJsonObject {
                putJsonArray("notifications") {
                    all.drop((page - 1) * PAGE_SIZE).take(PAGE_SIZE).forEach {
                        add(buildJsonObject { put("id", it.id); put("text", it.text); put("link", it.link); put("read", it.read) })
                    }
                }
                put("next_page", if (all.size > page * PAGE_SIZE) page + 1 else null)
            })
        }
        server.route("POST", "/api/v1/notifications/{id}/read") { call ->
            notifications[call.requireUser().id].orEmpty().first { it.id == call.id() }.read = true
            json(buildJsonObject {})
        }
        server.route("GET", "/api/v1/users/me/notification_settings") { call -> settingsJson(call.requireUser().id) }
        server.route("PUT", "/api/v1/users/me/notification_settings") { call ->
            val user = call.requireUser()
            call.json().forEach { (key, on) -> if (key in KINDS) settingsOf(user.id)[key] = on.jsonPrimitive.boolean }
            settingsJson(user.id)
        }
    }

    companion object {
        const val PAGE_SIZE = 20
        val KINDS = linkedMapOf("comments" to "Comments on my posts", "likes" to "Likes", "posts" to "New posts")
    }
}
