/*
 * Supplies UserWorksService by passing an auth service and an API service to UserSummaryModule.
 * get() goes through provideInstance, which reads both providers and then calls the static proxy.
 * DaggerWorkDetailComponent calls that proxy directly with values it has built. A null from the
 * module becomes a NullPointerException.
 */
package net.garvalor.norlalia.workDetail;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import net.garvalor.norlalia.domain.service.AuthService;
import net.garvalor.norlalia.domain.service.NorlaliaService;
import net.garvalor.norlalia.domain.service.UserWorksService;

public final class UserSummaryModule_ProvideUserWorksServiceFactory implements Factory<UserWorksService> {
  private final UserSummaryModule module;

  private final Provider<AuthService> authServiceProvider;

  private final Provider<NorlaliaService> apiServiceProvider;

  public UserSummaryModule_ProvideUserWorksServiceFactory(final UserSummaryModule module,
      final Provider<AuthService> authServiceProvider,
      final Provider<NorlaliaService> apiServiceProvider) {
    this.module = module;
    this.authServiceProvider = authServiceProvider;
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public UserWorksService get() {
    // Each get() builds a new set of arguments, so nothing is cached in this factory.
    return provideInstance(module, authServiceProvider, apiServiceProvider);
  }

  public static UserWorksService provideInstance(final UserSummaryModule module,
      final Provider<AuthService> authServiceProvider,
      final Provider<NorlaliaService> apiServiceProvider) {
    // The auth service is read before the API service, matching the order of the module method's
    // parameters.
    return proxyProvideUserWorksService(module, authServiceProvider.get(), apiServiceProvider.get());
  }

  public static UserSummaryModule_ProvideUserWorksServiceFactory create(final UserSummaryModule module,
      final Provider<AuthService> authServiceProvider,
      final Provider<NorlaliaService> apiServiceProvider) {
    return new UserSummaryModule_ProvideUserWorksServiceFactory(module, authServiceProvider, apiServiceProvider);
  }

  public static UserWorksService proxyProvideUserWorksService(final UserSummaryModule instance,
      final AuthService authService, final NorlaliaService apiService) {
    // Shared end point for the provider path and the component's direct call; the module's result
    // is checked for null here.
    return Preconditions.checkNotNull(instance.provideUserWorksService(authService, apiService), "Cannot return null from a non-@Nullable @Provides method");
  }
}
