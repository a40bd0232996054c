/*
 * Wires the presenter of an UploadWorkActivity out of four module objects. The nested Builder
 * collects the modules, and the component copies them into its fields once. Each inject call then
 * walks a chain of private getters. Each getter passes the results of the getters it depends on
 * into a static provider method of UploadWorkActivityModule or of the auth, API or application
 * modules. No result is kept between calls, so every inject call asks the modules for the whole
 * dependency graph again, and it does so in the order the presenter's arguments are evaluated.
 */
package net.garvalor.norlalia.uploadWork;

import dagger.internal.Preconditions;

import net.garvalor.norlalia.di.ApiModule;
import net.garvalor.norlalia.di.ApiModule_ProvideApiServiceFactory;
import net.garvalor.norlalia.di.ApplicationModule;
import net.garvalor.norlalia.di.ApplicationModule_ProvideApplicationFactory;
import net.garvalor.norlalia.di.AuthModule;
import net.garvalor.norlalia.di.AuthModule_ProvideAuthServiceFactory;
import net.garvalor.norlalia.domain.service.FileGeneratorService;
import net.garvalor.norlalia.domain.service.TwitterService;
import net.garvalor.norlalia.domain.service.UploadWorkService;
import net.garvalor.norlalia.infra.preference.Preference;
import net.garvalor.norlalia.infra.preference.PreferenceImpl;

public final class DaggerUploadWorkActivityComponent implements UploadWorkActivityComponent {
  /**
   * Like the other three module fields, this is set once in initialize and is never null after
   * build has finished.
   */
  private ApiModule apiModule;

  private ApplicationModule applicationModule;

  private AuthModule authModule;

  private UploadWorkActivityModule uploadWorkActivityModule;

  private DaggerUploadWorkActivityComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Hands the application from the application module to the module's user-name preference method.
   * Only getUserNameStore uses this PreferenceImpl, and getPreference builds the presenter's
   * Preference through a separate provider method.
   */
  private PreferenceImpl getPreferenceImpl() {
    return UploadWorkActivityModule_ProvideUserNamePreferenceFactory
        .proxyProvideUserNamePreference(uploadWorkActivityModule,
            ApplicationModule_ProvideApplicationFactory.proxyProvideApplication(
                applicationModule));
  }

  /**
   * The auth and API services are requested from their modules again here. Whether that yields the
   * same objects as in getUploadWorkService depends on those modules.
   */
  private UserNameStore getUserNameStore() {
    return UploadWorkActivityModule_ProvideUserNameStoreFactory.proxyProvideUserNameStore(
        uploadWorkActivityModule, AuthModule_ProvideAuthServiceFactory.proxyProvideAuthService(
            authModule), ApiModule_ProvideApiServiceFactory.proxyProvideApiService(apiModule),
        getPreferenceImpl());
  }

  /**
   * Called by both getUploadWorkService and getTwitterService, so one presenter build calls
   * provideFileGeneratorService twice. Whether the two services share a generator is up to the
   * module.
   */
  private FileGeneratorService getFileGeneratorService() {
    return UploadWorkActivityModule_ProvideFileGeneratorServiceFactory
        .proxyProvideFileGeneratorService(uploadWorkActivityModule,
            ApplicationModule_ProvideApplicationFactory.proxyProvideApplication(
                applicationModule));
  }

  private UploadWorkService getUploadWorkService() {
    return UploadWorkActivityModule_ProvideUploadWorkServiceFactory.proxyProvideUploadWorkService(
        uploadWorkActivityModule, AuthModule_ProvideAuthServiceFactory.proxyProvideAuthService(
            authModule), ApiModule_ProvideApiServiceFactory.proxyProvideApiService(apiModule),
        getFileGeneratorService());
  }

  private TwitterService getTwitterService() {
    return UploadWorkActivityModule_ProvideTwitterServiceFactory.proxyProvideTwitterService(
        uploadWorkActivityModule, getFileGeneratorService());
  }

  private Preference getPreference() {
    return UploadWorkActivityModule_ProvidePreferenceFactory.proxyProvidePreference(
        uploadWorkActivityModule,
        ApplicationModule_ProvideApplicationFactory.proxyProvideApplication(applicationModule));
  }

  /**
   * The arguments are evaluated left to right: canvas DAO, user-name store, upload service,
   * Twitter service, preference. An exception in an earlier one stops the later ones from being
   * built.
   */
  private UploadWorkContract.Presenter getPresenter() {
    return UploadWorkActivityModule_ProvideUploadWorkPresenterFactory
        .proxyProvideUploadWorkPresenter(uploadWorkActivityModule,
            UploadWorkActivityModule_ProvideCanvasDaoFactory.proxyProvideCanvasDao(
                uploadWorkActivityModule), getUserNameStore(), getUploadWorkService(),
            getTwitterService(), getPreference());
  }

  /**
   * The builder has already replaced any missing optional module with a default and rejected a
   * missing application module, so these copies are all non-null.
   */
  private void initialize(final Builder builder) {
    this.uploadWorkActivityModule = builder.uploadWorkActivityModule;
    this.authModule = builder.authModule;
    this.apiModule = builder.apiModule;
    this.applicationModule = builder.applicationModule;
  }

  @Override
  public void inject(UploadWorkActivity target) {
    injectUploadWorkActivity(target);
  }

  /**
   * Builds a complete presenter graph before the assignment, so injecting the same activity twice
   * replaces its presenter with a newly requested one.
   */
  private UploadWorkActivity injectUploadWorkActivity(UploadWorkActivity instance) {
    UploadWorkActivity_MembersInjector.injectPresenter(instance, getPresenter());
    return instance;
  }

  public static final class Builder {
    private UploadWorkActivityModule uploadWorkActivityModule;

    private AuthModule authModule;

    private ApiModule apiModule;

    private ApplicationModule applicationModule;

    private Builder() {
    }

    /**
     * The upload-work, auth and API modules fall back to instances built with no arguments. The
     * application module has no fallback, so calling build without applicationModule(...) throws
     * IllegalStateException with the module's class name in the message.
     */
    public UploadWorkActivityComponent build() {
      if (uploadWorkActivityModule == null) {
        this.uploadWorkActivityModule = new UploadWorkActivityModule();
      }
      if (authModule == null) {
        this.authModule = new AuthModule();
      }
      if (apiModule == null) {
        this.apiModule = new ApiModule();
      }
      if (applicationModule == null) {
        throw new IllegalStateException(ApplicationModule.class.getCanonicalName() + " must be set");
      }
      return new DaggerUploadWorkActivityComponent(this);
    }

    /**
     * Each setter rejects null through checkNotNull, which throws rather than falling back to a
     * default. Calling a setter a second time replaces the earlier module, and it returns the
     * builder so calls can be chained.
     */
    public Builder applicationModule(ApplicationModule applicationModule) {
      this.applicationModule = Preconditions.checkNotNull(applicationModule);
      return this;
    }

    public Builder apiModule(ApiModule apiModule) {
      this.apiModule = Preconditions.checkNotNull(apiModule);
      return this;
    }

    public Builder authModule(AuthModule authModule) {
      this.authModule = Preconditions.checkNotNull(authModule);
      return this;
    }

    public Builder uploadWorkActivityModule(UploadWorkActivityModule uploadWorkActivityModule) {
      this.uploadWorkActivityModule = Preconditions.checkNotNull(uploadWorkActivityModule);
      return this;
    }
  }
}
