package com.jalverel.helpontour.core.logging.datadog

import com.jalverel.helpontour.data.user.User

/** The Datadog SDK core: started once, then told who the user is. */
interface DatadogClient {
    val isInitialized: Boolean
    fun initialize()
    fun setUser(user: User?)
}
