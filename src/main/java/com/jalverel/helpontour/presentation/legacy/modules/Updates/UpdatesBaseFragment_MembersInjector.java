/*
 * Populates an UpdatesBaseFragment with ten dependencies. These include user policy, feature
 * flags, own-user and native-profile checks, and a cookie setter, alongside the navigator,
 * logging, preferences, dispatcher and pending-action dependencies. Providers are taken once by
 * the constructor or create and kept in final fields. injectMembers walks them in declaration
 * order, calling get() on each and passing the result to a static setter that writes the fragment
 * field directly. Several provider fields are named differently from the fragment fields they
 * feed, so the setter names, not the provider names, tell which fragment field is written. The
 * fragment's injected fields must stay visible to this package for the direct assignments to
 * compile.
 */
package com.jalverel.helpontour.presentation.legacy.modules.Updates;

import com.jalverel.helpontour.core.coroutines.DispatcherProvider;
import com.jalverel.helpontour.core.featureFlags.FeatureFlagsProvider;
import com.jalverel.helpontour.core.logging.HandleLoggingUseCase;
import com.jalverel.helpontour.data.core.SetCookieUseCase;
import com.jalverel.helpontour.data.legacy.LocalPreferencesDataSource;
import com.jalverel.helpontour.data.legacy.PendingActionRepository;
import com.jalverel.helpontour.domain.user.IsOwnUserUseCase;
import com.jalverel.helpontour.presentation.features.main.navigation.Navigator;
import com.jalverel.helpontour.presentation.legacy.modules.Profile.IsUserProfileNativeUseCase;
import com.jalverel.helpontour.presentation.usecase.userpolicy.UserPolicyLegacy;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UpdatesBaseFragment_MembersInjector implements MembersInjector<UpdatesBaseFragment> {
  private final Provider<LocalPreferencesDataSource> localPreferencesDataSourceProvider;

  /**
   * Produces a UserPolicyLegacy, which injectUserPolicy stores in the fragment field userPolicy.
   */
  private final Provider<UserPolicyLegacy> userPolicyProvider;

  /**
   * Here the same name is used three times: the provider field, the FeatureFlagsProvider type it
   * yields, and the fragment field that receives that value.
   */
  private final Provider<FeatureFlagsProvider> featureFlagsProvider;

  /**
   * Yields an IsOwnUserUseCase for the fragment field isOwnUserUseCase.
   */
  private final Provider<IsOwnUserUseCase> isOwnUserUseCaseProvider;

  private final Provider<HandleLoggingUseCase> handleLoggingUseCaseProvider;

  private final Provider<Navigator> navigatorProvider;

  /**
   * Feeds the fragment field isUserProfileNative, without the Provider suffix, holding an
   * IsUserProfileNativeUseCase.
   */
  private final Provider<IsUserProfileNativeUseCase> isUserProfileNativeProvider;

  /**
   * A Provider of DispatcherProvider. The fragment's dispatcherProvider field receives the
   * DispatcherProvider object from get(), not this provider.
   */
  private final Provider<DispatcherProvider> dispatcherProvider;

  private final Provider<SetCookieUseCase> setCookieUseCaseProvider;

  private final Provider<PendingActionRepository> pendingActionRepositoryProvider;

  public UpdatesBaseFragment_MembersInjector(
      Provider<LocalPreferencesDataSource> localPreferencesDataSourceProvider,
      Provider<UserPolicyLegacy> userPolicyProvider,
      Provider<FeatureFlagsProvider> featureFlagsProvider,
      Provider<IsOwnUserUseCase> isOwnUserUseCaseProvider,
      Provider<HandleLoggingUseCase> handleLoggingUseCaseProvider,
      Provider<Navigator> navigatorProvider,
      Provider<IsUserProfileNativeUseCase> isUserProfileNativeProvider,
      Provider<DispatcherProvider> dispatcherProvider,
      Provider<SetCookieUseCase> setCookieUseCaseProvider,
      Provider<PendingActionRepository> pendingActionRepositoryProvider) {
    this.localPreferencesDataSourceProvider = localPreferencesDataSourceProvider;
    this.userPolicyProvider = userPolicyProvider;
    this.featureFlagsProvider = featureFlagsProvider;
    this.isOwnUserUseCaseProvider = isOwnUserUseCaseProvider;
    this.handleLoggingUseCaseProvider = handleLoggingUseCaseProvider;
    this.navigatorProvider = navigatorProvider;
    this.isUserProfileNativeProvider = isUserProfileNativeProvider;
    this.dispatcherProvider = dispatcherProvider;
    this.setCookieUseCaseProvider = setCookieUseCaseProvider;
    this.pendingActionRepositoryProvider = pendingActionRepositoryProvider;
  }

  public static MembersInjector<UpdatesBaseFragment> create(
      Provider<LocalPreferencesDataSource> localPreferencesDataSourceProvider,
      Provider<UserPolicyLegacy> userPolicyProvider,
      Provider<FeatureFlagsProvider> featureFlagsProvider,
      Provider<IsOwnUserUseCase> isOwnUserUseCaseProvider,
      Provider<HandleLoggingUseCase> handleLoggingUseCaseProvider,
      Provider<Navigator> navigatorProvider,
      Provider<IsUserProfileNativeUseCase> isUserProfileNativeProvider,
      Provider<DispatcherProvider> dispatcherProvider,
      Provider<SetCookieUseCase> setCookieUseCaseProvider,
      Provider<PendingActionRepository> pendingActionRepositoryProvider) {
    // Ten positional arguments are forwarded in the constructor's order. Each has a distinct
    // Provider type argument, so a misplaced argument is rejected at compile time.
    return new UpdatesBaseFragment_MembersInjector(localPreferencesDataSourceProvider, userPolicyProvider, featureFlagsProvider, isOwnUserUseCaseProvider, handleLoggingUseCaseProvider, navigatorProvider, isUserProfileNativeProvider, dispatcherProvider, setCookieUseCaseProvider, pendingActionRepositoryProvider);
  }

  @Override
  public void injectMembers(UpdatesBaseFragment instance) {
    // get() runs once per provider on each call, starting with local preferences and ending with
    // the pending action repository. Reusing this injector on another fragment asks every provider
    // again.
    injectLocalPreferencesDataSource(instance, localPreferencesDataSourceProvider.get());
    injectUserPolicy(instance, userPolicyProvider.get());
    injectFeatureFlagsProvider(instance, featureFlagsProvider.get());
    // Assigned after feature flags and before logging. The fragment fields are independent, so
    // this order changes only the sequence of get() calls.
    injectIsOwnUserUseCase(instance, isOwnUserUseCaseProvider.get());
    injectHandleLoggingUseCase(instance, handleLoggingUseCaseProvider.get());
    injectNavigator(instance, navigatorProvider.get());
    injectIsUserProfileNative(instance, isUserProfileNativeProvider.get());
    injectDispatcherProvider(instance, dispatcherProvider.get());
    injectSetCookieUseCase(instance, setCookieUseCaseProvider.get());
    // Last assignment. Once it returns, all ten fields hold the values fetched in this call.
    injectPendingActionRepository(instance, pendingActionRepositoryProvider.get());
  }

  /**
   * The setters are public and static, so one field can be set without constructing the injector.
   * Each stores the argument as given, null included.
   */
  public static void injectLocalPreferencesDataSource(UpdatesBaseFragment instance,
      LocalPreferencesDataSource localPreferencesDataSource) {
    instance.localPreferencesDataSource = localPreferencesDataSource;
  }

  public static void injectUserPolicy(UpdatesBaseFragment instance,
      UserPolicyLegacy userPolicy) {
    instance.userPolicy = userPolicy;
  }

  public static void injectFeatureFlagsProvider(UpdatesBaseFragment instance,
      FeatureFlagsProvider featureFlagsProvider) {
    instance.featureFlagsProvider = featureFlagsProvider;
  }

  public static void injectIsOwnUserUseCase(UpdatesBaseFragment instance,
      IsOwnUserUseCase isOwnUserUseCase) {
    instance.isOwnUserUseCase = isOwnUserUseCase;
  }

  public static void injectHandleLoggingUseCase(UpdatesBaseFragment instance,
      HandleLoggingUseCase handleLoggingUseCase) {
    instance.handleLoggingUseCase = handleLoggingUseCase;
  }

  public static void injectNavigator(UpdatesBaseFragment instance, Navigator navigator) {
    instance.navigator = navigator;
  }

  public static void injectIsUserProfileNative(UpdatesBaseFragment instance,
      IsUserProfileNativeUseCase isUserProfileNative) {
    // Writes the native-profile use case into isUserProfileNative, whose name differs from the
    // provider field that supplies it.
    instance.isUserProfileNative = isUserProfileNative;
  }

  public static void injectDispatcherProvider(UpdatesBaseFragment instance,
      DispatcherProvider dispatcherProvider) {
    instance.dispatcherProvider = dispatcherProvider;
  }

  public static void injectSetCookieUseCase(UpdatesBaseFragment instance,
      SetCookieUseCase setCookieUseCase) {
    // Stores the SetCookieUseCase unchanged in the fragment's setCookieUseCase field.
    instance.setCookieUseCase = setCookieUseCase;
  }

  public static void injectPendingActionRepository(UpdatesBaseFragment instance,
      PendingActionRepository pendingActionRepository) {
    // Replaces any earlier pending action repository on the fragment. Repeated injection leaves
    // only the latest value.
    instance.pendingActionRepository = pendingActionRepository;
  }
}
