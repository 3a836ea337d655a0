/*
 * Turns the ways the app is asked to open a screen into a Destination, or null when nothing
 * matches. The String overload sorts a link by scheme and host into a video, an external web page
 * or a list of path segments. The Intent, Bundle and Map overloads fall back on one another and
 * end in the String overload. Every segment list is decided by the private segment matcher, and
 * platform links that match no screen still open as an in-app Web destination.
 */
package com.jalverel.helpontour.presentation.features.main.navigation.deeplink

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import com.jalverel.helpontour.R
import com.jalverel.helpontour.data.legacy.LocalPreferencesDataSource
import com.jalverel.helpontour.presentation.features.main.navigation.Destination
import com.jalverel.helpontour.presentation.features.main.navigation.Navigator
import com.jalverel.helpontour.presentation.features.main.navigation.toDestination

/** A destination from an app link (helpontour://tours/7), a platform link (https://<environment host>/posts/3), a video file link, a path, an intent or a notification payload. */
class BaseDeepLinkBuilder(private val context: Context) {
    fun destinationFor(link: String?): Destination? {
        if (link.isNullOrBlank()) return null
        val uri = Uri.parse(link)
        val web = uri.scheme == "http" || uri.scheme == "https"
        // Any http or https link whose path ends in mp4, m3u8 or webm plays as video, whatever its
        // host. The match is case-sensitive and ignores the query.
        if (web && uri.path.orEmpty().substringAfterLast('.') in listOf("mp4", "m3u8", "webm")) return Destination.Video(link)
        // A link with no scheme is read as a bare path. For the app's own scheme, the host becomes
        // the first segment, so the screen name sits where a host would be. Only a web link whose
        // host equals the host of the stored base URL is parsed; other web hosts open as ModalWeb,
        // and any other scheme gives null.
        val segments = when {
            uri.scheme == null -> uri.pathSegments
            uri.scheme == context.getString(R.string.deep_link_scheme) -> listOfNotNull(uri.host) + uri.pathSegments
            web && uri.host == Uri.parse(LocalPreferencesDataSource(context).baseUrl).host -> uri.pathSegments
            web -> return Destination.ModalWeb(link)
            else -> return null
        }
        // Example: a platform link to /about yields no destination from its segments and opens as
        // Web, while the same path through the app scheme gives null.
        return destinationFor(segments) ?: if (web) Destination.Web(link) else null
    }

    /**
     * A destination bundle written by Navigator.navigate wins over the intent's data URI, which in
     * turn wins over the other extras read as a payload.
     */
    fun destinationFor(intent: Intent): Destination? =
        intent.getBundleExtra(Navigator.EXTRA_DESTINATION)?.toDestination()
            ?: intent.dataString?.let(::destinationFor)
            ?: destinationFor(intent.extras)

    /**
     * First tries the bundle as toBundle output. Otherwise every extra is turned into a string,
     * with a null value becoming the text null, and read as a notification payload. A payload that
     * happens to carry a kind entry naming a destination class is read as that destination.
     */
    fun destinationFor(extras: Bundle?): Destination? = extras?.let { b ->
        b.toDestination() ?: destinationFor(b.keySet().associateWith { b.get(it).toString() })
    }

    /**
     * A link or url entry is tried first and wins when it resolves; otherwise type and a numeric
     * id decide. Example: type event and id 12 give TourEvent(12). A missing or non-numeric id, or
     * an unknown type, gives null.
     */
    fun destinationFor(payload: Map<String, String>): Destination? {
        destinationFor(payload["link"] ?: payload["url"])?.let { return it }
        val id = payload["id"]?.toLongOrNull() ?: return null
        return when (payload["type"]) {
            "post", "comment" -> Destination.Comments(id)
            "event" -> Destination.TourEvent(id)
            "user" -> Destination.PublicProfile(id)
            "reward" -> Destination.LoyaltyRewardDetails(id)
            else -> null
        }
    }

    private fun destinationFor(segments: List<String>): Destination? {
        // The second segment as a number, if it is one. It is read before the first segment is
        // known, so words such as settings simply give null here.
        val id = segments.getOrNull(1)?.toLongOrNull()
        return when (segments.firstOrNull()) {
            // No segment at all means Home. Example: posts/3 gives Comments(3), posts alone gives
            // Updates, and users without a numeric id gives null. rewards/transactions is checked
            // before any reward id is read. Matching is case-sensitive.
            null, "home" -> Destination.Home
            "updates" -> Destination.Updates
            "posts" -> id?.let { Destination.Comments(it) } ?: Destination.Updates
            "community" -> Destination.Community
            "tours" -> Destination.Tours
            "events" -> id?.let { Destination.TourEvent(it) } ?: Destination.Tours
            "users" -> id?.let { Destination.PublicProfile(it) }
            "profile" -> Destination.Profile
            "notifications" -> if (segments.getOrNull(1) == "settings") Destination.NotificationsSettings else Destination.NotificationCenter
            "rewards" -> if (segments.getOrNull(1) == "transactions") Destination.LoyaltyTransactions
                else id?.let { Destination.LoyaltyRewardDetails(it) } ?: Destination.LoyaltyRewards
            "join" -> Destination.Join
            "membership" -> Destination.MembershipPurchase
            "shop" -> Destination.Shop
            "music" -> Destination.AudioPlayer
            "livestream" -> Destination.Livestream
            "menu" -> Destination.Menu
            else -> null
        }
    }
}
