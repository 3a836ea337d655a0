/*
 * Gives a Service its ServiceC component. Each call creates a new ServiceComponentManager and asks
 * it for the component, so a service calls it once in onCreate and injects at once.
 */
package com.jalverel.helpontour.core.di.hilt;

import android.app.Service;

import com.jalverel.helpontour.App_HiltComponents;

import dagger.hilt.android.internal.managers.ServiceComponentManager;

/** Builds a service's component under the app component, as Hilt's generated service base does. */
public final class HiltServices {
  private HiltServices() {
  }

  public static App_HiltComponents.ServiceC component(Service service) {
    return (App_HiltComponents.ServiceC) new ServiceComponentManager(service).generatedComponent();
  }
}
