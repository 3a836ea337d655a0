/*
 * Shared helpers that connect tests to the local server through the app's own stored settings.
 * start points the base URL at the server, signIn creates a user and stores its cookie and user
 * JSON exactly where a real sign-in would, and waitUntil lets the app's queued work run between
 * checks. clickLink feeds a URL to the web view's client as if the page's link had been tapped.
 */
package com.jalverel.helpontour.testing

import android.graphics.Bitmap
import android.net.Uri
import android.os.Looper
import android.webkit.WebResourceRequest
import android.webkit.WebView
import com.jalverel.helpontour.data.core.ApiClient
import com.jalverel.helpontour.data.legacy.LocalPreferencesDataSource
import com.jalverel.helpontour.data.user.User
import com.jalverel.helpontour.stubs.StandInServer
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File

/** Shared test fixtures: the stand-in server, a signed-in user, waiting for the app's coroutines. */
object StandIn {
    /** Starts a stand-in server on 127.0.0.1 and points the app's environment setting at it. */
    fun start(): StandInServer = StandInServer().start().also { preferences().baseUrl = it.url() }

    /**
     * A new data source is built over the application on every call.
     */
    fun preferences() = LocalPreferencesDataSource(RuntimeEnvironment.getApplication())

    /** Creates a user on [server] and stores its session in the app, as a finished sign-in does. */
    fun signIn(
        server: StandInServer,
        name: String = "Fan",
        email: String = "fan@example.com",
        password: String = "secret1",
    ): StandInServer.StoredUser {
        val user = server.createUser(name, email, password)
        // The cookie comes from the server's own session table, so requests the app makes
        // afterwards are treated as this user.
        preferences().sessionCookie = server.openSession(user)
        syncUser(server, user)
        return user
    }

    /** Stores the server's current view of [user] in the app. */
    fun syncUser(server: StandInServer, user: StandInServer.StoredUser) {
        // The user is decoded with the app's own Json settings, so it matches what the app would
        // parse from a response.
        preferences().user = ApiClient.json.decodeFromJsonElement(User.serializer(), server.userJson(user))
    }

    /** A [width] x [height] PNG in the app's cache, as an image picker hands it over. */
    fun pickedImage(width: Int, height: Int): Uri = File(RuntimeEnvironment.getApplication().cacheDir, "picked.png").also { file ->
        file.outputStream().use { Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
    }.let(Uri::fromFile)

    /** Runs the main looper until [condition] holds; fails after [timeoutMs]. */
    fun waitUntil(timeoutMs: Long = 5000, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + timeoutMs
        while (true) {
            // Idling first runs anything posted to the main thread before the condition is read.
            shadowOf(Looper.getMainLooper()).idle()
            // The condition is checked before the deadline, so one that became true on the last
            // pass still succeeds.
            if (condition()) return
            if (System.currentTimeMillis() > end) throw AssertionError("condition not met in $timeoutMs ms")
            // The short sleep gives background threads such as network calls time to finish; the
            // timeout counts real time, not looper time.
            Thread.sleep(20)
        }
    }

    /** Clicks a link in [web]'s page as the web view reports it, then runs the main looper; true = the app took it. */
    fun clickLink(web: WebView, url: String) = shadowOf(web).webViewClient.shouldOverrideUrlLoading(web, object : WebResourceRequest {
        override fun getUrl() = Uri.parse(url)
        override fun isForMainFrame() = true
        override fun isRedirect() = false
        // Reported as a user-tapped main-frame GET, like a tap on a page link.
        override fun hasGesture() = true
        override fun getMethod() = "GET"
        override fun getRequestHeaders() = emptyMap<String, String>()
    }).also { shadowOf(Looper.getMainLooper()).idle() }
}
