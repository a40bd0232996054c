/*
 * Writes an UploadPaletteContract.Presenter into UploadPaletteActivity's presenter field. The
 * MembersInjector form takes the value from a stored Provider on each injectMembers call. The
 * upload-palette component calls the static injectPresenter with a presenter it assembled itself.
 */
package net.garvalor.norlalia.uploadPalette;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UploadPaletteActivity_MembersInjector
    implements MembersInjector<UploadPaletteActivity> {
  private final Provider<UploadPaletteContract.Presenter> presenterProvider;

  public UploadPaletteActivity_MembersInjector(
      Provider<UploadPaletteContract.Presenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<UploadPaletteActivity> create(
      Provider<UploadPaletteContract.Presenter> presenterProvider) {
    return new UploadPaletteActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(UploadPaletteActivity instance) {
    // Each call reads the provider again, so repeated injection may store a different presenter.
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(
      UploadPaletteActivity instance, UploadPaletteContract.Presenter presenter) {
    // The field is assigned directly and an earlier presenter is overwritten.
    instance.presenter = presenter;
  }
}
