/*
 * Builds the GetJoinMembershipUrlUseCase from the shared preferences data source through
 * SingletonModule. A null result throws NullPointerException, and the private constructor leaves
 * only the static method.
 */
package com.jalverel.helpontour.core.di;

import com.jalverel.helpontour.data.legacy.LocalPreferencesDataSource;
import com.jalverel.helpontour.domain.configuration.GetJoinMembershipUrlUseCase;

import dagger.internal.Preconditions;

public final class SingletonModule_ProvidesGetJoinMembershipUrlFactory {
  private SingletonModule_ProvidesGetJoinMembershipUrlFactory() {
  }

  public static GetJoinMembershipUrlUseCase providesGetJoinMembershipUrl(LocalPreferencesDataSource sharedLocalPreferencesDataSource) {
    return Preconditions.checkNotNullFromProvides(SingletonModule.INSTANCE.providesGetJoinMembershipUrl(sharedLocalPreferencesDataSource));
  }
}
