package com.jalverel.helpontour.presentation.legacy.modules.Profile

import com.jalverel.helpontour.domain.configuration.ConfigurationRepository
import com.jalverel.helpontour.domain.configuration.appSection

/** Native profile screen (else the web one): app configuration entry "native_profile". */
interface IsUserProfileNativeUseCase {
    operator fun invoke(): Boolean
}

class IsUserProfileNativeUseCaseImpl(private val configurationRepository: ConfigurationRepository) : IsUserProfileNativeUseCase {
    override fun invoke() = configurationRepository.appSection<Boolean>("native_profile") ?: true
}
