/*
 * Wires the app-wide Hilt graph that binds interfaces to their implementations for user and
 * session services, logging and analytics, loyalty, achievements, the audio player and deep links.
 * Providers marked Singleton run once per application component and their result is shared.
 * Unmarked providers build a new object on every injection, though the objects they wrap may still
 * be shared singletons. Several providers read App.userRepository directly instead of declaring a
 * UserRepository parameter, so Hilt neither orders nor tracks that dependency. The value present
 * when the provider first runs is the one captured.
 */
package com.jalverel.helpontour.core.di

import android.content.Context
import com.jalverel.helpontour.App
import com.jalverel.helpontour.R
import com.jalverel.helpontour.core.ResourcesProvider
import com.jalverel.helpontour.core.ResourcesProviderImpl
import com.jalverel.helpontour.core.analytics.FirebaseAnalyticsManager
import com.jalverel.helpontour.core.analytics.FirebaseAnalyticsManagerImpl
import com.jalverel.helpontour.core.coroutines.CancelableMainScope
import com.jalverel.helpontour.core.coroutines.CancelableMainScopeImpl
import com.jalverel.helpontour.core.coroutines.DefaultDispatcherProvider
import com.jalverel.helpontour.core.coroutines.DispatcherProvider
import com.jalverel.helpontour.core.featureFlags.FeatureFlagsProvider
import com.jalverel.helpontour.core.featureFlags.FeatureFlagsProviderImpl
import com.jalverel.helpontour.core.logging.EventsTracker
import com.jalverel.helpontour.core.logging.EventsTrackerImpl
import com.jalverel.helpontour.core.logging.HandleLoggingUseCase
import com.jalverel.helpontour.core.logging.HandleLoggingUseCaseImpl
import com.jalverel.helpontour.core.logging.Logger
import com.jalverel.helpontour.core.logging.datadog.DatadogClient
import com.jalverel.helpontour.core.logging.datadog.DatadogClientImpl
import com.jalverel.helpontour.core.logging.datadog.DatadogLoggerImpl
import com.jalverel.helpontour.core.logging.datadog.DatadogManager
import com.jalverel.helpontour.core.logging.datadog.DatadogManagerImpl
import com.jalverel.helpontour.core.logging.datadog.DatadogRum
import com.jalverel.helpontour.core.logging.datadog.DatadogRumImpl
import com.jalverel.helpontour.core.services.audioPlayer.exoPlayer.AudioSimpleExoPlayer
import com.jalverel.helpontour.core.services.audioPlayer.exoPlayer.AudioSimpleExoPlayerImpl
import com.jalverel.helpontour.core.services.audioPlayer.manager.AudioPlayerServiceManager
import com.jalverel.helpontour.core.services.audioPlayer.manager.AudioPlayerServiceManagerImpl
import com.jalverel.helpontour.core.services.audioPlayer.mediaSession.AudioPlayerMediaSession
import com.jalverel.helpontour.core.services.audioPlayer.mediaSession.AudioPlayerMediaSessionImpl
import com.jalverel.helpontour.core.services.audioPlayer.notification.AudioPlayerNotification
import com.jalverel.helpontour.core.services.audioPlayer.notification.AudioPlayerNotificationImpl
import com.jalverel.helpontour.core.services.audioPlayer.state.AudioPlayerStateRepository
import com.jalverel.helpontour.core.services.audioPlayer.state.AudioPlayerStateRepositoryImpl
import com.jalverel.helpontour.data.achievements.AchievementsApi
import com.jalverel.helpontour.data.achievements.AchievementsApiImpl
import com.jalverel.helpontour.data.achievements.AchievementsRepositoryImpl
import com.jalverel.helpontour.data.core.SetCookieUseCase
import com.jalverel.helpontour.data.core.SetCookieUseCaseImpl
import com.jalverel.helpontour.data.legacy.LocalPreferencesDataSource
import com.jalverel.helpontour.data.legacy.api.Requests.UserMeRequest
import com.jalverel.helpontour.data.legacy.api.Requests.UserMeRequestInterface
import com.jalverel.helpontour.data.legacy.api.services.UpdateCurrentUserService
import com.jalverel.helpontour.data.legacy.api.services.UpdateCurrentUserServiceImpl
import com.jalverel.helpontour.data.loyalty.LoyaltyApi
import com.jalverel.helpontour.data.loyalty.LoyaltyApiImpl
import com.jalverel.helpontour.data.loyalty.LoyaltyRepositoryImpl
import com.jalverel.helpontour.domain.achievement.AchievementsRepository
import com.jalverel.helpontour.domain.achievement.GetAchievementsUseCase
import com.jalverel.helpontour.domain.achievement.GetAchievementsUseCaseImpl
import com.jalverel.helpontour.domain.audioPlayer.GetCurrentTrackNotificationInfoUseCase
import com.jalverel.helpontour.domain.audioPlayer.GetCurrentTrackNotificationInfoUseCaseImpl
import com.jalverel.helpontour.domain.configuration.ConfigurationRepository
import com.jalverel.helpontour.domain.configuration.EnableLoyaltyProgramUseCase
import com.jalverel.helpontour.domain.configuration.EnableLoyaltyProgramUseCaseImpl
import com.jalverel.helpontour.domain.configuration.GetJoinMembershipUrlUseCase
import com.jalverel.helpontour.domain.configuration.GetJoinMembershipUrlUseCaseImpl
import com.jalverel.helpontour.domain.loyalty.LoyaltyRepository
import com.jalverel.helpontour.domain.loyalty.balance.GetLoyaltyBalanceUseCase
import com.jalverel.helpontour.domain.loyalty.balance.GetLoyaltyBalanceUseCaseImpl
import com.jalverel.helpontour.domain.pushNotifications.FetchPushNotificationsTokenUseCase
import com.jalverel.helpontour.domain.pushNotifications.FetchPushNotificationsTokenUseCaseImpl
import com.jalverel.helpontour.domain.pushNotifications.PostPushNotificationsTokenUseCase
import com.jalverel.helpontour.domain.pushNotifications.PostPushNotificationsTokenUseCaseImpl
import com.jalverel.helpontour.domain.user.IsOwnUserUseCase
import com.jalverel.helpontour.domain.user.IsOwnUserUseCaseImpl
import com.jalverel.helpontour.domain.user.IsSubscriberUserUseCase
import com.jalverel.helpontour.domain.user.IsSubscriberUserUseCaseImpl
import com.jalverel.helpontour.domain.user.RefreshAndCheckSubscriberUseCase
import com.jalverel.helpontour.domain.user.RefreshAndCheckSubscriberUseCaseImpl
import com.jalverel.helpontour.domain.user.RefreshUserUseCase
import com.jalverel.helpontour.domain.user.RefreshUserUseCaseImpl
import com.jalverel.helpontour.domain.user.UserRepository
import com.jalverel.helpontour.presentation.features.main.navigation.deeplink.BaseDeepLinkBuilder
import com.jalverel.helpontour.presentation.legacy.misc.DeepLinkBuilder
import com.jalverel.helpontour.presentation.legacy.modules.Profile.IsUserProfileNativeUseCase
import com.jalverel.helpontour.presentation.legacy.modules.Profile.IsUserProfileNativeUseCaseImpl
import com.jalverel.helpontour.presentation.legacy.modules.Profile.UserRequireEmailVerificationUseCase
import com.jalverel.helpontour.presentation.legacy.modules.Profile.UserRequireEmailVerificationUseCaseImpl
import com.jalverel.helpontour.presentation.usecase.compress.ConvertToByteArrayUseCase
import com.jalverel.helpontour.presentation.usecase.compress.ConvertToByteArrayUseCaseImpl
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

