/*
 * Injects a logger into WorksFragment and PalettesFragment. build settles the module before the
 * component exists, and initialize copies it once from the builder. Each inject call asks for a
 * logger anew through proxyProvideLogger, so whether the two fragments share one logger depends on
 * that provider.
 */
package net.garvalor.norlalia.di;

import dagger.internal.Preconditions;

import net.garvalor.norlalia.logger.NorlaliaLoggerModule;
import net.garvalor.norlalia.logger.NorlaliaLoggerModule_ProvideLoggerFactory;
import net.garvalor.norlalia.palettes.PalettesFragment;
import net.garvalor.norlalia.palettes.PalettesFragment_MembersInjector;
import net.garvalor.norlalia.works.WorksFragment;
import net.garvalor.norlalia.works.WorksFragment_MembersInjector;

/**
 * One NorlaliaLoggerModule serves both fragment injections. The builder supplies a default module
 * when none was set.
 */
public final class DaggerLoggerComponent implements LoggerComponent {
  /**
   * Set once in initialize and never reassigned afterwards; build ensures it is non-null.
   */
  private NorlaliaLoggerModule norlaliaLoggerModule;

  private DaggerLoggerComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  public static LoggerComponent create() {
    return new Builder().build();
  }

  private void initialize(final Builder builder) {
    this.norlaliaLoggerModule = builder.norlaliaLoggerModule;
  }

  @Override
  public void inject(WorksFragment worksFragment) {
    injectWorksFragment(worksFragment);
  }

  @Override
  public void inject(PalettesFragment worksFragment) {
    injectPalettesFragment(worksFragment);
  }

  private WorksFragment injectWorksFragment(WorksFragment instance) {
    // The logger is fetched at injection time rather than cached in a field, so every inject call
    // goes back to the module.
    WorksFragment_MembersInjector.injectLogger(instance, NorlaliaLoggerModule_ProvideLoggerFactory.proxyProvideLogger(norlaliaLoggerModule));
    return instance;
  }

  private PalettesFragment injectPalettesFragment(PalettesFragment instance) {
    PalettesFragment_MembersInjector.injectLogger(instance, NorlaliaLoggerModule_ProvideLoggerFactory.proxyProvideLogger(norlaliaLoggerModule));
    return instance;
  }

  public static final class Builder {
    private NorlaliaLoggerModule norlaliaLoggerModule;

    private Builder() {
    }

    public LoggerComponent build() {
      if (norlaliaLoggerModule == null) {
        this.norlaliaLoggerModule = new NorlaliaLoggerModule();
      }
      return new DaggerLoggerComponent(this);
    }

    public Builder norlaliaLoggerModule(NorlaliaLoggerModule norlaliaLoggerModule) {
      // A null argument is rejected here with a NullPointerException instead of being silently
      // replaced by the default in build.
      this.norlaliaLoggerModule = Preconditions.checkNotNull(norlaliaLoggerModule);
      return this;
    }
  }
}
