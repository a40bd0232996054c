/*
 * Sets the logger field of a WorksFragment, taking the value from the held provider on each
 * injectMembers call. The static create and injectLogger helpers let callers build the injector or
 * set the field directly.
 */
package net.garvalor.norlalia.works;

import dagger.MembersInjector;

import javax.inject.Provider;

import net.garvalor.norlalia.logger.NorlaliaLogger;

public final class WorksFragment_MembersInjector
    implements MembersInjector<WorksFragment> {
  private final Provider<NorlaliaLogger> loggerProvider;

  public WorksFragment_MembersInjector(Provider<NorlaliaLogger> loggerProvider) {
    this.loggerProvider = loggerProvider;
  }

  public static MembersInjector<WorksFragment> create(
      Provider<NorlaliaLogger> loggerProvider) {
    return new WorksFragment_MembersInjector(loggerProvider);
  }

  @Override
  public void injectMembers(WorksFragment instance) {
    injectLogger(instance, loggerProvider.get());
  }

  public static void injectLogger(
      WorksFragment instance, NorlaliaLogger logger) {
    // Assigns the field directly with no null check, so WorksFragment must keep logger visible to
    // this package.
    instance.logger = logger;
  }
}
