/*
 * Supplies the analytics object for dependency injection: get takes the Application from its
 * provider and passes it to the module's provideAnalytics. Nothing here caches the result, so each
 * get calls the module again. create builds the factory, and the static provideInstance and
 * proxyProvideAnalytics run the same steps without one.
 */
package net.garvalor.norlalia.analytics;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NorlaliaAnalyticsModule_ProvideAnalyticsFactory implements Factory<NorlaliaAnalytics> {
  private final NorlaliaAnalyticsModule module;

  private final Provider<Application> applicationProvider;

  public NorlaliaAnalyticsModule_ProvideAnalyticsFactory(NorlaliaAnalyticsModule module, Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public NorlaliaAnalytics get() {
    return provideInstance(module, applicationProvider);
  }

  public static NorlaliaAnalytics provideInstance(NorlaliaAnalyticsModule module, Provider<Application> applicationProvider) {
    return proxyProvideAnalytics(module, applicationProvider.get());
  }

  public static NorlaliaAnalyticsModule_ProvideAnalyticsFactory create(NorlaliaAnalyticsModule module, Provider<Application> applicationProvider) {
    return new NorlaliaAnalyticsModule_ProvideAnalyticsFactory(module, applicationProvider);
  }

  public static NorlaliaAnalytics proxyProvideAnalytics(NorlaliaAnalyticsModule instance, Application application) {
    // A null from the module throws with this message instead of being returned.
    return Preconditions.checkNotNull(instance.provideAnalytics(application), "Cannot return null from a non-@Nullable @Provides method");
  }
}
