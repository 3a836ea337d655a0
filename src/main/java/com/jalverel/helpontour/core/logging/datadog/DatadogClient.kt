/*
 * Sets the Datadog SDK's service name to the app package, and its user id to the user's id, or to
 * null when no user is given.
 */
package com.jalverel.helpontour.core.logging.datadog

import android.content.Context
import com.jalverel.helpontour.data.user.User
import com.jalverel.helpontour.stubs.sdk.DatadogSdk

interface DatadogClient {
    fun initialize()
    fun setUser(user: User?)
}

class DatadogClientImpl(private val context: Context) : DatadogClient {
    override fun initialize() {
        DatadogSdk.service = context.packageName
    }

    override fun setUser(user: User?) {
        DatadogSdk.userId = user?.id?.toString()
    }
}
