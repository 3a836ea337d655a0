/*
 * Fills the dependency fields of a ProfileFragment through Dagger's MembersInjector contract. A
 * caller builds one injector with create or the constructor, passing it twelve javax.inject
 * Providers, which the injector keeps for its whole lifetime. Each injectMembers call then takes
 * one value from every provider and writes it straight into the matching field of the fragment.
 * The static inject methods do the single assignments, so code that already holds a value can set
 * one field without an injector. These fields are written directly from this class, so they must
 * stay visible within this package.
 */
package com.jalverel.helpontour.presentation.legacy.modules.Profile;

import com.jalverel.helpontour.core.ResourcesProvider;
import com.jalverel.helpontour.core.coroutines.DispatcherProvider;
import com.jalverel.helpontour.core.featureFlags.FeatureFlagsProvider;
import com.jalverel.helpontour.core.logging.HandleLoggingUseCase;
import com.jalverel.helpontour.data.legacy.LocalPreferencesDataSource;
import com.jalverel.helpontour.data.legacy.PendingActionRepository;
import com.jalverel.helpontour.domain.achievement.GetAchievementsUseCase;
import com.jalverel.helpontour.domain.configuration.ConfigurationRepository;
import com.jalverel.helpontour.domain.configuration.EnableLoyaltyProgramUseCase;
import com.jalverel.helpontour.domain.loyalty.balance.GetLoyaltyBalanceUseCase;
import com.jalverel.helpontour.presentation.features.main.navigation.Navigator;
import com.jalverel.helpontour.presentation.usecase.compress.ConvertToByteArrayUseCase;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Holds nothing but the providers and keeps no reference to a fragment, so one injector can fill
 * any number of ProfileFragment instances.
 */
public final class ProfileFragment_MembersInjector implements MembersInjector<ProfileFragment> {
  /**
   * The twelve provider fields are final and set once in the constructor. None is checked for null
   * there, so a missing provider only shows up as a NullPointerException when injectMembers calls
   * get on it.
   */
  private final Provider<FeatureFlagsProvider> featureFlagsProvider;

  private final Provider<ConvertToByteArrayUseCase> convertToByteArrayUseCaseProvider;

  private final Provider<EnableLoyaltyProgramUseCase> enableLoyaltyProgramUseCaseProvider;

  private final Provider<GetLoyaltyBalanceUseCase> getLoyaltyBalanceUseCaseProvider;

  private final Provider<GetAchievementsUseCase> getAchievementsUseCaseProvider;

  /**
   * This field and featureFlagsProvider are javax.inject Providers of types whose own names end in
   * Provider. Calling get here returns a ResourcesProvider object, not a resource.
   */
  private final Provider<ResourcesProvider> resourcesProvider;

  private final Provider<DispatcherProvider> dispatcherProvider;

  private final Provider<LocalPreferencesDataSource> localPreferencesDataSourceProvider;

  private final Provider<Navigator> navigatorProvider;

  private final Provider<ConfigurationRepository> configurationRepositoryProvider;

  private final Provider<HandleLoggingUseCase> handleLoggingUseCaseProvider;

  private final Provider<PendingActionRepository> pendingActionRepositoryProvider;

  /**
   * Each parameter has its own generic type, so passing two providers in swapped order fails to
   * compile instead of wiring the wrong dependency into a field.
   */
  public ProfileFragment_MembersInjector(Provider<FeatureFlagsProvider> featureFlagsProvider,
      Provider<ConvertToByteArrayUseCase> convertToByteArrayUseCaseProvider,
      Provider<EnableLoyaltyProgramUseCase> enableLoyaltyProgramUseCaseProvider,
      Provider<GetLoyaltyBalanceUseCase> getLoyaltyBalanceUseCaseProvider,
      Provider<GetAchievementsUseCase> getAchievementsUseCaseProvider,
      Provider<ResourcesProvider> resourcesProvider, Provider<DispatcherProvider> dispatcherProvider,
      Provider<LocalPreferencesDataSource> localPreferencesDataSourceProvider,
      Provider<Navigator> navigatorProvider,
      Provider<ConfigurationRepository> configurationRepositoryProvider,
      Provider<HandleLoggingUseCase> handleLoggingUseCaseProvider,
      Provider<PendingActionRepository> pendingActionRepositoryProvider) {
    this.featureFlagsProvider = featureFlagsProvider;
    this.convertToByteArrayUseCaseProvider = convertToByteArrayUseCaseProvider;
    this.enableLoyaltyProgramUseCaseProvider = enableLoyaltyProgramUseCaseProvider;
    this.getLoyaltyBalanceUseCaseProvider = getLoyaltyBalanceUseCaseProvider;
    this.getAchievementsUseCaseProvider = getAchievementsUseCaseProvider;
    this.resourcesProvider = resourcesProvider;
    this.dispatcherProvider = dispatcherProvider;
    this.localPreferencesDataSourceProvider = localPreferencesDataSourceProvider;
    this.navigatorProvider = navigatorProvider;
    this.configurationRepositoryProvider = configurationRepositoryProvider;
    this.handleLoggingUseCaseProvider = handleLoggingUseCaseProvider;
    this.pendingActionRepositoryProvider = pendingActionRepositoryProvider;
  }

