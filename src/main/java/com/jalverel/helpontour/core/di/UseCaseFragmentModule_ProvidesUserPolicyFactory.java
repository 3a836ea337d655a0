/*
 * Supplies the fragment-level UserPolicyLegacy from UseCaseFragmentModule. It returns the concrete
 * type, whereas UseCaseModule exposes the same construction as UserPolicy. Preconditions throws on
 * a null result.
 */
package com.jalverel.helpontour.core.di;

import com.jalverel.helpontour.data.legacy.LocalPreferencesDataSource;
import com.jalverel.helpontour.presentation.usecase.userpolicy.UserPolicyLegacy;

import dagger.internal.Preconditions;

public final class UseCaseFragmentModule_ProvidesUserPolicyFactory {
  public static UserPolicyLegacy providesUserPolicy(LocalPreferencesDataSource localPreferencesDataSource) {
    return Preconditions.checkNotNullFromProvides(UseCaseFragmentModule.INSTANCE.providesUserPolicy(localPreferencesDataSource));
  }
}
