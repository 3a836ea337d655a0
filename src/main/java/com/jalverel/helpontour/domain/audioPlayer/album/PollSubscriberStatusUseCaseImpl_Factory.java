/*
 * Builds PollSubscriberStatusUseCaseImpl objects for Dagger from two providers, one for a Poller
 * of Boolean results with ApiError failures and one for RefreshAndCheckSubscriberUseCase. The
 * providers are only stored at construction and are not asked for values until get() runs.
 */
package com.jalverel.helpontour.domain.audioPlayer.album;

import com.jalverel.helpontour.data.legacy.api.ApiError;
import com.jalverel.helpontour.domain.core.Poller;
import com.jalverel.helpontour.domain.user.RefreshAndCheckSubscriberUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class PollSubscriberStatusUseCaseImpl_Factory implements Factory<PollSubscriberStatusUseCaseImpl> {
  private final Provider<Poller<Boolean, ApiError>> defaultPollerProvider;

  private final Provider<RefreshAndCheckSubscriberUseCase> refreshAndCheckSubscriberUseCaseProvider;

  public PollSubscriberStatusUseCaseImpl_Factory(
      Provider<Poller<Boolean, ApiError>> defaultPollerProvider,
      Provider<RefreshAndCheckSubscriberUseCase> refreshAndCheckSubscriberUseCaseProvider) {
    this.defaultPollerProvider = defaultPollerProvider;
    this.refreshAndCheckSubscriberUseCaseProvider = refreshAndCheckSubscriberUseCaseProvider;
  }

  // Each call asks both providers again, the poller first because Java evaluates arguments left to
  // right, and returns a new instance. If either provider throws, no instance is built.
  @Override
  public PollSubscriberStatusUseCaseImpl get() {
    return newInstance(defaultPollerProvider.get(), refreshAndCheckSubscriberUseCaseProvider.get());
  }

  public static PollSubscriberStatusUseCaseImpl_Factory create(
      Provider<Poller<Boolean, ApiError>> defaultPollerProvider,
      Provider<RefreshAndCheckSubscriberUseCase> refreshAndCheckSubscriberUseCaseProvider) {
    return new PollSubscriberStatusUseCaseImpl_Factory(defaultPollerProvider, refreshAndCheckSubscriberUseCaseProvider);
  }

  // Builds directly from ready values, so it can be used without any providers.
  public static PollSubscriberStatusUseCaseImpl newInstance(
      Poller<Boolean, ApiError> defaultPoller,
      RefreshAndCheckSubscriberUseCase refreshAndCheckSubscriberUseCase) {
    return new PollSubscriberStatusUseCaseImpl(defaultPoller, refreshAndCheckSubscriberUseCase);
  }
}
