package com.jalverel.helpontour.stubs

import com.jalverel.helpontour.stubs.StandInServer.Companion.html
import com.jalverel.helpontour.stubs.StandInServer.Companion.json
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.buildJsonArray
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import java.time.Instant
import java.util.concurrent.ConcurrentHashMap

/**
 * Stand-in for the platform's loyalty programme and membership pages: a point balance and
 * transactions per user (each user starts with the seed welcome bonus; a test's own [award] call
 * adds more), the rewards, claims that deduct points and add a transaction, transactions a page at
 * a time, and the join (web checkout) and shop pages. Nothing here makes anybody a subscriber.
 */
class LoyaltyRoutes(private val server: StandInServer) {
    class Reward(val id: Long, val title: String, val description: String, val points: Int)
    class Transaction(val id: Long, val description: String, val points: Int, val createdAt: String)

    val rewards = listOf(
        Reward(server.nextId(), "Signed poster", "A tour poster signed by the band.", 100),
        Reward(server.nextId(), "Backstage pass", "Meet the crew before a show.", 500),
        Reward(server.nextId(), "Private concert", "A song just for you.", 5000),
    )

    private val transactions = ConcurrentHashMap<Long, MutableList<Transaction>>()

    /** [userId]'s transactions, newest first; new users get the welcome bonus. */
    fun transactionsOf(userId: Long): MutableList<Transaction> = transactions.getOrPut(userId) {
        mutableListOf(transaction(WELCOME_BONUS, "Welcome bonus"))
    }

    fun balanceOf(userId: Long): Int = synchronized(transactionsOf(userId)) { transactionsOf(userId).sumOf { it.points } }

    /** Gives [user] [points] (negative takes them) with a transaction, as the platform does for activity. */
    fun award(user: StandInServer.StoredUser, points: Int, description: String = "Activity") {
        val list = transactionsOf(user.id)
        synchronized(list) { list.add(0, transaction(points, description)) }
    }

    private fun transaction(points: Int, description: String) =
        Transaction(server.nextId(), description, points, Instant.now().toString())

    init {
        server.route("GET", "/api/v1/loyalty/balance") { call ->
            json(buildJsonObject { put("balance", balanceOf(call.requireUser().id)) })
        }
        server.route("GET", "/api/v1/loyalty/rewards") { call ->
            call.requireUser()
            json(buildJsonObject {
                put("rewards", buildJsonArray {
                    rewards.forEach { r ->
                        add(buildJsonObject { put("id", r.id); put("title", r.title); put("description", r.description); put("points", r.points) })
                    }
                })
            })
        }
        server.route("POST", "/api/v1/loyalty/rewards/{id}/claim") { call ->
            val user = call.requireUser()
            val reward = rewards.firstOrNull { it.id == call.id() } ?: throw StandInServer.Halt(404, "No such reward")
            val list = transactionsOf(user.id)
            synchronized(list) {
                if (list.sumOf { it.points } < reward.points) throw StandInServer.Halt(422, "Not enough points")
                list.add(0, transaction(-reward.points, "Claimed: ${reward.title}"))
            }
            json(buildJsonObject { put("balance", balanceOf(user.id)) })
        }
        server.route("GET", "/api/v1/loyalty/transactions") { call ->
            val user = call.requireUser()
            val page = call.query("page")?.toIntOrNull()?.coerceAtLeast(1) ?: 1
            val all = transactionsOf(user.id).let { synchronized(it) { it.toList() } }
            val slice = all.drop((page - 1) * PAGE_SIZE).take(PAGE_SIZE)
            json(buildJsonObject {
                put("transactions", buildJsonArray {
                    slice.forEach { t ->
                        add(buildJsonObject { put("id", t.id); put("description", t.description); put("points", t.points); put("created_at", t.createdAt) })
                    }
                })
                if (page * PAGE_SIZE < all.size) put("next_page", page + 1) else put("next_page", JsonNull)
            })
        }
        server.route("GET", "/join") { call ->
            val user = call.user
            html(if (user == null) "<h1>Join</h1><p>Sign in to become a member.</p>" else "<h1>Join</h1><p>Become a member, ${user.name}.</p>")
        }
        server.route("GET", "/shop") { call ->
            html("<h1>Shop</h1>" + (call.user?.let { "<p>Welcome back, ${it.name}.</p>" } ?: ""))
        }
    }

    companion object {
        const val WELCOME_BONUS = 150
        const val PAGE_SIZE = 10
    }
}
