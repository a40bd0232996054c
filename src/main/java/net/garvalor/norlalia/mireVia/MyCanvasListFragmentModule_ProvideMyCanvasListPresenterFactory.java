/*
 * Exposes the fragment module's presenter provide method as a Factory. get() takes the Application
 * from its provider at call time and goes through the static proxy. The proxy calls
 * provideMyCanvasListPresenter and refuses a null result. The component above calls the proxy
 * directly with an Application, so it never builds an instance of this class.
 */
package net.garvalor.norlalia.mireVia;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MyCanvasListFragmentModule_ProvideMyCanvasListPresenterFactory implements Factory<MyCanvasListContract.Presenter> {
  private final MyCanvasListFragmentModule module;

  private final Provider<Application> applicationProvider;

  public MyCanvasListFragmentModule_ProvideMyCanvasListPresenterFactory(
      MyCanvasListFragmentModule module, Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public MyCanvasListContract.Presenter get() {
    return provideInstance(module, applicationProvider);
  }

  public static MyCanvasListContract.Presenter provideInstance(
      MyCanvasListFragmentModule module, Provider<Application> applicationProvider) {
    // The Application is pulled from the provider on every call, not captured when the factory is
    // created.
    return proxyProvideMyCanvasListPresenter(module, applicationProvider.get());
  }

  public static MyCanvasListFragmentModule_ProvideMyCanvasListPresenterFactory create(
      MyCanvasListFragmentModule module, Provider<Application> applicationProvider) {
    return new MyCanvasListFragmentModule_ProvideMyCanvasListPresenterFactory(
        module, applicationProvider);
  }

  public static MyCanvasListContract.Presenter proxyProvideMyCanvasListPresenter(
      MyCanvasListFragmentModule instance, Application application) {
    // A module method that returns null fails here with this message, rather than leaving a null
    // presenter in the fragment.
    return Preconditions.checkNotNull(
        instance.provideMyCanvasListPresenter(application),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
