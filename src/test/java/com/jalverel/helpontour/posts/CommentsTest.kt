package com.jalverel.helpontour.posts

import android.view.*
import android.widget.*
import androidx.core.view.children
import androidx.recyclerview.widget.RecyclerView
import com.jalverel.helpontour.R
import com.jalverel.helpontour.data.core.ApiClient
import com.jalverel.helpontour.presentation.features.main.comments.CommentsFragment
import com.jalverel.helpontour.presentation.features.main.navigation.Destination
import com.jalverel.helpontour.presentation.features.waitingRoom.WaitingRoomFragment
import com.jalverel.helpontour.stubs.StandInServer
import com.jalverel.helpontour.testing.Screens
import com.jalverel.helpontour.testing.StandIn
import kotlinx.coroutines.runBlocking
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class CommentsTest {
    /** Otto's post with his comment "Nice!" (and [mine] by the signed-in user), open on the comments screen. */
    private class Scene(val server: StandInServer, mine: String? = null) {
        val me = StandIn.signIn(server)
        val otto = server.createUser("Otto", "otto@example.com", "secret1")
        val post = server.postRoutes.addPost("community", otto.id, "Tour diary")
        val nice = server.postRoutes.addComment(post.id, otto.id, "Nice!")
        /**
         * The signed-in user's own comment is added only when text for it is given.
         */
        val mine = mine?.let { server.postRoutes.addComment(post.id, me.id, it) }
        val s = Screens().also { it.open<CommentsFragment>(Destination.Comments(post.id)) }

        fun type(text: String) = s.view<EditText>(R.id.comment_input).setText(text)
        /**
         * Reads comment bodies from the server's store, not from the screen.
         */
        fun bodies() = server.postRoutes.comments.values.map { it.body }

        /** The (laid out) comment row showing [body]. */
        fun row(body: String): View {
            // The list is not laid out by itself under Robolectric, so every check measures and
            // lays it out at 1080×4000 to make its rows bind. It retries until a row shows the
            // body; a row below 4000 pixels is never found.
            val list = s.view<RecyclerView>(R.id.comments_list)
            var found: View? = null
            StandIn.waitUntil {
                list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
                list.layout(0, 0, 1080, 4000)
                found = list.children.firstOrNull { it.findViewById<TextView>(R.id.comment_body).text.toString() == body }
                found != null
            }
            return found!!
        }
    }

    @Test
    fun commentsShowAndACommentAndAReplyWithAMentionAreSent() {
        StandIn.start().use { server ->
            val c = Scene(server)
            StandIn.waitUntil { c.s.text(R.id.post_body) == "Tour diary" }
            assertEquals("Comments", c.s.text(R.id.comments_title))
            c.type("First!")
            // Sending must add a row, store the comment under the signed-in user, and empty the
            // input.
            c.s.click(R.id.comment_send)
            c.row("First!")
            assertEquals(c.me.id, server.postRoutes.comments.values.single { it.body == "First!" }.authorId)
            assertEquals("", c.s.text(R.id.comment_input))

            // The reply button on a row makes the next sent comment a reply to that comment.
            c.s.click(R.id.comment_reply, c.row("Nice!"))
            c.type("@Ott")
            // Typing "@Ott" brings up mention suggestions; picking the only one fills the input so
            // that appending "thanks" gives "@Otto thanks".
            StandIn.waitUntil { c.s.view<ViewGroup>(R.id.comments_mentions).children.any() }
            (c.s.view<ViewGroup>(R.id.comments_mentions).children.single() as Button).performClick()
            c.type(c.s.text(R.id.comment_input) + "thanks")
            c.s.click(R.id.comment_send)
            c.row("@Otto thanks")
            val reply = server.postRoutes.comments.values.single { it.body == "@Otto thanks" }
            // The reply's parent is Otto's comment, and its mention list holds Otto's id.
            assertEquals(c.nice.id to listOf(c.otto.id), reply.parentId to reply.mentionIds)
        }
    }

    @Test
    fun likeDeleteOwnReportAndBlockChangeTheServerAndTheScreen() {
        StandIn.start().use { server ->
            val c = Scene(server, mine = "Mine")
            // The delete button is hidden on a comment by someone else.
            assertFalse("only the author may delete", c.row("Nice!").findViewById<Button>(R.id.comment_delete).isShown)
            c.s.click(R.id.comment_like, c.row("Nice!"))
            // A like adds the signed-in user to the server's likes, and the button relabels with
            // the new count.
            StandIn.waitUntil { c.row("Nice!").findViewById<Button>(R.id.comment_like).text == "Unlike (1)" }
            assertEquals(setOf(c.me.id), c.nice.likes)

            c.s.click(R.id.comment_delete, c.row("Mine"))
            StandIn.waitUntil { "Mine" !in c.bodies() }

            c.s.click(R.id.comment_report, c.row("Nice!"))
            StandIn.waitUntil { server.postRoutes.reports.singleOrNull()?.id == c.nice.id }

            c.s.click(R.id.comment_block, c.row("Nice!"))
            StandIn.waitUntil { server.postRoutes.blocks[c.me.id] == setOf(c.otto.id) }
            // The comments are fetched again through ApiClient, outside the screen, to check that
            // the server filters them for the blocker.
            val shown = runBlocking { ApiClient.get("/api/v1/posts/${c.post.id}/comments").toString() }
            assertFalse("a blocked user's comments are hidden from the blocker", shown.contains("Nice!"))
        }
    }

    @Test
    fun anEmptyCommentIsRefusedAndASignedOutLikeWaitsForSignIn() {
        StandIn.start().use { server ->
            val c = Scene(server)
            // The row is taken while still signed in, so it can be clicked after sign-out.
            val nice = c.row("Nice!")
            c.s.click(R.id.comment_send)
            // An empty comment shows a message and sends nothing; only the seeded comment stays on
            // the server.
            StandIn.waitUntil { c.s.text(R.id.comments_message) == "A comment can't be empty" }
            assertEquals(listOf("Nice!"), c.bodies())

            // After sign-out, a like records nothing and starts LoginActivity instead.
            StandIn.preferences().clearUserData()
            c.s.click(R.id.comment_like, nice)
            assertTrue(c.nice.likes.isEmpty())
            assertTrue(shadowOf(c.s.activity).nextStartedActivity.component!!.className.endsWith("LoginActivity"))
        }
    }

    @Test
    fun aBusyServerOpensTheWaitingRoom() {
        StandIn.start().use { server ->
            StandIn.signIn(server)
            val s = Screens()
            // busy is set after Screens is built, so only the comments request meets the busy
            // server; open expects the waiting room to be shown.
            server.busy = true
            s.open<WaitingRoomFragment>(Destination.Comments(1))
        }
    }
}
