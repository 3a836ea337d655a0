package com.jalverel.helpontour.stubs

import com.jalverel.helpontour.stubs.StandInServer.Companion.html
import com.jalverel.helpontour.stubs.StandInServer.Companion.json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonArray
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.long
import kotlinx.serialization.json.longOrNull
import kotlinx.serialization.json.put
import okhttp3.MultipartReader
import okio.Buffer
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList

/**
 * Stand-in for the platform's posts: the updates feed and community board pages (HTML made from
 * the stored posts), user pages, posts, comments and replies, likes, reports and blocks.
 * A user's comments are hidden from the users who blocked them.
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

    fun addPost(board: String, authorId: Long, body: String, image: ByteArray? = null): StoredPost =
        StoredPost(server.nextId(), board, authorId, body, image).also { posts[it.id] = it }

    fun addComment(postId: Long, authorId: Long, body: String, parentId: Long? = null, mentionIds: List<Long> = emptyList()): StoredComment =
        StoredComment(server.nextId(), postId, parentId, authorId, body, mentionIds).also { comments[it.id] = it }

    init {
        addPost("updates", artist.id, "Welcome to the tour!")
        server.route("GET", "/updates") { call -> html(page("updates", call)) }
        server.route("GET", "/community") { call -> html(page("community", call)) }
        server.route("GET", "/users/{id}") { call ->
            val user = server.users[call.id()] ?: throw StandInServer.Halt(404, "No such user")
            html("<h1>${escape(user.name)}</h1>" + posts.values.filter { it.authorId == user.id }.sortedByDescending { it.id }
                .joinToString("") { "<p><a href=\"/posts/${it.id}\">${escape(it.body)}</a></p>" })
        }
        server.route("GET", "/profile") { call ->
            val user = call.requireUser()
            html("<h1>${escape(user.name)}</h1><p>${escape(user.email)}</p>")
        }
        server.route("GET", "/api/v1/posts/{id}") { call -> json(postJson(post(call))) }
        server.route("GET", "/api/v1/posts/{id}/image") { call ->
            okhttp3.mockwebserver.MockResponse().setHeader("Content-Type", "image/jpeg")
                .setBody(Buffer().write(post(call).image ?: throw StandInServer.Halt(404, "No image")))
        }
        server.route("POST", "/api/v1/posts") { call -> json(postJson(createPost(call))) }
        server.route("GET", "/api/v1/posts/{id}/comments") { call ->
            json(commentsJson(call) { it.postId == post(call).id && it.parentId == null })
        }
        server.route("GET", "/api/v1/comments/{id}/replies") { call -> json(commentsJson(call) { it.parentId == call.id() }) }
        server.route("POST", "/api/v1/posts/{id}/comments") { call -> json(commentJson(createComment(call))) }
        server.route("DELETE", "/api/v1/comments/{id}") { call ->
            val comment = comment(call)
            if (comment.authorId != call.requireUser().id) throw StandInServer.Halt(403, "Only the author may delete a comment")
            comments.values.removeIf { it.id == comment.id || it.parentId == comment.id }
            json(JsonObject(emptyMap()))
        }
        for (method in listOf("POST", "DELETE")) {
            server.route(method, "/api/v1/posts/{id}/like") { call -> json(like(post(call).likes, call, method == "POST")) }
            server.route(method, "/api/v1/comments/{id}/like") { call -> json(like(comment(call).likes, call, method == "POST")) }
        }
        server.route("GET", "/api/v1/likes") { call ->
            val user = call.requireUser()
            val ids = call.query("ids").orEmpty().split(',').mapNotNull { it.toLongOrNull() }
            val likes: (Long) -> Set<Long>? = if (call.query("type") == "comments") { id -> comments[id]?.likes } else { id -> posts[id]?.likes }
            json(buildJsonObject { put("liked", JsonArray(ids.filter { likes(it)?.contains(user.id) == true }.map(::JsonPrimitive))) })
        }
        server.route("POST", "/api/v1/reports") { call ->
            val user = call.requireUser()
            val body = call.json()
            reports += Report(user.id, body["type"]!!.jsonPrimitive.content, body["id"]!!.jsonPrimitive.long, body["reason"]?.jsonPrimitive?.content.orEmpty())
            json(JsonObject(emptyMap()))
        }
        server.route("POST", "/api/v1/users/{id}/block") { call ->
            val user = call.requireUser()
            val blocked = server.users[call.id()] ?: throw StandInServer.Halt(404, "No such user")
            if (blocked.id == user.id) throw StandInServer.Halt(422, "You can't block yourself")
            blocks.getOrPut(user.id) { ConcurrentHashMap.newKeySet() } += blocked.id
            json(JsonObject(emptyMap()))
        }
    }

    private fun post(call: StandInServer.Call) = posts[call.id()] ?: throw StandInServer.Halt(404, "No such post")

    private fun comment(call: StandInServer.Call) = comments[call.id()] ?: throw StandInServer.Halt(404, "No such comment")

    private fun createPost(call: StandInServer.Call): StoredPost {
        val user = call.requireUser()
        val type = call.request.getHeader("Content-Type").orEmpty()
        val parts = if (type.startsWith("multipart/")) multipart(call, type.substringAfter("boundary=")) else emptyMap()
        val body = if (parts.isEmpty()) call.json()["body"]?.jsonPrimitive?.content.orEmpty() else parts["body"]?.let { String(it) }.orEmpty()
        val image = parts["image"]
        if (body.isBlank() && image == null) throw StandInServer.Halt(422, "A post can't be empty")
        return addPost("community", user.id, body.trim(), image)
    }

    private fun createComment(call: StandInServer.Call): StoredComment {
        val user = call.requireUser()
        val postId = post(call).id
        val json = call.json()
        val body = json["body"]?.jsonPrimitive?.content.orEmpty()
        if (body.isBlank()) throw StandInServer.Halt(422, "A comment can't be empty")
        val parentId = json["parent_id"]?.jsonPrimitive?.longOrNull
        if (parentId != null && comments[parentId]?.postId != postId) throw StandInServer.Halt(404, "No such comment")
        val mentions = json["mention_ids"]?.jsonArray?.map { it.jsonPrimitive.long }.orEmpty()
        return addComment(postId, user.id, body.trim(), parentId, mentions)
    }

    private fun like(likes: MutableSet<Long>, call: StandInServer.Call, liked: Boolean): JsonObject {
        val user = call.requireUser()
        if (liked) likes += user.id else likes -= user.id
        return buildJsonObject { put("likes_count", likes.size) }
    }

    private fun hidden(call: StandInServer.Call): Set<Long> = call.user?.let { blocks[it.id] }.orEmpty()

    private fun commentsJson(call: StandInServer.Call, filter: (StoredComment) -> Boolean): JsonArray {
        val hidden = hidden(call)
        return JsonArray(comments.values.filter { filter(it) && it.authorId !in hidden }.sortedBy { it.id }.map(::commentJson))
    }

    private fun authorJson(id: Long) = buildJsonObject {
        put("id", id)
        put("name", server.users[id]?.name ?: "Someone")
    }

    private fun postJson(post: StoredPost) = buildJsonObject {
        put("id", post.id)
        put("body", post.body)
        put("image_url", post.image?.let { server.url("/api/v1/posts/${post.id}/image") })
        put("author", authorJson(post.authorId))
        put("likes_count", post.likes.size)
        put("comments_count", comments.values.count { it.postId == post.id })
    }

    private fun commentJson(comment: StoredComment) = buildJsonObject {
        put("id", comment.id)
        put("post_id", comment.postId)
        put("parent_id", comment.parentId)
        put("body", comment.body)
        put("author", authorJson(comment.authorId))
        put("likes_count", comment.likes.size)
        put("replies_count", comments.values.count { it.parentId == comment.id })
        put("mentions", buildJsonArray { comment.mentionIds.forEach { add(JsonPrimitive(it)) } })
    }

    /** The feed page: the board's posts, newest first, with links to their author and comments. */
    private fun page(board: String, call: StandInServer.Call): String {
        val hidden = hidden(call)
        val withComments = call.query("view_comments") != "false"
        return posts.values.filter { it.board == board && it.authorId !in hidden }.sortedByDescending { it.id }.joinToString("") { post ->
            val author = server.users[post.authorId]?.name.orEmpty()
            "<article id=\"post-${post.id}\"><a href=\"/users/${post.authorId}\">${escape(author)}</a><p>${escape(post.body)}</p>" +
                (if (withComments) "<a href=\"/posts/${post.id}\">View comments</a>" else "") + "</article>"
        }
    }

    private fun escape(text: String) = text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;")

    /** The parts of a multipart form body by field name. */
    private fun multipart(call: StandInServer.Call, boundary: String): Map<String, ByteArray> {
        val parts = mutableMapOf<String, ByteArray>()
        MultipartReader(Buffer().write(call.bytes), boundary.trim('"')).use { reader ->
            while (true) {
                val part = reader.nextPart() ?: break
                val name = Regex("name=\"([^\"]+)\"").find(part.headers["Content-Disposition"].orEmpty())?.groupValues?.get(1)
                val body = part.body.readByteArray()
                if (name != null) parts[name] = body
            }
        }
        return parts
    }
}
