/*
 * Supplies the ViewModel-level UserPolicy from UseCaseModule, built over the given preferences. It
 * throws through Preconditions if the module method yields null.
 */
package com.jalverel.helpontour.core.di;

import com.jalverel.helpontour.data.legacy.LocalPreferencesDataSource;
import com.jalverel.helpontour.presentation.usecase.userpolicy.UserPolicy;

import dagger.internal.Preconditions;

public final class UseCaseModule_ProvidesUserPolicyFactory {
  public static UserPolicy providesUserPolicy(LocalPreferencesDataSource localPreferencesDataSource) {
    return Preconditions.checkNotNullFromProvides(UseCaseModule.INSTANCE.providesUserPolicy(localPreferencesDataSource));
  }
}
