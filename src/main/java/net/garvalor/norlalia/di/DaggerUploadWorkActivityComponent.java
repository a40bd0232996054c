/*
 * Builds an UploadWorkActivity's view model and presenter from four modules. ApplicationModule has
 * no default and must be passed to the Builder, because it supplies the Application that the
 * user-name preference, file generator and preference services are built from. The presenter takes
 * a view model, canvas DAO, user-name store, upload service, Twitter service and preference
 * service. Each private getter asks the modules again on every call, so one presenter build calls
 * getFileGeneratorService twice: once for the upload service and once for the Twitter service.
 * Whether those two calls return the same object is up to the module.
 */
package net.garvalor.norlalia.di;

import dagger.internal.Preconditions;

import net.garvalor.norlalia.domain.service.FileGeneratorService;
import net.garvalor.norlalia.domain.service.PreferenceService;
import net.garvalor.norlalia.domain.service.TwitterService;
import net.garvalor.norlalia.upload.UploadWorkActivity;
import net.garvalor.norlalia.upload.UploadWorkActivity_MembersInjector;
import net.garvalor.norlalia.upload.UploadWorkContract;
import net.garvalor.norlalia.upload.UploadWorkService;
import net.garvalor.norlalia.upload.UserNamePreference;
import net.garvalor.norlalia.upload.UserNameStore;

public final class DaggerUploadWorkActivityComponent implements UploadWorkActivityComponent {
  private UploadWorkActivityModule uploadWorkActivityModule;

  private ApplicationModule applicationModule;

  private AuthModule authModule;

  private ApiModule apiModule;

  private DaggerUploadWorkActivityComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Needs the Application from ApplicationModule; build guarantees that applicationModule is
   * non-null before this can run.
   */
  private UserNamePreference getUserNamePreference() {
    return UploadWorkActivityModule_ProvideUserNamePreferenceFactory.proxyProvideUserNamePreference(
        uploadWorkActivityModule,
        ApplicationModule_ProvideApplicationFactory.proxyProvideApplication(applicationModule));
  }

  /**
   * Resolves the auth service, the API service and then a user-name preference from its own
   * getUserNamePreference call, in that argument order.
   */
  private UserNameStore getUserNameStore() {
    return UploadWorkActivityModule_ProvideUserNameStoreFactory.proxyProvideUserNameStore(
        uploadWorkActivityModule,
        AuthModule_ProvideAuthServiceFactory.proxyProvideAuthService(authModule),
        ApiModule_ProvideApiServiceFactory.proxyProvideApiService(apiModule),
        getUserNamePreference());
  }

  private FileGeneratorService getFileGeneratorService() {
    return UploadWorkActivityModule_ProvideFileGeneratorServiceFactory.proxyProvideFileGeneratorService(
        uploadWorkActivityModule,
        ApplicationModule_ProvideApplicationFactory.proxyProvideApplication(applicationModule));
  }

  /**
   * Takes the auth and API services plus a file generator obtained by its own call to
   * getFileGeneratorService.
   */
  private UploadWorkService getUploadWorkService() {
    return UploadWorkActivityModule_ProvideUploadWorkServiceFactory.proxyProvideUploadWorkService(
        uploadWorkActivityModule,
        AuthModule_ProvideAuthServiceFactory.proxyProvideAuthService(authModule),
        ApiModule_ProvideApiServiceFactory.proxyProvideApiService(apiModule),
        getFileGeneratorService());
  }

  /**
   * Calls getFileGeneratorService again rather than reusing the one passed to the upload service.
   */
  private TwitterService getTwitterService() {
    return UploadWorkActivityModule_ProvideTwitterServiceFactory.proxyProvideTwitterService(
        uploadWorkActivityModule, getFileGeneratorService());
  }

  private PreferenceService getPreferenceService() {
    return UploadWorkActivityModule_ProvidePreferenceServiceFactory.proxyProvidePreferenceService(
        uploadWorkActivityModule,
        ApplicationModule_ProvideApplicationFactory.proxyProvideApplication(applicationModule));
  }

  /**
   * Java evaluates the arguments left to right, so the view model, DAO, store, upload service,
   * Twitter service and preference service are requested in that order. The view model here comes
   * from a separate provideUploadWorkViewModel call from the one that injectUploadWorkActivity
   * gives the activity.
   */
  private UploadWorkContract.Presenter getPresenter() {
    return UploadWorkActivityModule_ProvideUploadWorkPresenterFactory.proxyProvideUploadWorkPresenter(
        uploadWorkActivityModule,
        UploadWorkActivityModule_ProvideUploadWorkViewModelFactory.proxyProvideUploadWorkViewModel(
            uploadWorkActivityModule),
        UploadWorkActivityModule_ProvideCanvasDaoFactory.proxyProvideCanvasDao(
            uploadWorkActivityModule),
        getUserNameStore(),
        getUploadWorkService(),
        getTwitterService(),
        getPreferenceService());
  }

  private void initialize(final Builder builder) {

    this.uploadWorkActivityModule = builder.uploadWorkActivityModule;
    this.authModule = builder.authModule;
    this.apiModule = builder.apiModule;
    this.applicationModule = builder.applicationModule;
  }

  @Override
  public void inject(UploadWorkActivity uploadWorkActivity) {
    injectUploadWorkActivity(uploadWorkActivity);
  }

  /**
   * Injects the view model first and then the presenter; building the presenter runs every getter
   * above.
   */
  private UploadWorkActivity injectUploadWorkActivity(UploadWorkActivity instance) {

    UploadWorkActivity_MembersInjector.injectViewModel(
        instance,
        UploadWorkActivityModule_ProvideUploadWorkViewModelFactory.proxyProvideUploadWorkViewModel(
            uploadWorkActivityModule));

    UploadWorkActivity_MembersInjector.injectPresenter(instance, getPresenter());

    return instance;
  }

  public static final class Builder {
    private UploadWorkActivityModule uploadWorkActivityModule;
    private ApplicationModule applicationModule;
    private AuthModule authModule;
    private ApiModule apiModule;

    private Builder() {}

    /**
     * Defaults are filled in before the application check, so a missing ApplicationModule is the
     * only way build can fail. For example, builder().build() with no applicationModule call
     * throws IllegalStateException with that module's canonical name followed by " must be set".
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
        throw new IllegalStateException(
            ApplicationModule.class.getCanonicalName() + " must be set");
      }
      return new DaggerUploadWorkActivityComponent(this);
    }

    /**
     * This must be called before build; null is rejected immediately with NullPointerException.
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
