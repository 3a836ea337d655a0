/*
 * Records RUM entries by appending a DatadogSdk event of the given kind and name, with no
 * attributes by default.
 */
package com.jalverel.helpontour.core.logging.datadog

import com.jalverel.helpontour.stubs.sdk.DatadogSdk

interface DatadogRum {
    fun add(kind: String, name: String, attributes: Map<String, Any?> = emptyMap())
}

class DatadogRumImpl : DatadogRum {
    override fun add(kind: String, name: String, attributes: Map<String, Any?>) {
        DatadogSdk.rum += DatadogSdk.Event(kind, name, attributes)
    }
}
