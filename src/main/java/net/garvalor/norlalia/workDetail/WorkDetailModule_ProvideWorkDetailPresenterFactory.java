/*
 * Creates the work-detail presenter from a logger, analytics, an auth service and an API service
 * by passing them to WorkDetailModule. get() delegates to the static provideInstance, which
 * resolves each provider and calls the static proxy. DaggerWorkDetailComponent bypasses the
 * providers and calls the proxy with values it has built itself. A null presenter from the module
 * becomes a NullPointerException with a fixed message.
 */
package net.garvalor.norlalia.workDetail;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import net.garvalor.norlalia.analytics.NorlaliaAnalytics;
import net.garvalor.norlalia.domain.service.AuthService;
import net.garvalor.norlalia.domain.service.NorlaliaService;
import net.garvalor.norlalia.logger.NorlaliaLogger;

public final class WorkDetailModule_ProvideWorkDetailPresenterFactory implements Factory<WorkDetailContract.Presenter> {
  private final WorkDetailModule module;

  private final Provider<NorlaliaLogger> loggerProvider;

  private final Provider<NorlaliaAnalytics> analyticsProvider;

  private final Provider<AuthService> authProvider;

  private final Provider<NorlaliaService> serviceProvider;

  /**
   * Holds the module and four providers; none is read until get() runs.
   */
  public WorkDetailModule_ProvideWorkDetailPresenterFactory(final WorkDetailModule module,
      final Provider<NorlaliaLogger> loggerProvider,
      final Provider<NorlaliaAnalytics> analyticsProvider,
      final Provider<AuthService> authProvider, final Provider<NorlaliaService> serviceProvider) {
    this.module = module;
    this.loggerProvider = loggerProvider;
    this.analyticsProvider = analyticsProvider;
    this.authProvider = authProvider;
    this.serviceProvider = serviceProvider;
  }

  @Override
  public WorkDetailContract.Presenter get() {
    return provideInstance(module, loggerProvider, analyticsProvider, authProvider, serviceProvider);
  }

  public static WorkDetailContract.Presenter provideInstance(final WorkDetailModule module,
      final Provider<NorlaliaLogger> loggerProvider,
      final Provider<NorlaliaAnalytics> analyticsProvider,
      final Provider<AuthService> authProvider, final Provider<NorlaliaService> serviceProvider) {
    // Providers are read in parameter order: logger, analytics, auth, then API. authProvider
    // supplies the authService argument, and serviceProvider supplies the apiService argument.
    return proxyProvideWorkDetailPresenter(module, loggerProvider.get(), analyticsProvider.get(), authProvider.get(), serviceProvider.get());
  }

  public static WorkDetailModule_ProvideWorkDetailPresenterFactory create(final WorkDetailModule module,
      final Provider<NorlaliaLogger> loggerProvider,
      final Provider<NorlaliaAnalytics> analyticsProvider,
      final Provider<AuthService> authProvider, final Provider<NorlaliaService> serviceProvider) {
    // Static shortcut for the constructor; it does not check any provider.
    return new WorkDetailModule_ProvideWorkDetailPresenterFactory(module, loggerProvider, analyticsProvider, authProvider, serviceProvider);
  }

  public static WorkDetailContract.Presenter proxyProvideWorkDetailPresenter(final WorkDetailModule instance,
      final NorlaliaLogger logger, final NorlaliaAnalytics analytics, final AuthService authService,
      final NorlaliaService apiService) {
    // Each call asks the module for a presenter, so whether instances are shared depends on the
    // module.
    return Preconditions.checkNotNull(instance.provideWorkDetailPresenter(logger, analytics, authService, apiService), "Cannot return null from a non-@Nullable @Provides method");
  }
}
