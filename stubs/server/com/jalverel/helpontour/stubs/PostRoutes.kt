package com.jalverel.helpontour.stubs

import com.jalverel.helpontour.stubs.StandInServer.Companion.html
import com.jalverel.helpontour.stubs.StandInServer.Companion.json
import com.jalverel.helpontour.stubs.StandInServer.Halt
import kotlinx.serialization.json.*
import java.util.concurrent.*

/**
 * Stand-in for the platform's posts: the updates and community pages (HTML from the stored posts),
 * user pages, posts, comments and replies, likes, reports, blocks and users to mention. A user's comments are
 * hidden from whoever blocked them.
 */
class PostRoutes(private val server: StandInServer) {
    class StoredPost(val id: Long, val board: String, val authorId: Long, val body: String, val image: ByteArray?) {
        val likes: MutableSet<Long> = ConcurrentHashMap.newKeySet()
    }

    class StoredComment(val id: Long, val postId: Long, val parentId: Long?, val authorId: Long, val body: String, val mentionIds: List<Long>) {
        val likes: MutableSet<Long> = ConcurrentHashMap.newKeySet()
    }

    class Report(val reporterId: Long, val type: String, val id: Long, val reason: String)

    val posts = ConcurrentHashMap<Long, StoredPost>()
    val comments = ConcurrentHashMap<Long, StoredComment>()
    val reports = CopyOnWriteArrayList<Report>()
    /** Blocker id to the ids of the users they blocked. */
    val blocks = ConcurrentHashMap<Long, MutableSet<Long>>()
    /** The artist, author of the updates feed. */
    val artist = server.createUser("Help On Tour", "artist@helpontour.invalid", java.util.UUID.randomUUID().toString())

    fun addPost(board: String, authorId: Long, body: String, image: ByteArray? = null) =
        StoredPost(server.nextId(), board, authorId, body, image).also { posts[it.id] = it }

    fun addComment(postId: Long, authorId: Long, body: String, parentId: Long? = null, mentionIds: List<Long> = emptyList()) =
        StoredComment(server.nextId(), postId, parentId, authorId, body, mentionIds).also { comments[it.id] = it }

    /** The seeded artist post; the feed shows the tour teaser video under it. */
    val welcome = addPost("updates", artist.id, "Welcome to the tour!")

    init {
        for (board in listOf("updates", "community")) server.route("GET", "/$board") { call -> html(page(board, call)) }
        server.route("GET", "/users/{id}") { call ->
            val user = server.users[call.id()] ?: throw Halt(404, "No such user")
            html("<h1>${user.name}</h1>")
        }
        server.route("GET", "/profile") { call -> html("<h1>${call.requireUser().name}</h1>") }
        server.route("GET", "/api/v1/posts/{id}") { call -> json(postJson(post(call))) }
        server.route("POST", "/api/v1/posts") { call ->
            val user = call.requireUser()
            val parts = call.multipart()
            val body = (parts["body"]?.decodeToString() ?: call.json()["body"]?.jsonPrimitive?.content).orEmpty().trim()
            if (body.isEmpty() && parts["image"] == null) throw Halt(422, "A post can't be empty")
            val post = addPost("community", user.id, body, parts["image"])
            server.users.keys.filter { it != user.id }.forEach { tell(it, user, "posted on the community board", post.id, "posts") }
            json(postJson(post))
        }
        server.route("GET", "/api/v1/posts/{id}/comments") { call ->
            val postId = post(call).id
            json(commentsJson(call) { it.postId == postId && it.parentId == null })
        }
        server.route("GET", "/api/v1/comments/{id}/replies") { call -> json(commentsJson(call) { it.parentId == call.id() }) }
        server.route("POST", "/api/v1/posts/{id}/comments") { call ->
            val user = call.requireUser()
            val post = post(call)
            val body = call.json()
            val text = body["body"]?.jsonPrimitive?.content.orEmpty().trim()
            if (text.isEmpty()) throw Halt(422, "A comment can't be empty")
            val parentId = body["parent_id"]?.jsonPrimitive?.longOrNull
            val mentions = body["mention_ids"]?.jsonArray?.map { it.jsonPrimitive.long }.orEmpty()
            tell(post.authorId, user, "commented on your post", post.id, "comments")
            json(commentJson(addComment(post.id, user.id, text, parentId, mentions)))
        }
        server.route("DELETE", "/api/v1/comments/{id}") { call ->
            val comment = comment(call)
            if (comment.authorId != call.requireUser().id) throw Halt(403, "Only the author may delete a comment")
            comments.values.removeIf { it.id == comment.id || it.parentId == comment.id }
            json(JsonObject(emptyMap()))
        }
        for (method in listOf("POST", "DELETE")) {
            server.route(method, "/api/v1/posts/{id}/like") { call ->
                val post = post(call)
                if (method == "POST") tell(post.authorId, call.requireUser(), "liked your post", post.id, "likes")
                like(post.likes, call, method == "POST")
            }
            server.route(method, "/api/v1/comments/{id}/like") { call -> like(comment(call).likes, call, method == "POST") }
        }
        server.route("GET", "/api/v1/likes") { call ->
            val user = call.user?.id
            val ids = call.query("ids").orEmpty().split(',').mapNotNull { it.toLongOrNull() }
            val liked = ids.filter { user in ((if (call.query("type") == "comments") comments[it]?.likes else posts[it]?.likes) ?: emptySet()) }
            json(buildJsonObject { put("liked", JsonArray(liked.map(::JsonPrimitive))) })
        }
        server.route("POST", "/api/v1/reports") { call ->
            val user = call.requireUser()
            val body = call.json()
            reports += Report(user.id, body.getValue("type").jsonPrimitive.content, body.getValue("id").jsonPrimitive.long, body["reason"]?.jsonPrimitive?.content.orEmpty())
            json(JsonObject(emptyMap()))
        }
        server.route("GET", "/api/v1/users/mentions") { call ->
            call.requireUser()
            val q = call.query("q").orEmpty()
            json(JsonArray(server.users.values.filter { it.name.contains(q, ignoreCase = true) }.sortedBy { it.id }.map(server::userJson)))
        }
        server.route("POST", "/api/v1/users/{id}/block") { call ->
            val user = call.requireUser()
            val blocked = server.users[call.id()]?.id ?: throw Halt(404, "No such user")
            blocks.getOrPut(user.id) { ConcurrentHashMap.newKeySet() } += blocked
            json(JsonObject(emptyMap()))
        }
    }

