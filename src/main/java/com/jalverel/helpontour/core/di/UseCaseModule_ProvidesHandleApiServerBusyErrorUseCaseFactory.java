/*
 * Builds a HandleApiServerBusyErrorUseCase for Dagger from five dependencies: waiting-room info, a
 * deep-link builder, a pending-action repository, a navigator and a dispatcher provider. The
 * constructor and create only store the providers, and nothing is resolved until get runs. get
 * then fetches one instance from each provider and passes them to the static
 * providesHandleApiServerBusyErrorUseCase, which hands off to the module and refuses a null
 * result.
 */
package com.jalverel.helpontour.core.di;

import com.jalverel.helpontour.core.coroutines.DispatcherProvider;
import com.jalverel.helpontour.data.legacy.PendingActionRepository;
import com.jalverel.helpontour.domain.waitingRoom.GetWaitingRoomInfoUseCase;
import com.jalverel.helpontour.presentation.features.main.navigation.Navigator;
import com.jalverel.helpontour.presentation.features.main.navigation.deeplink.BaseDeepLinkBuilder;
import com.jalverel.helpontour.presentation.usecase.HandleApiServerBusyErrorUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Holds providers instead of instances, so resolution waits until get is called and each call to
 * get asks every provider again.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class UseCaseModule_ProvidesHandleApiServerBusyErrorUseCaseFactory implements Factory<HandleApiServerBusyErrorUseCase> {
  private final Provider<GetWaitingRoomInfoUseCase> getWaitingRoomInfoUseCaseProvider;

  private final Provider<BaseDeepLinkBuilder> baseDeepLinkBuilderProvider;

  private final Provider<PendingActionRepository> pendingActionRepositoryProvider;

  private final Provider<Navigator> navigatorProvider;

  private final Provider<DispatcherProvider> dispatcherProvider;

  public UseCaseModule_ProvidesHandleApiServerBusyErrorUseCaseFactory(
      Provider<GetWaitingRoomInfoUseCase> getWaitingRoomInfoUseCaseProvider,
      Provider<BaseDeepLinkBuilder> baseDeepLinkBuilderProvider,
      Provider<PendingActionRepository> pendingActionRepositoryProvider,
      Provider<Navigator> navigatorProvider, Provider<DispatcherProvider> dispatcherProvider) {
    this.getWaitingRoomInfoUseCaseProvider = getWaitingRoomInfoUseCaseProvider;
    this.baseDeepLinkBuilderProvider = baseDeepLinkBuilderProvider;
    this.pendingActionRepositoryProvider = pendingActionRepositoryProvider;
    this.navigatorProvider = navigatorProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public HandleApiServerBusyErrorUseCase get() {
    // Arguments go in the module method's parameter order. Whether each call yields fresh
    // dependencies or shared ones depends on how those providers are bound, not on this factory.
    return providesHandleApiServerBusyErrorUseCase(getWaitingRoomInfoUseCaseProvider.get(), baseDeepLinkBuilderProvider.get(), pendingActionRepositoryProvider.get(), navigatorProvider.get(), dispatcherProvider.get());
  }

  // Equivalent to the constructor. It calls none of the providers, so a failing dependency only
  // shows up later, when get runs.
  public static UseCaseModule_ProvidesHandleApiServerBusyErrorUseCaseFactory create(
      Provider<GetWaitingRoomInfoUseCase> getWaitingRoomInfoUseCaseProvider,
      Provider<BaseDeepLinkBuilder> baseDeepLinkBuilderProvider,
      Provider<PendingActionRepository> pendingActionRepositoryProvider,
      Provider<Navigator> navigatorProvider, Provider<DispatcherProvider> dispatcherProvider) {
    return new UseCaseModule_ProvidesHandleApiServerBusyErrorUseCaseFactory(getWaitingRoomInfoUseCaseProvider, baseDeepLinkBuilderProvider, pendingActionRepositoryProvider, navigatorProvider, dispatcherProvider);
  }

  // Callable directly with ready instances, which bypasses the providers entirely.
  public static HandleApiServerBusyErrorUseCase providesHandleApiServerBusyErrorUseCase(
      GetWaitingRoomInfoUseCase getWaitingRoomInfoUseCase,
      BaseDeepLinkBuilder baseDeepLinkBuilder, PendingActionRepository pendingActionRepository,
      Navigator navigator, DispatcherProvider dispatcherProvider) {
    // checkNotNullFromProvides throws a NullPointerException if the module's INSTANCE returns
    // null, so get never hands back null.
    return Preconditions.checkNotNullFromProvides(UseCaseModule.INSTANCE.providesHandleApiServerBusyErrorUseCase(getWaitingRoomInfoUseCase, baseDeepLinkBuilder, pendingActionRepository, navigator, dispatcherProvider));
  }
}