/**
 * Installed in SingletonComponent, so every binding here can be injected anywhere in the app, and
 * scoped ones live as long as the application.
 */
@Module
@InstallIn(SingletonComponent::class)
object SingletonModule {
    /**
     * Built once, so the request and SetCookieUseCase instances passed in at first creation stay
     * with this service for the app's lifetime. The user repository comes from App.userRepository,
     * not from the graph.
     */
    @Provides
    @Singleton
    fun providesUpdateCurrentUserService(
        request: UserMeRequestInterface,
        setCookieUseCase: SetCookieUseCase,
    ): UpdateCurrentUserService =
        UpdateCurrentUserServiceImpl(
            requestInterface = request,
            userRepository = App.userRepository,
            setCookieUseCase = setCookieUseCase,
        )

    /**
     * The singleton scope means UpdateCurrentUserService and any other consumer of
     * UserMeRequestInterface share this one UserMeRequest.
     */
    @Provides
    @Singleton
    fun providesUserMeRequestInterface(): UserMeRequestInterface =
        UserMeRequest()

    /**
     * One shared DispatcherProvider backs the coroutine work of the feature flags, the Datadog
     * manager, push token posting and the audio service manager. Replacing this binding, for
     * example in tests, changes the dispatchers of all of them.
     */
    @Provides
    @Singleton
    fun providesDispatcherProvider(): DispatcherProvider =
        DefaultDispatcherProvider()

