/*
 * Supplies a CommentsFragment that already exists with its LocalPreferencesDataSource and
 * Navigator through Dagger's MembersInjector interface. The two providers are held from
 * construction and read only when injectMembers() runs, which then assigns the fragment's
 * non-private fields through the static helpers.
 */
package com.jalverel.helpontour.presentation.features.main.comments;

import com.jalverel.helpontour.data.legacy.LocalPreferencesDataSource;
import com.jalverel.helpontour.presentation.features.main.navigation.Navigator;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class CommentsFragment_MembersInjector implements MembersInjector<CommentsFragment> {
  private final Provider<LocalPreferencesDataSource> localPreferencesDataSourceProvider;

  private final Provider<Navigator> navigatorProvider;

  public CommentsFragment_MembersInjector(
      Provider<LocalPreferencesDataSource> localPreferencesDataSourceProvider,
      Provider<Navigator> navigatorProvider) {
    this.localPreferencesDataSourceProvider = localPreferencesDataSourceProvider;
    this.navigatorProvider = navigatorProvider;
  }

  public static MembersInjector<CommentsFragment> create(
      Provider<LocalPreferencesDataSource> localPreferencesDataSourceProvider,
      Provider<Navigator> navigatorProvider) {
    return new CommentsFragment_MembersInjector(localPreferencesDataSourceProvider, navigatorProvider);
  }

  // Preferences are fetched and set before the navigator. If the first provider throws, neither
  // field changes, and a repeat call overwrites both.
  @Override
  public void injectMembers(CommentsFragment instance) {
    injectLocalPreferencesDataSource(instance, localPreferencesDataSourceProvider.get());
    injectNavigator(instance, navigatorProvider.get());
  }

  // Assigns without any check, so null passes through unchanged.
  public static void injectLocalPreferencesDataSource(CommentsFragment instance,
      LocalPreferencesDataSource localPreferencesDataSource) {
    instance.localPreferencesDataSource = localPreferencesDataSource;
  }

  public static void injectNavigator(CommentsFragment instance, Navigator navigator) {
    instance.navigator = navigator;
  }
}
