/*
 * Wires the application's object graph as a tree of Dagger components. A singleton root sits at
 * the top, with an activity-retained component below it and activity, fragment, view and
 * view-model components under that; a service component hangs directly off the root. Each child
 * keeps references to its ancestors and reads their provider fields directly, so everything
 * beneath one root shares that root's singletons, and everything beneath one retained component
 * shares its Navigator. Bindings held in DoubleCheck providers are built lazily on the first get()
 * and then reused for the life of the owning component, while the plain helper methods build a new
 * object on every call. Every builder must receive its required instance before build(), and every
 * SwitchingProvider id must have a matching case.
 */
package com.jalverel.helpontour;

import android.app.Activity;
import android.app.Service;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import com.jalverel.helpontour.core.ResourcesProvider;
import com.jalverel.helpontour.core.analytics.FirebaseAnalyticsManager;
import com.jalverel.helpontour.core.coroutines.DispatcherProvider;
import com.jalverel.helpontour.core.di.RepositoryModule_ProvidesActionRepositoryFactory;
import com.jalverel.helpontour.core.di.RepositoryModule_ProvidesPreferencesRepositoryFactory;
import com.jalverel.helpontour.core.di.SingletonModule_DeeplinkBuilderFactory;
import com.jalverel.helpontour.core.di.SingletonModule_ProvidesAchievementsApiFactory;
import com.jalverel.helpontour.core.di.SingletonModule_ProvidesAchievementsRepositoryFactory;
import com.jalverel.helpontour.core.di.SingletonModule_ProvidesAudioPlayerMediaSessionFactory;
import com.jalverel.helpontour.core.di.SingletonModule_ProvidesAudioPlayerNotificationFactory;
import com.jalverel.helpontour.core.di.SingletonModule_ProvidesAudioPlayerStateRepositoryFactory;
import com.jalverel.helpontour.core.di.SingletonModule_ProvidesAudioSimpleExoPlayerFactory;
import com.jalverel.helpontour.core.di.SingletonModule_ProvidesCancelableMainScopeFactory;
import com.jalverel.helpontour.core.di.SingletonModule_ProvidesConvertToByteArrayFactory;
import com.jalverel.helpontour.core.di.SingletonModule_ProvidesDatadogClientFactory;
import com.jalverel.helpontour.core.di.SingletonModule_ProvidesDatadogLoggerFactory;
import com.jalverel.helpontour.core.di.SingletonModule_ProvidesDatadogManagerFactory;
import com.jalverel.helpontour.core.di.SingletonModule_ProvidesDatadogRumFactory;
import com.jalverel.helpontour.core.di.SingletonModule_ProvidesDispatcherProviderFactory;
import com.jalverel.helpontour.core.di.SingletonModule_ProvidesEnableLoyaltyProgramUseCaseFactory;
import com.jalverel.helpontour.core.di.SingletonModule_ProvidesEventsTrackerFactory;
import com.jalverel.helpontour.core.di.SingletonModule_ProvidesFeatureFlagsProviderFactory;
import com.jalverel.helpontour.core.di.SingletonModule_ProvidesFetchPushNotificationsTokenFactory;
import com.jalverel.helpontour.core.di.SingletonModule_ProvidesFirebaseAnalyticsManagerFactory;
import com.jalverel.helpontour.core.di.SingletonModule_ProvidesGetAchievementsUseCaseFactory;
import com.jalverel.helpontour.core.di.SingletonModule_ProvidesGetCurrentTrackNotificationInfoUseCaseFactory;
import com.jalverel.helpontour.core.di.SingletonModule_ProvidesGetJoinMembershipUrlFactory;
import com.jalverel.helpontour.core.di.SingletonModule_ProvidesGetLoyaltyBalanceUseCaseFactory;
import com.jalverel.helpontour.core.di.SingletonModule_ProvidesIsOwnUserUseCaseFactory;
import com.jalverel.helpontour.core.di.SingletonModule_ProvidesIsSubscriberUserUseCaseFactory;
import com.jalverel.helpontour.core.di.SingletonModule_ProvidesIsUserProfileNativeUseCaseFactory;
import com.jalverel.helpontour.core.di.SingletonModule_ProvidesLoggingUseCaseFactory;
import com.jalverel.helpontour.core.di.SingletonModule_ProvidesLoyaltyApiFactory;
import com.jalverel.helpontour.core.di.SingletonModule_ProvidesLoyaltyRepositoryUseCaseFactory;
import com.jalverel.helpontour.core.di.SingletonModule_ProvidesPostPushNotificationsTokenUseCaseFactory;
import com.jalverel.helpontour.core.di.SingletonModule_ProvidesRefreshAndCheckSubscriberUseCaseFactory;
import com.jalverel.helpontour.core.di.SingletonModule_ProvidesRefreshUserUseCaseFactory;
import com.jalverel.helpontour.core.di.SingletonModule_ProvidesResourcesProviderFactory;
import com.jalverel.helpontour.core.di.SingletonModule_ProvidesSetCookieUseCaseFactory;
import com.jalverel.helpontour.core.di.SingletonModule_ProvidesUpdateCurrentUserServiceFactory;
import com.jalverel.helpontour.core.di.SingletonModule_ProvidesUserMeRequestInterfaceFactory;
import com.jalverel.helpontour.core.di.SingletonModule_ProvidesUserRequireEmailVerificationUseCaseFactory;
import com.jalverel.helpontour.core.di.UseCaseFragmentModule_ProvidesUserPolicyFactory;
import com.jalverel.helpontour.core.di.UseCaseModule_IsPermissionGrantedUseCaseFactory;
import com.jalverel.helpontour.core.di.UseCaseModule_ProvidesCopyTextToClipboardUseCaseFactory;
import com.jalverel.helpontour.core.di.UseCaseModule_ProvidesHandleApiServerBusyErrorUseCaseFactory;
import com.jalverel.helpontour.core.di.UseCaseModule_ProvidesIsUserSignedInFactory;
import com.jalverel.helpontour.core.di.UseCaseModule_ProvidesUserPolicyFactory;
import com.jalverel.helpontour.core.featureFlags.FeatureFlagsProvider;
import com.jalverel.helpontour.core.logging.EventsTracker;
import com.jalverel.helpontour.core.logging.HandleLoggingUseCase;
import com.jalverel.helpontour.core.logging.Logger;
import com.jalverel.helpontour.core.logging.datadog.DatadogClient;
import com.jalverel.helpontour.core.logging.datadog.DatadogManager;
import com.jalverel.helpontour.core.logging.datadog.DatadogRum;
import com.jalverel.helpontour.core.services.audioPlayer.AudioPlayerService;
import com.jalverel.helpontour.core.services.audioPlayer.AudioPlayerService_MembersInjector;
import com.jalverel.helpontour.core.services.audioPlayer.exoPlayer.AudioSimpleExoPlayer;
import com.jalverel.helpontour.core.services.audioPlayer.manager.AudioPlayerServiceManagerImpl;
import com.jalverel.helpontour.core.services.audioPlayer.mediaSession.AudioPlayerMediaSession;
import com.jalverel.helpontour.core.services.audioPlayer.notification.AudioPlayerNotification;
import com.jalverel.helpontour.core.services.audioPlayer.state.AudioPlayerStateRepository;
import com.jalverel.helpontour.data.album.AlbumDataModule_Companion_ProvidesAlbumApiFactory;
import com.jalverel.helpontour.data.album.AlbumRepositoryImpl;
import com.jalverel.helpontour.data.block.BlockDataModule_Companion_ProvidesBlockApiFactory;
import com.jalverel.helpontour.data.block.BlockRepositoryImpl;
import com.jalverel.helpontour.data.comments.CommentsApi;
import com.jalverel.helpontour.data.comments.CommentsDataModule_ProvidesCommentsApiFactory;
import com.jalverel.helpontour.data.comments.CommentsDataModule_ProvidesCommentsRepositoryFactory;
import com.jalverel.helpontour.data.comments.CommentsDataModule_ProvidesLikeApiFactory;
import com.jalverel.helpontour.data.configuration.ArtistConfigurationData;
import com.jalverel.helpontour.data.configuration.ConfigurationDataModule_ProvidesAppConfigurationRequestFactory;
import com.jalverel.helpontour.data.configuration.ConfigurationDataModule_ProvidesArtistConfigurationDataFactory;
import com.jalverel.helpontour.data.configuration.ConfigurationDataModule_ProvidesArtistConfigurationRequestFactory;
import com.jalverel.helpontour.data.configuration.ConfigurationDataModule_ProvidesConfigurationRepositoryFactory;
import com.jalverel.helpontour.data.core.SetCookieUseCase;
import com.jalverel.helpontour.data.legacy.LocalPreferencesDataSource;
import com.jalverel.helpontour.data.legacy.PendingActionRepository;
import com.jalverel.helpontour.data.legacy.api.Requests.AppConfigurationRequest;
import com.jalverel.helpontour.data.legacy.api.Requests.ArtistConfigurationRequest;
import com.jalverel.helpontour.data.legacy.api.Requests.UserMeRequestInterface;
import com.jalverel.helpontour.data.legacy.api.services.UpdateCurrentUserService;
import com.jalverel.helpontour.data.like.LikeApi;
import com.jalverel.helpontour.data.like.LikeRepositoryImp;
import com.jalverel.helpontour.data.notification.NotificationDataModule_Companion_ProvidesNotificationApiFactory;
import com.jalverel.helpontour.data.notification.NotificationRepositoryImpl;
import com.jalverel.helpontour.data.notificationsSettings.NotificationsSettingsDataModule_Companion_ProvidesNotificationsSettingsApiFactory;
import com.jalverel.helpontour.data.notificationsSettings.NotificationsSettingsRepositoryImpl;
import com.jalverel.helpontour.data.post.PostDataModule_Companion_ProvidesPostApiFactory;
import com.jalverel.helpontour.data.post.PostRepositoryImpl;
import com.jalverel.helpontour.data.report.ReportDataModule_Companion_ProvideReportApiFactory;
import com.jalverel.helpontour.data.report.ReportRepositoryImpl;
import com.jalverel.helpontour.data.tour.TourDataModule_Companion_ProvidesTourApiFactory;
import com.jalverel.helpontour.data.tour.TourRepositoryImpl;
import com.jalverel.helpontour.data.user.UserApi;
import com.jalverel.helpontour.data.user.UserDataModule_ProvidesUserApiFactory;
import com.jalverel.helpontour.data.user.UserDataModule_ProvidesUserRepositoryFactory;
import com.jalverel.helpontour.data.waitingRoom.WaitingRoomApi;
import com.jalverel.helpontour.data.waitingRoom.WaitingRoomDataModule_Companion_ProvidesWaitingRoomApiFactory;
import com.jalverel.helpontour.data.waitingRoom.WaitingRoomRepositoryImpl;
import com.jalverel.helpontour.domain.achievement.AchievementsRepository;
import com.jalverel.helpontour.domain.achievement.GetAchievementsUseCase;
import com.jalverel.helpontour.domain.audioPlayer.GetAudioPlayerStateUseCaseImpl;
import com.jalverel.helpontour.domain.audioPlayer.GetAudioPlayerStateValueUseCaseImpl;
import com.jalverel.helpontour.domain.audioPlayer.GetCurrentTrackNotificationInfoUseCase;
import com.jalverel.helpontour.domain.audioPlayer.album.AlbumRepository;
import com.jalverel.helpontour.domain.audioPlayer.album.GetAlbumUseCaseImpl;
import com.jalverel.helpontour.domain.audioPlayer.album.GetAlbumsUseCaseImpl;
import com.jalverel.helpontour.domain.audioPlayer.album.PollSubscriberStatusUseCaseImpl;
import com.jalverel.helpontour.domain.block.BlockRepository;
import com.jalverel.helpontour.domain.block.BlockUseCaseImpl;
import com.jalverel.helpontour.domain.buildconfig.BuildConfigModule_ProvidesIs237GlobalAppFactory;
import com.jalverel.helpontour.domain.buildconfig.Is237GlobalApp;
import com.jalverel.helpontour.domain.comment.CommentsRepository;
import com.jalverel.helpontour.domain.comment.DeleteCommentUseCaseImpl;
import com.jalverel.helpontour.domain.comment.GetCommentsUseCaseImpl;
import com.jalverel.helpontour.domain.comment.GetRepliesUseCaseImpl;
import com.jalverel.helpontour.domain.comment.SendCommentUseCaseImpl;
import com.jalverel.helpontour.domain.configuration.ConfigurationRepository;
import com.jalverel.helpontour.domain.configuration.EnableLoyaltyProgramUseCase;
import com.jalverel.helpontour.domain.configuration.GetAppConfigurationImpl;
import com.jalverel.helpontour.domain.configuration.GetArtistConfigurationImpl;
import com.jalverel.helpontour.domain.configuration.GetJoinMembershipUrlUseCase;
import com.jalverel.helpontour.domain.configuration.HandleBaseUrlOverrideUseCaseImpl;
import com.jalverel.helpontour.domain.configuration.audioPlayer.GetAudioPlayerConfigUseCaseImpl;
import com.jalverel.helpontour.domain.configuration.home.GetHomeConfigurationUseCaseImpl;
import com.jalverel.helpontour.domain.configuration.loyalty.rewardDetails.GetLoyaltyRewardDetailsConfigurationUseCaseImpl;
import com.jalverel.helpontour.domain.configuration.loyalty.rewards.GetLoyaltyRewardsConfigurationUseCaseImpl;
import com.jalverel.helpontour.domain.configuration.loyalty.transactions.GetLoyaltyTransactionsConfigurationUseCaseImpl;
import com.jalverel.helpontour.domain.configuration.notificationCenter.GetNotificationCenterConfigUseCaseImpl;
import com.jalverel.helpontour.domain.configuration.notificationsSettings.GetNotificationsSettingsConfigUseCaseImpl;
import com.jalverel.helpontour.domain.configuration.postWithComments.GetCommentsConfigurationUseCaseImpl;
import com.jalverel.helpontour.domain.configuration.profile.dateOfBirth.GetDateOfBirthConfigUseCaseImpl;
import com.jalverel.helpontour.domain.configuration.tour.event.GetTourEventConfigUseCaseImpl;
import com.jalverel.helpontour.domain.core.Poller;
import com.jalverel.helpontour.domain.dateOfBirth.GetDateOfBirthUseCaseImpl;
import com.jalverel.helpontour.domain.dateOfBirth.GetDaysForMonthUseCaseImpl;
import com.jalverel.helpontour.domain.dateOfBirth.ValidateDateUseCaseImpl;
import com.jalverel.helpontour.domain.devTools.GetEnvironmentsImpl;
import com.jalverel.helpontour.domain.devTools.SetAppConfigurationUrlImpl;
import com.jalverel.helpontour.domain.like.LikeRepository;
import com.jalverel.helpontour.domain.like.UpdateLikeStateUseCaseImpl;
import com.jalverel.helpontour.domain.loyalty.LoyaltyRepository;
import com.jalverel.helpontour.domain.loyalty.balance.GetLoyaltyBalanceUseCase;
import com.jalverel.helpontour.domain.loyalty.rewards.ClaimRewardUseCaseImpl;
import com.jalverel.helpontour.domain.loyalty.rewards.GetLoyaltyRewardsAndBalanceUseCaseImpl;
import com.jalverel.helpontour.domain.loyalty.transactions.GetLoyaltyTransactionsAndBalanceUseCaseImpl;
import com.jalverel.helpontour.domain.loyalty.transactions.GetLoyaltyTransactionsNextPageUseCaseImpl;
import com.jalverel.helpontour.domain.notification.GetMoreNotificationsUseCaseImpl;
import com.jalverel.helpontour.domain.notification.GetNotificationsStateFlowUseCaseImpl;
import com.jalverel.helpontour.domain.notification.GetNotificationsUseCaseImpl;
import com.jalverel.helpontour.domain.notification.NotificationRepository;
import com.jalverel.helpontour.domain.notificationsSettings.GetNotificationsSettingsUseCaseImpl;
import com.jalverel.helpontour.domain.notificationsSettings.NotificationsSettingsRepository;
import com.jalverel.helpontour.domain.notificationsSettings.UpdateNotificationsSettingsUseCaseImpl;
import com.jalverel.helpontour.domain.post.GetPostUseCaseImpl;
import com.jalverel.helpontour.domain.post.PostRepository;
import com.jalverel.helpontour.domain.pushNotifications.DeletePushNotificationsTokenUseCaseImpl;
import com.jalverel.helpontour.domain.pushNotifications.HandlePostPushNotificationsTokenUseCaseImpl;
import com.jalverel.helpontour.domain.pushNotifications.PostPushNotificationsTokenUseCase;
import com.jalverel.helpontour.domain.report.ReportRepository;
import com.jalverel.helpontour.domain.report.ReportUseCaseImpl;
import com.jalverel.helpontour.domain.splash.ShouldShowWelcomeUseCaseImpl;
import com.jalverel.helpontour.domain.tour.ClaimTourEventCodeUseCaseImpl;
import com.jalverel.helpontour.domain.tour.GetTourEventUseCaseImpl;
import com.jalverel.helpontour.domain.tour.TourRepository;
import com.jalverel.helpontour.domain.tour.UpdateRsvpStateUseCaseImpl;
import com.jalverel.helpontour.domain.user.DeleteAllUserDataImpl;
import com.jalverel.helpontour.domain.user.GetUsersToMentionUseCaseImpl;
import com.jalverel.helpontour.domain.user.IsOwnUserUseCase;
import com.jalverel.helpontour.domain.user.IsSubscriberUserUseCase;
import com.jalverel.helpontour.domain.user.RefreshAndCheckSubscriberUseCase;
import com.jalverel.helpontour.domain.user.RefreshUserUseCase;
import com.jalverel.helpontour.domain.user.UpdateUserUseCaseImpl;
import com.jalverel.helpontour.domain.user.UserRepository;
import com.jalverel.helpontour.domain.waitingRoom.GetWaitingRoomInfoUseCaseImpl;
import com.jalverel.helpontour.domain.waitingRoom.WaitingRoomRepository;
import com.jalverel.helpontour.domain.waitingRoom.config.GetWaitingRoomConfigUseCaseImpl;
import com.jalverel.helpontour.domain.websocket.ActionCableManager;
import com.jalverel.helpontour.domain.websocket.WebSocketModule_ProvidesActionCableManagerFactory;
import com.jalverel.helpontour.presentation.features.devTools.ComponentsActivity;
import com.jalverel.helpontour.presentation.features.devTools.changeEnvironment.ChangeEnvironmentActivity;
import com.jalverel.helpontour.presentation.features.devTools.changeEnvironment.ChangeEnvironmentViewModel;
import com.jalverel.helpontour.presentation.features.devTools.changeEnvironment.ChangeEnvironmentViewModel_HiltModules_KeyModule_ProvideFactory;
import com.jalverel.helpontour.presentation.features.main.MainActivity;
import com.jalverel.helpontour.presentation.features.main.MainActivity_MembersInjector;
import com.jalverel.helpontour.presentation.features.main.MainViewModel;
import com.jalverel.helpontour.presentation.features.main.MainViewModel_HiltModules_KeyModule_ProvideFactory;
import com.jalverel.helpontour.presentation.features.main.audioPlayer.AudioPlayerFragment;
import com.jalverel.helpontour.presentation.features.main.audioPlayer.AudioPlayerFragment_MembersInjector;
import com.jalverel.helpontour.presentation.features.main.audioPlayer.AudioPlayerViewModel;
import com.jalverel.helpontour.presentation.features.main.audioPlayer.AudioPlayerViewModel_HiltModules_KeyModule_ProvideFactory;
import com.jalverel.helpontour.presentation.features.main.audioPlayer.serviceActions.AudioPlayerServiceActionsHandlerUseCaseImpl;
import com.jalverel.helpontour.presentation.features.main.base.BaseActivity;
import com.jalverel.helpontour.presentation.features.main.base.BaseActivity_MembersInjector;
import com.jalverel.helpontour.presentation.features.main.comments.CommentsFragment;
import com.jalverel.helpontour.presentation.features.main.comments.CommentsFragment_MembersInjector;
import com.jalverel.helpontour.presentation.features.main.comments.CommentsViewModel;
import com.jalverel.helpontour.presentation.features.main.comments.CommentsViewModel_HiltModules_KeyModule_ProvideFactory;
import com.jalverel.helpontour.presentation.features.main.loyalty.rewardDetails.LoyaltyRewardDetailsFragment;
import com.jalverel.helpontour.presentation.features.main.loyalty.rewardDetails.LoyaltyRewardDetailsViewModel;
import com.jalverel.helpontour.presentation.features.main.loyalty.rewardDetails.LoyaltyRewardDetailsViewModel_HiltModules_KeyModule_ProvideFactory;
import com.jalverel.helpontour.presentation.features.main.loyalty.rewards.LoyaltyRewardsFragment;
import com.jalverel.helpontour.presentation.features.main.loyalty.rewards.LoyaltyRewardsViewModel;
import com.jalverel.helpontour.presentation.features.main.loyalty.rewards.LoyaltyRewardsViewModel_HiltModules_KeyModule_ProvideFactory;
import com.jalverel.helpontour.presentation.features.main.loyalty.transactions.LoyaltyTransactionsFragment;
import com.jalverel.helpontour.presentation.features.main.loyalty.transactions.LoyaltyTransactionsViewModel;
import com.jalverel.helpontour.presentation.features.main.loyalty.transactions.LoyaltyTransactionsViewModel_HiltModules_KeyModule_ProvideFactory;
import com.jalverel.helpontour.presentation.features.main.navigation.NavigationModule;
import com.jalverel.helpontour.presentation.features.main.navigation.NavigationModule_ProvideNavigatorFactory;
import com.jalverel.helpontour.presentation.features.main.navigation.Navigator;
import com.jalverel.helpontour.presentation.features.main.navigation.deeplink.BaseDeepLinkBuilder;
import com.jalverel.helpontour.presentation.features.main.notifications.NotificationCenterFragment;
import com.jalverel.helpontour.presentation.features.main.notifications.NotificationCenterViewModel;
import com.jalverel.helpontour.presentation.features.main.notifications.NotificationCenterViewModel_HiltModules_KeyModule_ProvideFactory;
import com.jalverel.helpontour.presentation.features.main.notificationsSettings.NotificationsSettingsFragment;
import com.jalverel.helpontour.presentation.features.main.notificationsSettings.NotificationsSettingsViewModel;
import com.jalverel.helpontour.presentation.features.main.notificationsSettings.NotificationsSettingsViewModel_HiltModules_KeyModule_ProvideFactory;
import com.jalverel.helpontour.presentation.features.main.profile.dateOfBirth.DateOfBirthFragment;
import com.jalverel.helpontour.presentation.features.main.profile.dateOfBirth.DateOfBirthFragment_MembersInjector;
import com.jalverel.helpontour.presentation.features.main.profile.dateOfBirth.DateOfBirthViewModel;
import com.jalverel.helpontour.presentation.features.main.profile.dateOfBirth.DateOfBirthViewModel_HiltModules_KeyModule_ProvideFactory;
import com.jalverel.helpontour.presentation.features.main.tour.event.TourEventFragment;
import com.jalverel.helpontour.presentation.features.main.tour.event.TourEventFragment_MembersInjector;
import com.jalverel.helpontour.presentation.features.main.tour.event.TourEventViewModel;
import com.jalverel.helpontour.presentation.features.main.tour.event.TourEventViewModel_HiltModules_KeyModule_ProvideFactory;
import com.jalverel.helpontour.presentation.features.signup.LoginActivity;
import com.jalverel.helpontour.presentation.features.signup.LoginActivity_MembersInjector;
import com.jalverel.helpontour.presentation.features.signup.SignInFragment;
import com.jalverel.helpontour.presentation.features.signup.SignInFragment_MembersInjector;
import com.jalverel.helpontour.presentation.features.signup.SignUpFragment;
import com.jalverel.helpontour.presentation.features.signup.SignUpFragment_MembersInjector;
import com.jalverel.helpontour.presentation.features.signup.WelcomePageFragment;
import com.jalverel.helpontour.presentation.features.signup.WelcomePageFragment_MembersInjector;
import com.jalverel.helpontour.presentation.features.signup.home.HomeFragment;
import com.jalverel.helpontour.presentation.features.signup.home.HomeFragment_MembersInjector;
import com.jalverel.helpontour.presentation.features.signup.home.HomeViewModel;
import com.jalverel.helpontour.presentation.features.signup.home.HomeViewModel_HiltModules_KeyModule_ProvideFactory;
import com.jalverel.helpontour.presentation.features.splash.SplashFragment;
import com.jalverel.helpontour.presentation.features.splash.SplashViewModel;
import com.jalverel.helpontour.presentation.features.splash.SplashViewModel_HiltModules_KeyModule_ProvideFactory;
import com.jalverel.helpontour.presentation.features.videoPlayer.ExoPlayerFragment;
import com.jalverel.helpontour.presentation.features.videoPlayer.ExoPlayerFragment_MembersInjector;
import com.jalverel.helpontour.presentation.features.waitingRoom.WaitingRoomFragment;
import com.jalverel.helpontour.presentation.features.waitingRoom.WaitingRoomViewModel;
import com.jalverel.helpontour.presentation.features.waitingRoom.WaitingRoomViewModel_HiltModules_KeyModule_ProvideFactory;
import com.jalverel.helpontour.presentation.legacy.misc.DeepLinkBuilder;
import com.jalverel.helpontour.presentation.legacy.modules.Browser.ModalLegacyWebBrowserFragment;
import com.jalverel.helpontour.presentation.legacy.modules.Browser.ModalLegacyWebBrowserFragment_MembersInjector;
import com.jalverel.helpontour.presentation.legacy.modules.Browser.ModalWebBrowserFragment;
import com.jalverel.helpontour.presentation.legacy.modules.Browser.ModalWebBrowserFragment_MembersInjector;
import com.jalverel.helpontour.presentation.legacy.modules.Join.JoinFragment;
import com.jalverel.helpontour.presentation.legacy.modules.Join.JoinFragment_MembersInjector;
import com.jalverel.helpontour.presentation.legacy.modules.Profile.IsUserProfileNativeUseCase;
import com.jalverel.helpontour.presentation.legacy.modules.Profile.ProfileFragment;
import com.jalverel.helpontour.presentation.legacy.modules.Profile.ProfileFragment_MembersInjector;
import com.jalverel.helpontour.presentation.legacy.modules.Profile.ProfileTurbolinksFragment;
import com.jalverel.helpontour.presentation.legacy.modules.Profile.ProfileTurbolinksFragment_MembersInjector;
import com.jalverel.helpontour.presentation.legacy.modules.Profile.UpdateUserField.Base.UpdateUserFieldAbstractFragment;
import com.jalverel.helpontour.presentation.legacy.modules.Profile.UpdateUserField.Base.UpdateUserFieldAbstractFragment_MembersInjector;
import com.jalverel.helpontour.presentation.legacy.modules.Profile.UpdateUserField.ChangePassword.ChangePasswordFragment;
import com.jalverel.helpontour.presentation.legacy.modules.Profile.UpdateUserField.ChangePassword.ChangePasswordFragment_MembersInjector;
import com.jalverel.helpontour.presentation.legacy.modules.Profile.UpdateUserField.phone.ChangePhoneFragment;
import com.jalverel.helpontour.presentation.legacy.modules.Profile.UpdateUserField.phone.ChangePhoneFragment_MembersInjector;
import com.jalverel.helpontour.presentation.legacy.modules.Profile.UserRequireEmailVerificationUseCase;
import com.jalverel.helpontour.presentation.legacy.modules.Shop.ShopFragment;
import com.jalverel.helpontour.presentation.legacy.modules.Shop.ShopFragment_MembersInjector;
import com.jalverel.helpontour.presentation.legacy.modules.Tours.TourFragment;
import com.jalverel.helpontour.presentation.legacy.modules.Tours.TourFragment_MembersInjector;
import com.jalverel.helpontour.presentation.legacy.modules.Updates.UpdatesBaseFragment;
import com.jalverel.helpontour.presentation.legacy.modules.Updates.UpdatesBaseFragment_MembersInjector;
import com.jalverel.helpontour.presentation.legacy.modules.Updates.UpdatesFragment;
import com.jalverel.helpontour.presentation.legacy.modules.communityBoard.CommunityFragment;
import com.jalverel.helpontour.presentation.legacy.modules.communityBoard.postComposer.PostComposerFragment;
import com.jalverel.helpontour.presentation.legacy.modules.communityBoard.postComposer.PostComposerFragment_MembersInjector;
import com.jalverel.helpontour.presentation.legacy.modules.communityBoard.postComposer.PostComposerViewModel;
import com.jalverel.helpontour.presentation.legacy.modules.communityBoard.postComposer.PostComposerViewModelModule_ProvidesCreatePostRequestFactory;
import com.jalverel.helpontour.presentation.legacy.modules.communityBoard.postComposer.PostComposerViewModel_HiltModules_KeyModule_ProvideFactory;
import com.jalverel.helpontour.presentation.legacy.modules.livestream.LivestreamFragment;
import com.jalverel.helpontour.presentation.legacy.modules.livestream.LivestreamFragment_MembersInjector;
import com.jalverel.helpontour.presentation.legacy.modules.membership.MembershipPurchaseFragment;
import com.jalverel.helpontour.presentation.legacy.modules.membership.MembershipPurchaseFragment_MembersInjector;
import com.jalverel.helpontour.presentation.legacy.modules.menu.MenuBottomSheetFragment;
import com.jalverel.helpontour.presentation.legacy.modules.menu.MenuBottomSheetFragment_MembersInjector;
import com.jalverel.helpontour.presentation.legacy.modules.menu.MenuBottomSheetViewModel;
import com.jalverel.helpontour.presentation.legacy.modules.menu.MenuBottomSheetViewModel_HiltModules_KeyModule_ProvideFactory;
import com.jalverel.helpontour.presentation.legacy.modules.publicProfile.PublicProfileFragment;
import com.jalverel.helpontour.presentation.legacy.modules.publicProfile.PublicProfileFragment_MembersInjector;
import com.jalverel.helpontour.presentation.legacy.modules.turbolinks.TurbolinksFragment;
import com.jalverel.helpontour.presentation.legacy.modules.turbolinks.TurbolinksFragment_MembersInjector;
import com.jalverel.helpontour.presentation.legacy.modules.verification.EmailVerificationFragment;
import com.jalverel.helpontour.presentation.legacy.modules.verification.EmailVerificationFragment_MembersInjector;
import com.jalverel.helpontour.presentation.usecase.CopyTextToClipboardUseCase;
import com.jalverel.helpontour.presentation.usecase.HandleApiServerBusyErrorUseCase;
import com.jalverel.helpontour.presentation.usecase.UseCasesActivityModule_ProvideAskForPermissionUseCaseFactory;
import com.jalverel.helpontour.presentation.usecase.compress.ConvertToByteArrayUseCase;
import com.jalverel.helpontour.presentation.usecase.permissions.IsPermissionGrantedUseCase;
import com.jalverel.helpontour.presentation.usecase.userpolicy.UserPolicy;
import com.jalverel.helpontour.presentation.usecase.userpolicy.UserPolicyLegacy;
import com.google.errorprone.annotations.CanIgnoreReturnValue;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.ViewModelLifecycle;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import dagger.internal.DoubleCheck;
import dagger.internal.MapBuilder;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.SetBuilder;

