package com.jalverel.helpontour.presentation.features.main.navigation;

import dagger.internal.Preconditions;

/**
 * Supplies the Navigator from the NavigationModule instance of the retained activity component.
 */
public final class NavigationModule_ProvideNavigatorFactory {
  private NavigationModule_ProvideNavigatorFactory() {
  }

  public static Navigator provideNavigator(NavigationModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideNavigator());
  }
}
