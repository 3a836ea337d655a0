/*
 * Supplies a FeatureFlagsProvider built by SingletonModule's providesFeatureFlagsProvider from a
 * Context and a DispatcherProvider, both fetched from providers when get runs. create makes a
 * factory over the two providers, and the static method builds directly from resolved values.
 */
package com.jalverel.helpontour.core.di;

import android.content.Context;

import com.jalverel.helpontour.core.coroutines.DispatcherProvider;
import com.jalverel.helpontour.core.featureFlags.FeatureFlagsProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SingletonModule_ProvidesFeatureFlagsProviderFactory implements Factory<FeatureFlagsProvider> {
  private final Provider<Context> contextProvider;

  private final Provider<DispatcherProvider> dispatcherProvider;

  public SingletonModule_ProvidesFeatureFlagsProviderFactory(Provider<Context> contextProvider,
      Provider<DispatcherProvider> dispatcherProvider) {
    this.contextProvider = contextProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public FeatureFlagsProvider get() {
    // Each call fetches the context first, then the dispatcher provider, and asks the module
    // again.
    return providesFeatureFlagsProvider(contextProvider.get(), dispatcherProvider.get());
  }

  public static SingletonModule_ProvidesFeatureFlagsProviderFactory create(
      Provider<Context> contextProvider, Provider<DispatcherProvider> dispatcherProvider) {
    return new SingletonModule_ProvidesFeatureFlagsProviderFactory(contextProvider, dispatcherProvider);
  }

  public static FeatureFlagsProvider providesFeatureFlagsProvider(Context context,
      DispatcherProvider dispatcherProvider) {
    // Throws instead of returning when the module yields null.
    return Preconditions.checkNotNullFromProvides(SingletonModule.INSTANCE.providesFeatureFlagsProvider(context, dispatcherProvider));
  }
}
