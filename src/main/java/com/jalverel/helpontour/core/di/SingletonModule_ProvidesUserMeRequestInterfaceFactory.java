/*
 * Supplies UserMeRequestInterface from SingletonModule with no inputs. A null from the module
 * method makes Preconditions throw here.
 */
package com.jalverel.helpontour.core.di;

import com.jalverel.helpontour.data.legacy.api.Requests.UserMeRequestInterface;

import dagger.internal.Preconditions;

public final class SingletonModule_ProvidesUserMeRequestInterfaceFactory {
  public static UserMeRequestInterface providesUserMeRequestInterface() {
    return Preconditions.checkNotNullFromProvides(SingletonModule.INSTANCE.providesUserMeRequestInterface());
  }
}
