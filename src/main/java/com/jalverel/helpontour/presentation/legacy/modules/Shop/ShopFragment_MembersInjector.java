/*
 * Writes the local-preferences field of a shop fragment by direct assignment. The private
 * constructor leaves only the static method in use.
 */
package com.jalverel.helpontour.presentation.legacy.modules.Shop;

import com.jalverel.helpontour.data.legacy.LocalPreferencesDataSource;

public final class ShopFragment_MembersInjector {
  private ShopFragment_MembersInjector() {
  }

  public static void injectLocalPreferencesDataSource(ShopFragment instance,
      LocalPreferencesDataSource localPreferencesDataSource) {
    instance.localPreferencesDataSource = localPreferencesDataSource;
  }
}