    /** Notifies [to] of what [from] did to a post (never oneself). */
    private fun tell(to: Long, from: StandInServer.StoredUser, what: String, postId: Long, kind: String) {
        if (to != from.id) server.notifications.notify(to, "${from.name} $what", "/posts/$postId", kind)
    }

    private fun post(call: StandInServer.Call) = posts[call.id()] ?: throw Halt(404, "No such post")

    private fun comment(call: StandInServer.Call) = comments[call.id()] ?: throw Halt(404, "No such comment")

    private fun like(likes: MutableSet<Long>, call: StandInServer.Call, liked: Boolean) = call.requireUser().id.let {
        if (liked) likes += it else likes -= it
        json(buildJsonObject { put("likes_count", likes.size) })
    }

    private fun commentsJson(call: StandInServer.Call, filter: (StoredComment) -> Boolean): JsonArray {
        val hidden = call.user?.let { blocks[it.id] }.orEmpty()
        return JsonArray(comments.values.filter { filter(it) && it.authorId !in hidden }.sortedBy { it.id }.map(::commentJson))
    }

    private fun authorJson(id: Long) = buildJsonObject { put("id", id); put("name", server.users[id]?.name ?: "Someone") }

    private fun postJson(post: StoredPost) = buildJsonObject {
        put("id", post.id)
        put("body", post.body)
        put("author", authorJson(post.authorId))
        put("likes_count", post.likes.size)
    }

    private fun commentJson(comment: StoredComment) = buildJsonObject {
        put("id", comment.id)
        put("parent_id", comment.parentId)
        put("body", comment.body)
        put("author", authorJson(comment.authorId))
        put("likes_count", comment.likes.size)
        put("replies_count", comments.values.count { it.parentId == comment.id })
    }

    /** A board's posts, newest first, each linking to its author and (when asked) its comments. */
    private fun page(board: String, call: StandInServer.Call): String {
        val withComments = call.query("view_comments") != "false"
        return posts.values.filter { it.board == board }.sortedByDescending { it.id }.joinToString("") { post ->
            "<article><a href=\"/users/${post.authorId}\">${server.users[post.authorId]?.name}</a><p>${post.body}</p>" +
                (if (post == welcome) "<a href=\"/videos/tour-teaser.mp4\">Tour teaser</a>" else "") +
                (if (withComments) "<a href=\"/posts/${post.id}\">View comments</a>" else "") + "</article>"
        }
    }
}
