package com.jalverel.helpontour.core.logging.datadog

import com.jalverel.helpontour.core.logging.Logger
import com.jalverel.helpontour.stubs.sdk.DatadogSdk

/** Datadog logs (stand-in in stubs/sdk), each tagged with this build's artist. */
class DatadogLoggerImpl(private val artistSlug: String) : Logger {
    override fun info(message: String, attributes: Map<String, Any?>) {
        DatadogSdk.logs += DatadogSdk.Event("info", message, attributes + ("artist" to artistSlug))
    }

    override fun error(message: String, throwable: Throwable?) {
        DatadogSdk.logs += DatadogSdk.Event("error", message, mapOf("artist" to artistSlug, "error" to throwable?.toString()))
    }
}
