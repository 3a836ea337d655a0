/*
 * Supplies a HandleLoggingUseCase by passing the given EventsTracker to SingletonModule's provider
 * method and returning its result as is.
 */
package com.jalverel.helpontour.core.di;

import com.jalverel.helpontour.core.logging.EventsTracker;
import com.jalverel.helpontour.core.logging.HandleLoggingUseCase;

public final class SingletonModule_ProvidesLoggingUseCaseFactory {
  public static HandleLoggingUseCase providesLoggingUseCase(EventsTracker eventsTracker) {
    return SingletonModule.INSTANCE.providesLoggingUseCase(eventsTracker);
  }
}
