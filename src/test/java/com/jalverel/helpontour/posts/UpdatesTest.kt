/*
 * Tests the updates feed and other web-backed screens. Covered: feed loading with the session
 * cookie and the configured top bar; links from the feed opening native screens, modal browsers or
 * the video player; profile pages; a signed-out profile button; and community posts with an image.
 * Each test starts a server, signs in and opens a screen through Screens. Links are clicked with
 * StandIn.clickLink, and the screen that results is checked after each click.
 */
package com.jalverel.helpontour.posts

import android.app.Activity
import android.content.Intent
import android.webkit.*
import android.widget.EditText
import androidx.media3.common.Player
import com.jalverel.helpontour.R
import com.jalverel.helpontour.presentation.features.main.comments.CommentsFragment
import com.jalverel.helpontour.presentation.features.main.navigation.Destination
import com.jalverel.helpontour.presentation.features.videoPlayer.ExoPlayerFragment
import com.jalverel.helpontour.presentation.legacy.modules.Browser.*
import com.jalverel.helpontour.presentation.legacy.modules.Profile.*
import com.jalverel.helpontour.presentation.legacy.modules.Updates.UpdatesFragment
import com.jalverel.helpontour.presentation.legacy.modules.communityBoard.CommunityFragment
import com.jalverel.helpontour.presentation.legacy.modules.communityBoard.postComposer.PostComposerFragment
import com.jalverel.helpontour.presentation.legacy.modules.publicProfile.PublicProfileFragment
import com.jalverel.helpontour.stubs.StandInServer
import com.jalverel.helpontour.testing.Screens
import com.jalverel.helpontour.testing.StandIn
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.*
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class UpdatesTest {
    @Test
    fun feedLoadsWithCookieAndConfiguredTopBarAndItsLinksOpenNativeScreens() {
        StandIn.start().use { server ->
            val me = StandIn.signIn(server)
            val s = Screens()
            s.open<UpdatesFragment>(Destination.Updates)
            val web = s.view<WebView>(R.id.web_view)
            val base = server.url().trimEnd('/')
            // The feed loads the updates page with the comments view on, and the session cookie is
            // set for the server's host.
            StandIn.waitUntil { shadowOf(web).lastLoadedUrl == "$base/updates?view_comments=true" }
            assertTrue(CookieManager.getInstance().getCookie(server.url()).contains("${StandInServer.SESSION_COOKIE}="))
            assertEquals("Updates", s.text(R.id.updates_title))
            assertEquals("Me", s.text(R.id.updates_profile))

            // The server holds exactly one post; each clickLink is asserted true and is followed
            // by a check of the current screen.
            assertTrue(StandIn.clickLink(web, "$base/posts/${server.postRoutes.posts.keys.single()}"))
            assertTrue(s.current() is CommentsFragment)
            s.navigator.back()
            // The same users/ path opens the own profile for the signed-in user's id and the
            // public profile for anyone else.
            assertTrue(StandIn.clickLink(web, "$base/users/${me.id}"))
            assertTrue(s.current() is ProfileFragment)
            s.navigator.back()
            assertTrue(StandIn.clickLink(web, "$base/users/${server.postRoutes.artist.id}"))
            assertTrue(s.current() is PublicProfileFragment)
            s.navigator.back()
            val fm = s.activity.supportFragmentManager
            // A foreign site opens in the modal web browser, found by its class's simple name as
            // tag.
            assertTrue(StandIn.clickLink(web, "https://example.org/tickets"))
            assertNotNull(fm.findFragmentByTag(ModalWebBrowserFragment::class.java.simpleName))
            // A platform page with no native screen opens in the modal legacy browser instead.
            assertTrue(StandIn.clickLink(web, "$base/about"))
            val modalWeb = fm.findFragmentByTag(ModalLegacyWebBrowserFragment::class.java.simpleName)!!.requireView().findViewById<WebView>(R.id.web_view)
            assertEquals("a platform page with no screen opens over the feed", "$base/about", shadowOf(modalWeb).lastLoadedUrl)
            // A known link inside the modal closes it and navigates natively.
            assertTrue(StandIn.clickLink(modalWeb, "$base/posts/1"))
            assertNull("a known link closes the modal", fm.findFragmentByTag(ModalLegacyWebBrowserFragment::class.java.simpleName))
            assertTrue(s.current() is CommentsFragment)
            s.navigator.back()

            // A video link opens the player with the link's URL as the media item.
            assertTrue(StandIn.clickLink(web, "$base/videos/tour-teaser.mp4"))
            val video = s.current() as ExoPlayerFragment
            assertEquals("$base/videos/tour-teaser.mp4", video.player.currentMediaItem!!.localConfiguration!!.uri.toString())
            // The player's thread keeps Robolectric's clock: let time pass until it is ready.
            StandIn.waitUntil { ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS); video.player.playbackState in listOf(Player.STATE_READY, Player.STATE_ENDED) }
            assertNull(video.player.playerError)
            // Closing the player returns to the feed.
            s.click(R.id.video_player_close)
            StandIn.waitUntil { s.current() is UpdatesFragment }
        }
    }

    @Test
    fun webProfilesLoadTheirPagesWithTheCookie() {
        StandIn.start().use { server ->
            StandIn.signIn(server)
            val s = Screens()
            val base = server.url().trimEnd('/')
            // Both profile web screens load their server page; the session cookie is checked for
            // the base URL.
            s.open<ProfileTurbolinksFragment>(Destination.ProfileWeb)
            StandIn.waitUntil { shadowOf(s.view<WebView>(R.id.web_view)).lastLoadedUrl == "$base/profile" }
            assertTrue(CookieManager.getInstance().getCookie(base).contains("${StandInServer.SESSION_COOKIE}="))
            s.open<PublicProfileFragment>(Destination.PublicProfile(server.postRoutes.artist.id))
            StandIn.waitUntil { shadowOf(s.view<WebView>(R.id.web_view)).lastLoadedUrl == "$base/users/${server.postRoutes.artist.id}" }
            assertEquals("Fan profile", s.text(R.id.web_title))
        }
    }

    @Test
    fun signedOutProfileButtonKeepsThePendingActionAndOpensSignIn() {
        StandIn.start().use { server ->
            StandIn.signIn(server)
            val s = Screens()
            s.open<UpdatesFragment>(Destination.Updates)
            StandIn.waitUntil { s.text(R.id.updates_title) == "Updates" }
            // The session is cleared only after the feed has loaded, so the profile button is
            // pressed signed out.
            StandIn.preferences().clearUserData()
            s.click(R.id.updates_profile)
            // The button saves Profile as the pending action, which take() returns, and starts
            // LoginActivity.
            assertEquals(Destination.Profile, (s.current() as UpdatesFragment).pendingActionRepository.take())
            assertTrue(shadowOf(s.activity).nextStartedActivity.component!!.className.endsWith("LoginActivity"))
        }
    }

    @Test
    fun postingOnTheCommunityBoardWithAnImageAddsThePostAndAnEmptyPostIsRefused() {
        StandIn.start().use { server ->
            val me = StandIn.signIn(server)
            // The subscriber flag is changed on the server copy, then synced into the app.
            me.subscriber = true // images on posts are for subscribers (feature flag)
            StandIn.syncUser(server, me)
            val s = Screens()
            s.open<CommunityFragment>(Destination.Community)
            s.click(R.id.updates_new_post)
            StandIn.waitUntil { s.current() is PostComposerFragment }
            // An empty post is refused at once, with no request sent.
            s.click(R.id.post_send)
            assertEquals("Write something first", s.text(R.id.post_error))

            s.click(R.id.post_attach_image)
            // Attaching an image starts an activity for result; feeding back an 8×8 picked image
            // makes the composer report it attached.
            val request = shadowOf(s.activity).nextStartedActivityForResult
            shadowOf(s.activity).receiveResult(request.intent, Activity.RESULT_OK, Intent().setData(StandIn.pickedImage(8, 8)))
            StandIn.waitUntil { s.text(R.id.post_image_state) == "Image attached" }
            s.view<EditText>(R.id.post_text).setText("Hello fans")
            s.click(R.id.post_send)
            // Sending returns to the community board; the server stores one community post with
            // this text, author and an image.
            StandIn.waitUntil { s.current() is CommunityFragment }
            val post = server.postRoutes.posts.values.single { it.board == "community" }
            assertEquals("Hello fans" to me.id, post.body to post.authorId)
            assertNotNull(post.image)
        }
    }
}
