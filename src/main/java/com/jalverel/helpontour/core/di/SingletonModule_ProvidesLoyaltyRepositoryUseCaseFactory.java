/*
 * Supplies the LoyaltyRepository by forwarding the LoyaltyApi and the shared
 * LocalPreferencesDataSource to SingletonModule.providesLoyaltyRepositoryUseCase.
 */
package com.jalverel.helpontour.core.di;

import com.jalverel.helpontour.data.legacy.LocalPreferencesDataSource;
import com.jalverel.helpontour.data.loyalty.LoyaltyApi;
import com.jalverel.helpontour.domain.loyalty.LoyaltyRepository;

import dagger.internal.Preconditions;

public final class SingletonModule_ProvidesLoyaltyRepositoryUseCaseFactory {
  private SingletonModule_ProvidesLoyaltyRepositoryUseCaseFactory() {
  }

  public static LoyaltyRepository providesLoyaltyRepositoryUseCase(LoyaltyApi loyaltyApi, LocalPreferencesDataSource sharedLocalPreferencesDataSource) {
    // checkNotNullFromProvides throws if the module method returns null, so a caller always
    // receives a non-null repository.
    return Preconditions.checkNotNullFromProvides(SingletonModule.INSTANCE.providesLoyaltyRepositoryUseCase(loyaltyApi, sharedLocalPreferencesDataSource));
  }
}
