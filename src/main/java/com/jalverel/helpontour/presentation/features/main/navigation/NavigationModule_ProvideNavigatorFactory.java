/*
 * Gets a Navigator from the given NavigationModule and passes it through Dagger's check that a
 * provider did not return null.
 */
package com.jalverel.helpontour.presentation.features.main.navigation;

import dagger.internal.Preconditions;

public final class NavigationModule_ProvideNavigatorFactory {
  public static Navigator provideNavigator(NavigationModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideNavigator());
  }
}
