package com.jalverel.helpontour.core.logging.datadog

import com.jalverel.helpontour.core.logging.Logger
import com.jalverel.helpontour.stubs.sdk.DatadogSdk

/** Datadog logs (stand-in in stubs/sdk), each tagged with the artist of this app build. */
class DatadogLoggerImpl(private val artistSlug: String) : Logger {
    override fun info(message: String, attributes: Map<String, Any?>) {
        DatadogSdk.logs += DatadogSdk.Log(INFO, message, attributes + (ARTIST to artistSlug), null)
    }

    override fun error(message: String, throwable: Throwable?, attributes: Map<String, Any?>) {
        DatadogSdk.logs += DatadogSdk.Log(ERROR, message, attributes + (ARTIST to artistSlug), throwable)
    }

    private companion object {
        const val INFO = "info"
        const val ERROR = "error"
        const val ARTIST = "artist"
    }
}
