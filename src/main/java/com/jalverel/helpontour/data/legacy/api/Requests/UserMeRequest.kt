/*
 * Sends the GET for the signed-in user's record, behind an interface that
 * UpdateCurrentUserServiceImpl depends on.
 */
package com.jalverel.helpontour.data.legacy.api.Requests

import com.jalverel.helpontour.data.core.ApiClient

interface UserMeRequestInterface {
    suspend fun execute(): ApiClient.Response
}

class UserMeRequest : UserMeRequestInterface {
    override suspend fun execute() = ApiClient.call("GET", "/api/v1/users/me", null)
}
