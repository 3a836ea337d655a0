/*
 * Supplies the fully qualified name of LoyaltyRewardsViewModel as a string key; the private
 * constructor keeps the holder from being instantiated.
 */
package com.jalverel.helpontour.presentation.features.main.loyalty.rewards;

public final class LoyaltyRewardsViewModel_HiltModules_KeyModule_ProvideFactory {
  private LoyaltyRewardsViewModel_HiltModules_KeyModule_ProvideFactory() {
  }

  public static String provide() {
    return "com.jalverel.helpontour.presentation.features.main.loyalty.rewards.LoyaltyRewardsViewModel";
  }
}
