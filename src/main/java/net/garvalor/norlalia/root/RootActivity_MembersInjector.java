/*
 * Writes a RootContract.Presenter into RootActivity's presenter field. The instance form reads a
 * stored Provider, while the root component calls the static injectPresenter with a presenter it
 * already built.
 */
package net.garvalor.norlalia.root;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RootActivity_MembersInjector implements MembersInjector<RootActivity> {
  private final Provider<RootContract.Presenter> presenterProvider;

  public RootActivity_MembersInjector(Provider<RootContract.Presenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<RootActivity> create(
      Provider<RootContract.Presenter> presenterProvider) {
    return new RootActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(RootActivity instance) {
    // Takes a value from the provider on every call; whether it is a shared instance depends on
    // that provider.
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(RootActivity instance, RootContract.Presenter presenter) {
    instance.presenter = presenter;
  }
}
