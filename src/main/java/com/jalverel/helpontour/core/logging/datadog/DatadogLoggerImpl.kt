/*
 * Turns info and error calls into DatadogSdk log events tagged with the artist slug. An error's
 * throwable becomes an "error" attribute holding its toString, or null when there is none.
 */
package com.jalverel.helpontour.core.logging.datadog

import com.jalverel.helpontour.core.logging.Logger
import com.jalverel.helpontour.stubs.sdk.DatadogSdk

class DatadogLoggerImpl(private val artistSlug: String) : Logger {
    override fun info(message: String, attributes: Map<String, Any?>) = log("info", message, attributes)

    override fun error(message: String, throwable: Throwable?) = log("error", message, mapOf("error" to throwable?.toString()))

    private fun log(level: String, message: String, attributes: Map<String, Any?>) {
        // The artist pair is added last, so it replaces any "artist" attribute passed in.
        DatadogSdk.logs += DatadogSdk.Event(level, message, attributes + ("artist" to artistSlug))
    }
}
