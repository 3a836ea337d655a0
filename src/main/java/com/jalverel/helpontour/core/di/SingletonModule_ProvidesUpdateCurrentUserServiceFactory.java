/*
 * Creates an UpdateCurrentUserService from a UserMeRequestInterface and a SetCookieUseCase,
 * resolving both from providers on get and handing them to SingletonModule's
 * providesUpdateCurrentUserService. create builds the factory around the providers, while the
 * static method accepts ready values.
 */
package com.jalverel.helpontour.core.di;

import com.jalverel.helpontour.data.core.SetCookieUseCase;
import com.jalverel.helpontour.data.legacy.api.Requests.UserMeRequestInterface;
import com.jalverel.helpontour.data.legacy.api.services.UpdateCurrentUserService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SingletonModule_ProvidesUpdateCurrentUserServiceFactory implements Factory<UpdateCurrentUserService> {
  /**
   * Supplies the UserMeRequestInterface that the module receives as its request argument.
   */
  private final Provider<UserMeRequestInterface> requestProvider;

  private final Provider<SetCookieUseCase> setCookieUseCaseProvider;

  public SingletonModule_ProvidesUpdateCurrentUserServiceFactory(
      Provider<UserMeRequestInterface> requestProvider,
      Provider<SetCookieUseCase> setCookieUseCaseProvider) {
    this.requestProvider = requestProvider;
    this.setCookieUseCaseProvider = setCookieUseCaseProvider;
  }

  @Override
  public UpdateCurrentUserService get() {
    // The request is resolved before the cookie use case; the factory keeps no instance, so each
    // call reaches the module again.
    return providesUpdateCurrentUserService(requestProvider.get(), setCookieUseCaseProvider.get());
  }

  public static SingletonModule_ProvidesUpdateCurrentUserServiceFactory create(
      Provider<UserMeRequestInterface> requestProvider,
      Provider<SetCookieUseCase> setCookieUseCaseProvider) {
    return new SingletonModule_ProvidesUpdateCurrentUserServiceFactory(requestProvider, setCookieUseCaseProvider);
  }

  public static UpdateCurrentUserService providesUpdateCurrentUserService(
      UserMeRequestInterface request, SetCookieUseCase setCookieUseCase) {
    // A null service from the module ends in an exception rather than a null return.
    return Preconditions.checkNotNullFromProvides(SingletonModule.INSTANCE.providesUpdateCurrentUserService(request, setCookieUseCase));
  }
}
