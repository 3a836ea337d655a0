/*
 * Decides which Datadog channels each call reaches. Events and screens go to RUM only when both
 * the analytics and datadog_rum flags are on. Errors go to logs and to RUM under their own flags,
 * whatever the analytics flag says, and info goes to logs only. Each permitted send runs on an IO
 * coroutine that first initializes the client and sets the current user. The flag check is
 * therefore synchronous, but delivery is not.
 */
package com.jalverel.helpontour.core.logging.datadog

import com.jalverel.helpontour.core.coroutines.DispatcherProvider
import com.jalverel.helpontour.core.featureFlags.FeatureFlagsProvider
import com.jalverel.helpontour.core.featureFlags.FeatureFlagsProvider.Companion.ANALYTICS
import com.jalverel.helpontour.core.featureFlags.FeatureFlagsProvider.Companion.DATADOG_LOGS
import com.jalverel.helpontour.core.featureFlags.FeatureFlagsProvider.Companion.DATADOG_RUM
import com.jalverel.helpontour.core.logging.Logger
import com.jalverel.helpontour.data.user.User
import com.jalverel.helpontour.domain.user.UserRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

/** Datadog logs and RUM for the current user, as far as the feature flags allow. */
interface DatadogManager {
    val isAnalyticsEnabled: Boolean

    /** The signed-in user. */
    val user: User?
    fun trackEvent(name: String, properties: Map<String, Any?>)
    fun trackScreen(name: String)
    fun logError(throwable: Throwable, message: String?)
    fun logInfo(message: String, attributes: Map<String, Any?>)
}

class DatadogManagerImpl(
    dispatcherProvider: DispatcherProvider,
    private val featureFlagsProvider: FeatureFlagsProvider,
    private val userRepository: UserRepository,
    private val logger: Logger,
    private val rum: DatadogRum,
    private val datadogClient: DatadogClient,
) : DatadogManager {
    /**
     * SupervisorJob keeps one failing send from cancelling the scope, so later sends still launch.
     */
    private val scope = CoroutineScope(SupervisorJob() + dispatcherProvider.io)

    override val user get() = userRepository.currentUser()

    override val isAnalyticsEnabled get() = featureFlagsProvider.isEnabled(ANALYTICS)

    override fun trackEvent(name: String, properties: Map<String, Any?>) = rum("action", name, properties)

    override fun trackScreen(name: String) = rum("view", name, emptyMap())

    override fun logError(throwable: Throwable, message: String?) {
        // Without a message, the throwable's toString serves as both the log text and the RUM
        // error name.
        val text = message ?: throwable.toString()
        send(DATADOG_LOGS) { logger.error(text, throwable) }
        send(DATADOG_RUM) { rum.add("error", text) }
    }

    override fun logInfo(message: String, attributes: Map<String, Any?>) = send(DATADOG_LOGS) { logger.info(message, attributes) }

    private fun rum(kind: String, name: String, attributes: Map<String, Any?>) {
        if (isAnalyticsEnabled) send(DATADOG_RUM) { rum.add(kind, name, attributes) }
    }

    private fun send(flag: String, block: () -> Unit) {
        // Flags are checked at call time, so a send that was blocked is dropped, not queued for
        // when the flag turns on.
        if (!featureFlagsProvider.isEnabled(flag)) return
        scope.launch {
            datadogClient.initialize()
            // The user is read inside the coroutine, so it reflects who is signed in when the send
            // runs, not when it was requested.
            datadogClient.setUser(user)
            block()
        }
    }
}
