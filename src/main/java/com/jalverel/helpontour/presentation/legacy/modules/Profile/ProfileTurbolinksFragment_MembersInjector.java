/*
 * Writes a LocalPreferencesDataSource and a Navigator into a ProfileTurbolinksFragment through
 * Dagger's MembersInjector contract. The injector keeps the two providers given to create or the
 * constructor. Each injectMembers call reads both providers and assigns the results to the
 * fragment's package-visible fields, the data source first.
 */
package com.jalverel.helpontour.presentation.legacy.modules.Profile;

import com.jalverel.helpontour.data.legacy.LocalPreferencesDataSource;
import com.jalverel.helpontour.presentation.features.main.navigation.Navigator;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ProfileTurbolinksFragment_MembersInjector implements MembersInjector<ProfileTurbolinksFragment> {
  private final Provider<LocalPreferencesDataSource> localPreferencesDataSourceProvider;

  private final Provider<Navigator> navigatorProvider;

  public ProfileTurbolinksFragment_MembersInjector(
      Provider<LocalPreferencesDataSource> localPreferencesDataSourceProvider,
      Provider<Navigator> navigatorProvider) {
    this.localPreferencesDataSourceProvider = localPreferencesDataSourceProvider;
    this.navigatorProvider = navigatorProvider;
  }

  public static MembersInjector<ProfileTurbolinksFragment> create(
      Provider<LocalPreferencesDataSource> localPreferencesDataSourceProvider,
      Provider<Navigator> navigatorProvider) {
    return new ProfileTurbolinksFragment_MembersInjector(localPreferencesDataSourceProvider, navigatorProvider);
  }

  /**
   * Calls get on both providers for every injection, so the injector caches nothing itself. If
   * navigatorProvider.get throws, the data source field has already been replaced.
   */
  @Override
  public void injectMembers(ProfileTurbolinksFragment instance) {
    injectLocalPreferencesDataSource(instance, localPreferencesDataSourceProvider.get());
    injectNavigator(instance, navigatorProvider.get());
  }

  /**
   * A plain field write with no checks, which code that already holds a value can call on its own.
   */
  public static void injectLocalPreferencesDataSource(ProfileTurbolinksFragment instance,
      LocalPreferencesDataSource localPreferencesDataSource) {
    instance.localPreferencesDataSource = localPreferencesDataSource;
  }

  public static void injectNavigator(ProfileTurbolinksFragment instance, Navigator navigator) {
    instance.navigator = navigator;
  }
}
