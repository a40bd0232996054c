/*
 * Writes a NorlaliaLogger into PalettesFragment's logger field. injectMembers draws one from its
 * provider each time. The static injectLogger lets a caller that already holds a logger assign it
 * directly.
 */
package net.garvalor.norlalia.palettes;

import dagger.MembersInjector;

import javax.inject.Provider;

import net.garvalor.norlalia.logger.NorlaliaLogger;

public final class PalettesFragment_MembersInjector
    implements MembersInjector<PalettesFragment> {
  private final Provider<NorlaliaLogger> loggerProvider;

  public PalettesFragment_MembersInjector(Provider<NorlaliaLogger> loggerProvider) {
    this.loggerProvider = loggerProvider;
  }

  public static MembersInjector<PalettesFragment> create(
      Provider<NorlaliaLogger> loggerProvider) {
    return new PalettesFragment_MembersInjector(loggerProvider);
  }

  @Override
  public void injectMembers(PalettesFragment instance) {
    injectLogger(instance, loggerProvider.get());
  }

  public static void injectLogger(PalettesFragment instance, NorlaliaLogger logger) {
    // A direct field write, so logger must not be private.
    instance.logger = logger;
  }
}
