package com.jalverel.helpontour.core.di;

import com.jalverel.helpontour.core.logging.EventsTracker;
import com.jalverel.helpontour.core.logging.HandleLoggingUseCase;

import dagger.internal.Preconditions;

public final class SingletonModule_ProvidesLoggingUseCaseFactory {
  public static HandleLoggingUseCase providesLoggingUseCase(EventsTracker eventsTracker) {
    return Preconditions.checkNotNullFromProvides(SingletonModule.INSTANCE.providesLoggingUseCase(eventsTracker));
  }
}
