/*
 * Supplies the LoyaltyApi from SingletonModule with no inputs, and Preconditions throws if the
 * provider returns null. The private constructor means the class is used only through its static
 * method.
 */
package com.jalverel.helpontour.core.di;

import com.jalverel.helpontour.data.loyalty.LoyaltyApi;

import dagger.internal.Preconditions;

public final class SingletonModule_ProvidesLoyaltyApiFactory {
  private SingletonModule_ProvidesLoyaltyApiFactory() {
  }

  public static LoyaltyApi providesLoyaltyApi() {
    return Preconditions.checkNotNullFromProvides(SingletonModule.INSTANCE.providesLoyaltyApi());
  }
}
