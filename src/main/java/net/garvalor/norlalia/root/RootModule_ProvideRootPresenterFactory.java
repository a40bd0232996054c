/*
 * Turns RootModule.provideRootPresenter into a Dagger Factory. get, provideInstance and the proxy
 * all end in the same module call, and the root component calls the proxy directly.
 */
package net.garvalor.norlalia.root;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RootModule_ProvideRootPresenterFactory implements Factory<RootContract.Presenter> {
  private final RootModule module;

  public RootModule_ProvideRootPresenterFactory(RootModule module) {
    this.module = module;
  }

  @Override
  public RootContract.Presenter get() {
    return provideInstance(module);
  }

  public static RootContract.Presenter provideInstance(RootModule module) {
	    return proxyProvideRootPresenter(module);
	  }

  public static RootModule_ProvideRootPresenterFactory create(RootModule module) {
    return new RootModule_ProvideRootPresenterFactory(module);
  }

  /**
   * If the module returns null, checkNotNull throws NullPointerException with this message, so
   * callers never receive a null presenter.
   */
  public static RootContract.Presenter proxyProvideRootPresenter(RootModule instance) {
    return Preconditions.checkNotNull(
        instance.provideRootPresenter(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
