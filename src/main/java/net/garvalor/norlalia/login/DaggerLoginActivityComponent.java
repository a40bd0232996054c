/*
 * Puts a login presenter into a LoginActivity's presenter field, built from four modules the
 * component holds. build() fills in defaults for the logger, analytics and login modules. It
 * requires ApplicationModule, because the analytics object is built from the application that
 * module provides. Unlike the feedback component there is no create(), so builder() followed by
 * applicationModule(...) is the only way in. On each inject the presenter is made anew from a
 * fresh logger and a fresh analytics object, and nothing is cached between injections.
 */
package net.garvalor.norlalia.login;

import dagger.internal.Preconditions;

import net.garvalor.norlalia.analytics.NorlaliaAnalytics;
import net.garvalor.norlalia.analytics.NorlaliaAnalyticsModule;
import net.garvalor.norlalia.analytics.NorlaliaAnalyticsModule_ProvideAnalyticsFactory;
import net.garvalor.norlalia.di.ApplicationModule;
import net.garvalor.norlalia.di.ApplicationModule_ProvideApplicationFactory;
import net.garvalor.norlalia.logger.NorlaliaLoggerModule;
import net.garvalor.norlalia.logger.NorlaliaLoggerModule_ProvideLoggerFactory;

public final class DaggerLoginActivityComponent implements LoginActivityComponent {
  private LoginActivityModule loginActivityModule;

  private NorlaliaLoggerModule norlaliaLoggerModule;

  private NorlaliaAnalyticsModule norlaliaAnalyticsModule;

  private ApplicationModule applicationModule;

  private DaggerLoginActivityComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Asks ApplicationModule for the application first and then hands it to the analytics module, so
   * each call performs both lookups.
   */
  private NorlaliaAnalytics getNorlaliaAnalytics() {
    return NorlaliaAnalyticsModule_ProvideAnalyticsFactory.proxyProvideAnalytics(
        norlaliaAnalyticsModule, ApplicationModule_ProvideApplicationFactory.proxyProvideApplication(applicationModule));
  }

  private LoginContract.Presenter getPresenter() {
    // Java evaluates the arguments left to right, so the logger is obtained before
    // getNorlaliaAnalytics() runs.
    return LoginActivityModule_ProvideLoginPresenterFactory.proxyProvideLoginPresenter(
        loginActivityModule, NorlaliaLoggerModule_ProvideLoggerFactory.proxyProvideLogger(norlaliaLoggerModule), getNorlaliaAnalytics());
  }

  private void initialize(final Builder builder) {
    this.loginActivityModule = builder.loginActivityModule;
    this.norlaliaLoggerModule = builder.norlaliaLoggerModule;
    this.norlaliaAnalyticsModule = builder.norlaliaAnalyticsModule;
    this.applicationModule = builder.applicationModule;
  }

  @Override
  public void inject(LoginActivity activity) {
    injectLoginActivity(activity);
  }

  private LoginActivity injectLoginActivity(LoginActivity instance) {
    LoginActivity_MembersInjector.injectPresenter(instance, getPresenter());
    return instance;
  }

  public static final class Builder {
    private LoginActivityModule loginActivityModule;

    private NorlaliaLoggerModule norlaliaLoggerModule;

    private NorlaliaAnalyticsModule norlaliaAnalyticsModule;

    private ApplicationModule applicationModule;

    private Builder() {
    }

    public LoginActivityComponent build() {
      if (norlaliaLoggerModule == null) {
        this.norlaliaLoggerModule = new NorlaliaLoggerModule();
      }
      // ApplicationModule has no default, so leaving it unset fails build() with an
      // IllegalStateException whose message reads "net.garvalor.norlalia.di.ApplicationModule must
      // be set".
      if (applicationModule == null) {
        throw new IllegalStateException(ApplicationModule.class.getCanonicalName() + " must be set");
      }
      if (norlaliaAnalyticsModule == null) {
        this.norlaliaAnalyticsModule = new NorlaliaAnalyticsModule();
      }
      if (loginActivityModule == null) {
        this.loginActivityModule = new LoginActivityModule();
      }
      return new DaggerLoginActivityComponent(this);
    }

    public Builder loginActivityModule(LoginActivityModule loginActivityModule) {
      this.loginActivityModule = Preconditions.checkNotNull(loginActivityModule);
      return this;
    }

    public Builder norlaliaLoggerModule(NorlaliaLoggerModule norlaliaLoggerModule) {
      this.norlaliaLoggerModule = Preconditions.checkNotNull(norlaliaLoggerModule);
      return this;
    }

    public Builder norlaliaAnalyticsModule(NorlaliaAnalyticsModule norlaliaAnalyticsModule) {
      this.norlaliaAnalyticsModule = Preconditions.checkNotNull(norlaliaAnalyticsModule);
      return this;
    }

    public Builder applicationModule(ApplicationModule applicationModule) {
      // The setter refuses null with a NullPointerException, so the check in build() is reached
      // only when this setter is never called.
      this.applicationModule = Preconditions.checkNotNull(applicationModule);
      return this;
    }
  }
}
