/*
 * Application class that builds the app's object graph, fills its own injected fields from it, and
 * publishes two process-wide values in the companion object. onCreate first stores the application
 * context and assembles a UserRepository by hand from a fresh LocalPreferencesDataSource and
 * SetCookieUseCaseImpl. Only then does it inject, and Application.onCreate runs last.
 */
package com.jalverel.helpontour

import android.app.Application
import android.content.Context
import com.jalverel.helpontour.core.featureFlags.FeatureFlagsProvider
import com.jalverel.helpontour.core.logging.EventsTracker
import com.jalverel.helpontour.data.core.SetCookieUseCaseImpl
import com.jalverel.helpontour.data.legacy.LocalPreferencesDataSource
import com.jalverel.helpontour.data.user.UserDataModule
import com.jalverel.helpontour.domain.user.UserRepository
import dagger.hilt.android.internal.managers.ApplicationComponentManager
import dagger.hilt.android.internal.modules.ApplicationContextModule
import dagger.hilt.internal.GeneratedComponentManagerHolder
import javax.inject.Inject

class App : Application(), GeneratedComponentManagerHolder {
    @Inject
    lateinit var featureFlagsProvider: FeatureFlagsProvider

    @Inject
    lateinit var eventsTracker: EventsTracker

    /**
     * The supplier runs only when generatedComponent() is first called, which here happens inside
     * onCreate; later calls reuse the same graph.
     */
    private val componentManager = ApplicationComponentManager {
        DaggerApp_HiltComponents_SingletonC.builder()
            .applicationContextModule(ApplicationContextModule(this))
            .build()
    }

    override fun componentManager(): ApplicationComponentManager = componentManager

    override fun generatedComponent(): Any = componentManager.generatedComponent()

    override fun onCreate() {
        context = applicationContext
        val preferences = LocalPreferencesDataSource()
        userRepository = UserDataModule.providesUserRepository(
            UserDataModule.providesUserApi(SetCookieUseCaseImpl(preferences)),
            preferences,
        )
        (generatedComponent() as App_HiltComponents.SingletonC).injectApp(this)
        super.onCreate()
    }

    companion object {
        /** The application context, for the objects that the graph builds without arguments. */
        lateinit var context: Context

        /** Read by SingletonModule when it builds the services that follow the signed-in user. */
        lateinit var userRepository: UserRepository
    }
}