    /**
     * Unscoped and without dependencies, so each injection point gets a fresh
     * FetchPushNotificationsTokenUseCaseImpl.
     */
    @Provides
    fun providesFetchPushNotificationsToken(): FetchPushNotificationsTokenUseCase = FetchPushNotificationsTokenUseCaseImpl()

    /**
     * A new use case per injection, but it receives the shared DispatcherProvider together with
     * whatever UserRepository and LocalPreferencesDataSource the graph supplies.
     */
    @Provides
    fun providesPostPushNotificationsTokenUseCase(
        userRepository: UserRepository,
        localPreferencesDataSource: LocalPreferencesDataSource,
        dispatcherProvider: DispatcherProvider,
    ): PostPushNotificationsTokenUseCase =
        PostPushNotificationsTokenUseCaseImpl(
            userRepository = userRepository,
            localPreferencesDataSource = localPreferencesDataSource,
            dispatcherProvider = dispatcherProvider
        )

    /**
     * Unscoped, so each consumer gets its own CancelableMainScopeImpl and no two injection points
     * share one scope instance.
     */
    @Provides
    fun providesCancelableMainScope(): CancelableMainScope =
        CancelableMainScopeImpl()

    /**
     * Takes the application context, not an activity context, so keeping this singleton for the
     * app's lifetime does not hold on to a screen.
     */
    @Provides
    @Singleton
    fun providesResourcesProvider(
        @ApplicationContext context: Context
    ): ResourcesProvider = ResourcesProviderImpl(context)

    /**
     * Created once with the application context, the shared dispatchers and App.userRepository.
     * The Datadog manager and the loyalty program use case both read flags from this same
     * instance.
     */
    @Provides
    @Singleton
    fun providesFeatureFlagsProvider(
        @ApplicationContext context: Context,
        dispatcherProvider: DispatcherProvider,
    ): FeatureFlagsProvider = FeatureFlagsProviderImpl(
        context = context,
        userRepository = App.userRepository,
        dispatcherProvider = dispatcherProvider,
    )

    /**
     * One shared RUM wrapper, which the Datadog manager receives at its creation.
     */
    @Provides
    @Singleton
    fun providesDatadogRum(): DatadogRum = DatadogRumImpl()

    /**
     * Binds the Logger interface to the Datadog implementation, so every Logger injected in this
     * component is this single instance. Its constructor argument is read from the
     * R.string.artist_slug resource when the provider first runs.
     */
    @Provides
    @Singleton
    fun providesDatadogLogger(
        @ApplicationContext context: Context,
    ): Logger = DatadogLoggerImpl(context.getString(R.string.artist_slug))

