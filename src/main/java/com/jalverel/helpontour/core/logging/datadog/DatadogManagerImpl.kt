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

class DatadogManagerImpl(
    dispatcherProvider: DispatcherProvider,
    private val featureFlagsProvider: FeatureFlagsProvider,
    private val userRepository: UserRepository,
    private val logger: Logger,
    private val rum: DatadogRum,
    private val datadogClient: DatadogClient,
) : DatadogManager {
    private val scope = CoroutineScope(SupervisorJob() + dispatcherProvider.default)

    @Volatile
    private var user: User? = null

    init {
        // Datadog starts once a flag turns it on, with the user of that moment.
        scope.launch { featureFlagsProvider.flags.collect { if (isDatadogOn()) start() } }
    }

    override val isAnalyticsEnabled: Boolean get() = featureFlagsProvider.isEnabled(ANALYTICS)

    override fun currentUser(): User? = user ?: userRepository.currentUser()

    override fun setUser(user: User?) {
        this.user = user
        if (datadogClient.isInitialized) datadogClient.setUser(user)
    }

    override fun trackEvent(name: String, properties: Map<String, Any?>) {
        if (isAnalyticsEnabled && featureFlagsProvider.isEnabled(DATADOG_RUM)) {
            start()
            rum.addAction(name, properties)
        }
    }

    override fun trackScreen(name: String) {
        if (isAnalyticsEnabled && featureFlagsProvider.isEnabled(DATADOG_RUM)) {
            start()
            rum.startView(name)
        }
    }

    override fun logError(throwable: Throwable, message: String?) {
        if (featureFlagsProvider.isEnabled(DATADOG_LOGS)) {
            start()
            logger.error(message ?: throwable.message ?: throwable.javaClass.simpleName, throwable)
        }
        if (featureFlagsProvider.isEnabled(DATADOG_RUM)) rum.addError(message ?: throwable.toString(), throwable)
    }

    override fun logInfo(message: String, attributes: Map<String, Any?>) {
        if (featureFlagsProvider.isEnabled(DATADOG_LOGS)) {
            start()
            logger.info(message, attributes)
        }
    }

    private fun isDatadogOn() = featureFlagsProvider.isEnabled(DATADOG_LOGS) || featureFlagsProvider.isEnabled(DATADOG_RUM)

    /** Starts the SDK if needed and keeps its user the current one. */
    private fun start() {
        datadogClient.initialize()
        datadogClient.setUser(currentUser())
    }
}
