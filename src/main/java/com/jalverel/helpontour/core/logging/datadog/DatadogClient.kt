package com.jalverel.helpontour.core.logging.datadog

import android.content.Context
import com.jalverel.helpontour.R
import com.jalverel.helpontour.data.user.User
import com.jalverel.helpontour.stubs.sdk.DatadogSdk

/** The Datadog SDK core: started with this build's client token, told who the user is. */
interface DatadogClient {
    fun initialize()
    fun setUser(user: User?)
}

class DatadogClientImpl(private val context: Context) : DatadogClient {
    override fun initialize() {
        DatadogSdk.clientToken = context.getString(R.string.datadog_client_token)
    }

    override fun setUser(user: User?) {
        DatadogSdk.userId = user?.id?.toString()
    }
}
