package com.jalverel.helpontour.posts

import android.widget.Button
import android.widget.EditText
import com.jalverel.helpontour.R
import com.jalverel.helpontour.data.core.ApiClient
import com.jalverel.helpontour.presentation.features.main.comments.CommentsFragment
import com.jalverel.helpontour.presentation.features.main.navigation.Destination
import com.jalverel.helpontour.presentation.features.signup.LoginActivity
import com.jalverel.helpontour.presentation.features.waitingRoom.WaitingRoomFragment
import com.jalverel.helpontour.stubs.StandInServer
import com.jalverel.helpontour.testing.StandIn
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class CommentsTest {
    private class Scene(val server: StandInServer) {
        val me = StandIn.signIn(server)
        val otto = server.createUser("Otto", "otto@example.com", "secret1")
        val post = server.postRoutes.addPost("community", otto.id, "Tour diary")
        val nice = server.postRoutes.addComment(post.id, otto.id, "Nice!")
        val screens = PostsScreens()
        val fragment = screens.open<CommentsFragment>(Destination.Comments(post.id))

        init {
            StandIn.waitUntil { screens.text(R.id.post_body) == "Tour diary" }
        }

        fun type(text: String) = screens.view<EditText>(R.id.comment_input).setText(text)
        fun bodies() = server.postRoutes.comments.values.map { it.body }
    }

    @Test
    fun commentsShowAndACommentAndAReplyWithAMentionAreSent() {
        StandIn.start().use { server ->
            val s = Scene(server)
            assertEquals("Comments", s.screens.text(R.id.comments_title))
            s.screens.row("Nice!")
            s.type("First!")
            s.screens.click(R.id.comment_send)
            s.screens.row("First!")
            assertEquals(s.me.id, server.postRoutes.comments.values.single { it.body == "First!" }.authorId)
            assertEquals("", s.screens.text(R.id.comment_input))

            s.screens.clickIn(s.screens.row("Nice!"), R.id.comment_reply)
            s.type("@Ott")
            StandIn.waitUntil { s.screens.children(R.id.comments_mentions).isNotEmpty() }
            s.screens.children(R.id.comments_mentions).first { (it as Button).text == "@Otto" }.performClick()
            s.type(s.screens.text(R.id.comment_input) + "thanks")
            s.screens.click(R.id.comment_send)
            s.screens.row("@Otto thanks")
            val reply = server.postRoutes.comments.values.single { it.body == "@Otto thanks" }
            assertEquals(s.nice.id, reply.parentId)
            assertEquals(listOf(s.otto.id), reply.mentionIds)
        }
    }

    @Test
    fun likeDeleteOwnReportAndBlockChangeTheServerAndTheScreen() {
        StandIn.start().use { server ->
            val s = Scene(server)
            val mine = server.postRoutes.addComment(s.post.id, s.me.id, "Mine")
            s.fragment.let { s.screens.activity.navigator.back(); s.screens.idle() }
            s.screens.open<CommentsFragment>(Destination.Comments(s.post.id))
            val nice = s.screens.row("Nice!")
            assertFalse("only the author may delete", nice.findViewById<Button>(R.id.comment_delete).isShown)

            s.screens.clickIn(nice, R.id.comment_like)
            StandIn.waitUntil { s.screens.row("Nice!").findViewById<Button>(R.id.comment_like).text == "Unlike (1)" }
            assertEquals(setOf(s.me.id), s.nice.likes)

            s.screens.clickIn(s.screens.row("Mine"), R.id.comment_delete)
            StandIn.waitUntil { "Mine" !in s.bodies() }
            assertFalse(server.postRoutes.comments.containsKey(mine.id))

            s.screens.clickIn(s.screens.row("Nice!"), R.id.comment_report)
            StandIn.waitUntil { server.postRoutes.reports.isNotEmpty() }
            assertEquals(s.nice.id, server.postRoutes.reports.single().id)

            s.screens.clickIn(s.screens.row("Nice!"), R.id.comment_block)
            StandIn.waitUntil { server.postRoutes.blocks[s.me.id] == setOf(s.otto.id) }
            val shown = runBlocking { ApiClient.get("/api/v1/posts/${s.post.id}/comments").toString() }
            assertFalse("a blocked user's comments are hidden from the blocker", shown.contains("Nice!"))
        }
    }

    @Test
    fun anEmptyCommentIsRefusedAndASignedOutLikeWaitsForSignIn() {
        StandIn.start().use { server ->
            val s = Scene(server)
            s.screens.click(R.id.comment_send)
            StandIn.waitUntil { s.screens.text(R.id.comments_message) == "A comment can't be empty" }
            assertEquals(listOf("Nice!"), s.bodies())

            StandIn.preferences().clearUserData()
            s.screens.clickIn(s.screens.row("Nice!"), R.id.comment_like)
            assertTrue(s.nice.likes.isEmpty())
            assertEquals(LoginActivity::class.java.name, shadowOf(s.screens.activity).nextStartedActivity.component?.className)
        }
    }

    @Test
    fun aBusyServerOpensTheWaitingRoom() {
        StandIn.start().use { server ->
            StandIn.signIn(server)
            val screens = PostsScreens()
            server.busy = true
            screens.activity.navigator.navigate(Destination.Comments(1))
            StandIn.waitUntil { screens.current() is WaitingRoomFragment }
        }
    }
}
