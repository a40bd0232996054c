/*
 * Turns provideUploadWorkPresenter into a Factory of UploadWorkContract.Presenter. It holds the
 * module plus one Provider for each presenter input: view model, canvas DAO, user-name store,
 * upload service, Twitter service and preference service. get goes through provideInstance, which
 * resolves each provider once and then calls the static proxy. DaggerUploadWorkActivityComponent
 * skips the providers and calls that proxy directly with objects it has built itself. The
 * constructor, provideInstance, create and the proxy all list the inputs in the same order, and
 * that order must match the module method's parameters.
 */
package net.garvalor.norlalia.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import net.garvalor.norlalia.domain.service.PreferenceService;
import net.garvalor.norlalia.domain.service.TwitterService;
import net.garvalor.norlalia.model.CanvasDao;
import net.garvalor.norlalia.upload.UploadWorkContract;
import net.garvalor.norlalia.upload.UploadWorkService;
import net.garvalor.norlalia.upload.UploadWorkViewModel;
import net.garvalor.norlalia.upload.UserNameStore;

public final class UploadWorkActivityModule_ProvideUploadWorkPresenterFactory
    implements Factory<UploadWorkContract.Presenter> {
  private final UploadWorkActivityModule module;

  /**
   * The providers themselves are kept, not their values, so each get() resolves a fresh set of
   * inputs.
   */
  private final Provider<UploadWorkViewModel> viewModelProvider;

  private final Provider<CanvasDao> canvasDaoProvider;

  private final Provider<UserNameStore> userNameStoreProvider;

  private final Provider<UploadWorkService> uploadWorkServiceProvider;

  private final Provider<TwitterService> twitterServiceProvider;

  private final Provider<PreferenceService> preferenceServiceProvider;

  /**
   * Assigns the references as given, with no null checks; a null provider fails only when
   * provideInstance calls get() on it.
   */
  public UploadWorkActivityModule_ProvideUploadWorkPresenterFactory(
      UploadWorkActivityModule module,
      Provider<UploadWorkViewModel> viewModelProvider,
      Provider<CanvasDao> canvasDaoProvider,
      Provider<UserNameStore> userNameStoreProvider,
      Provider<UploadWorkService> uploadWorkServiceProvider,
      Provider<TwitterService> twitterServiceProvider,
      Provider<PreferenceService> preferenceServiceProvider) {
    this.module = module;
    this.viewModelProvider = viewModelProvider;
    this.canvasDaoProvider = canvasDaoProvider;
    this.userNameStoreProvider = userNameStoreProvider;
    this.uploadWorkServiceProvider = uploadWorkServiceProvider;
    this.twitterServiceProvider = twitterServiceProvider;
    this.preferenceServiceProvider = preferenceServiceProvider;
  }

  /**
   * Forwards the stored module and providers unchanged, so get() and provideInstance behave the
   * same given the same arguments.
   */
  @Override
  public UploadWorkContract.Presenter get() {
    return provideInstance(
        module,
        viewModelProvider,
        canvasDaoProvider,
        userNameStoreProvider,
        uploadWorkServiceProvider,
        twitterServiceProvider,
        preferenceServiceProvider);
  }

  /**
   * Java evaluates arguments left to right, so the providers are called in this order: view model,
   * DAO, store, upload service, Twitter service, preference service. Any side effects in those
   * providers happen in that sequence.
   */
  public static UploadWorkContract.Presenter provideInstance(
      UploadWorkActivityModule module,
      Provider<UploadWorkViewModel> viewModelProvider,
      Provider<CanvasDao> canvasDaoProvider,
      Provider<UserNameStore> userNameStoreProvider,
      Provider<UploadWorkService> uploadWorkServiceProvider,
      Provider<TwitterService> twitterServiceProvider,
      Provider<PreferenceService> preferenceServiceProvider) {
    return proxyProvideUploadWorkPresenter(
        module,
        viewModelProvider.get(),
        canvasDaoProvider.get(),
        userNameStoreProvider.get(),
        uploadWorkServiceProvider.get(),
        twitterServiceProvider.get(),
        preferenceServiceProvider.get());
  }

  /**
   * Same as the constructor, with the same argument order and no extra checks.
   */
  public static UploadWorkActivityModule_ProvideUploadWorkPresenterFactory create(
      UploadWorkActivityModule module,
      Provider<UploadWorkViewModel> viewModelProvider,
      Provider<CanvasDao> canvasDaoProvider,
      Provider<UserNameStore> userNameStoreProvider,
      Provider<UploadWorkService> uploadWorkServiceProvider,
      Provider<TwitterService> twitterServiceProvider,
      Provider<PreferenceService> preferenceServiceProvider) {
    return new UploadWorkActivityModule_ProvideUploadWorkPresenterFactory(
        module,
        viewModelProvider,
        canvasDaoProvider,
        userNameStoreProvider,
        uploadWorkServiceProvider,
        twitterServiceProvider,
        preferenceServiceProvider);
  }

  /**
   * Passes the six inputs to the module in declaration order. If the module returns null,
   * checkNotNull throws NullPointerException with this message, so the activity is never injected
   * with a null presenter.
   */
  public static UploadWorkContract.Presenter proxyProvideUploadWorkPresenter(
      UploadWorkActivityModule instance,
      UploadWorkViewModel viewModel,
      CanvasDao canvasDao,
      UserNameStore userNameStore,
      UploadWorkService uploadWorkService,
      TwitterService twitterService,
      PreferenceService preferenceService) {
    return Preconditions.checkNotNull(
        instance.provideUploadWorkPresenter(
            viewModel,
            canvasDao,
            userNameStore,
            uploadWorkService,
            twitterService,
            preferenceService),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
