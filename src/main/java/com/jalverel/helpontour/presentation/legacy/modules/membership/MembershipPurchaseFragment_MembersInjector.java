/*
 * Fills three dependency fields of a MembershipPurchaseFragment. In injectMembers each stored
 * Dagger provider is asked for a value, and each value is passed to a static inject method that
 * assigns the fragment's field directly.
 */
package com.jalverel.helpontour.presentation.legacy.modules.membership;

import com.jalverel.helpontour.data.legacy.LocalPreferencesDataSource;
import com.jalverel.helpontour.presentation.features.main.navigation.Navigator;
import com.jalverel.helpontour.presentation.legacy.modules.Profile.UserRequireEmailVerificationUseCase;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class MembershipPurchaseFragment_MembersInjector implements MembersInjector<MembershipPurchaseFragment> {
  private final Provider<LocalPreferencesDataSource> localPreferencesDataSourceProvider;

  private final Provider<Navigator> navigatorProvider;

  // Like the other two fields, this stores the provider rather than a value, so the use case is
  // fetched from it again on every injectMembers call.
  private final Provider<UserRequireEmailVerificationUseCase> userRequireEmailVerificationUseCaseProvider;

  public MembershipPurchaseFragment_MembersInjector(
      Provider<LocalPreferencesDataSource> localPreferencesDataSourceProvider,
      Provider<Navigator> navigatorProvider,
      Provider<UserRequireEmailVerificationUseCase> userRequireEmailVerificationUseCaseProvider) {
    this.localPreferencesDataSourceProvider = localPreferencesDataSourceProvider;
    this.navigatorProvider = navigatorProvider;
    this.userRequireEmailVerificationUseCaseProvider = userRequireEmailVerificationUseCaseProvider;
  }

  // Parameter order matches the constructor; the factory only wraps the three providers.
  public static MembersInjector<MembershipPurchaseFragment> create(
      Provider<LocalPreferencesDataSource> localPreferencesDataSourceProvider,
      Provider<Navigator> navigatorProvider,
      Provider<UserRequireEmailVerificationUseCase> userRequireEmailVerificationUseCaseProvider) {
    return new MembershipPurchaseFragment_MembersInjector(localPreferencesDataSourceProvider, navigatorProvider, userRequireEmailVerificationUseCaseProvider);
  }

  // The order here is local preferences, then navigator, then the verification use case. If the
  // navigator provider throws, localPreferencesDataSource is already assigned and the use case
  // field stays untouched.
  @Override
  public void injectMembers(MembershipPurchaseFragment instance) {
    injectLocalPreferencesDataSource(instance, localPreferencesDataSourceProvider.get());
    injectNavigator(instance, navigatorProvider.get());
    injectUserRequireEmailVerificationUseCase(instance, userRequireEmailVerificationUseCaseProvider.get());
  }

  public static void injectLocalPreferencesDataSource(MembershipPurchaseFragment instance,
      LocalPreferencesDataSource localPreferencesDataSource) {
    instance.localPreferencesDataSource = localPreferencesDataSource;
  }

  public static void injectNavigator(MembershipPurchaseFragment instance, Navigator navigator) {
    instance.navigator = navigator;
  }

  // The static setters skip the providers entirely, so a caller can set one field on its own. The
  // fragment's fields must stay visible to this package for these assignments to compile.
  public static void injectUserRequireEmailVerificationUseCase(
      MembershipPurchaseFragment instance,
      UserRequireEmailVerificationUseCase userRequireEmailVerificationUseCase) {
    instance.userRequireEmailVerificationUseCase = userRequireEmailVerificationUseCase;
  }
}
