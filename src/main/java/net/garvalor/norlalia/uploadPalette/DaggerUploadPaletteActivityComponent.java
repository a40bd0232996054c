/*
 * Assembles an UploadPaletteContract.Presenter for UploadPaletteActivity from four modules and
 * writes it into the activity. The builder collects the modules. build requires an
 * ApplicationModule and creates the other three with no-argument constructors. On each inject, the
 * private getters build the graph from the bottom up. The Application feeds Preference and
 * FileGeneratorService. The auth and API services plus Preference make the UserNameStore, and the
 * same two services plus the file generator make the UploadPaletteService. Store and service then
 * make the presenter. The component keeps only the modules, so each getter calls its module again.
 */
package net.garvalor.norlalia.uploadPalette;

import dagger.internal.Preconditions;

import net.garvalor.norlalia.di.ApiModule;
import net.garvalor.norlalia.di.ApiModule_ProvideApiServiceFactory;
import net.garvalor.norlalia.di.ApplicationModule;
import net.garvalor.norlalia.di.ApplicationModule_ProvideApplicationFactory;
import net.garvalor.norlalia.di.AuthModule;
import net.garvalor.norlalia.di.AuthModule_ProvideAuthServiceFactory;
import net.garvalor.norlalia.domain.service.FileGeneratorService;
import net.garvalor.norlalia.domain.service.UploadPaletteService;
import net.garvalor.norlalia.infra.preference.Preference;
import net.garvalor.norlalia.uploadWork.UserNameStore;

public final class DaggerUploadPaletteActivityComponent implements UploadPaletteActivityComponent {
  /**
   * These four fields are set once in initialize and are never null afterwards, because build
   * either fills in or rejects any missing module.
   */
  private ApiModule apiModule;
  private ApplicationModule applicationModule;
  private AuthModule authModule;
  private UploadPaletteActivityModule uploadPaletteActivityModule;

  private DaggerUploadPaletteActivityComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private Preference getPreference() {
    // The Application is obtained from applicationModule on each call, and getUserNameStore calls
    // this method once per presenter.
    return UploadPaletteActivityModule_ProvidePreferenceFactory.proxyProvidePreference(
        uploadPaletteActivityModule,
        ApplicationModule_ProvideApplicationFactory.proxyProvideApplication(applicationModule));
  }

  @SuppressWarnings("unchecked")
  private UserNameStore getUserNameStore() {
    // The auth and API services are requested here and again in getUploadPaletteService, so one
    // inject asks each of those modules twice. Whether both consumers share an instance depends on
    // the modules.
    return UploadPaletteActivityModule_ProvideUserNameStoreFactory.proxyProvideUserNameStore(
        uploadPaletteActivityModule,
        AuthModule_ProvideAuthServiceFactory.proxyProvideAuthService(authModule),
        ApiModule_ProvideApiServiceFactory.proxyProvideApiService(apiModule),
        getPreference());
  }

  @SuppressWarnings("unchecked")
  private FileGeneratorService getFileGeneratorService() {
    // The only caller is getUploadPaletteService, so one inject creates one request for a file
    // generator.
    return UploadPaletteActivityModule_ProvideFileGeneratorServiceFactory
        .proxyProvideFileGeneratorService(
            uploadPaletteActivityModule,
            ApplicationModule_ProvideApplicationFactory.proxyProvideApplication(applicationModule));
  }

  @SuppressWarnings("unchecked")
  private UploadPaletteService getUploadPaletteService() {
    return UploadPaletteActivityModule_ProvideUploadPaletteServiceFactory
        .proxyProvideUploadPaletteService(
            uploadPaletteActivityModule,
            AuthModule_ProvideAuthServiceFactory.proxyProvideAuthService(authModule),
            ApiModule_ProvideApiServiceFactory.proxyProvideApiService(apiModule),
            getFileGeneratorService());
  }

  @SuppressWarnings("unchecked")
  private UploadPaletteContract.Presenter getPresenter() {
    // Java evaluates arguments left to right. The user-name store chain therefore runs first, and
    // if it throws, no upload service is requested.
    return UploadPaletteActivityModule_ProvideUploadPalettePresenterFactory
        .proxyProvideUploadPalettePresenter(
            uploadPaletteActivityModule, getUserNameStore(), getUploadPaletteService());
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // No null checks are made here, because build has already replaced or refused every missing
    // module.
    this.uploadPaletteActivityModule = builder.uploadPaletteActivityModule;
    this.authModule = builder.authModule;
    this.apiModule = builder.apiModule;
    this.applicationModule = builder.applicationModule;
  }

  @Override
  public void inject(UploadPaletteActivity uploadPaletteActivity) {
    // Each call builds a new presenter graph and overwrites the activity's presenter field.
    injectUploadPaletteActivity(uploadPaletteActivity);
  }

  @SuppressWarnings("unchecked")
  private UploadPaletteActivity injectUploadPaletteActivity(UploadPaletteActivity instance) {
    // The presenter is written straight into the activity field, bypassing the MembersInjector's
    // provider.
    UploadPaletteActivity_MembersInjector.injectPresenter(instance, getPresenter());
    return instance;
  }

  public static final class Builder {
    private ApiModule apiModule;
    private ApplicationModule applicationModule;
    private AuthModule authModule;
    private UploadPaletteActivityModule uploadPaletteActivityModule;

    private Builder() {}

    public UploadPaletteActivityComponent build() {
      // Auth, API and upload-palette modules fall back to default instances when they were not
      // supplied.
      if (authModule == null) {
        this.authModule = new AuthModule();
      }
      if (apiModule == null) {
        this.apiModule = new ApiModule();
      }
      // There is no default ApplicationModule, so build fails with IllegalStateException unless
      // applicationModule() was called first.
      if (applicationModule == null) {
        throw new IllegalStateException(
            ApplicationModule.class.getCanonicalName() + " must be set");
      }
      if (uploadPaletteActivityModule == null) {
        this.uploadPaletteActivityModule = new UploadPaletteActivityModule();
      }
      return new DaggerUploadPaletteActivityComponent(this);
    }

    /**
     * Null is rejected here with NullPointerException instead of at build. Calling a setter twice
     * keeps the last module.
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

    public Builder uploadPaletteActivityModule(
        UploadPaletteActivityModule uploadPaletteActivityModule) {
      this.uploadPaletteActivityModule = Preconditions.checkNotNull(uploadPaletteActivityModule);
      return this;
    }
  }
}
