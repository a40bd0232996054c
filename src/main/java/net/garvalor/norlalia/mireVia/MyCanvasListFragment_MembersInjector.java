/*
 * Writes a presenter into MyCanvasListFragment's presenter field. injectMembers draws a fresh
 * value from its provider on each call. The component uses the static injectPresenter directly
 * with a presenter it has already built.
 */
package net.garvalor.norlalia.mireVia;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MyCanvasListFragment_MembersInjector
    implements MembersInjector<MyCanvasListFragment> {
  private final Provider<MyCanvasListContract.Presenter> presenterProvider;

  public MyCanvasListFragment_MembersInjector(
      Provider<MyCanvasListContract.Presenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<MyCanvasListFragment> create(
      Provider<MyCanvasListContract.Presenter> presenterProvider) {
    return new MyCanvasListFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(MyCanvasListFragment instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(
      MyCanvasListFragment instance, MyCanvasListContract.Presenter presenter) {
    // A direct field write, so presenter must be visible to this package and not private.
    instance.presenter = presenter;
  }
}