    /**
     * A single DatadogClientImpl built from the application context and handed to the Datadog
     * manager.
     */
    @Provides
    @Singleton
    fun providesDatadogClient(
        @ApplicationContext context: Context,
    ): DatadogClient = DatadogClientImpl(context)

    /**
     * Combines the shared dispatchers, feature flags, logger, RUM and client with
     * App.userRepository into one manager. Building it first forces Hilt to create the feature
     * flags provider and all three Datadog singletons. Any of those dependencies that injected
     * DatadogManager or EventsTracker would create a dependency cycle that Hilt rejects at compile
     * time.
     */
    @Provides
    @Singleton
    fun providesDatadogManager(
        dispatcherProvider: DispatcherProvider,
        featureFlagsProvider: FeatureFlagsProvider,
        datadogLogger: Logger,
        datadogRum: DatadogRum,
        datadogClient: DatadogClient
    ): DatadogManager = DatadogManagerImpl(
        dispatcherProvider = dispatcherProvider,
        featureFlagsProvider = featureFlagsProvider,
        userRepository = App.userRepository,
        logger = datadogLogger,
        rum = datadogRum,
        datadogClient = datadogClient,
    )

    /**
     * Forwards events to both the Datadog manager and the Firebase analytics manager. Being a
     * singleton, it shares one instance with the logging use case and every deep link builder.
     */
    @Provides
    @Singleton
    fun providesEventsTracker(
        @ApplicationContext context: Context,
        datadogManager: DatadogManager,
        firebaseAnalyticsManager: FirebaseAnalyticsManager
    ): EventsTracker = EventsTrackerImpl(
        context = context,
        datadogManager = datadogManager,
        firebaseAnalyticsManager = firebaseAnalyticsManager
    )

    /**
     * Wraps the single EventsTracker, so logging handled through this use case reaches the same
     * Datadog and Firebase managers as direct tracker calls.
     */
    @Provides
    @Singleton
    fun providesLoggingUseCase(
        eventsTracker: EventsTracker,
    ): HandleLoggingUseCase = HandleLoggingUseCaseImpl(
        eventsTracker = eventsTracker,
    )

    /**
     * A fresh converter per injection that draws on the shared application-context
     * ResourcesProvider.
     */
    @Provides
    fun providesConvertToByteArray(
        resourcesProvider: ResourcesProvider
    ): ConvertToByteArrayUseCase = ConvertToByteArrayUseCaseImpl(resourcesProvider)

    /**
     * Unscoped, but every instance reads from the one singleton LoyaltyRepository, so balances
     * pass through a single repository.
     */
    @Provides
    fun providesGetLoyaltyBalanceUseCase(
        loyaltyRepository: LoyaltyRepository
    ): GetLoyaltyBalanceUseCase = GetLoyaltyBalanceUseCaseImpl(loyaltyRepository)

    /**
     * The repository is built once and keeps the LoyaltyApi instance it was given at that moment.
     * LoyaltyApi is unscoped, so other consumers of LoyaltyApi get separate instances.
     */
    @Provides
    @Singleton
    fun providesLoyaltyRepositoryUseCase(
        loyaltyApi: LoyaltyApi,
        sharedLocalPreferencesDataSource: LocalPreferencesDataSource,
    ): LoyaltyRepository = LoyaltyRepositoryImpl(
        loyaltyApi = loyaltyApi,
        sharedLocalPreferencesDataSource = sharedLocalPreferencesDataSource,
    )

    /**
     * Unscoped, so each injection builds a new LoyaltyApiImpl.
     */
    @Provides
    fun providesLoyaltyApi(): LoyaltyApi = LoyaltyApiImpl()

    /**
     * Depends on both local preferences and the shared feature flags provider. Injecting it
     * therefore triggers the creation of FeatureFlagsProvider if that has not happened yet.
     */
    @Provides
    fun providesEnableLoyaltyProgramUseCase(
        sharedLocalPreferencesDataSource: LocalPreferencesDataSource,
        featureFlagsProvider: FeatureFlagsProvider,
    ): EnableLoyaltyProgramUseCase = EnableLoyaltyProgramUseCaseImpl(
        sharedLocalPreferencesDataSource = sharedLocalPreferencesDataSource,
        featureFlagsProvider = featureFlagsProvider,
    )

