package com.jalverel.helpontour.core.logging

/** Remote logs (Datadog's log intake). */
interface Logger {
    fun info(message: String, attributes: Map<String, Any?>)
    fun error(message: String, throwable: Throwable?)
}
