/*
 * The exception ApiClient throws for non-2xx answers. It carries the status and the message taken
 * from the body, and offers checks for the status codes callers branch on.
 */
package com.jalverel.helpontour.data.legacy.api

/** An error answer of the artist platform's API: the HTTP status and the server's message. */
class ApiError(val code: Int, override val message: String) : Exception(message) {
    /** The server is too busy and queues visitors in its waiting room. */
    val isServerBusy: Boolean get() = code == 503

    val isUnauthorized: Boolean get() = code == 401
}
