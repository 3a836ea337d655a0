package com.jalverel.helpontour.presentation.legacy.modules.Profile

import com.jalverel.helpontour.domain.configuration.ConfigurationRepository
import com.jalverel.helpontour.domain.configuration.appSection

/** Whether the profile is the native screen (else the web profile): entry "native_profile" of the app configuration. */
interface IsUserProfileNativeUseCase {
    operator fun invoke(): Boolean
}

class IsUserProfileNativeUseCaseImpl(private val configurationRepository: ConfigurationRepository) : IsUserProfileNativeUseCase {
    override fun invoke(): Boolean = configurationRepository.appSection<Boolean>("native_profile") ?: true
}
