package com.jalverel.helpontour.core.di;

import com.jalverel.helpontour.core.ResourcesProvider;
import com.jalverel.helpontour.presentation.usecase.compress.ConvertToByteArrayUseCase;

import dagger.internal.Preconditions;

public final class SingletonModule_ProvidesConvertToByteArrayFactory {
  public static ConvertToByteArrayUseCase providesConvertToByteArray(ResourcesProvider resourcesProvider) {
    return Preconditions.checkNotNullFromProvides(SingletonModule.INSTANCE.providesConvertToByteArray(resourcesProvider));
  }
}