    /**
     * Unscoped, and so is the repository it wraps, so each injection gets its own use case,
     * repository and API chain.
     */
    @Provides
    fun providesGetAchievementsUseCase(
        achievementsRepository: AchievementsRepository,
    ): GetAchievementsUseCase = GetAchievementsUseCaseImpl(achievementsRepository)

    /**
     * Unscoped: a new AchievementsRepositoryImpl over a new AchievementsApiImpl each time it is
     * requested.
     */
    @Provides
    fun providesAchievementsRepository(
        achievementsApi: AchievementsApi,
    ): AchievementsRepository = AchievementsRepositoryImpl(achievementsApi)

    /**
     * Unscoped, so each AchievementsRepository receives its own AchievementsApiImpl.
     */
    @Provides
    fun providesAchievementsApi(): AchievementsApi = AchievementsApiImpl()

    /**
     * Draws only on LocalPreferencesDataSource, which is passed in under the parameter name
     * preferencesRepository.
     */
    @Provides
    fun providesIsOwnUserUseCase(
        preferencesRepository: LocalPreferencesDataSource
    ): IsOwnUserUseCase = IsOwnUserUseCaseImpl(preferencesRepository)

    /**
     * A fresh instance per injection, backed by the preferences data source from the graph.
     */
    @Provides
    fun providesUserRequireEmailVerificationUseCase(
        localPreferencesDataSource: LocalPreferencesDataSource,
    ): UserRequireEmailVerificationUseCase = UserRequireEmailVerificationUseCaseImpl(localPreferencesDataSource)

    /**
     * Like the own-user check, it reads from LocalPreferencesDataSource and is rebuilt for each
     * consumer.
     */
    @Provides
    fun providesIsSubscriberUserUseCase(
        preferencesRepository: LocalPreferencesDataSource,
    ): IsSubscriberUserUseCase = IsSubscriberUserUseCaseImpl(preferencesRepository)

    /**
     * Depends on ConfigurationRepository, which is also used by the deep link builder at the end
     * of this module.
     */
    @Provides
    fun providesIsUserProfileNativeUseCase(
        configurationRepository: ConfigurationRepository
    ): IsUserProfileNativeUseCase = IsUserProfileNativeUseCaseImpl(configurationRepository)

    /**
     * Takes UserRepository from the graph, unlike the singletons above that read
     * App.userRepository.
     */
    @Provides
    fun providesRefreshUserUseCase(
        userRepository: UserRepository,
    ): RefreshUserUseCase = RefreshUserUseCaseImpl(userRepository)

    /**
     * Both dependencies are passed positionally, so the order must match the constructor: user
     * repository first, then preferences.
     */
    @Provides
    fun providesRefreshAndCheckSubscriberUseCase(
        userRepository: UserRepository,
        preferencesRepository: LocalPreferencesDataSource,
    ): RefreshAndCheckSubscriberUseCase = RefreshAndCheckSubscriberUseCaseImpl(
        userRepository,
        preferencesRepository
    )

    /**
     * Unscoped, but it wraps the singleton AudioPlayerStateRepository. The media session and the
     * notification each get their own use case, and both read the same player state.
     */
    @Provides
    fun providesGetCurrentTrackNotificationInfoUseCase(
        audioPlayerStateRepository: AudioPlayerStateRepository,
    ): GetCurrentTrackNotificationInfoUseCase = GetCurrentTrackNotificationInfoUseCaseImpl(audioPlayerStateRepository)

    /**
     * Unscoped: each injection, including each AudioPlayerServiceManager, gets its own player
     * built from the application context.
     */
    @Provides
    fun providesAudioSimpleExoPlayer(
        @ApplicationContext context: Context,
    ): AudioSimpleExoPlayer = AudioSimpleExoPlayerImpl(context)

