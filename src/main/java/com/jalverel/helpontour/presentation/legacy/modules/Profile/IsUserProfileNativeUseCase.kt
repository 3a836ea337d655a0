/*
 * The interface decides between the native and the web profile, and profile applies that choice to
 * a destination. IsUserProfileNativeUseCaseImpl reads the flag from the app configuration.
 */
package com.jalverel.helpontour.presentation.legacy.modules.Profile

import com.jalverel.helpontour.domain.configuration.ConfigurationRepository
import com.jalverel.helpontour.domain.configuration.appSection
import com.jalverel.helpontour.presentation.features.main.navigation.Destination

/** Native profile screen (else the web one): app configuration entry "native_profile". */
interface IsUserProfileNativeUseCase {
    operator fun invoke(): Boolean

    /** [destination], with the web profile in place of the native one when the configuration says so. */
    fun profile(destination: Destination = Destination.Profile) =
        if (destination == Destination.Profile && !this()) Destination.ProfileWeb else destination
}

class IsUserProfileNativeUseCaseImpl(private val configurationRepository: ConfigurationRepository) : IsUserProfileNativeUseCase {
    /**
     * An absent entry counts as true; e.g. with no native_profile entry, profile(Profile) stays
     * Profile, while an entry of false gives ProfileWeb.
     */
    override fun invoke() = configurationRepository.appSection<Boolean>("native_profile") ?: true
}
