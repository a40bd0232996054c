/*
 * Turns an auth service and a NorlaliaService into a FeedbackService through
 * FeedbackActivityModule. get() and provideInstance() resolve both providers, auth first, and then
 * call the static proxy. DaggerFeedbackActivityComponent calls that proxy directly, passing an
 * auth service from AuthModule and, in the NorlaliaService slot, the value ApiModule provides.
 */
package net.garvalor.norlalia.feedback;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import net.garvalor.norlalia.domain.service.AuthService;
import net.garvalor.norlalia.domain.service.NorlaliaService;
import net.garvalor.norlalia.domain.service.FeedbackService;

/**
 * Supplies a FeedbackService built from an AuthService and a NorlaliaService. No instance is kept
 * between calls.
 */
public final class FeedbackActivityModule_ProvideFeedbackServiceFactory implements Factory<FeedbackService> {
  private final FeedbackActivityModule module;
  /**
   * The providers are stored unresolved, and each get() calls each of them once, so a provider
   * that returns new objects gives each FeedbackService its own dependencies.
   */
  private final Provider<AuthService> authServiceProvider;
  private final Provider<NorlaliaService> norlaliaServiceProvider;

  public FeedbackActivityModule_ProvideFeedbackServiceFactory(FeedbackActivityModule module, Provider<AuthService> authServiceProvider, Provider<NorlaliaService> norlaliaServiceProvider) {
    this.module = module;
    this.authServiceProvider = authServiceProvider;
    this.norlaliaServiceProvider = norlaliaServiceProvider;
  }

  @Override
  public FeedbackService get() {
    return provideInstance(module, authServiceProvider, norlaliaServiceProvider);
  }

  public static FeedbackService provideInstance(FeedbackActivityModule module, Provider<AuthService> authServiceProvider, Provider<NorlaliaService> norlaliaServiceProvider) {
    return proxyProvideFeedbackService(module, authServiceProvider.get(), norlaliaServiceProvider.get());
  }

  public static FeedbackActivityModule_ProvideFeedbackServiceFactory create(FeedbackActivityModule module, Provider<AuthService> authServiceProvider, Provider<NorlaliaService> norlaliaServiceProvider) {
    return new FeedbackActivityModule_ProvideFeedbackServiceFactory(module, authServiceProvider, norlaliaServiceProvider);
  }

  public static FeedbackService proxyProvideFeedbackService(FeedbackActivityModule instance, AuthService authService, NorlaliaService norlaliaService) {
    // Only the module's result is checked for null; the two arguments are passed to
    // provideFeedbackService exactly as given.
    return Preconditions.checkNotNull(instance.provideFeedbackService(authService, norlaliaService), "Cannot return null from a non-@Nullable @Provides method");
  }
}
