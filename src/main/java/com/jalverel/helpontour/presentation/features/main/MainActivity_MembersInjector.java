/*
 * Fills the dependency fields of a MainActivity that already exists, under Dagger's
 * MembersInjector contract, rather than passing them to a constructor. The constructor or create()
 * captures eight providers. injectMembers() then asks each one for a value and writes it into the
 * activity, handing the navigator to BaseActivity_MembersInjector and the other seven to this
 * class's static helpers. The helpers assign the activity's fields directly, so those fields must
 * not be private, and any rename or type change there has to be matched here.
 */
package com.jalverel.helpontour.presentation.features.main;

import com.jalverel.helpontour.core.logging.EventsTracker;
import com.jalverel.helpontour.data.legacy.LocalPreferencesDataSource;
import com.jalverel.helpontour.domain.configuration.ConfigurationRepository;
import com.jalverel.helpontour.presentation.features.main.base.BaseActivity_MembersInjector;
import com.jalverel.helpontour.presentation.features.main.navigation.Navigator;
import com.jalverel.helpontour.presentation.features.main.navigation.deeplink.BaseDeepLinkBuilder;
import com.jalverel.helpontour.presentation.legacy.modules.Profile.IsUserProfileNativeUseCase;
import com.jalverel.helpontour.presentation.usecase.compress.ConvertToByteArrayUseCase;
import com.jalverel.helpontour.presentation.usecase.permissions.AskForPermissionUseCase;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class MainActivity_MembersInjector implements MembersInjector<MainActivity> {
  // Feeds the navigator, which BaseActivity_MembersInjector's helper receives instead of a helper
  // in this class.
  private final Provider<Navigator> navigatorProvider;

  private final Provider<AskForPermissionUseCase> askForPermissionUseCaseProvider;

  private final Provider<LocalPreferencesDataSource> localPreferencesDataSourceProvider;

  private final Provider<EventsTracker> eventsTrackerProvider;

  private final Provider<ConvertToByteArrayUseCase> convertToByteArrayUseCaseProvider;

  private final Provider<BaseDeepLinkBuilder> baseDeepLinkBuilderProvider;

  private final Provider<ConfigurationRepository> configurationRepositoryProvider;

  private final Provider<IsUserProfileNativeUseCase> isUserProfileNativeProvider;

  // Only keeps the providers. No value is requested until injectMembers runs, so a provider that
  // cannot yet supply a value does not fail here.
  public MainActivity_MembersInjector(Provider<Navigator> navigatorProvider,
      Provider<AskForPermissionUseCase> askForPermissionUseCaseProvider,
      Provider<LocalPreferencesDataSource> localPreferencesDataSourceProvider,
      Provider<EventsTracker> eventsTrackerProvider,
      Provider<ConvertToByteArrayUseCase> convertToByteArrayUseCaseProvider,
      Provider<BaseDeepLinkBuilder> baseDeepLinkBuilderProvider,
      Provider<ConfigurationRepository> configurationRepositoryProvider,
      Provider<IsUserProfileNativeUseCase> isUserProfileNativeProvider) {
    this.navigatorProvider = navigatorProvider;
    this.askForPermissionUseCaseProvider = askForPermissionUseCaseProvider;
    this.localPreferencesDataSourceProvider = localPreferencesDataSourceProvider;
    this.eventsTrackerProvider = eventsTrackerProvider;
    this.convertToByteArrayUseCaseProvider = convertToByteArrayUseCaseProvider;
    this.baseDeepLinkBuilderProvider = baseDeepLinkBuilderProvider;
    this.configurationRepositoryProvider = configurationRepositoryProvider;
    this.isUserProfileNativeProvider = isUserProfileNativeProvider;
  }

  // Same as calling the constructor, but typed as MembersInjector so callers depend only on the
  // interface.
  public static MembersInjector<MainActivity> create(Provider<Navigator> navigatorProvider,
      Provider<AskForPermissionUseCase> askForPermissionUseCaseProvider,
      Provider<LocalPreferencesDataSource> localPreferencesDataSourceProvider,
      Provider<EventsTracker> eventsTrackerProvider,
      Provider<ConvertToByteArrayUseCase> convertToByteArrayUseCaseProvider,
      Provider<BaseDeepLinkBuilder> baseDeepLinkBuilderProvider,
      Provider<ConfigurationRepository> configurationRepositoryProvider,
      Provider<IsUserProfileNativeUseCase> isUserProfileNativeProvider) {
    return new MainActivity_MembersInjector(navigatorProvider, askForPermissionUseCaseProvider, localPreferencesDataSourceProvider, eventsTrackerProvider, convertToByteArrayUseCaseProvider, baseDeepLinkBuilderProvider, configurationRepositoryProvider, isUserProfileNativeProvider);
  }

  // Values are fetched and assigned one at a time in the written order, navigator first and
  // isUserProfileNative last. If a provider's get() throws, the fields set before it keep their
  // new values and the later ones stay as they were, leaving the activity partly injected. Calling
  // this twice asks every provider again and overwrites every field.
  @Override
  public void injectMembers(MainActivity instance) {
    // The navigator is written through BaseActivity_MembersInjector's static helper, the same call
    // LoginActivity_MembersInjector makes, and not through a helper declared here.
    BaseActivity_MembersInjector.injectNavigator(instance, navigatorProvider.get());
    injectAskForPermissionUseCase(instance, askForPermissionUseCaseProvider.get());
    injectLocalPreferencesDataSource(instance, localPreferencesDataSourceProvider.get());
    injectEventsTracker(instance, eventsTrackerProvider.get());
    injectConvertToByteArrayUseCase(instance, convertToByteArrayUseCaseProvider.get());
    injectBaseDeepLinkBuilder(instance, baseDeepLinkBuilderProvider.get());
    injectConfigurationRepository(instance, configurationRepositoryProvider.get());
    injectIsUserProfileNative(instance, isUserProfileNativeProvider.get());
  }

  // Each static helper assigns one field with no check, so a null argument is stored as null. It
  // needs no injector instance and can set a single field on its own.
  public static void injectAskForPermissionUseCase(MainActivity instance,
      AskForPermissionUseCase askForPermissionUseCase) {
    instance.askForPermissionUseCase = askForPermissionUseCase;
  }

  public static void injectLocalPreferencesDataSource(MainActivity instance,
      LocalPreferencesDataSource localPreferencesDataSource) {
    instance.localPreferencesDataSource = localPreferencesDataSource;
  }

  public static void injectEventsTracker(MainActivity instance, EventsTracker eventsTracker) {
    instance.eventsTracker = eventsTracker;
  }

  public static void injectConvertToByteArrayUseCase(MainActivity instance,
      ConvertToByteArrayUseCase convertToByteArrayUseCase) {
    instance.convertToByteArrayUseCase = convertToByteArrayUseCase;
  }

  public static void injectBaseDeepLinkBuilder(MainActivity instance,
      BaseDeepLinkBuilder baseDeepLinkBuilder) {
    instance.baseDeepLinkBuilder = baseDeepLinkBuilder;
  }

  public static void injectConfigurationRepository(MainActivity instance,
      ConfigurationRepository configurationRepository) {
    instance.configurationRepository = configurationRepository;
  }

  // Writes the IsUserProfileNativeUseCase into a field named isUserProfileNative, which lacks the
  // UseCase suffix the other use case fields carry, so a rename in MainActivity must be matched
  // here.
  public static void injectIsUserProfileNative(MainActivity instance,
      IsUserProfileNativeUseCase isUserProfileNative) {
    instance.isUserProfileNative = isUserProfileNative;
  }
}
