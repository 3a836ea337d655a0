/*
 * Hands the ResourcesProvider to SingletonModule to build the ConvertToByteArrayUseCase and
 * returns the module's result unchanged.
 */
package com.jalverel.helpontour.core.di;

import com.jalverel.helpontour.core.ResourcesProvider;
import com.jalverel.helpontour.presentation.usecase.compress.ConvertToByteArrayUseCase;

public final class SingletonModule_ProvidesConvertToByteArrayFactory {
  public static ConvertToByteArrayUseCase providesConvertToByteArray(ResourcesProvider resourcesProvider) {
    return SingletonModule.INSTANCE.providesConvertToByteArray(resourcesProvider);
  }
}
