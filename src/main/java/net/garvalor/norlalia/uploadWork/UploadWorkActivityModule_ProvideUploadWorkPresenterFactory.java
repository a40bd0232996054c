/*
 * Supplies the upload-work presenter from five dependencies: canvas DAO, user-name store, upload
 * service, Twitter service and Preference. The Factory form holds a provider for each one and
 * resolves all five on every get before calling
 * UploadWorkActivityModule.provideUploadWorkPresenter. The component uses only the static proxy,
 * with values built by its own getters. A null presenter is turned into a NullPointerException.
 */
package net.garvalor.norlalia.uploadWork;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import net.garvalor.norlalia.domain.service.TwitterService;
import net.garvalor.norlalia.domain.service.UploadWorkService;
import net.garvalor.norlalia.infra.preference.Preference;
import net.garvalor.norlalia.model.CanvasDao;

public final class UploadWorkActivityModule_ProvideUploadWorkPresenterFactory
    implements Factory<UploadWorkContract.Presenter> {
  private final UploadWorkActivityModule module;

  /**
   * The five provider fields are assigned once in the constructor and read only in get. The
   * constructor does not check them, so a null provider fails later, at the first get.
   */
  private final Provider<CanvasDao> canvasDaoProvider;

  private final Provider<UserNameStore> userNameStoreProvider;

  private final Provider<UploadWorkService> uploadWorkServiceProvider;

  private final Provider<TwitterService> twitterServiceProvider;

  private final Provider<Preference> preferenceProvider;

  public UploadWorkActivityModule_ProvideUploadWorkPresenterFactory(
      UploadWorkActivityModule module,
      Provider<CanvasDao> canvasDaoProvider,
      Provider<UserNameStore> userNameStoreProvider,
      Provider<UploadWorkService> uploadWorkServiceProvider,
      Provider<TwitterService> twitterServiceProvider,
      Provider<Preference> preferenceProvider) {
    this.module = module;
    this.canvasDaoProvider = canvasDaoProvider;
    this.userNameStoreProvider = userNameStoreProvider;
    this.uploadWorkServiceProvider = uploadWorkServiceProvider;
    this.twitterServiceProvider = twitterServiceProvider;
    this.preferenceProvider = preferenceProvider;
  }

  @Override
  public UploadWorkContract.Presenter get() {
    return provideInstance(module, canvasDaoProvider, userNameStoreProvider,
        uploadWorkServiceProvider, twitterServiceProvider, preferenceProvider);
  }

  /**
   * The providers are resolved in parameter order, DAO first and preference last. If one of them
   * throws, the ones after it are never asked, and nothing is cached, so each call produces a new
   * set of lookups.
   */
  public static UploadWorkContract.Presenter provideInstance(UploadWorkActivityModule module,
      Provider<CanvasDao> canvasDaoProvider,
      Provider<UserNameStore> userNameStoreProvider,
      Provider<UploadWorkService> uploadWorkServiceProvider,
      Provider<TwitterService> twitterServiceProvider,
      Provider<Preference> preferenceProvider) {
    return proxyProvideUploadWorkPresenter(module,
        canvasDaoProvider.get(),
        userNameStoreProvider.get(),
        uploadWorkServiceProvider.get(),
        twitterServiceProvider.get(),
        preferenceProvider.get());
  }

  public static UploadWorkActivityModule_ProvideUploadWorkPresenterFactory create(
      UploadWorkActivityModule module,
      Provider<CanvasDao> canvasDaoProvider,
      Provider<UserNameStore> userNameStoreProvider,
      Provider<UploadWorkService> uploadWorkServiceProvider,
      Provider<TwitterService> twitterServiceProvider,
      Provider<Preference> preferenceProvider) {
    return new UploadWorkActivityModule_ProvideUploadWorkPresenterFactory(module,
        canvasDaoProvider,
        userNameStoreProvider,
        uploadWorkServiceProvider,
        twitterServiceProvider,
        preferenceProvider);
  }

  /**
   * The argument order must match provideUploadWorkPresenter exactly. The dependencies are passed
   * on without a null check, and only the presenter is checked.
   */
  public static UploadWorkContract.Presenter proxyProvideUploadWorkPresenter(
      UploadWorkActivityModule instance,
      CanvasDao canvasDao,
      UserNameStore userNameStore,
      UploadWorkService uploadWorkService,
      TwitterService twitterService,
      Preference preference) {
    return Preconditions.checkNotNull(
        instance.provideUploadWorkPresenter(
            canvasDao, userNameStore, uploadWorkService, twitterService, preference),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
