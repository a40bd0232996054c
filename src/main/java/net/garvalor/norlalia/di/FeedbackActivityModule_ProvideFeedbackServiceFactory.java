/*
 * Keeps the module and two providers, and offers both an instance route (get) and static routes to
 * the feedback service. DaggerFeedbackActivityComponent skips the providers and calls
 * proxyProvideFeedbackService directly with services it has already built.
 */
package net.garvalor.norlalia.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import net.garvalor.norlalia.domain.service.AuthService;
import net.garvalor.norlalia.domain.service.NorlaliaService;
import net.garvalor.norlalia.feedback.FeedbackService;

/**
 * Adapts provideFeedbackService to a Provider. Each get() pulls the auth service first, then the
 * Norlalia service, and passes both to the module.
 */
public final class FeedbackActivityModule_ProvideFeedbackServiceFactory
    implements Factory<FeedbackService> {
  private final FeedbackActivityModule module;

  private final Provider<AuthService> authServiceProvider;

  private final Provider<NorlaliaService> norlaliaServiceProvider;

  /**
   * Stores the references without null checks, so a null provider fails only when get() runs.
   */
  public FeedbackActivityModule_ProvideFeedbackServiceFactory(
      FeedbackActivityModule module,
      Provider<AuthService> authServiceProvider,
      Provider<NorlaliaService> norlaliaServiceProvider) {
    this.module = module;
    this.authServiceProvider = authServiceProvider;
    this.norlaliaServiceProvider = norlaliaServiceProvider;
  }

  @Override
  public FeedbackService get() {
    return provideInstance(module, authServiceProvider, norlaliaServiceProvider);
  }

  /**
   * Pulls one value from each provider per call, the auth service before the Norlalia service,
   * following argument order.
   */
  public static FeedbackService provideInstance(
      FeedbackActivityModule module,
      Provider<AuthService> authServiceProvider,
      Provider<NorlaliaService> norlaliaServiceProvider) {
    return proxyProvideFeedbackService(
        module, authServiceProvider.get(), norlaliaServiceProvider.get());
  }

  /**
   * Same as calling the constructor; it adds no caching or validation.
   */
  public static FeedbackActivityModule_ProvideFeedbackServiceFactory create(
      FeedbackActivityModule module,
      Provider<AuthService> authServiceProvider,
      Provider<NorlaliaService> norlaliaServiceProvider) {
    return new FeedbackActivityModule_ProvideFeedbackServiceFactory(
        module, authServiceProvider, norlaliaServiceProvider);
  }

  /**
   * A null return from the module becomes a NullPointerException with this message, so callers
   * never receive a null service.
   */
  public static FeedbackService proxyProvideFeedbackService(
      FeedbackActivityModule instance, AuthService authService, NorlaliaService norlaliaService) {
    return Preconditions.checkNotNull(
        instance.provideFeedbackService(authService, norlaliaService),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
