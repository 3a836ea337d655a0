/*
 * Builds the GetLoyaltyBalanceUseCase on top of the given LoyaltyRepository through
 * SingletonModule. A null result throws NullPointerException, and the class cannot be
 * instantiated.
 */
package com.jalverel.helpontour.core.di;

import com.jalverel.helpontour.domain.loyalty.LoyaltyRepository;
import com.jalverel.helpontour.domain.loyalty.balance.GetLoyaltyBalanceUseCase;

import dagger.internal.Preconditions;

public final class SingletonModule_ProvidesGetLoyaltyBalanceUseCaseFactory {
  private SingletonModule_ProvidesGetLoyaltyBalanceUseCaseFactory() {
  }

  public static GetLoyaltyBalanceUseCase providesGetLoyaltyBalanceUseCase(LoyaltyRepository loyaltyRepository) {
    return Preconditions.checkNotNullFromProvides(SingletonModule.INSTANCE.providesGetLoyaltyBalanceUseCase(loyaltyRepository));
  }
}
