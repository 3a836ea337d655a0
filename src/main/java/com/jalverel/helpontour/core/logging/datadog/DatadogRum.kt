package com.jalverel.helpontour.core.logging.datadog

import com.jalverel.helpontour.stubs.sdk.DatadogSdk

/** Datadog Real User Monitoring: screens, actions and errors. */
interface DatadogRum {
    fun startView(name: String)
    fun addAction(name: String, attributes: Map<String, Any?>)
    fun addError(message: String)
}

class DatadogRumImpl : DatadogRum {
    override fun startView(name: String) = add("view", name, emptyMap())
    override fun addAction(name: String, attributes: Map<String, Any?>) = add("action", name, attributes)
    override fun addError(message: String) = add("error", message, emptyMap())

    private fun add(kind: String, name: String, attributes: Map<String, Any?>) {
        DatadogSdk.rum += DatadogSdk.Event(kind, name, attributes)
    }
}
