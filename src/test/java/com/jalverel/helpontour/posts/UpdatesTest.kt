package com.jalverel.helpontour.posts

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.webkit.CookieManager
import android.webkit.WebView
import android.widget.EditText
import com.jalverel.helpontour.R
import com.jalverel.helpontour.presentation.features.main.comments.CommentsFragment
import com.jalverel.helpontour.presentation.features.main.navigation.Destination
import com.jalverel.helpontour.presentation.features.signup.LoginActivity
import com.jalverel.helpontour.presentation.legacy.modules.Browser.ModalWebBrowserFragment
import com.jalverel.helpontour.presentation.legacy.modules.Profile.ProfileFragment
import com.jalverel.helpontour.presentation.legacy.modules.Updates.UpdatesFragment
import com.jalverel.helpontour.presentation.legacy.modules.communityBoard.CommunityFragment
import com.jalverel.helpontour.presentation.legacy.modules.communityBoard.postComposer.PostComposerFragment
import com.jalverel.helpontour.presentation.legacy.modules.publicProfile.PublicProfileFragment
import com.jalverel.helpontour.testing.StandIn
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File

@RunWith(RobolectricTestRunner::class)
class UpdatesTest {
    @Test
    fun feedLoadsWithTheCookieAndConfiguredTopBarAndOpensAPostsComments() {
        StandIn.start().use { server ->
            StandIn.signIn(server)
            val screens = PostsScreens()
            screens.open<UpdatesFragment>(Destination.Updates)
            val web = screens.view<WebView>(R.id.web_view)
            val base = server.url().trimEnd('/')
            StandIn.waitUntil { shadowOf(web).lastLoadedUrl != null }
            assertEquals("$base/updates?view_comments=true", shadowOf(web).lastLoadedUrl)
            assertTrue(CookieManager.getInstance().getCookie(server.url()).contains("_session="))
            assertEquals("Updates", screens.text(R.id.updates_title))
            assertEquals("Me", screens.text(R.id.updates_profile))
            val welcome = server.postRoutes.posts.values.single()
            assertTrue(screens.clickLink(web, "$base/posts/${welcome.id}"))
            assertTrue(screens.current() is CommentsFragment)
        }
    }

    @Test
    fun feedLinksOpenOwnProfileOtherUsersOutsidePagesAndSignInFirst() {
        StandIn.start().use { server ->
            val me = StandIn.signIn(server)
            val screens = PostsScreens()
            val feed = screens.open<UpdatesFragment>(Destination.Updates)
            val web = screens.view<WebView>(R.id.web_view)
            val base = server.url().trimEnd('/')
            assertTrue(screens.clickLink(web, "$base/users/${me.id}"))
            assertTrue(screens.current() is ProfileFragment)
            screens.activity.navigator.back()
            screens.idle()
            assertTrue(screens.clickLink(web, "$base/users/${server.postRoutes.artist.id}"))
            StandIn.waitUntil { screens.current() is PublicProfileFragment }
            screens.activity.navigator.back()
            screens.idle()
            assertTrue(screens.clickLink(web, "https://example.org/tickets"))
            assertNotNull(screens.activity.supportFragmentManager.findFragmentByTag(ModalWebBrowserFragment::class.java.simpleName))
            assertFalse("a platform page with no screen stays in the web view", screens.clickLink(web, "$base/about"))

            StandIn.preferences().clearUserData()
            feed.requireView().findViewById<android.view.View>(R.id.updates_profile).performClick()
            assertEquals(Destination.Profile, feed.pendingActionRepository.take())
            assertEquals(LoginActivity::class.java.name, shadowOf(screens.activity).nextStartedActivity.component?.className)
        }
    }

    @Test
    fun postingOnTheCommunityBoardWithAnImageAddsThePostAndAnEmptyPostIsRefused() {
        StandIn.start().use { server ->
            val me = StandIn.signIn(server)
            me.subscriber = true // images on posts are for subscribers (feature flag)
            StandIn.syncUser(server, me)
            val screens = PostsScreens()
            screens.open<CommunityFragment>(Destination.Community)
            assertEquals("Community", screens.text(R.id.updates_title))
            screens.click(R.id.updates_new_post)
            StandIn.waitUntil { screens.current() is PostComposerFragment }

            screens.click(R.id.post_send)
            StandIn.waitUntil { screens.text(R.id.post_error) == "Write something first" }
            assertEquals(1, server.postRoutes.posts.size)

            screens.click(R.id.post_attach_image)
            val picked = File(RuntimeEnvironment.getApplication().cacheDir, "picked.png")
            picked.outputStream().use { Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
            val request = shadowOf(screens.activity).nextStartedActivityForResult
            shadowOf(screens.activity).receiveResult(request.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(picked)))
            StandIn.waitUntil { screens.text(R.id.post_image_state) == "Image attached" }
            screens.view<EditText>(R.id.post_text).setText("Hello fans")
            screens.click(R.id.post_send)
            StandIn.waitUntil { screens.current() is CommunityFragment }
            val post = server.postRoutes.posts.values.single { it.board == "community" }
            assertEquals("Hello fans", post.body)
            assertEquals(me.id, post.authorId)
            assertNotNull(post.image)
        }
    }
}
