package com.jalverel.helpontour.data.legacy.api.Requests

import com.jalverel.helpontour.data.core.ApiClient

/** GET of the signed-in user, with the whole answer (a renewed session cookie included). */
interface UserMeRequestInterface {
    suspend fun execute(): ApiClient.Response
}

class UserMeRequest : UserMeRequestInterface {
    override suspend fun execute() = ApiClient.call("GET", "/api/v1/users/me", null)
}
