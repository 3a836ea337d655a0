/*
 * Creates the ActionCableManager by calling WebSocketModule's provider with both dependencies,
 * then passes the result through Dagger's not-null check for provided values, which throws on
 * null.
 */
package com.jalverel.helpontour.domain.websocket;

import com.jalverel.helpontour.data.legacy.LocalPreferencesDataSource;
import com.jalverel.helpontour.data.legacy.api.services.UpdateCurrentUserService;
import dagger.internal.Preconditions;

public final class WebSocketModule_ProvidesActionCableManagerFactory {
  public static ActionCableManager providesActionCableManager(
      UpdateCurrentUserService updateCurrentUserService,
      LocalPreferencesDataSource localPreferencesDataSource) {
    return Preconditions.checkNotNullFromProvides(WebSocketModule.INSTANCE.providesActionCableManager(updateCurrentUserService, localPreferencesDataSource));
  }
}
