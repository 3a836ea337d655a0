package com.jalverel.helpontour.presentation.legacy.misc

import com.jalverel.helpontour.core.logging.EventsTracker
import com.jalverel.helpontour.domain.configuration.ConfigurationRepository
import com.jalverel.helpontour.presentation.features.main.navigation.Destination
import com.jalverel.helpontour.presentation.features.main.navigation.deeplink.BaseDeepLinkBuilder
import com.jalverel.helpontour.presentation.legacy.modules.Profile.IsUserProfileNativeUseCaseImpl

/**
 * The deep link resolution the legacy screens and notifications use: [BaseDeepLinkBuilder]'s rules,
 * the profile as the configuration wants it (native or web), and an analytics event per link.
 */
class DeepLinkBuilder(
    private val eventsTracker: EventsTracker,
    private val deepLinkBuilder: BaseDeepLinkBuilder,
    private val configurationRepository: ConfigurationRepository,
) {
    fun build(link: String?, source: String = "link"): Destination? =
        configured(deepLinkBuilder.destinationFor(link)).also { track(source, link, it) }

    fun build(payload: Map<String, String>, source: String = "notification"): Destination? =
        configured(deepLinkBuilder.destinationFor(payload)).also { track(source, payload["link"] ?: payload["url"], it) }

    private fun configured(destination: Destination?): Destination? =
        if (destination == Destination.Profile && !IsUserProfileNativeUseCaseImpl(configurationRepository)()) {
            Destination.ProfileWeb
        } else {
            destination
        }

    private fun track(source: String, link: String?, destination: Destination?) {
        eventsTracker.trackEvent(
            "deep_link_opened",
            mapOf("source" to source, "link" to link.orEmpty(), "destination" to (destination?.let { it::class.java.simpleName } ?: "none")),
        )
    }
}
