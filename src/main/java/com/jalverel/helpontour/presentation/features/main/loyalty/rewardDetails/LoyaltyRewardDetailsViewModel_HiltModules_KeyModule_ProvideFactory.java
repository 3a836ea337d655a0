/*
 * Returns LoyaltyRewardDetailsViewModel's fully qualified class name as a string, and its private
 * constructor stops instances from being made.
 */
package com.jalverel.helpontour.presentation.features.main.loyalty.rewardDetails;

public final class LoyaltyRewardDetailsViewModel_HiltModules_KeyModule_ProvideFactory {
  private LoyaltyRewardDetailsViewModel_HiltModules_KeyModule_ProvideFactory() {
  }

  public static String provide() {
    return "com.jalverel.helpontour.presentation.features.main.loyalty.rewardDetails.LoyaltyRewardDetailsViewModel";
  }
}
