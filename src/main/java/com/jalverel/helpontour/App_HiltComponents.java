/*
 * Declares the nested component types of the app's dependency graph and, through the builder entry
 * points each one implements, how they chain. SingletonC hands out ActivityRetainedC and ServiceC
 * builders, and ActivityRetainedC hands out ActivityC builders. ActivityC hands out FragmentC,
 * ViewC and ViewModelC builders, and FragmentC hands out ViewWithFragmentC builders. A child is
 * built only from its parent, so an activity's objects can reach singletons but not the reverse.
 * An Android class listed here receives its @Inject fields only when it passes itself to its
 * inject method.
 */
package com.jalverel.helpontour;

import com.jalverel.helpontour.presentation.features.main.audioPlayer.AudioPlayerFragment;
import com.jalverel.helpontour.core.services.audioPlayer.AudioPlayerService;
import com.jalverel.helpontour.presentation.features.main.base.BaseActivity;
import com.jalverel.helpontour.presentation.features.devTools.changeEnvironment.ChangeEnvironmentActivity;
import com.jalverel.helpontour.presentation.legacy.modules.Profile.UpdateUserField.ChangePassword.ChangePasswordFragment;
import com.jalverel.helpontour.presentation.legacy.modules.Profile.UpdateUserField.phone.ChangePhoneFragment;
import com.jalverel.helpontour.presentation.features.main.comments.CommentsFragment;
import com.jalverel.helpontour.presentation.legacy.modules.communityBoard.CommunityFragment;
import com.jalverel.helpontour.presentation.features.devTools.ComponentsActivity;
import com.jalverel.helpontour.presentation.features.main.profile.dateOfBirth.DateOfBirthFragment;
import com.jalverel.helpontour.presentation.legacy.modules.verification.EmailVerificationFragment;
import com.jalverel.helpontour.presentation.features.videoPlayer.ExoPlayerFragment;
import com.jalverel.helpontour.presentation.features.signup.home.HomeFragment;
import com.jalverel.helpontour.presentation.legacy.modules.Join.JoinFragment;
import com.jalverel.helpontour.presentation.legacy.modules.livestream.LivestreamFragment;
import com.jalverel.helpontour.presentation.features.signup.LoginActivity;
import com.jalverel.helpontour.presentation.features.main.loyalty.rewardDetails.LoyaltyRewardDetailsFragment;
import com.jalverel.helpontour.presentation.features.main.loyalty.rewards.LoyaltyRewardsFragment;
import com.jalverel.helpontour.presentation.features.main.loyalty.transactions.LoyaltyTransactionsFragment;
import com.jalverel.helpontour.presentation.features.main.MainActivity;
import com.jalverel.helpontour.presentation.legacy.modules.membership.MembershipPurchaseFragment;
import com.jalverel.helpontour.presentation.legacy.modules.menu.MenuBottomSheetFragment;
import com.jalverel.helpontour.presentation.legacy.modules.Browser.ModalLegacyWebBrowserFragment;
import com.jalverel.helpontour.presentation.legacy.modules.Browser.ModalWebBrowserFragment;
import com.jalverel.helpontour.presentation.features.main.notifications.NotificationCenterFragment;
import com.jalverel.helpontour.presentation.features.main.notificationsSettings.NotificationsSettingsFragment;
import com.jalverel.helpontour.presentation.legacy.modules.communityBoard.postComposer.PostComposerFragment;
import com.jalverel.helpontour.presentation.legacy.modules.Profile.ProfileFragment;
import com.jalverel.helpontour.presentation.legacy.modules.Profile.ProfileTurbolinksFragment;
import com.jalverel.helpontour.presentation.legacy.modules.publicProfile.PublicProfileFragment;
import com.jalverel.helpontour.presentation.legacy.modules.Shop.ShopFragment;
import com.jalverel.helpontour.presentation.features.signup.SignInFragment;
import com.jalverel.helpontour.presentation.features.signup.SignUpFragment;
import com.jalverel.helpontour.presentation.features.splash.SplashFragment;
import com.jalverel.helpontour.presentation.features.main.tour.event.TourEventFragment;
import com.jalverel.helpontour.presentation.legacy.modules.Tours.TourFragment;
import com.jalverel.helpontour.presentation.legacy.modules.turbolinks.TurbolinksFragment;
import com.jalverel.helpontour.presentation.legacy.modules.Profile.UpdateUserField.Base.UpdateUserFieldAbstractFragment;
import com.jalverel.helpontour.presentation.legacy.modules.Updates.UpdatesBaseFragment;
import com.jalverel.helpontour.presentation.legacy.modules.Updates.UpdatesFragment;
import com.jalverel.helpontour.presentation.features.signup.WelcomePageFragment;

