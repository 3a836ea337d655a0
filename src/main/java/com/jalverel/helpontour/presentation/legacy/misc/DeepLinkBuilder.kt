/*
 * Turns a link into a Destination, swaps the native profile for the web one when the configuration
 * asks for it, and records every attempt as a deep_link_opened event.
 */
package com.jalverel.helpontour.presentation.legacy.misc

import com.jalverel.helpontour.core.logging.EventsTracker
import com.jalverel.helpontour.domain.configuration.ConfigurationRepository
import com.jalverel.helpontour.presentation.features.main.navigation.Destination
import com.jalverel.helpontour.presentation.features.main.navigation.deeplink.BaseDeepLinkBuilder
import com.jalverel.helpontour.presentation.legacy.modules.Profile.IsUserProfileNativeUseCaseImpl

class DeepLinkBuilder(
    private val eventsTracker: EventsTracker,
    private val deepLinkBuilder: BaseDeepLinkBuilder,
    private val configurationRepository: ConfigurationRepository,
) {
    fun build(link: String?, source: String): Destination? {
        // A fresh IsUserProfileNativeUseCaseImpl reads the configuration on every call.
        val destination = deepLinkBuilder.destinationFor(link)
            ?.let(IsUserProfileNativeUseCaseImpl(configurationRepository)::profile)
        // Tracked even for an unresolved link, in which case the destination value is null.
        eventsTracker.trackEvent("deep_link_opened", mapOf("source" to source, "link" to link, "destination" to destination?.toString()))
        return destination
    }
}
