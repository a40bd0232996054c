/*
 * Sets a FeedbackActivity's viewModel and presenter fields. It does so either from two stored
 * providers through injectMembers(), or through the static setters that
 * DaggerFeedbackActivityComponent calls directly.
 */
package net.garvalor.norlalia.feedback;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FeedbackActivity_MembersInjector implements MembersInjector<FeedbackActivity> {
  private final Provider<FeedbackViewModel> viewModelProvider;
  private final Provider<FeedbackContract.Presenter> presenterProvider;

  public FeedbackActivity_MembersInjector(
      Provider<FeedbackViewModel> viewModelProvider,
      Provider<FeedbackContract.Presenter> presenterProvider) {
    this.viewModelProvider = viewModelProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<FeedbackActivity> create(
      Provider<FeedbackViewModel> viewModelProvider,
      Provider<FeedbackContract.Presenter> presenterProvider) {
    return new FeedbackActivity_MembersInjector(viewModelProvider, presenterProvider);
  }

  @Override
  public void injectMembers(FeedbackActivity instance) {
    // Each provider is asked once per call, view model first, so every injection receives whatever
    // the providers return at that moment.
    injectViewModel(instance, viewModelProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectViewModel(
      FeedbackActivity instance, FeedbackViewModel viewModel) {
    // Writes the field directly with no null check, overwriting any earlier value; the field has
    // to be reachable from this package for this line to compile.
    instance.viewModel = viewModel;
  }

  public static void injectPresenter(
      FeedbackActivity instance, FeedbackContract.Presenter presenter) {
    instance.presenter = presenter;
  }
}
