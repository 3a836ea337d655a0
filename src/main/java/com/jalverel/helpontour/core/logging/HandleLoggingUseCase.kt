/*
 * Gives screens logging with an optional message and attributes, leaving transport to the
 * implementation.
 */
package com.jalverel.helpontour.core.logging

/** Logging for the screens: errors and notable steps. */
interface HandleLoggingUseCase {
    fun logError(throwable: Throwable, message: String? = null)
    fun logInfo(message: String, attributes: Map<String, Any?> = emptyMap())
}
