package com.jalverel.helpontour.core.logging.datadog

import android.content.Context
import com.jalverel.helpontour.R
import com.jalverel.helpontour.data.user.User
import com.jalverel.helpontour.stubs.sdk.DatadogSdk

/** Starts the Datadog stand-in (stubs/sdk) with this build's client token and environment. */
class DatadogClientImpl(private val context: Context) : DatadogClient {
    override val isInitialized: Boolean get() = DatadogSdk.initialized

    override fun initialize() {
        if (!isInitialized) {
            DatadogSdk.initialize(context.getString(R.string.datadog_client_token), context.getString(R.string.artist_slug))
        }
    }

    override fun setUser(user: User?) {
        DatadogSdk.user = user?.let { DatadogSdk.User(it.id.toString(), it.name, it.email) }
    }
}
