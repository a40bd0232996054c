/*
 * Wires the work-detail screen. A Builder collects module instances, and build() creates defaults
 * for all of them except the application module. The resulting component injects two presenters
 * into a WorkDetailActivity. The component holds only the modules, and each injection rebuilds
 * every dependency by calling the module factories' static proxy methods directly.
 */
package net.garvalor.norlalia.workDetail;

import dagger.internal.Preconditions;

import net.garvalor.norlalia.analytics.NorlaliaAnalytics;
import net.garvalor.norlalia.analytics.NorlaliaAnalyticsModule;
import net.garvalor.norlalia.analytics.NorlaliaAnalyticsModule_ProvideAnalyticsFactory;
import net.garvalor.norlalia.di.ApiModule;
import net.garvalor.norlalia.di.ApiModule_ProvideApiServiceFactory;
import net.garvalor.norlalia.di.ApplicationModule;
import net.garvalor.norlalia.di.ApplicationModule_ProvideApplicationFactory;
import net.garvalor.norlalia.di.AuthModule;
import net.garvalor.norlalia.di.AuthModule_ProvideAuthServiceFactory;
import net.garvalor.norlalia.domain.service.FollowService;
import net.garvalor.norlalia.domain.service.UserWorksService;
import net.garvalor.norlalia.logger.NorlaliaLoggerModule;
import net.garvalor.norlalia.logger.NorlaliaLoggerModule_ProvideLoggerFactory;

public final class DaggerWorkDetailComponent implements WorkDetailComponent {
  private WorkDetailModule workDetailModule;

  private NorlaliaLoggerModule norlaliaLoggerModule;

  private ApplicationModule applicationModule;

  private NorlaliaAnalyticsModule norlaliaAnalyticsModule;

  private AuthModule authModule;

  private ApiModule apiModule;

  private UserSummaryModule userSummaryModule;

  /**
   * Private, so instances come only from Builder.build(), which has already checked the modules.
   */
  private DaggerWorkDetailComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Analytics needs the Application from applicationModule, which is why build() refuses to run
   * without that module.
   */
  private NorlaliaAnalytics getNorlaliaAnalytics() {
    return NorlaliaAnalyticsModule_ProvideAnalyticsFactory.proxyProvideAnalytics(norlaliaAnalyticsModule, ApplicationModule_ProvideApplicationFactory.proxyProvideApplication(
    applicationModule));
  }

  /**
   * Builds the work-detail presenter from a logger, analytics, an auth service and an API service,
   * all requested afresh on each call.
   */
  private WorkDetailContract.Presenter getPresenter() {
    return WorkDetailModule_ProvideWorkDetailPresenterFactory.proxyProvideWorkDetailPresenter(workDetailModule, NorlaliaLoggerModule_ProvideLoggerFactory.proxyProvideLogger(
    norlaliaLoggerModule), getNorlaliaAnalytics(), AuthModule_ProvideAuthServiceFactory.proxyProvideAuthService(
    authModule), ApiModule_ProvideApiServiceFactory.proxyProvideApiService(apiModule));
  }

  /**
   * The follow and user-works services come from userSummaryModule but draw on the same auth and
   * API modules as the work-detail presenter.
   */
  private FollowService getFollowService() {
    return UserSummaryModule_ProvideFollowServiceFactory.proxyProvideFollowService(userSummaryModule, AuthModule_ProvideAuthServiceFactory.proxyProvideAuthService(
    authModule), ApiModule_ProvideApiServiceFactory.proxyProvideApiService(apiModule));
  }

  private UserWorksService getUserWorksService() {
    return UserSummaryModule_ProvideUserWorksServiceFactory.proxyProvideUserWorksService(userSummaryModule, AuthModule_ProvideAuthServiceFactory.proxyProvideAuthService(
    authModule), ApiModule_ProvideApiServiceFactory.proxyProvideApiService(apiModule));
  }

  /**
   * Builds the follow service first, then the user-works service, and hands both to
   * userSummaryModule for the user-summary presenter.
   */
  private UserSummaryContract.Presenter getPresenter2() {
    return UserSummaryModule_ProvideUserSummaryPresenterFactory.proxyProvideUserSummaryPresenter(userSummaryModule, getFollowService(), getUserWorksService());
  }

