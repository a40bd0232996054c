/*
 * Supplies a LoginContract.Presenter from LoginActivityModule, given a logger and an analytics
 * object. On every call, get() resolves both stored providers, logger first, and passes the
 * results to the module. DaggerLoginActivityComponent skips the providers and calls the static
 * proxy with values it builds itself.
 */
package net.garvalor.norlalia.login;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import net.garvalor.norlalia.analytics.NorlaliaAnalytics;
import net.garvalor.norlalia.logger.NorlaliaLogger;

public final class LoginActivityModule_ProvideLoginPresenterFactory implements Factory<LoginContract.Presenter> {
  private final LoginActivityModule module;
  /**
   * Held as providers so that nothing is resolved until get(); each get() then resolves each
   * provider once.
   */
  private final Provider<NorlaliaLogger> loggerProvider;
  private final Provider<NorlaliaAnalytics> analyticsProvider;

  public LoginActivityModule_ProvideLoginPresenterFactory(LoginActivityModule module, Provider<NorlaliaLogger> loggerProvider, Provider<NorlaliaAnalytics> analyticsProvider) {
    this.module = module;
    this.loggerProvider = loggerProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public LoginContract.Presenter get() {
    return provideInstance(module, loggerProvider, analyticsProvider);
  }

  public static LoginContract.Presenter provideInstance(LoginActivityModule module, Provider<NorlaliaLogger> loggerProvider, Provider<NorlaliaAnalytics> analyticsProvider) {
    return proxyProvideLoginPresenter(module, loggerProvider.get(), analyticsProvider.get());
  }

  public static LoginActivityModule_ProvideLoginPresenterFactory create(LoginActivityModule module, Provider<NorlaliaLogger> loggerProvider, Provider<NorlaliaAnalytics> analyticsProvider) {
    return new LoginActivityModule_ProvideLoginPresenterFactory(module, loggerProvider, analyticsProvider);
  }

  public static LoginContract.Presenter proxyProvideLoginPresenter(LoginActivityModule instance, NorlaliaLogger logger, NorlaliaAnalytics analytics) {
    // Only the module's return value is checked; a null presenter fails here with a
    // NullPointerException carrying this message.
    return Preconditions.checkNotNull(instance.provideLoginPresenter(logger, analytics), "Cannot return null from a non-@Nullable @Provides method");
  }
}
