/*
 * A user's list starts lazily with the welcome bonus and stays newest first, since awards and
 * claims insert at index 0; the balance is the sum of its points. Claims refuse with 422 when the
 * balance is short. Transactions come in pages of 10 from page 1; with 23 entries, page 3 holds 3
 * and next_page is null.
 */
package com.jalverel.helpontour.stubs

import com.jalverel.helpontour.stubs.StandInServer.Companion.html
import com.jalverel.helpontour.stubs.StandInServer.Companion.json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.int
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put
import java.time.Instant

/**
 * Stand-in for the platform's loyalty programme (a balance made of each user's transactions: the
 * seed welcome bonus, a test's own [award]s, claims) and its join (web checkout) and shop pages.
 * Nothing here makes anybody a subscriber.
 */
class LoyaltyRoutes(private val server: StandInServer) {
    class Transaction(val id: Long, val description: String, val points: Int, val createdAt: String = Instant.now().toString())

    private val rewards = listOf(
        Triple("Signed poster", "A tour poster signed by the band.", 100),
        Triple("Backstage pass", "Meet the crew before a show.", 500),
        Triple("Private concert", "A song just for you.", 5000),
    ).map { (title, description, points) ->
        buildJsonObject { put("id", server.nextId()); put("title", title); put("description", description); put("points", points) }
    }
    private val transactions = HashMap<Long, MutableList<Transaction>>()

    @Synchronized
    fun transactionsOf(userId: Long): MutableList<Transaction> =
        transactions.getOrPut(userId) { mutableListOf(Transaction(server.nextId(), "Welcome bonus", WELCOME_BONUS)) }

    @Synchronized
    fun balanceOf(userId: Long) = transactionsOf(userId).sumOf { it.points }

    @Synchronized
    fun award(user: StandInServer.StoredUser, points: Int, description: String) =
        transactionsOf(user.id).add(0, Transaction(server.nextId(), description, points))

    @Synchronized
    private fun claim(userId: Long, reward: JsonObject) {
        val points = reward.getValue("points").jsonPrimitive.int
        if (balanceOf(userId) < points) throw StandInServer.Halt(422, "Not enough points")
        transactionsOf(userId).add(0, Transaction(server.nextId(), "Claimed: " + reward.getValue("title").jsonPrimitive.content, -points))
    }

    init {
        server.route("GET", "/api/v1/loyalty/balance") { call -> json(buildJsonObject { put("balance", balanceOf(call.requireUser().id)) }) }
        server.route("GET", "/api/v1/loyalty/rewards") { call -> call.requireUser(); json(buildJsonObject { put("rewards", JsonArray(rewards)) }) }
        server.route("POST", "/api/v1/loyalty/rewards/{id}/claim") { call ->
            val user = call.requireUser()
            claim(user.id, rewards.firstOrNull { it.getValue("id").jsonPrimitive.content == call.param("id") } ?: throw StandInServer.Halt(404, "No such reward"))
            json(buildJsonObject { put("balance", balanceOf(user.id)) })
        }
        server.route("GET", "/api/v1/loyalty/transactions") { call ->
            val page = call.query("page")?.toIntOrNull()?.coerceAtLeast(1) ?: 1
            val all = synchronized(this) { transactionsOf(call.requireUser().id).toList() }
            json(buildJsonObject {
                put("transactions", JsonArray(all.drop((page - 1) * PAGE_SIZE).take(PAGE_SIZE).map { t ->
                    buildJsonObject { put("id", t.id); put("description", t.description); put("points", t.points); put("created_at", t.createdAt) }
                }))
                put("next_page", if (page * PAGE_SIZE < all.size) page + 1 else null)
            })
        }
        server.route("GET", "/join") { html("<h1>Join</h1>") }
        server.route("GET", "/shop") { html("<h1>Shop</h1>") }
    }

    companion object {
        const val WELCOME_BONUS = 150
        const val PAGE_SIZE = 10
    }
}