  /**
   * Copies the builder's modules; build() has already replaced each null except applicationModule,
   * which it rejects, so no field here is null afterwards.
   */
  private void initialize(final Builder builder) {
    this.workDetailModule = builder.workDetailModule;
    this.norlaliaLoggerModule = builder.norlaliaLoggerModule;
    this.norlaliaAnalyticsModule = builder.norlaliaAnalyticsModule;
    this.applicationModule = builder.applicationModule;
    this.authModule = builder.authModule;
    this.apiModule = builder.apiModule;
    this.userSummaryModule = builder.userSummaryModule;
  }

  @Override
  public void inject(final WorkDetailActivity activity) {
    // The only entry point; the activity is filled in place and the returned instance is ignored.
    injectWorkDetailActivity(activity);
  }

  /**
   * Sets the work-detail presenter before the user-summary presenter; each inject call creates new
   * presenters, so injecting the same activity twice replaces both fields.
   */
  private WorkDetailActivity injectWorkDetailActivity(WorkDetailActivity instance) {
    WorkDetailActivity_MembersInjector.injectWorkDetailPresenter(instance, getPresenter());
    WorkDetailActivity_MembersInjector.injectUserSummaryPresenter(instance, getPresenter2());
    return instance;
  }

  /**
   * Modules set here are kept as given; each setter rejects null through
   * Preconditions.checkNotNull, which throws NullPointerException.
   */
  public static final class Builder {
    private WorkDetailModule workDetailModule;

    private NorlaliaLoggerModule norlaliaLoggerModule;

    private ApplicationModule applicationModule;

    private NorlaliaAnalyticsModule norlaliaAnalyticsModule;

    private AuthModule authModule;

    private ApiModule apiModule;

    private UserSummaryModule userSummaryModule;

    private Builder() {
    }

    /**
     * Missing modules are created with their no-argument constructors and stored back in the
     * builder.
     */
    public WorkDetailComponent build() {
      if (norlaliaLoggerModule == null) {
        this.norlaliaLoggerModule = new NorlaliaLoggerModule();
      }
      // The only module with no default; leaving it unset makes build() throw
      // IllegalStateException naming ApplicationModule.
      if (applicationModule == null) {
        throw new IllegalStateException(ApplicationModule.class.getCanonicalName() + " must be set");
      }
      if (norlaliaAnalyticsModule == null) {
        this.norlaliaAnalyticsModule = new NorlaliaAnalyticsModule();
      }
      if (authModule == null) {
        this.authModule = new AuthModule();
      }
      if (apiModule == null) {
        this.apiModule = new ApiModule();
      }
      if (workDetailModule == null) {
        this.workDetailModule = new WorkDetailModule();
      }
      if (userSummaryModule == null) {
        this.userSummaryModule = new UserSummaryModule();
      }
      // The builder keeps its fields, so calling build() again yields a component that shares the
      // same module objects.
      return new DaggerWorkDetailComponent(this);
    }

    public Builder workDetailModule(final WorkDetailModule workDetailModule) {
      this.workDetailModule = Preconditions.checkNotNull(workDetailModule);
      return this;
    }

    public Builder norlaliaLoggerModule(final NorlaliaLoggerModule norlaliaLoggerModule) {
      this.norlaliaLoggerModule = Preconditions.checkNotNull(norlaliaLoggerModule);
      return this;
    }

    public Builder applicationModule(final ApplicationModule applicationModule) {
      this.applicationModule = Preconditions.checkNotNull(applicationModule);
      return this;
    }

    public Builder norlaliaAnalyticsModule(final NorlaliaAnalyticsModule norlaliaAnalyticsModule) {
      this.norlaliaAnalyticsModule = Preconditions.checkNotNull(norlaliaAnalyticsModule);
      return this;
    }

    public Builder authModule(final AuthModule authModule) {
      this.authModule = Preconditions.checkNotNull(authModule);
      return this;
    }

    public Builder apiModule(final ApiModule apiModule) {
      this.apiModule = Preconditions.checkNotNull(apiModule);
      return this;
    }

    public Builder userSummaryModule(final UserSummaryModule userSummaryModule) {
      this.userSummaryModule = Preconditions.checkNotNull(userSummaryModule);
      return this;
    }
  }
}