    /**
     * A new media session per injection. Its track info comes through the use case backed by the
     * shared state repository.
     */
    @Provides
    fun providesAudioPlayerMediaSession(
        @ApplicationContext context: Context,
        getCurrentTrackNotificationInfoUseCase: GetCurrentTrackNotificationInfoUseCase,
    ): AudioPlayerMediaSession = AudioPlayerMediaSessionImpl(
        context,
        getCurrentTrackNotificationInfoUseCase
    )

    /**
     * Mirrors the media session provider: a new notification object per injection, fed by the same
     * shared state through its own use case.
     */
    @Provides
    fun providesAudioPlayerNotification(
        @ApplicationContext context: Context,
        getCurrentTrackNotificationInfoUseCase: GetCurrentTrackNotificationInfoUseCase,
    ): AudioPlayerNotification = AudioPlayerNotificationImpl(
        context,
        getCurrentTrackNotificationInfoUseCase
    )

    /**
     * Unscoped, so each service manager gets its own player, session and notification but the
     * shared state repository and dispatchers. Arguments are passed positionally, and the
     * constructor takes the notification before the player, which differs from this function's
     * parameter order. Keep that order if either signature changes.
     */
    @Provides
    fun providesAudioPlayerServiceManager(
        audioPlayerStateRepository: AudioPlayerStateRepository,
        audioPlayerMediaSession: AudioPlayerMediaSession,
        audioSimpleExoPlayer: AudioSimpleExoPlayer,
        audioPlayerNotification: AudioPlayerNotification,
        dispatcherProvider: DispatcherProvider,
    ): AudioPlayerServiceManager = AudioPlayerServiceManagerImpl(
        audioPlayerStateRepository,
        audioPlayerMediaSession,
        audioPlayerNotification,
        audioSimpleExoPlayer,
        dispatcherProvider,
    )

    /**
     * The single holder of audio player state. The notification use case and every service manager
     * read from it, so state survives across manager instances.
     */
    @Provides
    @Singleton
    fun providesAudioPlayerStateRepository(
        @ApplicationContext context: Context,
    ): AudioPlayerStateRepository = AudioPlayerStateRepositoryImpl(context)

    /**
     * Scoped as a singleton, unlike most use cases here, so every consumer shares the one instance
     * built over the preferences data source.
     */
    @Provides
    @Singleton
    fun providesGetJoinMembershipUrl(
        sharedLocalPreferencesDataSource: LocalPreferencesDataSource,
    ): GetJoinMembershipUrlUseCase = GetJoinMembershipUrlUseCaseImpl(
        sharedLocalPreferencesDataSource = sharedLocalPreferencesDataSource
    )

    /**
     * Unscoped: the singleton UpdateCurrentUserService keeps the instance made for it, and other
     * consumers get new ones.
     */
    @Provides
    fun providesSetCookieUseCase(
        localPreferencesDataSource: LocalPreferencesDataSource,
    ): SetCookieUseCase = SetCookieUseCaseImpl(
        localPreferencesDataSource = localPreferencesDataSource,
    )

    /**
     * One FirebaseAnalyticsManagerImpl with no dependencies, shared by the events tracker and any
     * other consumer.
     */
    @Provides
    @Singleton
    fun providesFirebaseAnalyticsManager(): FirebaseAnalyticsManager = FirebaseAnalyticsManagerImpl()

    /**
     * Unscoped, so each injection builds a new DeepLinkBuilder. All of them share the singleton
     * EventsTracker and take the base builder and configuration repository from the graph.
     */
    @Provides
    fun deeplinkBuilder(
        eventsTracker: EventsTracker,
        baseDeepLinkBuilder: BaseDeepLinkBuilder,
        configurationRepository: ConfigurationRepository,
    ) : DeepLinkBuilder =
        DeepLinkBuilder(
            eventsTracker = eventsTracker,
            deepLinkBuilder = baseDeepLinkBuilder,
            configurationRepository = configurationRepository
        )
}