  /**
   * Static factory that only forwards to the constructor in the same order. It returns the
   * MembersInjector interface type, so callers depend on injectMembers alone.
   */
  public static MembersInjector<ProfileFragment> create(
      Provider<FeatureFlagsProvider> featureFlagsProvider,
      Provider<ConvertToByteArrayUseCase> convertToByteArrayUseCaseProvider,
      Provider<EnableLoyaltyProgramUseCase> enableLoyaltyProgramUseCaseProvider,
      Provider<GetLoyaltyBalanceUseCase> getLoyaltyBalanceUseCaseProvider,
      Provider<GetAchievementsUseCase> getAchievementsUseCaseProvider,
      Provider<ResourcesProvider> resourcesProvider,
      Provider<DispatcherProvider> dispatcherProvider,
      Provider<LocalPreferencesDataSource> localPreferencesDataSourceProvider,
      Provider<Navigator> navigatorProvider,
      Provider<ConfigurationRepository> configurationRepositoryProvider,
      Provider<HandleLoggingUseCase> handleLoggingUseCaseProvider,
      Provider<PendingActionRepository> pendingActionRepositoryProvider) {
    return new ProfileFragment_MembersInjector(featureFlagsProvider, convertToByteArrayUseCaseProvider, enableLoyaltyProgramUseCaseProvider, getLoyaltyBalanceUseCaseProvider, getAchievementsUseCaseProvider, resourcesProvider, dispatcherProvider, localPreferencesDataSourceProvider, navigatorProvider, configurationRepositoryProvider, handleLoggingUseCaseProvider, pendingActionRepositoryProvider);
  }

  /**
   * Calls get on each provider in declaration order and assigns each result right after reading
   * it. get is called again on every injection, so the provider, not this class, decides whether a
   * fragment receives a shared or a fresh object. If one get throws, for example the fifth, the
   * four fields before it are already set and the seven after it keep their old values. A null
   * instance fails inside the first assignment, after featureFlagsProvider.get has already run.
   */
  @Override
  public void injectMembers(ProfileFragment instance) {
    injectFeatureFlagsProvider(instance, featureFlagsProvider.get());
    injectConvertToByteArrayUseCase(instance, convertToByteArrayUseCaseProvider.get());
    injectEnableLoyaltyProgramUseCase(instance, enableLoyaltyProgramUseCaseProvider.get());
    injectGetLoyaltyBalanceUseCase(instance, getLoyaltyBalanceUseCaseProvider.get());
    injectGetAchievementsUseCase(instance, getAchievementsUseCaseProvider.get());
    injectResourcesProvider(instance, resourcesProvider.get());
    injectDispatcherProvider(instance, dispatcherProvider.get());
    injectLocalPreferencesDataSource(instance, localPreferencesDataSourceProvider.get());
    injectNavigator(instance, navigatorProvider.get());
    injectConfigurationRepository(instance, configurationRepositoryProvider.get());
    injectHandleLoggingUseCase(instance, handleLoggingUseCaseProvider.get());
    injectPendingActionRepository(instance, pendingActionRepositoryProvider.get());
  }

  /**
   * Static so it can run without an injector. It writes the value as given, including null, and
   * replaces whatever the field held before.
   */
  public static void injectFeatureFlagsProvider(ProfileFragment instance,
      FeatureFlagsProvider featureFlagsProvider) {
    instance.featureFlagsProvider = featureFlagsProvider;
  }

  public static void injectConvertToByteArrayUseCase(ProfileFragment instance,
      ConvertToByteArrayUseCase convertToByteArrayUseCase) {
    instance.convertToByteArrayUseCase = convertToByteArrayUseCase;
  }

  public static void injectEnableLoyaltyProgramUseCase(ProfileFragment instance,
      EnableLoyaltyProgramUseCase enableLoyaltyProgramUseCase) {
    instance.enableLoyaltyProgramUseCase = enableLoyaltyProgramUseCase;
  }

  public static void injectGetLoyaltyBalanceUseCase(ProfileFragment instance,
      GetLoyaltyBalanceUseCase getLoyaltyBalanceUseCase) {
    instance.getLoyaltyBalanceUseCase = getLoyaltyBalanceUseCase;
  }

  public static void injectGetAchievementsUseCase(ProfileFragment instance,
      GetAchievementsUseCase getAchievementsUseCase) {
    instance.getAchievementsUseCase = getAchievementsUseCase;
  }

  public static void injectResourcesProvider(ProfileFragment instance,
      ResourcesProvider resourcesProvider) {
    instance.resourcesProvider = resourcesProvider;
  }

  public static void injectDispatcherProvider(ProfileFragment instance,
      DispatcherProvider dispatcherProvider) {
    instance.dispatcherProvider = dispatcherProvider;
  }

  public static void injectLocalPreferencesDataSource(ProfileFragment instance,
      LocalPreferencesDataSource localPreferencesDataSource) {
    instance.localPreferencesDataSource = localPreferencesDataSource;
  }

  /**
   * Same pattern as the other setters: one direct write, so a later call replaces the navigator a
   * fragment already holds.
   */
  public static void injectNavigator(ProfileFragment instance, Navigator navigator) {
    instance.navigator = navigator;
  }

  public static void injectConfigurationRepository(ProfileFragment instance,
      ConfigurationRepository configurationRepository) {
    instance.configurationRepository = configurationRepository;
  }

  public static void injectHandleLoggingUseCase(ProfileFragment instance,
      HandleLoggingUseCase handleLoggingUseCase) {
    instance.handleLoggingUseCase = handleLoggingUseCase;
  }

  /**
   * Last write done by injectMembers. Once this has run there, all twelve fields hold values from
   * the current round of get calls.
   */
  public static void injectPendingActionRepository(ProfileFragment instance,
      PendingActionRepository pendingActionRepository) {
    instance.pendingActionRepository = pendingActionRepository;
  }
}
