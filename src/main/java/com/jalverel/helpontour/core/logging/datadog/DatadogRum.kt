package com.jalverel.helpontour.core.logging.datadog

/** Datadog Real User Monitoring: the screens shown, the user's actions and the errors met. */
interface DatadogRum {
    fun startView(name: String)
    fun addAction(name: String, attributes: Map<String, Any?> = emptyMap())
    fun addError(message: String, throwable: Throwable?)
}
