/*
 * Stores the given URL as the base URL directly, without the user-data deletion that
 * HandleBaseUrlOverrideUseCaseImpl performs on a change.
 */
package com.jalverel.helpontour.domain.devTools

import com.jalverel.helpontour.data.legacy.LocalPreferencesDataSource

interface SetAppConfigurationUrl {
    operator fun invoke(url: String)
}

class SetAppConfigurationUrlImpl(private val localPreferencesDataSource: LocalPreferencesDataSource) : SetAppConfigurationUrl {
    override fun invoke(url: String) {
        localPreferencesDataSource.baseUrl = url
    }
}
