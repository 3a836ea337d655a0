/*
 * Supplies the fully qualified name of LoyaltyTransactionsViewModel as a string key; the private
 * constructor keeps the holder from being instantiated.
 */
package com.jalverel.helpontour.presentation.features.main.loyalty.transactions;

public final class LoyaltyTransactionsViewModel_HiltModules_KeyModule_ProvideFactory {
  private LoyaltyTransactionsViewModel_HiltModules_KeyModule_ProvideFactory() {
  }

  public static String provide() {
    return "com.jalverel.helpontour.presentation.features.main.loyalty.transactions.LoyaltyTransactionsViewModel";
  }
}
