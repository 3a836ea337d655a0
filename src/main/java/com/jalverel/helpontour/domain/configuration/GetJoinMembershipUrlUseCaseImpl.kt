package com.jalverel.helpontour.domain.configuration

import com.jalverel.helpontour.data.legacy.LocalPreferencesDataSource

class GetJoinMembershipUrlUseCaseImpl(
    private val sharedLocalPreferencesDataSource: LocalPreferencesDataSource,
) : GetJoinMembershipUrlUseCase {
    override fun invoke(): String = sharedLocalPreferencesDataSource.baseUrl.trimEnd('/') + JOIN_PATH

    companion object {
        const val JOIN_PATH = "/join"
    }
}