import java.util.Collections;
import java.util.Map;
import java.util.Set;

/**
 * Holds the public entry point to the graph. The constructor is private and every component is a
 * private nested class, so outside code reaches the graph only through builder() and the
 * interfaces the components implement.
 */
public final class DaggerApp_HiltComponents_SingletonC {
  private DaggerApp_HiltComponents_SingletonC() {
  }

  /**
   * Each call returns an independent Builder. Building twice would give two root components, each
   * with its own set of DoubleCheck-cached singletons, so an object obtained from one would not be
   * the instance held by the other.
   */
  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    /**
     * Stays null until applicationContextModule() is called. Almost every context-dependent
     * binding below reads this module through ApplicationContextModule_ProvideContextFactory,
     * which is why build() refuses to run without it.
     */
    private ApplicationContextModule applicationContextModule;

    private Builder() {
    }

    /**
     * checkNotNull throws NullPointerException on a null argument, so a bad module is reported
     * here rather than at build() or at first use. Returns this so the setter can be chained
     * before build().
     */
    public Builder applicationContextModule(ApplicationContextModule applicationContextModule) {
      this.applicationContextModule = Preconditions.checkNotNull(applicationContextModule);
      return this;
    }

    /**
     * checkBuilderRequirement throws IllegalStateException if the context module was never set.
     * Creating the root only assigns provider fields, so no application object exists until
     * something first asks for it.
     */
    public App_HiltComponents.SingletonC build() {
      Preconditions.checkBuilderRequirement(applicationContextModule, ApplicationContextModule.class);
      return new SingletonCImpl(applicationContextModule);
    }
  }

  /**
   * Creates activity-retained components, the level that owns the Navigator and the retained
   * lifecycle. It captures the root so retained-scope objects and everything below them can reach
   * singletons.
   */
  private static final class ActivityRetainedCBuilder implements App_HiltComponents.ActivityRetainedC.Builder {
    private final SingletonCImpl singletonCImpl;

    /**
     * Required before build(). It is handed to the new component's initialize step and is not read
     * anywhere else in this builder.
     */
    private SavedStateHandleHolder savedStateHandleHolder;

    private ActivityRetainedCBuilder(SingletonCImpl singletonCImpl) {
      this.singletonCImpl = singletonCImpl;
    }

    @Override
    public ActivityRetainedCBuilder savedStateHandleHolder(
        SavedStateHandleHolder savedStateHandleHolder) {
      // Rejects null immediately with NullPointerException; calling the setter again simply
      // replaces the earlier holder.
      this.savedStateHandleHolder = Preconditions.checkNotNull(savedStateHandleHolder);
      return this;
    }

    @Override
    public App_HiltComponents.ActivityRetainedC build() {
      Preconditions.checkBuilderRequirement(savedStateHandleHolder, SavedStateHandleHolder.class);
      // A new NavigationModule is created for each retained component, so the module instance is
      // never shared between two retained components, while the Navigator it provides is cached
      // inside each one.
      return new ActivityRetainedCImpl(singletonCImpl, new NavigationModule(), savedStateHandleHolder);
    }
  }

  /**
   * Builds per-activity components. It carries both the root and the retained component the
   * activity belongs to, so activity injection sees the same Navigator as that retained scope.
   */
  private static final class ActivityCBuilder implements App_HiltComponents.ActivityC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    /**
     * Set through activity(); build() fails with IllegalStateException while it is still null.
     */
    private Activity activity;

    private ActivityCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
    }

    @Override
    public ActivityCBuilder activity(Activity activity) {
      this.activity = Preconditions.checkNotNull(activity);
      return this;
    }

    @Override
    public App_HiltComponents.ActivityC build() {
      Preconditions.checkBuilderRequirement(activity, Activity.class);
      // Passes the ancestor links in root-to-leaf order together with the activity; the component
      // itself keeps only the two ancestors.
      return new ActivityCImpl(singletonCImpl, activityRetainedCImpl, activity);
    }
  }

  /**
   * Builds one fragment component per fragment being injected. It carries the root, retained and
   * activity components so fragment injection can draw from all three levels.
   */
  private static final class FragmentCBuilder implements App_HiltComponents.FragmentC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    /**
     * Required before build(); checkBuilderRequirement reports it with IllegalStateException if
     * missing.
     */
    private Fragment fragment;

    private FragmentCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
    }

    @Override
    public FragmentCBuilder fragment(Fragment fragment) {
      this.fragment = Preconditions.checkNotNull(fragment);
      return this;
    }

    @Override
    public App_HiltComponents.FragmentC build() {
      Preconditions.checkBuilderRequirement(fragment, Fragment.class);
      // All three ancestors come from the activity component that created this builder, so
      // fragments injected here receive that activity's retained Navigator.
      return new FragmentCImpl(singletonCImpl, activityRetainedCImpl, activityCImpl, fragment);
    }
  }

  /**
   * Builder for views created inside a fragment. It records the complete ancestor chain, including
   * the fragment component, before build().
   */
  private static final class ViewWithFragmentCBuilder implements App_HiltComponents.ViewWithFragmentC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private final FragmentCImpl fragmentCImpl;

    private View view;

    private ViewWithFragmentCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl,
        FragmentCImpl fragmentCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
      this.fragmentCImpl = fragmentCImpl;
    }

    @Override
    public ViewWithFragmentCBuilder view(View view) {
      // Rejects null at once; build() later checks only that this field was set.
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public App_HiltComponents.ViewWithFragmentC build() {
      Preconditions.checkBuilderRequirement(view, View.class);
      return new ViewWithFragmentCImpl(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl, view);
    }
  }

  /**
   * Builder for views attached directly to an activity. Unlike the fragment-view builder, its
   * chain stops at the activity component.
   */
  private static final class ViewCBuilder implements App_HiltComponents.ViewC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private View view;

    private ViewCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
    }

    @Override
    public ViewCBuilder view(View view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public App_HiltComponents.ViewC build() {
      Preconditions.checkBuilderRequirement(view, View.class);
      return new ViewCImpl(singletonCImpl, activityRetainedCImpl, activityCImpl, view);
    }
  }

  /**
   * Builds one view-model component each time Hilt needs a new view model. The same builder object
   * can be reused because its setters simply overwrite the previous handle and lifecycle.
   */
  private static final class ViewModelCBuilder implements App_HiltComponents.ViewModelC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    /**
     * SavedStateHandle for the view model about to be built; the component keeps it so
     * SwitchingProvider cases 4 and 24 can pass it on.
     */
    private SavedStateHandle savedStateHandle;

    private ViewModelLifecycle viewModelLifecycle;

    private ViewModelCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
    }

    @Override
    public ViewModelCBuilder savedStateHandle(SavedStateHandle handle) {
      // Rejects null with NullPointerException; a later call replaces the stored handle.
      this.savedStateHandle = Preconditions.checkNotNull(handle);
      return this;
    }

    @Override
    public ViewModelCBuilder viewModelLifecycle(ViewModelLifecycle viewModelLifecycle) {
      this.viewModelLifecycle = Preconditions.checkNotNull(viewModelLifecycle);
      return this;
    }

    @Override
    public App_HiltComponents.ViewModelC build() {
      Preconditions.checkBuilderRequirement(savedStateHandle, SavedStateHandle.class);
      Preconditions.checkBuilderRequirement(viewModelLifecycle, ViewModelLifecycle.class);
      // Both values are required; the handle is checked first, so if both are missing the error
      // names SavedStateHandle.
      return new ViewModelCImpl(singletonCImpl, activityRetainedCImpl, savedStateHandle, viewModelLifecycle);
    }
  }

  /**
   * Service components sit directly under the root, so services cannot reach retained-scope
   * objects such as the Navigator; only singletons and objects built on demand are available to
   * them.
   */
  private static final class ServiceCBuilder implements App_HiltComponents.ServiceC.Builder {
    private final SingletonCImpl singletonCImpl;

    private Service service;

    private ServiceCBuilder(SingletonCImpl singletonCImpl) {
      this.singletonCImpl = singletonCImpl;
    }

    @Override
    public ServiceCBuilder service(Service service) {
      this.service = Preconditions.checkNotNull(service);
      return this;
    }

    @Override
    public App_HiltComponents.ServiceC build() {
      Preconditions.checkBuilderRequirement(service, Service.class);
      // Creates the service component with only the root as ancestor.
      return new ServiceCImpl(singletonCImpl, service);
    }
  }

  /**
   * Component for views inside fragments. It keeps its ancestor links but defines no bindings or
   * injection methods of its own.
   */
  private static final class ViewWithFragmentCImpl extends App_HiltComponents.ViewWithFragmentC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private final FragmentCImpl fragmentCImpl;

    /**
     * Self reference matching the other components' pattern; as a field initializer it is assigned
     * before the constructor body runs.
     */
    private final ViewWithFragmentCImpl viewWithFragmentCImpl = this;

    private ViewWithFragmentCImpl(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl,
        FragmentCImpl fragmentCImpl, View viewParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
      this.fragmentCImpl = fragmentCImpl;


    }
  }

  /**
   * Component for views belonging to an activity; like the fragment-view component it carries its
   * ancestors and provides nothing itself.
   */
  private static final class ViewCImpl extends App_HiltComponents.ViewC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private final ViewCImpl viewCImpl = this;

    private ViewCImpl(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl,
        ActivityCImpl activityCImpl, View viewParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;


    }
  }

  /**
   * Per-activity component. Activity injection takes the Navigator from the retained component and
   * most other dependencies from the root; the deep-link builder is the only object built at this
   * level, and it is rebuilt on every call.
   */
  private static final class ActivityCImpl extends App_HiltComponents.ActivityC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    /**
     * Passed to fragment and view builders below so they can link back to this activity; being a
     * field initializer, it is already set when the constructor body runs.
     */
    private final ActivityCImpl activityCImpl = this;

    private ActivityCImpl(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, Activity activityParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;


    }

    /**
     * Delegates to the private method that sets the fields; the returned instance is dropped here.
     */
    @Override
    public void injectMainActivity(MainActivity mainActivity) {
      injectMainActivity2(mainActivity);
    }

    @Override
    public void injectBaseActivity(BaseActivity baseActivity) {
      // Covers activities whose only injected field is the inherited Navigator.
      injectBaseActivity2(baseActivity);
    }

    @Override
    public void injectLoginActivity(LoginActivity loginActivity) {
      // Delegates to injectLoginActivity2, which sets the Navigator and LoginActivity's own three
      // fields.
      injectLoginActivity2(loginActivity);
    }

    /**
     * The body is empty, so calling it leaves ChangeEnvironmentActivity untouched; no field of it
     * is set from this component.
     */
    @Override
    public void injectChangeEnvironmentActivity(ChangeEnvironmentActivity changeEnvironmentActivity) {
    }

    /**
     * Also empty: ComponentsActivity receives nothing from this component.
     */
    @Override
    public void injectComponentsActivity(ComponentsActivity componentsActivity) {
    }

    /**
     * Produces the factory Hilt uses to resolve view models for this activity. It pairs the known
     * view-model keys with a new ViewModelCBuilder bound to this activity's root and retained
     * components, so every view model made through it shares the retained Navigator with the
     * activity's fragments.
     */
    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(getViewModelKeys(), new ViewModelCBuilder(singletonCImpl, activityRetainedCImpl));
    }

    /**
     * Builds the key set anew on each call. It lists 16 view models, with 16 as the expected size
     * hint. Each key has a matching class-name entry in ViewModelCImpl.getHiltViewModelMap, whose
     * 16 entries name the same classes, so adding a view model means adding it in both places.
     */
    @Override
    public Set<String> getViewModelKeys() {
      return SetBuilder.<String>newSetBuilder(16).add(AudioPlayerViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(ChangeEnvironmentViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(CommentsViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(DateOfBirthViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(HomeViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(LoyaltyRewardDetailsViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(LoyaltyRewardsViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(LoyaltyTransactionsViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(MainViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(MenuBottomSheetViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(NotificationCenterViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(NotificationsSettingsViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(PostComposerViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(SplashViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(TourEventViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(WaitingRoomViewModel_HiltModules_KeyModule_ProvideFactory.provide()).build();
    }

    /**
     * Returns a fresh builder on each call, always linked to this activity's root and retained
     * components.
     */
    @Override
    public ViewModelComponentBuilder getViewModelComponentBuilder() {
      return new ViewModelCBuilder(singletonCImpl, activityRetainedCImpl);
    }

    /**
     * Each fragment attached to this activity gets its own builder and component, but all of them
     * have this activity component as their parent.
     */
    @Override
    public FragmentComponentBuilder fragmentComponentBuilder() {
      return new FragmentCBuilder(singletonCImpl, activityRetainedCImpl, activityCImpl);
    }

    /**
     * Views attached to this activity get components whose chain ends at this activity component.
     */
    @Override
    public ViewComponentBuilder viewComponentBuilder() {
      return new ViewCBuilder(singletonCImpl, activityRetainedCImpl, activityCImpl);
    }

    /**
     * Not cached: every call wraps the root's application context in a new BaseDeepLinkBuilder.
     * MainActivity, LoginActivity and each SignUpFragment therefore receive separate instances,
     * and none of them is the one built inside the root's deepLinkBuilder().
     */
    private BaseDeepLinkBuilder baseDeepLinkBuilder() {
      return new BaseDeepLinkBuilder(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));
    }

    /**
     * Sets MainActivity's eight fields, starting with the Navigator it inherits. The preferences
     * source, events tracker and configuration repository are root singletons built on first
     * get(); the byte-array converter, deep-link builder and profile-native check are built anew
     * for this activity.
     */
    @CanIgnoreReturnValue
    private MainActivity injectMainActivity2(MainActivity instance) {
      // The Navigator is set through BaseActivity's injector, the same call used in
      // injectBaseActivity2 and injectLoginActivity2, and it is the retained component's single
      // instance.
      BaseActivity_MembersInjector.injectNavigator(instance, activityRetainedCImpl.provideNavigatorProvider.get());
      // Called with no arguments on each injection; this component keeps no copy of the permission
      // use case it returns.
      MainActivity_MembersInjector.injectAskForPermissionUseCase(instance, UseCasesActivityModule_ProvideAskForPermissionUseCaseFactory.provideAskForPermissionUseCase());
      MainActivity_MembersInjector.injectLocalPreferencesDataSource(instance, singletonCImpl.providesPreferencesRepositoryProvider.get());
      // The first get() anywhere on the events tracker triggers root case 2. That case builds the
      // DatadogManager (case 3), which needs the dispatcher, feature flags, logger, RUM and
      // client, and then the FirebaseAnalyticsManager (case 7).
      MainActivity_MembersInjector.injectEventsTracker(instance, singletonCImpl.providesEventsTrackerProvider.get());
      MainActivity_MembersInjector.injectConvertToByteArrayUseCase(instance, singletonCImpl.convertToByteArrayUseCase());
      MainActivity_MembersInjector.injectBaseDeepLinkBuilder(instance, baseDeepLinkBuilder());
      // The configuration repository is a root singleton; its first creation also builds two
      // request objects and an ArtistConfigurationData (root case 10).
      MainActivity_MembersInjector.injectConfigurationRepository(instance, singletonCImpl.providesConfigurationRepositoryProvider.get());
      MainActivity_MembersInjector.injectIsUserProfileNative(instance, singletonCImpl.isUserProfileNativeUseCase());
      return instance;
    }

    /**
     * Only the Navigator is set for activities declared as BaseActivity.
     */
    @CanIgnoreReturnValue
    private BaseActivity injectBaseActivity2(BaseActivity instance) {
      BaseActivity_MembersInjector.injectNavigator(instance, activityRetainedCImpl.provideNavigatorProvider.get());
      return instance;
    }

    /**
     * LoginActivity receives the inherited Navigator, the events tracker, its own deep-link
     * builder and the shared configuration repository; unlike MainActivity, it is given no
     * preferences source here.
     */
    @CanIgnoreReturnValue
    private LoginActivity injectLoginActivity2(LoginActivity instance) {
      BaseActivity_MembersInjector.injectNavigator(instance, activityRetainedCImpl.provideNavigatorProvider.get());
      LoginActivity_MembersInjector.injectEventsTracker(instance, singletonCImpl.providesEventsTrackerProvider.get());
      LoginActivity_MembersInjector.injectBaseDeepLinkBuilder(instance, baseDeepLinkBuilder());
      LoginActivity_MembersInjector.injectConfigurationRepository(instance, singletonCImpl.providesConfigurationRepositoryProvider.get());
      return instance;
    }
  }

  /**
   * Per-fragment component. Each private injection method sets one fragment's fields from the
   * retained component (the Navigator) and the root (singletons and per-call use cases);
   * userPolicyLegacy is the only helper defined here and it is rebuilt on every call.
   */
  private static final class FragmentCImpl extends App_HiltComponents.FragmentC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    /**
     * Passed to the view-with-fragment builder so views inside this fragment link back to it.
     */
    private final FragmentCImpl fragmentCImpl = this;

    private FragmentCImpl(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl,
        Fragment fragmentParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;


    }

    /**
     * The body is empty, so LoyaltyTransactionsFragment receives no fields from this component.
     */
    @Override
    public void injectLoyaltyTransactionsFragment(
        LoyaltyTransactionsFragment loyaltyTransactionsFragment) {
    }

    /**
     * Delegates to injectAudioPlayerFragment2, which sets only the preferences source.
     */
    @Override
    public void injectAudioPlayerFragment(AudioPlayerFragment audioPlayerFragment) {
      injectAudioPlayerFragment2(audioPlayerFragment);
    }

    @Override
    public void injectCommentsFragment(CommentsFragment commentsFragment) {
      injectCommentsFragment2(commentsFragment);
    }

    @Override
    public void injectDateOfBirthFragment(DateOfBirthFragment dateOfBirthFragment) {
      injectDateOfBirthFragment2(dateOfBirthFragment);
    }

    @Override
    public void injectTourEventFragment(TourEventFragment tourEventFragment) {
      injectTourEventFragment2(tourEventFragment);
    }

    @Override
    public void injectSignInFragment(SignInFragment signInFragment) {
      injectSignInFragment2(signInFragment);
    }

    @Override
    public void injectSignUpFragment(SignUpFragment signUpFragment) {
      injectSignUpFragment2(signUpFragment);
    }

    @Override
    public void injectWelcomePageFragment(WelcomePageFragment welcomePageFragment) {
      injectWelcomePageFragment2(welcomePageFragment);
    }

    @Override
    public void injectHomeFragment(HomeFragment homeFragment) {
      injectHomeFragment2(homeFragment);
    }

    /**
     * Empty body: SplashFragment gets nothing from this component.
     */
    @Override
    public void injectSplashFragment(SplashFragment splashFragment) {
    }

    /**
     * Empty body: NotificationCenterFragment is left unchanged.
     */
    @Override
    public void injectNotificationCenterFragment(
        NotificationCenterFragment notificationCenterFragment) {
    }

    /**
     * Empty body: NotificationsSettingsFragment receives no fields here.
     */
    @Override
    public void injectNotificationsSettingsFragment(
        NotificationsSettingsFragment notificationsSettingsFragment) {
    }

    /**
     * Empty body: LoyaltyRewardDetailsFragment is not touched.
     */
    @Override
    public void injectLoyaltyRewardDetailsFragment(
        LoyaltyRewardDetailsFragment loyaltyRewardDetailsFragment) {
    }

    /**
     * Empty body: LoyaltyRewardsFragment receives nothing from this component.
     */
    @Override
    public void injectLoyaltyRewardsFragment(LoyaltyRewardsFragment loyaltyRewardsFragment) {
    }

    @Override
    public void injectExoPlayerFragment(ExoPlayerFragment exoPlayerFragment) {
      injectExoPlayerFragment2(exoPlayerFragment);
    }

    @Override
    public void injectModalLegacyWebBrowserFragment(
        ModalLegacyWebBrowserFragment modalLegacyWebBrowserFragment) {
      injectModalLegacyWebBrowserFragment2(modalLegacyWebBrowserFragment);
    }

    @Override
    public void injectModalWebBrowserFragment(ModalWebBrowserFragment modalWebBrowserFragment) {
      injectModalWebBrowserFragment2(modalWebBrowserFragment);
    }

    @Override
    public void injectJoinFragment(JoinFragment joinFragment) {
      injectJoinFragment2(joinFragment);
    }

    @Override
    public void injectProfileFragment(ProfileFragment profileFragment) {
      injectProfileFragment2(profileFragment);
    }

    @Override
    public void injectProfileTurbolinksFragment(
        ProfileTurbolinksFragment profileTurbolinksFragment) {
      injectProfileTurbolinksFragment2(profileTurbolinksFragment);
    }

    @Override
    public void injectUpdateUserFieldAbstractFragment(
        UpdateUserFieldAbstractFragment updateUserFieldAbstractFragment) {
      injectUpdateUserFieldAbstractFragment2(updateUserFieldAbstractFragment);
    }

    @Override
    public void injectChangePasswordFragment(ChangePasswordFragment changePasswordFragment) {
      injectChangePasswordFragment2(changePasswordFragment);
    }

    @Override
    public void injectChangePhoneFragment(ChangePhoneFragment changePhoneFragment) {
      injectChangePhoneFragment2(changePhoneFragment);
    }

    @Override
    public void injectShopFragment(ShopFragment shopFragment) {
      injectShopFragment2(shopFragment);
    }

    @Override
    public void injectTourFragment(TourFragment tourFragment) {
      injectTourFragment2(tourFragment);
    }

    @Override
    public void injectUpdatesBaseFragment(UpdatesBaseFragment updatesBaseFragment) {
      injectUpdatesBaseFragment2(updatesBaseFragment);
    }

    /**
     * UpdatesFragment has its own entry point, but the method it delegates to sets exactly the
     * fields UpdatesBaseFragment declares.
     */
    @Override
    public void injectUpdatesFragment(UpdatesFragment updatesFragment) {
      injectUpdatesFragment2(updatesFragment);
    }

    /**
     * CommunityFragment likewise delegates to a method that sets only UpdatesBaseFragment's
     * fields.
     */
    @Override
    public void injectCommunityFragment(CommunityFragment communityFragment) {
      injectCommunityFragment2(communityFragment);
    }

    @Override
    public void injectPostComposerFragment(PostComposerFragment postComposerFragment) {
      injectPostComposerFragment2(postComposerFragment);
    }

    @Override
    public void injectLivestreamFragment(LivestreamFragment livestreamFragment) {
      injectLivestreamFragment2(livestreamFragment);
    }

    @Override
    public void injectMembershipPurchaseFragment(
        MembershipPurchaseFragment membershipPurchaseFragment) {
      injectMembershipPurchaseFragment2(membershipPurchaseFragment);
    }

    @Override
    public void injectMenuBottomSheetFragment(MenuBottomSheetFragment menuBottomSheetFragment) {
      injectMenuBottomSheetFragment2(menuBottomSheetFragment);
    }

    @Override
    public void injectPublicProfileFragment(PublicProfileFragment publicProfileFragment) {
      injectPublicProfileFragment2(publicProfileFragment);
    }

    @Override
    public void injectTurbolinksFragment(TurbolinksFragment turbolinksFragment) {
      injectTurbolinksFragment2(turbolinksFragment);
    }

    @Override
    public void injectEmailVerificationFragment(EmailVerificationFragment emailVerificationFragment) {
      injectEmailVerificationFragment2(emailVerificationFragment);
    }

    /**
     * Fragments reuse the owning activity's factory, so a view model requested from a fragment is
     * checked against the same key set and built with a ViewModelCBuilder bound to the same
     * retained component.
     */
    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      return activityCImpl.getHiltInternalFactoryFactory();
    }

    /**
     * Passes this fragment component as the parent of views created inside the fragment.
     */
    @Override
    public ViewWithFragmentComponentBuilder viewWithFragmentComponentBuilder() {
      return new ViewWithFragmentCBuilder(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl);
    }

    /**
     * Sets only the preferences source, the root's single LocalPreferencesDataSource shared with
     * every other injection that asks for it.
     */
    @CanIgnoreReturnValue
    private AudioPlayerFragment injectAudioPlayerFragment2(AudioPlayerFragment instance) {
      AudioPlayerFragment_MembersInjector.injectLocalPreferencesDataSource(instance, singletonCImpl.providesPreferencesRepositoryProvider.get());
      return instance;
    }

    /**
     * The Navigator given here is the same instance CommentsViewModel receives, because both read
     * provideNavigatorProvider of one retained component.
     */
    @CanIgnoreReturnValue
    private CommentsFragment injectCommentsFragment2(CommentsFragment instance) {
      CommentsFragment_MembersInjector.injectLocalPreferencesDataSource(instance, singletonCImpl.providesPreferencesRepositoryProvider.get());
      CommentsFragment_MembersInjector.injectNavigator(instance, activityRetainedCImpl.provideNavigatorProvider.get());
      return instance;
    }

    /**
     * The Navigator is the only field set; it comes from the retained component, so it persists
     * across the fragment's own recreation within that scope.
     */
    @CanIgnoreReturnValue
    private DateOfBirthFragment injectDateOfBirthFragment2(DateOfBirthFragment instance) {
      DateOfBirthFragment_MembersInjector.injectNavigator(instance, activityRetainedCImpl.provideNavigatorProvider.get());
      return instance;
    }

    /**
     * Sets only the retained Navigator for TourEventFragment.
     */
    @CanIgnoreReturnValue
    private TourEventFragment injectTourEventFragment2(TourEventFragment instance) {
      TourEventFragment_MembersInjector.injectNavigator(instance, activityRetainedCImpl.provideNavigatorProvider.get());
      return instance;
    }

    /**
     * SignInFragment receives five dependencies, all root or retained singletons. The logging use
     * case's first get() (root case 11) also forces creation of the events tracker it is built
     * from.
     */
    @CanIgnoreReturnValue
    private SignInFragment injectSignInFragment2(SignInFragment instance) {
      SignInFragment_MembersInjector.injectLocalPreferencesDataSource(instance, singletonCImpl.providesPreferencesRepositoryProvider.get());
      SignInFragment_MembersInjector.injectNavigator(instance, activityRetainedCImpl.provideNavigatorProvider.get());
      SignInFragment_MembersInjector.injectHandleLoggingUseCase(instance, singletonCImpl.providesLoggingUseCaseProvider.get());
      SignInFragment_MembersInjector.injectDispatcherProvider(instance, singletonCImpl.providesDispatcherProvider.get());
      SignInFragment_MembersInjector.injectPendingActionRepository(instance, singletonCImpl.providesActionRepositoryProvider.get());
      return instance;
    }

    /**
     * Same set as sign-in, plus a deep-link builder taken from the activity component. That
     * builder is created per call, so it is not the instance the host activity holds.
     */
    @CanIgnoreReturnValue
    private SignUpFragment injectSignUpFragment2(SignUpFragment instance) {
      SignUpFragment_MembersInjector.injectLocalPreferencesDataSource(instance, singletonCImpl.providesPreferencesRepositoryProvider.get());
      SignUpFragment_MembersInjector.injectNavigator(instance, activityRetainedCImpl.provideNavigatorProvider.get());
      SignUpFragment_MembersInjector.injectBaseDeepLinkBuilder(instance, activityCImpl.baseDeepLinkBuilder());
      SignUpFragment_MembersInjector.injectHandleLoggingUseCase(instance, singletonCImpl.providesLoggingUseCaseProvider.get());
      SignUpFragment_MembersInjector.injectDispatcherProvider(instance, singletonCImpl.providesDispatcherProvider.get());
      SignUpFragment_MembersInjector.injectPendingActionRepository(instance, singletonCImpl.providesActionRepositoryProvider.get());
      return instance;
    }

    /**
     * Only the Navigator is injected into the welcome page.
     */
    @CanIgnoreReturnValue
    private WelcomePageFragment injectWelcomePageFragment2(WelcomePageFragment instance) {
      WelcomePageFragment_MembersInjector.injectNavigator(instance, activityRetainedCImpl.provideNavigatorProvider.get());
      return instance;
    }

    /**
     * Reads the Is237GlobalApp value that root case 13 creates once from its build-config module
     * factory.
     */
    @CanIgnoreReturnValue
    private HomeFragment injectHomeFragment2(HomeFragment instance) {
      HomeFragment_MembersInjector.injectIs237GlobalApp(instance, singletonCImpl.providesIs237GlobalAppProvider.get());
      return instance;
    }

    /**
     * ExoPlayerFragment receives only the retained Navigator.
     */
    @CanIgnoreReturnValue
    private ExoPlayerFragment injectExoPlayerFragment2(ExoPlayerFragment instance) {
      ExoPlayerFragment_MembersInjector.injectNavigator(instance, activityRetainedCImpl.provideNavigatorProvider.get());
      return instance;
    }

    /**
     * Navigator only; the legacy modal browser gets no root dependencies here.
     */
    @CanIgnoreReturnValue
    private ModalLegacyWebBrowserFragment injectModalLegacyWebBrowserFragment2(
        ModalLegacyWebBrowserFragment instance) {
      ModalLegacyWebBrowserFragment_MembersInjector.injectNavigator(instance, activityRetainedCImpl.provideNavigatorProvider.get());
      return instance;
    }

    /**
     * Navigator only, as for the legacy modal browser above.
     */
    @CanIgnoreReturnValue
    private ModalWebBrowserFragment injectModalWebBrowserFragment2(ModalWebBrowserFragment instance) {
      ModalWebBrowserFragment_MembersInjector.injectNavigator(instance, activityRetainedCImpl.provideNavigatorProvider.get());
      return instance;
    }

    /**
     * JoinFragment gets just the shared preferences source.
     */
    @CanIgnoreReturnValue
    private JoinFragment injectJoinFragment2(JoinFragment instance) {
      JoinFragment_MembersInjector.injectLocalPreferencesDataSource(instance, singletonCImpl.providesPreferencesRepositoryProvider.get());
      return instance;
    }

    /**
     * ProfileFragment receives twelve fields. Feature flags, resources, dispatcher, preferences,
     * configuration repository, logging and pending actions are root singletons, and the Navigator
     * is retained-scoped; the byte-array converter and the loyalty-enable, loyalty-balance and
     * achievements use cases are built anew for this injection.
     */
    @CanIgnoreReturnValue
    private ProfileFragment injectProfileFragment2(ProfileFragment instance) {
      ProfileFragment_MembersInjector.injectFeatureFlagsProvider(instance, singletonCImpl.providesFeatureFlagsProvider.get());
      ProfileFragment_MembersInjector.injectConvertToByteArrayUseCase(instance, singletonCImpl.convertToByteArrayUseCase());
      // enableLoyaltyProgramUseCase is built from the shared preferences source and feature flags
      // each time it is requested.
      ProfileFragment_MembersInjector.injectEnableLoyaltyProgramUseCase(instance, singletonCImpl.enableLoyaltyProgramUseCase());
      // The balance use case is new per call but wraps the root's single LoyaltyRepository, the
      // same instance the loyalty view models use.
      ProfileFragment_MembersInjector.injectGetLoyaltyBalanceUseCase(instance, singletonCImpl.getLoyaltyBalanceUseCase());
      // getAchievementsUseCase obtains an achievements API and repository from module factories on
      // every call; this component keeps neither, so each ProfileFragment injection asks for a new
      // chain.
      ProfileFragment_MembersInjector.injectGetAchievementsUseCase(instance, singletonCImpl.getAchievementsUseCase());
      ProfileFragment_MembersInjector.injectResourcesProvider(instance, singletonCImpl.providesResourcesProvider.get());
      ProfileFragment_MembersInjector.injectDispatcherProvider(instance, singletonCImpl.providesDispatcherProvider.get());
      ProfileFragment_MembersInjector.injectLocalPreferencesDataSource(instance, singletonCImpl.providesPreferencesRepositoryProvider.get());
      ProfileFragment_MembersInjector.injectNavigator(instance, activityRetainedCImpl.provideNavigatorProvider.get());
      ProfileFragment_MembersInjector.injectConfigurationRepository(instance, singletonCImpl.providesConfigurationRepositoryProvider.get());
      ProfileFragment_MembersInjector.injectHandleLoggingUseCase(instance, singletonCImpl.providesLoggingUseCaseProvider.get());
      ProfileFragment_MembersInjector.injectPendingActionRepository(instance, singletonCImpl.providesActionRepositoryProvider.get());
      return instance;
    }

    /**
     * Preferences source and Navigator, both shared instances.
     */
    @CanIgnoreReturnValue
    private ProfileTurbolinksFragment injectProfileTurbolinksFragment2(
        ProfileTurbolinksFragment instance) {
      ProfileTurbolinksFragment_MembersInjector.injectLocalPreferencesDataSource(instance, singletonCImpl.providesPreferencesRepositoryProvider.get());
      ProfileTurbolinksFragment_MembersInjector.injectNavigator(instance, activityRetainedCImpl.provideNavigatorProvider.get());
      return instance;
    }

    /**
     * Sets the five fields declared on the abstract base. ChangePasswordFragment and
     * ChangePhoneFragment each receive five fields of the same types through their own injectors
     * below.
     */
    @CanIgnoreReturnValue
    private UpdateUserFieldAbstractFragment injectUpdateUserFieldAbstractFragment2(
        UpdateUserFieldAbstractFragment instance) {
      UpdateUserFieldAbstractFragment_MembersInjector.injectNavigator(instance, activityRetainedCImpl.provideNavigatorProvider.get());
      UpdateUserFieldAbstractFragment_MembersInjector.injectHandleLoggingUseCase(instance, singletonCImpl.providesLoggingUseCaseProvider.get());
      UpdateUserFieldAbstractFragment_MembersInjector.injectLocalPreferencesDataSource(instance, singletonCImpl.providesPreferencesRepositoryProvider.get());
      UpdateUserFieldAbstractFragment_MembersInjector.injectPendingActionRepository(instance, singletonCImpl.providesActionRepositoryProvider.get());
      UpdateUserFieldAbstractFragment_MembersInjector.injectDispatcherProvider(instance, singletonCImpl.providesDispatcherProvider.get());
      return instance;
    }

    /**
     * Same five dependencies as the abstract base, set in the same order through
     * ChangePasswordFragment's injector.
     */
    @CanIgnoreReturnValue
    private ChangePasswordFragment injectChangePasswordFragment2(ChangePasswordFragment instance) {
      ChangePasswordFragment_MembersInjector.injectNavigator(instance, activityRetainedCImpl.provideNavigatorProvider.get());
      ChangePasswordFragment_MembersInjector.injectHandleLoggingUseCase(instance, singletonCImpl.providesLoggingUseCaseProvider.get());
      ChangePasswordFragment_MembersInjector.injectLocalPreferencesDataSource(instance, singletonCImpl.providesPreferencesRepositoryProvider.get());
      ChangePasswordFragment_MembersInjector.injectPendingActionRepository(instance, singletonCImpl.providesActionRepositoryProvider.get());
      ChangePasswordFragment_MembersInjector.injectDispatcherProvider(instance, singletonCImpl.providesDispatcherProvider.get());
      return instance;
    }

    /**
     * Identical five dependencies, set through ChangePhoneFragment's injector.
     */
    @CanIgnoreReturnValue
    private ChangePhoneFragment injectChangePhoneFragment2(ChangePhoneFragment instance) {
      ChangePhoneFragment_MembersInjector.injectNavigator(instance, activityRetainedCImpl.provideNavigatorProvider.get());
      ChangePhoneFragment_MembersInjector.injectHandleLoggingUseCase(instance, singletonCImpl.providesLoggingUseCaseProvider.get());
      ChangePhoneFragment_MembersInjector.injectLocalPreferencesDataSource(instance, singletonCImpl.providesPreferencesRepositoryProvider.get());
      ChangePhoneFragment_MembersInjector.injectPendingActionRepository(instance, singletonCImpl.providesActionRepositoryProvider.get());
      ChangePhoneFragment_MembersInjector.injectDispatcherProvider(instance, singletonCImpl.providesDispatcherProvider.get());
      return instance;
    }

    /**
     * ShopFragment gets only the preferences source.
     */
    @CanIgnoreReturnValue
    private ShopFragment injectShopFragment2(ShopFragment instance) {
      ShopFragment_MembersInjector.injectLocalPreferencesDataSource(instance, singletonCImpl.providesPreferencesRepositoryProvider.get());
      return instance;
    }

    /**
     * TourFragment receives five shared objects; the order differs from the profile-field
     * fragments, which does not matter because each call sets an independent field.
     */
    @CanIgnoreReturnValue
    private TourFragment injectTourFragment2(TourFragment instance) {
      TourFragment_MembersInjector.injectNavigator(instance, activityRetainedCImpl.provideNavigatorProvider.get());
      TourFragment_MembersInjector.injectHandleLoggingUseCase(instance, singletonCImpl.providesLoggingUseCaseProvider.get());
      TourFragment_MembersInjector.injectPendingActionRepository(instance, singletonCImpl.providesActionRepositoryProvider.get());
      TourFragment_MembersInjector.injectDispatcherProvider(instance, singletonCImpl.providesDispatcherProvider.get());
      TourFragment_MembersInjector.injectLocalPreferencesDataSource(instance, singletonCImpl.providesPreferencesRepositoryProvider.get());
      return instance;
    }

    /**
     * Ten fields on the updates base. userPolicyLegacy() and the own-user, profile-native and
     * set-cookie use cases are rebuilt per injection, while the rest are shared instances.
     */
    @CanIgnoreReturnValue
    private UpdatesBaseFragment injectUpdatesBaseFragment2(UpdatesBaseFragment instance) {
      UpdatesBaseFragment_MembersInjector.injectLocalPreferencesDataSource(instance, singletonCImpl.providesPreferencesRepositoryProvider.get());
      UpdatesBaseFragment_MembersInjector.injectUserPolicy(instance, userPolicyLegacy());
      UpdatesBaseFragment_MembersInjector.injectFeatureFlagsProvider(instance, singletonCImpl.providesFeatureFlagsProvider.get());
      UpdatesBaseFragment_MembersInjector.injectIsOwnUserUseCase(instance, singletonCImpl.isOwnUserUseCase());
      UpdatesBaseFragment_MembersInjector.injectHandleLoggingUseCase(instance, singletonCImpl.providesLoggingUseCaseProvider.get());
      UpdatesBaseFragment_MembersInjector.injectNavigator(instance, activityRetainedCImpl.provideNavigatorProvider.get());
      UpdatesBaseFragment_MembersInjector.injectIsUserProfileNative(instance, singletonCImpl.isUserProfileNativeUseCase());
      UpdatesBaseFragment_MembersInjector.injectDispatcherProvider(instance, singletonCImpl.providesDispatcherProvider.get());
      UpdatesBaseFragment_MembersInjector.injectSetCookieUseCase(instance, singletonCImpl.setCookieUseCase());
      UpdatesBaseFragment_MembersInjector.injectPendingActionRepository(instance, singletonCImpl.providesActionRepositoryProvider.get());
      return instance;
    }

    /**
     * Fills UpdatesFragment through UpdatesBaseFragment's injector with the same ten calls, in the
     * same order, as injectUpdatesBaseFragment2 and injectCommunityFragment2. A change to the
     * fields of the base therefore needs the same change in all three methods.
     */
    @CanIgnoreReturnValue
    private UpdatesFragment injectUpdatesFragment2(UpdatesFragment instance) {
      UpdatesBaseFragment_MembersInjector.injectLocalPreferencesDataSource(instance, singletonCImpl.providesPreferencesRepositoryProvider.get());
      UpdatesBaseFragment_MembersInjector.injectUserPolicy(instance, userPolicyLegacy());
      UpdatesBaseFragment_MembersInjector.injectFeatureFlagsProvider(instance, singletonCImpl.providesFeatureFlagsProvider.get());
      UpdatesBaseFragment_MembersInjector.injectIsOwnUserUseCase(instance, singletonCImpl.isOwnUserUseCase());
      UpdatesBaseFragment_MembersInjector.injectHandleLoggingUseCase(instance, singletonCImpl.providesLoggingUseCaseProvider.get());
      UpdatesBaseFragment_MembersInjector.injectNavigator(instance, activityRetainedCImpl.provideNavigatorProvider.get());
      UpdatesBaseFragment_MembersInjector.injectIsUserProfileNative(instance, singletonCImpl.isUserProfileNativeUseCase());
      UpdatesBaseFragment_MembersInjector.injectDispatcherProvider(instance, singletonCImpl.providesDispatcherProvider.get());
      UpdatesBaseFragment_MembersInjector.injectSetCookieUseCase(instance, singletonCImpl.setCookieUseCase());
      UpdatesBaseFragment_MembersInjector.injectPendingActionRepository(instance, singletonCImpl.providesActionRepositoryProvider.get());
      return instance;
    }

    /**
     * CommunityFragment also goes through UpdatesBaseFragment's injector and receives the same ten
     * fields as UpdatesFragment.
     */
    @CanIgnoreReturnValue
    private CommunityFragment injectCommunityFragment2(CommunityFragment instance) {
      UpdatesBaseFragment_MembersInjector.injectLocalPreferencesDataSource(instance, singletonCImpl.providesPreferencesRepositoryProvider.get());
      UpdatesBaseFragment_MembersInjector.injectUserPolicy(instance, userPolicyLegacy());
      UpdatesBaseFragment_MembersInjector.injectFeatureFlagsProvider(instance, singletonCImpl.providesFeatureFlagsProvider.get());
      UpdatesBaseFragment_MembersInjector.injectIsOwnUserUseCase(instance, singletonCImpl.isOwnUserUseCase());
      UpdatesBaseFragment_MembersInjector.injectHandleLoggingUseCase(instance, singletonCImpl.providesLoggingUseCaseProvider.get());
      UpdatesBaseFragment_MembersInjector.injectNavigator(instance, activityRetainedCImpl.provideNavigatorProvider.get());
      UpdatesBaseFragment_MembersInjector.injectIsUserProfileNative(instance, singletonCImpl.isUserProfileNativeUseCase());
      UpdatesBaseFragment_MembersInjector.injectDispatcherProvider(instance, singletonCImpl.providesDispatcherProvider.get());
      UpdatesBaseFragment_MembersInjector.injectSetCookieUseCase(instance, singletonCImpl.setCookieUseCase());
      UpdatesBaseFragment_MembersInjector.injectPendingActionRepository(instance, singletonCImpl.providesActionRepositoryProvider.get());
      return instance;
    }

    /**
     * PostComposerFragment receives only the Navigator; its other needs are met by
     * PostComposerViewModel in view-model case 20.
     */
    @CanIgnoreReturnValue
    private PostComposerFragment injectPostComposerFragment2(PostComposerFragment instance) {
      PostComposerFragment_MembersInjector.injectNavigator(instance, activityRetainedCImpl.provideNavigatorProvider.get());
      return instance;
    }

    /**
     * The first get() on the ActionCableManager runs root case 15, which first creates
     * UpdateCurrentUserService (case 16) and its UserMeRequestInterface (case 17). MainViewModel
     * later receives the same manager instance.
     */
    @CanIgnoreReturnValue
    private LivestreamFragment injectLivestreamFragment2(LivestreamFragment instance) {
      LivestreamFragment_MembersInjector.injectNavigator(instance, activityRetainedCImpl.provideNavigatorProvider.get());
      LivestreamFragment_MembersInjector.injectActionCableManager(instance, singletonCImpl.providesActionCableManagerProvider.get());
      LivestreamFragment_MembersInjector.injectHandleLoggingUseCase(instance, singletonCImpl.providesLoggingUseCaseProvider.get());
      LivestreamFragment_MembersInjector.injectDispatcherProvider(instance, singletonCImpl.providesDispatcherProvider.get());
      LivestreamFragment_MembersInjector.injectLocalPreferencesDataSource(instance, singletonCImpl.providesPreferencesRepositoryProvider.get());
      LivestreamFragment_MembersInjector.injectPendingActionRepository(instance, singletonCImpl.providesActionRepositoryProvider.get());
      return instance;
    }

    /**
     * The email-verification use case is rebuilt per call from the shared preferences source.
     */
    @CanIgnoreReturnValue
    private MembershipPurchaseFragment injectMembershipPurchaseFragment2(
        MembershipPurchaseFragment instance) {
      MembershipPurchaseFragment_MembersInjector.injectLocalPreferencesDataSource(instance, singletonCImpl.providesPreferencesRepositoryProvider.get());
      MembershipPurchaseFragment_MembersInjector.injectNavigator(instance, activityRetainedCImpl.provideNavigatorProvider.get());
      MembershipPurchaseFragment_MembersInjector.injectUserRequireEmailVerificationUseCase(instance, singletonCImpl.userRequireEmailVerificationUseCase());
      return instance;
    }

    /**
     * The menu bottom sheet receives only the shared Is237GlobalApp value.
     */
    @CanIgnoreReturnValue
    private MenuBottomSheetFragment injectMenuBottomSheetFragment2(MenuBottomSheetFragment instance) {
      MenuBottomSheetFragment_MembersInjector.injectIs237GlobalApp(instance, singletonCImpl.providesIs237GlobalAppProvider.get());
      return instance;
    }

    /**
     * Seven fields; the set-cookie use case is new for this injection, while the other six are
     * shared instances.
     */
    @CanIgnoreReturnValue
    private PublicProfileFragment injectPublicProfileFragment2(PublicProfileFragment instance) {
      PublicProfileFragment_MembersInjector.injectNavigator(instance, activityRetainedCImpl.provideNavigatorProvider.get());
      PublicProfileFragment_MembersInjector.injectDispatcherProvider(instance, singletonCImpl.providesDispatcherProvider.get());
      PublicProfileFragment_MembersInjector.injectLocalPreferencesDataSource(instance, singletonCImpl.providesPreferencesRepositoryProvider.get());
      PublicProfileFragment_MembersInjector.injectConfigurationRepository(instance, singletonCImpl.providesConfigurationRepositoryProvider.get());
      PublicProfileFragment_MembersInjector.injectHandleLoggingUseCase(instance, singletonCImpl.providesLoggingUseCaseProvider.get());
      PublicProfileFragment_MembersInjector.injectSetCookieUseCase(instance, singletonCImpl.setCookieUseCase());
      PublicProfileFragment_MembersInjector.injectPendingActionRepository(instance, singletonCImpl.providesActionRepositoryProvider.get());
      return instance;
    }

    /**
     * TurbolinksFragment gets only the retained Navigator.
     */
    @CanIgnoreReturnValue
    private TurbolinksFragment injectTurbolinksFragment2(TurbolinksFragment instance) {
      TurbolinksFragment_MembersInjector.injectNavigator(instance, activityRetainedCImpl.provideNavigatorProvider.get());
      return instance;
    }

    /**
     * Five shared dependencies, matching the set given to the profile-field fragments.
     */
    @CanIgnoreReturnValue
    private EmailVerificationFragment injectEmailVerificationFragment2(
        EmailVerificationFragment instance) {
      EmailVerificationFragment_MembersInjector.injectNavigator(instance, activityRetainedCImpl.provideNavigatorProvider.get());
      EmailVerificationFragment_MembersInjector.injectHandleLoggingUseCase(instance, singletonCImpl.providesLoggingUseCaseProvider.get());
      EmailVerificationFragment_MembersInjector.injectDispatcherProvider(instance, singletonCImpl.providesDispatcherProvider.get());
      EmailVerificationFragment_MembersInjector.injectLocalPreferencesDataSource(instance, singletonCImpl.providesPreferencesRepositoryProvider.get());
      EmailVerificationFragment_MembersInjector.injectPendingActionRepository(instance, singletonCImpl.providesActionRepositoryProvider.get());
      return instance;
    }

    /**
     * Legacy user policy built from the shared preferences source through a fragment-level module
     * factory. View models instead get UserPolicy from ViewModelCImpl.userPolicy(), which calls a
     * different module factory.
     */
    private UserPolicyLegacy userPolicyLegacy() {
      return UseCaseFragmentModule_ProvidesUserPolicyFactory.providesUserPolicy(singletonCImpl.providesPreferencesRepositoryProvider.get());
    }
  }

  /**
   * Component created for one view model. It owns that view model's SavedStateHandle and caches
   * the repositories that view model uses. View models are constructed by SwitchingProvider and
   * looked up by class name through getHiltViewModelMap.
   */
  private static final class ViewModelCImpl extends App_HiltComponents.ViewModelC {
    /**
     * Kept so SwitchingProvider cases 4 and 24 can hand it to CommentsViewModel and
     * WaitingRoomViewModel.
     */
    private final SavedStateHandle savedStateHandle;

    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    /**
     * Assigned by the field initializer before the constructor body, so initialize() can already
     * pass it to every SwitchingProvider.
     */
    private final ViewModelCImpl viewModelCImpl = this;

    /**
     * Implementation provider with no caching of its own. bindAlbumRepositoryProvider wraps it in
     * DoubleCheck, and only that wrapper is read by use cases, so one AlbumRepositoryImpl exists
     * per view-model component.
     */
    private Provider<AlbumRepositoryImpl> albumRepositoryImplProvider;

    private Provider<AlbumRepository> bindAlbumRepositoryProvider;

    private Provider<WaitingRoomRepositoryImpl> waitingRoomRepositoryImplProvider;

    private Provider<WaitingRoomRepository> bindWaitingRoomRepositoryProvider;

    /**
     * View-model providers are not wrapped in DoubleCheck, so each get() constructs a new view
     * model.
     */
    private Provider<AudioPlayerViewModel> audioPlayerViewModelProvider;

    private Provider<ChangeEnvironmentViewModel> changeEnvironmentViewModelProvider;

    private Provider<PostRepositoryImpl> postRepositoryImplProvider;

    private Provider<PostRepository> bindPostRepositoryProvider;

    private Provider<ReportRepositoryImpl> reportRepositoryImplProvider;

    private Provider<ReportRepository> bindReportRepositoryProvider;

    private Provider<BlockRepositoryImpl> blockRepositoryImplProvider;

    private Provider<BlockRepository> bindBlockRepositoryProvider;

    private Provider<LikeRepositoryImp> likeRepositoryImpProvider;

    private Provider<LikeRepository> bindLikeRepositoryProvider;

    private Provider<CommentsViewModel> commentsViewModelProvider;

    private Provider<DateOfBirthViewModel> dateOfBirthViewModelProvider;

    private Provider<HomeViewModel> homeViewModelProvider;

    private Provider<LoyaltyRewardDetailsViewModel> loyaltyRewardDetailsViewModelProvider;

    private Provider<LoyaltyRewardsViewModel> loyaltyRewardsViewModelProvider;

    private Provider<LoyaltyTransactionsViewModel> loyaltyTransactionsViewModelProvider;

    private Provider<MainViewModel> mainViewModelProvider;

    private Provider<MenuBottomSheetViewModel> menuBottomSheetViewModelProvider;

    private Provider<NotificationRepositoryImpl> notificationRepositoryImplProvider;

    private Provider<NotificationRepository> bindNotificationRepositoryProvider;

    private Provider<NotificationCenterViewModel> notificationCenterViewModelProvider;

    private Provider<NotificationsSettingsRepositoryImpl> notificationsSettingsRepositoryImplProvider;

    private Provider<NotificationsSettingsRepository> bindNotificationsSettingsRepositoryProvider;

    private Provider<NotificationsSettingsViewModel> notificationsSettingsViewModelProvider;

    private Provider<PostComposerViewModel> postComposerViewModelProvider;

    private Provider<SplashViewModel> splashViewModelProvider;

    private Provider<TourRepositoryImpl> tourRepositoryImplProvider;

    private Provider<TourRepository> bindTourRepositoryProvider;

    private Provider<TourEventViewModel> tourEventViewModelProvider;

    private Provider<WaitingRoomViewModel> waitingRoomViewModelProvider;

    /**
     * Stores the links and the handle before initialize(). Because initialize() only creates
     * providers, no repository or view model is built until a provider from the map is invoked.
     */
    private ViewModelCImpl(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, SavedStateHandle savedStateHandleParam,
        ViewModelLifecycle viewModelLifecycleParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.savedStateHandle = savedStateHandleParam;
      initialize(savedStateHandleParam, viewModelLifecycleParam);

    }

    /**
     * The helper methods below build a new use case on every call. They take their repository
     * either from the root (configuration, comments, user, loyalty) or from this component's
     * cached bind providers (album, waiting room, post, report, block, like, notification, tour).
     */
    private GetAudioPlayerConfigUseCaseImpl getAudioPlayerConfigUseCaseImpl() {
      return new GetAudioPlayerConfigUseCaseImpl(singletonCImpl.providesConfigurationRepositoryProvider.get());
    }

    /**
     * Both album use cases read the component's cached AlbumRepository. AudioPlayerViewModel
     * receives them together in case 0, so they work on one repository instance.
     */
    private GetAlbumsUseCaseImpl getAlbumsUseCaseImpl() {
      return new GetAlbumsUseCaseImpl(bindAlbumRepositoryProvider.get());
    }

    private GetAlbumUseCaseImpl getAlbumUseCaseImpl() {
      return new GetAlbumUseCaseImpl(bindAlbumRepositoryProvider.get());
    }

    /**
     * A new Poller is created with each PollSubscriberStatusUseCaseImpl. The refresh-and-check use
     * case it polls with is built from the root's user repository and preferences source.
     */
    private PollSubscriberStatusUseCaseImpl pollSubscriberStatusUseCaseImpl() {
      return new PollSubscriberStatusUseCaseImpl(new Poller<>(), singletonCImpl.refreshAndCheckSubscriberUseCase());
    }

    /**
     * Wraps only the application context, so it holds no per-view-model state; MainViewModel and
     * AudioPlayerViewModel each receive their own instance.
     */
    private AudioPlayerServiceActionsHandlerUseCaseImpl audioPlayerServiceActionsHandlerUseCaseImpl(
        ) {
      return new AudioPlayerServiceActionsHandlerUseCaseImpl(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));
    }

    /**
     * Reads the root's single AudioPlayerStateRepository, the same instance ServiceCImpl passes to
     * AudioPlayerServiceManagerImpl, so view models and the audio service share one repository.
     */
    private GetAudioPlayerStateValueUseCaseImpl getAudioPlayerStateValueUseCaseImpl() {
      return new GetAudioPlayerStateValueUseCaseImpl(singletonCImpl.providesAudioPlayerStateRepositoryProvider.get());
    }

    /**
     * Same shared state repository as the value use case above; the audio player view model
     * receives both.
     */
    private GetAudioPlayerStateUseCaseImpl getAudioPlayerStateUseCaseImpl() {
      return new GetAudioPlayerStateUseCaseImpl(singletonCImpl.providesAudioPlayerStateRepositoryProvider.get());
    }

    /**
     * Each call asks the module factory for a WaitingRoomApi built around the shared preferences
     * source. Only case 2 calls it, and its result is then cached by
     * bindWaitingRoomRepositoryProvider.
     */
    private WaitingRoomApi waitingRoomApi() {
      return WaitingRoomDataModule_Companion_ProvidesWaitingRoomApiFactory.providesWaitingRoomApi(singletonCImpl.providesPreferencesRepositoryProvider.get());
    }

    /**
     * Uses the component's cached waiting-room repository. handleApiServerBusyErrorUseCase calls
     * this, so any view model that handles server-busy errors creates that repository when it is
     * constructed.
     */
    private GetWaitingRoomInfoUseCaseImpl getWaitingRoomInfoUseCaseImpl() {
      return new GetWaitingRoomInfoUseCaseImpl(bindWaitingRoomRepositoryProvider.get());
    }

    /**
     * Same recipe as the activity and root versions, repeated at this level; each call returns a
     * new builder around the application context.
     */
    private BaseDeepLinkBuilder baseDeepLinkBuilder() {
      return new BaseDeepLinkBuilder(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));
    }

    /**
     * Assembles five parts: a new waiting-room info use case, a new deep-link builder, the shared
     * pending-action repository, the retained Navigator and the dispatcher provider. Nine view
     * models call it (cases 0, 4, 9, 15, 16, 18, 20, 21 and 22), each getting a separate instance.
     */
    private HandleApiServerBusyErrorUseCase handleApiServerBusyErrorUseCase() {
      return UseCaseModule_ProvidesHandleApiServerBusyErrorUseCaseFactory.providesHandleApiServerBusyErrorUseCase(getWaitingRoomInfoUseCaseImpl(), baseDeepLinkBuilder(), singletonCImpl.providesActionRepositoryProvider.get(), activityRetainedCImpl.provideNavigatorProvider.get(), singletonCImpl.providesDispatcherProvider.get());
    }

    /**
     * Dev-tools use case that writes through the shared preferences source; only
     * ChangeEnvironmentViewModel receives it.
     */
    private SetAppConfigurationUrlImpl setAppConfigurationUrlImpl() {
      return new SetAppConfigurationUrlImpl(singletonCImpl.providesPreferencesRepositoryProvider.get());
    }

    /**
     * Used by ChangeEnvironmentViewModel directly and by handleBaseUrlOverrideUseCaseImpl; each
     * call yields a new instance over the same preferences source.
     */
    private DeleteAllUserDataImpl deleteAllUserDataImpl() {
      return new DeleteAllUserDataImpl(singletonCImpl.providesPreferencesRepositoryProvider.get());
    }

    /**
     * Combines the shared configuration repository with the resources provider, both root
     * singletons.
     */
    private GetCommentsConfigurationUseCaseImpl getCommentsConfigurationUseCaseImpl() {
      return new GetCommentsConfigurationUseCaseImpl(singletonCImpl.providesConfigurationRepositoryProvider.get(), singletonCImpl.providesResourcesProvider.get());
    }

    /**
     * Uses the component's cached post repository. Its PostRepositoryImpl (case 5) shares the
     * root's LikeApi with LikeRepositoryImp (case 8) and with the comments repository (root case
     * 23).
     */
    private GetPostUseCaseImpl getPostUseCaseImpl() {
      return new GetPostUseCaseImpl(bindPostRepositoryProvider.get());
    }

    /**
     * The get, replies, send and delete comment use cases each wrap the root's single
     * CommentsRepository, so every CommentsViewModel in the app works against that one repository.
     */
    private GetCommentsUseCaseImpl getCommentsUseCaseImpl() {
      return new GetCommentsUseCaseImpl(singletonCImpl.providesCommentsRepositoryProvider.get());
    }

    private GetRepliesUseCaseImpl getRepliesUseCaseImpl() {
      return new GetRepliesUseCaseImpl(singletonCImpl.providesCommentsRepositoryProvider.get());
    }

    private SendCommentUseCaseImpl sendCommentUseCaseImpl() {
      return new SendCommentUseCaseImpl(singletonCImpl.providesCommentsRepositoryProvider.get());
    }

    /**
     * Mention lookups go through the root's single UserRepository, the same one the refresh and
     * push-token use cases use.
     */
    private GetUsersToMentionUseCaseImpl getUsersToMentionUseCaseImpl() {
      return new GetUsersToMentionUseCaseImpl(singletonCImpl.providesUserRepositoryProvider.get());
    }

    private DeleteCommentUseCaseImpl deleteCommentUseCaseImpl() {
      return new DeleteCommentUseCaseImpl(singletonCImpl.providesCommentsRepositoryProvider.get());
    }

    /**
     * Report use case over the component's cached ReportRepository, which is created at most once
     * per view-model component by case 6.
     */
    private ReportUseCaseImpl reportUseCaseImpl() {
      return new ReportUseCaseImpl(bindReportRepositoryProvider.get());
    }

    /**
     * Block use case over the cached BlockRepository from case 7.
     */
    private BlockUseCaseImpl blockUseCaseImpl() {
      return new BlockUseCaseImpl(bindBlockRepositoryProvider.get());
    }

    /**
     * Receives the component's LikeRepository and the shared events tracker.
     */
    private UpdateLikeStateUseCaseImpl updateLikeStateUseCaseImpl() {
      return new UpdateLikeStateUseCaseImpl(bindLikeRepositoryProvider.get(), singletonCImpl.providesEventsTrackerProvider.get());
    }

    /**
     * Non-legacy user policy built from the shared preferences source; CommentsViewModel is its
     * only consumer here.
     */
    private UserPolicy userPolicy() {
      return UseCaseModule_ProvidesUserPolicyFactory.providesUserPolicy(singletonCImpl.providesPreferencesRepositoryProvider.get());
    }

    /**
     * Date-of-birth configuration reads the shared configuration repository and resources.
     */
    private GetDateOfBirthConfigUseCaseImpl getDateOfBirthConfigUseCaseImpl() {
      return new GetDateOfBirthConfigUseCaseImpl(singletonCImpl.providesConfigurationRepositoryProvider.get(), singletonCImpl.providesResourcesProvider.get());
    }

    /**
     * Reads the stored date through the shared preferences source, with resources for text.
     */
    private GetDateOfBirthUseCaseImpl getDateOfBirthUseCaseImpl() {
      return new GetDateOfBirthUseCaseImpl(singletonCImpl.providesPreferencesRepositoryProvider.get(), singletonCImpl.providesResourcesProvider.get());
    }

    /**
     * Update use case wrapping the root's single UserRepository.
     */
    private UpdateUserUseCaseImpl updateUserUseCaseImpl() {
      return new UpdateUserUseCaseImpl(singletonCImpl.providesUserRepositoryProvider.get());
    }

    /**
     * Combines the shared configuration repository with an ArtistConfigurationData that the root
     * builds anew from the application context on this call.
     */
    private GetHomeConfigurationUseCaseImpl getHomeConfigurationUseCaseImpl() {
      return new GetHomeConfigurationUseCaseImpl(singletonCImpl.providesConfigurationRepositoryProvider.get(), singletonCImpl.artistConfigurationData());
    }

    /**
     * The three loyalty configuration helpers all read the shared configuration repository; each
     * view model gets its own helper.
     */
    private GetLoyaltyRewardDetailsConfigurationUseCaseImpl getLoyaltyRewardDetailsConfigurationUseCaseImpl(
        ) {
      return new GetLoyaltyRewardDetailsConfigurationUseCaseImpl(singletonCImpl.providesConfigurationRepositoryProvider.get());
    }

    /**
     * Claim, rewards-and-balance, transactions-and-balance and next-page use cases all wrap the
     * root's single LoyaltyRepository (root case 14), so the three loyalty view models share one
     * repository.
     */
    private ClaimRewardUseCaseImpl claimRewardUseCaseImpl() {
      return new ClaimRewardUseCaseImpl(singletonCImpl.providesLoyaltyRepositoryUseCaseProvider.get());
    }

    private GetLoyaltyRewardsConfigurationUseCaseImpl getLoyaltyRewardsConfigurationUseCaseImpl() {
      return new GetLoyaltyRewardsConfigurationUseCaseImpl(singletonCImpl.providesConfigurationRepositoryProvider.get());
    }

    private GetLoyaltyRewardsAndBalanceUseCaseImpl getLoyaltyRewardsAndBalanceUseCaseImpl() {
      return new GetLoyaltyRewardsAndBalanceUseCaseImpl(singletonCImpl.providesLoyaltyRepositoryUseCaseProvider.get());
    }

    private GetLoyaltyTransactionsConfigurationUseCaseImpl getLoyaltyTransactionsConfigurationUseCaseImpl(
        ) {
      return new GetLoyaltyTransactionsConfigurationUseCaseImpl(singletonCImpl.providesConfigurationRepositoryProvider.get());
    }

    private GetLoyaltyTransactionsAndBalanceUseCaseImpl getLoyaltyTransactionsAndBalanceUseCaseImpl(
        ) {
      return new GetLoyaltyTransactionsAndBalanceUseCaseImpl(singletonCImpl.providesLoyaltyRepositoryUseCaseProvider.get());
    }

    private GetLoyaltyTransactionsNextPageUseCaseImpl getLoyaltyTransactionsNextPageUseCaseImpl() {
      return new GetLoyaltyTransactionsNextPageUseCaseImpl(singletonCImpl.providesLoyaltyRepositoryUseCaseProvider.get());
    }

    /**
     * Permission checks need only the application context; a new use case is built per call.
     */
    private IsPermissionGrantedUseCase isPermissionGrantedUseCase() {
      return UseCaseModule_IsPermissionGrantedUseCaseFactory.isPermissionGrantedUseCase(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));
    }

    /**
     * Combines the preferences source, a token-fetching object the module factory returns on each
     * call, and a PostPushNotificationsTokenUseCase that the root builds from the user repository,
     * preferences and dispatcher.
     */
    private HandlePostPushNotificationsTokenUseCaseImpl handlePostPushNotificationsTokenUseCaseImpl(
        ) {
      return new HandlePostPushNotificationsTokenUseCaseImpl(singletonCImpl.providesPreferencesRepositoryProvider.get(), SingletonModule_ProvidesFetchPushNotificationsTokenFactory.providesFetchPushNotificationsToken(), singletonCImpl.postPushNotificationsTokenUseCase());
    }

    /**
     * Token deletion goes through the root's single UserRepository.
     */
    private DeletePushNotificationsTokenUseCaseImpl deletePushNotificationsTokenUseCaseImpl() {
      return new DeletePushNotificationsTokenUseCaseImpl(singletonCImpl.providesUserRepositoryProvider.get());
    }

    /**
     * Notification-center configuration from the shared configuration repository and resources.
     */
    private GetNotificationCenterConfigUseCaseImpl getNotificationCenterConfigUseCaseImpl() {
      return new GetNotificationCenterConfigUseCaseImpl(singletonCImpl.providesConfigurationRepositoryProvider.get(), singletonCImpl.providesResourcesProvider.get());
    }

    /**
     * The state-flow, get and get-more use cases handed to NotificationCenterViewModel in case 16
     * all wrap this component's one NotificationRepository instance.
     */
    private GetNotificationsStateFlowUseCaseImpl getNotificationsStateFlowUseCaseImpl() {
      return new GetNotificationsStateFlowUseCaseImpl(bindNotificationRepositoryProvider.get());
    }

    private GetNotificationsUseCaseImpl getNotificationsUseCaseImpl() {
      // Also reads the shared preferences source alongside the component's notification
      // repository.
      return new GetNotificationsUseCaseImpl(bindNotificationRepositoryProvider.get(), singletonCImpl.providesPreferencesRepositoryProvider.get());
    }

    private GetMoreNotificationsUseCaseImpl getMoreNotificationsUseCaseImpl() {
      return new GetMoreNotificationsUseCaseImpl(bindNotificationRepositoryProvider.get());
    }

    /**
     * Settings configuration from the configuration repository and resources.
     */
    private GetNotificationsSettingsConfigUseCaseImpl getNotificationsSettingsConfigUseCaseImpl() {
      return new GetNotificationsSettingsConfigUseCaseImpl(singletonCImpl.providesConfigurationRepositoryProvider.get(), singletonCImpl.providesResourcesProvider.get());
    }

    /**
     * The get and update settings use cases share the component's cached
     * NotificationsSettingsRepository, built by case 19.
     */
    private GetNotificationsSettingsUseCaseImpl getNotificationsSettingsUseCaseImpl() {
      return new GetNotificationsSettingsUseCaseImpl(bindNotificationsSettingsRepositoryProvider.get());
    }

    private UpdateNotificationsSettingsUseCaseImpl updateNotificationsSettingsUseCaseImpl() {
      return new UpdateNotificationsSettingsUseCaseImpl(bindNotificationsSettingsRepositoryProvider.get());
    }

    /**
     * The splash view model reads both the app configuration and the artist configuration through
     * the same root ConfigurationRepository.
     */
    private GetAppConfigurationImpl getAppConfigurationImpl() {
      return new GetAppConfigurationImpl(singletonCImpl.providesConfigurationRepositoryProvider.get());
    }

    private GetArtistConfigurationImpl getArtistConfigurationImpl() {
      return new GetArtistConfigurationImpl(singletonCImpl.providesConfigurationRepositoryProvider.get());
    }

    /**
     * Combines the Is237GlobalApp singleton, a freshly built DeleteAllUserDataImpl and the shared
     * preferences source.
     */
    private HandleBaseUrlOverrideUseCaseImpl handleBaseUrlOverrideUseCaseImpl() {
      return new HandleBaseUrlOverrideUseCaseImpl(singletonCImpl.providesIs237GlobalAppProvider.get(), deleteAllUserDataImpl(), singletonCImpl.providesPreferencesRepositoryProvider.get());
    }

    /**
     * Welcome decision based solely on the shared preferences source.
     */
    private ShouldShowWelcomeUseCaseImpl shouldShowWelcomeUseCaseImpl() {
      return new ShouldShowWelcomeUseCaseImpl(singletonCImpl.providesPreferencesRepositoryProvider.get());
    }

    /**
     * Tour event configuration from the configuration repository.
     */
    private GetTourEventConfigUseCaseImpl getTourEventConfigUseCaseImpl() {
      return new GetTourEventConfigUseCaseImpl(singletonCImpl.providesConfigurationRepositoryProvider.get());
    }

    /**
     * The get-event, claim-code and RSVP use cases share the component's TourRepository (case 23),
     * which itself holds the events tracker and an is-signed-in check.
     */
    private GetTourEventUseCaseImpl getTourEventUseCaseImpl() {
      return new GetTourEventUseCaseImpl(bindTourRepositoryProvider.get());
    }

    private ClaimTourEventCodeUseCaseImpl claimTourEventCodeUseCaseImpl() {
      return new ClaimTourEventCodeUseCaseImpl(bindTourRepositoryProvider.get());
    }

    /**
     * Clipboard access needs only the application context; a new use case is built per call.
     */
    private CopyTextToClipboardUseCase copyTextToClipboardUseCase() {
      return UseCaseModule_ProvidesCopyTextToClipboardUseCaseFactory.providesCopyTextToClipboardUseCase(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));
    }

    private UpdateRsvpStateUseCaseImpl updateRsvpStateUseCaseImpl() {
      return new UpdateRsvpStateUseCaseImpl(bindTourRepositoryProvider.get());
    }

    /**
     * Waiting-room configuration from the shared configuration repository; WaitingRoomViewModel is
     * its only consumer.
     */
    private GetWaitingRoomConfigUseCaseImpl getWaitingRoomConfigUseCaseImpl() {
      return new GetWaitingRoomConfigUseCaseImpl(singletonCImpl.providesConfigurationRepositoryProvider.get());
    }

    /**
     * Assigns every provider without constructing anything. Order matters where a bind provider
     * wraps an implementation provider: the implementation field must be assigned first, because
     * DoubleCheck.provider receives its current value and would otherwise get null. The ids need
     * not follow field order, but each must have a case in SwitchingProvider.get().
     */
    @SuppressWarnings("unchecked")
    private void initialize(final SavedStateHandle savedStateHandleParam,
        final ViewModelLifecycle viewModelLifecycleParam) {
      this.albumRepositoryImplProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 1);
      // The raw cast binds the AlbumRepositoryImpl provider to the AlbumRepository type.
      // DoubleCheck then returns one instance for every later get() within this component, and its
      // locking ensures that concurrent first calls still create only one.
      this.bindAlbumRepositoryProvider = DoubleCheck.provider((Provider) albumRepositoryImplProvider);
      this.waitingRoomRepositoryImplProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 2);
      this.bindWaitingRoomRepositoryProvider = DoubleCheck.provider((Provider) waitingRoomRepositoryImplProvider);
      // View-model providers stay plain SwitchingProviders; id 0 is paired with the
      // AudioPlayerViewModel case.
      this.audioPlayerViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 0);
      this.changeEnvironmentViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 3);
      this.postRepositoryImplProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 5);
      this.bindPostRepositoryProvider = DoubleCheck.provider((Provider) postRepositoryImplProvider);
      this.reportRepositoryImplProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 6);
      this.bindReportRepositoryProvider = DoubleCheck.provider((Provider) reportRepositoryImplProvider);
      this.blockRepositoryImplProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 7);
      this.bindBlockRepositoryProvider = DoubleCheck.provider((Provider) blockRepositoryImplProvider);
      this.likeRepositoryImpProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 8);
      this.bindLikeRepositoryProvider = DoubleCheck.provider((Provider) likeRepositoryImpProvider);
      this.commentsViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 4);
      this.dateOfBirthViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 9);
      this.homeViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 10);
      this.loyaltyRewardDetailsViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 11);
      this.loyaltyRewardsViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 12);
      this.loyaltyTransactionsViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 13);
      this.mainViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 14);
      this.menuBottomSheetViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 15);
      // Id 17 builds the repository that id 16's view model depends on, so both must be assigned
      // before the view model is first requested, which happens only after initialize() returns.
      this.notificationRepositoryImplProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 17);
      this.bindNotificationRepositoryProvider = DoubleCheck.provider((Provider) notificationRepositoryImplProvider);
      this.notificationCenterViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 16);
      this.notificationsSettingsRepositoryImplProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 19);
      this.bindNotificationsSettingsRepositoryProvider = DoubleCheck.provider((Provider) notificationsSettingsRepositoryImplProvider);
      this.notificationsSettingsViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 18);
      this.postComposerViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 20);
      this.splashViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 21);
      this.tourRepositoryImplProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 23);
      this.bindTourRepositoryProvider = DoubleCheck.provider((Provider) tourRepositoryImplProvider);
      this.tourEventViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 22);
      this.waitingRoomViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 24);
    }

    /**
     * Builds the class-name-to-provider map used to create view models. Each key is a fully
     * qualified class name corresponding to a key in ActivityCImpl.getViewModelKeys. The raw casts
     * let typed providers be stored as Provider<ViewModel>. The map is rebuilt on each call, but
     * its providers are the fields set in initialize().
     */
    @Override
    public Map<String, javax.inject.Provider<ViewModel>> getHiltViewModelMap() {
      return MapBuilder.<String, javax.inject.Provider<ViewModel>>newMapBuilder(16).put("com.jalverel.helpontour.presentation.features.main.audioPlayer.AudioPlayerViewModel", ((Provider) audioPlayerViewModelProvider)).put("com.jalverel.helpontour.presentation.features.devTools.changeEnvironment.ChangeEnvironmentViewModel", ((Provider) changeEnvironmentViewModelProvider)).put("com.jalverel.helpontour.presentation.features.main.comments.CommentsViewModel", ((Provider) commentsViewModelProvider)).put("com.jalverel.helpontour.presentation.features.main.profile.dateOfBirth.DateOfBirthViewModel", ((Provider) dateOfBirthViewModelProvider)).put("com.jalverel.helpontour.presentation.features.signup.home.HomeViewModel", ((Provider) homeViewModelProvider)).put("com.jalverel.helpontour.presentation.features.main.loyalty.rewardDetails.LoyaltyRewardDetailsViewModel", ((Provider) loyaltyRewardDetailsViewModelProvider)).put("com.jalverel.helpontour.presentation.features.main.loyalty.rewards.LoyaltyRewardsViewModel", ((Provider) loyaltyRewardsViewModelProvider)).put("com.jalverel.helpontour.presentation.features.main.loyalty.transactions.LoyaltyTransactionsViewModel", ((Provider) loyaltyTransactionsViewModelProvider)).put("com.jalverel.helpontour.presentation.features.main.MainViewModel", ((Provider) mainViewModelProvider)).put("com.jalverel.helpontour.presentation.legacy.modules.menu.MenuBottomSheetViewModel", ((Provider) menuBottomSheetViewModelProvider)).put("com.jalverel.helpontour.presentation.features.main.notifications.NotificationCenterViewModel", ((Provider) notificationCenterViewModelProvider)).put("com.jalverel.helpontour.presentation.features.main.notificationsSettings.NotificationsSettingsViewModel", ((Provider) notificationsSettingsViewModelProvider)).put("com.jalverel.helpontour.presentation.legacy.modules.communityBoard.postComposer.PostComposerViewModel", ((Provider) postComposerViewModelProvider)).put("com.jalverel.helpontour.presentation.features.splash.SplashViewModel", ((Provider) splashViewModelProvider)).put("com.jalverel.helpontour.presentation.features.main.tour.event.TourEventViewModel", ((Provider) tourEventViewModelProvider)).put("com.jalverel.helpontour.presentation.features.waitingRoom.WaitingRoomViewModel", ((Provider) waitingRoomViewModelProvider)).build();
    }

    /**
     * Always empty, since no view model in this component is built through the assisted path.
     */
    @Override
    public Map<String, Object> getHiltViewModelAssistedMap() {
      return Collections.<String, Object>emptyMap();
    }

    /**
     * One class serves all view-model-level bindings, with the id choosing which object to build.
     * Fields are read only when get() runs, so a case can use providers that were assigned after
     * this instance was created.
     */
    private static final class SwitchingProvider<T> implements Provider<T> {
      private final SingletonCImpl singletonCImpl;

      private final ActivityRetainedCImpl activityRetainedCImpl;

      private final ViewModelCImpl viewModelCImpl;

      /**
       * Chooses the case in get() and never changes after construction; ids 0 to 24 are in use.
       */
      private final int id;

      SwitchingProvider(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl,
          ViewModelCImpl viewModelCImpl, int id) {
        this.singletonCImpl = singletonCImpl;
        this.activityRetainedCImpl = activityRetainedCImpl;
        this.viewModelCImpl = viewModelCImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        // Each case gathers its arguments at call time, so building a view model also triggers
        // creation of any cached repositories it needs that do not exist yet. An id without a case
        // throws AssertionError.
        switch (id) {
          case 0:
          // AudioPlayerViewModel takes sixteen arguments. Album and waiting-room repositories come
          // from this component, the Navigator from the retained component, and dispatcher,
          // logging, pending actions, join URL and audio state from the root. The arguments must
          // stay in the constructor's parameter order.
          return (T) new AudioPlayerViewModel(viewModelCImpl.getAudioPlayerConfigUseCaseImpl(), singletonCImpl.isSubscriberUserUseCase(), UseCaseModule_ProvidesIsUserSignedInFactory.providesIsUserSignedIn(), viewModelCImpl.getAlbumsUseCaseImpl(), viewModelCImpl.getAlbumUseCaseImpl(), viewModelCImpl.pollSubscriberStatusUseCaseImpl(), singletonCImpl.providesLoggingUseCaseProvider.get(), viewModelCImpl.audioPlayerServiceActionsHandlerUseCaseImpl(), viewModelCImpl.getAudioPlayerStateValueUseCaseImpl(), viewModelCImpl.getAudioPlayerStateUseCaseImpl(), singletonCImpl.refreshUserUseCase(), singletonCImpl.providesGetJoinMembershipUrlProvider.get(), activityRetainedCImpl.provideNavigatorProvider.get(), singletonCImpl.providesDispatcherProvider.get(), viewModelCImpl.handleApiServerBusyErrorUseCase(), singletonCImpl.providesActionRepositoryProvider.get());

          case 1:
          // The album API comes from a no-argument module factory. Since only
          // bindAlbumRepositoryProvider reads this provider, this case runs at most once per
          // view-model component.
          return (T) new AlbumRepositoryImpl(AlbumDataModule_Companion_ProvidesAlbumApiFactory.providesAlbumApi());

          case 2:
          // Reads the waiting-room API helper; like case 1, it sits behind DoubleCheck, so it runs
          // at most once per component.
          return (T) new WaitingRoomRepositoryImpl(viewModelCImpl.waitingRoomApi());

          case 3:
          // GetEnvironmentsImpl has no dependencies and is constructed directly; the other two
          // arguments share the preferences source.
          return (T) new ChangeEnvironmentViewModel(new GetEnvironmentsImpl(), viewModelCImpl.setAppConfigurationUrlImpl(), viewModelCImpl.deleteAllUserDataImpl());

          case 4:
          // CommentsViewModel takes twenty-one arguments, starting with this component's
          // SavedStateHandle. Its coroutine scope comes from the cancelable-main-scope factory,
          // which is called once per construction; this component does not cache the result.
          return (T) new CommentsViewModel(viewModelCImpl.savedStateHandle, viewModelCImpl.getCommentsConfigurationUseCaseImpl(), viewModelCImpl.getPostUseCaseImpl(), viewModelCImpl.getCommentsUseCaseImpl(), viewModelCImpl.getRepliesUseCaseImpl(), viewModelCImpl.sendCommentUseCaseImpl(), viewModelCImpl.getUsersToMentionUseCaseImpl(), viewModelCImpl.deleteCommentUseCaseImpl(), viewModelCImpl.reportUseCaseImpl(), viewModelCImpl.blockUseCaseImpl(), singletonCImpl.isOwnUserUseCase(), viewModelCImpl.updateLikeStateUseCaseImpl(), viewModelCImpl.userPolicy(), SingletonModule_ProvidesCancelableMainScopeFactory.providesCancelableMainScope(), singletonCImpl.providesDispatcherProvider.get(), singletonCImpl.providesResourcesProvider.get(), singletonCImpl.providesLoggingUseCaseProvider.get(), singletonCImpl.providesFeatureFlagsProvider.get(), activityRetainedCImpl.provideNavigatorProvider.get(), singletonCImpl.providesActionRepositoryProvider.get(), viewModelCImpl.handleApiServerBusyErrorUseCase());

          case 5:
          // PostRepositoryImpl gets a post API from a module factory and the root's shared
          // LikeApi; it runs at most once per component because it sits behind DoubleCheck.
          return (T) new PostRepositoryImpl(PostDataModule_Companion_ProvidesPostApiFactory.providesPostApi(), singletonCImpl.providesLikeApiProvider.get());

          case 6:
          // Report API from a no-argument module factory, behind DoubleCheck.
          return (T) new ReportRepositoryImpl(ReportDataModule_Companion_ProvideReportApiFactory.provideReportApi());

          case 7:
          // Block API from its module factory; like the others, it is built at most once per
          // component.
          return (T) new BlockRepositoryImpl(BlockDataModule_Companion_ProvidesBlockApiFactory.providesBlockApi());

          case 8:
          // Uses the same root LikeApi instance as PostRepositoryImpl and the comments repository.
          return (T) new LikeRepositoryImp(singletonCImpl.providesLikeApiProvider.get());

          case 9:
          // GetDaysForMonthUseCaseImpl and ValidateDateUseCaseImpl have no dependencies and are
          // constructed inline; the update use case goes through the root's user repository.
          return (T) new DateOfBirthViewModel(viewModelCImpl.getDateOfBirthConfigUseCaseImpl(), viewModelCImpl.getDateOfBirthUseCaseImpl(), new GetDaysForMonthUseCaseImpl(), new ValidateDateUseCaseImpl(), viewModelCImpl.updateUserUseCaseImpl(), singletonCImpl.providesLoggingUseCaseProvider.get(), singletonCImpl.providesResourcesProvider.get(), singletonCImpl.providesDispatcherProvider.get(), viewModelCImpl.handleApiServerBusyErrorUseCase(), singletonCImpl.providesActionRepositoryProvider.get());

          case 10:
          // HomeViewModel receives its configuration helper, the Is237GlobalApp singleton and the
          // retained Navigator.
          return (T) new HomeViewModel(viewModelCImpl.getHomeConfigurationUseCaseImpl(), singletonCImpl.providesIs237GlobalAppProvider.get(), activityRetainedCImpl.provideNavigatorProvider.get());

          case 11:
          // The reward-details view model gets no Navigator, unlike the rewards list in case 12.
          return (T) new LoyaltyRewardDetailsViewModel(viewModelCImpl.getLoyaltyRewardDetailsConfigurationUseCaseImpl(), viewModelCImpl.claimRewardUseCaseImpl(), singletonCImpl.providesResourcesProvider.get(), singletonCImpl.providesDispatcherProvider.get());

          case 12:
          // The rewards view model combines two use cases over the shared loyalty repository with
          // resources, dispatcher and the Navigator.
          return (T) new LoyaltyRewardsViewModel(viewModelCImpl.getLoyaltyRewardsConfigurationUseCaseImpl(), viewModelCImpl.getLoyaltyRewardsAndBalanceUseCaseImpl(), singletonCImpl.providesResourcesProvider.get(), singletonCImpl.providesDispatcherProvider.get(), activityRetainedCImpl.provideNavigatorProvider.get());

          case 13:
          // Transactions take three use cases, two of which share the loyalty repository, plus the
          // dispatcher; no Navigator is given.
          return (T) new LoyaltyTransactionsViewModel(viewModelCImpl.getLoyaltyTransactionsConfigurationUseCaseImpl(), viewModelCImpl.getLoyaltyTransactionsAndBalanceUseCaseImpl(), viewModelCImpl.getLoyaltyTransactionsNextPageUseCaseImpl(), singletonCImpl.providesDispatcherProvider.get());

          case 14:
          // MainViewModel takes eleven arguments, including the root's single ActionCableManager,
          // the same instance LivestreamFragment receives, and both push-token use cases.
          return (T) new MainViewModel(singletonCImpl.providesActionRepositoryProvider.get(), UseCaseModule_ProvidesIsUserSignedInFactory.providesIsUserSignedIn(), viewModelCImpl.isPermissionGrantedUseCase(), singletonCImpl.providesPreferencesRepositoryProvider.get(), singletonCImpl.providesActionCableManagerProvider.get(), viewModelCImpl.handlePostPushNotificationsTokenUseCaseImpl(), viewModelCImpl.deletePushNotificationsTokenUseCaseImpl(), SingletonModule_ProvidesCancelableMainScopeFactory.providesCancelableMainScope(), singletonCImpl.providesDispatcherProvider.get(), viewModelCImpl.audioPlayerServiceActionsHandlerUseCaseImpl(), activityRetainedCImpl.provideNavigatorProvider.get());

          case 15:
          // The menu view model reads the profile-native check built from the configuration
          // repository, and handles server-busy errors.
          return (T) new MenuBottomSheetViewModel(UseCaseModule_ProvidesIsUserSignedInFactory.providesIsUserSignedIn(), singletonCImpl.isUserProfileNativeUseCase(), activityRetainedCImpl.provideNavigatorProvider.get(), viewModelCImpl.handleApiServerBusyErrorUseCase(), singletonCImpl.providesActionRepositoryProvider.get());

          case 16:
          // NotificationCenterViewModel receives three use cases over one repository, the retained
          // Navigator and its own scope from the cancelable-main-scope factory.
          return (T) new NotificationCenterViewModel(viewModelCImpl.getNotificationCenterConfigUseCaseImpl(), viewModelCImpl.getNotificationsStateFlowUseCaseImpl(), viewModelCImpl.getNotificationsUseCaseImpl(), viewModelCImpl.getMoreNotificationsUseCaseImpl(), activityRetainedCImpl.provideNavigatorProvider.get(), SingletonModule_ProvidesCancelableMainScopeFactory.providesCancelableMainScope(), singletonCImpl.providesDispatcherProvider.get(), singletonCImpl.providesLoggingUseCaseProvider.get(), viewModelCImpl.handleApiServerBusyErrorUseCase(), singletonCImpl.providesActionRepositoryProvider.get());

          case 17:
          // NotificationRepositoryImpl receives a DeepLinkBuilder that the root builds from the
          // events tracker, a new BaseDeepLinkBuilder and the configuration repository. Since this
          // case sits behind DoubleCheck, that builder is made once per view-model component.
          return (T) new NotificationRepositoryImpl(NotificationDataModule_Companion_ProvidesNotificationApiFactory.providesNotificationApi(), singletonCImpl.deepLinkBuilder());

          case 18:
          // The settings view model takes its three use cases along with the Navigator,
          // dispatcher, logging, busy-error handler and pending actions.
          return (T) new NotificationsSettingsViewModel(viewModelCImpl.getNotificationsSettingsConfigUseCaseImpl(), viewModelCImpl.getNotificationsSettingsUseCaseImpl(), viewModelCImpl.updateNotificationsSettingsUseCaseImpl(), activityRetainedCImpl.provideNavigatorProvider.get(), singletonCImpl.providesDispatcherProvider.get(), singletonCImpl.providesLoggingUseCaseProvider.get(), viewModelCImpl.handleApiServerBusyErrorUseCase(), singletonCImpl.providesActionRepositoryProvider.get());

          case 19:
          // The settings repository combines an API from a module factory with the shared
          // preferences source.
          return (T) new NotificationsSettingsRepositoryImpl(NotificationsSettingsDataModule_Companion_ProvidesNotificationsSettingsApiFactory.providesNotificationsSettingsApi(), singletonCImpl.providesPreferencesRepositoryProvider.get());

          case 20:
          // The create-post request comes from a module factory called once per construction; the
          // byte-array converter is new for each view model.
          return (T) new PostComposerViewModel(PostComposerViewModelModule_ProvidesCreatePostRequestFactory.providesCreatePostRequest(), singletonCImpl.convertToByteArrayUseCase(), singletonCImpl.providesFeatureFlagsProvider.get(), singletonCImpl.providesDispatcherProvider.get(), singletonCImpl.providesLoggingUseCaseProvider.get(), viewModelCImpl.handleApiServerBusyErrorUseCase(), singletonCImpl.providesActionRepositoryProvider.get());

          case 21:
          // SplashViewModel takes ten arguments, including the base-URL override use case, which
          // can clear user data through its DeleteAllUserDataImpl.
          return (T) new SplashViewModel(viewModelCImpl.getAppConfigurationImpl(), viewModelCImpl.getArtistConfigurationImpl(), UseCaseModule_ProvidesIsUserSignedInFactory.providesIsUserSignedIn(), viewModelCImpl.handleBaseUrlOverrideUseCaseImpl(), singletonCImpl.providesDispatcherProvider.get(), viewModelCImpl.shouldShowWelcomeUseCaseImpl(), activityRetainedCImpl.provideNavigatorProvider.get(), singletonCImpl.providesLoggingUseCaseProvider.get(), viewModelCImpl.handleApiServerBusyErrorUseCase(), singletonCImpl.providesActionRepositoryProvider.get());

          case 22:
          // TourEventViewModel gets the three tour use cases over one repository, along with a
          // clipboard helper and a signed-in check.
          return (T) new TourEventViewModel(viewModelCImpl.getTourEventConfigUseCaseImpl(), viewModelCImpl.getTourEventUseCaseImpl(), viewModelCImpl.claimTourEventCodeUseCaseImpl(), singletonCImpl.providesResourcesProvider.get(), viewModelCImpl.copyTextToClipboardUseCase(), viewModelCImpl.updateRsvpStateUseCaseImpl(), UseCaseModule_ProvidesIsUserSignedInFactory.providesIsUserSignedIn(), activityRetainedCImpl.provideNavigatorProvider.get(), singletonCImpl.providesDispatcherProvider.get(), viewModelCImpl.handleApiServerBusyErrorUseCase(), singletonCImpl.providesActionRepositoryProvider.get());

          case 23:
          // TourRepositoryImpl holds the shared events tracker and a signed-in check from the
          // module factory.
          return (T) new TourRepositoryImpl(TourDataModule_Companion_ProvidesTourApiFactory.providesTourApi(), singletonCImpl.providesEventsTrackerProvider.get(), UseCaseModule_ProvidesIsUserSignedInFactory.providesIsUserSignedIn());

          case 24:
          // The SavedStateHandle is the second argument here, not the first as in case 4.
          // WaitingRoomViewModel is the only view model in the map that does not receive
          // handleApiServerBusyErrorUseCase.
          return (T) new WaitingRoomViewModel(viewModelCImpl.getWaitingRoomConfigUseCaseImpl(), viewModelCImpl.savedStateHandle, viewModelCImpl.getWaitingRoomInfoUseCaseImpl(), activityRetainedCImpl.provideNavigatorProvider.get(), SingletonModule_ProvidesCancelableMainScopeFactory.providesCancelableMainScope(), singletonCImpl.providesDispatcherProvider.get(), singletonCImpl.providesLoggingUseCaseProvider.get());

          // Reached only if an id with no case was given to a provider in initialize().
          default: throw new AssertionError(id);
        }
      }
    }
  }

  /**
   * Component for Android services. It holds only the root, so services get singletons and objects
   * built per injection; the AudioPlayerService manager is built fresh each time.
   */
  private static final class ServiceCImpl extends App_HiltComponents.ServiceC {
    private final SingletonCImpl singletonCImpl;

    private final ServiceCImpl serviceCImpl = this;

    private ServiceCImpl(SingletonCImpl singletonCImpl, Service serviceParam) {
      this.singletonCImpl = singletonCImpl;
    }

    /**
     * MessagingService receives its push-token use case and scope through injectMessagingService2.
     */
    @Override
    public void injectMessagingService(MessagingService messagingService) {
      injectMessagingService2(messagingService);
    }

    @Override
    public void injectAudioPlayerService(AudioPlayerService audioPlayerService) {
      injectAudioPlayerService2(audioPlayerService);
    }

    /**
     * Gives the messaging service a new push-token use case, built from the root's user
     * repository, preferences and dispatcher, and a scope from the cancelable-main-scope factory.
     */
    @CanIgnoreReturnValue
    private MessagingService injectMessagingService2(MessagingService instance) {
      MessagingService_MembersInjector.injectPostPushNotificationsTokenUseCase(instance, singletonCImpl.postPushNotificationsTokenUseCase());
      MessagingService_MembersInjector.injectPostPushNotificationsTokenScope(instance, SingletonModule_ProvidesCancelableMainScopeFactory.providesCancelableMainScope());
      return instance;
    }

    /**
     * The audio service gets one new manager per injection.
     */
    @CanIgnoreReturnValue
    private AudioPlayerService injectAudioPlayerService2(AudioPlayerService instance) {
      AudioPlayerService_MembersInjector.injectAudioPlayerServiceManager(instance, audioPlayerServiceManagerImpl());
      return instance;
    }

    /**
     * Assembles the manager from the single AudioPlayerStateRepository, a media session, a
     * notification and a player that the root builds on each call, plus the dispatcher provider.
     * The media session and the notification each call getCurrentTrackNotificationInfoUseCase
     * separately, so this component does not hand them one shared use-case object.
     */
    private AudioPlayerServiceManagerImpl audioPlayerServiceManagerImpl() {
      return new AudioPlayerServiceManagerImpl(singletonCImpl.providesAudioPlayerStateRepositoryProvider.get(), singletonCImpl.audioPlayerMediaSession(), singletonCImpl.audioPlayerNotification(), singletonCImpl.audioSimpleExoPlayer(), singletonCImpl.providesDispatcherProvider.get());
    }
  }

  /**
   * Root component that lives as long as the application. Every provider field below holds a
   * DoubleCheck-wrapped SwitchingProvider, making each of those bindings a lazily created
   * singleton, while the private helper methods call module factories on every use. Lower
   * components reach into these fields directly.
   */
  private static final class SingletonCImpl extends App_HiltComponents.SingletonC {
    /**
     * Source of the application Context for every binding that needs one; provideContext reads it
     * each time it is called.
     */
    private final ApplicationContextModule applicationContextModule;

    /**
     * Self reference passed to each SwitchingProvider and handed down to every builder.
     */
    private final SingletonCImpl singletonCImpl = this;

    /**
     * The provider fields below start null and are all assigned in initialize(), before any
     * builder or injection method can run.
     */
    private Provider<FeatureFlagsProvider> providesFeatureFlagsProvider;

    private Provider<Logger> providesDatadogLoggerProvider;

    private Provider<DatadogRum> providesDatadogRumProvider;

    private Provider<DatadogClient> providesDatadogClientProvider;

    private Provider<DatadogManager> providesDatadogManagerProvider;

    private Provider<FirebaseAnalyticsManager> providesFirebaseAnalyticsManagerProvider;

    private Provider<EventsTracker> providesEventsTrackerProvider;

    private Provider<DispatcherProvider> providesDispatcherProvider;

    private Provider<ResourcesProvider> providesResourcesProvider;

    /**
     * Typed LocalPreferencesDataSource and read by bindings at every level: repositories, use
     * cases, fragments and activities all receive this one instance.
     */
    private Provider<LocalPreferencesDataSource> providesPreferencesRepositoryProvider;

    private Provider<ConfigurationRepository> providesConfigurationRepositoryProvider;

    private Provider<HandleLoggingUseCase> providesLoggingUseCaseProvider;

    private Provider<PendingActionRepository> providesActionRepositoryProvider;

    private Provider<Is237GlobalApp> providesIs237GlobalAppProvider;

    /**
     * The single LoyaltyRepository shared by the loyalty use cases in view-model components and by
     * getLoyaltyBalanceUseCase.
     */
    private Provider<LoyaltyRepository> providesLoyaltyRepositoryUseCaseProvider;

    private Provider<UserMeRequestInterface> providesUserMeRequestInterfaceProvider;

    private Provider<UpdateCurrentUserService> providesUpdateCurrentUserServiceProvider;

    /**
     * The single ActionCableManager shared by LivestreamFragment and MainViewModel.
     */
    private Provider<ActionCableManager> providesActionCableManagerProvider;

    private Provider<UserApi> providesUserApiProvider;

    private Provider<UserRepository> providesUserRepositoryProvider;

    private Provider<AudioPlayerStateRepository> providesAudioPlayerStateRepositoryProvider;

    private Provider<GetJoinMembershipUrlUseCase> providesGetJoinMembershipUrlProvider;

    /**
     * The same LikeApi instance goes into the comments repository (case 23), PostRepositoryImpl
     * and LikeRepositoryImp.
     */
    private Provider<LikeApi> providesLikeApiProvider;

    private Provider<CommentsApi> providesCommentsApiProvider;

    private Provider<CommentsRepository> providesCommentsRepositoryProvider;

    /**
     * The module is stored before initialize(), so it is already set when any SwitchingProvider
     * case reads singletonCImpl.applicationContextModule.
     */
    private SingletonCImpl(ApplicationContextModule applicationContextModuleParam) {
      this.applicationContextModule = applicationContextModuleParam;
      initialize(applicationContextModuleParam);

    }

    /**
     * New converter per call, built around the shared resources provider; MainActivity,
     * ProfileFragment and PostComposerViewModel each get their own.
     */
    private ConvertToByteArrayUseCase convertToByteArrayUseCase() {
      return SingletonModule_ProvidesConvertToByteArrayFactory.providesConvertToByteArray(providesResourcesProvider.get());
    }

    /**
     * Only case 10 calls this and artistConfigurationRequest, and case 10 runs once behind
     * DoubleCheck, so in practice a single request object of each kind exists.
     */
    private AppConfigurationRequest appConfigurationRequest() {
      return ConfigurationDataModule_ProvidesAppConfigurationRequestFactory.providesAppConfigurationRequest(providesPreferencesRepositoryProvider.get());
    }

    private ArtistConfigurationRequest artistConfigurationRequest() {
      return ConfigurationDataModule_ProvidesArtistConfigurationRequestFactory.providesArtistConfigurationRequest(providesPreferencesRepositoryProvider.get());
    }

    /**
     * Called by case 10 and by GetHomeConfigurationUseCaseImpl, so the configuration repository
     * and the home use case hold separate ArtistConfigurationData objects.
     */
    private ArtistConfigurationData artistConfigurationData() {
      return ConfigurationDataModule_ProvidesArtistConfigurationDataFactory.providesArtistConfigurationData(ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule));
    }

    /**
     * Built from the configuration repository on each call; MainActivity, the updates fragments
     * and MenuBottomSheetViewModel each receive their own.
     */
    private IsUserProfileNativeUseCase isUserProfileNativeUseCase() {
      return SingletonModule_ProvidesIsUserProfileNativeUseCaseFactory.providesIsUserProfileNativeUseCase(providesConfigurationRepositoryProvider.get());
    }

    /**
     * Combines preferences and feature flags; only ProfileFragment consumes it.
     */
    private EnableLoyaltyProgramUseCase enableLoyaltyProgramUseCase() {
      return SingletonModule_ProvidesEnableLoyaltyProgramUseCaseFactory.providesEnableLoyaltyProgramUseCase(providesPreferencesRepositoryProvider.get(), providesFeatureFlagsProvider.get());
    }

    /**
     * New balance use case per call over the shared loyalty repository.
     */
    private GetLoyaltyBalanceUseCase getLoyaltyBalanceUseCase() {
      return SingletonModule_ProvidesGetLoyaltyBalanceUseCaseFactory.providesGetLoyaltyBalanceUseCase(providesLoyaltyRepositoryUseCaseProvider.get());
    }

    /**
     * Both the achievements API and repository come from module factories on every call; this
     * component keeps neither.
     */
    private AchievementsRepository achievementsRepository() {
      return SingletonModule_ProvidesAchievementsRepositoryFactory.providesAchievementsRepository(SingletonModule_ProvidesAchievementsApiFactory.providesAchievementsApi());
    }

    private GetAchievementsUseCase getAchievementsUseCase() {
      return SingletonModule_ProvidesGetAchievementsUseCaseFactory.providesGetAchievementsUseCase(achievementsRepository());
    }

    /**
     * Own-user check built over the preferences source per call; used by updates fragments and
     * CommentsViewModel.
     */
    private IsOwnUserUseCase isOwnUserUseCase() {
      return SingletonModule_ProvidesIsOwnUserUseCaseFactory.providesIsOwnUserUseCase(providesPreferencesRepositoryProvider.get());
    }

    /**
     * Not cached: UserApi (case 19), UpdateCurrentUserService (case 16) and several fragments each
     * receive a separate instance, all built over the same preferences source.
     */
    private SetCookieUseCase setCookieUseCase() {
      return SingletonModule_ProvidesSetCookieUseCaseFactory.providesSetCookieUseCase(providesPreferencesRepositoryProvider.get());
    }

    private UserRequireEmailVerificationUseCase userRequireEmailVerificationUseCase() {
      return SingletonModule_ProvidesUserRequireEmailVerificationUseCaseFactory.providesUserRequireEmailVerificationUseCase(providesPreferencesRepositoryProvider.get());
    }

    /**
     * Subscriber check from preferences; AudioPlayerViewModel is its consumer.
     */
    private IsSubscriberUserUseCase isSubscriberUserUseCase() {
      return SingletonModule_ProvidesIsSubscriberUserUseCaseFactory.providesIsSubscriberUserUseCase(providesPreferencesRepositoryProvider.get());
    }

    /**
     * Combines the user repository and preferences; PollSubscriberStatusUseCaseImpl repeatedly
     * calls into it through its Poller.
     */
    private RefreshAndCheckSubscriberUseCase refreshAndCheckSubscriberUseCase() {
      return SingletonModule_ProvidesRefreshAndCheckSubscriberUseCaseFactory.providesRefreshAndCheckSubscriberUseCase(providesUserRepositoryProvider.get(), providesPreferencesRepositoryProvider.get());
    }

    /**
     * Refresh use case over the single user repository, given to AudioPlayerViewModel.
     */
    private RefreshUserUseCase refreshUserUseCase() {
      return SingletonModule_ProvidesRefreshUserUseCaseFactory.providesRefreshUserUseCase(providesUserRepositoryProvider.get());
    }

    /**
     * Built per call from user repository, preferences and dispatcher; MessagingService and the
     * view-model-level token handler each get their own.
     */
    private PostPushNotificationsTokenUseCase postPushNotificationsTokenUseCase() {
      return SingletonModule_ProvidesPostPushNotificationsTokenUseCaseFactory.providesPostPushNotificationsTokenUseCase(providesUserRepositoryProvider.get(), providesPreferencesRepositoryProvider.get(), providesDispatcherProvider.get());
    }

    /**
     * The root's own copy of the deep-link recipe, used only by deepLinkBuilder().
     */
    private BaseDeepLinkBuilder baseDeepLinkBuilder() {
      return new BaseDeepLinkBuilder(ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule));
    }

    /**
     * Combines the events tracker, a new BaseDeepLinkBuilder and the configuration repository;
     * only NotificationRepositoryImpl (view-model case 17) receives it.
     */
    private DeepLinkBuilder deepLinkBuilder() {
      return SingletonModule_DeeplinkBuilderFactory.deeplinkBuilder(providesEventsTrackerProvider.get(), baseDeepLinkBuilder(), providesConfigurationRepositoryProvider.get());
    }

    /**
     * Built from the shared audio state repository; it is called once for the media session and
     * once for the notification.
     */
    private GetCurrentTrackNotificationInfoUseCase getCurrentTrackNotificationInfoUseCase() {
      return SingletonModule_ProvidesGetCurrentTrackNotificationInfoUseCaseFactory.providesGetCurrentTrackNotificationInfoUseCase(providesAudioPlayerStateRepositoryProvider.get());
    }

    /**
     * Factory called per use with the application context and a new track-info use case; the
     * component keeps no copy.
     */
    private AudioPlayerMediaSession audioPlayerMediaSession() {
      return SingletonModule_ProvidesAudioPlayerMediaSessionFactory.providesAudioPlayerMediaSession(ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule), getCurrentTrackNotificationInfoUseCase());
    }

    /**
     * Same inputs as the media session, with a separately obtained track-info use case.
     */
    private AudioPlayerNotification audioPlayerNotification() {
      return SingletonModule_ProvidesAudioPlayerNotificationFactory.providesAudioPlayerNotification(ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule), getCurrentTrackNotificationInfoUseCase());
    }

    /**
     * Player obtained from its module factory with the application context on each call, so each
     * AudioPlayerService injection asks for a new one.
     */
    private AudioSimpleExoPlayer audioSimpleExoPlayer() {
      return SingletonModule_ProvidesAudioSimpleExoPlayerFactory.providesAudioSimpleExoPlayer(ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule));
    }

    /**
     * Only wraps providers, and DoubleCheck makes each a lazy singleton. Ids need not match
     * assignment order (the dispatcher is id 1 but assigned first). Dependencies are assigned
     * before their dependents, such as the dispatcher before feature flags and the user API before
     * the user repository, though nothing is constructed here.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final ApplicationContextModule applicationContextModuleParam) {
      this.providesDispatcherProvider = DoubleCheck.provider(new SwitchingProvider<DispatcherProvider>(singletonCImpl, 1));
      this.providesFeatureFlagsProvider = DoubleCheck.provider(new SwitchingProvider<FeatureFlagsProvider>(singletonCImpl, 0));
      this.providesDatadogLoggerProvider = DoubleCheck.provider(new SwitchingProvider<Logger>(singletonCImpl, 4));
      this.providesDatadogRumProvider = DoubleCheck.provider(new SwitchingProvider<DatadogRum>(singletonCImpl, 5));
      this.providesDatadogClientProvider = DoubleCheck.provider(new SwitchingProvider<DatadogClient>(singletonCImpl, 6));
      this.providesDatadogManagerProvider = DoubleCheck.provider(new SwitchingProvider<DatadogManager>(singletonCImpl, 3));
      this.providesFirebaseAnalyticsManagerProvider = DoubleCheck.provider(new SwitchingProvider<FirebaseAnalyticsManager>(singletonCImpl, 7));
      this.providesEventsTrackerProvider = DoubleCheck.provider(new SwitchingProvider<EventsTracker>(singletonCImpl, 2));
      this.providesPreferencesRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<LocalPreferencesDataSource>(singletonCImpl, 8));
      this.providesResourcesProvider = DoubleCheck.provider(new SwitchingProvider<ResourcesProvider>(singletonCImpl, 9));
      this.providesConfigurationRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<ConfigurationRepository>(singletonCImpl, 10));
      this.providesLoggingUseCaseProvider = DoubleCheck.provider(new SwitchingProvider<HandleLoggingUseCase>(singletonCImpl, 11));
      this.providesActionRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<PendingActionRepository>(singletonCImpl, 12));
      this.providesIs237GlobalAppProvider = DoubleCheck.provider(new SwitchingProvider<Is237GlobalApp>(singletonCImpl, 13));
      this.providesLoyaltyRepositoryUseCaseProvider = DoubleCheck.provider(new SwitchingProvider<LoyaltyRepository>(singletonCImpl, 14));
      this.providesUserMeRequestInterfaceProvider = DoubleCheck.provider(new SwitchingProvider<UserMeRequestInterface>(singletonCImpl, 17));
      this.providesUpdateCurrentUserServiceProvider = DoubleCheck.provider(new SwitchingProvider<UpdateCurrentUserService>(singletonCImpl, 16));
      this.providesActionCableManagerProvider = DoubleCheck.provider(new SwitchingProvider<ActionCableManager>(singletonCImpl, 15));
      this.providesUserApiProvider = DoubleCheck.provider(new SwitchingProvider<UserApi>(singletonCImpl, 19));
      this.providesUserRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<UserRepository>(singletonCImpl, 18));
      this.providesAudioPlayerStateRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<AudioPlayerStateRepository>(singletonCImpl, 20));
      this.providesGetJoinMembershipUrlProvider = DoubleCheck.provider(new SwitchingProvider<GetJoinMembershipUrlUseCase>(singletonCImpl, 21));
      this.providesLikeApiProvider = DoubleCheck.provider(new SwitchingProvider<LikeApi>(singletonCImpl, 22));
      this.providesCommentsApiProvider = DoubleCheck.provider(new SwitchingProvider<CommentsApi>(singletonCImpl, 24));
      this.providesCommentsRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<CommentsRepository>(singletonCImpl, 23));
    }

    /**
     * The application object receives its fields through injectApp2.
     */
    @Override
    public void injectApp(App app) {
      injectApp2(app);
    }

    /**
     * Returns an empty set, so no binding contributes a value for this fragment-context option and
     * Hilt applies its default.
     */
    @Override
    public Set<Boolean> getDisableFragmentGetContextFix() {
      return Collections.<Boolean>emptySet();
    }

    /**
     * Returns a new builder on each call; each retained component built from it gets its own
     * Navigator and lifecycle.
     */
    @Override
    public ActivityRetainedComponentBuilder retainedComponentBuilder() {
      return new ActivityRetainedCBuilder(singletonCImpl);
    }

    /**
     * Each service gets its own builder, linked only to this root.
     */
    @Override
    public ServiceComponentBuilder serviceComponentBuilder() {
      return new ServiceCBuilder(singletonCImpl);
    }

    /**
     * Feature flags are resolved first, which creates the dispatcher (1) and then feature flags
     * (0). Resolving the events tracker (2) then builds logger (4), RUM (5), client (6), manager
     * (3) and Firebase analytics manager (7), reusing the cached dispatcher and flags.
     */
    @CanIgnoreReturnValue
    private App injectApp2(App instance) {
      App_MembersInjector.injectFeatureFlagsProvider(instance, providesFeatureFlagsProvider.get());
      App_MembersInjector.injectEventsTracker(instance, providesEventsTrackerProvider.get());
      return instance;
    }

    /**
     * Root-level dispatcher: the id chooses the module factory call, and arguments are resolved
     * through the root's fields at the moment of get().
     */
    private static final class SwitchingProvider<T> implements Provider<T> {
      private final SingletonCImpl singletonCImpl;

      private final int id;

      /**
       * Stores the root and the id; nothing is resolved until get().
       */
      SwitchingProvider(SingletonCImpl singletonCImpl, int id) {
        this.singletonCImpl = singletonCImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        // Each case runs at most once, because every root provider is wrapped in DoubleCheck; an
        // unknown id throws AssertionError.
        switch (id) {
          case 0:
          // Feature flags need the application context and the dispatcher provider, so the
          // dispatcher is always built first.
          return (T) SingletonModule_ProvidesFeatureFlagsProviderFactory.providesFeatureFlagsProvider(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), singletonCImpl.providesDispatcherProvider.get());

          case 1:
          return (T) SingletonModule_ProvidesDispatcherProviderFactory.providesDispatcherProvider();

          case 2:
          // The events tracker depends on the DatadogManager and the FirebaseAnalyticsManager, so
          // its first get() builds the whole logging chain.
          return (T) SingletonModule_ProvidesEventsTrackerFactory.providesEventsTracker(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), singletonCImpl.providesDatadogManagerProvider.get(), singletonCImpl.providesFirebaseAnalyticsManagerProvider.get());

          case 3:
          // The manager takes five inputs, three of which (logger, RUM, client) are created on
          // demand here if they do not already exist.
          return (T) SingletonModule_ProvidesDatadogManagerFactory.providesDatadogManager(singletonCImpl.providesDispatcherProvider.get(), singletonCImpl.providesFeatureFlagsProvider.get(), singletonCImpl.providesDatadogLoggerProvider.get(), singletonCImpl.providesDatadogRumProvider.get(), singletonCImpl.providesDatadogClientProvider.get());

          case 4:
          return (T) SingletonModule_ProvidesDatadogLoggerFactory.providesDatadogLogger(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 5:
          return (T) SingletonModule_ProvidesDatadogRumFactory.providesDatadogRum();

          case 6:
          return (T) SingletonModule_ProvidesDatadogClientFactory.providesDatadogClient(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 7:
          return (T) SingletonModule_ProvidesFirebaseAnalyticsManagerFactory.providesFirebaseAnalyticsManager();

          case 8:
          // No-argument factory; every user of the preferences source shares the single result.
          return (T) RepositoryModule_ProvidesPreferencesRepositoryFactory.providesPreferencesRepository();

          case 9:
          return (T) SingletonModule_ProvidesResourcesProviderFactory.providesResourcesProvider(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 10:
          // Builds two fresh request objects, reads the shared preferences, creates an
          // ArtistConfigurationData and passes the application context.
          return (T) ConfigurationDataModule_ProvidesConfigurationRepositoryFactory.providesConfigurationRepository(singletonCImpl.appConfigurationRequest(), singletonCImpl.artistConfigurationRequest(), singletonCImpl.providesPreferencesRepositoryProvider.get(), singletonCImpl.artistConfigurationData(), ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 11:
          // The logging use case wraps the events tracker, so any fragment or view model that
          // receives it also triggers the tracker chain.
          return (T) SingletonModule_ProvidesLoggingUseCaseFactory.providesLoggingUseCase(singletonCImpl.providesEventsTrackerProvider.get());

          case 12:
          return (T) RepositoryModule_ProvidesActionRepositoryFactory.providesActionRepository();

          case 13:
          return (T) BuildConfigModule_ProvidesIs237GlobalAppFactory.providesIs237GlobalApp();

          case 14:
          // The loyalty API comes from its factory only when this repository is first created, and
          // the repository also holds the preferences source.
          return (T) SingletonModule_ProvidesLoyaltyRepositoryUseCaseFactory.providesLoyaltyRepositoryUseCase(SingletonModule_ProvidesLoyaltyApiFactory.providesLoyaltyApi(), singletonCImpl.providesPreferencesRepositoryProvider.get());

          case 15:
          // The action-cable manager depends on UpdateCurrentUserService (16) and preferences.
          return (T) WebSocketModule_ProvidesActionCableManagerFactory.providesActionCableManager(singletonCImpl.providesUpdateCurrentUserServiceProvider.get(), singletonCImpl.providesPreferencesRepositoryProvider.get());

          case 16:
          // Combines the user-me request interface (17) with a freshly built set-cookie use case.
          return (T) SingletonModule_ProvidesUpdateCurrentUserServiceFactory.providesUpdateCurrentUserService(singletonCImpl.providesUserMeRequestInterfaceProvider.get(), singletonCImpl.setCookieUseCase());

          case 17:
          return (T) SingletonModule_ProvidesUserMeRequestInterfaceFactory.providesUserMeRequestInterface();

          case 18:
          // The user repository depends on the user API (19) and preferences.
          return (T) UserDataModule_ProvidesUserRepositoryFactory.providesUserRepository(singletonCImpl.providesUserApiProvider.get(), singletonCImpl.providesPreferencesRepositoryProvider.get());

          case 19:
          // The user API gets its own set-cookie use case, separate from the one inside
          // UpdateCurrentUserService.
          return (T) UserDataModule_ProvidesUserApiFactory.providesUserApi(singletonCImpl.setCookieUseCase());

          case 20:
          // Single audio state repository built with the application context and shared by the
          // view models and the audio service.
          return (T) SingletonModule_ProvidesAudioPlayerStateRepositoryFactory.providesAudioPlayerStateRepository(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 21:
          // Join-membership URL use case over preferences, shared as a singleton.
          return (T) SingletonModule_ProvidesGetJoinMembershipUrlFactory.providesGetJoinMembershipUrl(singletonCImpl.providesPreferencesRepositoryProvider.get());

          case 22:
          return (T) CommentsDataModule_ProvidesLikeApiFactory.providesLikeApi();

          case 23:
          // The comments repository takes the comments API (24), the shared like API (22) and
          // feature flags.
          return (T) CommentsDataModule_ProvidesCommentsRepositoryFactory.providesCommentsRepository(singletonCImpl.providesCommentsApiProvider.get(), singletonCImpl.providesLikeApiProvider.get(), singletonCImpl.providesFeatureFlagsProvider.get());

          case 24:
          return (T) CommentsDataModule_ProvidesCommentsApiFactory.providesCommentsApi();

          // Reached only if initialize() used an id with no case.
          default: throw new AssertionError(id);
        }
      }
    }
  }

  /**
   * Component that stays in place across recreations of the activities it serves. It owns the
   * Navigator and the retained lifecycle, both cached with DoubleCheck, so all activities,
   * fragments and view models below one retained component share them.
   */
  private static final class ActivityRetainedCImpl extends App_HiltComponents.ActivityRetainedC {
    /**
     * Kept so provider case 1 can call provideNavigator on this exact module instance.
     */
    private final NavigationModule navigationModule;

    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl = this;

    private Provider<Navigator> provideNavigatorProvider;

    private Provider<ActivityRetainedLifecycle> provideActivityRetainedLifecycleProvider;

    /**
     * Stores the root and the module before initialize(), which creates the two providers but
     * builds neither object.
     */
    private ActivityRetainedCImpl(SingletonCImpl singletonCImpl, NavigationModule navigationModuleParam,
        SavedStateHandleHolder savedStateHandleHolderParam) {
      this.singletonCImpl = singletonCImpl;
      this.navigationModule = navigationModuleParam;
      initialize(navigationModuleParam, savedStateHandleHolderParam);

    }

    @SuppressWarnings("unchecked")
    private void initialize(final NavigationModule navigationModuleParam,
        final SavedStateHandleHolder savedStateHandleHolderParam) {
      // Lifecycle provider wrapped in DoubleCheck, so getActivityRetainedLifecycle always returns
      // one object per retained component.
      this.provideActivityRetainedLifecycleProvider = DoubleCheck.provider(new SwitchingProvider<ActivityRetainedLifecycle>(singletonCImpl, activityRetainedCImpl, 0));
      this.provideNavigatorProvider = DoubleCheck.provider(new SwitchingProvider<Navigator>(singletonCImpl, activityRetainedCImpl, 1));
    }

    /**
     * Each activity gets a new builder linked to this retained component, so every activity in it
     * shares the Navigator.
     */
    @Override
    public ActivityComponentBuilder activityComponentBuilder() {
      return new ActivityCBuilder(singletonCImpl, activityRetainedCImpl);
    }

    /**
     * Returns the cached lifecycle; the first call creates it through the Hilt lifecycle module
     * factory.
     */
    @Override
    public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
      return provideActivityRetainedLifecycleProvider.get();
    }

    /**
     * Retained-level dispatcher with two ids: 0 for the lifecycle and 1 for the Navigator.
     */
    private static final class SwitchingProvider<T> implements Provider<T> {
      private final SingletonCImpl singletonCImpl;

      private final ActivityRetainedCImpl activityRetainedCImpl;

      private final int id;

      SwitchingProvider(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl,
          int id) {
        this.singletonCImpl = singletonCImpl;
        this.activityRetainedCImpl = activityRetainedCImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        switch (id) {
          case 0:
          return (T) ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory.provideActivityRetainedLifecycle();

          case 1:
          // The Navigator comes from the NavigationModule stored by this component. Because
          // DoubleCheck wraps this provider, provideNavigator runs at most once per retained
          // component.
          return (T) NavigationModule_ProvideNavigatorFactory.provideNavigator(activityRetainedCImpl.navigationModule);

          // Any id other than 0 or 1 throws AssertionError.
          default: throw new AssertionError(id);
        }
      }
    }
  }
}
