/*
 * Sets the presenter field of an UploadWorkActivity. injectMembers resolves a presenter from the
 * held provider, while the static injectPresenter, which the component uses, assigns a presenter
 * that has already been built.
 */
package net.garvalor.norlalia.uploadWork;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UploadWorkActivity_MembersInjector implements MembersInjector<UploadWorkActivity> {
  private final Provider<UploadWorkContract.Presenter> presenterProvider;

  public UploadWorkActivity_MembersInjector(
      Provider<UploadWorkContract.Presenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<UploadWorkActivity> create(
      Provider<UploadWorkContract.Presenter> presenterProvider) {
    return new UploadWorkActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(UploadWorkActivity instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(UploadWorkActivity instance,
      UploadWorkContract.Presenter presenter) {
    // Writes the field directly, so presenter must stay visible within this package. Any presenter
    // held earlier is overwritten without notice.
    instance.presenter = presenter;
  }
}
