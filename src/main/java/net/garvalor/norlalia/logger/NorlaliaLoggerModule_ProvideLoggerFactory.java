/*
 * Supplies a NorlaliaLogger from NorlaliaLoggerModule. Its static proxy is what
 * DaggerLoginActivityComponent calls while building a login presenter, so no provider object is
 * needed on that path.
 */
package net.garvalor.norlalia.logger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Each get() asks NorlaliaLoggerModule for a logger anew. Nothing but the module is held here.
 */
public final class NorlaliaLoggerModule_ProvideLoggerFactory implements Factory<NorlaliaLogger> {
  private final NorlaliaLoggerModule module;

  public NorlaliaLoggerModule_ProvideLoggerFactory(NorlaliaLoggerModule module) {
    this.module = module;
  }

  @Override
  public NorlaliaLogger get() {
    return provideInstance(module);
  }

  public static NorlaliaLogger provideInstance(NorlaliaLoggerModule module) {
    return proxyProvideLogger(module);
  }

  public static NorlaliaLoggerModule_ProvideLoggerFactory create(NorlaliaLoggerModule module) {
    return new NorlaliaLoggerModule_ProvideLoggerFactory(module);
  }

  public static NorlaliaLogger proxyProvideLogger(NorlaliaLoggerModule instance) {
    // If provideLogger() returns null, the call fails here with a NullPointerException carrying
    // this message instead of passing the null on.
    return Preconditions.checkNotNull(instance.provideLogger(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
