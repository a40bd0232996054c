/*
 * Fills the viewModel and presenter fields of an UploadWorkActivity. The injectMembers method
 * takes one value from each provider and assigns it through the static inject methods, which write
 * the fields directly. Those fields must therefore be reachable from this package.
 */
package net.garvalor.norlalia.upload;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UploadWorkActivity_MembersInjector implements MembersInjector<UploadWorkActivity> {
  private final Provider<UploadWorkViewModel> viewModelProvider;

  private final Provider<UploadWorkContract.Presenter> presenterProvider;

  public UploadWorkActivity_MembersInjector(Provider<UploadWorkViewModel> viewModelProvider,
      Provider<UploadWorkContract.Presenter> presenterProvider) {
    this.viewModelProvider = viewModelProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<UploadWorkActivity> create(
      Provider<UploadWorkViewModel> viewModelProvider,
      Provider<UploadWorkContract.Presenter> presenterProvider) {
    return new UploadWorkActivity_MembersInjector(viewModelProvider, presenterProvider);
  }

  @Override
  public void injectMembers(UploadWorkActivity instance) {
    // The view model is requested and set first, so if the presenter provider throws, the activity
    // is left with only its view model assigned.
    injectViewModel(instance, viewModelProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * Overwrites any earlier value without a null check.
   */
  public static void injectViewModel(UploadWorkActivity instance, UploadWorkViewModel viewModel) {
    instance.viewModel = viewModel;
  }

  public static void injectPresenter(UploadWorkActivity instance,
      UploadWorkContract.Presenter presenter) {
    instance.presenter = presenter;
  }
}
