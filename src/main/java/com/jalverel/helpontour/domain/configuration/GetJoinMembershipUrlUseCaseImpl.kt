/*
 * Builds the join page address from the stored base URL.
 */
package com.jalverel.helpontour.domain.configuration

import com.jalverel.helpontour.data.legacy.LocalPreferencesDataSource

/** The platform's join (membership web checkout) page of the current environment. */
interface GetJoinMembershipUrlUseCase {
    operator fun invoke(): String
}

class GetJoinMembershipUrlUseCaseImpl(
    private val sharedLocalPreferencesDataSource: LocalPreferencesDataSource,
) : GetJoinMembershipUrlUseCase {
    /**
     * trimEnd removes every trailing slash, so a base URL ending in one or more slashes still gets
     * exactly one before join.
     */
    override fun invoke() = sharedLocalPreferencesDataSource.baseUrl.trimEnd('/') + "/join"
}
