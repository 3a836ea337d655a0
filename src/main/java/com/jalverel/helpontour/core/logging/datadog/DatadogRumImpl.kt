package com.jalverel.helpontour.core.logging.datadog

import com.jalverel.helpontour.stubs.sdk.DatadogSdk

/** RUM through the Datadog stand-in (stubs/sdk). */
class DatadogRumImpl : DatadogRum {
    override fun startView(name: String) {
        DatadogSdk.rumEvents += DatadogSdk.RumEvent("view", name, emptyMap())
    }

    override fun addAction(name: String, attributes: Map<String, Any?>) {
        DatadogSdk.rumEvents += DatadogSdk.RumEvent("action", name, attributes)
    }

    override fun addError(message: String, throwable: Throwable?) {
        DatadogSdk.rumEvents += DatadogSdk.RumEvent("error", message, mapOf("error" to throwable?.toString()))
    }
}