import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.components.ViewWithFragmentComponent;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedComponent;

/**
 * The component types that DaggerApp_HiltComponents_SingletonC implements. Each one implements the
 * entry points that hilt-android's runtime looks up on it, and declares the inject methods of the
 * classes it injects.
 */
public final class App_HiltComponents {
  /**
   * Only a namespace for the nested types; the private constructor keeps it from being
   * instantiated.
   */
  private App_HiltComponents() {
  }

  /**
   * Root component, built once by App's ApplicationComponentManager and cast to this type in
   * App.onCreate. Its entry points let the runtime fetch builders for activity-retained and
   * service components and read whether the fragment getContext fix is on.
   */
  public abstract static class SingletonC implements SingletonComponent,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
      ServiceComponentManager.ServiceComponentBuilderEntryPoint,
      FragmentGetContextFix.FragmentGetContextFixEntryPoint, GeneratedComponent {
    /**
     * Called from App.onCreate with the App itself; featureFlagsProvider and eventsTracker stay
     * uninitialized until this returns.
     */
    public abstract void injectApp(App app);
  }

  /**
   * One instance outlives an activity's configuration changes. It builds the ActivityC for each
   * new activity instance and exposes the retained lifecycle, which the runtime clears when the
   * activity finishes for good.
   */
  public abstract static class ActivityRetainedC implements ActivityRetainedComponent,
      ActivityComponentManager.ActivityComponentBuilderEntryPoint,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint, GeneratedComponent {
    /**
     * The runtime gets this builder from SingletonC.
     */
    interface Builder extends ActivityRetainedComponentBuilder {
    }
  }

  /**
   * Per-activity component. Besides the inject methods, it gives the activity its default
   * view-model factory and the builders for its fragments', views' and view models' components.
   */
  public abstract static class ActivityC implements ActivityComponent,
      DefaultViewModelFactories.ActivityEntryPoint, HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint,
      FragmentComponentManager.FragmentComponentBuilderEntryPoint,
      ViewComponentManager.ViewComponentBuilderEntryPoint, GeneratedComponent {
    public abstract void injectMainActivity(MainActivity mainActivity);

    /**
     * Takes any BaseActivity but fills only the members BaseActivity declares or inherits; members
     * declared only in a subtype need a method that takes that subtype.
     */
    public abstract void injectBaseActivity(BaseActivity baseActivity);

    public abstract void injectLoginActivity(LoginActivity loginActivity);

    /**
     * These developer screens are injected from the same per-activity component type as the other
     * screens, so they see the same singleton instances.
     */
    public abstract void injectChangeEnvironmentActivity(ChangeEnvironmentActivity changeEnvironmentActivity);

    public abstract void injectComponentsActivity(ComponentsActivity componentsActivity);

    /**
     * Obtained from ActivityRetainedC; the runtime hands the activity to the builder before
     * building, so the activity is available to activity-level bindings.
     */
    interface Builder extends ActivityComponentBuilder {
    }
  }

