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

/**
 * Turns a link into the app's destination: an app link (helpontour://tours/7), a link to the
 * artist platform's own site (https://<environment host>/posts/3) or a path (/updates). Also reads
 * the destination an intent or a notification payload carries.
 */
class BaseDeepLinkBuilder(private val context: Context) {
    private val scheme get() = context.getString(R.string.deep_link_scheme)

    /** The destination of [link], or null when the app has no screen for it. */
    fun destinationFor(link: String?): Destination? {
        if (link.isNullOrBlank()) return null
        val uri = Uri.parse(link.trim())
        val segments: List<String> = when {
            uri.scheme == null -> uri.path.orEmpty().split('/').filter { it.isNotEmpty() }
            uri.scheme == scheme -> listOfNotNull(uri.host) + uri.pathSegments
            uri.scheme in WEB_SCHEMES && uri.host == platformHost() -> uri.pathSegments
            uri.scheme in WEB_SCHEMES -> return Destination.ModalWeb(link)
            else -> return null
        }
        return destinationFor(segments) ?: if (uri.scheme in WEB_SCHEMES) Destination.Web(link) else null
    }

    /** What an intent asks to show: a destination extra, a link as its data, or a notification payload. */
    fun destinationFor(intent: Intent?): Destination? {
        intent ?: return null
        intent.getBundleExtra(Navigator.EXTRA_DESTINATION)?.toDestination()?.let { return it }
        intent.dataString?.let { return destinationFor(it) }
        return destinationFor(intent.extras)
    }

    /** A destination's own arguments, or a notification payload ("link"/"url", or "type" with "id"). */
    fun destinationFor(extras: Bundle?): Destination? {
        extras ?: return null
        extras.toDestination()?.let { return it }
        val payload = extras.keySet().associateWith { extras.get(it)?.toString().orEmpty() }
        return destinationFor(payload)
    }

    fun destinationFor(payload: Map<String, String>): Destination? {
        (payload["link"] ?: payload["url"])?.let { link -> destinationFor(link)?.let { return it } }
        val id = payload["id"]?.toLongOrNull()
        return when (payload["type"]) {
            "post", "comment" -> id?.let { Destination.Comments(it) }
            "event" -> id?.let { Destination.TourEvent(it) }
            "user" -> id?.let { Destination.PublicProfile(it) }
            "reward" -> id?.let { Destination.LoyaltyRewardDetails(it) }
            "livestream" -> Destination.Livestream
            else -> null
        }
    }

    private fun destinationFor(segments: List<String>): Destination? {
        val first = segments.firstOrNull() ?: return Destination.Home
        val id = segments.getOrNull(1)?.toLongOrNull()
        val second = segments.getOrNull(1)
        return when (first) {
            "home" -> Destination.Home
            "updates" -> Destination.Updates
            "posts" -> id?.let { Destination.Comments(it) } ?: Destination.Updates
            "community" -> Destination.Community
            "tours" -> Destination.Tours
            "events" -> id?.let { Destination.TourEvent(it) } ?: Destination.Tours
            "users" -> id?.let { Destination.PublicProfile(it) }
            "profile" -> Destination.Profile
            "notifications" -> if (second == "settings") Destination.NotificationsSettings else Destination.NotificationCenter
            "rewards" -> when {
                second == "transactions" -> Destination.LoyaltyTransactions
                id != null -> Destination.LoyaltyRewardDetails(id)
                else -> Destination.LoyaltyRewards
            }
            "join" -> Destination.Join
            "membership" -> Destination.MembershipPurchase
            "shop" -> Destination.Shop
            "music" -> Destination.AudioPlayer
            "livestream" -> Destination.Livestream
            "menu" -> Destination.Menu
            else -> null
        }
    }

    private fun platformHost(): String? = Uri.parse(LocalPreferencesDataSource(context).baseUrl).host

    private companion object {
        val WEB_SCHEMES = setOf("http", "https")
    }
}
