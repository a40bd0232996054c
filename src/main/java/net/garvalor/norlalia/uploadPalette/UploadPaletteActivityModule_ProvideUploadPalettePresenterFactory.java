/*
 * Produces the upload-palette presenter from UploadPaletteActivityModule, a UserNameStore and an
 * UploadPaletteService. The Factory form keeps providers for both inputs and resolves them on each
 * get. The component calls the static proxy with instances from its own getters. In both cases the
 * module's provideUploadPalettePresenter makes the presenter, and a null result is refused.
 */
package net.garvalor.norlalia.uploadPalette;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import net.garvalor.norlalia.domain.service.UploadPaletteService;
import net.garvalor.norlalia.uploadWork.UserNameStore;

public final class UploadPaletteActivityModule_ProvideUploadPalettePresenterFactory
    implements Factory<UploadPaletteContract.Presenter> {
  /**
   * The module is held directly, while the two inputs are held as providers so that each get can
   * obtain fresh values.
   */
  private final UploadPaletteActivityModule module;
  private final Provider<UserNameStore> userNameStoreProvider;
  private final Provider<UploadPaletteService> uploadPaletteServiceProvider;

  public UploadPaletteActivityModule_ProvideUploadPalettePresenterFactory(
      UploadPaletteActivityModule module,
      Provider<UserNameStore> userNameStoreProvider,
      Provider<UploadPaletteService> uploadPaletteServiceProvider) {
    this.module = module;
    this.userNameStoreProvider = userNameStoreProvider;
    this.uploadPaletteServiceProvider = uploadPaletteServiceProvider;
  }

  @Override
  public UploadPaletteContract.Presenter get() {
    return provideInstance(module, userNameStoreProvider, uploadPaletteServiceProvider);
  }

  public static UploadPaletteContract.Presenter provideInstance(
      UploadPaletteActivityModule module,
      Provider<UserNameStore> userNameStoreProvider,
      Provider<UploadPaletteService> uploadPaletteServiceProvider) {
    // The store provider is read before the service provider because arguments are evaluated left
    // to right, so an exception from the store means the service is never requested.
    return proxyProvideUploadPalettePresenter(
        module, userNameStoreProvider.get(), uploadPaletteServiceProvider.get());
  }

  public static UploadPaletteActivityModule_ProvideUploadPalettePresenterFactory create(
      UploadPaletteActivityModule module,
      Provider<UserNameStore> userNameStoreProvider,
      Provider<UploadPaletteService> uploadPaletteServiceProvider) {
    // create only stores its arguments; no provider is read until get is called.
    return new UploadPaletteActivityModule_ProvideUploadPalettePresenterFactory(
        module, userNameStoreProvider, uploadPaletteServiceProvider);
  }

  public static UploadPaletteContract.Presenter proxyProvideUploadPalettePresenter(
      UploadPaletteActivityModule instance,
      UserNameStore userNameStore,
      UploadPaletteService uploadPaletteService) {
    // Callers never see a null presenter, because a null from the module throws
    // NullPointerException with this message.
    return Preconditions.checkNotNull(
        instance.provideUploadPalettePresenter(userNameStore, uploadPaletteService),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