  /**
   * Per-fragment component, built under the host activity's ActivityC. It supplies the fragment's
   * default view-model factory and the builder for views that need both the fragment and the
   * activity.
   */
  public abstract static class FragmentC implements FragmentComponent,
      DefaultViewModelFactories.FragmentEntryPoint,
      ViewComponentManager.ViewWithFragmentComponentBuilderEntryPoint, GeneratedComponent {
    public abstract void injectLoyaltyTransactionsFragment(LoyaltyTransactionsFragment loyaltyTransactionsFragment);

    /**
     * AudioPlayerFragment is injected here, while AudioPlayerService is injected through ServiceC;
     * an object both must share has to be scoped to SingletonC, the only component above both.
     */
    public abstract void injectAudioPlayerFragment(AudioPlayerFragment audioPlayerFragment);

    public abstract void injectCommentsFragment(CommentsFragment commentsFragment);

    public abstract void injectDateOfBirthFragment(DateOfBirthFragment dateOfBirthFragment);

    public abstract void injectTourEventFragment(TourEventFragment tourEventFragment);

    public abstract void injectSignInFragment(SignInFragment signInFragment);

    public abstract void injectSignUpFragment(SignUpFragment signUpFragment);

    public abstract void injectWelcomePageFragment(WelcomePageFragment welcomePageFragment);

    public abstract void injectHomeFragment(HomeFragment homeFragment);

    public abstract void injectSplashFragment(SplashFragment splashFragment);

    public abstract void injectNotificationCenterFragment(NotificationCenterFragment notificationCenterFragment);

    public abstract void injectNotificationsSettingsFragment(NotificationsSettingsFragment notificationsSettingsFragment);

    public abstract void injectLoyaltyRewardDetailsFragment(LoyaltyRewardDetailsFragment loyaltyRewardDetailsFragment);

    public abstract void injectLoyaltyRewardsFragment(LoyaltyRewardsFragment loyaltyRewardsFragment);

    public abstract void injectExoPlayerFragment(ExoPlayerFragment exoPlayerFragment);

    public abstract void injectModalLegacyWebBrowserFragment(ModalLegacyWebBrowserFragment modalLegacyWebBrowserFragment);

    public abstract void injectModalWebBrowserFragment(ModalWebBrowserFragment modalWebBrowserFragment);

    public abstract void injectJoinFragment(JoinFragment joinFragment);

    public abstract void injectProfileFragment(ProfileFragment profileFragment);

    public abstract void injectProfileTurbolinksFragment(ProfileTurbolinksFragment profileTurbolinksFragment);

    /**
     * Typed to the abstract base, so it fills only the members the base declares or inherits; a
     * concrete fragment's own members need a method that takes its own type.
     */
    public abstract void injectUpdateUserFieldAbstractFragment(UpdateUserFieldAbstractFragment updateUserFieldAbstractFragment);

    public abstract void injectChangePasswordFragment(ChangePasswordFragment changePasswordFragment);

    public abstract void injectChangePhoneFragment(ChangePhoneFragment changePhoneFragment);

    public abstract void injectShopFragment(ShopFragment shopFragment);

    public abstract void injectTourFragment(TourFragment tourFragment);

    /**
     * UpdatesBaseFragment and UpdatesFragment have separate methods; which one an instance is
     * passed to decides which members get set.
     */
    public abstract void injectUpdatesBaseFragment(UpdatesBaseFragment updatesBaseFragment);

    public abstract void injectUpdatesFragment(UpdatesFragment updatesFragment);

    public abstract void injectCommunityFragment(CommunityFragment communityFragment);

    public abstract void injectPostComposerFragment(PostComposerFragment postComposerFragment);

    public abstract void injectLivestreamFragment(LivestreamFragment livestreamFragment);

    public abstract void injectMembershipPurchaseFragment(MembershipPurchaseFragment membershipPurchaseFragment);

    public abstract void injectMenuBottomSheetFragment(MenuBottomSheetFragment menuBottomSheetFragment);

    public abstract void injectPublicProfileFragment(PublicProfileFragment publicProfileFragment);

    public abstract void injectTurbolinksFragment(TurbolinksFragment turbolinksFragment);

    public abstract void injectEmailVerificationFragment(EmailVerificationFragment emailVerificationFragment);

    /**
     * Obtained from ActivityC; the runtime hands the fragment to the builder before building.
     */
    interface Builder extends FragmentComponentBuilder {
    }
  }

  /**
   * Component for views created with an activity context; it declares no inject methods, so no
   * view is injected through it.
   */
  public abstract static class ViewC implements ViewComponent, GeneratedComponent {
    interface Builder extends ViewComponentBuilder {
    }
  }

  /**
   * Component for views inside a fragment, built from FragmentC so it can reach fragment, activity
   * and singleton objects; it has no inject methods either.
   */
  public abstract static class ViewWithFragmentC implements ViewWithFragmentComponent, GeneratedComponent {
    interface Builder extends ViewWithFragmentComponentBuilder {
    }
  }

  /**
   * One instance per view model, below ActivityRetainedC, so it outlives configuration changes;
   * its entry point yields the view-model providers that HiltViewModelFactory picks from by class.
   */
  public abstract static class ViewModelC implements ViewModelComponent,
      HiltViewModelFactory.ViewModelFactoriesEntryPoint, GeneratedComponent {
    interface Builder extends ViewModelComponentBuilder {
    }
  }

  /**
   * Per-service component under SingletonC. A service passes itself in onCreate, as
   * MessagingService does, before touching its injected fields.
   */
  public abstract static class ServiceC implements ServiceComponent, GeneratedComponent {
    /**
     * Sets postPushNotificationsTokenUseCase and postPushNotificationsTokenScope on the service
     * passed in.
     */
    public abstract void injectMessagingService(MessagingService messagingService);

    /**
     * AudioPlayerService's injected fields stay unset until this returns.
     */
    public abstract void injectAudioPlayerService(AudioPlayerService audioPlayerService);

    /**
     * Obtained from SingletonC through its service builder entry point; the runtime hands the
     * service to the builder before building.
     */
    interface Builder extends ServiceComponentBuilder {
    }
  }
}
