/*
 * Sets a LoginActivity's presenter field. It does so either from a stored provider through
 * injectMembers(), or directly through the static injectPresenter(), which is the path
 * DaggerLoginActivityComponent uses.
 */
package net.garvalor.norlalia.login;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LoginActivity_MembersInjector implements MembersInjector<LoginActivity> {
  private final Provider<LoginContract.Presenter> presenterProvider;

  public LoginActivity_MembersInjector(Provider<LoginContract.Presenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<LoginActivity> create(Provider<LoginContract.Presenter> presenterProvider) {
    return new LoginActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(LoginActivity instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(LoginActivity instance, LoginContract.Presenter presenter) {
    // A plain field write with no null check, which replaces any earlier presenter.
    instance.presenter = presenter;
  }
}
