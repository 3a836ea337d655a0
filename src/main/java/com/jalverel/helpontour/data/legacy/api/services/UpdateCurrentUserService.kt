/*
 * Refreshes the stored user from the server. It needs a user already stored locally, then sends
 * the me request and passes any returned cookie on. It decodes the body as User and writes it into
 * a new LocalPreferencesDataSource.
 */
package com.jalverel.helpontour.data.legacy.api.services

import com.jalverel.helpontour.data.core.ApiClient
import com.jalverel.helpontour.data.core.SetCookieUseCase
import com.jalverel.helpontour.data.legacy.LocalPreferencesDataSource
import com.jalverel.helpontour.data.legacy.api.Requests.UserMeRequestInterface
import com.jalverel.helpontour.data.user.User
import com.jalverel.helpontour.domain.user.UserRepository

/** Fetches the signed-in user again and stores it; null when nobody is signed in. */
interface UpdateCurrentUserService {
    suspend fun updateCurrentUser(): User?
}

class UpdateCurrentUserServiceImpl(
    private val requestInterface: UserMeRequestInterface,
    private val userRepository: UserRepository,
    private val setCookieUseCase: SetCookieUseCase,
) : UpdateCurrentUserService {
    override suspend fun updateCurrentUser(): User? {
        userRepository.currentUser() ?: return null
        val response = requestInterface.execute()
        // The cookie is passed on before decoding, so it is kept even if the body then fails to
        // decode.
        response.setCookie?.let { setCookieUseCase(it) }
        return ApiClient.json.decodeFromJsonElement(User.serializer(), response.json())
            .also { LocalPreferencesDataSource().user = it }
    }
}
