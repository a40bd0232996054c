/*
 * Builds the component that fills a RootActivity's presenter field. The builder holds a RootModule
 * and creates one with no arguments when none was set. Each inject call asks that module for a new
 * presenter through the factory's null-checking proxy and writes it into the activity; the
 * component stores only the module.
 */
package net.garvalor.norlalia.root;

import dagger.internal.Preconditions;

public final class DaggerRootComponent implements RootComponent {
  private RootModule rootModule;

  private DaggerRootComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  public static RootComponent create() {
    return new Builder().build();
  }

  private void initialize(final Builder builder) {

    this.rootModule = builder.rootModule;
  }

  @Override
  public void inject(RootActivity rootActivity) {
    injectRootActivity(rootActivity);
  }

  /**
   * The presenter goes straight into the activity's field, and the same instance is returned so
   * the call can be chained.
   */
  private RootActivity injectRootActivity(RootActivity instance) {
    RootActivity_MembersInjector.injectPresenter(
        instance, RootModule_ProvideRootPresenterFactory.proxyProvideRootPresenter(rootModule));
    return instance;
  }

  public static final class Builder {
    private RootModule rootModule;

    private Builder() {}

    public RootComponent build() {
      // A module given through rootModule() takes precedence; without one a default RootModule is
      // created here.
      if (rootModule == null) {
        this.rootModule = new RootModule();
      }
      return new DaggerRootComponent(this);
    }

    public Builder rootModule(RootModule rootModule) {
      this.rootModule = Preconditions.checkNotNull(rootModule);
      return this;
    }
  }
}
