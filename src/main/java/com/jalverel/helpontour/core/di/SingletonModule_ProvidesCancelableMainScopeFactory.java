/*
 * Asks SingletonModule for a CancelableMainScope on every call and returns it unchanged.
 */
package com.jalverel.helpontour.core.di;

import com.jalverel.helpontour.core.coroutines.CancelableMainScope;

public final class SingletonModule_ProvidesCancelableMainScopeFactory {
  public static CancelableMainScope providesCancelableMainScope() {
    return SingletonModule.INSTANCE.providesCancelableMainScope();
  }
}
