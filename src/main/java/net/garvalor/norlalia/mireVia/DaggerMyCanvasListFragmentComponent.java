/*
 * Assembles the presenter for a MyCanvasListFragment and stores it on the fragment. The Builder
 * collects an ApplicationModule, which is required, and a MyCanvasListFragmentModule, which gets a
 * default if none is given. build() hands both to the component, which keeps them. Each inject
 * call then asks the fragment module for a presenter built with the Application, and writes it
 * into the fragment's presenter field. Nothing is cached, so every inject call runs the module's
 * provide method again.
 */
package net.garvalor.norlalia.mireVia;

import dagger.internal.Preconditions;

import net.garvalor.norlalia.di.ApplicationModule;
import net.garvalor.norlalia.di.ApplicationModule_ProvideApplicationFactory;

public final class DaggerMyCanvasListFragmentComponent implements MyCanvasListFragmentComponent {
  private MyCanvasListFragmentModule myCanvasListFragmentModule;

  private ApplicationModule applicationModule;

  private DaggerMyCanvasListFragmentComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Resolves the Application from the application module on each call and passes it to the
   * module's provide method. Two injections therefore get two separate provide calls.
   */
  private MyCanvasListContract.Presenter getPresenter() {
    return MyCanvasListFragmentModule_ProvideMyCanvasListPresenterFactory
        .proxyProvideMyCanvasListPresenter(
            myCanvasListFragmentModule,
            ApplicationModule_ProvideApplicationFactory.proxyProvideApplication(applicationModule));
  }

  private void initialize(final Builder builder) {

    this.myCanvasListFragmentModule = builder.myCanvasListFragmentModule;
    this.applicationModule = builder.applicationModule;
  }

  @Override
  public void inject(MyCanvasListFragment fragment) {
    injectMyCanvasListFragment(fragment);
  }

  private MyCanvasListFragment injectMyCanvasListFragment(MyCanvasListFragment instance) {
    MyCanvasListFragment_MembersInjector.injectPresenter(instance, getPresenter());
    return instance;
  }

  public static final class Builder {
    private MyCanvasListFragmentModule myCanvasListFragmentModule;

    private ApplicationModule applicationModule;

    private Builder() {}

    public MyCanvasListFragmentComponent build() {
      // The application module has no default, so leaving it out fails here at build time rather
      // than later at injection.
      if (applicationModule == null) {
        throw new IllegalStateException(ApplicationModule.class.getCanonicalName() + " must be set");
      }
      // The fragment module has a no-argument constructor, so one is made when the caller supplied
      // none.
      if (myCanvasListFragmentModule == null) {
        this.myCanvasListFragmentModule = new MyCanvasListFragmentModule();
      }
      return new DaggerMyCanvasListFragmentComponent(this);
    }

    /**
     * The setters reject null at once through checkNotNull, so a module can reach build() as null
     * only by never being set.
     */
    public Builder applicationModule(ApplicationModule applicationModule) {
      this.applicationModule = Preconditions.checkNotNull(applicationModule);
      return this;
    }

    public Builder myCanvasListFragmentModule(MyCanvasListFragmentModule myCanvasListFragmentModule) {
      this.myCanvasListFragmentModule = Preconditions.checkNotNull(myCanvasListFragmentModule);
      return this;
    }
  }
}
